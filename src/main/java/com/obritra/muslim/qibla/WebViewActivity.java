package com.obritra.muslim.qibla;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obritra.muslim.qibla.Coustom_Componant.BaseActivityMain;
import com.obritra.muslim.qibla.databinding.WebviewActicityBinding;

/**
 * Shows the page of the "URL" extra inside the app, with the "TITLE" extra in the header. The
 * progress bar stays until the page has finished loading.
 */
public class WebViewActivity extends BaseActivityMain {

    private WebviewActicityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewActicityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String str_url = getIntent().getStringExtra("URL");
        String str_title = getIntent().getStringExtra("TITLE");

        binding.llHeaderWebview.txtHeaderTitle.setText(str_title);
        binding.llHeaderWebview.imgBackArrow.setOnClickListener(view -> finish());

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webview.loadUrl(str_url);
    }
}
