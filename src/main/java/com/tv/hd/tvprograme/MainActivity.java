/*
 * Hosts the main screen: a toolbar, a search box with search and download buttons, and a ViewPager
 * of Search, Guide and About tabs tied to a TabLayout. It owns shared pieces that other classes
 * reach into directly: the interstitial ad, the loading dialog, the preferences editor and the
 * pager adapter. Back presses open an exit confirmation. Searches, tab changes and exit cancels
 * show the current interstitial and then load a new one. onCreate must run before the helpers,
 * because they use the views and ad it sets up.
 */
package com.tv.hd.tvprograme;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dialog.library.confirm.ConfirmDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    TabPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    Toolbar toolbar;
    EditText searchInput;
    ImageButton searchButton, downloadButton;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;
    /**
     * Editor for MyPref, opened in onCreate; ExitDialogListener clears the store through it.
     */
    SharedPreferences.Editor prefsEditor;


    /**
     * Looks the button up again on every call and replaces its click listener; called from
     * onCreate, on selecting the first tab, and after each config fetch.
     */
    public void setupDownloadButton(ArrayList links) {
        downloadButton = (ImageButton) findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(new DownloadClickListener(MainActivity.this));
    }

    void setupSearchButton() {
        searchButton = (ImageButton) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new SearchClickListener(MainActivity.this));
    }

    /**
     * Replaces the previous ad object each time, so showInterstitialAd only checks the newest
     * request, which may not have loaded yet.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Does nothing until the ad has loaded, so callers can invoke it at any moment.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    void setupTabListener() {
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(MainActivity.this, viewPager));
    }

    /**
     * Each call builds a new dialog and hideLoading dismisses only the latest one; the web view
     * client calls these on page start and finish.
     */
    public void showLoading() {
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading data. Please wait...");
        progressDialog.show();
        // Back can cancel the dialog, but a touch outside it cannot.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    /**
     * The dialog's confirm and cancel go to ExitDialogListener; Back and outside touches simply
     * close it.
     */
    public void showExitDialog() {
        Dialog exitDialog = ConfirmDialog.create(
                MainActivity.this,
                R.drawable.ic_launcher,
                R.string.title_exit,
                R.string.yes_exit,
                R.string.no_exit,
                R.string.description_exit,
                new ExitDialogListener(MainActivity.this)
        );
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setOnKeyListener(new DialogKeyListener(MainActivity.this));
        exitDialog.setCancelable(true);
        exitDialog.show();
    }

    /**
     * Back never leaves directly; leaving goes through the exit dialog's confirm.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        searchInput = (EditText) findViewById(R.id.query_search);
        loadInterstitialAd();

        // MyPref is shared with SearchFragment, SearchClickListener and the web view client.
        SharedPreferences pre = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = pre.edit();

        // Resetting etatmsg to 0 on every creation lets the skip dialog appear once per launch,
        // since the web view client sets it to 1 after showing it.
        prefsEditor.putInt("etatmsg", 0);
        prefsEditor.commit();

        // Logs the stored value, which reads back 0 after the commit.
        Log.e("", Integer.toString(pre.getInt("etatmsg", 1)));


        // Order matters: position 0 must be Search, because TabSelectedListener checks that
        // position.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SearchFragment(), "Search");
        pagerAdapter.addFragment(new GuideFragment(), "Guide");
        pagerAdapter.addFragment(new AboutFragment(), "About");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabTextColors(-1, -20);
        // setupWithViewPager builds the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Any exception while wiring the buttons and tab listener is swallowed, so the screen
        // still appears.
        try {
            setupSearchButton();
            // Set after setupWithViewPager so it is the last listener installed; it extends the
            // pager listener, so tab taps still switch pages.
            setupTabListener();
            setupDownloadButton(null);
        } catch (Exception e) { }

        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

     /**
      * Each return to the foreground requests a fresh ad on the current ad object.
      */
     @Override
    public void onResume() {
        super.onResume();
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        Log.e("koko","kokokoko");
    }




}
