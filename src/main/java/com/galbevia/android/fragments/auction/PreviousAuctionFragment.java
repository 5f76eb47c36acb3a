/*
 * Shows the completed auctions in a list and routes taps to the bids or detail screens. The data
 * lives in a static list shared by every instance of the class. UpdateList swaps that list and
 * pushes it to the adapter, while onCreateView builds the adapter over whatever the static list
 * holds at that moment. A bid tap on an auction whose terms are not yet accepted goes first
 * through the parent AuctionListMainFragment's terms dialog. That dialog's agree callback marks
 * the terms accepted before opening the page.
 */
package com.galbevia.android.fragments.auction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionInfoItem;
import com.sylelia.android.data.CustomAuctionView;
import com.galbevia.android.R;
import com.galbevia.android.adapters.AuctionListResultAdapter;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.fragments.AuctionListMainFragment;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PreviousAuctionFragment extends VdbBaseFragment implements AuctionListResultAdapter.OnItemClickListener {
    RecyclerView mRecyclerView;
    /**
     * Static, so a list set before the view exists is what initResultView later hands to the
     * adapter.
     */
    public static List<CustomAuctionView> customAuctionViewList = new ArrayList<>();
    private AuctionListResultAdapter mAdapter;
    private AppCompatTextView mNoDataAvailable;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Must be set, through newInstance or the setter, before onCreateView, because initResultView
     * passes it to the adapter at that point.
     */
    CountdownTimerController.TimerFinishListener timerFinishListener;

    public void setTimerFinishListener(CountdownTimerController.TimerFinishListener timerFinishListener) {
        this.timerFinishListener = timerFinishListener;
    }

    public static PreviousAuctionFragment newInstance(CountdownTimerController.TimerFinishListener timerFinishListener) {
        PreviousAuctionFragment fragment = new PreviousAuctionFragment();
        fragment.setTimerFinishListener(timerFinishListener);
        return fragment;
    }


    public void UpdateList(List<CustomAuctionView> list){
        FragmentActivity activity = getActivity();
        // Returns early when the fragment is detached or its activity is ending; getText below
        // needs an attached fragment.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded()) return;

        // When the view is not yet created, mAdapter is null, so only the static list is replaced
        // and the next initResultView picks it up.
        customAuctionViewList = list;
        if (mAdapter != null) {
            mAdapter.UpdateList(list);
            // Example: an empty list shows the no-previous-auctions text; a list of five hides it
            // and scrolls back to the top.
            if(customAuctionViewList.size() == 0){
                mNoDataAvailable.setText(getText(R.string.auction_previous_no_found));
                mNoDataAvailable.setVisibility(View.VISIBLE);
            }
            else{
                mNoDataAvailable.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(0);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_previous_auction, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mNoDataAvailable = view.findViewById(R.id.no_data_available);
        mRecyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        initResultView();
    }

    private void initResultView() {
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new AuctionListResultAdapter(
                customAuctionViewList, searchPreferences,
                mColors, this, "completed",timerFinishListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClicked(int position, String action) {
        // A tap while the list is empty is ignored.
        if (customAuctionViewList != null && customAuctionViewList.size() > 0) {
            AuctionInfoItem auctionInfoItem = customAuctionViewList.get(position).getAuctionInfoItem();
            // The terms dialog is used only for a bid tap on an auction that has a userAuction
            // whose terms are not yet accepted; every other tap on an existing item goes straight
            // to a page below.
            if (auctionInfoItem != null && auctionInfoItem.userAuction != null && !auctionInfoItem.userAuction.termsAccepted && TextUtils.equals(action, "auction_bid")) {
                AuctionListMainFragment auctionListMainFragment = (AuctionListMainFragment) getParentFragment();
                // In the callback, a positive auctionId marks that auction's terms accepted. A
                // completed auction then opens the my-bids page, and any other auction opens the
                // detail page only when the returned action is "auction_bid_detail".
                auctionListMainFragment.setOnAgreeClickListener((action1, auctionId) -> {
                    if (auctionId > 0) {
                        updateCustomAuctionList(auctionId);
                    }
                    if (TextUtils.equals(auctionInfoItem.status, "completed")) {
                        launchMyBidsPage(auctionInfoItem, getContext(), true);
                    } else if (TextUtils.equals(action1, "auction_bid_detail")) {
                        launchAuctionDetailPage(auctionInfoItem, getContext());
                    }
                });
                auctionListMainFragment.createAuctionAcceptTermDialog(auctionInfoItem.disclaimerText, action, auctionInfoItem.id, true);
            } else {
                if (auctionInfoItem != null) {
                    // "auction_bid" opens the my-bids page; any other action opens the detail
                    // page.
                    if (TextUtils.equals("auction_bid", action)) {
                        launchMyBidsPage(auctionInfoItem, getContext(), true);
                    } else {
                        launchAuctionDetailPage(auctionInfoItem, getContext());
                    }
                }
            }
        }
    }

    /**
     * Marks the first auction with this id as accepted and refreshes the adapter, so later bid
     * taps on it skip the dialog; an id not in the list changes nothing.
     */
    private void updateCustomAuctionList(int auctionId) {
        for (CustomAuctionView ca : customAuctionViewList) {
            AuctionInfoItem auctionInfoItem = ca.getAuctionInfoItem();
            if (auctionInfoItem.id == auctionId) {
                auctionInfoItem.userAuction.termsAccepted = true;
                if (mAdapter != null) {
                    mAdapter.UpdateList(customAuctionViewList);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result under the parent's reset request code with "result" set to
        // "reset_recycler_view" scrolls the list back to the top; other results are ignored.
        if (requestCode == AuctionListMainFragment.RESET_RECYCLER_VIEW_POSITION && data != null) {
            String result = data.getStringExtra("result");
            if (TextUtils.equals(result, "reset_recycler_view")) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
}
