/*
 * Shows the items of one collection as a vertical list of video cards, grouped under a header card
 * per product type. Each resume fetches the collection details from the API and flattens them into
 * the inherited favoriteGenerics list: one header entry, then one detail entry per item.
 * setUpViews then rebuilds the container from that list, and each video card hosts its own child
 * VideoFragment. The selection list is shared with the parent fragment, which is told of every
 * check or delete. Deleting an item asks the server to remove it and then reloads; tapping a card
 * opens a configuration or detail screen.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FavoriteGeneric;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ProductDefinition;
import com.sylelia.android.data.ProductDetailsInfo;
import com.sylelia.android.data.SimpleMessage;
import com.sylelia.android.data.UnifiedCollectionDetails;
import com.sylelia.android.data.UnifiedFavorite;
import com.sylelia.android.data.Utils;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.JewelryConfigurationActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.fragments.details.VideoFragment;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.CollectionsUtils;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * mColors, mPriceMode, mProductTypeString and favoriteGenerics are not declared here, so they come
 * from UnifiedCompareBaseFragment.
 */
public class UnifiedCompareVideoFragment extends UnifiedCompareBaseFragment {

    /**
     * Title view inside the activity's toolbar rather than this fragment's layout, so text set
     * here shows in the shared toolbar.
     */
    private TextView mActivityToolBarTitle;

    /**
     * Entries from the latest response, sorted; cleared and refilled on every successful load.
     */
    private List<UnifiedFavorite> mCollectionItems;

    /**
     * Kept from onCreateView so cards can be inflated later inside network callbacks; both card
     * builders do nothing while it is null.
     */
    private LayoutInflater mInflater;

    /**
     * Read from the arguments, defaulting to 0; used both to fetch the collection and to delete
     * items from it.
     */
    private int mCollectionId;

    private View mProgressBar;

    private LinearLayout mVideoCardContainer;
    /**
     * Obtained from the parent in onCreateView; membership in this list decides each card's
     * checked state and border colour.
     */
    private ArrayList<Item> mSelectedItems;
    /**
     * Set by casting getParentFragment(), so this fragment must be hosted as a child of
     * UnifiedCollectionDetailParentFragment or onCreateView throws ClassCastException.
     */
    public UnifiedCollectionDetailParentFragment mParentFragment;

    /**
     * Rewritten by every header card; a video card reads it when built, so each card uses the
     * value from the nearest header above it in the list.
     */
    private boolean hideIndicator;

    /**
     * Request code for the detail and configuration activities that onItemClicked starts for a
     * result.
     */
    private static final int REQUEST_CODE = 7;


    /**
     * Packs the three values under the keys that onCreateView reads back; for example,
     * newInstance(12, "Rings", 3) gives a fragment whose collection id is 12.
     */
    public static UnifiedCompareVideoFragment newInstance(int collectionId, String collectionName, int collectionCount) {
        UnifiedCompareVideoFragment unifiedFragment = new UnifiedCompareVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("collection_id", collectionId);
        bundle.putString("collection_name", collectionName);
        bundle.putInt("collection_count", collectionCount);
        unifiedFragment.setArguments(bundle);
        return unifiedFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.unified_fragment_compare_videos, container, false);
        mProgressBar = view.findViewById(R.id.result_progress);
        mVideoCardContainer = view.findViewById(R.id.video_card_container);
        mInflater = inflater;
        // Depends on the host activity having a toolbar with R.id.toolbar; if it has none, the
        // next line throws.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        mActivityToolBarTitle = toolbar.findViewById(R.id.toolbar_title);
        mParentFragment = (UnifiedCollectionDetailParentFragment) getParentFragment();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCollectionId = bundle.getInt("collection_id", 0);
            String collectionName = bundle.getString("collection_name");
            int numberOfItems = bundle.getInt("collection_count", 0);
            // Gives a provisional title from the arguments; a successful load replaces it with the
            // server's name and count.
            mActivityToolBarTitle.setText(getCollectionToolbarTitle(collectionName, numberOfItems));
            mActivityToolBarTitle.setTextColor(mColors.global_main_bg_font_color);
        }
        mCollectionItems = new ArrayList<>();
        mSelectedItems = mParentFragment.getSelectedDiamondList();
        // Keeps this fragment instance across configuration changes.
        setRetainInstance(true);
        return view;
    }

    /**
     * Runs only while the activity is alive, shows the progress bar and enqueues a "mix" details
     * request for the current price mode; every response and every failure hides the bar again.
     */
    public void getCollectionItems() {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            showProgressBar();
            Api.getService().getCollectionDetails(mCollectionId, "mix", mPriceMode).enqueue(new VDBCallback<UnifiedCollectionDetails>(getContext()) {
                @Override
                public void onResponse(Call<UnifiedCollectionDetails> call, Response<UnifiedCollectionDetails> response) {

                    super.onResponse(call, response);

                    if (response.isSuccessful()) {
                        UnifiedCollectionDetails unifiedCollectionDetails = response.body();

                        if (unifiedCollectionDetails != null) {
                            // All three are emptied before refilling, so repeated loads (each
                            // resume and each delete) do not duplicate entries or cards.
                            favoriteGenerics.clear();
                            mCollectionItems.clear();
                            mVideoCardContainer.removeAllViews();
                            mCollectionItems.addAll(unifiedCollectionDetails.collection.collectionItems);
                            mActivityToolBarTitle.setText(getCollectionToolbarTitle(unifiedCollectionDetails.collection.name,unifiedCollectionDetails.collection.count));
                            // Sorted with CollectionsUtils.BY_ORDER before flattening, so header
                            // groups appear in that order.
                            Collections.sort(mCollectionItems,CollectionsUtils.BY_ORDER);

                            if (mCollectionItems != null && mCollectionItems.size() > 0) {
                                for (UnifiedFavorite item : mCollectionItems) {

                                    String productType = item.product_type;

                                    // Entries with an empty product type or no items add nothing,
                                    // not even a header. For example, a "gemstone" entry with two
                                    // non-null items adds three entries: a header and two details.
                                    // Null items are skipped after the header has already been
                                    // added.
                                    if (!TextUtils.isEmpty(productType) && item.items != null && item.items.size() > 0) {
                                        favoriteGenerics.add(new FavoriteGeneric(new ProductDefinition(productType, item.product_name), null, "product_definition"));
                                        for (UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem : item.items) {
                                            if (unifiedFavoriteItem != null) {
                                                ProductDetailsInfo productDetailsInfo = new ProductDetailsInfo(unifiedFavoriteItem, productType);
                                                favoriteGenerics.add(new FavoriteGeneric(null, productDetailsInfo, "product_details_info"));
                                            }
                                        }
                                    }
                                }
                            }
                            // Called even when nothing was added, which leaves the screen empty.
                            setUpViews(favoriteGenerics);
                        }
                    }
                    // Reached for unsuccessful responses and null bodies as well, so the bar never
                    // stays visible after a response.
                    hideProgressBar();
                }

                @Override
                public void onFailure(Call<UnifiedCollectionDetails> call, Throwable t) {
                    super.onFailure(call, t);
                    hideProgressBar();
                }
            });
        }
    }

    /**
     * Clears the container and all child fragments, then walks the flattened list in order, adding
     * a header card or a video card for each entry.
     */
    private void setUpViews(ArrayList<FavoriteGeneric> favoriteItems) {
        mVideoCardContainer.removeAllViews();
        // The old cards' players go with their cards.
        FragmentTransaction removal = getChildFragmentManager().beginTransaction();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            removal.remove(child);
        }
        // State loss is allowed because this can run from a network callback after the activity
        // has saved its state.
        removal.commitAllowingStateLoss();
        // Every entry built in getCollectionItems carries exactly one of the two parts, so each
        // entry yields one card.
        for (FavoriteGeneric favoriteGeneric : favoriteItems) {

            try{
                ProductDefinition productDefinition = favoriteGeneric.getProductDefinition();
                ProductDetailsInfo productDetailsInfo = favoriteGeneric.getProductDetailsInfo();

                if (productDefinition != null) {
                    productDefinitionCard(productDefinition.getProductType());
                }
                if (productDetailsInfo != null) {
                    populateVideoCard(productDetailsInfo);
                }
            }catch (NullPointerException e){
                // A NullPointerException while building one card is printed and the loop moves on,
                // so the remaining cards are still built.
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates one card, attaches a new VideoFragment for the item in a slot inside it, wires the
     * card's controls and appends it to the container.
     */
    private void populateVideoCard(ProductDetailsInfo productDetailsInfo) {
        Item item = productDetailsInfo.getUnifiedFavoriteItem().getItem();
        if (mInflater != null && getActivity() != null && !getActivity().isFinishing()) {

            RelativeLayout mVideoLayout = (RelativeLayout) mInflater.inflate(R.layout.unified_collection_video_layout, null, false);
            setCustomSettings(mVideoLayout);
            RelativeLayout mDetailsRelativeLayout = mVideoLayout.findViewById(R.id.search_result_video);
            // Every card inflates the same layout, so the XML id repeats; a fresh id gives each
            // transaction a container in its own card.
            mDetailsRelativeLayout.setId(View.generateViewId());
            FragmentManager fm = getChildFragmentManager();
            Bundle args = new Bundle();
            args.putParcelable("diamond", item);
            // from_compare is passed to VideoFragment alongside the item, under the keys "diamond"
            // and "from_compare".
            args.putBoolean("from_compare", true);
            VideoFragment videoFragment = new VideoFragment();
            videoFragment.setArguments(args);
            FragmentActivity activity = getActivity();
            // Commits are asynchronous and skipped once the activity is finishing; the card is
            // still added to the container below.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                fm.beginTransaction().add(mDetailsRelativeLayout.getId(), videoFragment).commitAllowingStateLoss();
            }
            setupVideoCard(productDetailsInfo, mVideoLayout);
            mVideoCardContainer.addView(mVideoLayout);
            // initVideo is posted to the container's queue so it runs on a later pass of the main
            // thread, after the card has been attached, rather than during this method.
            mVideoCardContainer.post(videoFragment::initVideo);
        }
    }

    /**
     * Makes the description a single scrolling line: marquee needs the view selected, and a limit
     * of -1 repeats it without end.
     */
    private void setCustomSettings(RelativeLayout mVideoLayout) {
        VdbTextWidget descTextWidget = mVideoLayout.findViewById(R.id.collections_diamond_desc);
        descTextWidget.setSingleLine(true);
        descTextWidget.setMarqueeRepeatLimit(-1);
        descTextWidget.setSelected(true);
        descTextWidget.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * Adds a header card for one product type, showing its customised name and a typed icon button
     * coloured for that type.
     */
    private void productDefinitionCard(String productType) {
        if (mInflater != null && getActivity() != null && !getActivity().isFinishing()) {

            ConstraintLayout mProductDefinition = (ConstraintLayout) mInflater.inflate(R.layout.product_definition_layout, null, false);
            VdbTextWidget mProductNameTextView = mProductDefinition.findViewById(R.id.productName);
            VdbButtonWidget mProductImageButton = mProductDefinition.findViewById(R.id.productImageWidget);

            // Set before the empty-type check, so even a header without a name updates the flag
            // that the video cards after it use.
            hideIndicator = ViewUtils.getHideTypeItemVisibility(CustomSettings.getCustomMenu(productType).getHideAvailabilityIndicator(),mPriceMode);

            if (!TextUtils.isEmpty(productType)) {
                mProductNameTextView.setText(Utils.getProductNameCustomizedValue(mProductTypeString,productType));
                // Button setup is posted to the widget's queue. A type that matches no case keeps
                // the layout's default button type and text colour, but still gets a drawable and
                // is still built.
                mProductImageButton.post(() -> {
                    switch (productType) {
                        case "lab_grown_diamonds":
                        case "lab_grown_diamond":
                        case "lab_grown":
                            mProductImageButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_LAB_GROWN);
                            mProductNameTextView.setTextColor(mColors.menu_switch_lab);
                            break;
                        case "gemstone":
                            mProductImageButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_GEMSTONE);
                            mProductNameTextView.setTextColor(mColors.menu_switch_gem);
                            break;
                        case "jewelry":
                            mProductImageButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_JEWELRY);
                            mProductNameTextView.setTextColor(mColors.menu_switch_jew);
                            break;
                        case "diamond":
                            mProductImageButton.setButtonType(VdbButtonWidget.BUTTON_TYPE_DIAMOND);
                            mProductNameTextView.setTextColor(mColors.menu_switch_diam);
                            break;
                    }
                    mProductImageButton.setBtnImageDrawable(CollectionsUtils.getDrawableSource(productType));
                    mProductImageButton.setImageSize(ViewUtils.parseDpValues(25));
                    mProductImageButton.resetColors();
                    mProductImageButton.create();
                });
            }
            // Added even when the product type is empty, in which case the name stays unset.
            mVideoCardContainer.addView(mProductDefinition);
        }
    }

    /**
     * Wires one video card: tints the delete icon, sets up the check button, fills the description
     * for the product type and shows the availability dot.
     */
    private void setupVideoCard(ProductDetailsInfo productDetailsInfo, RelativeLayout mVideoLayout) {
        Item item = productDetailsInfo.getUnifiedFavoriteItem().getItem();
        VdbButtonWidget loveButton = mVideoLayout.findViewById(R.id.loved_check_box);
        ImageView deleteButton = mVideoLayout.findViewById(R.id.delete_from_collection_button);
        VdbTextWidget mDescriptionTextView = mVideoLayout.findViewById(R.id.collections_diamond_desc);
        ImageView availabilityDot = mVideoLayout.findViewById(R.id.availability_dot);
        View separator = mVideoLayout.findViewById(R.id.separator);

        Drawable drawable = deleteButton.getDrawable();
        int color = CustomSettings.getMainBgIconColor(productDetailsInfo.getProductType());
        // The delete icon is multiplied by the main background icon colour configured for this
        // product type.
        CustomSettings.setDrawableColorFilter(drawable, color, PorterDuff.Mode.MULTIPLY);
        setupCheckBox(loveButton, productDetailsInfo.getUnifiedFavoriteItem().getItem(),mVideoLayout,productDetailsInfo.getProductType());
        separator.setBackgroundColor(mColors.global_main_bg_color);
        // Delete sends the server request first, then removes the item from the parent's
        // selection; the list reloads only after the server confirms.
        deleteButton.setOnClickListener(view -> {
            onItemRemoved(productDetailsInfo.getUnifiedFavoriteItem().diamond_id);
            mParentFragment.updateSelectedDiamondList(productDetailsInfo.getUnifiedFavoriteItem().getItem(),false);
        });

        RelativeLayout detailsSection = mVideoLayout.findViewById(R.id.diamond_item);
        detailsSection.setOnClickListener(view -> onItemClicked(productDetailsInfo));

        switch (productDetailsInfo.getProductType()){
            case "lab_grown_diamonds":
            case "lab_grown_diamond":
            case "lab_grown":
            case "diamond":
                // Loose parcels get their title with price mode 0 instead of the current mode;
                // types that match no case keep the layout's text.
                if (TextUtils.equals(item.getDiamondCategory(), "loose_parcel")) {
                    mDescriptionTextView.setText(item.getLongShapeTitle(0));
                } else {
                    mDescriptionTextView.setText(item.getLongShapeTitle(mPriceMode));
                }
                break;
            case "gemstone":
                mDescriptionTextView.setText(item.getGemTitle(mPriceMode));
                break;
            case "jewelry":
                mDescriptionTextView.setText(item.getShortTitle(mPriceMode));
                break;
            default:
                break;
        }

        int isAvailable = item.isAvailable();
        if(TextUtils.equals(productDetailsInfo.getProductType(),"gemstone")){
            isAvailable = item.isAvailable();
        }else if(TextUtils.equals(productDetailsInfo.getProductType(),"jewelry")){
            isAvailable = item.isAvailable();
        }

        if(TextUtils.equals(productDetailsInfo.getProductType(),"gemstone")){
            isAvailable = item.isAvailable();
        }

        // 0 shows red, 1 green and 2 amber; any other value keeps the layout's default image.
        if (isAvailable == 0) {
            availabilityDot.setImageResource(R.drawable.red_dot);
        } else if (isAvailable == 1) {
            availabilityDot.setImageResource(R.drawable.green_dot);
        } else if (isAvailable == 2) {
            availabilityDot.setImageResource(R.drawable.amber_dot);
        }

        // Follows the flag left by the most recent header card.
        if (hideIndicator) {
            availabilityDot.setVisibility(View.GONE);
        } else {
            availabilityDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the check button to this item's membership in mSelectedItems and keeps the card's
     * border colour in step with it.
     */
    private void setupCheckBox(VdbButtonWidget btnCheckBox, Item item, RelativeLayout mVideoLayout, String productType) {
        RelativeLayout mWrapperLayout = mVideoLayout.findViewById(R.id.wrapper_layout);
        btnCheckBox.post(() -> {
            btnCheckBox.setButtonType(CollectionsUtils.buttonType(productType));
            btnCheckBox.resetColors();
            btnCheckBox.create();
            btnCheckBox.setSelected(mSelectedItems.contains(item));
            // mutate() gives this card its own drawable state, so the 5 px stroke does not change
            // other cards that share the same background resource.
            GradientDrawable drawable = (GradientDrawable) mWrapperLayout.getBackground().mutate();
            drawable.setStroke(5, CollectionsUtils.getStrokeColorForParentContainer(mColors,productType,mSelectedItems.contains(item)));
            mWrapperLayout.setBackground(drawable);
        });
        btnCheckBox.setOnClickListener(view -> {
            // The button is toggled before the parent is told. NullPointerException and
            // IndexOutOfBoundsException from the update are dropped, and the border is then
            // recomputed from mSelectedItems rather than from the button. For example, tapping an
            // unchecked card selects the button and sends true, and the border follows
            // contains(item).
            btnCheckBox.setSelected(!btnCheckBox.isSelected());
            try {
                mParentFragment.updateSelectedDiamondList(item, btnCheckBox.isSelected()) ;
            }catch (NullPointerException | IndexOutOfBoundsException e){

            }
            GradientDrawable drawable = (GradientDrawable) mWrapperLayout.getBackground().mutate();
            drawable.setStroke(5, CollectionsUtils.getStrokeColorForParentContainer(mColors,productType, mSelectedItems.contains(item)));
            mWrapperLayout.setBackground(drawable);
        });
    }

    /**
     * Null-checked because callbacks may arrive before onCreateView has set the view.
     */
    void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a one-id list for deletion. On success with a body it reloads, and the reload hides
     * the bar itself; every other outcome hides it here.
     */
    public void onItemRemoved(int diamondId) {
        showProgressBar();
        ArrayList<Integer> diamondIds = new ArrayList<>();
        diamondIds.add(diamondId);
        Api.getService().deleteItemsFromCollection(mCollectionId, diamondIds)
                .enqueue(new VDBCallback<SimpleMessage>(getContext()){
                    @Override
                    public void onResponse(Call<SimpleMessage> call, Response<SimpleMessage> response) {
                        super.onResponse(call, response);
                        if(response.isSuccessful()){
                            SimpleMessage simpleMessage = response.body();
                            if(simpleMessage != null){
                                getCollectionItems();
                                // Returning here keeps the bar visible through the reload that has
                                // just started.
                                return;
                            }
                        }
                        hideProgressBar();
                    }

                    @Override
                    public void onFailure(Call<SimpleMessage> call, Throwable t) {
                        super.onFailure(call, t);
                        hideProgressBar();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the activities started with
        // REQUEST_CODE, so changes made there show up.
        getCollectionItems();
    }

    /**
     * Picks one of three routes. With the jewelry builder enabled, it hands off to MainActivity's
     * breadcrumb flow and stops; if the host is not a MainActivity, nothing opens. Configurable
     * items open JewelryConfigurationActivity with their stored specification. All other items
     * open the new detail page when ProductDetailsViewUtils allows it for the item type, otherwise
     * DiamondDetailsActivity.
     */
    public void onItemClicked(ProductDetailsInfo productDetailsInfo) {

        String product_type = productDetailsInfo.getProductType();
        UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem = productDetailsInfo.getUnifiedFavoriteItem();
        CartItem.ProductSpecification productSpecification = unifiedFavoriteItem.getProductSpecification();
        Item item = unifiedFavoriteItem.getItem();

        if (CustomSettings.getCustomApp().isJewelryBuilderEnabled()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity)
                ((MainActivity) activity).breadCrumFlowDetailPage(product_type,item.getId(), item);
            return;
        }
        if (CartConfigurationUtils.isConfigurable(mPriceMode, product_type, item.isCustomizable())) {
            Intent intent = new Intent(getContext(), JewelryConfigurationActivity.class);
            ViewUtils.setProductValues(intent, product_type, mPriceMode);
            intent.putExtra("diamond_id", item.getId());
            intent.putExtra("item_configuration", productSpecification);
            intent.putExtra("sameLaunch", true);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            if(ProductDetailsViewUtils.getInstance().launchNewDetailPage(item.getMItemType())){
                startActivity(ProductDetailsViewUtils.getInstance().getDetailPageIntent(item.getMItemType(), new Bundle(), item, getContext()));
            }else {
                Intent intent = new Intent(getContext(), DiamondDetailsActivity.class);
                ViewUtils.setProductValues(intent, product_type, mPriceMode);
                intent.putExtra("diamond_id", item.getId());
                intent.putExtra("sameLaunch", true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onCollectionDetailFragmentSelected() {
        super.onCollectionDetailFragmentSelected();

    }
}
