/*
 * Lists the ongoing auctions, which the parent pushes in through UpdateList, and turns row clicks
 * into navigation. A bid on an auction whose terms are not accepted first opens the terms dialog
 * on the parent AuctionListMainFragment. The agreement callback marks the auction as accepted in
 * the local list and then continues to the same page a normal click would open. Completed auctions
 * open the user's bids page, a bid action opens the auction's item list in MainActivity, and other
 * actions open the detail page. Coming back from MainActivity with a reset result scrolls the list
 * to the top.
 */
package com.galbevia.android.fragments.auction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionInfoItem;
import com.sylelia.android.data.CustomAuctionView;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.AuctionListResultAdapter;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.fragments.AuctionListMainFragment;
import com.galbevia.android.fragments.VdbBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CurrentAuctionsFragment extends VdbBaseFragment implements AuctionListResultAdapter.OnItemClickListener {


    private AuctionListResultAdapter mAdapter;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private AppCompatTextView mNoDataAvailable;
    /**
     * Replaced as a whole by UpdateList and handed to the adapter when the view is built.
     */
    public List<CustomAuctionView> customAuctionViewList = new ArrayList<>();

    public void setTimerFinishListener(CountdownTimerController.TimerFinishListener timerFinishListener) {
        this.timerFinishListener = timerFinishListener;
    }

    /**
     * Given to the adapter only in initResultView, so it has to be set before the view is created,
     * as newInstance does.
     */
    CountdownTimerController.TimerFinishListener timerFinishListener;

    public CurrentAuctionsFragment() {

    }

    public static CurrentAuctionsFragment newInstance(CountdownTimerController.TimerFinishListener timerFinishListener) {
        CurrentAuctionsFragment currentAuctionsFragment = new CurrentAuctionsFragment();
        currentAuctionsFragment.setTimerFinishListener(timerFinishListener);
        return currentAuctionsFragment;
    }

    /**
     * Ignored while not attached. An empty list shows the no-data text; otherwise the list scrolls
     * back to the top. Before the view exists, the list is only stored, and onCreateView then
     * builds the adapter on it.
     */
    public void UpdateList(List<CustomAuctionView> customAuctionViewList) {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        this.customAuctionViewList = customAuctionViewList;
        if (mAdapter != null) {
            mAdapter.UpdateList(customAuctionViewList);
            if (this.customAuctionViewList.size() == 0) {
                mNoDataAvailable.setText(getText(R.string.auction_current_no_found));
                mNoDataAvailable.setVisibility(View.VISIBLE);
            } else {
                mNoDataAvailable.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_current_auction, container, false);
        // The adapter is built on the stored list; later rows arrive through UpdateList.
        if (customAuctionViewList == null) {
            customAuctionViewList = new ArrayList<>();
        }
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
        // "ongoing" is the list mode given to the adapter, together with the timer listener for
        // its countdowns.
        mAdapter = new AuctionListResultAdapter(customAuctionViewList, searchPreferences, mColors, this, "ongoing", timerFinishListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClicked(int position, String action) {
        // position indexes straight into customAuctionViewList, so it assumes the adapter shows
        // the same list.
        if (customAuctionViewList != null && customAuctionViewList.size() > 0) {
            AuctionInfoItem auctionInfoItem = customAuctionViewList.get(position).getAuctionInfoItem();
            // The dialog is shown only for a bid action on an auction whose terms are unaccepted;
            // a detail action skips it. The parent must be an AuctionListMainFragment.
            if (auctionInfoItem != null && auctionInfoItem.userAuction != null && !auctionInfoItem.userAuction.termsAccepted
                    && (TextUtils.equals(action, "auction_bid"))) {
                AuctionListMainFragment auctionListMainFragment = (AuctionListMainFragment) getParentFragment();
                auctionListMainFragment.setOnAgreeClickListener((action1, auctionId1) -> {
                    // Marking the auction as accepted locally makes the next click on it skip the
                    // dialog.
                    if (auctionId1 > 0) {
                        updateCustomAuctionList(auctionId1);
                    }

                    if (TextUtils.equals(auctionInfoItem.status, "completed")) {
                        launchMyBidsPage(auctionInfoItem, getContext(), false);
                    } else {
                        // Action strings other than these two do nothing after agreement.
                        switch (action1) {
                            case "auction_bid":
                                launchAuctionResult(auctionInfoItem);
                                break;
                            case "auction_bid_detail":
                                launchAuctionDetailPage(auctionInfoItem, getContext());
                                break;
                        }
                    }
                });
                auctionListMainFragment.createAuctionAcceptTermDialog(auctionInfoItem.disclaimerText, action, auctionInfoItem.id, true);
            } else {
                // Completed auctions go to the bids page whatever the action; otherwise only
                // "auction_bid" opens the result list, and every other action opens the detail
                // page.
                if (auctionInfoItem != null) {
                    if (TextUtils.equals(auctionInfoItem.status, "completed")) {
                        launchMyBidsPage(auctionInfoItem, getContext(), false);
                    } else {
                        if (TextUtils.equals("auction_bid", action)) {
                            launchAuctionResult(auctionInfoItem);
                        } else {
                            launchAuctionDetailPage(auctionInfoItem, getContext());
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the first auction with this id as accepted and refreshes the adapter; if no id
     * matches, nothing changes.
     */
    private void updateCustomAuctionList(int auctionId) {
        for (CustomAuctionView customAuctionView : customAuctionViewList) {
            AuctionInfoItem auctionInfoItem = customAuctionView.getAuctionInfoItem();
            if (auctionInfoItem.id == auctionId) {
                customAuctionView.getAuctionInfoItem().userAuction.termsAccepted = true;
                if (mAdapter != null) {
                    mAdapter.UpdateList(customAuctionViewList);
                }
                break;
            }
        }
    }

    private void launchAuctionResult(AuctionInfoItem auctionInfoItem) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("auction_id", auctionInfoItem.id);
        intent.putExtra("socket_room_name", auctionInfoItem.room_name);
        intent.putExtra("skip_default_menu_selection", true);
        // Uses the reset request code so that onActivityResult can recognise the return from this
        // screen.
        startActivityForResult(intent, AuctionListMainFragment.RESET_RECYCLER_VIEW_POSITION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only the returned "result" extra decides whether the list
        // scrolls back to the top.
        if (requestCode == AuctionListMainFragment.RESET_RECYCLER_VIEW_POSITION && data != null) {
            if (TextUtils.equals(data.getStringExtra("result"), "reset_recycler_view")) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
}
