// Stand-in for the ads SDK's ad request (an ad service, not rebuilt).
package com.google.android.gms.ads;

public class d_2 {
}
