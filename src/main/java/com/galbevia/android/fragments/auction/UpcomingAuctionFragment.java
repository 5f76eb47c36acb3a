/*
 * Shows the upcoming auctions and opens an auction's detail page when a row reports the
 * "auction_bid_detail" action. Its data sits in a static list shared by all instances. UpdateList
 * replaces that list on the UI thread and passes it to the adapter, and onCreateView builds the
 * adapter over it.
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

public class   UpcomingAuctionFragment extends VdbBaseFragment implements AuctionListResultAdapter.OnItemClickListener {
    RecyclerView mRecyclerView;
    /**
     * Static, so it outlives the view; initResultView builds the adapter over whatever it holds at
     * that time.
     */
    public static List<CustomAuctionView> customAuctionViewList = new ArrayList<>();
    private AuctionListResultAdapter mAdapter;
    private AppCompatTextView mNoDataAvailable;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Must be set before onCreateView, since initResultView passes it to the new adapter.
     */
    CountdownTimerController.TimerFinishListener timerFinishListener;

    public void setTimerFinishListener(CountdownTimerController.TimerFinishListener timerFinishListener) {
        this.timerFinishListener = timerFinishListener;
    }

    public static UpcomingAuctionFragment newInstance(CountdownTimerController.TimerFinishListener timerFinishListener) {
        UpcomingAuctionFragment fragment = new UpcomingAuctionFragment();
        fragment.setTimerFinishListener(timerFinishListener);
        return fragment;
    }


    public void UpdateList(List<CustomAuctionView> list) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded())
            return;
        // Before the view exists nothing is stored, because the static field is only assigned
        // inside the posted task.
        if (mRecyclerView == null) {
            return;
        }
        // Posted to the RecyclerView's message queue, so the swap runs on the UI thread after
        // messages already queued. The existing child views are removed first, and then the list
        // is replaced.
        mRecyclerView.post(() -> {
            mRecyclerView.removeAllViewsInLayout();
            customAuctionViewList = list;
            if (mAdapter != null) {
                mAdapter.UpdateList(list);
                // An empty list shows the no-upcoming-auctions text; otherwise the text is hidden
                // and the list returns to the top.
                if (customAuctionViewList.size() == 0){
                    mNoDataAvailable.setText(getText(R.string.auction_upcoming_no_found));
                    mNoDataAvailable.setVisibility(View.VISIBLE);
                }
                else{
                    mNoDataAvailable.setVisibility(View.GONE);
                    mRecyclerView.scrollToPosition(0);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_auction, container, false);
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
                mColors, this, "upcoming", timerFinishListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClicked(int position, String action) {
        // A tap on an empty list, or any action other than "auction_bid_detail", does nothing.
        if (customAuctionViewList != null && customAuctionViewList.size() > 0) {
            AuctionInfoItem auctionInfoItem = customAuctionViewList.get(position).getAuctionInfoItem();
            if (auctionInfoItem != null) {
                if (TextUtils.equals("auction_bid_detail", action)) {
                    launchAuctionDetailPage(auctionInfoItem, getContext());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result under the parent's reset request code with "result" set to
        // "reset_recycler_view" scrolls back to the top; anything else is ignored.
        if (requestCode == AuctionListMainFragment.RESET_RECYCLER_VIEW_POSITION && data != null) {
            String result = data.getStringExtra("result");
            if (TextUtils.equals(result, "reset_recycler_view")) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }
}
