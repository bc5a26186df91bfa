// Stand-in for the ads SDK's interstitial ad (an ad service, not rebuilt): there is no ad network here,
// so no ad is ever loaded and none is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class k {

    public k(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
