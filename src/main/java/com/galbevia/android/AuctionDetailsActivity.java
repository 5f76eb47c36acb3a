/*
 * Builds the screen in order: layout, auction toolbar, themed background and status bar, then a
 * WebView with JavaScript enabled and an AuctionHomeWebViewClient that shares the deep link
 * manager, the disposable set and the progress bar. The page address, the auction id and the terms
 * state all come from the launching intent. Socket events reach onAuctionEvent and are ignored
 * there. The toolbar's up arrow acts as back.
 */
package com.galbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sylelia.android.data.CustomSettings;
import com.galbevia.android.controllers.AuctionHomeWebViewClient;

/**
 * The page of one auction (its action_url), opened from the auction lists through
 * VdbBaseFragment.launchAuctionDetailPage. While the user has not accepted the terms of a running
 * or upcoming auction, the accept-terms dialog shows the auction's disclaimer over the page.
 */
public class AuctionDetailsActivity extends AuctionBaseActivity {

    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_web_view);
        // Must follow setContentView, because it looks up R.id.toolbar in the inflated layout.
        setUpAuctionDetailToolbar();
        CustomSettings.setMainBackground(findViewById(android.R.id.content), mColors.global_main_bg_color, mColors.global_main_bg_color_bottom);
        CustomSettings.setCustomStatusBar(this, mColors, true);

        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuctionHomeWebViewClient(deepLinkManager, mCompositeDisposable, progressBar));

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and that 0 is then handed to the dialog.
        int auctionId = intent.getIntExtra("auction_id", 0);
        String url = intent.getStringExtra("action_url");
        // A missing or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // A missing status counts as not completed, so the dialog shows unless the terms were
        // already accepted.
        if (!intent.getBooleanExtra("auction_terms_accepted", false)
                && !TextUtils.equals(intent.getStringExtra("AUCTION_STATUS"), "completed")) {
            // The listener does nothing itself, but it must be non-null, because the dialog is
            // dismissed on agree only when a listener is set.
            setOnAgreeClickListener((action, id) -> {
            });
            createAuctionAcceptTermDialog(intent.getStringExtra("auction_disclaimer_text"), "auction_bid_detail", auctionId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    void onAuctionEvent(String event, Object... args) {

    }
}
