/*
 * Runs a search from the toolbar. It shows the ready interstitial and loads another, then saves
 * the typed text under query_req in MyPref. Finally it swaps in a new adapter with fresh Search,
 * Guide and About pages, so a new SearchFragment loads the query.
 */
package com.tv.hd.tvprograme;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

class SearchClickListener implements View.OnClickListener {

    final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views are looked up again from the activity layout before use.
        activity.tabLayout = (TabLayout) activity.findViewById(R.id.tabLayout);
        activity.viewPager = (ViewPager) activity.findViewById(R.id.ViewPager);
        activity.searchInput = (EditText) activity.findViewById(R.id.query_search);
        activity.showInterstitialAd();
        activity.loadInterstitialAd();

        SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // The new SearchFragment reads query_req in onCreateView and then removes it, so the key
        // carries exactly one search.
        edit.putString("query_req", activity.searchInput.getText().toString());
        edit.commit();
        Log.v("Click fragment: " + activity.searchInput.getText().toString(), "************************");

        SearchFragment fragment = new SearchFragment();
        // onCreateView overwrites query from preferences, so the saved value is the one that takes
        // effect.
        fragment.setQuery(activity.searchInput.getText().toString());
        // A new adapter is needed to hold the new fragment; setupWithViewPager then rebuilds the
        // tab titles from it.
        activity.pagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        activity.pagerAdapter.addFragment(fragment, "Search");
        activity.pagerAdapter.addFragment(new GuideFragment(), "Guide");
        activity.pagerAdapter.addFragment(new AboutFragment(), "About");
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        Log.v("blah", "blah blah");
    }
}
