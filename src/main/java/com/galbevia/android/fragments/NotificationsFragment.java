package com.galbevia.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.NotificationsCount;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockItemResponse;
import com.sylelia.android.data.StockRequest;
import com.galbevia.android.DiamondRequestActivity;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.NotificationsAdapter;
import com.galbevia.android.controllers.InfiniteScrollListener;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.PriceModeChangeEvent;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists stock item requests page by page, newest first, and shows the unread count as a badge in
 * the options menu.
 */
public class NotificationsFragment extends VdbBaseFragment implements NotificationsAdapter.OnItemClicked {

    private static final String HAS_LOAD_NOTIFICATIONS = "HAS_LOAD_NOTIFICATIONS";
    private final static String NOTIFICATIONS_REQUEST_TYPE_JEWELRY = "Jewelry";
    private final static String NOTIFICATIONS_REQUEST_TYPE_GEMSTONE = "Gemstone";
    private final static String NOTIFICATIONS_REQUEST_TYPE_DIAMOND = "Diamond";

    public final static String NOTIFICATIONS_REQUEST_TYPE_LABGROWN_DIAMOND = "lab_grown_diamond";


    private int mUnreadNotificationsCount = 0;
    private View mProgress;
    private int mCurrentPage;
    private RecyclerView.Adapter mAdapter;
    private List<StockRequest.StockItem> mItems;
    private InfiniteScrollListener mScrollListener;
    private UnreadUpdateReceiver mUnreadReceiver;
    private VdbTextWidget emptyNotificationsDescription;
    private VdbTextWidget emptyNotificationsTitle;
    private boolean mHasLoadNotifications;
    private HashMap<String, Object> queryMap = new HashMap<>();
    public static final int REQUEST_CODE = 200;
    /**
     * Either broadcast action restarts the list from page 1 and refreshes the counter. The
     * immediate notify shows the cleared list until the new page arrives.
     */
    private class UnreadUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            reloadList();
            mAdapter.notifyDataSetChanged();
        }
    }

    public static NotificationsFragment newInstance() {
        Bundle args = new Bundle();
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getLocalizedString("notifications"));
        setHasOptionsMenu(true);
        emptyNotificationsTitle = view.findViewById(R.id.empty_notifications_title);
        emptyNotificationsDescription = view.findViewById(R.id.empty_notifications_description);
        emptyNotificationsTitle.setText(getLocalizedString("notification_empty_data_title"));
        emptyNotificationsDescription.setText(getLocalizedString("notification_empty_data_description"));
        mProgress = view.findViewById(R.id.progress_bar);
        mCurrentPage = 1;
        RecyclerView recyclerList = view.findViewById(R.id.notifications_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerList.setLayoutManager(layoutManager);
        if (savedInstanceState != null) {
            mHasLoadNotifications = savedInstanceState.getBoolean(HAS_LOAD_NOTIFICATIONS);
        }
        // Items survive only when a previous view had loaded some and this instance still holds
        // the list. Otherwise the adapter starts from an empty list.
        if (!mHasLoadNotifications || mItems == null) {
            mItems = new ArrayList<>();
        }
        // The adapter shares mItems by reference, so every change to mItems must be followed by a
        // notify call.
        recyclerList.setAdapter(mAdapter = new NotificationsAdapter(mItems, this, mColors));
        mScrollListener = new InfiniteScrollListener(layoutManager);

        // Each scroll-to-end asks for the next page, which is appended to mItems.
        mScrollListener.setListener(() -> {
            mCurrentPage++;
            requestNotifications();
        });
        recyclerList.addOnScrollListener(mScrollListener);
        // Listen for notification received for unread counter
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galbevia.android.NEW_MESSAGE_ACTION");
        filter.addAction("com.galbevia.android.NEW_NOTIFICATION");
        mUnreadReceiver = new UnreadUpdateReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUnreadReceiver, filter);

        updateUnreadCounter();
        requestNotifications();

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // True only when at least one item was loaded, so an empty list is never treated as
        // loaded.
        outState.putBoolean(HAS_LOAD_NOTIFICATIONS, mItems != null && mItems.size() > 0);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // The screen id is set only while this screen is in the foreground and is reset to "0" in
        // onPause.
        IlluminexApplication.sCurrentOpenMessageScreenId = "RECEIVE_ALL_NOTIFICATIONS";
        try {
            ((MainActivity)requireActivity()).hideToolbarIcons();
        } catch (NullPointerException  e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        IlluminexApplication.sCurrentOpenMessageScreenId = "0";
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // An IllegalArgumentException from unregistering is ignored so that onDestroy always
        // reaches super.
        try {
            if (mUnreadReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUnreadReceiver);
            }
        } catch (IllegalArgumentException ignored) {

        }
        super.onDestroy();
    }

    private void updateUnreadCounter() {
        final FragmentActivity activity = getActivity();
        // Precedence is jewelry, then gemstone, then lab-grown, with diamond as the fallback.
        // requestNotifications repeats the same order and must stay in step with it.
        String type = isProductTypeJewelry?NOTIFICATIONS_REQUEST_TYPE_JEWELRY :isProductTypeGemStone?NOTIFICATIONS_REQUEST_TYPE_GEMSTONE:isProductTypeLabGrown? NOTIFICATIONS_REQUEST_TYPE_LABGROWN_DIAMOND:NOTIFICATIONS_REQUEST_TYPE_DIAMOND;
        HashMap<String, Object> urlParams = new HashMap<>();
        urlParams.put("stock_item_request[stock_item_type]", type);
        if (SignedUser.showUnifiedStockItemRequests()) {
            urlParams.put("unified", true);
        }
        Api.getService().getNotificationsCount(urlParams).enqueue(new VDBCallback<NotificationsCount>(getActivity()) {
            @Override
            public void onResponse(@NonNull Call<NotificationsCount> call, @NonNull Response<NotificationsCount> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    mUnreadNotificationsCount = Objects.requireNonNull(response.body()).data.count;
                    // The activity is captured when the request starts. The menu is redrawn only
                    // if that activity is still alive, and onPrepareOptionsMenu then reads the new
                    // count.
                    if (activity != null && !activity.isFinishing()) {
                        activity.invalidateOptionsMenu();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotificationsCount> call, @NonNull Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification, menu);
        Drawable unwrappedDrawable  = menu.findItem(R.id.notification_icon).getIcon();
        // mutate() gives this menu its own drawable, so the tint does not spread to other users of
        // the same icon resource.
        Drawable wrappedDrawable = unwrappedDrawable.mutate() ;
        wrappedDrawable.setColorFilter(
                mColors.main_bg_icon_color
                , PorterDuff.Mode.SRC_ATOP);
        menu.findItem(R.id.notification_icon).setIcon(wrappedDrawable) ;

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Returns without calling super when detached or finishing. The badge view is then left
        // untouched.
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Counts above 99 are capped. For example, 150 shows "+99" and 42 shows "42".
        String notificationText = mUnreadNotificationsCount > 99 ? "+99" : String.valueOf(mUnreadNotificationsCount);

        MenuItem unreadCounterItem = menu.findItem(R.id.unread_counter);
        if (mUnreadNotificationsCount > 0) {
            TextView notificationTextView  = unreadCounterItem.getActionView().findViewById(R.id.notification_badge);
            notificationTextView.setText(notificationText);
            notificationTextView.setTextSize(10);
            // Show unread notifications info
            unreadCounterItem.setVisible(true);
        } else {
            // Hide unread notifications info
            unreadCounterItem.setVisible(false);
        }
        TextView notificationBadge  = unreadCounterItem.getActionView().findViewById(R.id.notification_badge);

        CustomSettings.setNotificationBadge(notificationBadge);
        super.onPrepareOptionsMenu(menu);
    }

    private void requestNotifications() {
        // queryMap is a shared field and is rebuilt from scratch on every page request.
        queryMap.clear();
        mProgress.setVisibility(View.VISIBLE);
        String type = isProductTypeJewelry?NOTIFICATIONS_REQUEST_TYPE_JEWELRY :isProductTypeGemStone?NOTIFICATIONS_REQUEST_TYPE_GEMSTONE:isProductTypeLabGrown? NOTIFICATIONS_REQUEST_TYPE_LABGROWN_DIAMOND:NOTIFICATIONS_REQUEST_TYPE_DIAMOND;
        queryMap.put("stock_item_request[stock_item_type]", type);
        if (SignedUser.showUnifiedStockItemRequests()) {
            queryMap.put("unified", true);
        }
        queryMap.put("price_mode", mPriceMode);
        // Page size 100 is also the threshold checked in onResponse below. Change both together.
        queryMap.put("stock_item_request[per_page]", 100);
        queryMap.put("stock_item_request[page]", mCurrentPage);
        Api.getService().getStockItems(queryMap).enqueue(new VDBCallback<StockRequest>(getActivity()) {
            @Override
            public void onResponse(@NonNull Call<StockRequest> call, @NonNull Response<StockRequest> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    StockRequest res = response.body();
                    if (res != null) {
                        mItems.addAll(res.data.stock_item_requests);
                        sortItems(mItems);
                        mAdapter.notifyDataSetChanged();
                        // Only a full page calls reset(). A page shorter than 100 is taken as the
                        // last one.
                        if (res.data.stock_item_requests.size() >= 100) {
                            mScrollListener.reset();
                        }
                    }
                    // The empty-state text is updated on success and on failure, but not on an
                    // unsuccessful HTTP response.
                    checkEmptyData();
                }
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<StockRequest> call, @NonNull Throwable t) {
                checkEmptyData();
                mProgress.setVisibility(View.GONE);
                super.onFailure(call, t);
            }
        });
    }

    private void checkEmptyData() {
        if (mItems.isEmpty() ) {
            emptyNotificationsTitle.setVisibility(View.VISIBLE);
            emptyNotificationsDescription.setVisibility(View.VISIBLE);
        } else {
            emptyNotificationsTitle.setVisibility(View.GONE);
            emptyNotificationsDescription.setVisibility(View.GONE);
        }
    }

    private void sortItems(List<StockRequest.StockItem> items) {
        // Re-sorts the whole list after every appended page, newest updated_at first.
        Collections.sort(items, (i1, i2) -> {
            // Single-letter fields accept unpadded values, and k is the 1–24 hour.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-d'T'k:m:s.SSS", Locale.ENGLISH);
            Date i1Date = new Date();
            Date i2Date = new Date();
            try {
                i1Date = dateFormat.parse(i1.updated_at);
                i2Date = dateFormat.parse(i2.updated_at);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An updated_at that fails to parse keeps the current time, so it sorts near the top.
            return Objects.requireNonNull(i2Date).compareTo(i1Date);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE comes from goToRequestScreen. Only RESULT_OK reloads; any other result just
        // redraws.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            reloadList();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void reloadList() {
        mCurrentPage = 1;
        mItems.clear();
        updateUnreadCounter();
        requestNotifications();
    }

    @Override
    @Subscribe
    public void onEvent(PriceModeChangeEvent event) {
        // price_mode is part of every page query, so a change restarts from page 1.
        if (event != null) {
            mPriceMode = event.getPriceMode();
            reloadList();
        }
    }

    @Override
    public void itemClicked(int position) {
        // The position indexes mItems directly, because the adapter shares that list.
        StockRequest.StockItem notification = mItems.get(position);
        getItem(notification.id,notification.view_type);
    }
    private void getItem(int itemId,String viewType) {

        mProgress.setVisibility(View.VISIBLE);
        Api.getService().getStockItem(itemId,false,viewType,mPriceMode).enqueue(new VDBCallback<StockItemResponse>(getActivity()) {
            @Override
            public void onResponse(@NonNull Call<StockItemResponse> call, @NonNull Response<StockItemResponse> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    goToRequestScreen(Objects.requireNonNull(response.body()).getData().getStockItemRequest());
                }
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<StockItemResponse> call, @NonNull Throwable t) {
                mProgress.setVisibility(View.GONE);
                super.onFailure(call, t);
            }
        });
    }
    private void goToRequestScreen(StockRequest.StockItem sItem) {
        // The response can arrive after the fragment has been detached. In that case nothing is
        // shown.
        if (isAdded() && getActivity() != null) {
            // A request with no item shows a toast and opens nothing.
            if (sItem.getItem()==null) {
                Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Check whether the item is shown from the buyer view or the seller view
            if (sItem.getViewType().equals("buyer_view")) {
                // User is the buyer so we will display the seller information
                sItem.getItem().setNewLocation(sItem.getSellerLocation());
            } else {
                sItem.getItem().setNewLocation(sItem.getBuyerLocation());
            }
            // The result returns to onActivityResult with REQUEST_CODE.
            Intent intent = DiamondRequestActivity.createIntent(getActivity(), sItem, sItem.getStockItemType(), mPriceMode);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
