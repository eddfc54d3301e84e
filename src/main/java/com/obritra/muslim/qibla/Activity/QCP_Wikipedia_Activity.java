/*
 * Shows a Wikipedia article in an in-app WebView for the event name passed in the "name" intent
 * extra. The name becomes the action-bar title, four known calendar event labels are swapped for
 * the matching article titles, and the result is appended to the wiki base URL. A banner ad is
 * added when ad removal is off, and the action-bar home button closes the screen.
 */
package com.obritra.muslim.qibla.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.obritra.muslim.qibla.Coustom_Componant.QCP_SharedPreference;
import com.obritra.muslim.qibla.R;
import com.obritra.muslim.qibla.databinding.QcpOpenBrowserActivtyBinding;
import com.obritra.muslim.qibla.utils.ViewUtils;

public class QCP_Wikipedia_Activity extends AppCompatActivity {
    /**
     * Article titles are appended directly to this base, so "Ramadan (start)" ends up loading the
     * wiki page for "Ramadan".
     */
    private String URL = "https://en.wikipedia.org/wiki/";
    private String str_name;
    private boolean Ad_Remove_Flag = false;
    private QCP_SharedPreference qcp_sharedPreference;
    private AdView adView;
    private ActionBar mActionBar;
    private QcpOpenBrowserActivtyBinding binding;
    private LinearLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QcpOpenBrowserActivtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        qcp_sharedPreference = QCP_SharedPreference.getInstance(QCP_Wikipedia_Activity.this);
        this.Ad_Remove_Flag = this.qcp_sharedPreference.getBoolean("Ad_Remove_Count", false);

        Intent intent = getIntent();
        str_name = intent.getStringExtra("name");

        mActionBar=getSupportActionBar();
        // The title is set from the raw name before the remapping below, so the bar shows "Ramadan
        // (start)" while the page loads "Ramadan".
        if(str_name!=null)
        {
         mActionBar.setTitle(str_name);
         mActionBar.setSubtitle("");
        }
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setHomeButtonEnabled(true);

        adContainerView=findViewById(R.id.ad_view_container);
        if(!Ad_Remove_Flag)
        {
            ViewUtils.banners_Ads(this,this,Ad_Remove_Flag,adContainerView);
            adContainerView.setVisibility(View.VISIBLE);
        }

        // The comparisons ignore case; names not listed here are used as article titles unchanged.
        if (str_name.equalsIgnoreCase("Al-Hijira"))
        {
            str_name = "Islamic New Year";
        }
        else if (str_name.equalsIgnoreCase("Ramadan (start)"))
        {
            str_name = "Ramadan";
        }
        else if (str_name.equalsIgnoreCase("Eid-Ul-Fitr (~)"))
        {
            str_name = "Eid al-Fitr";
        }
        else if (str_name.equalsIgnoreCase("Waqf Al Arafa - Hajj"))
        {
            str_name = "Day of Arafah";
        }
        gotoPage();
    }

    private void gotoPage()
    {
        // The later setBuiltInZoomControls(false) call wins, so built-in zoom controls end up
        // disabled.
        this.binding.webViewOpen.getSettings().setBuiltInZoomControls(true);
        this.binding.webViewOpen.setWebViewClient(new Callback());
        this.binding.webViewOpen.getSettings().setBuiltInZoomControls(false);
        this.binding.webViewOpen.loadUrl(this.URL + this.str_name);
    }

    private class Callback extends WebViewClient {
        private Callback() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load clicked links itself instead of handing them
            // to another app.
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and simply finishes
            // the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
