package com.tv.hd.tvprograme;

import android.support.design.widget.aq;
import android.support.design.widget.at;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

class TabSelectedListener extends at{

    final MainActivity activity;

    TabSelectedListener(MainActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public void a(aq tab) {
        activity.showInterstitialAd();
        activity.loadInterstitialAd();

        switch (tab.c()) {
            case 0:
                ArrayList links = null;
                activity.setupDownloadButton(links);
                break;
            default:
                break;
        }
        super.a(tab);
    }
}
