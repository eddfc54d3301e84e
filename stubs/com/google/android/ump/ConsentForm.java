// Stand-in for the User Messaging Platform (UMP) consent SDK, written for this project: consent is not required here and the form never shows.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
