/*
 * Shows the current user's bids for one auction as a scrolling list. The launching intent supplies
 * the auction id, a socket room name and whether the screen was opened from a previous auction.
 * onCreate reads these, binds the views and builds the list, and each onResume fetches the bids
 * again, so the list is rebuilt from the server every time the screen returns. Fetched items are
 * copied into one shared list that the adapter shows and that item clicks index into, so a click
 * opens the detail screen for the row on screen. What back does depends on the previous-auction
 * flag.
 */
package com.galbevia.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionInfoItem;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.AuctionItemResult;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SearchPreferences;
import com.galbevia.android.adapters.BidResultAdapter;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class MyBidsActivity extends AuctionBaseActivity implements BidResultAdapter.OnAuctionItemClickListener {

    View mProgress;
    public RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The single list behind the adapter: fetchAuctionItems clears and refills it in place and
     * onItemClicked reads it by position, so it is never reassigned.
     */
    private List<AuctionItem> mAuctionResult = new ArrayList<>();

    /**
     * Size of the last non-null bid list received; a value above zero decides whether rows or the
     * empty message are shown.
     */
    private int mTotalAuctionItems;
    /**
     * When true, back uses the default behaviour; when false, back restarts the auction list in a
     * fresh task.
     */
    private boolean fromPreviousAuction;

    @Inject protected SearchPreferences searchPreferences;
    @Inject protected CompositeDisposable mCompositeDisposable;

    private InfiniteScrollListener mScrollListener;
    VdbTextWidget noDataPresent;

    /**
     * Read from the "auction_id" extra, with 0 when it is absent, and sent with every bids request
     * and every detail navigation.
     */
    private int auctionID;
    private String socketRoomName;

    /**
     * Packs the values that onCreate reads back, so the three literal keys here must match the
     * ones used there.
     */
    public static Intent createIntent(Context context, int auctionID, String productType, int priceMode, String socketRoomName, boolean fromPreviousAuction) {
        Intent intent = new Intent(context, MyBidsActivity.class);
        ViewUtils.setProductValues(intent, productType, priceMode);
        intent.putExtra("auction_id", auctionID);
        intent.putExtra("socket_room_name", socketRoomName);
        intent.putExtra("from_previous_auction", fromPreviousAuction);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_bids);

        bindViews();

        setUpAuctionDetailToolbar();

        setAuctionToolbarTitle(getString(R.string.my_bids));
        setCustomSettings();
        // Extras missing from the intent leave the defaults: auction id 0, a null room name and
        // previous-auction false.
        Intent intent = getIntent();
        if (intent != null) {
            auctionID = intent.getIntExtra("auction_id", 0);
            socketRoomName = intent.getStringExtra("socket_room_name");
            fromPreviousAuction = intent.getBooleanExtra("from_previous_auction", false);
        }
        mRecyclerView.setHasFixedSize(true);
        // initResultView installs this manager, so it must exist before that call.
        mLinearLayoutManager = new LinearLayoutManager(IlluminexApplication.getContext());
        initResultView();
    }

    private void bindViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.my_bids_recycler_view);
        mProgress = findViewById(R.id.search_result_progress);
        noDataPresent = (VdbTextWidget) findViewById(R.id.no_data_present);
    }

    /**
     * Applies the theme colours from mColors to the screen background, the status bar and the
     * toolbar title text.
     */
    public void setCustomSettings() {
        CustomSettings.setMainBackground(findViewById(android.R.id.content), mColors.global_main_bg_color, mColors.global_main_bg_color_bottom);//set background color
        CustomSettings.setCustomStatusBar(this, mColors, true);
        VdbTextWidget toolbar_title = (VdbTextWidget) mToolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTextColor(mColors.global_main_bg_font_color);
    }

    private void initResultView() {
        mLayoutManager = mLinearLayoutManager;
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is given mAuctionResult itself, and later changes to that list reach the
        // screen once notifyDataSetChanged is called.
        mAdapter = new BidResultAdapter(mAuctionResult, searchPreferences, mColors, this, mPriceMode, "my_bids", false);
        mRecyclerView.setAdapter(mAdapter);

        // all bids are loaded at once, so reaching the end loads nothing more
        mScrollListener = new InfiniteScrollListener((LinearLayoutManager) mLayoutManager);
        mScrollListener.setListener(() -> {
        });
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    private void fetchAuctionItems() {
        showProgress();
        // Requests only this user's bids for the auction; the callback runs after the request
        // finishes, so the progress view stays visible until then.
        Api.getService().getBids(auctionID, "my_bid").enqueue(new VDBCallback<AuctionItemResult>(MyBidsActivity.this) {
            @Override
            public void onResponse(Call<AuctionItemResult> call, Response<AuctionItemResult> response) {
                super.onResponse(call, response);
                hideProgress();
                // An unsuccessful HTTP status shows the empty message and leaves the current rows
                // and count untouched.
                if (!response.isSuccessful()) {
                    showResultError();
                    return;
                }

                List<AuctionItem> list = new ArrayList<>();

                // Any level of the body may be null, and a null at any level leaves list as the
                // empty list created above.
                AuctionItemResult.AuctionItemResponse responseObject = response.body() != null ? response.body().auctionItemResponse : null;

                if (responseObject != null) {
                    AuctionItemResult.AuctionItemResponse.ResponseBody responseBody = responseObject.responseBody;
                    if (responseBody != null) {
                        AuctionInfoItem auctionItem = responseBody.auction;

                        // When the user has not yet accepted this auction's terms, the terms
                        // dialog is shown with an agree handler that does nothing more; the bids
                        // still load below.
                        if (auctionItem != null && auctionItem.userAuction != null && !auctionItem.userAuction.termsAccepted ) {
                            setOnAgreeClickListener((dialog, which) -> {
                            });

                            createAuctionAcceptTermDialog(auctionItem.disclaimerText, "", auctionID);
                        }

                        list = responseBody.response;
                    }
                }

                // A null response list keeps the previous count, which is why the check below
                // tests list for null as well.
                if (list != null) {
                    mTotalAuctionItems = list.size();
                }

                mAuctionResult.clear();

                // Example: three bids set the count to 3, copy all three, reset the scroll
                // listener and hide the message; zero bids leave the list cleared and show the
                // message instead.
                if (mTotalAuctionItems > 0 && list != null) {
                    mAuctionResult.addAll(list);
                    mScrollListener.reset();
                    hideResultError();
                } else {
                    hideProgress();
                    showResultError();
                }

                // Runs on both paths, so a cleared list also empties the screen.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<AuctionItemResult> call, Throwable t) {
                super.onFailure(call, t);
                hideProgress();
            }
        });
    }

    private void showProgress() {
        if(mProgress!=null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if(mProgress!=null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the message text each time before showing it; the null checks keep the screen working
     * if the layout has no such view.
     */
    private void showResultError() {
        if (noDataPresent != null) {
            noDataPresent.setText(getString(R.string.my_bids_items_from_previous_auction));
            noDataPresent.setVisibility(View.VISIBLE);
        }
    }

    private void hideResultError() {
        if (noDataPresent != null) {
            noDataPresent.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it follows the same
        // previous-auction rule.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(int position) {
        // position must be a valid index in mAuctionResult, the list the adapter shows.
        final AuctionItem auctionItem = mAuctionResult.get(position);
        if (auctionItem != null) {
            // user clicked on an auction item
            ViewUtils.intentForAuctionDetail(MyBidsActivity.this, auctionItem.item_id, mProductTypeString, mPriceMode, auctionID);
        }
    }

    @Override
    void onAuctionEvent(String event, Object... args) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the bids each time the screen comes back
        // to the foreground.
        fetchAuctionItems();
    }

    @Override
    public void onBackPressed() {
        // With NEW_TASK and CLEAR_TASK together, Android clears the existing task before starting
        // the auction list, so back from there does not return to earlier screens; the "result"
        // extra is passed for the list screen to read.
        if (!fromPreviousAuction) {
            Intent intent = new Intent(this, AuctionListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("result", "reset_recycler_view");
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
