package com.galbevia.android.fragments.compare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.galbevia.android.CompareDiamondsActivity;
import com.galbevia.android.R;
import com.galbevia.android.fragments.details.DetailsInfoFragment;
import com.galbevia.android.fragments.details.VideoFragment;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * A fragment class used to render collection of diamonds
 * in video products fragment.
 */
public class CompareVideoFragment extends CompareBaseFragment {

    /**
     * The video card container.
     */
    private LinearLayout mVideoCardContainer;

    /**
     * The layout inflater.
     */
    private LayoutInflater mInflater;

    /**
     * The list of item in the currents compare list.
     */
    private List<Item> mItems;

    /**
     * Whether to show price in the cards or not.
     */
    private boolean showPrice;

    /**
     * The SearchResults list.
     */
    private List<Item> mSearchResult;

    /**
     * Instance of {@link CompareDiamondsActivity} class.
     */
    private CompareDiamondsActivity compareDiamondsActivity;

    /**
     * HideTypeItemVisibility flag for showing and hiding availability indicator.
     */
    private boolean hideTypeItemVisibility;

    /**
     * Bundle key for diamond.
     */
    private final static String DIAMOND_BUNDLE = "diamond";

    /**
     * Counter for generated view ids.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);


    /**
     * Returns an instance of {@link CompareVideoFragment}.
     *
     * @param diamonds list of diamond to be passed to args.
     */
    public static CompareVideoFragment newInstance(List<Item> diamonds) {
        CompareVideoFragment compareVideoFragment = new CompareVideoFragment();
        Bundle args = new Bundle();
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException.
        args.putParcelableArrayList("diamonds", (ArrayList<Item>) diamonds);
        compareVideoFragment.setArguments(args);
        return compareVideoFragment;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_videos, container, false);
        mVideoCardContainer = view.findViewById(R.id.video_card_container);

        mInflater = inflater;

        mItems = new ArrayList<>();

        Bundle extras = getArguments();
        if(extras != null) {
            mItems = extras.getParcelableArrayList("diamonds");

        }
        compareDiamondsActivity = new WeakReference<>((CompareDiamondsActivity) getActivity())
                .get();
        mSearchResult = new ArrayList<>();
        showPrice = showPrice();
        // mCustomMenu must already be set when the view is created, because it is dereferenced
        // here and in showPrice().
        hideTypeItemVisibility = ViewUtils.getHideTypeItemVisibility(mCustomMenu.getHideAvailabilityIndicator(), mPriceMode);
        loadVideos(mItems);
        return view;
    }


    /**
     * To load the diamonds object appending to the list and calling view showVideos.
     *
     * @param diamonds diamond list passed from collection.
     */

    public void loadVideos(List<Item> diamonds) {
        mSearchResult.clear();
        mSearchResult.addAll(diamonds);
        showVideos();
    }

    /**
     * To show video list to fetch the diamonds object from list and
     * pass the item and dynamic view to populateVideoCards.
     */
    private void showVideos() {
        // Every call rebuilds all cards from mSearchResult, so existing cards are removed first to
        // avoid duplicates.
        mVideoCardContainer.removeAllViews();
        FragmentManager childMgr = getChildFragmentManager();
        FragmentTransaction removal = childMgr.beginTransaction();
        for (Fragment child : childMgr.getFragments()) {
            removal.remove(child);
        }
        removal.commit();
        for (Item item : mSearchResult) {
            populateVideoCards(item);
        }
    }

    /**
     * To render the diamond video, name and description to the view.
     *
     * @param diamond diamond object passed from this.showVideos()
     */
    private void populateVideoCards(Item diamond) {
        // When this returns early, no card is added, so the container can hold fewer cards than
        // mSearchResult has items.
        if (mInflater == null || getActivity() == null || getActivity().isFinishing()
                || getActivity().isDestroyed()) {
            return;
        }
        RelativeLayout vdbTouchableVideoWrapper =
                (RelativeLayout) mInflater.inflate(R.layout.video_card_layout, null, false);
        RelativeLayout videoContainer = vdbTouchableVideoWrapper
                .findViewById(R.id.search_result_video);
        // Each card needs its own id because the transaction below finds its container by id, and
        // every inflated card starts with the same layout id.
        videoContainer.setId(View.generateViewId());
        FragmentManager fragmentMgr = getChildFragmentManager();
        // put the video fragment in the frame
        Bundle arguments = new Bundle();
        arguments.putParcelable(DIAMOND_BUNDLE, diamond);
        arguments.putBoolean("from_compare", true);
        FragmentTransaction fragmentTransaction = fragmentMgr.beginTransaction();
        VideoFragment videoFragment = new VideoFragment();
        videoFragment.setArguments(arguments);
        // commit() is asynchronous, so the VideoFragment is not attached yet; initVideo is posted
        // to run on a later pass of the main thread.
        fragmentTransaction.add(videoContainer.getId(), videoFragment).commit();
        setupVideoCard(diamond, vdbTouchableVideoWrapper);
        mVideoCardContainer.addView(vdbTouchableVideoWrapper);
        mVideoCardContainer.post(videoFragment::initVideo);

    }

    /**
     * On resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cards are rebuilt from the current list on every resume, with a new VideoFragment for each item.
        loadVideos(new ArrayList<>(mSearchResult));
    }

    /**
     * Setup video card.
     *
     * @param diamond diamond object passed from this.populateVideoCards(Item diamond).
     * @param videoCard the video card.
     */
    private void setupVideoCard(Item diamond, RelativeLayout videoCard) {
        View removeFromCollectionButton = videoCard
                .findViewById(R.id.delete_from_collection_button);
        TextView videoDescription =  videoCard.findViewById(R.id.search_result_description);
        ImageView availabilityIdicator = videoCard.findViewById(R.id.availability_dot);
        // The index is read when the button is clicked, not when the card is built, so it stays
        // correct after earlier cards are removed. It matches the item's list position only while
        // every item has a card.
        removeFromCollectionButton.setOnClickListener(v -> compareDiamondsActivity.removeDiamondFromCollection(mVideoCardContainer.indexOfChild(videoCard)));
        if (isProductTypeJewelry) {
            videoDescription.setText(diamond.getShortTitle(mPriceMode));
        } else if (isProductTypeGemStone) {
            videoDescription.setText(diamond.getGemTitle(mPriceMode));
        } else if (misProductTypeDiamond || isProductTypeLabGrown) {
            videoDescription.setText(diamond.getLongShapeTitle(mPriceMode));
        }
        int availability = diamond.isAvailable();
        if(TextUtils.equals(mProductTypeString,"gemstone") || TextUtils.equals(mProductTypeString,"jewelry")){
            availability=diamond.isAvailable();
        }
        if (isProductTypeGemStone) {
            availability = diamond.isAvailable();
        }


        // Availability codes are 0 red, 1 green and 2 amber; any other value leaves the layout's
        // default image.
        if (availability == 0) {
            availabilityIdicator.setImageResource(R.drawable.red_dot);
        } else if (availability == 1) {
            availabilityIdicator.setImageResource(R.drawable.green_dot);
        } else if (availability == 2) {
            availabilityIdicator.setImageResource(R.drawable.amber_dot);
        }

        // The visibility flag overrides the dot colour chosen above.
        if (hideTypeItemVisibility) {
            availabilityIdicator.setVisibility(View.GONE);
        } else {
            availabilityIdicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * To check whether or not to show the price of diamond.
     *
     * @return True, if price is to be shown else false.
     */
    public boolean showPrice() {
        // Price is shown only for diamond or lab-grown products whose details header has a
        // TotalPrice item listing the current price mode. Every other product type gets false.
        boolean show;
        ArrayList<CustomMenu.MenuItem> menuItems = new ArrayList<>();
        if (misProductTypeDiamond || isProductTypeLabGrown) {
            if (mCustomMenu.detailsHeaderView != null)
                menuItems.addAll(mCustomMenu.detailsHeaderView.getMenuItems());
        }
        // Items are filtered by price mode here, and each remaining TotalPrice entry is then
        // checked against the mode string as well.
        List<CustomMenu.MenuItem> list = DataUtils.filterItemsOnPriceMode(menuItems, mPriceMode);
        show = false;
        for (CustomMenu.MenuItem tmpitem : list) {

            if (TextUtils.equals(tmpitem.getName(), DetailsInfoFragment.TotalPrice_DHV)) {
                for (String pricmode : tmpitem.getPriceModes()) {
                    if (TextUtils.equals(ViewUtils.getPriceModeString(mPriceMode), pricmode)) {
                        show = true;
                    }
                }
            }
        }
        return show;
    }

    /**
     * To remove diamond from collection.
     *
     * @param pos the position of the diamond.
     */
    public void removeDiamond(int pos) {
        if (mSearchResult != null) {
            if (pos >= 0 && pos <= mSearchResult.size()) {
                // The card view and the list entry at the same index are both removed, so cards
                // and items stay aligned by position.
                mVideoCardContainer.removeViewAt(pos);
            }
            mSearchResult.remove(pos);
        }
    }
}
