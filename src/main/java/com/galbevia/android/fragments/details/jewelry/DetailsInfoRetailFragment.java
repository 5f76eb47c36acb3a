/*
 * Retail detail screen for one item passed in the "diamond" argument and hosted by
 * DiamondDetailsActivity. onCreateView binds views, wires the image and request listeners and the
 * collapsible header and comment menus, and leaves the request button disabled. onResume then
 * fills the header, the detail table chosen by product type, the comments and the selected
 * location, and re-enables the button. Tapping request sends public users to login. Authorised
 * users either open a configured cart URL or, after a server check that the item may be requested
 * again, open the memo screen with the item and its selected location. Users without request
 * rights get a support dialog instead.
 */
package com.galbevia.android.fragments.details.jewelry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.CanRequestAgainResult;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.galbevia.android.CustomCartActivity;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.listeners.RequestCallback;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.RetailBuyRequestUtils;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class DetailsInfoRetailFragment extends VdbBaseFragment {

    View rootView;
    JewelryDetailsCustomLayout mDetailContainer;
    View mProgress;
    /**
     * Held weakly, so it does not keep the activity reachable; get() returns null once the
     * activity has been collected.
     */
    private WeakReference<DiamondDetailsActivity> activityRef;

    /* Memo Redirections */
    VdbButtonWidget mMemoButton;
    private Item mItem;

    /**
     * Checks in this order: public user, then request permission, then whether a cart URL is
     * configured for the product type. On the memo path the button is disabled before the network
     * check. It is enabled again on a refusal, a network failure, or the next onResume.
     */
    private final View.OnClickListener memoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkPublicUser()) {
                if (getActivity() != null) {
                    ((VdbBaseActivity) getActivity()).goToLoginActivity(true);
                }
            } else {
                if (mCanRequest) {
                    String cartUrl = SignedUser.getCartUrl(mProductTypeString);
                    if (TextUtils.isEmpty(cartUrl)) {
                        mMemoButton.setEnabled(false);
                        // Runs only when the server did not refuse another request. The item is
                        // given the currently selected location before it is handed to
                        // MemoDiamondActivity.
                        checkCanRequestAgain(() -> {
                            if (mItem == null) {
                                Toast.makeText(getContext(), getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent memo = new Intent(getContext(), MemoDiamondActivity.class);
                            ViewUtils.setProductValues(memo, mProductTypeString, mPriceMode);
                            mItem.setNewLocation(currentSelectedLocation);
                            memo.putExtra("diamond", mItem);
                            startActivity(memo);
                        });
                    } else {
                        loadCustomWebUrl();
                    }
                } else {
                    // The format string receives two arguments: the fixed "VDB" label and the
                    // support e-mail from the custom app settings.
                    new MaterialDialog.Builder(requireActivity())
                            .content(String.format(getLocalizedString("authorization_from_support"), "VDB", CustomSettings.getCustomApp().getEmail("support", getContext())))
                            .positiveText(getLocalizedString("ok"))
                            .contentColorRes(R.color.dialog_text_color_jewelry)
                            .positiveColorRes(R.color.dialog_text_color_jewelry)
                            .show();
                }
            }
        }
    };

    /* For showing Diamond details */
    public VdbButtonWidget mOwnerInfoButton;
    /**
     * Maps short menu names to display values; rebuilt each time the gemstone or lab-grown table
     * is filled.
     */
    private HashMap<String, String> detailViewMap = new HashMap<>();
    ImageView searchResultImage;
    private final View.OnClickListener ownerInfoClickListener = v -> activityRef.get().showOwnerInfo();
    /**
     * Set by setLocation during initView and attached to the item when the memo screen opens. It
     * stays null if no location ever matched.
     */
    private NewLocation currentSelectedLocation;
    private SearchParams searchParams;
    private final View.OnClickListener imageClickListener = v -> {
        FragmentActivity activity = getActivity();
        if (activity instanceof DiamondDetailsActivity) {
            ((DiamondDetailsActivity) activity).onImageClicked();
        }
    };
    View bmhHeaderView, heartAndArrowLayout, commentContainer, commentMainContainer;
     VdbCustomInfoLayout mCommonDetailContainer;
    VdbCollapseMenu detailHeader, commentMenu;
    View parentDetailContainer;
    VdbTextWidget commentWidget;
    InfoWidget treatmentNotes;
    VdbTextWidget mHeartAndArrowTextWidget;

    /**
     * Read from user preferences in each onCreateView; false routes the request tap to the support
     * dialog.
     */
    private boolean mCanRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a DiamondDetailsActivity; any other non-null host
        // throws ClassCastException here.
        activityRef = new WeakReference<>((DiamondDetailsActivity) getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.detail_info_retail, container, false);
        // Must run first, because setListeners and setLabels use the widgets it binds.
        bindViews(rootView);
        setListeners();
        setLabels();

        mCanRequest = userPreferences.getCanRequest(requireContext());
        // requireArguments throws when the fragment has no arguments. Later steps, such as the
        // header title, assume mItem is non-null.
        mItem = requireArguments().getParcelable("diamond");
        searchParams = requireArguments().getParcelable("search_param");

        if (getActivity() != null) {
            CustomMenu.SearchItem detailMenuItems = null;
            // Jewelry collapses the jewelry container; other types collapse the shared parent
            // container, which also holds the owner-info button.
            if (((VdbBaseActivity) getActivity()).mIsJew) {
                detailMenuItems = mCustomMenu.jewelryDetailHeader;
                detailHeader.setCollapsableView(mDetailContainer);
            } else {
                detailMenuItems = mCustomMenu.detailHeader;
                detailHeader.setCollapsableView(parentDetailContainer);
            }
            detailHeader.setMenuTitle(RetailBuyRequestUtils.getCollapseMenuTitle(detailMenuItems, mItem.getOnlyStockNumber(), mPriceMode));
            detailHeader.setEnabled(activityRef.get().showComments());
            setUpOwnerInfoButton();
        }

        commentMenu.setCollapsableView(commentContainer);
        commentMenu.setExpandListener(isChecked -> {
        });

        // Stays disabled until onResume, which runs after view creation and enables it.
        mMemoButton.setEnabled(false);
        setTitle();
        return rootView;
    }
    /**
     * The button is shown only when the signed user's settings allow it for the current price
     * mode.
     */
    private void setUpOwnerInfoButton(){
        if (mItem!=null) {
            if (mOwnerInfoButton!=null) {
                mOwnerInfoButton.setBtnText(SignedUser.getOwnerInfoLabel());
                mOwnerInfoButton.setOnClickListener(ownerInfoClickListener);
                mOwnerInfoButton.setVisibility(SignedUser.getOwnerInfoButtonVisibility(mPriceMode) ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void setListeners() {
        searchResultImage.setOnClickListener(imageClickListener);
        mMemoButton.setOnClickListener(memoClickListener);
    }

    private void bindViews(View rootView) {
        mDetailContainer = rootView.findViewById(R.id.jewelry_detail_container);
        mProgress = rootView.findViewById(R.id.progress);
        mMemoButton = rootView.findViewById(R.id.memo_action_button);

        mCommonDetailContainer = rootView.findViewById(R.id.common_detail_container);
        heartAndArrowLayout = rootView.findViewById(R.id.heart_and_arrow_layout);
        mHeartAndArrowTextWidget = rootView.findViewById(R.id.heart_and_arrow_text_widget);

        parentDetailContainer = rootView.findViewById(R.id.parentDetailContainer);
        detailHeader = rootView.findViewById(R.id.detailsMenu);

        commentContainer = rootView.findViewById(R.id.comment_container);
        commentMenu = rootView.findViewById(R.id.commentMenu);
        commentWidget = rootView.findViewById(R.id.diamond_comment_value);

        treatmentNotes = rootView.findViewById(R.id.treatment_notes);

        bmhHeaderView = rootView.findViewById(R.id.jewelery_header_layout);
        commentMainContainer = rootView.findViewById(R.id.comment_main_container);
        searchResultImage = rootView.findViewById(R.id.search_result_image);
        // Looked up inside parentDetailContainer rather than the root, so that container must be
        // bound above.
        mOwnerInfoButton = parentDetailContainer.findViewById(R.id.owner_info_btn);
    }


    private void setLabels() {
        mMemoButton.setBtnText(getLocalizedString("request"));
    }

    /**
     * Jewelry gets no title here. For lab-grown and diamond types, the parcel flag of the matching
     * ParcelUtils instance picks "parcel_details" over "diamond_details".
     */
    private void setTitle() {
        if (getActivity() != null) {
            if (isProductTypeGemStone)
                ((VdbBaseActivity) getActivity()).setupToolbar(getLocalizedString("gemstone_details"));
            else if (isProductTypeLabGrown)
                ((VdbBaseActivity) getActivity()).setupToolbar(getLocalizedString(ParcelUtils.Companion.getInstance("lab_grown_diamond").isLabgrownParcel() ? "parcel_details" : "diamond_details"));
            else if (misProductTypeDiamond) {
                ((VdbBaseActivity) getActivity()).setupToolbar(getLocalizedString(ParcelUtils.Companion.getInstance("diamond").isDiamondParcel() ? "parcel_details" : "diamond_details"));
            }
        }
    }

    /**
     * Asks the server whether a "diamond_memo" request may be repeated for this item, showing the
     * progress view for the duration of the call. A successful reply saying no shows the offer
     * dialog and re-enables the button. Any other reply, including an unsuccessful HTTP status,
     * runs the listener if the activity is alive. A successful reply with an empty body makes
     * requireNonNull throw.
     */
    private void checkCanRequestAgain(RequestCallback listener) {
        mProgress.setVisibility(View.VISIBLE);
        Api.getService().getCanRequestAgain(mItem.getId(), "diamond_memo", mPriceMode).enqueue(new VDBCallback<CanRequestAgainResult>(getActivity()) {
            @Override
            public void onResponse(Call<CanRequestAgainResult> call, Response<CanRequestAgainResult> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && !Objects.requireNonNull(response.body()).getData().canRequestAgain()) {
                    DiamondDetailsActivity activity = activityRef.get();
                    if (activity != null)
                        activity.showCheckOfferDialog(response.body());
                    enableRetailButton();
                } else {
                    if (getActivity() != null && !getActivity().isFinishing())
                        listener.requestCall();
                }
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CanRequestAgainResult> call, Throwable t) {
                super.onFailure(call, t);
                mProgress.setVisibility(View.GONE);
                enableRetailButton();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. The table, comments and location are rebuilt, and
        // the request button becomes tappable again after coming back from the memo or cart
        // screen.
        initView();
        enableRetailButton();
    }

    private void enableRetailButton() {
        mMemoButton.setEnabled(true);
    }

    /* Showing product details */
    private void initView() {
        // Jewelry uses its own header and container. Gemstones and all remaining types share the
        // retail header, with the boolean flag true only for gemstones, and then fill the common
        // table.
        if (getActivity() != null) {
            if (isProductTypeJewelry) {
                ViewUtils.setJeweleryHeaderDetailsForRetail(bmhHeaderView, mItem, null, getActivity(), null,
                        true, mProductTypeString, mColors, mPriceMode, deepLinkManager, mCompositeDisposable, false);
                ViewUtils.setJewelryDetails(mDetailContainer, mItem);
            } else if (isProductTypeGemStone) {
                ViewUtils.setHeaderDetailsForRetail(bmhHeaderView, true, mItem, null, getActivity(), null,
                        true, mProductTypeString, mColors, mPriceMode, deepLinkManager, mCompositeDisposable);
                setGemstoneData();
            } else {
                ViewUtils.setHeaderDetailsForRetail(bmhHeaderView, false, mItem, null, getActivity(), null,
                        true, mProductTypeString, mColors, mPriceMode, deepLinkManager, mCompositeDisposable);
                setLabgrownData();
            }
        }
        commentMainContainer.setVisibility((activityRef.get().showComments()) ? View.VISIBLE : View.GONE);
        commentMenu.expandView(activityRef.get().showComments());
        initializeComment();
        List<String> locations;
        // The first vendor location of the search becomes the default. An empty or missing list
        // passes null, so setLocation falls back to the item's primary location.
        if (searchParams == null) {
            locations = new ArrayList<>();
        } else {
            locations = searchParams.getVendorLocations();
        }
        String defaultLocation = (locations != null && locations.size() > 0) ? locations.get(0) : null;
        setLocation(defaultLocation);
    }


    /**
     * Fills the table for every type that is neither jewelry nor gemstone. Menu items are filtered
     * by price mode and the details_view_menu_items array, and the stock row is dropped. Each
     * remaining item then maps its long name to the value stored under its short name. The
     * LinkedHashMap keeps menu order, and a value missing from detailViewMap is stored as null.
     */
    private void setLabgrownData() {
        ArrayList<CustomMenu.MenuItem> menuItems = new ArrayList<>();
        if (mCustomMenu.detailsInfoView != null) {
            menuItems.addAll(mCustomMenu.detailsInfoView.getMenuItems());
        }
        detailViewMap = ViewUtils.getDiamondDetailsInfoMap(mItem, mPriceMode, mProductTypeString);
        ArrayList<CustomMenu.MenuItem> filteredMenuItems = DataUtils.filterMenuItems(menuItems, mPriceMode, getResources().getStringArray(R.array.details_view_menu_items));
        for (Iterator<CustomMenu.MenuItem> iterator = filteredMenuItems.iterator(); iterator.hasNext(); ) {
            CustomMenu.MenuItem menuItem = iterator.next();
            if (menuItem.getName().equals("Stock D"))
                iterator.remove();
        }
        LinkedHashMap<String, String> detailContentMap = new LinkedHashMap<>();
        for (CustomMenu.MenuItem menuItem : filteredMenuItems) {
            detailContentMap.put(menuItem.getLongName(), detailViewMap.get(menuItem.getName()));
        }
        populateDataForDetailView(filteredMenuItems, detailContentMap);
    }

    /**
     * Gemstone version of the table, skipped entirely when the custom menu has no items. Filtering
     * here is by price mode only. A treatment-notes item is removed from the table and shown in
     * its own widget instead.
     */
    private void setGemstoneData() {
        ArrayList<CustomMenu.MenuItem> menuItems = new ArrayList<>();
        if (mCustomMenu.detailsInfoView != null) {
            menuItems.addAll(mCustomMenu.detailsInfoView.getMenuItems());
        }

        if (menuItems.size() > 0) {
            detailViewMap = ViewUtils.getGemstoneDetailsInfoMap(mItem, mProductTypeString);
            ArrayList<CustomMenu.MenuItem> filteredMenuItems = DataUtils.filterItemsOnPriceMode(menuItems, mPriceMode);
            LinkedHashMap<String, String> detailContentMap = new LinkedHashMap<>();

            CustomMenu.MenuItem menuItem;
            // Iterator.remove is needed because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            for (Iterator<CustomMenu.MenuItem> iterator = filteredMenuItems.iterator(); iterator.hasNext(); ) {
                menuItem = iterator.next();
                if (menuItem.getName().equals("TreatmentNotes D")) {
                    iterator.remove();
                    setTreatmentNotesVisibility();
                } else if (menuItem.getName().equals("Stock D")) {
                    iterator.remove();
                }
            }

            for (CustomMenu.MenuItem item : filteredMenuItems) {
                detailContentMap.put(item.getLongName(), detailViewMap.get(item.getName()));
            }
            populateDataForDetailView(filteredMenuItems, detailContentMap);
        }
    }

    /**
     * Sets a fixed key width, stretched columns and five-dp left and top cell padding, then fills
     * the container from the ordered map through populateVertically. The hearts-and-arrows row is
     * updated afterwards.
     */
    private void populateDataForDetailView(ArrayList<CustomMenu.MenuItem> detailInfoMenuItems, LinkedHashMap<String, String> detailContentMap) {
        mCommonDetailContainer.setKeyWidth(ViewUtils.parseDpValues(DetailsInfoFragment.KEY_WIDTH));
        mCommonDetailContainer.setStretchAllColumns(true);
        mCommonDetailContainer.setTableMatrix(ViewUtils.getRows(detailInfoMenuItems), 2, DetailsInfoFragment.NO_LAYOUT);
        mCommonDetailContainer.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), 0, 0);
        mCommonDetailContainer.populateVertically(detailContentMap);
        setHeartAndArrowFeatureVisibility();
    }

    /**
     * Shown only for diamonds and lab-grown items whose value is exactly "Hearts and Arrows".
     * TextUtils.equals treats a null value as a mismatch.
     */
    private void setHeartAndArrowFeatureVisibility() {
        if (heartAndArrowLayout == null) {
            return;
        }
        if (misProductTypeDiamond || isProductTypeLabGrown) {
            String diamondId = mItem.getMHeartAndArrow();

            if (TextUtils.equals(diamondId, "Hearts and Arrows")) {
                heartAndArrowLayout.setVisibility(View.VISIBLE);
                mHeartAndArrowTextWidget.setText(getLocalizedString("hearts_and_arrows_in_single_line"));
            } else {
                heartAndArrowLayout.setVisibility(View.GONE);
            }
        } else {
            heartAndArrowLayout.setVisibility(View.GONE);
        }
    }

    private void setTreatmentNotesVisibility() {
        treatmentNotes.disableMarquee(true);
        treatmentNotes.setValueText(mItem.getTreatment_notes());
        treatmentNotes.setVisibility(View.VISIBLE);
    }

    private void initializeComment() {
        // Comment styling follows the activity's white-mode flag and the custom menu.
        ViewUtils.setDetailsComment(commentWidget, mItem, mPriceMode, activityRef.get().showCommentsLikeWhiteMode(), mCustomMenu);
    }

    /**
     * Each match overwrites the previous one, so the last match wins. For example, with locations
     * [city X, state X] and default X, the second is chosen. Without a default, the last location
     * flagged primary is chosen. With no match, currentSelectedLocation keeps its earlier value.
     */
    private void setLocation(String defaultLocation) {
        if (mItem.getLocations() == null)
            return;
        List<NewLocation> locations = mItem.getLocations();

        if (defaultLocation != null) {
            for (NewLocation loc : locations) {
                if ((!TextUtils.isEmpty(loc.city) && loc.city.equals(defaultLocation)) ||
                        (!TextUtils.isEmpty(loc.state) && loc.state.equals(defaultLocation)) ||
                        (!TextUtils.isEmpty(loc.country) && loc.country.equals(defaultLocation))) {
                    mItem.setNewLocation(loc);
                    currentSelectedLocation = loc;
                }
            }
        } else if (locations != null && locations.size() > 0) { // Show the Primary one
            for (NewLocation loc : locations) {
                if (loc.isPrimary()) {
                    mItem.setNewLocation(loc);
                    currentSelectedLocation = loc;
                }
            }
        }
    }

    private void loadCustomWebUrl() {
        // The placeholder in the cart URL template is replaced with the item's stock number.
        // requireNonNull throws if no cart URL is configured; the click listener calls this only
        // after finding a non-empty one.
        String customWebUrl = Objects.requireNonNull(SignedUser.getCartUrl(mProductTypeString)).replace("replace_stock_item_id", mItem.getStock_num());
        Intent memoWeb = new Intent(getContext(), CustomCartActivity.class);
        ViewUtils.setProductValues(memoWeb, mProductTypeString, mPriceMode);
        memoWeb.putExtra("diamond_custom_cart_url", customWebUrl);
        startActivity(memoWeb);
    }
}
