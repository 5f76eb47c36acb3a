/*
 * Shows one stock item (a diamond, lab-grown diamond, gemstone or jewelry piece) whose id arrives
 * in the intent, and returns its favorite, cart and position state to the caller when the user
 * goes back. onCreate reads the extras and calls setUpProductDetailScreen, which looks the item up
 * by id and stores the first result in mItem. Only after that does it build the radial button dial
 * from the custom menu, start the similar-diamond lookup and the image and video URL checks, and
 * open the info fragment. Info, image and video buttons swap fragments into
 * R.id.selected_fragment, while match and certificate start other activities. Favorite and cart
 * calls change mItem only after a successful response and then update the matching button or
 * fragment.
 */
package com.galbevia.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sylelia.android.data.CanRequestAgainResult;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Diamonds;
import com.sylelia.android.data.FavoriteResponse;
import com.sylelia.android.data.ImageUrl;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.controllers.CartManager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.events.UserChangeEvent;
import com.galbevia.android.fragments.details.CertificateFragment;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.fragments.details.MultiImageFragment;
import com.galbevia.android.fragments.details.VideoFragment;
import com.galbevia.android.fragments.details.gemstone.DetailsInfoGemFragment;
import com.galbevia.android.fragments.details.jewelry.DetailsInfoJewelryFragment;
import com.galbevia.android.fragments.details.jewelry.DetailsInfoRetailFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.NetworkUtils;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.CollectionsUtils;
import com.galbevia.android.utils.FacebookAnalyticsUtil;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.ProductDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the certificate fragment's listener so that fragment can hand back its rendered
 * bitmap, which is held here until onDestroy recycles it.
 */
public class DiamondDetailsActivity extends VdbBaseActivity implements CertificateFragment.OnCertificateLoadedListener {

    /**
     * Intent and result extra keys; several are both read from the launching intent and written
     * back into the result built by onBackPressed.
     */
    public static final String LABS = "diamond_labs";
    public static final String SIMILAR_DIAMONDS_BUNDLE = "similar_diamonds";
    public static final String DIAMOND_BUNDLE = "diamond";
    public final static String DIAMOND_CERT_URL = "diamond_cert_url";
    public static final String DIAMOND_FAVORITE = "is_diamond_favorite";
    public static final String DIAMOND_BULK_LIST = "is_diamond_in_bulk_list";
    public static final String DIAMOND_INDEX = "diamond_index";
    public static final String DIAMOND_IMAGE_URL = "diamond_image_url";
    public static final String DISABLE_IMAGE_ZOOM = "disable_image_zoom";
    public static final String REDO_SEARCH = "redo_search";
    public static final String PAIR_DIAMOND_ID = "pair_diamond_id";
    public static final String DIAMOND_CUSTOM_CART_URL = "diamond_custom_cart_url";
    public static final String DIAMOND_IMAGE_URL_LIST = "diamond_image_url_list";
    public static final String DIAMOND_ID = "diamond_id";
    public static final String DIAMOND_SHOW_TOOLBAR_ICONS = "diamond_show_tool_bar_icons";
    public static final String PAGE = "search_page";
    /**
     * Request code for the match screen; onActivityResult reads the favorite flag and similar list
     * only for this code.
     */
    private static final int REQUEST_CODE = 6;
    /**
     * Bound by ButterKnife, but setCustomMenu later nulls the six typed dial fields and reassigns
     * them from tagged slots in mRadialButtons, so code that runs after the item loads must
     * null-check them.
     */
    @BindView(R.id.info_button)
    VdbButtonWidget mInfoButton;
    @BindView(R.id.image_button)
    VdbButtonWidget mImageButton;
    @BindView(R.id.match_button)
    VdbButtonWidget mMatchButton;
    @BindView(R.id.video_button)
    VdbButtonWidget mVideoButton;
    @BindView(R.id.cert_button)
    VdbButtonWidget mCertButton;
    @BindView(R.id.share_button)
    VdbButtonWidget mShareButton;
    /**
     * Not part of the custom menu and never reassigned; its selected state and drawable are kept
     * in step with mItem.is_favorite().
     */
    @BindView(R.id.favorite_button)
    VdbButtonWidget mFavoriteButton;
    @BindView(R.id.radial_buttons)
    View mRadialButtons;
    @BindView(R.id.search_result_progress)
    ProgressBar progressBar;
    @BindView(R.id.radial_share_button)
    VdbButtonWidget mRadialShareButton;
    /**
     * The info fragment last built by onInfoClicked; image and video clicks replace the container
     * without touching this field, so it can point to a fragment that is no longer added, which is
     * why callers check isAdded before casting.
     */
    Fragment mFragment;
    public SearchParams searchParams;
    /**
     * Cart item ids delivered by the cart result screen and passed back in onBackPressed; stays
     * null until that result arrives.
     */
    ArrayList<Integer> cartItemsList;
    /**
     * The dial button currently shown as selected, so the next click can clear it.
     */
    private View mLastViewSelected;
    private Item mItem;
    /**
     * Created empty when the item loads, filled by checkSimilarDiamonds and replaced by a
     * non-empty list returned from the match screen.
     */
    private ArrayList<Item> mSimilarItems;
    /**
     * Zero when the extra is missing, which makes onCreate finish without loading anything.
     */
    private int mDiamondId;
    private List<String> mLabs;
    /**
     * Reset to false on each load and returned to the caller under REDO_SEARCH.
     */
    private boolean mShouldRedoSearch;
    /**
     * Defaults to -1 and is echoed back unchanged so the caller can find the row it opened.
     */
    private int mDiamondPosition;
    private Bitmap mInfoBitmap;
    private Bitmap mCertificateBitmap;
    /**
     * Mutated copies of the favorite drawables, tinted once with the off and on icon colors and
     * swapped on mFavoriteButton.
     */
    private Drawable mIsFavoriteIdle;
    private Drawable mIsFavoriteSelected;
    /**
     * Defaults to true and is passed to setupToolbar for three separate icon flags.
     */
    private boolean showToolBarIcons;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    ProductDetailViewModel productDetailViewModel;
    private FacebookAnalyticsUtil facebookAnalyticsUtil;
    /**
     * Raw attribute string from the intent, turned into request parameters by
     * DataUtils.setUpAdditionalAttributes on both the initial load and a refresh.
     */
    private String additionalAttributes;

    /**
     * Insertion order is kept so owner rows appear in custom_field1 to custom_field14 order;
     * filled by setUpOwnerInfoMap and read by the owner info popup.
     */
    private final LinkedHashMap<String, String> ownerInfoMap = new LinkedHashMap<>();

    /**
     * Listeners are held as fields so setCustomMenu can attach the same instances to whichever
     * slot receives each action; the share listener reads mItem at click time, not when it is
     * created.
     */
    private final View.OnClickListener infoClickListener = this::onInfoClicked;
    private final View.OnClickListener imageClickListener = this::onImgClicked;
    private final View.OnClickListener matchClickListener = v -> onMatchClicked();
    private final View.OnClickListener videoClickListener = this::onVideoClicked;
    private final View.OnClickListener certClickListner = v -> onCertClicked();
    private final View.OnClickListener shareClickListener = v -> {
        onShareClicked(mItem, progressBar);
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel is obtained from this activity's ViewModelProvider so it is scoped to the
        // activity.
        productDetailViewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);

        // The layout must be set before ButterKnife.bind, otherwise the bound fields find no
        // views.
        setContentView(R.layout.activity_diamond_details);
        ButterKnife.bind(this);

        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        facebookAnalyticsUtil = new FacebookAnalyticsUtil();

        mIsFavoriteIdle = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_radial_add_to_favorite_idle, getTheme());
        // mutate gives this drawable its own state, so the color filter below does not tint other
        // uses of the same resource.
        mIsFavoriteIdle = mIsFavoriteIdle.mutate();
        mIsFavoriteIdle.setColorFilter(mColors.option_btn_off_icon_color, PorterDuff.Mode.MULTIPLY);

        mIsFavoriteSelected = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_radial_favorite_idle, getTheme());
        mIsFavoriteSelected = mIsFavoriteSelected.mutate();
        mIsFavoriteSelected.setColorFilter(mColors.option_btn_on_icon_color, PorterDuff.Mode.MULTIPLY);

        // The extras are read before the load starts because the request built in
        // setUpProductDetailScreen uses additionalAttributes, searchParams and mLabs.
        Intent intent = getIntent();
        searchParams = intent.getParcelableExtra("search_param");
        mDiamondId = intent.getIntExtra(DIAMOND_ID, 0);
        additionalAttributes = intent.getStringExtra("additional_attributes");
        mLabs = intent.getStringArrayListExtra(LABS);
        mDiamondPosition = intent.getIntExtra(DIAMOND_INDEX, -1);
        showToolBarIcons = intent.getBooleanExtra(DIAMOND_SHOW_TOOLBAR_ICONS, true);

        // checkSimilarDiamonds calls mLabs.size(), so a missing extra is replaced by an empty
        // list.
        if (mLabs == null) {
            mLabs = new ArrayList<>();
        }

        // Only a positive id triggers a load; with the extra absent, mDiamondId is 0 and the
        // screen closes at once.
        if (mDiamondId > 0) {
            setUpProductDetailScreen(mDiamondId);
        } else {
            this.finish();
        }
    }

    /**
     * Fills the six tagged dial slots from the custom menu's detailsCircleDial items after
     * filtering by price mode, slot i taking list item i. The menu name picks an icon, label,
     * listener and typed field. For example, with four items, slots 0 to 3 are shown, while
     * list.get(4) and list.get(5) throw and those two slots become invisible. A name that matches
     * no case gives type -1, so that slot is made visible with nothing set on it from here.
     */
    private void setCustomMenu() {
        int buttonType;

        ArrayList<CustomMenu.MenuItem> list = new ArrayList<>();
        if (mCustomMenu.detailsCircleDial != null) {
            list.addAll(mCustomMenu.detailsCircleDial.getMenuItems());
        }
        list = DataUtils.filterItemsOnPriceMode(list, mPriceMode);

        // Clearing the typed fields first means an action absent from the menu leaves its field
        // null, which the load callback relies on when it null-checks each button.
        mInfoButton = null;
        mImageButton = null;
        mVideoButton = null;
        mCertButton = null;
        mMatchButton = null;
        mShareButton = null;

        // Six slots, tagged circle_button_0 to circle_button_5, are visited even if the list is
        // shorter.
        for (int i = 0; i <= 5; i++) {
            VdbButtonWidget button = this.mRadialButtons.findViewWithTag("circle_button_" + i);
            try {
                // The menu name is first mapped to a type number, and the second switch then
                // configures the button for that type.
                switch (list.get(i).getName()) {
                    case "Certificate DCD":
                        buttonType = 3;
                        break;
                    case "Video DCD":
                        buttonType = 2;
                        break;
                    case "Info DCD":
                        buttonType = 0;
                        break;
                    case "MatchPair DCD":
                        buttonType = 4;
                        break;
                    case "Share DCD":
                        buttonType = 5;
                        break;
                    case "Image DCD":
                        buttonType = 1;
                        break;
                    default:
                        buttonType = -1;
                        break;
                }
                switch (buttonType) {
                    case 0:
                        button.setBtnImageResource(R.drawable.btn_radial_info_idle);
                        button.setBtnText(list.get(i).getLongName());
                        this.mInfoButton = button;
                        button.setClickListener(infoClickListener);
                        break;
                    case 3:
                        button.setBtnImageResource(R.drawable.btn_radial_cert_idle);
                        button.setBtnText(list.get(i).getLongName());
                        this.mCertButton = button;
                        button.setClickListener(certClickListner);
                        break;
                    case 2:
                        button.setBtnImageResource(R.drawable.btn_radial_video_idle);
                        button.setBtnText(list.get(i).getLongName());
                        this.mVideoButton = button;
                        button.setClickListener(videoClickListener);
                        break;
                    case 4:
                        button.setBtnImageResource(R.drawable.btn_radial_match_idle);
                        button.setBtnText(list.get(i).getLongName());
                        this.mMatchButton = button;
                        button.setClickListener(matchClickListener);
                        break;
                    case 5:
                        button.setBtnImageResource(R.drawable.btn_share_idle);
                        button.setBtnText(list.get(i).getLongName());
                        this.mShareButton = button;
                        button.setClickListener(shareClickListener);
                        break;
                    case 1:
                        button.setBtnImageResource(R.drawable.btn_radial_image_idle);
                        button.setBtnText(list.get(i).getLongName());
                        this.mImageButton = button;
                        button.setClickListener(imageClickListener);
                        break;
                }
                button.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException ignored) {
                button.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Reports this screen to Firebase Analytics under a fixed screen name.
     */
    private void setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(this, "DiamondDetailsActivity");
    }

    /**
     * Keeps the match button disabled and unclickable until the server returns at least one
     * similar stone for mItem. The request carries the price mode, the labs, the vendor locations
     * and either the preferred group ids or the vdb_setting flag, plus the lab_grown flag for
     * lab-grown stones.
     */
    private void checkSimilarDiamonds() {
        mMatchButton.setEnabled(false);
        mMatchButton.setClickable(false);
        // Vendor locations are left out when there are no search params or when the search was by
        // supplier location.
        List<String> locations = (searchParams == null || "supplier".equals(searchParams.locationFor)) ? null : searchParams.getVendorLocations();
        List<Integer> preferredGroupIDs = getPreferredGroupdsID();
        Map<String, Object> map = new HashMap<>();
        map.put("priceMode", mPriceMode);
        if (mLabs.size() != 0) {
            map.put("vdb[labs][]", mLabs);
        }
        if (locations != null) {
            map.put("vdb[vendor_locations][]", locations);
        }
        // Group ids are sent as one comma-joined string unless the list is empty or holds only 0;
        // for [3, 7] the loop builds "3,7," and deleteCharAt trims it to "3,7", while for [0]
        // vdb[vdb_setting]=true is sent instead.
        if (preferredGroupIDs.size() != 0 && (preferredGroupIDs.size() != 1 || !preferredGroupIDs.contains(0))) {
            StringBuilder groupIds = new StringBuilder();
            for (int id : preferredGroupIDs) {
                groupIds.append(id).append(",");
            }
            groupIds.deleteCharAt(groupIds.length() - 1);
            map.put("vdb[group_ids][]", groupIds.toString());
        } else {
            map.put("vdb[vdb_setting]", true);
        }
        if (mIsLabGrown) {
            map.put("vdb[lab_grown]", true);
        }
        // The lookup is keyed on the loaded item's id, so this must run only after mItem is set.
        Api.getService().getSimilarDiamonds(mItem.getId(), map).enqueue(new VDBCallback<Diamonds>(this) {

            @Override
            public void onResponse(@NonNull Call<Diamonds> call, @NonNull Response<Diamonds> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    Diamonds diamonds = response.body();
                    // requireNonNull throws when a successful response has no body; the list is
                    // cleared before being refilled so repeated lookups do not pile up entries.
                    if (Objects.requireNonNull(diamonds).getItems() != null && !diamonds.getItems().isEmpty() && mMatchButton != null) {
                        mMatchButton.setEnabled(true);
                        mMatchButton.setClickable(true);
                        mSimilarItems.clear();
                        mSimilarItems.addAll(diamonds.getItems());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Diamonds> call, @NonNull Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mItem != null) {
            if (mItem.is_favorite()) {
                mFavoriteButton.setSelected(true);
                mFavoriteButton.setButtonImageDrawable(mIsFavoriteSelected);
            } else {
                mFavoriteButton.setSelected(false);
                mFavoriteButton.setButtonImageDrawable(mIsFavoriteIdle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInfoBitmap != null) {
            mInfoBitmap.recycle();
            mInfoBitmap = null;
        }
        if (mCertificateBitmap != null) {
            mCertificateBitmap.recycle();
            mCertificateBitmap = null;
        }
    }

    @Override
    public void onBackPressed() {
        Intent results = new Intent();
        if (mItem != null) {
            results.putExtra(DIAMOND_FAVORITE, mItem.is_favorite());
            results.putExtra(DIAMOND_CERT_URL, mItem.getCert_url());
            results.putExtra(DIAMOND_BULK_LIST, mItem.getIn_cart());
            results.putExtra(DIAMOND_ID, mItem.getId());
        }
        results.putExtra(REDO_SEARCH, mShouldRedoSearch);
        results.putExtra(DIAMOND_INDEX, mDiamondPosition);
        results.putIntegerArrayListExtra("CART_ITEM_LIST", cartItemsList);
        setResult(RESULT_OK, results);
        finish();
    }

    /**
     * Kept separate so the certificate button's enabled state is set in one place from the
     * certificate URL check.
     */
    private void enableView(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the previous button's selection before the caller toggles the new one. Clicking the
     * same button twice clears it and the toggle then sets it again, so it stays selected.
     */
    private void exchangeViews(View view) {
        if (mLastViewSelected != null) {
            mLastViewSelected.setSelected(false);
        }
        mLastViewSelected = view;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private void showProgressBar(boolean showIt) {
        if (showIt) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the info fragment by mode: retail buy-request mode wins over jewelry, then gemstone,
     * and all other items get the diamond fragment. The search params and mItem are passed as
     * arguments, and the fragment is kept in mFragment for the cart callbacks. mItem must already
     * be loaded, because the analytics calls read its id and price.
     */
    public void onInfoClicked(View view) {
        exchangeViews(view);
        view.setSelected(!view.isSelected());
        FragmentManager fragmentManager = getSupportFragmentManager();

        Bundle arguments = new Bundle();
        arguments.putParcelable("search_param", searchParams);
        arguments.putParcelable(DIAMOND_BUNDLE, mItem);

        mFragment = null;
        if (SignedUser.isRetailBuyRequestAndOrangeMode(mPriceMode)) {
            mFragment = new DetailsInfoRetailFragment();
        } else if (mIsJew) {
            mFragment = new DetailsInfoJewelryFragment();
        } else if (mIsGem) {
            mFragment = new DetailsInfoGemFragment();
        } else {
            mFragment = new DetailsInfoFragment();
        }
        mFragment.setArguments(arguments);
        // Committing a transaction on a destroyed or finishing activity throws, so the swap is
        // skipped then, while the analytics below still run.
        if (!isDestroyed() && !isFinishing()) {
            fragmentManager.beginTransaction().replace(R.id.selected_fragment, mFragment).commit();
        }
        fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_view_info");
        facebookAnalyticsUtil.logViewContentEvent("item_view", "item_view_info", String.valueOf(mItem.getId()), mItem.getCurrency_symbol(), mItem.getTotalSalesPrice());
    }

    public void onImgClicked(View view) {
        exchangeViews(view);
        view.setSelected(!view.isSelected());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Bundle arguments = new Bundle();
        // When the item has no image list but has a single image URL, a one-entry list is built
        // and stored back on mItem, so later clicks reuse it.
        if ((mItem.getImageList() == null || mItem.getImageList().isEmpty()) && mItem.getImage_url() != null) {
            mItem.setImageList(new ArrayList<>());
            mItem.getImageList().add(new ImageUrl(true, mItem.getImage_url(), 1));
        }
        arguments.putParcelableArrayList(DIAMOND_IMAGE_URL_LIST, mItem.getImageList());
        MultiImageFragment multiImageFragment = new MultiImageFragment();
        multiImageFragment.setArguments(arguments);
        if (!isDestroyed() && !isFinishing()) {
            fragmentManager.beginTransaction().replace(R.id.selected_fragment, multiImageFragment).commit();
        }
        fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_view_image");
        facebookAnalyticsUtil.logViewContentEvent("item_view", "item_view_image", String.valueOf(mItem.getId()), mItem.getCurrency_symbol(), mItem.getTotalSalesPrice());
    }

    /**
     * Opens the split match screen with the item, the search params, the similar stones and a copy
     * of the labs, and waits for a result under REQUEST_CODE so favorite changes made there flow
     * back here.
     */
    public void onMatchClicked() {
        Intent intent = new Intent(this, DiamondDetailsSplitActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        intent.putExtra(DIAMOND_BUNDLE, mItem);
        intent.putExtra("search_param", searchParams);
        intent.putParcelableArrayListExtra(SIMILAR_DIAMONDS_BUNDLE, mSimilarItems);
        if (mLabs != null) {
            intent.putStringArrayListExtra(LABS, new ArrayList<>(mLabs));
        }
        intent.putExtra("sameLaunch", true);
        startActivityForResult(intent, REQUEST_CODE);
        fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_view_match");
        facebookAnalyticsUtil.logViewContentEvent("item_view", "item_view_match", String.valueOf(mItem.getId()), mItem.getCurrency_symbol(), mItem.getTotalSalesPrice());
    }

    /**
     * Opens the video fragment for mItem in the shared container, clearing the previous selection
     * the same way as the info and image buttons.
     */
    public void onVideoClicked(View view) {
        exchangeViews(view);
        view.setSelected(!view.isSelected());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Bundle arguments = new Bundle();
        arguments.putParcelable(DIAMOND_BUNDLE, mItem);

        VideoFragment videoFragment = new VideoFragment();
        videoFragment.setArguments(arguments);
        if (!isDestroyed() && !isFinishing()) {
            fragmentManager.beginTransaction().replace(R.id.selected_fragment, videoFragment).commit();
        }
        fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_view_video");
        facebookAnalyticsUtil.logViewContentEvent("item_view", "item_view_video", String.valueOf(mItem.getId()), mItem.getCurrency_symbol(), mItem.getTotalSalesPrice());
    }

    /**
     * Certificate view is a separate activity; the item, its id and the certificate PDF link
     * travel together in one nested bundle stored under DIAMOND_BUNDLE.
     */
    public void onCertClicked() {

        Intent certificateActivityIntent = new Intent(this, CertificateActivity.class);
        ViewUtils.setProductValues(certificateActivityIntent, mProductTypeString, mPriceMode);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DIAMOND_BUNDLE, mItem);
        bundle.putInt("item_id", mItem.getId());
        bundle.putString("pdf_link", mItem.getCert_url());
        certificateActivityIntent.putExtra(DIAMOND_BUNDLE, bundle);
        startActivity(certificateActivityIntent);
        fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_view_cert");
        facebookAnalyticsUtil.logViewContentEvent("item_view", "item_view_cert", String.valueOf(mItem.getId()), mItem.getCurrency_symbol(), mItem.getTotalSalesPrice());
    }

    /**
     * Public users are sent to login instead. Otherwise the current favorite flag picks add or
     * remove, and the item type picks the endpoint: gemstone, then jewelry, then diamond, which is
     * sent as either "diamond" or "lab_grown_diamond". The local flag and the button change only
     * after a successful response, and a transport failure shows the throwable's message.
     */
    public void onFavoriteClicked(View view) {
        if (checkPublicUser()) {
            goToLoginActivity(true);
        } else {
            if (!mItem.is_favorite()) {
                int itemId = mItem.getId();
                Call<FavoriteResponse> favoriteResponseCall;
                if (mIsGem) {
                    favoriteResponseCall = Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", itemId));
                } else if (mIsJew) {
                    favoriteResponseCall = Api.getService().favoriteJewelry(CollectionsUtils.getCollectionParams("jewelry", itemId));
                } else {
                    Map<String, Object> collectionParams = CollectionsUtils.getCollectionParams(mIsDiamond ? "diamond" : "lab_grown_diamond", itemId);
                    favoriteResponseCall = Api.getService().favoriteDiamond(collectionParams);
                }
                favoriteResponseCall.enqueue(new VDBCallback<FavoriteResponse>(this) {

                    @Override
                    public void onResponse(@NonNull Call<FavoriteResponse> call, @NonNull Response<FavoriteResponse> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            mItem.setFavorite(true);
                            fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_favorite");
                            facebookAnalyticsUtil.logAddToWishlistEvent("item_view", String.valueOf(mItem.getId()), "item_favorite", mItem.getCurrency_symbol(), mItem.getTotalSalesPrice());
                            Toast.makeText(DiamondDetailsActivity.this, getLocalizedString("item_favorite_added"), Toast.LENGTH_LONG).show();
                            // The flag was just set to true, so this branch always runs after a
                            // successful add.
                            if (mItem.is_favorite()) {
                                mFavoriteButton.setSelected(true);
                                mFavoriteButton.setButtonImageDrawable(mIsFavoriteSelected);
                            }
                        } else {
                            Toast.makeText(DiamondDetailsActivity.this, getLocalizedString("error_adding_favorite"), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FavoriteResponse> call, @NonNull Throwable t) {
                        super.onFailure(call, t);
                        Toast.makeText(DiamondDetailsActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Removal uses the item id plus CollectionsUtils.getType() on the endpoint
                // matching the item type; a removal refused by the server leaves the state
                // unchanged and shows nothing.
                Call<FavoriteResponse> call;
                int itemId = mItem.getId();
                if (mIsGem) {
                    call = Api.getService().deleteGemFavorite(itemId, CollectionsUtils.getType());
                } else if (mIsJew) {
                    call = Api.getService().deleteJewFavorite(itemId, CollectionsUtils.getType());
                } else {
                    call = Api.getService().deleteFavorite(itemId, CollectionsUtils.getType());
                }
                call.enqueue(new VDBCallback<FavoriteResponse>(this) {

                    @Override
                    public void onResponse(@NonNull Call<FavoriteResponse> call, @NonNull Response<FavoriteResponse> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful()) {
                            mItem.setFavorite(false);
                            Toast.makeText(DiamondDetailsActivity.this, getLocalizedString("item_favorite_removed"), Toast.LENGTH_LONG).show();
                            mFavoriteButton.setSelected(false);
                            mFavoriteButton.setButtonImageDrawable(mIsFavoriteIdle);
                            fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_delete_favorite");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FavoriteResponse> call, @NonNull Throwable t) {
                        super.onFailure(call, t);
                        Toast.makeText(DiamondDetailsActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    @Override
    public void onCertificateLoaded(Bitmap bitmap) {
        mCertificateBitmap = bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                mItem.setFavorite(data.getBooleanExtra(DIAMOND_FAVORITE, false));
                mFavoriteButton.setActivated(mItem.is_favorite());
                mFavoriteButton.setButtonImageDrawable(mItem.is_favorite() ? mIsFavoriteSelected : mIsFavoriteIdle);
                ArrayList<Item> similarItems = data.getParcelableArrayListExtra(SIMILAR_DIAMONDS_BUNDLE);
                if (similarItems != null && similarItems.size() > 0) {
                    mSimilarItems = new ArrayList<>();
                    mSimilarItems.addAll(similarItems);
                }
            } else if (requestCode == Constants.REQUEST_CODE_HANDLE_DATA_ON_RESULT_SCREEN) {
                // result carrying the updated cart item list
                cartItemsList = data.getIntegerArrayListExtra("CART_ITEM_LIST");
                // The cart list is passed on so the info fragment's add-to-cart button is reset
                // when this item is no longer in the cart.
                updateDetailsButtonState(cartItemsList);
            }
        }
    }

    /**
     * Adds mItem to the given cart type. The stock type is chosen in the order jewelry, gemstone,
     * lab-grown, diamond; for example, a lab-grown item that is not jewelry or gemstone gets
     * "LabGrownDiamond". A LinkedHashMap keeps the form parameters in insertion order.
     */
    public void addItemToCart(String cartType) {
        String stockType = mIsJew ? "Jewelry" : (mIsGem ? "Gemstone" : (mIsLabGrown ? "LabGrownDiamond" : "Diamond"));

        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("stock_items_cart[stock_item_id]", mItem.getId());
        map.put("stock_items_cart[cart_type]", cartType);
        map.put("stock_items_cart[stock_type]", stockType);
        map.put("stock_items_cart[price_mode]", mPriceMode);

        CartManager.getInstance().addItemToCart(map, new CartManager.addToCartCallback() {

            @Override
            public void successfullyAddedToCart(CartItemsResult result) {
                CartItemsResult.CartItemsResponse response = result.response;
                int errorCode = response.errorCode;
                String message = response.getMessage();
                // errorCode 0 means success: the shared cart count goes up, the item is marked in
                // cart, and the toolbar badge and the info fragment's button are updated; any
                // other code swaps in the error message.
                if (errorCode == 0) {
                    CartDataProvider.cartCount++;
                    mItem.setInCart(true);
                    setCartCount(mToolbar, cartType);
                    // The fragment must be attached and added before it is cast and updated,
                    // because image or video clicks may have replaced it in the container.
                    if (!mFragment.isDetached()) {
                        if (mFragment.isAdded()) {
                            if (mFragment instanceof DetailsInfoJewelryFragment) {
                                ((DetailsInfoJewelryFragment) mFragment).updateAddToCartButtonState(true, cartType);
                            } else if (mFragment instanceof DetailsInfoFragment) {
                                ((DetailsInfoFragment) mFragment).updateAddToCartButtonState(true, cartType);
                            } else if (mFragment instanceof DetailsInfoGemFragment) {
                                ((DetailsInfoGemFragment) mFragment).updateAddToCartButtonState(true, cartType);
                            }
                        }
                    }
                } else {
                    message = response.getErrorMessage();
                }
                // Both the success message and the error message go through the same dialog, and
                // an empty one shows nothing.
                if (!TextUtils.isEmpty(message)) {
                    showDialog(message);
                }
            }

            @Override
            public void operationGotFailed() {
            }
        }, this, mItem, mProductTypeString);
    }

    private void showDialog(String s) {
        // A dialog cannot be shown on a finishing or destroyed activity, so the call is skipped
        // then.
        if (!isDestroyed() && !isFinishing()) {
            new MaterialDialog.Builder(this)
                    .content(s)
                    .positiveText(getLocalizedString("ok"))
                    .positiveColorRes(R.color.default_purple_color)
                    .show();
        }
    }

    /**
     * Only ever resets the add-to-cart button to its not-in-cart state, and only when this item's
     * id is absent from cartItems. The cart type is "retail_order" when the shopping cart feature
     * is on, otherwise "order_cart" when the order card is enabled, otherwise empty. The diamond
     * info fragment is left alone when that type is empty.
     */
    public void updateDetailsButtonState(ArrayList<Integer> cartItems) {
        boolean isRetailUser = SignedUser.showShoppingCartFeature(mPriceMode);
        boolean isJewelryUser = SignedUser.isOrderCardEnabled(mPriceMode);
        String itemType = isRetailUser ? "retail_order" : (isJewelryUser ? "order_cart" : "");

        if (mFragment != null && !mFragment.isDetached()) {
            if (mFragment.isAdded()) {
                if (cartItems.size() == 0 || !cartItems.contains(mItem.getId())) {
                    if (mFragment instanceof DetailsInfoJewelryFragment) {
                        ((DetailsInfoJewelryFragment) mFragment).updateAddToCartButtonState(false, itemType);
                    } else if (mFragment instanceof DetailsInfoFragment) {
                        if (!TextUtils.isEmpty(itemType))
                            ((DetailsInfoFragment) mFragment).updateAddToCartButtonState(false, itemType);
                    } else if (mFragment instanceof DetailsInfoGemFragment) {
                        ((DetailsInfoGemFragment) mFragment).updateAddToCartButtonState(false, itemType);
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(UserChangeEvent event) {
        super.onEvent(event);
        if (event != null && !event.isPublicUser()) {
            refreshDetailScreen(mPriceMode);
        }
    }

    //Calling API to get Product Detail
    private void setUpProductDetailScreen(int productId) {
        // The progress bar stays up until the response is handled. The request differs by type:
        // gemstones and jewelry send the preferred group ids and add vdb_setting when those ids
        // contain 0, jewelry nests its price mode under jewelry[...], and lab-grown stones reuse
        // the diamond search with lab_grown=true.
        showProgressBar(true);
        ArrayList<String> diamondIds = new ArrayList<>();
        diamondIds.add(String.valueOf(productId));
        Map<String, Object> map = new HashMap<>();
        map.putAll(DataUtils.setUpAdditionalAttributes(additionalAttributes));
        Call<VdbSearchResult> call;
        List<Integer> preferredGroupIds = getPreferredGroupdsID();
        if (mIsGem) {
            if (preferredGroupIds.contains(0))
                map.put("gemstone[vdb_setting]", true);
            map.put("price_mode", mPriceMode);
            call = Api.getService().searchGemById(map, diamondIds, preferredGroupIds);
        } else if (mIsJew) {
            if (preferredGroupIds.contains(0))
                map.put("jewelry[vdb_setting]", true);
            map.put("jewelry[price_mode]", mPriceMode);
            call = Api.getService().searchJewById(map, diamondIds, preferredGroupIds);
        } else if (mIsDiamond) {
            map.put("price_mode", mPriceMode);
            call = Api.getService().searchDiamondsById(diamondIds, map);
        } else {
            map.put("price_mode", mPriceMode);
            map.put("lab_grown", true);
            call = Api.getService().searchDiamondsById(diamondIds, map);
        }
        call.enqueue(new VDBCallback<VdbSearchResult>(this) {

            @Override
            public void onResponse(@NonNull Call<VdbSearchResult> call, @NonNull Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                // A successful response without a body closes the screen with an item-not-found
                // toast.
                if (!response.isSuccessful() || response.body() == null) {
                    showProgressBar(false);
                    // An HTTP error keeps the screen and the error VDBCallback has shown.
                    if (response.isSuccessful()) {
                        Toast.makeText(DiamondDetailsActivity.this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    return;
                }
                if (response.isSuccessful()) {
                    VdbSearchResult results = response.body();
                    if (results != null) {
                        VdbSearchResult.VdbResponse body = results.getResponse();

                        if (body != null) {
                            VdbSearchResult.SearchResult searchResult = body.getBody();
                            if (searchResult != null) {
                                List<Item> diamonds = searchResult.getItems();
                                if (diamonds != null && !diamonds.isEmpty()) {
                                    mItem = diamonds.get(0);
                                }
                            }
                        }
                        // An empty or missing item list leaves mItem null; the screen closes and a
                        // non-fatal exception is recorded in Crashlytics.
                        if (mItem == null) {
                            Toast.makeText(DiamondDetailsActivity.this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                            crashlytics.log("DiamondDetailsActivity");
                            crashlytics.recordException(new Exception("Item null"));
                            finish();
                            return;
                        }

                        // Only @Expose fields are serialized, and the JSON is logged to
                        // Crashlytics so later crash reports show which item was open.
                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();

                        String diamondJson = gson.toJson(mItem);
                        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                        crashlytics.log("Diamond Details Activity");
                        crashlytics.log(diamondJson);


                        // Fresh per-load state: the similar list must exist before
                        // checkSimilarDiamonds can fill it.
                        mSimilarItems = new ArrayList<>();
                        mShouldRedoSearch = false;

                        mRadialButtons.setVisibility(View.VISIBLE);
                        mFavoriteButton.setVisibility(View.VISIBLE);

                        // These visibility changes act on the ButterKnife-bound views, because
                        // setCustomMenu has not yet replaced the fields. Gemstones and jewelry use
                        // the separate radial share button, while diamonds and lab-grown stones
                        // use the dial's share slot.
                        mMatchButton.setEnabled(false);
                        if (mIsGem) {
                            mMatchButton.setVisibility(View.GONE);
                            mShareButton.setVisibility(View.GONE);
                            mRadialShareButton.setVisibility(View.VISIBLE);
                        } else if (mIsJew) {
                            mShareButton.setVisibility(View.GONE);
                            mMatchButton.setVisibility(View.GONE);
                            mRadialShareButton.setVisibility(View.VISIBLE);
                        } else if (mIsDiamond || mIsLabGrown) {
                            mShareButton.setVisibility(View.VISIBLE);
                            mRadialShareButton.setVisibility(View.GONE);
                            mMatchButton.setVisibility(View.GONE);
                        }
                        mRadialShareButton.setOnClickListener(shareClickListener);

                        // From here on the typed dial fields hold whatever the custom menu
                        // assigned, or null.
                        setCustomMenu();

                        // The similar lookup runs only for diamonds and lab-grown stones, and only
                        // if the menu placed a match button.
                        if (mMatchButton != null) {
                            if (mIsDiamond || mIsLabGrown) {
                                checkSimilarDiamonds();
                            }
                        }

                        // The image button starts disabled and is enabled only when urlSanityCheck
                        // reports the URL usable; a blank URL or one containing a space is never
                        // checked. The check is tied to mCompositeDisposable.
                        if (mImageButton != null) {
                            mImageButton.setEnabled(false);

                            if (mItem.getImage_url() != null && (!mItem.getImage_url().isEmpty()) && !mItem.getImage_url().contains(" ")) {
                                NetworkUtils.urlSanityCheck(mItem.getImage_url(), isClickable -> {
                                    if (isClickable) mImageButton.setEnabled(true);
                                }, mCompositeDisposable);
                            }
                        }

                        if (mVideoButton != null) {
                            mVideoButton.setEnabled(false);
                            // Video needs the whitelisted flag, except for jewelry, and a
                            // non-empty URL with no space either raw or after Utils.encodeUrl.
                            if ((mItem.getWhitelisted_video() || mIsJew) && mItem.getVideo_url() != null && (!mItem.getVideo_url().isEmpty()) && !mItem.getVideo_url().contains(" ") && !Utils.encodeUrl(mItem.getVideo_url()).contains(" ")) {
                                NetworkUtils.urlSanityCheck(mItem.getVideo_url(), isClickable -> {
                                    if (isClickable) mVideoButton.setEnabled(true);
                                }, mCompositeDisposable);
                            }
                        }

                        setScreenLog();
                        // The three trailing flags all come from the launching intent's
                        // toolbar-icons extra.
                        setupToolbar(mItem, true, false, showToolBarIcons, showToolBarIcons, showToolBarIcons);
                        // The certificate button is enabled only for a non-empty certificate URL.
                        if (mCertButton != null)
                            enableView(mCertButton, mItem.getCert_url() != null && (!mItem.getCert_url().isEmpty()));

                        // Owner info is gathered before the info fragment opens, and the info view
                        // is the starting view only when the menu includes an info button.
                        if (mInfoButton != null) {
                            setUpOwnerInfoMap();
                            onInfoClicked(mInfoButton);
                        }

                        // Brings the favorite button in line with the loaded item's flag.
                        if (mItem.is_favorite()) {
                            mFavoriteButton.setSelected(true);
                            mFavoriteButton.setButtonImageDrawable(mIsFavoriteSelected);
                        } else {
                            mFavoriteButton.setSelected(false);
                            mFavoriteButton.setButtonImageDrawable(mIsFavoriteIdle);
                        }
                        if (mItem.is_favorite()) {
                            mFavoriteButton.setSelected(true);
                            mFavoriteButton.setButtonImageDrawable(mIsFavoriteSelected);
                        } else {
                            mFavoriteButton.setSelected(false);
                            mFavoriteButton.setButtonImageDrawable(mIsFavoriteIdle);
                        }
                        // Reached only after a successful load; the error paths above hide the bar
                        // themselves.
                        showProgressBar(false);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VdbSearchResult> call, @NonNull Throwable t) {
                // A transport failure keeps the screen open with only the base callback's
                // handling.
                super.onFailure(call, t);
                showProgressBar(false);
            }
        });
    }

    /**
     * Merges the maps stored under custom_field1 to custom_field14 into ownerInfoMap, skipping
     * missing fields; a key seen again in a later field overwrites the earlier value but keeps its
     * first position.
     */
    private void setUpOwnerInfoMap() {
        if (mItem == null) return;
        HashMap<String, HashMap<String, String>> ownerInfoMapCustom = mItem.getOwnerInfo();
        if (ownerInfoMapCustom != null && ownerInfoMapCustom.size() > 0) {
            for (int i = 0; i < 14; i++) {
                HashMap<String, String> map = ownerInfoMapCustom.get("custom_field" + (i + 1));
                if (map != null) ownerInfoMap.putAll(map);
            }
        }
    }

    /**
     * Repeats the initial lookup for the loaded item's id. On a hit it finishes this activity and
     * starts a new one for that id with a fade, so every view is rebuilt for the new user. mItem
     * must already be set.
     */
    private void refreshDetailScreen(int priceMode) {

        ArrayList<String> diamondIds = new ArrayList<>();
        diamondIds.add(String.valueOf(mItem.getId()));
        Map<String, Object> map = new HashMap<>();
        map.putAll(DataUtils.setUpAdditionalAttributes(additionalAttributes));
        Call<VdbSearchResult> call;
        List<Integer> preferredGroupIds = getPreferredGroupdsID();
        if (mIsGem) {
            if (preferredGroupIds.contains(0))
                map.put("gemstone[vdb_setting]", true);
            map.put("price_mode", mPriceMode);
            call = Api.getService().searchGemById(map, diamondIds, preferredGroupIds);
        } else if (mIsJew) {
            if (preferredGroupIds.contains(0))
                map.put("jewelry[vdb_setting]", true);
            map.put("jewelry[price_mode]", mPriceMode);
            call = Api.getService().searchJewById(map, diamondIds, preferredGroupIds);
        } else if (mIsDiamond) {
            map.put("price_mode", mPriceMode);
            call = Api.getService().searchDiamondsById(diamondIds, map);
        } else {
            map.put("price_mode", mPriceMode);
            map.put("lab_grown", true);
            call = Api.getService().searchDiamondsById(diamondIds, map);
        }
        call.enqueue(new VDBCallback<VdbSearchResult>(this) {

            @Override
            public void onResponse(@NonNull Call<VdbSearchResult> call, @NonNull Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    VdbSearchResult results = response.body();
                    if (results != null) {
                        VdbSearchResult.VdbResponse body = results.getResponse();
                        VdbSearchResult.SearchResult searchResult = body.getBody();
                        List<Item> diamonds = searchResult.getItems();
                        // An empty list gives a null item, which leaves the screen as it is.
                        Item item = diamonds.isEmpty() ? null : diamonds.get(0);
                        if (item != null) {
                            Intent intent = new Intent(DiamondDetailsActivity.this, DiamondDetailsActivity.class);
                            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                            intent.putExtra(DIAMOND_ID, item.getId());
                            intent.putExtra("search_param", searchParams);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            finish();
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VdbSearchResult> call, @NonNull Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Lets fragments open the image view by clicking the dial's image button, which happens only
     * if the menu placed one and its URL check has enabled it.
     */
    public void onImageClicked() {
        if (mImageButton != null && mImageButton.isEnabled()) mImageButton.performClick();
    }

    /**
     * Shows the server's message with a check-offer action that opens the existing request;
     * nothing is shown on a finishing or destroyed activity.
     */
    public void showCheckOfferDialog(CanRequestAgainResult result) {
        if (!isDestroyed() && !isFinishing()) {
            new MaterialDialog.Builder(this)
                    .content(result.getMessage())
                    .positiveText(getLocalizedString("check_offer"))
                    .negativeText(getLocalizedString("dismiss"))
                    .positiveColorRes(R.color.default_purple_color)
                    .negativeColorRes(R.color.default_purple_color)
                    .onPositive((dialog, which) -> {
                        goToRequestScreen(result);
                        dialog.dismiss();
                    }).show();
        }
    }

    /**
     * Parses the stock item request JSON with Gson. In the "buyer_view" view type the seller's
     * location is attached to the item, and in any other view type the buyer's location is. The
     * request screen is then opened.
     */
    private void goToRequestScreen(CanRequestAgainResult result) {
        JsonObject object = result.getData().getStockItemRequest();
        Gson gson = new Gson();
        StockRequest.StockItem stockItem = gson.fromJson(object, StockRequest.StockItem.class);
        NewLocation location = TextUtils.equals(stockItem.getViewType(), "buyer_view") ? stockItem.getSellerLocation() : stockItem.getBuyerLocation();
        Item item = stockItem.getItem();
        if (item != null) {
            item.setNewLocation(location);
        }
        startActivity(DiamondRequestActivity.createIntent(this, stockItem, mProductTypeString, mPriceMode));
    }

    /**
     * Supplier details need white mode, and when the menu defines hideSupplierDetails, that entry
     * must not make it visible for the current price mode.
     */
    public boolean showSupplierDetails() {
        if (mCustomMenu.hideSupplierDetails != null) {
            return mWhiteMode && !ViewUtils.getItemVisibility(mCustomMenu.hideSupplierDetails, mPriceMode);
        }
        return mWhiteMode;
    }

    public void onSplitFavoriteClicked(View view) {
    }

    /**
     * Uses the item id as the display name, so mItem must be loaded.
     */
    public String getItemName() {
        return String.valueOf(mItem.getId());
    }

    /**
     * With no owner-info PIN configured the info opens directly; otherwise a password prompt comes
     * first.
     */
    public void showOwnerInfo() {
        String pin = SignedUser.getOwnerInfoAuthenticationPin();
        if (TextUtils.isEmpty(pin)) {
            showOwnerInfoPopUp();
        } else {
            showPasswordValidationPopUp();
        }
    }

    private void showPasswordValidationPopUp() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // The input callback fires on confirm and passes the typed text to
        // checkPasswordValidation.
        builder.input(getLocalizedString("password"), "", (dialog, input) -> checkPasswordValidation(input));
        builder.inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.title(getLocalizedString("password_required"));
        builder.titleGravity(GravityEnum.CENTER);
        builder.content(getLocalizedString("pop_up_password_details"));
        builder.contentGravity(GravityEnum.CENTER);
        builder.positiveText(getLocalizedString("confirm"));
        builder.negativeText(getLocalizedString("dismiss"));
        builder.widgetColorRes(R.color.default_purple_color);
        builder.show();
    }

    /**
     * Empty input and any input not exactly equal to the configured PIN both lead to the error
     * popup.
     */
    private void checkPasswordValidation(CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            showPasswordErrorPopUp();
        } else {
            if (TextUtils.equals(input, SignedUser.getOwnerInfoAuthenticationPin())) {
                showOwnerInfoPopUp();
            } else {
                showPasswordErrorPopUp();
            }
        }
    }

    private void showPasswordErrorPopUp() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(getLocalizedString("incorrect_password"));
        builder.contentGravity(GravityEnum.CENTER);
        builder.positiveText(getLocalizedString("try_again"));
        builder.negativeText(getLocalizedString("cancel"));
        builder.widgetColorRes(R.color.default_purple_color);
        // Try again reopens the password prompt, so the user can retry as often as they like.
        builder.onPositive((dialog, which) -> showPasswordValidationPopUp());
        builder.show();
    }

    private void showOwnerInfoPopUp() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // With no owner fields collected, a plain no-info message replaces the table.
        if (ownerInfoMap.isEmpty()) {
            builder.content(getLocalizedString("no_info_available"));
            builder.contentGravity(GravityEnum.CENTER);
            builder.positiveText(getLocalizedString("ok"));
        } else {
            builder.title(getLocalizedString("more_info_dialog_title"));
            builder.titleGravity(GravityEnum.CENTER);
            builder.customView(getOwnerInfoDetails(), true);
            builder.positiveText(getLocalizedString("dismiss"));
        }
        builder.positiveColorRes(R.color.default_purple_color);
        builder.show();
    }

    private View getOwnerInfoDetails() {
        // Inflated without a parent because the dialog hosts the view as its custom content.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.fragment_owner_info, null);
        if (ownerInfoMap.size() == 0) return view;
        VdbCustomInfoLayout customInfoLayout = view.findViewById(R.id.owner_custom_info);
        customInfoLayout.setStretchAllColumns(true);
        customInfoLayout.setKeyTextColor(Color.BLACK);
        customInfoLayout.setValueTextColor(Color.BLACK);
        // One row per owner entry in a single column, filled top to bottom from the ordered map.
        customInfoLayout.setTableMatrix(ownerInfoMap.size(), 1, R.layout.owner_info_item);
        customInfoLayout.setCellPadding(0, 0, 0, ViewUtils.parseDpValues(5));
        customInfoLayout.populateVertically(ownerInfoMap);
        return view;
    }

    public boolean showComments() {
        // Comment visibility is decided by ViewUtils from the menu, price mode and item.
        return ViewUtils.showComments(this, mCustomMenu, mPriceMode, mItem);
    }

    public boolean getPublicUserWithAskEnable() {
        // True only for a public user with asking questions enabled whose menu has no
        // askQuestionPublicInput entry.
        return checkPublicUser() && SignedUser.askQuestionEnabled() && mCustomMenu.askQuestionPublicInput == null;
    }
}
