// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served by any registry):
// told which page of a banner was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
