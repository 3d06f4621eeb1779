// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// a title that knows where its content (the text) sits, so a WRAP_CONTENT indicator can match it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentRight();
}
