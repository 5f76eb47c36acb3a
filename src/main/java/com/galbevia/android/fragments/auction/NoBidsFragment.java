/*
 * Lists the items of one auction that the server returns for the "no_bid" query, and keeps their
 * prices live. Each time the parent reports this tab selected, fetchAuctionItems reloads the whole
 * list. It then passes the auction end time and item count to the parent MainAuctionFragment,
 * refreshes the adapter and reconnects the socket. Socket "message" events then go through
 * onAuctionEvent, which updates the matching item's current bid in place. The three tab buttons
 * only switch pages on the parent's view pager.
 */
package com.galbevia.android.fragments.auction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.AuctionItemResult;
import com.galbevia.android.R;
import com.galbevia.android.adapters.BidResultAdapter;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NoBidsFragment extends AuctionBaseFragment implements BidResultAdapter.OnAuctionItemClickListener, View.OnClickListener {
    /**
     * Filled in place with clear and addAll rather than replaced, because this same list object is
     * handed to the adapter in initResultView and indexed by onItemClicked and onAuctionEvent.
     */
    private List<AuctionItem> mAuctionResult = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private int auctionID;
    private RecyclerView.Adapter mAdapter;
    /**
     * mTotalAuctionItems is the size of the last loaded list; mDiamondsCounter grows by that size
     * on each non-empty load and is not reset in this class.
     */
    private int mTotalAuctionItems, mDiamondsCounter;
    public RecyclerView mRecyclerView;
    private VdbButtonWidget mMyBidsButton;
    private VdbButtonWidget mLatestBidsButton;
    private VdbButtonWidget mNoBidsButton;
    View mProgress;
    VdbTextWidget noDataPresent;
    /**
     * Assigned in onCreateView and read later by the fetch callback and onClick, so those paths
     * depend on the view having been created first.
     */
    private MainAuctionFragment mParent;

    public NoBidsFragment() {
    }

    /**
     * auctionID and socketRoomName are set here and kept in the arguments, so an instance the
     * system recreates through the no-arg constructor gets them back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public NoBidsFragment(int auctionID, String socketRoomName) {
        this.auctionID = auctionID;
        this.socketRoomName = socketRoomName;
        Bundle args = new Bundle();
        args.putInt("auction_id", auctionID);
        args.putString("socket_room_name", socketRoomName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            auctionID = getArguments().getInt("auction_id");
            socketRoomName = getArguments().getString("socket_room_name");
        }
        View view = inflater.inflate(R.layout.fragment_no_bids, container, false);
        bindViews(view);
        mMyBidsButton.setOnClickListener(this);
        mLatestBidsButton.setOnClickListener(this);
        mNoBidsButton.setOnClickListener(this);
        mMyBidsButton.setSelected(false);
        // Only the no-bids button is marked selected, matching the page index 2 that onClick maps
        // to that button.
        mNoBidsButton.setSelected(true);
        mLatestBidsButton.setSelected(false);
        // The cast requires the parent fragment to be a MainAuctionFragment; any other parent
        // throws ClassCastException here.
        mParent = (MainAuctionFragment) getParentFragment();
        mRecyclerView.setHasFixedSize(true);
        // Must exist before initResultView, which attaches it to the RecyclerView and to the
        // scroll listener.
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        initResultView();
        return view;
    }

    private void bindViews(View view) {
        mMyBidsButton = view.findViewById(R.id.my_bids_button);
        mLatestBidsButton = view.findViewById(R.id.latest_bids_button);
        mNoBidsButton = view.findViewById(R.id.no_bids_button);
        mRecyclerView = view.findViewById(R.id.no_bids_recycler_view);
        mProgress = view.findViewById(R.id.search_result_progress);
        noDataPresent = view.findViewById(R.id.no_data_present);
    }

    private void initResultView() {
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new BidResultAdapter(mAuctionResult, searchPreferences, mColors, this, mPriceMode, "no_bids",false);
        mRecyclerView.setAdapter(mAdapter);
        InfiniteScrollListener infiniteScrollListener = new InfiniteScrollListener(mLinearLayoutManager);
        // All items arrive in one response, so there is nothing more to load on scroll
        infiniteScrollListener.setListener(() -> {

        });
        mRecyclerView.addOnScrollListener(infiniteScrollListener);
    }

    /**
     * Loads the full no-bid list in one request and replaces whatever is shown; it is started only
     * from onAuctionFragmentSelected.
     */
    private void fetchAuctionItems() {
        showProgress();
        Api.getService().getBids(auctionID, "no_bid").enqueue(new VDBCallback<AuctionItemResult>(getActivity()) {
            @Override
            public void onResponse(Call<AuctionItemResult> call, Response<AuctionItemResult> response) {
                super.onResponse(call, response);
                hideProgress();
                // On an HTTP error the empty-state message shows, but the previous items, title
                // and socket are left as they were.
                if (!response.isSuccessful()) {
                    showResultError(true);
                    return;
                }
                List<AuctionItem> list = new ArrayList<>();
                // A null body throws here, and the catch falls back to an empty list; a missing
                // auction only skips the countdown and keeps the items already read.
                try {
                    AuctionItemResult.AuctionItemResponse auctionItemResponse = response.body().auctionItemResponse;
                    if (auctionItemResponse != null) {
                        AuctionItemResult.AuctionItemResponse.ResponseBody responseBody = auctionItemResponse.responseBody;
                        if (responseBody != null) {
                            list = responseBody.response != null ? responseBody.response : new ArrayList<>();
                            if (responseBody.auction != null) {
                                mParent.setCountDownTimer(responseBody.auction.end_time);
                            }
                        }
                    }
                } catch (NullPointerException ex) {
                    list = new ArrayList<>();
                }
                // Example: a body with three items sets the total to 3, refills the list with them
                // and hides the empty-state view; a null body or null response list gives 0 and
                // shows it.
                mTotalAuctionItems = list.size();
                // Cleared before the branch so that an empty response also empties the list shown.
                mAuctionResult.clear();
                if (mTotalAuctionItems > 0) {
                    mAuctionResult.addAll(list);
                    mDiamondsCounter = mDiamondsCounter + list.size();
                    showResultError(false);
                } else {
                    // If the activity is gone, the method stops here, skipping the title, adapter
                    // refresh and socket reconnect.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    hideProgress();
                    showResultError(true);
                }
                // A load that finishes while this fragment is hidden leaves the parent's title
                // unchanged.
                if (NoBidsFragment.this.isVisible()) {
                    mParent.setToolbarTitle(mTotalAuctionItems);
                }
                mAdapter.notifyDataSetChanged();
                // The socket is dropped and reopened after each load that gets this far, once the
                // list already holds the new items that onAuctionEvent will match against.
                mSocket.disconnect();
                mSocket.connect();
            }

            @Override
            public void onFailure(Call<AuctionItemResult> call, Throwable e) {
                // A network failure only hides the spinner; the list and the empty-state view stay
                // as they were.
                super.onFailure(call, e);
                hideProgress();
            }
        });
    }

    private void showProgress() {
        if (mProgress != null) mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (mProgress != null) mProgress.setVisibility(View.GONE);
    }

    private void showResultError(boolean show) {
        if (noDataPresent != null)
            noDataPresent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAuctionFragmentSelected() {
        super.onAuctionFragmentSelected();
        fetchAuctionItems();
    }

    @Override
    public void onItemClicked(int position) {
        // Positions match adapter positions because the adapter is built over this same list.
        AuctionItem auctionItem = mAuctionResult.get(position);
        if (auctionItem != null) {
            ViewUtils.intentForAuctionDetail(getContext(), auctionItem.item_id, mProductTypeString, mPriceMode, auctionID);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_bids_button:
                // Page indices 0, 1 and 2 on the parent's pager correspond to the my-bids,
                // latest-bids and no-bids buttons.
                mParent.mViewPager.setCurrentItem(0);
                break;
            case R.id.latest_bids_button:
                mParent.mViewPager.setCurrentItem(1);
                break;
            case R.id.no_bids_button:
                mParent.mViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    void onAuctionEvent(String event, Object... args) {
        // Only "message" events with at least one argument are handled. args[0] must be a
        // JSONObject with string fields auction_id, auction_item_id and current_bid; a missing
        // field or a wrong type ends in the catch below.
        if (TextUtils.equals(event, "message") && args.length > 0) {
            try {
                JSONObject data = (JSONObject) args[0];
                String auction_id = data.getString("auction_id");
                String auction_item_id = data.getString("auction_item_id");
                String current_bid = data.getString("current_bid");
                // IDs are compared as strings: for auctionID 42 a message must carry "42" exactly.
                // Messages for other auctions are ignored.
                if (TextUtils.equals(auction_id, String.valueOf(auctionID))) {
                    AuctionItem auctionItem = null;
                    int position = -1;
                    // The linear search stops at the first item whose item_id matches; an unknown
                    // item leaves the list untouched.
                    for (int i = 0; i < mAuctionResult.size(); i++) {
                        AuctionItem item = mAuctionResult.get(i);
                        if (auction_item_id.equals(String.valueOf(item.item_id))) {
                            auctionItem = item;
                            position = i;
                            break;
                        }
                    }
                    if (auctionItem == null) return;
                    auctionItem.current_bid = current_bid;
                    if (position > -1) {
                        // A row that is on screen has a holder and animates to the new price
                        // directly. An off-screen row has none, so notifyItemChanged makes the new
                        // current_bid show when that row is next bound.
                        BidResultAdapter.ViewHolder viewHolder = (BidResultAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                        if (viewHolder != null) {
                            viewHolder.animatePrice(auctionItem.current_bid);
                        } else {
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            } catch (JSONException | ClassCastException ex) {
                ex.printStackTrace();
            }
        }
    }

}
