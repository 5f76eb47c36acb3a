/*
 * Lists the current user's bids in one auction. They are fetched with MY_BID each time this pager
 * page is selected, and "message" events keep each listed item's price and highest-or-outbid
 * status current. fetchAuctionItems refills mAuctionResult, the list the BidResultAdapter was
 * built on. It shows or hides the no-data text, sends the item count and end time to the parent
 * MainAuctionFragment, and restarts mSocket. onAuctionEvent compares the message's highest bidder
 * with the signed-in user's id to set a matched item's status. The tab buttons move the parent's
 * pager between indexes 0 and 2.
 */
package com.galbevia.android.fragments.auction;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.AuctionItemResult;
import com.sylelia.android.data.SignedUser;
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
public class MyBidsFragment extends AuctionBaseFragment implements BidResultAdapter.OnAuctionItemClickListener, View.OnClickListener {
    // Id of the auction whose bids are listed
    private int auctionID;
    // Number of auction items in the last response
    private int mTotalAuctionItems;
    // List that will hold the auction items that come from the service
    private List<AuctionItem> mAuctionResult = new ArrayList<>();
    // Number of seen auction items
    private int mDiamondsCounter;
    // Adapters and layout managers
    private RecyclerView.Adapter mAdapter;
    /**
     * After initResultView this holds the same object as mLinearLayoutManager.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    private LinearLayoutManager mLinearLayoutManager;

    public RecyclerView mRecyclerView;

    View mProgress;

    VdbTextWidget noDataPresent;

    VdbButtonWidget mMyBidsButton;

    VdbButtonWidget mLatestBidsButton;

    VdbButtonWidget mNoBidsButton;

    /**
     * Taken from getParentFragment in onCreateView and used by the fetch callback and by onClick,
     * so this page must be a child of MainAuctionFragment.
     */
    private MainAuctionFragment mParent;
    private InfiniteScrollListener mScrollListener;
    private boolean forceMyBids;

    /**
     * Used when the system recreates the fragment; the values come back from the arguments in
     * onCreateView.
     */
    public MyBidsFragment() {
    }

    /**
     * id is the auction id used for the request and for matching socket messages. roomname fills
     * the inherited socketRoomName. They are kept in the arguments, so a fragment the system
     * recreates gets them back in onCreateView.
     */
    public MyBidsFragment(int id, boolean mForceMyBids, String roomname) {
        auctionID = id;
        forceMyBids = mForceMyBids;
        socketRoomName = roomname;
        Bundle args = new Bundle();
        args.putInt("auction_id", id);
        args.putBoolean("force_my_bids", mForceMyBids);
        args.putString("socket_room_name", roomname);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments overwrite the fields, so a recreated instance gets the same auction id, flag
        // and room name.
        if (getArguments() != null) {
            auctionID = getArguments().getInt("auction_id");
            forceMyBids = getArguments().getBoolean("force_my_bids");
            socketRoomName = getArguments().getString("socket_room_name");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_bids, container, false);
        bindViews(view);
        mMyBidsButton.setOnClickListener(this);
        mLatestBidsButton.setOnClickListener(this);
        mNoBidsButton.setOnClickListener(this);
        // Only the my-bids button is marked, which matches this page's index 0 in the parent
        // pager.
        mMyBidsButton.setSelected(true);
        mNoBidsButton.setSelected(false);
        mLatestBidsButton.setSelected(false);
        mParent = (MainAuctionFragment) getParentFragment();
        mRecyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getContext());

        // Must come after mLinearLayoutManager is created, because initResultView hands it to the
        // view and to the scroll listener.
        initResultView();
        return view;
    }

    private void bindViews(View view) {
        mRecyclerView = view.findViewById(R.id.my_bids_recycler_view);
        mProgress = view.findViewById(R.id.search_result_progress);
        noDataPresent = view.findViewById(R.id.no_data_present);
        mMyBidsButton = view.findViewById(R.id.my_bids_button);
        mLatestBidsButton = view.findViewById(R.id.latest_bids_button);
        mNoBidsButton = view.findViewById(R.id.no_bids_button);
    }

    private void initResultView() {
        mLayoutManager = mLinearLayoutManager;
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter keeps a reference to mAuctionResult, so the fetch must change that list in
        // place for the rows to follow.
        mAdapter = new BidResultAdapter(mAuctionResult, searchPreferences, mColors, this, mPriceMode, "my_bids", false);
        mRecyclerView.setAdapter(mAdapter);
        mScrollListener = new InfiniteScrollListener((LinearLayoutManager) mLayoutManager);
        mScrollListener.setListener(() -> {
        });
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Shows the spinner, requests this user's bids for auctionID, and on reply replaces the list
     * and updates the no-data text, the parent toolbar and the socket.
     */
    private void fetchAuctionItems() {
        showProgress();

        // MY_BID ("my_bid") selects the user's own bid list from the service.
        Api.getService().getBids(auctionID, MainAuctionFragment.MY_BID).enqueue(new VDBCallback<AuctionItemResult>(getActivity()) {
            @Override
            public void onResponse(Call<AuctionItemResult> call, Response<AuctionItemResult> response) {
                // Lets VDBCallback run its own handling before the list is touched.
                super.onResponse(call, response);

                hideProgress();
                // If we didn't get any data, show message. Otherwise, show results
                if (!response.isSuccessful()) {

                    // A non-success status only shows the no-data text; the old list and the
                    // socket stay as they were.
                    showResultError();
                    return;
                }

                List<AuctionItem> auctionItem = new ArrayList<>();
                try {
                    // A missing body throws NullPointerException, caught below.
                    AuctionItemResult.AuctionItemResponse item = response.body().auctionItemResponse;
                    if (item != null) {
                        AuctionItemResult.AuctionItemResponse.ResponseBody responseBody = item.responseBody;
                        if (responseBody != null) {

                            // A null list becomes empty; when the auction object is present, its
                            // end time drives the parent's countdown.
                            auctionItem = responseBody.response != null ? responseBody.response : new ArrayList<>();
                            if (responseBody.auction != null)
                                mParent.setCountDownTimer(responseBody.auction.end_time);

                        }
                    }
                } catch (NullPointerException e) {
                    // Any other null along the chain yields an empty list.
                    auctionItem = new ArrayList<>();
                }

                mTotalAuctionItems = auctionItem.size();

                // Clearing first makes each reply replace the last one. For example, 4 bids
                // followed by a reply with none leaves the list empty.
                mAuctionResult.clear();
                if (mTotalAuctionItems > 0) {
                    // Add them to the result list
                    mAuctionResult.addAll(auctionItem);

                    // Resets the scroll listener's state for the new list.
                    mScrollListener.reset();
                    // Add the current diamonds from the result
                    mDiamondsCounter += auctionItem.size();

                    hideResultError();

                } else {
                    // If the reply is empty and the activity is gone, the method stops here, and
                    // the toolbar, rows and socket are not updated.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    hideProgress();
                    showResultError();
                }

                // Update the label of total results
                if (isVisible()) {
                    mParent.setToolbarTitle(mTotalAuctionItems);
                }


                // The only notify in this path, so it redraws both a filled list and an emptied
                // one; 4 rows followed by 0 items leaves the view blank.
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
        // The null check lets this run even when bindViews has not set the view.
        if (mProgress != null)
            mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (mProgress != null)
            mProgress.setVisibility(View.GONE);
    }

    private void showResultError() {
        // Unlike the progress helpers there is no null check, so this needs onCreateView to have
        // bound noDataPresent. The my-bids empty text is set each time the message is shown.
        noDataPresent.setText(getString(R.string.no_my_bids_items));
        noDataPresent.setVisibility(View.VISIBLE);
    }

    private void hideResultError() {
        noDataPresent.setVisibility(View.GONE);
    }

    /**
     * Every selection of this page triggers a fresh fetch.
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
                Log.d("args", args.toString());
                try {
                    // All five keys are read before any check, so a message lacking even one of
                    // them, such as the bidder or the timestamp, changes nothing.
                    JSONObject obj = (JSONObject) args[0];
                    String aucID = obj.getString("auction_id");
                    String aid = obj.getString("auction_item_id");
                    String bid = obj.getString("current_bid");
                    String bidTiming = obj.getString("current_bid_last_updated");
                    String current_highest_bidder = obj.getString("current_highest_bidder");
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
                        // Messages for items not in this user's list are ignored.
                        if (item == null) return;
                        item.current_bid = bid;
                        // The status changes for every row, on screen or not. A user id 7 matches
                        // the bidder "7".
                        if (current_highest_bidder.equals(String.valueOf(SignedUser.getUser().getUserId()))) {
                            // When the user is the highest bidder, the message time is stored as
                            // user_bid_last_updated; otherwise it goes to current_bid_last_updated
                            // and the status becomes "outbid".
                            item.bid_status = "highest";
                            item.user_bid_last_updated = bidTiming;
                        } else {
                            item.bid_status = "outbid";
                            item.current_bid_last_updated = bidTiming;
                        }
                        if (position > -1) {
                            // A row on screen animates its price and redraws its status layout; a
                            // row with no holder is marked changed and rebinds from the updated
                            // entry.
                            BidResultAdapter.ViewHolder viewHolder = (BidResultAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null) {
                                viewHolder.animatePrice(item.current_bid);

                                viewHolder.updateLayoutOnBasisOfBidStatus(item, "my_bids");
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
