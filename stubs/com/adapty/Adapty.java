// Stand-in for the Adapty SDK, written for this project: activation only; no paywall or purchase is ever served.
package com.adapty;

import android.content.Context;

public class Adapty {
    public static void activate(Context context, String apiKey) {
    }
}
