/*
 * Shows the Wikipedia article named by the intent's "name" extra inside a WebView, with that name
 * as the action bar title. onCreate inflates the layout, logs a visit event and sets up the title
 * and up button. It then requests a banner ad unless the stored ad-removal flag is set, maps a few
 * known labels to article titles, and calls gotoPage to load the article. Callback keeps followed
 * links inside the WebView, and the up button finishes the activity.
 */
package com.obritra.muslim.qibla.ui.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpOpenBrowserActivtyBinding;
import com.obritra.muslim.qibla.prefs.AppSharedPreference;
import com.obritra.muslim.qibla.utils.AppAdmob;
import com.obritra.muslim.qibla.utils.FBAnalytics;

public class WikipediaActivity extends BaseActivityMain {

    private String str_name;
    private QcpOpenBrowserActivtyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QcpOpenBrowserActivtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to false, so the banner loads when the preference has never been written.
        boolean isAppLovinBannerAdRemove = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count", false);
        FBAnalytics.onFirebaseEventLog(this, "wikipedia_page_visit");
        str_name = getIntent().getStringExtra("name");
        ActionBar ab = getSupportActionBar();

        // Title and up button are set only when both the extra and the action bar are present.
        if (str_name != null && ab != null) {
            ab.setTitle(str_name);
            ab.setSubtitle("");
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        LinearLayout adContainerView = findViewById(R.id.ad_view_container);
        if (!isAppLovinBannerAdRemove) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView, "high");
            adContainerView.setVisibility(View.VISIBLE);

        }

        // Rewrites certain labels into article titles, compared case-insensitively; for example
        // "ramadan (start)" becomes "Ramadan". Any other name is used unchanged.
        if (str_name.equalsIgnoreCase("Al-Hijira")) {
            str_name = "Islamic New Year";
        } else if (str_name.equalsIgnoreCase("Ramadan (start)")) {
            str_name = "Ramadan";
        } else if (str_name.equalsIgnoreCase("Eid-Ul-Fitr (~)")) {
            str_name = "Eid al-Fitr";
        } else if (str_name.equalsIgnoreCase("Waqf Al Arafa - Hajj")) {
            str_name = "Day of Arafah";
        }
        // Runs after the renaming above so that the mapped title is what goes into the URL.
        gotoPage();
    }

    private void gotoPage() {

        binding.webViewOpen.getSettings().setBuiltInZoomControls(true);
        binding.webViewOpen.setWebViewClient(new Callback());


        binding.webViewOpen.getSettings().setBuiltInZoomControls(false);
        // The title is appended as-is after the article path, spaces included.
        binding.webViewOpen.loadUrl("https://en.wikipedia.org/wiki/" + str_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView load each clicked link
     * itself, so navigation stays on this screen.
     */
    private static class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }

    }
}
