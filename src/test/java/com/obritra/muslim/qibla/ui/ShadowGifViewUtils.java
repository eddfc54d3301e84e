package com.obritra.muslim.qibla.ui;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the host JVM cannot load android-gif-drawable's native decoder, so a GifImageView
 * given a resource shows it as a plain ImageView (the library's own fallback when it decodes nothing).
 * Use with @Config(shadows = ShadowGifViewUtils.class, instrumentedPackages = "pl.droidsonroids.gif").
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
