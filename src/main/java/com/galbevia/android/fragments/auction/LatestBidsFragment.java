/*
 * Lists the items of one auction with their latest bids. The list is fetched from the service each
 * time this pager page is selected, and a row's price is updated live when a "message" event names
 * one of the listed items. fetchAuctionItems refills mAuctionResult in place; the BidResultAdapter
 * was built on that list. It then sends the item count and end time up to the parent
 * MainAuctionFragment and restarts mSocket. onAuctionEvent later changes single entries of that
 * same list. The views must be bound in onCreateView before any fetch, because the callbacks use
 * the adapter, the scroll listener and the parent.
 */
package com.galbevia.android.fragments.auction;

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

/**
 * Acts as the row click listener for the adapter and as the click listener for the three tab
 * buttons.
 */
public class LatestBidsFragment extends AuctionBaseFragment implements BidResultAdapter.OnAuctionItemClickListener, View.OnClickListener {

    // Number of auction items in the last response
    private int mTotalAuctionItems;
    // List that will hold the auction items that come from the service
    private List<AuctionItem> mAuctionResult = new ArrayList<>();
    // Number of seen auction items
    private int mDiamondsCounter;
    // Adapters and layout managers
    private RecyclerView.Adapter mAdapter;
    /**
     * Created in onCreateView and shared by the RecyclerView and the InfiniteScrollListener, so
     * both work from the same scroll position.
     */
    private LinearLayoutManager mLinearLayoutManager;

    public RecyclerView mRecyclerView;

    View mProgress;

    VdbTextWidget noDataPresent;

    VdbButtonWidget mMyBidsButton;

    VdbButtonWidget mLatestBidsButton;

    VdbButtonWidget mNoBidsButton;

    /**
     * Taken from getParentFragment in onCreateView and used by the fetch callback and by onClick,
     * so this fragment must be a child of MainAuctionFragment or the cast fails.
     */
    private MainAuctionFragment mParent;
    private InfiniteScrollListener mScrollListener;
    /**
     * Sent to getBids and compared as text with the "auction_id" of socket messages.
     */
    private int auctionID;

    /**
     * Used when the system recreates the fragment; the id and room name then come back from the
     * arguments in onCreateView.
     */
    public LatestBidsFragment() {
        // Constructor for the fragment manager

    }

    /**
     * Stores the values both in fields and in the arguments bundle, so a copy rebuilt through the
     * no-arg constructor still gets them.
     */
    public LatestBidsFragment(int auctionID, String roomName) {
        this.auctionID = auctionID;
        this.socketRoomName = roomName;
        Bundle args = new Bundle();
        args.putInt("auction_id", auctionID);
        args.putString("socket_room_name", roomName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When arguments exist they overwrite the fields, so the bundle is the source of truth
        // after recreation.
        if (getArguments() != null) {
            auctionID = getArguments().getInt("auction_id");
            socketRoomName = getArguments().getString("socket_room_name");
        }

        View view = inflater.inflate(R.layout.fragment_latest_bids, container, false);
        bindViews(view);
        mMyBidsButton.setOnClickListener(this);
        mLatestBidsButton.setOnClickListener(this);
        mNoBidsButton.setOnClickListener(this);
        // Only the latest-bids button is marked, which matches this page's index 1 in the parent
        // pager.
        mMyBidsButton.setSelected(false);
        mNoBidsButton.setSelected(false);
        mLatestBidsButton.setSelected(true);
        mParent = (MainAuctionFragment) getParentFragment();
        mRecyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getContext());

        // Must come after mLinearLayoutManager is created, because initResultView hands that
        // object to the view and to the scroll listener.
        initResultView();

        return view;
    }

    private void bindViews(View view) {
        mRecyclerView = view.findViewById(R.id.latest_bids_recycler_view);
        mProgress = view.findViewById(R.id.search_result_progress);
        noDataPresent = view.findViewById(R.id.no_data_present);
        mMyBidsButton = view.findViewById(R.id.my_bids_button);
        mLatestBidsButton = view.findViewById(R.id.latest_bids_button);
        mNoBidsButton = view.findViewById(R.id.no_bids_button);
    }

    private void initResultView() {
        RecyclerView.LayoutManager mLayoutManager = mLinearLayoutManager;
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter keeps a reference to mAuctionResult, which is why the fetch clears and
        // refills that list instead of assigning a new one.
        mAdapter = new BidResultAdapter(mAuctionResult, searchPreferences, mColors, this, mPriceMode, "latest_bids", false);
        mRecyclerView.setAdapter(mAdapter);
        mScrollListener = new InfiniteScrollListener((LinearLayoutManager) mLayoutManager);
        mScrollListener.setListener(() -> {

        });
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Shows the spinner, asks the service for this auction's latest bids, and on reply replaces
     * the list and updates the error text, the parent toolbar and the socket.
     */
    private void fetchAuctionItems() {
        showProgress();

        // LATEST_BID ("latest_bid") selects which bid list the service returns for auctionID.
        Api.getService().getBids(auctionID, MainAuctionFragment.LATEST_BID).enqueue(new VDBCallback<AuctionItemResult>(getActivity()) {
            @Override
            public void onResponse(Call<AuctionItemResult> call, Response<AuctionItemResult> response) {
                // Lets VDBCallback run its own handling before the list is touched.
                super.onResponse(call, response);

                hideProgress();
                // If we didn't get any data, show message. Otherwise, show results
                if (!response.isSuccessful()) {

                    // A non-success status only shows the no-data text; the old list, the toolbar
                    // and the socket stay as they were.
                    showResultError();
                    return;
                }

                List<AuctionItem> auctionItemResult = new ArrayList<>();
                try {

                    // A missing body throws NullPointerException, which is
                    // caught below.
                    AuctionItemResult.AuctionItemResponse item = response.body().auctionItemResponse;
                    if (item != null) {
                        AuctionItemResult.AuctionItemResponse.ResponseBody responseBody = item.responseBody;
                        if (responseBody != null) {

                            // A null list becomes empty; when the auction object is present, its
                            // end time starts the parent's countdown.
                            auctionItemResult = responseBody.response != null ? responseBody.response : new ArrayList<>();
                            if (responseBody.auction != null)
                                mParent.setCountDownTimer(responseBody.auction.end_time);

                        }
                    }
                } catch (NullPointerException e) {
                    // Any other null along the chain ends as an empty list and the no-data
                    // message.
                    auctionItemResult = new ArrayList<>();
                }


                mTotalAuctionItems = auctionItemResult.size();

                // The list is always cleared first, so each response replaces the last one. For
                // example, 5 items followed by a reply with 0 items leaves the list empty and the
                // no-data text shown.
                mAuctionResult.clear();
                if (mTotalAuctionItems > 0) {
                    // Add them to the result list
                    mAuctionResult.addAll(auctionItemResult);

                    // Resets the scroll listener's state so it starts over with the new list.
                    mScrollListener.reset();
                    // Add the current diamonds from the result
                    mDiamondsCounter += auctionItemResult.size();
                    mAdapter.notifyDataSetChanged();

                    hideResultError();
                } else {
                    // If the reply is empty and the activity is gone, the method stops here, and
                    // the toolbar, adapter and socket are not updated.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    hideProgress();
                    showResultError();
                }

                // Update the label of total results
                if (isVisible())
                    mParent.setToolbarTitle(mTotalAuctionItems);

                // This second notify is what clears old rows when the new list is empty; for
                // example, 3 rows followed by 0 items leaves the view blank.
                mAdapter.notifyDataSetChanged();

                // Disconnects and then reconnects, so the socket restarts after every completed
                // load.
                mSocket.disconnect();
                mSocket.connect();

            }

            @Override
            public void onFailure(Call<AuctionItemResult> call, Throwable t) {
                super.onFailure(call, t);
                // On a network failure only the spinner is hidden; the previous rows and message
                // remain.
                hideProgress();
            }
        });
    }


    private void showProgress() {
        // The null checks let these run even when bindViews has not set the views.
        if (mProgress != null)
            mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (mProgress != null)
            mProgress.setVisibility(View.GONE);
    }

    private void showResultError() {
        if (noDataPresent != null)
            noDataPresent.setVisibility(View.VISIBLE);
    }

    private void hideResultError() {
        if (noDataPresent != null)
            noDataPresent.setVisibility(View.GONE);
    }

    /**
     * Every selection of this page triggers a fresh fetch, so switching tabs reloads the data.
     */
    @Override
    public void onAuctionFragmentSelected() {
        super.onAuctionFragmentSelected();
        fetchAuctionItems();

    }

    @Override
    public void onItemClicked(int position) {
        // The adapter is built on mAuctionResult, so its row position indexes this list directly.
        AuctionItem item = mAuctionResult.get(position);
        if (item != null) {
            // Opens the detail screen with the item id, the inherited product type and price mode,
            // and this auction's id.
            ViewUtils.intentForAuctionDetail(getContext(), item.item_id, mProductTypeString, mPriceMode, auctionID);
        }
    }

    @Override
    public void onClick(View v) {
        // Indexes 0, 1 and 2 follow the order in which MainAuctionFragment adds its pages.
        switch (v.getId()) {
            case R.id.my_bids_button:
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

    /**
     * Handles only "message" events whose first argument is a JSONObject. A missing key raises
     * JSONException and another argument type raises ClassCastException; both are logged and the
     * event is dropped.
     */
    @Override
    void onAuctionEvent(String event, Object... args) {
        if (TextUtils.equals(event, "message")) {
            if (args.length > 0) {
                try {
                    JSONObject obj = (JSONObject) args[0];
                    String aucID = obj.getString("auction_id");
                    String aid = obj.getString("auction_item_id");
                    String bid = obj.getString("current_bid");
                    // Compares the ids as text, so an auctionID of 42 matches only the string
                    // "42".
                    if (TextUtils.equals(aucID, auctionID + "")) {

                        int position = -1;
                        AuctionItem item = null;
                        // Linear search by item id as text; the first match wins.
                        for (int i = 0; i < mAuctionResult.size(); i++) {
                            AuctionItem candidate = mAuctionResult.get(i);
                            if (aid.equals(String.valueOf(candidate.item_id))) {
                                item = candidate;
                                position = i;
                                break;
                            }
                        }
                        // Messages for items not in the current list are ignored.
                        if (item == null) return;
                        // Writes the bid into the shared list entry, so any later rebind of that
                        // row shows it.
                        item.current_bid = bid;
                        if (position > -1) {
                            // A row on screen animates its new price; a row with no holder is
                            // marked changed and is redrawn from the updated entry when it binds.
                            BidResultAdapter.ViewHolder viewHolder = (BidResultAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null) {
                                viewHolder.animatePrice(item.current_bid);
                            } else {
                                mAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
