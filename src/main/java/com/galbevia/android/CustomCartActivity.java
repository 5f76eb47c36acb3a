/*
 * Shows a custom cart page in a WebView. The URL comes from the diamond_custom_cart_url intent
 * extra, JavaScript is enabled, the background is made transparent and the progress view is hidden
 * once a page finishes loading. The toolbar title comes from the custom cart menu.
 */
package com.galbevia.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.controllers.VdbProgressBar;

public class CustomCartActivity extends VdbBaseActivity {

    @BindView(R.id.progress)
    VdbProgressBar progress;

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_cart_activity);
        ButterKnife.bind(this);
        setupToolbar(getToolbarTitle());
        String url = getIntent().getStringExtra("diamond_custom_cart_url");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // 0x00000000 is a fully transparent ARGB color, so the activity's background shows through
        // wherever the page does not draw.
        mWebView.setBackgroundColor(0x00000000);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs each time a page finishes, including later navigations inside the view.
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the short name of the first HeaderTitle item left after price-mode filtering. With no
     * custom cart menu, no such item, or an empty short name, it falls back to the place_a_request
     * string.
     */
    private String getToolbarTitle() {
        if (mCustomMenu.customCart != null) {
            for(CustomMenu.MenuItem item: DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.customCart.getMenuItems(), mPriceMode)) {
                if (TextUtils.equals(item.getName(), "HeaderTitle")) {
                    return TextUtils.isEmpty(item.getShortName()) ? getString(R.string.place_a_request) : item.getShortName();
                }
            }
        }
        return getString(R.string.place_a_request);
    }
}
