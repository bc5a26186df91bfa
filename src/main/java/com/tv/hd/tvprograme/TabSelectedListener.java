/*
 * Tab listener that shows the ready interstitial, loads another on each tab selection, and rewires
 * the download button when the Search tab is chosen.
 */
package com.tv.hd.tvprograme;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final MainActivity activity;

    TabSelectedListener(MainActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.showInterstitialAd();
        activity.loadInterstitialAd();

        // Position 0 is the Search tab, in the order MainActivity adds pages.
        switch (tab.getPosition()) {
            case 0:
                activity.setupDownloadButton(null);
                break;
            default:
                break;
        }
        // The superclass call switches the ViewPager to the chosen tab.
        super.onTabSelected(tab);
    }
}
