// Stand-in for the Google Mobile Ads SDK (AdMob), written for this project: no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
