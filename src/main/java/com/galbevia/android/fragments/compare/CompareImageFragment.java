/*
 * Shows the compared items as a vertical list through a CollectionImageAdapter, and routes taps on
 * them to a detail screen or to the host activity. newInstance stores the items in the arguments
 * bundle, and onCreateView reads them back, builds the adapter over an empty list, then fills that
 * list through loadDiamonds. Later loads and removals change the same list and then notify the
 * adapter. The host must be a CompareDiamondsActivity, because getActivity is cast to it.
 */
package com.galbevia.android.fragments.compare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.Item;
import com.galbevia.android.CompareDiamondsActivity;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.JewelryConfigurationActivity;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.adapters.CollectionImageAdapter;
import com.galbevia.android.listeners.OnResultItemClickListener;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * A fragment class used to render collection of diamonds
 * in image products fragment.
 */
public class CompareImageFragment extends CompareBaseFragment implements OnResultItemClickListener {


    /**
     * A collection image adapter.
     */
    private CollectionImageAdapter mAdapter;

    /**
     * List of diamonds.
     */
    private List<Item> mSearchResult;

    /** The compareDiamondsActivity. */
    private CompareDiamondsActivity compareDiamondsActivity;

    /**
     * Returns an instance of {@link CompareImageFragment}.
     *
     * @param diamonds list of diamond to be passed to args.
     */
    public static CompareImageFragment newInstance(List<Item> diamonds) {
        CompareImageFragment compareImageFragment = new CompareImageFragment();
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList("diamonds", (ArrayList<Item>) diamonds);
        compareImageFragment.setArguments(args);
        return compareImageFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_images, container, false);
        List<Item> diamonds = new ArrayList();
        Bundle b = getArguments();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.compare_recycler_view);
        // Without arguments, diamonds stays the empty list created above, so the screen starts
        // with no items.
        if (b != null)
            diamonds = b.getParcelableArrayList("diamonds");
        // get() is called at once, so the field keeps an ordinary reference to the host activity.
        compareDiamondsActivity = new WeakReference<>((CompareDiamondsActivity) getActivity())
                .get();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This list instance is handed to the adapter, and every later change goes through it
        // followed by notifyDataSetChanged.
        mSearchResult = new ArrayList<>();
        mAdapter = new CollectionImageAdapter(mSearchResult,
                (VdbBaseActivity) getActivity(),
                this,
                mProductTypeString,
                mColors,
                mPriceMode);
        recyclerView.setAdapter(mAdapter);
        loadDiamonds(diamonds);
        return view;
    }

    /**
     * To load diamonds from provided list.
     */
    public void loadDiamonds(List<Item> diamonds) {
        // Clearing first makes each load replace the contents rather than append: loading three
        // items and then two leaves two.
        mSearchResult.clear();
        mSearchResult.addAll(diamonds);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResultItemClick(int position, String type, View sharedView) {
        // Positions outside 0 to size-1, such as -1, are ignored, and an unrecognised type string
        // matches no case and does nothing.
        if (position >= 0 && position < mSearchResult.size()) {
            switch (type) {
                case "diamond_click_event":
                    Item diamond = mSearchResult.get(position);
                    onDiamondClicked(diamond);
                    break;
                case "remove_diamond_event":
                    // Removal is delegated to the activity with the adapter position, and the
                    // activity decides what to remove.
                    compareDiamondsActivity.removeDiamondFromCollection(position);
                    break;
            }
        }
    }

    /**
     * On diamond clicked.
     *
     * @param diamond the diamond.
     */
    public void onDiamondClicked(Item diamond) {
        Intent intent;
        // Configurable items open JewelryConfigurationActivity. Otherwise, item types for which
        // launchNewDetailPage is true get their intent from ProductDetailsViewUtils, and all
        // others open DiamondDetailsActivity. Both explicit intents carry the item id and
        // sameLaunch set to true.
        if (CartConfigurationUtils.isConfigurable(mPriceMode,
                                                  mProductTypeString,
                                                  diamond.isCustomizable())) {
            intent = new Intent(getContext(), JewelryConfigurationActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            intent.putExtra("diamond_id", diamond.getId());
            intent.putExtra("sameLaunch", true);
            startActivity(intent);
        } else if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(diamond.getMItemType())) {
            Bundle bundle = new Bundle();
            // An empty bundle is passed along with the item, the context and its item type to
            // build the detail intent.
            startActivity(ProductDetailsViewUtils.getInstance().
                    getDetailPageIntent(diamond.getMItemType(), bundle, diamond, getContext()));
        } else {
            intent = new Intent(getContext(), DiamondDetailsActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            intent.putExtra("diamond_id", diamond.getId());
            intent.putExtra("sameLaunch", true);
            startActivity(intent);
        }
    }

    /**
     * To remove diamond from collection.
     *
     * @param pos the position of the diamond.
     */
    public void removeDiamond(int pos) {
        if (mSearchResult != null) {
            // remove(int) removes by index and shifts later items down. For example, removing
            // index 1 from three items moves the old index 2 to 1. An index outside the list
            // throws IndexOutOfBoundsException.
            mSearchResult.remove(pos);
        }
        mAdapter.notifyDataSetChanged();
    }
}
