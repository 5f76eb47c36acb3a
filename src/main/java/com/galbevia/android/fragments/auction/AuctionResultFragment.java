/*
 * Shows the items of one auction in a two-column grid and keeps their prices live from socket
 * messages. Items are fetched whenever the fragment resumes as page 0 of its parent's pager, or
 * when the auction tab is selected; the filter selection is read from the parent's filter fragment
 * and turned into query parameters. A successful response refills the shared item list in place,
 * starts the parent's countdown, may show the terms dialog, and reconnects the socket so the room
 * is joined again. Later "message" events find the matching item by id and either animate its
 * price on screen or rebind its row.
 */
package com.galbevia.android.fragments.auction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.AuctionFilter;
import com.sylelia.android.data.AuctionInfoItem;
import com.sylelia.android.data.AuctionItem;
import com.sylelia.android.data.AuctionItemResult;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.R;
import com.galbevia.android.adapters.AuctionResultAdapter;
import com.galbevia.android.adapters.OnAuctionItemClickedListener;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.fragments.AuctionResultParentFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.ProxyRetrofitQueryMap;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AuctionResultFragment extends AuctionBaseFragment implements OnAuctionItemClickedListener {

    /**
     * Filter key whose values keep their case and spaces when sent; values under all other keys
     * are lowercased with spaces replaced by underscores.
     */
    public static final String CATEGORY = "category";
    public static final String SORT = "sort";
    public RecyclerView mRecyclerView;
    View mProgress;
    private AuctionResultParentFragment mParent;
    private int auctionID;
    private boolean forceMyBid;
    private int mDiamondsCounter;
    /**
     * Size of the latest fetch; shown in the parent's toolbar title.
     */
    private int mTotalAuctionItems;
    private GridLayoutManager mGridLayouManager;
    private RecyclerView.Adapter mAdapter;
    /**
     * The same list object is given to the adapter, so it is only cleared and refilled in place,
     * never replaced.
     */
    private List<AuctionItem> mAuctionResult = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private InfiniteScrollListener mScrollListener;
    /**
     * Taken from the auction in each fetch response and passed to the parent's countdown timer.
     */
    private String auctionEndDate;
    private RecyclerView.ItemDecoration gridItemItemDecoration = new ViewUtils.AuctionGridItemItemDecoration(
            ViewUtils.parseDpValues(6), ViewUtils.parseDpValues(4)
    );

    public AuctionResultFragment() {
    }


    /**
     * The values are also put into the arguments bundle so onCreateView can restore them when the
     * system recreates the fragment through the no-argument constructor.
     */
    public AuctionResultFragment(int auctionID, boolean forceMyBid, String socketRoomName) {
        this.auctionID = auctionID;
        this.forceMyBid = forceMyBid;
        this.socketRoomName = socketRoomName;
        Bundle args = new Bundle();
        args.putInt("auction_id", auctionID);
        args.putBoolean("force_my_bids", forceMyBid);
        args.putString("socket_room_name", socketRoomName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            auctionID = getArguments().getInt("auction_id");
            forceMyBid = getArguments().getBoolean("force_my_bids");
            socketRoomName = getArguments().getString("socket_room_name");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_auction_result, container, false);

        bindViews(view);

        // The fragment must be hosted in an AuctionResultParentFragment; the fetch and the toolbar
        // updates all go through this parent.
        mParent = ((AuctionResultParentFragment) getParentFragment());
        mRecyclerView.setHasFixedSize(true);
        mGridLayouManager = new GridLayoutManager(getActivity(), 2);
        initResultView();
        return view;

    }

    private void bindViews(View view) {

        // grid for discover result list
        mRecyclerView = (RecyclerView) view.findViewById(R.id.result_recycler_view);

        // progress view displayed by default until results is displayed
        mProgress = view.findViewById(R.id.search_result_progress);
    }

    private void initResultView() {
        mLayoutManager = mGridLayouManager;
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter keeps a reference to mAuctionResult, so notifyDataSetChanged after changing
        // that list is enough to redraw.
        mAdapter = new AuctionResultAdapter(searchPreferences, mAuctionResult, getActivity(), this, mProductTypeString, mColors, mPriceMode, checkPublicUser(), auctionEndDate);
        mRecyclerView.addItemDecoration(gridItemItemDecoration);
        mRecyclerView.setAdapter(mAdapter);

        mScrollListener = new InfiniteScrollListener((GridLayoutManager) mLayoutManager);
        mScrollListener.setListener(() -> {
        });
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onAuctionItemClicked(AuctionItem item, int position) {
        // A null item is ignored instead of opening the detail page.
        if (item != null) {
            ViewUtils.intentForAuctionDetail(getContext(), item.item_id, mProductTypeString, mPriceMode, auctionID);
        }
    }

    public void fetchAuctionItems() {
        // Uses the parent's current filter selection, so it needs mParent, which is set in
        // onCreateView.
        fetchAuctionItems(mParent.mFiltersFragment.selectedFiltersMap, mParent.mFiltersFragment.getFilters());
    }

    public void fetchAuctionItems(HashMap<String, ArrayList<String>> filtersMap, ArrayList<AuctionFilter> auctionFilters) {
        // Clearing before the request removes the old rows while the new ones load.
        mAuctionResult.clear();
        mAdapter.notifyDataSetChanged();
        if (this.isVisible()) {
            mParent.setToolbarTitle(0);
        }
        showProgress();

        // Each value is trimmed, cleaned of the currency symbol, and normalised before it goes
        // into the query. For example, with "$" as the symbol and key "price", " $1,000 - $5,000 "
        // becomes "1000 - 5000", then "1000_-_5000"; under key "category", "Round Brilliant" stays
        // "Round Brilliant".
        ProxyRetrofitQueryMap params = new ProxyRetrofitQueryMap(new HashMap<>());
        if (filtersMap != null) {
            for (Map.Entry<String, ArrayList<String>> entry : filtersMap.entrySet()) {
                ArrayList<String> filterValues = entry.getValue();
                ArrayList<String> values = new ArrayList<>();

                for (String filtervalue : filterValues) {
                    // A null value is still sent, as an empty string.
                    String sanitizeFilterValue = "";
                    if (filtervalue != null) {
                        sanitizeFilterValue = filtervalue.trim();
                        if (sanitizeFilterValue.contains(SignedUser.getAuctionCurrencySymbol())) {
                            sanitizeFilterValue = sanitizeFilterValue.replace(SignedUser.getAuctionCurrencySymbol(), "");
                            // Commas are removed only from values that contained the currency
                            // symbol; "1,000" without a symbol keeps its comma.
                            sanitizeFilterValue = sanitizeFilterValue.replace(",", "");
                        }
                        if (!TextUtils.equals(entry.getKey(), CATEGORY))
                            sanitizeFilterValue = sanitizeFilterValue.replace(" ", "_");
                    }

                    if (TextUtils.equals(entry.getKey(), CATEGORY)) {
                        values.add(sanitizeFilterValue);
                    } else {
                        values.add(sanitizeFilterValue.toLowerCase());
                    }
                }


                // A key is sent only if a filter's lowercased name equals it. Radio filters use
                // "filter[key]" and all other types use the array form "filter[key][]".
                for (AuctionFilter auctionFilter : auctionFilters) {
                    if (auctionFilter.getName().toLowerCase().equals(entry.getKey())) {
                        if ((auctionFilter.getType()).equals("radio")) {
                            params.put("filter[" + entry.getKey() + "]", values);
                        } else {
                            params.put("filter[" + entry.getKey() + "][]", values);
                        }
                    }
                }

            }
        }

        // The request runs asynchronously, and the callback below fills the list when the response
        // arrives.
        Call<AuctionItemResult> call = Api.getService().getAuctionItems(auctionID, params);
        call.enqueue(new VDBCallback<AuctionItemResult>(getActivity()) {

            @Override
            public void onResponse(Call<AuctionItemResult> call, Response<AuctionItemResult> response) {
                super.onResponse(call, response);

                hideProgress();
                // On an HTTP error the list stays empty, as cleared above.
                if (!response.isSuccessful()) {
                    showResultError();
                    return;
                }

                List<AuctionItem> auctionItems = new ArrayList<>();
                // A null anywhere along the response path lands in the catch. This includes a
                // missing auction object after the items were already read, which then empties the
                // list.
                try {
                    AuctionItemResult.AuctionItemResponse auctionItemResponse = response.body().auctionItemResponse;
                    if (auctionItemResponse != null) {
                        AuctionItemResult.AuctionItemResponse.ResponseBody responseBody = auctionItemResponse.responseBody;
                        if (responseBody != null) {
                            auctionItems = responseBody.response != null ? responseBody.response : new ArrayList<>();
                            AuctionInfoItem auction = responseBody.auction;
                            auctionEndDate = auction.end_time;

                            if (auction.userAuction != null && !auction.userAuction.termsAccepted) {
                                // An empty listener is still set because the dialog dismisses
                                // itself only when a listener exists.
                                setOnAgreeClickListener((action, auctionId) -> {
                                });
                                createAuctionAcceptTermDialog(auction.disclaimerText, "", auctionID, false);
                            }
                            mParent.setCountDownTimer(auctionEndDate);
                        }
                    }
                } catch (NullPointerException e) {
                    auctionItems = new ArrayList<>();
                }

                mTotalAuctionItems = auctionItems.size();
                if (mTotalAuctionItems > 0) {
                    mAuctionResult.clear();
                    mAuctionResult.addAll(auctionItems);
                    // The list has been replaced, so the infinite-scroll state is reset for it.
                    mScrollListener.reset();
                    mDiamondsCounter += auctionItems.size();
                    mAdapter.notifyDataSetChanged();

                    // Reconnecting makes the socket's connect handler emit the room name again for
                    // this auction.
                    mSocket.disconnect();
                    mSocket.connect();

                } else {
                    // Nothing more is done if the activity went away while the request was
                    // running.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    hideProgress();
                    showResultError();
                }
                // The item count goes into the toolbar only while this page is visible and the
                // parent's auction switch is not activated.
                if (isVisible() && !mParent.mAuctionSwitch.mIsActivated) {
                    mParent.setToolbarTitle(mTotalAuctionItems);
                }
            }

            @Override
            public void onFailure(Call<AuctionItemResult> call, Throwable t) {
                super.onFailure(call, t);
                // On failure only the spinner is hidden; the list stays empty.
                hideProgress();
            }
        });
    }

    private void showProgress() {
        if (null != mProgress) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (null != mProgress) {
            mProgress.setVisibility(View.GONE);
        }
    }

    private void showResultError() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
    }

    @Override
    public void onAuctionFragmentSelected() {
        super.onAuctionFragmentSelected();
        fetchAuctionItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only when this fragment is page 0 of the parent's pager.
        if (mParent != null && mParent.getViewPagerPosition() == 0) {
            fetchAuctionItems();
        }
    }

    @Override
    void onAuctionEvent(String type, Object... args) {
        // The payload must be a JSONObject with all seven fields present. A missing field or a
        // different payload type is caught below and the message is dropped, even though only
        // current_bid is used.
        if (TextUtils.equals(type, "message") && args.length > 0) {
            try {
                JSONObject message = (JSONObject) args[0];
                String auction_id = message.getString("auction_id");
                String auction_item_id = message.getString("auction_item_id");
                String current_bid = message.getString("current_bid");
                String total_bids = message.getString("total_bids");
                String current_bid_last_updated = message.getString("current_bid_last_updated");
                String current_highest_bidder = message.getString("current_highest_bidder");
                String previous_highest_bidder = message.getString("previous_highest_bidder");

                // The ids are compared as strings, so auctionID 42 matches only "42".
                if (!TextUtils.equals(auction_id, String.valueOf(auctionID))) {
                    return;
                }
                AuctionItem auctionItem = null;
                int itemPosition = -1;
                for (int i = 0; i < mAuctionResult.size(); i++) {
                    AuctionItem candidate = mAuctionResult.get(i);
                    if (auction_item_id.equals(String.valueOf(candidate.item_id))) {
                        auctionItem = candidate;
                        itemPosition = i;
                        break;
                    }
                }

                if (auctionItem == null) {
                    return;
                }

                // The model is updated first so that any later bind of this row shows the new bid.
                auctionItem.current_bid = current_bid;
                if (itemPosition > -1) {
                    // A row on screen animates its price directly; a row off screen is only marked
                    // changed and picks up the new bid when it is bound.
                    AuctionResultAdapter.ViewHolder viewHolder = (AuctionResultAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(itemPosition);
                    if (viewHolder != null) {
                        try {
                            // A bid that parses to zero shows the starting bid instead; if parsing
                            // throws, the raw current_bid string is animated.
                            if (FloatUtils.getLongValue(auctionItem.current_bid) == 0)
                                viewHolder.animatePrice(auctionItem.starting_bid);
                            else
                                viewHolder.animatePrice(auctionItem.current_bid);
                        } catch (Exception e) {
                            viewHolder.animatePrice(auctionItem.current_bid);
                        }
                    } else {
                        mAdapter.notifyItemChanged(itemPosition);
                    }
                }
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }
}
