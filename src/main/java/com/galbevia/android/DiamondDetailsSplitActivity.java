/*
 * Shows one item's details in the upper half of a split screen and a pager of similar items in the
 * lower half. Four menu-driven tabs (info, image, video, certificate) switch both halves to the
 * same kind of view. Each tab handler replaces the upper fragment with a view of the main item. It
 * then asks loadSimilarDiamonds for the similar list, which is reused once held and otherwise
 * fetched through Retrofit, and rebuilds the pager pages for that tab in createSimilarPages.
 * mCurrentPageSelected is state shared across these steps: the pager listener writes it, and the
 * split favorite button, the lower availability dot and the rebuilt pages read it. Favorite
 * toggles for the main item and the current similar item go to the server and change local state
 * only on success.
 */
package com.galbevia.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Diamonds;
import com.sylelia.android.data.FavoriteResponse;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SearchParams;
import com.galbevia.android.controllers.OnScrollListener;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.fragments.details.CertificateFragment;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.fragments.details.ImageFragment;
import com.galbevia.android.fragments.details.VideoFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CollectionsUtils;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the scroll listener so that the upper info fragment and the current info page can
 * mirror each other's scroll position.
 */
public class DiamondDetailsSplitActivity extends VdbBaseActivity implements CertificateFragment.OnCertificateLoadedListener, OnScrollListener {

    public static final String TAG = "DiamondSplitActivity";

    /**
     * Request code checked in onActivityResult; a RESULT_OK result carrying this code sets
     * mAlreadySplashed.
     */
    private static final int REQUEST_CODE = 6;
    /**
     * Compared in setCustomMenu against each menu entry's getName() to decide which tab a nav bar
     * slot becomes.
     */
    public static final String INFO_MPM = "Info MPM";
    public static final String IMAGE_MPM = "Image MPM";
    public static final String VIDEO_MPM = "Video MPM";
    public static final String CERTIFICATE_MPM = "Certificate MPM";

    /**
     * Holds one fragment per similar item for the active tab. createSimilarPages rebuilds it and
     * ComparePageAdapter serves it, so its size is the pager's page count.
     */
    private List<Fragment> mPages;

    /**
     * Labs taken from the launching intent, and never null after onCreate. When non-empty they are
     * sent as the labs filter of the similar-items request.
     */
    private List<String> mLabs;
    private List<Bitmap> mCertificateBitmaps;

    /**
     * Null until similar items arrive from the intent or the server. Once set it acts as a cache,
     * so later tab switches skip the request, and its order matches the pager positions.
     */
    private List<Item> mSimilarItems;

    private Bitmap mInfoBitmap;
    private boolean mAlreadySplashed;

    /**
     * Index of the visible similar page. It is restored after every page rebuild and used to pick
     * the item for the split favorite button and the lower dot.
     */
    private int mCurrentPageSelected;
    /**
     * Tab button selected last, kept so the next tab click can clear its selected state.
     */
    private View mLastViewSelected;
    ImageView mNextPageButton;
    ImageView mPrevPageButton;
    ViewPager mViewPager;

    VdbButtonWidget mVideoButton;
    VdbButtonWidget mImageButton;
    VdbButtonWidget mCertButton;
    VdbButtonWidget mInfoButton;

    ImageView mFavoriteButton;

    ImageView mFavoriteSplitButton;

    View mNavBar;

    ImageView mAvailabilityDotTop;

    ImageView mAvailabilityDotBottom;


    private ComparePageAdapter mAdapter;

    private Item mItem;
    /**
     * Upper info fragment of the main item; onScrollChanged copies the scroll of a similar info
     * page onto it.
     */
    private DetailsInfoFragment mCurrentFragment;
    /**
     * Kept so onVideoClicked can remove the previous listener before it registers a new one.
     */
    private ViewPager.OnPageChangeListener mVideoPageListener;

    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;

    /**
     * Listeners are stored once, so setCustomMenu can attach the matching one to whichever slot a
     * menu entry lands in.
     */
    private View.OnClickListener infoClickListener = this::onInfoClicked;
    private View.OnClickListener imageClickListener = this::onImgClicked;
    private View.OnClickListener videoClickListener = this::onVideoClicked;
    private View.OnClickListener certClickListner = this::onCertClicked;

    private SearchParams searchParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_details_split);
        // Must run before setCustomSettings and setCustomMenu, which use the bound arrows and nav
        // bar.
        bindViews();
        setupToolbar(getLocalizedString("find_match"));
        setToolbarIconsVisibility(true, true, true);

        setCustomSettings();
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();

        Intent intent = getIntent();
        // Without the main item there is nothing to show. The screen logs to Crashlytics and
        // closes before any later step reads mItem.
        mItem = intent.getParcelableExtra("diamond");
        searchParams = intent.getParcelableExtra("search_param");
        if (mItem == null) {
            Toast.makeText(this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().log("DiamondDetailsSplitActivity");
            FirebaseCrashlytics.getInstance().recordException(new Exception("Item null"));
            finish();
            return;
        }
        // A missing labs extra becomes an empty list so loadSimilarDiamonds can call size() on it.
        mLabs = intent.getStringArrayListExtra("diamond_labs");
        if (mLabs == null)
            mLabs = new ArrayList<>();
        // An empty similar list is treated like a missing one: mSimilarItems stays null and the
        // list is fetched on the first tab click.
        List<Item> items = intent.getParcelableArrayListExtra("similar_diamonds");
        if (items != null && items.size() > 0) {
            mSimilarItems = new ArrayList<>();
            mSimilarItems.addAll(items);
        }
        mAlreadySplashed = intent.getBooleanExtra("sameLaunch", false);

        mCurrentPageSelected = 0;
        mCertificateBitmaps = new ArrayList<>();

        // Reassigns the four tab fields from the nav bar slots, so the checks below act on the
        // buttons chosen by the menu. A tab absent from the menu is null and skipped.
        setCustomMenu();
        // An image URL that is null, empty or contains a space disables the image tab; for example
        // "a b.jpg" disables it.
        if (mImageButton != null
                && (mItem.getImage_url() == null || mItem.getImage_url().isEmpty() || mItem.getImage_url().contains(" "))) {
            mImageButton.setEnabled(false);
        }

        // Video needs the same URL checks and also requires the item to be whitelisted.
        if (mVideoButton != null && (!mItem.getWhitelisted_video() || mItem.getVideo_url() == null || mItem.getVideo_url().isEmpty() || mItem.getVideo_url().contains(" "))) {
            mVideoButton.setEnabled(false);
        }

        if (mCertButton != null) {
            enableView(mCertButton, mItem.getCert_url() != null && !mItem.getCert_url().isEmpty());
        }

        setScreenLog();

        // The page list and adapter must exist before onInfoClicked below, because
        // loadSimilarDiamonds calls notifyDataSetChanged and createSimilarPages fills mPages.
        mPages = new ArrayList<>();
        mAdapter = new ComparePageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPageSelected = position;
                updateSplitFavoriteButton();
                setSimilarAvailabilityDot();
                // Arrows are dimmed to alpha 0.1 at the ends. With three pages, position 0 dims
                // the previous arrow, position 2 dims the next arrow, and position 1 leaves both
                // fully opaque.
                if (position == 0) {
                    mPrevPageButton.setAlpha(0.1f);
                } else {
                    mPrevPageButton.setAlpha(1f);
                }
                if (position == mPages.size() - 1 && mPages.size() != 0) {
                    mNextPageButton.setAlpha(0.1f);
                } else {
                    mNextPageButton.setAlpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Opens the info tab by default, which also starts loading the similar pages; skipped when
        // the menu has no info entry.
        if (mInfoButton != null) {
            onInfoClicked(mInfoButton);
        }

        mFavoriteButton.setSelected(mItem.is_favorite());

        // Arrows move one page at a time and ignore taps at the ends. With no pages the next check
        // is 0 < -1, so nothing happens.
        mPrevPageButton.setOnClickListener(v -> {
            if (mCurrentPageSelected > 0) {
                mViewPager.setCurrentItem(mCurrentPageSelected - 1);
            }
        });
        mNextPageButton.setOnClickListener(v -> {
            if (mCurrentPageSelected < mPages.size() - 1) {
                mViewPager.setCurrentItem(mCurrentPageSelected + 1);
            }
        });

        // When the similar list came with the intent, these calls set the split widgets at once.
        // When it is fetched they do nothing here, and the response handler repeats them.
        setAvailabilityDot();
        updateSplitFavoriteButton();
        setSimilarAvailabilityDot();
    }


    /**
     * Looks up views from the layout; the four tab fields set here are then replaced by
     * setCustomMenu.
     */
    private void bindViews() {
        mNextPageButton =  findViewById(R.id.next_page);
        mPrevPageButton =  findViewById(R.id.prev_page);
        mViewPager =  findViewById(R.id.compare_pager);

        mVideoButton =  findViewById(R.id.video_button);
        mImageButton =  findViewById(R.id.photo_button);
        mCertButton =  findViewById(R.id.cert_button);
        mInfoButton =  findViewById(R.id.info_button);
        mFavoriteButton = findViewById(R.id.favorite_button);
        mFavoriteSplitButton = findViewById(R.id.favorite_split_button);
        mNavBar = findViewById(R.id.nav_bar);
        mAvailabilityDotTop = findViewById(R.id.availability_dot_top);
        mAvailabilityDotBottom = findViewById(R.id.availability_dot_bottom);
    }

    /**
     * Maps up to four menu entries, filtered by price mode, onto nav bar slots tagged
     * circle_button_0 to circle_button_3 in order. Slot i takes entry i. When the list is shorter,
     * get(i) throws IndexOutOfBoundsException and the slot is hidden, so two entries show slots 0
     * and 1 and hide slots 2 and 3. An entry whose name matches none of the four constants leaves
     * its slot visible with no listener.
     */
    private void setCustomMenu() {
        ArrayList<CustomMenu.MenuItem> menuList = new ArrayList<>();
        if (mCustomMenu.matchPairMenu != null) {
            menuList.addAll(mCustomMenu.matchPairMenu.getMenuItems());
        }
        menuList = DataUtils.filterItemsOnPriceMode(menuList, mPriceMode);
        // Cleared first so any tab not in the menu stays null, letting onCreate's null checks skip
        // it.
        mInfoButton = null;
        mImageButton = null;
        mVideoButton = null;
        mCertButton = null;

        for (int i = 0; i <= 3; i++) {
            VdbButtonWidget vdbButton = mNavBar.findViewWithTag("circle_button_" + i);
            try {
                switch (menuList.get(i).getName()) {
                    case INFO_MPM:
                        vdbButton.setBtnImageResource(R.drawable.btn_radial_info_idle);
                        vdbButton.setBtnText(menuList.get(i).getLongName());
                        mInfoButton = vdbButton;
                        vdbButton.setOnClickListener(infoClickListener);
                        break;
                    case CERTIFICATE_MPM:

                        vdbButton.setBtnImageResource(R.drawable.btn_radial_cert_idle);
                        vdbButton.setBtnText(menuList.get(i).getLongName());
                        mCertButton = vdbButton;
                        vdbButton.setOnClickListener(certClickListner);
                        break;
                    case VIDEO_MPM:
                        vdbButton.setBtnImageResource(R.drawable.btn_radial_video_idle);
                        vdbButton.setBtnText(menuList.get(i).getLongName());
                        mVideoButton = vdbButton;
                        vdbButton.setOnClickListener(videoClickListener);
                        break;
                    case IMAGE_MPM:
                        vdbButton.setBtnImageResource(R.drawable.btn_radial_image_idle);
                        vdbButton.setBtnText(menuList.get(i).getLongName());
                        mImageButton = vdbButton;
                        vdbButton.setOnClickListener(imageClickListener);
                        break;

                }
                vdbButton.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                vdbButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Tints both arrows with the theme icon colour; needs bindViews to have run.
     */
    private void setCustomSettings() {
        mNextPageButton.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
        mPrevPageButton.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);

    }

    private void setScreenLog() {
        fireBaseAnalyticsUtil.setCurrentScreen(this, "DiamondDetailsSplitActivity");
    }

    /**
     * Availability code 0 gives red, 2 gives amber, and any other value gives green. The top dot
     * shows the main item. The hide-availability setting for the current price mode controls the
     * visibility of both dots. The bottom dot's image is set per similar item by
     * setSimilarAvailabilityDot.
     */
    private void setAvailabilityDot() {
        int resId;
        if (mItem.isAvailable() == 0) {
            resId = R.drawable.red_dot;
        } else if (mItem.isAvailable() == 2) {
            resId = R.drawable.amber_dot;
        } else {
            resId = R.drawable.green_dot;
        }
        mAvailabilityDotTop.setImageResource(resId);
        if (ViewUtils.getHideTypeItemVisibility(mCustomMenu.getHideAvailabilityIndicator(), mPriceMode)) {
            mAvailabilityDotTop.setVisibility(View.INVISIBLE);
            mAvailabilityDotBottom.setVisibility(View.INVISIBLE);
        } else {
            mAvailabilityDotBottom.setVisibility(View.VISIBLE);
            mAvailabilityDotTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours the lower dot from the similar item at mCurrentPageSelected, using the same codes as
     * the top dot. It does nothing while the list is null or empty. The page index is used
     * directly as an index into mSimilarItems.
     */
    private void setSimilarAvailabilityDot() {
        int resId;
        if (mSimilarItems != null && !mSimilarItems.isEmpty()) {
            Item item;
            item = mSimilarItems.get(mCurrentPageSelected);
            if (item.isAvailable() == 0) {
                resId = R.drawable.red_dot;
                mAvailabilityDotBottom.setImageResource(resId);
            } else if (item.isAvailable() == 2) {
                resId = R.drawable.amber_dot;
                mAvailabilityDotBottom.setImageResource(resId);

            } else {
                resId = R.drawable.green_dot;
                mAvailabilityDotBottom.setImageResource(resId);
            }
        }
    }

    /**
     * Mirrors the favorite flag of the similar item on the current page; does nothing without a
     * list.
     */
    private void updateSplitFavoriteButton() {
        if (mSimilarItems != null && !mSimilarItems.isEmpty()) {
            Item item;
            item = mSimilarItems.get(mCurrentPageSelected);
            mFavoriteSplitButton.setSelected(item.is_favorite());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // mAlreadySplashed is cleared when the screen leaves the foreground and set again only by
        // a successful result for REQUEST_CODE.
        mAlreadySplashed = false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            mAlreadySplashed = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the info bitmap, drops the certificate bitmaps and deletes each entry listed
        // directly in the images folder of the app cache.
        super.onDestroy();

        if (mInfoBitmap != null) {
            mInfoBitmap.recycle();
            mInfoBitmap = null;
        }

        if (mCertificateBitmaps != null) {
            mCertificateBitmaps.clear();
            mCertificateBitmaps = null;
        }

        // clear internal cache
        File cacheDir = new File(getApplicationContext().getCacheDir(), "images");
        if (cacheDir.isDirectory()) {
            for (String children : Objects.requireNonNull(cacheDir.list())) {
                new File(cacheDir, children).delete();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Returns the main item's favorite state and the similar list, including favorite changes
        // made with the split button, so the caller can refresh. The list extra is null when no
        // similar items were loaded.
        Intent intent = new Intent();
        intent.putExtra("is_diamond_favorite", mItem.is_favorite());
        intent.putParcelableArrayListExtra("similar_diamonds", (ArrayList<? extends Parcelable>) mSimilarItems);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void enableView(View view, boolean enabled) {
        view.setEnabled(enabled);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow takes the same path as back, so the result is set either way.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Only clears the previous tab; the caller then toggles the new one. Because the previous tab
     * is deselected first, tapping the same tab twice still ends selected: the first tap goes
     * false to true, and the second deselects it, then toggles it back to true.
     */
    private void exchangeViews(View view) {
        if (mLastViewSelected != null) {
            mLastViewSelected.setSelected(false);
        }
        mLastViewSelected = view;

    }


    /**
     * Notifies the adapter first, then either hands the cached list to the listener synchronously
     * or sends a request. After a request the listener runs only on a successful response. On
     * failure the pager keeps whatever pages it already had.
     */
    private void loadSimilarDiamonds(int itemId, final OnSimilarDiamondsLoaded listener) {
        mAdapter.notifyDataSetChanged();
        if (mSimilarItems != null) {
            listener.foundDiamonds(mSimilarItems);
        } else {
            // Vendor locations from the search params are sent unless locationFor is "supplier".
            // Without search params, an empty list is still put in the fields.
            List<String> vendorLocations = new ArrayList<>();

            if (searchParams != null && !"supplier".equals(searchParams.locationFor)) {
                vendorLocations = searchParams.getVendorLocations();
            }
            List<Integer> preferred = getPreferredGroupdsID();
            Map<String, Object> fields = new HashMap<>();
            fields.put("priceMode", mPriceMode);
            if (mLabs.size() != 0) {
                fields.put("vdb[labs][]", mLabs);
            }
            if (vendorLocations != null) {
                fields.put("vdb[vendor_locations][]", vendorLocations);
            }
            // Preferred group ids are joined into one comma string: [3, 7] gives "3,7" once the
            // trailing comma is removed. An empty list, or the single id 0, sends vdb_setting=true
            // instead, so deleteCharAt only runs on a non-empty builder.
            if (preferred.size() != 0 && !(preferred.size() == 1 && preferred.contains(0))) {
                StringBuilder formattedString = new StringBuilder();
                for (Integer preferred_id : preferred) {
                    formattedString.append(preferred_id.intValue()).append(",");
                }
                formattedString.deleteCharAt(formattedString.length() - 1);
                fields.put("vdb[group_ids][]", formattedString.toString());
            } else {
                fields.put("vdb[vdb_setting]", true);
            }

            if (mIsLabGrown) {
                fields.put("vdb[lab_grown]", true);
            }

            // On success the list is cached in mSimilarItems before the listener runs. The split
            // widgets are then refreshed, because they read from that cache.
            Api.getService().getSimilarDiamonds(itemId, fields).enqueue(new VDBCallback<Diamonds>(this) {
                @Override
                public void onResponse(Call<Diamonds> call, Response<Diamonds> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        Diamonds diamonds = response.body();

                        List<Item> tempList = new ArrayList<>();
                        // Copies the items into a temporary list and back, leaving contents and
                        // order unchanged; requireNonNull throws when the body is null.
                        for (int i = 0; i < Objects.requireNonNull(diamonds).getItems().size(); i++) {
                            tempList.add(diamonds.getItems().get(i));
                        }
                        diamonds.getItems().clear();
                        diamonds.getItems().addAll(tempList);

                        mSimilarItems = diamonds.getItems();
                        listener.foundDiamonds(diamonds.getItems());
                        updateSplitFavoriteButton();
                        setSimilarAvailabilityDot();
                    }
                }

                @Override
                public void onFailure(Call<Diamonds> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
    }

    /**
     * Builds one fragment of class cls per similar item through reflection, which needs a public
     * no-argument constructor. An item whose fragment cannot be instantiated is skipped, so the
     * page count can be lower than the list size. Each page gets its item, plus flags that hide
     * availability and mark the split view; only info pages get this activity as scroll listener.
     */
    private void createSimilarPages(Class cls, List<Item> similar) {
        boolean infoFragment = DetailsInfoFragment.class.equals(cls);

        // An empty list leaves the existing pages untouched.
        if (similar.size() > 0) {
            mPages.clear();
            for (int i = 0; i < similar.size(); i++) {
                Bundle tempArg = new Bundle();
                tempArg.putParcelable("diamond", similar.get(i));
                tempArg.putBoolean("hide_availability", true);
                tempArg.putBoolean("from_split", true);
                Fragment frag = null;
                try {
                    frag = (Fragment) cls.newInstance();
                    frag.setArguments(tempArg);
                    if (infoFragment)
                        ((DetailsInfoFragment) frag).setScrollListener(this);
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (frag != null) {
                    mPages.add(frag);
                }
            }
            // The adapter reports POSITION_NONE, so this notification makes the pager drop the old
            // tab's fragments. Restoring the saved index keeps the same similar item visible
            // across tab switches.
            mAdapter.notifyDataSetChanged();
            if (mPages.size() > 0) {
                mViewPager.setCurrentItem(mCurrentPageSelected);
                showSplitWidgets();
            }

        }
        // showSplitWidgets resets the next arrow to full alpha, so a single page must be dimmed
        // afterwards; one similar item ends with the next arrow at 0.1.
        if (similar.size() <= 1) {
            mNextPageButton.setAlpha(0.1f);
        }
    }

    private void showSplitWidgets() {

        mNextPageButton.setAlpha(1f);
        mFavoriteSplitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Scroll on the current similar page is copied to the upper info fragment, and scroll from any
     * other view is copied to the current page. The event is dropped when the current page is not
     * an info fragment, when no pages exist yet, or when the upper fragment is null.
     */
    @Override
    public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
        try {
            DetailsInfoFragment fragment = (DetailsInfoFragment) mPages.get(mCurrentPageSelected);
            if (fragment.equalsScrollView(scrollView)) {
                mCurrentFragment.setScrollTo(x, y);

            } else {
                fragment.setScrollTo(x, y);
            }
        } catch (NullPointerException | ClassCastException | IndexOutOfBoundsException ignored) {
        }

    }

    /**
     * Each tab handler keeps the same order: request similar pages for its fragment class, update
     * the tab selection, then replace the upper fragment. The new info fragment is stored in
     * mCurrentFragment for scroll mirroring.
     */
    public void onInfoClicked(View v) {
        loadSimilarDiamonds(mItem.getId(), list -> createSimilarPages(DetailsInfoFragment.class, list));

        exchangeViews(v);
        v.setSelected(!v.isSelected());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putParcelable("diamond", mItem);
        args.putBoolean("from_split", true);
        mCurrentFragment = new DetailsInfoFragment();
        mCurrentFragment.setArguments(args);
        mCurrentFragment.setScrollListener(this);
        fragmentManager.beginTransaction().replace(R.id.selected_fragment, mCurrentFragment).commit();
    }

    public void onImgClicked(View v) {
        loadSimilarDiamonds(mItem.getId(), list -> createSimilarPages(ImageFragment.class, list));

        exchangeViews(v);
        v.setSelected(!v.isSelected());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle args = new Bundle();
        // The image URL key is added only when non-null, so the fragment gets no URL entry
        // otherwise.
        if (mItem.getImage_url() != null) {
            args.putString("diamond_image_url", mItem.getImage_url());
        }
        args.putBoolean("from_split", true);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.selected_fragment, fragment).commit();
    }

    public void onVideoClicked(View v) {
        loadSimilarDiamonds(mItem.getId(), list -> {
            createSimilarPages(VideoFragment.class, list);
            // The selected video page is started explicitly; the page-change listener below only
            // reacts to later selections.
            if (mPages.size() > mCurrentPageSelected) {
                Fragment fragment = mPages.get(mCurrentPageSelected);
                if (fragment instanceof VideoFragment) {
                    ((VideoFragment) fragment).initVideo();
                }
            }

        });

        exchangeViews(v);
        v.setSelected(!v.isSelected());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putParcelable("diamond", mItem);
        args.putBoolean("from_split", true);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        fragmentManager.beginTransaction().replace(R.id.selected_fragment, fragment).commit();

        // Removing the earlier listener before adding a new one keeps at most one video listener
        // on the pager, however often video is tapped. It stays after switching tabs, but acts
        // only on pages that are VideoFragment instances.
        mViewPager.removeOnPageChangeListener(mVideoPageListener);
        mVideoPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment vidFrag = mPages.get(position);
                if (vidFrag instanceof VideoFragment) {
                    ((VideoFragment) vidFrag).initVideo();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(mVideoPageListener);

    }

    /**
     * Passes the certificate URL and item id along with the item, and registers this activity for
     * certificate-loaded callbacks.
     */
    public void onCertClicked(View v) {
        loadSimilarDiamonds(mItem.getId(), list -> createSimilarPages(CertificateFragment.class, list));
        exchangeViews(v);
        v.setSelected(!v.isSelected());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle arg = new Bundle();
        arg.putParcelable("diamond", mItem);
        arg.putBoolean("from_split", true);
        arg.putString("pdf_link", mItem.getCert_url());
        arg.putInt("item_id", mItem.getId());
        CertificateFragment fragment = new CertificateFragment();
        fragment.setListener(this);
        fragment.setArguments(arg);
        fragmentManager.beginTransaction().replace(R.id.selected_fragment, fragment).commit();
    }

    /**
     * Toggles the main item's favorite on the server; public users are sent to login instead. The
     * button stays unclickable until a response or failure arrives, and every branch re-enables
     * it, which stops a second tap from sending a duplicate. The category is gemstone or jewelry
     * by flag, and otherwise diamond or lab_grown_diamond depending on mIsDiamond.
     */
    public void onFavoriteClicked(View view) {
        if (checkPublicUser()) {
            goToLoginActivity(true);
            return;
        }
        int id = mItem.getId();
        mFavoriteButton.setClickable(false);
        if (!mItem.is_favorite()) {
            Call<FavoriteResponse> call;
            if (mIsGem) {
                call = Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", id));
            } else if (mIsJew) {
                call = Api.getService().favoriteJewelry(CollectionsUtils.getCollectionParams("jewelry", id));
            } else {
                call = Api.getService().favoriteDiamond(CollectionsUtils.getCollectionParams(mIsDiamond ? "diamond" : "lab_grown_diamond", id));
            }
            call.enqueue(new VDBCallback<FavoriteResponse>(this) {
                @Override
                public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
                    super.onResponse(call, response);
                    if (!response.isSuccessful()) {
                        mFavoriteButton.setClickable(true);
                        return;
                    }
                    // The local flag and the button change only after a successful response; an
                    // unsuccessful one leaves both as they were.
                    mItem.setFavorite(true);
                    Toast.makeText(DiamondDetailsSplitActivity.this, getLocalizedString("item_favorite_added"), Toast.LENGTH_LONG)
                            .show();
                    mFavoriteButton.setSelected(true);
                    mFavoriteButton.setClickable(true);
                }

                @Override
                public void onFailure(Call<FavoriteResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    Toast.makeText(DiamondDetailsSplitActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    mFavoriteButton.setClickable(true);
                }
            });
        } else {
            // Removal addresses the favorite by id and CollectionsUtils.getType(), picking the
            // endpoint with the same category flags as adding.
            Call<FavoriteResponse> delete_call;
            if (mIsGem) {
                delete_call = Api.getService().deleteGemFavorite(id, CollectionsUtils.getType());
            } else if (mIsJew) {
                delete_call = Api.getService().deleteJewFavorite(id, CollectionsUtils.getType());
            } else {
                delete_call = Api.getService().deleteFavorite(id, CollectionsUtils.getType());
            }
            delete_call.enqueue(new VDBCallback<FavoriteResponse>(this) {
                @Override
                public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
                    super.onResponse(call, response);
                    if (!response.isSuccessful()) {
                        mFavoriteButton.setClickable(true);
                        return;
                    }
                    mItem.setFavorite(false);
                    Toast.makeText(DiamondDetailsSplitActivity.this, getLocalizedString("item_favorite_removed"), Toast.LENGTH_LONG)
                            .show();
                    mFavoriteButton.setSelected(false);
                    fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_delete_favorite");
                    mFavoriteButton.setClickable(true);
                }

                @Override
                public void onFailure(Call<FavoriteResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    Toast.makeText(DiamondDetailsSplitActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    mFavoriteButton.setClickable(true);
                }
            });

        }

    }

    /**
     * Same toggle for the similar item on the current page; nothing happens while no similar list
     * is loaded. The item is captured before the request, so the response updates that item even
     * if the user pages away meanwhile.
     */
    public void onSplitFavoriteClicked(View view) {
        if (checkPublicUser()) {
            goToLoginActivity(true);
            return;
        }
        if (mSimilarItems != null && !mSimilarItems.isEmpty()) {
            mFavoriteSplitButton.setClickable(false);
            final Item item;
            item = mSimilarItems.get(mCurrentPageSelected);
            if (!item.is_favorite()) {
                Call<FavoriteResponse> call;
                if (mIsGem) {
                    call = Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", item.getId()));
                } else if (mIsJew) {
                    call = Api.getService().favoriteJewelry(CollectionsUtils.getCollectionParams("jewelry", item.getId()));
                } else {
                    call = Api.getService().favoriteDiamond(CollectionsUtils.getCollectionParams(mIsDiamond ? "diamond" : "lab_grown_diamond", item.getId()));
                }
                call.enqueue(new VDBCallback<FavoriteResponse>(this) {
                    @Override
                    public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
                        super.onResponse(call, response);
                        if (!response.isSuccessful()) {
                            mFavoriteSplitButton.setClickable(true);
                            return;
                        }
                        item.setFavorite(true);
                        Toast.makeText(DiamondDetailsSplitActivity.this, getLocalizedString("item_favorite_added"), Toast.LENGTH_LONG)
                                .show();
                        mFavoriteSplitButton.setSelected(true);
                        mFavoriteSplitButton.setClickable(true);
                    }

                    @Override
                    public void onFailure(Call<FavoriteResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        Toast.makeText(DiamondDetailsSplitActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        mFavoriteSplitButton.setClickable(true);
                    }
                });
            } else {
                Call<FavoriteResponse> delete_call;
                if (mIsGem) {
                    delete_call = Api.getService().deleteGemFavorite(item.getId(), CollectionsUtils.getType());
                } else if (mIsJew) {
                    delete_call = Api.getService().deleteJewFavorite(item.getId(), CollectionsUtils.getType());
                } else {
                    delete_call = Api.getService().deleteFavorite(item.getId(), CollectionsUtils.getType());
                }
                delete_call.enqueue(new VDBCallback<FavoriteResponse>(this) {
                    @Override
                    public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
                        super.onResponse(call, response);
                        if (!response.isSuccessful()) {
                            mFavoriteSplitButton.setClickable(true);
                            return;
                        }
                        item.setFavorite(false);
                        Toast.makeText(DiamondDetailsSplitActivity.this, getLocalizedString("item_favorite_removed"), Toast.LENGTH_LONG)
                                .show();
                        mFavoriteSplitButton.setSelected(false);
                        fireBaseAnalyticsUtil.setAction("item_view", String.valueOf(mItem.getId()), "item_delete_favorite");
                        mFavoriteSplitButton.setClickable(true);
                    }

                    @Override
                    public void onFailure(Call<FavoriteResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        Toast.makeText(DiamondDetailsSplitActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        mFavoriteSplitButton.setClickable(true);
                    }
                });

            }
        }

    }

    @Override
    public void onCertificateLoaded(Bitmap bitmap) {


    }

    /**
     * Serves mPages to the pager. Returning POSITION_NONE marks every existing fragment as stale,
     * which is needed because createSimilarPages replaces the list with new instances, possibly of
     * another class.
     */
    public class ComparePageAdapter extends FragmentStatePagerAdapter {

        ComparePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mPages.get(position);
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    /**
     * Callback for loadSimilarDiamonds that receives the cached or freshly fetched similar list.
     */
    interface OnSimilarDiamondsLoaded {
        void foundDiamonds(List<Item> foundItems);
    }
}
