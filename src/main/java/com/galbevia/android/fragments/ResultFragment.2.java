package com.galbevia.android.fragments;
import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.VdbShowcaseDrawer;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sylelia.android.data.ClassUtils;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.CartActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.listeners.OnItemSelectedListener;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.utils.AssociativeGroupLogoUtils;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.FacebookAnalyticsUtil;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.TimerTooltipUtils;
import com.galbevia.android.utils.ViewUtils;
import java.lang.reflect.Type;

public class ResultFragment extends VdbBaseFragment
implements FilterListFragment.FiltersCountListener,
       FilterListFragment.FilterCountUpdateListener,
       OnResultItemClickListener,
       View.OnClickListener,
       OnItemSelectedListener,
       NoResultItemWidget.onLinkClickListener {

    MenuInflater optionMenuInflater = null;
    Menu optionMenu = null;
    private int mFavoriteCount;
    RecyclerView mRecyclerView;
    View mProgress;
    TextView mItemSortMessageTextView;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mListLayoutManager;
    private MenuItem mFavorite;
    private MenuItem mBulkRequest, cartMenuItem;
    private AppCompatTextView mBulkRequestBadge, mShoppingCartBadge;
    private AppCompatTextView mBadge;
    private int mCurrentPage;
    VdbButtonWidget mFilter;
    View mMainModifyMenu;
    ImageView gridRefineButton;
    ImageView listRefineButton;
    View mToggleButtonContainer;
    LinearLayout mLinearInfoSection;
    VdbCustomInfoLayout mInfoSection;
    VdbButtonWidget mSaveSearchButton;
    private boolean enterSecondFlow;
    private ViewGroup mDecorView;
    private FacebookAnalyticsUtil facebookAnalyticsUtil;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    VdbTextWidget filterDoneButton;
    View filterContainer;
    private boolean isBothSearchTypeVisible;
    private boolean isBulkEnabled;
    private boolean isCartOptionVisible;
    private Drawable mAddToBulkButtonDrawable;
    private Drawable mItemAddedToBulkListDrawable;
    VdbButtonWidget itemSelectionButton;
    VdbTextWidget bulkActionBadge;
    VdbButtonWidget bulkActionButton;
    VdbButtonWidget newSearchActionButton;
    NoResultItemWidget mNoResult;
    private TextView mActivityToolBarTitle;
    private SearchParams mSearchParams;
    private ShowcaseView showcaseView;

    private void setLabels() {
        // The button label depends on enterSecondFlow: "modify_search" when true, "new_search"
        // otherwise.
        newSearchActionButton.setBtnText(getLocalizedString(enterSecondFlow ? "modify_search" : "new_search"));
        filterDoneButton.setText(getLocalizedString("done"));
        mItemSortMessageTextView.setText(getLocalizedString("items_with_pictures_try_sorting"));
        bulkActionButton.setBtnText(getLocalizedString("bulk_actions"));
    }

    private void setListeners() {
        newSearchActionButton.setOnClickListener(modifyButtonClickListener);
        bulkActionButton.setOnClickListener(bulkActionBtnClickListener);
    }

    private void bindViews(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.result_recycler_view);
        mProgress = rootView.findViewById(R.id.search_result_progress);
        mFilter = rootView.findViewById(R.id.filter_button);
        mMainModifyMenu = rootView.findViewById(R.id.menu_container);
        gridRefineButton = rootView.findViewById(R.id.grid_button);
        listRefineButton = rootView.findViewById(R.id.list_button);
        mToggleButtonContainer = rootView.findViewById(R.id.toggle_buttons);
        mItemSortMessageTextView = rootView.findViewById(R.id.item_sort_message_text_view);
        filterDoneButton = rootView.findViewById(R.id.filter_done_button);
        filterContainer = rootView.findViewById(R.id.filter_container);
        mSaveSearchButton = rootView.findViewById(R.id.save_search_button);
        mInfoSection = rootView.findViewById(R.id.info_section);
        mLinearInfoSection = rootView.findViewById(R.id.linear_info_section);
        itemSelectionButton = rootView.findViewById(R.id.selection_checkbox);
        bulkActionBadge = rootView.findViewById(R.id.bulk_action_badge);
        bulkActionButton = rootView.findViewById(R.id.bulk_action_button);
        newSearchActionButton = rootView.findViewById(R.id.new_search_action_button);
        mNoResult = rootView.findViewById(R.id.no_result);

        // The selection checkbox is visible only when the advanced list view is enabled.
        itemSelectionButton.setVisibility(SignedUser.showAdvancedListView() ? View.VISIBLE : View.GONE);
        itemSelectionButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The toolbar belongs to the host activity. Here its logo is hidden and the results title
        // is shown in its place.
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        mActivityToolBarTitle = toolbar.findViewById(R.id.toolbar_title);
        ImageView mToolbarLogo = toolbar.findViewById(R.id.toolbar_logo);

        mToolbarLogo.setVisibility(View.GONE);
        mActivityToolBarTitle.setVisibility(View.VISIBLE);
        mActivityToolBarTitle.setText(getLocalizedString("search_results"));

        View rootViewResultFragment = inflater.inflate(R.layout.result_layout, container, false);
        ViewGroup parent = rootViewResultFragment.findViewById(R.id.parent_relative);
        LayoutTransition transition = parent.getLayoutTransition();
        // This animates layout changes inside the parent only, not in its ancestors.
        transition.setAnimateParentHierarchy(false);
        ButterKnife.bind(this, rootViewResultFragment);
        // bindViews runs after ButterKnife and reassigns the same fields with findViewById.
        bindViews(rootViewResultFragment);
        setListeners();
        setLabels();

        mFavoriteCount = 0;
        mDecorView = (ViewGroup) requireActivity().getWindow().getDecorView().getRootView();
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "ResultFragment");

        mCurrentPage = 1;
        // Use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // The grid shows two columns.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mListLayoutManager = new LinearLayoutManager(getActivity());
        isBulkEnabled = SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode);
        isCartOptionVisible = checkCartVisibility();

        // mutate() gives each drawable its own state, so tinting it black does not recolour other
        // users of the same resource.
        mAddToBulkButtonDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_to_bulk_request).mutate(), Color.BLACK);
        mItemAddedToBulkListDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_added_to_bulk_request).mutate(), Color.BLACK);

        setupRefineButtons();
        initResultView();
        initBottomSheet();
        setCustomSettings();
        setToggleButtonVisibility();

        // Only jewelry starts loading the first page here.
        if (isProductTypeJewelry) {
            searchMore(mCurrentPage);
        }
        fireBaseAnalyticsUtil.setAction("search_action", "search");
        facebookAnalyticsUtil.logSearchEvent("search_action", "search", "0", "", true);

        // Consume the back key while the coach overlay is showing
        rootViewResultFragment.setOnKeyListener((v, keyCode, event) -> {
            boolean isShowing = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (showcaseView != null && showcaseView.isShowing()) {
                    isShowing = true;
                }
            }
            return isShowing;
        });

        // The root view must be focusable in touch mode and hold focus, or the key listener above
        // never receives the back key.
        rootViewResultFragment.setFocusableInTouchMode(true);
        rootViewResultFragment.requestFocus();

        mSaveSearchButton.setOnClickListener(v -> {
            // A public user is sent to login instead of the save dialog.
            if(checkPublicUser()) {
                launchLoginActivity();
            } else {
                showSaveSearchDialog();
            }
        });

        CustomSettings.setMainBackground(rootViewResultFragment, mColors.main_bg_color, mColors.main_bg_color_bottom);

        mAddToBulkButtonDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_to_bulk_request).mutate(), Color.BLACK);
        mItemAddedToBulkListDrawable =
                ViewUtils.getCartButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_added_to_bulk_request).mutate(), Color.BLACK);
        isBulkEnabled = SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode);
        return rootViewResultFragment;
    }

    private boolean checkCartVisibility() {
        // Jewelry asks the cart configuration. Other types show the cart when order cart or
        // shopping cart is enabled for the price mode.
        return TextUtils.equals(mProductTypeString, "jewelry")
                ? CartConfigurationUtils.cartIconConfigured(mPriceMode, mProductTypeString)
                : (SignedUser.isOrderCardEnabled(mPriceMode) || SignedUser.showShoppingCartFeature(mPriceMode));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpBottomSheetForShare(this, getLocalizedString("share_multiple_item_question"));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater bMenuInflater) {
        optionMenu = menu;
        optionMenuInflater = bMenuInflater;
        // The menu is cleared before inflating, so repeated calls do not duplicate items.
        menu.clear();
        bMenuInflater.inflate(R.menu.menu_refresh, menu);
        mFavorite = menu.findItem(R.id.action_favorite);
        mFavorite.setActionView(R.layout.collection_badge_icon_layout);
        mBulkRequest = menu.findItem(R.id.action_bulk_request);
        mBulkRequest.setVisible(SignedUser.showBulkRequestFeature(mProductTypeString, mPriceMode));
        mBulkRequest.setActionView(R.layout.bulk_request_badge_layout);
        cartMenuItem = menu.findItem(R.id.action_shopping_cart_request);
        // The cart item is shown when the shopping cart feature or the order cart toolbar icon is
        // enabled for the current price mode.
        cartMenuItem.setVisible(SignedUser.showShoppingCartFeature(mPriceMode) || SignedUser.showOrderCartIconInToolbar(mPriceMode));
        cartMenuItem.setActionView(R.layout.shopping_cart_request_badge_layout);

        if (mFavorite != null) {
            View actionView = mFavorite.getActionView();
            mBadge = actionView.findViewById(R.id.favorite_badge);
            VdbButtonWidget icon = actionView.findViewById(R.id.favorite_menu_icon);
            CustomSettings.setNotificationBadge(mBadge);

            // The icon and its action view get the same handler, so a tap on either opens
            // favourites.
            icon.setOnClickListener(view-> onFavoriteButtonClicked());
            mFavorite.getActionView().setOnClickListener(v -> onFavoriteButtonClicked());
        }

        if (mBulkRequest != null) {
            View actionView = mBulkRequest.getActionView();
            mBulkRequestBadge = actionView.findViewById(R.id.bulk_request_badge);
            VdbButtonWidget icon = actionView.findViewById(R.id.bulk_request_icon);
            CustomSettings.setNotificationBadge(mBulkRequestBadge);

            updateBulkRequestCount();

            icon.setOnClickListener(v -> {
                if(checkPublicUser()) {
                    launchLoginActivity();
                } else {
                    ((VdbBaseActivity) requireActivity()).handleBulkItemRedirections(mSearchParams);
                }
            });
            // Taps on the action view behave like taps on the icon: a public user is sent to
            // login, and any other user is sent to the bulk item flow.
            actionView.setOnClickListener(v -> {
                if(checkPublicUser()) {
                    launchLoginActivity();
                } else {
                    ((VdbBaseActivity) requireActivity()).handleBulkItemRedirections(mSearchParams);
                }
            });
        }

        if (cartMenuItem != null) {
            mShoppingCartBadge = cartMenuItem.getActionView().findViewById(R.id.shopping_cart_badge);
            VdbButtonWidget icon = cartMenuItem.getActionView().findViewById(R.id.shopping_cart_icon);

            CustomSettings.setNotificationBadge(mShoppingCartBadge);
            updateShoppingCartCount();

            // A public user goes to login. With the jewelry builder enabled, the builder's cart
            // flow runs. Otherwise CartActivity opens through the result launcher.
            icon.setOnClickListener(v -> {
                if (checkPublicUser()) {
                    launchLoginActivity();
                } else  if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()){
                    ((VdbBaseActivity) requireActivity()).cartFlowForJewelryBuilder();
                } else {
                    Intent intent = new Intent(requireContext(), CartActivity.class);
                    intentActivityResultLauncher.launch(intent);
                }
            });

            cartMenuItem.getActionView().setOnClickListener(v -> {
                if (checkPublicUser()) {
                    launchLoginActivity();
                } else if(CustomSettings.getCustomApp().isJewelryBuilderEnabled()){
                    ((VdbBaseActivity) requireActivity()).cartFlowForJewelryBuilder();
                } else {
                    Intent intent = new Intent(requireContext(), CartActivity.class);
                    intentActivityResultLauncher.launch(intent);
                }
            });
        }

        // When bulk or cart is visible, favourites gets 5 px of right padding only if neither of
        // their badges is showing.
        if ((mBulkRequest != null && mBulkRequest.isVisible()) || (cartMenuItem != null && cartMenuItem.isVisible())) {
            if (mFavorite != null) {
                if (mBulkRequestBadge.getVisibility() == View.VISIBLE || mShoppingCartBadge.getVisibility() == View.VISIBLE){
                    mFavorite.getActionView().setPadding(0, 0, 0, 0);
                } else {
                    mFavorite.getActionView().setPadding(0, 0, 5, 0);
                }
            }
        }
    }


    private void updateBulkRequestCount(){
        if (mBulkRequestBadge != null) {
            // All three badges read the same CartDataProvider.cartCount. A count below 1 hides the
            // badge but still sets its text.
            mBulkRequestBadge.setText(String.valueOf(CartDataProvider.cartCount));
            if (CartDataProvider.cartCount < 1) {
                mBulkRequestBadge.setVisibility(View.GONE);
            } else {
                mBulkRequestBadge.setVisibility(View.VISIBLE);
            }
        }
    }
    private void updateShoppingCartCount(){
        if (mShoppingCartBadge != null) {
            if (checkPublicUser()) {
                // A public user's count is forced to 0. This writes the shared
                // CartDataProvider.cartCount, which the bulk badge also reads.
                CartDataProvider.cartCount = 0;
            }

            mShoppingCartBadge.setText(String.valueOf(CartDataProvider.cartCount));
            if (CartDataProvider.cartCount < 1) {
                mShoppingCartBadge.setVisibility(View.GONE);
            } else {
                mShoppingCartBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateOrderCartCount(){
        if (mShoppingCartBadge != null) {
            if (checkPublicUser()) {
                CartDataProvider.cartCount = 0;
            }

            mShoppingCartBadge.setText(String.valueOf(CartDataProvider.cartCount));
            if (CartDataProvider.cartCount < 1) {
                mShoppingCartBadge.setVisibility(View.GONE);
            } else {
                mShoppingCartBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateCartCount(String cartName) {
        // "request" updates the bulk badge and "retail_order" updates the shopping cart badge. Any
        // other name, including null, goes to the order cart update. TextUtils.equals is
        // null-safe.
        if (TextUtils.equals(cartName, "request")) {
            updateBulkRequestCount();
        } else if (TextUtils.equals(cartName, "retail_order")) {
            updateShoppingCartCount();
        } else {
            updateOrderCartCount();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Favourites and cart counts refresh only while the activity is alive and not finishing.
        // The tooltips below are dismissed in every case.
        if(getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()){
            ((VdbBaseActivity) getActivity()).hideToolbarIcons();
            // With unified favourites the unified total is fetched. Otherwise the plain total is
            // fetched.
            if(SignedUser.showUnifiedFavorite()) {
                fetchUnifiedTotalFavorites();
            } else {
                fetchTotalFavorites();
            }
            updateBulkRequestCount();
            updateShoppingCartCount();
            updateOrderCartCount();
            callCompanyGroups();
        }

        AssociativeGroupLogoUtils.dismissTooltip();

        TimerTooltipUtils.removeCallbacksAndDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The overlay needs all of these: parsed search params, images-only off, a non-zero price
        // mode, the feature flag, the first-time flag, a product type other than jewelry, and a
        // fragment that was not recreated for the jewelry builder.
        if (mSearchParams != null &&
                !mSearchParams.showItemsWithImagesOnly &&
                mPriceMode != 0 &&
                SignedUser.showFeatureResultsCoachOverlay() &&
                userPreferences.getFirstTimeSearchResults(SignedUser.getUser().getUserId(), requireContext()) &&
                !isProductTypeJewelry && !isFragmentRecreatedJewBuilder) {
            // The first-time flag is cleared before the overlay is shown. The overlay therefore
            // appears at most once per user, even if it is dismissed or interrupted.
            userPreferences.setFirstTimeSearchResults(SignedUser.getUser().getUserId(), requireContext(), false);
            showOverlay();
        }
    }

    private void showOverlay() {
        // The overlay is built 50 ms later through the filter button's handler and targets that
        // button, using the menu's active colour.
        mFilter.postDelayed(() -> {
            ViewTarget target = new ViewTarget(mFilter);
            showcaseView = new ShowcaseView.Builder(getActivity(), false, false)
                    .setTarget(target)
                    .setShowcaseDrawer(new VdbShowcaseDrawer(getResources(), requireContext().getTheme(), R.drawable.cling_bleached))
                    .setContentText(getLocalizedString("items_with_pictures_try_sorting"))
                    .setStyle(R.style.CouchOverlayThemeWhiteLabeled)
                    .setShowCaseRadius(ViewUtils.parseDpValues(30))
                    .setEndButtonText(getLocalizedString("okay_got_it"))
                    .build();
            showcaseView.showcaseDrawer.setShowcaseColour(mColors.menu_btn_active_color);
        }, 50);
    }


    private void setToggleButtonVisibility() {
        // A suppressed type hides the toggle and forces the other layout. Every "show both" or
        // plain type shows the toggle and applies the user's saved preference. An unknown type
        // matches no case: isBothSearchTypeVisible stays false and nothing is clicked.
        switch (SignedUser.getSearchResultViewType(mProductTypeString)) {
            case "suppress_grid_view":
                isBothSearchTypeVisible =  false;
                mToggleButtonContainer.setVisibility(View.GONE);
                // performClick runs the click listener attached to the button at that moment. The
                // view type only switches if setupRefineButtons has already run, which is why
                // onCreateView calls it first.
                listRefineButton.performClick();
                break;
            case "suppress_list_view":
                isBothSearchTypeVisible =  false;
                mToggleButtonContainer.setVisibility(View.GONE);
                gridRefineButton.performClick();
                break;
            case "show_both_default_as_list":
            case "show_both_default_as_grid":
            case "list":
            case "grid":
                isBothSearchTypeVisible =  true;
                mToggleButtonContainer.setVisibility(View.VISIBLE);
                // A saved preference that matches no case clicks neither button, so the current
                // layout manager is kept.
                switch (SearchPreferences.getUserPreferredSearchViewType(requireContext(), mProductTypeString)) {
                    case "list":
                    case "show_both_default_as_list":
                        listRefineButton.performClick();
                        break;
                    case "grid":
                    case "show_both_default_as_grid":
                        gridRefineButton.performClick();

                }
                break;
        }
    }

    private void toggleButtonVisibility() {
        // This applies the same visibility rule as setToggleButtonVisibility but clicks neither
        // button, so the current layout is not changed.
        switch (SignedUser.getSearchResultViewType(mProductTypeString)) {
            case "suppress_grid_view":
            case "suppress_list_view":
                mToggleButtonContainer.setVisibility(View.GONE);
                break;
            case "show_both_default_as_list":
            case "show_both_default_as_grid":
            case "list":
            case "grid":
                mToggleButtonContainer.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Malformed JSON is logged to Crashlytics with the activity class name, and the method returns
     * null, so callers must handle null.
     */
    private SearchParams getSearchParamsFromString(String searchParams) {
        SearchParams searchParams1 = null;
        try {
            Type searchParamType = new TypeToken<SearchParams>() {
            }.getType();
            Gson gson = ClassUtils.getGsonWithoutExpose();
            searchParams1 = gson.fromJson(searchParams, searchParamType);
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().log(requireActivity().getClass().getName());
            FirebaseCrashlytics.getInstance().recordException(new Exception("JsonSyntaxException while casting search params"));
        }
        return searchParams1;
    }
}
