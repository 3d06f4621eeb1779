// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// where a title sits in its navigator, and where its content (the text) sits inside it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int right;
    public int contentLeft;
    public int contentRight;
}
