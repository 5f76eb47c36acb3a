/*
 * Shows one collection's mixed products as an image list inside a parent collection-detail
 * fragment, and handles taps, removals and diamond selection. onCreateView reads the collection
 * id, name and count from the arguments and binds an adapter to the inherited favoriteGenerics
 * list and the parent's selected-diamond list. It then calls getCollectionItems, which fetches the
 * collection, sorts it and flattens it into header and item rows. Deleting an item and reselecting
 * the fragment both lead back to that same fetch.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FavoriteGeneric;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ProductDefinition;
import com.sylelia.android.data.ProductDetailsInfo;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.SimpleMessage;
import com.sylelia.android.data.UnifiedCollectionDetails;
import com.sylelia.android.data.UnifiedFavorite;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.JewelryConfigurationActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.adapters.OnItemRemoveFromCollectionListener;
import com.galbevia.android.adapters.OnUnifiedItemClickListener;
import com.galbevia.android.adapters.UnifiedCollectionsImageAdapter;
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
 * Passes itself to the adapter as the item-click, removal and diamond-selection listener.
 */
public class UnifiedCompareImageFragment extends UnifiedCompareBaseFragment implements OnUnifiedItemClickListener, OnItemRemoveFromCollectionListener, UnifiedCollectionsImageAdapter.selectDiamondListener {

  /**
   * Held as a plain RecyclerView.Adapter because the fetch callbacks only need
   * notifyDataSetChanged.
   */
  private RecyclerView.Adapter mAdapter;
  private View mProgressBar;
  private int mCollectionId;
  private int mCollectionCount;
  private String mCollectionName;
  /**
   * Raw collection entries from the latest response, cleared on every successful fetch; the
   * adapter reads favoriteGenerics, not this list.
   */
  private List<UnifiedFavorite> mCollectionItems;

  private TextView mActivityToolBarTitle;
  /**
   * Set in onCreateView by casting getParentFragment, so this fragment must be hosted by
   * UnifiedCollectionDetailParentFragment or that cast throws.
   */
  public UnifiedCollectionDetailParentFragment mParentFragment;

  /**
   * The argument keys written here must match the ones read back in onCreateView.
   */
  public static UnifiedCompareImageFragment newInstance(int collectionId, String collectionName, int collectionCount) {
    UnifiedCompareImageFragment fragment = new UnifiedCompareImageFragment();
    Bundle args = new Bundle();
    args.putInt("collection_id", collectionId);
    args.putString("collection_name", collectionName);
    args.putInt("collection_count", collectionCount);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View rootView = inflater.inflate(R.layout.unified_fragment_compare_images, container, false);

    RecyclerView recyclerView = rootView.findViewById(R.id.compare_recycler_view);
    isJewelryBuilderEnabled = CustomSettings.getCustomApp().isJewelryBuilderEnabled();
    enableProductUIV2 = SignedUser.enableProductUIV2();
    mProgressBar = rootView.findViewById(R.id.result_progress);
    // The title view is looked up in the host activity's toolbar, so the activity layout must
    // contain both ids.
    mActivityToolBarTitle = ((Toolbar) getActivity().findViewById(R.id.toolbar)).findViewById(R.id.toolbar_title);

    mParentFragment = (UnifiedCollectionDetailParentFragment) getParentFragment();

    // Without arguments the id stays 0 and the toolbar title is left unchanged until a fetch
    // succeeds.
    Bundle bundle = getArguments();
    if (bundle != null) {
      mCollectionId = bundle.getInt("collection_id", 0);
      mCollectionName = bundle.getString("collection_name");
      mCollectionCount = bundle.getInt("collection_count", 0);
      mActivityToolBarTitle.setText(getCollectionToolbarTitle(mCollectionName, mCollectionCount));
      mActivityToolBarTitle.setTextColor(mColors.global_main_bg_font_color);
    }
    mCollectionItems = new ArrayList<>();
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The parent's selected-diamond list is handed to the adapter, so selection state is shared
    // with the parent rather than kept here.
    mAdapter = new UnifiedCollectionsImageAdapter(favoriteGenerics, getActivity(), this, this, mColors, mPriceMode, this, mParentFragment.getSelectedDiamondList());
    recyclerView.setAdapter(mAdapter);
    getCollectionItems();
    setRetainInstance(true);
    return rootView;
  }


  public void getCollectionItems() {
    showProgressBar();

    // The progress bar shown above is hidden in both callbacks.
    Api.getService().getCollectionDetails(mCollectionId, "mix", mPriceMode).enqueue(new VDBCallback<UnifiedCollectionDetails>(getContext()) {
      @Override
      public void onResponse(Call<UnifiedCollectionDetails> call, Response<UnifiedCollectionDetails> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
          UnifiedCollectionDetails collectionDetails = response.body();
          if (collectionDetails != null) {
            // Both lists are emptied and the adapter is told before refilling, so rows from the
            // previous fetch are not kept alongside new ones.
            favoriteGenerics.clear();
            mCollectionItems.clear();
            mAdapter.notifyDataSetChanged();

            mCollectionItems.addAll(collectionDetails.collection.collectionItems);
            mActivityToolBarTitle.setText(getCollectionToolbarTitle(collectionDetails.collection.name, collectionDetails.collection.count));
            // Sorting happens before flattening, so the section order follows the
            // CollectionsUtils.BY_ORDER comparator.
            Collections.sort(mCollectionItems, CollectionsUtils.BY_ORDER);
            if (mCollectionItems != null && mCollectionItems.size() > 0) {
              for (UnifiedFavorite unifiedFavoriteItem : mCollectionItems) {
                String productType = unifiedFavoriteItem.product_type;
                // An entry with an empty product type or no items adds neither a header nor rows.
                // For example, entry A with two items and entry B with none give three rows:
                // header A, then A's two items. Null items inside an entry are skipped
                // individually.
                if (!TextUtils.isEmpty(productType) && unifiedFavoriteItem.items != null && unifiedFavoriteItem.items.size() > 0) {
                  favoriteGenerics.add(new FavoriteGeneric(new ProductDefinition(productType, unifiedFavoriteItem.product_name), null, "product_definition"));
                  for (UnifiedFavorite.UnifiedFavoriteItem item : unifiedFavoriteItem.items) {
                    if (item != null) {
                      favoriteGenerics.add(new FavoriteGeneric(null, new ProductDetailsInfo(item, productType), "product_details_info"));
                    }
                  }
                }
              }
            }
            mAdapter.notifyDataSetChanged();
          }
        }
        // Also reached when the response is unsuccessful or has no body, so the spinner never
        // stays up after a reply.
        hideProgressBar();
      }

      @Override
      public void onFailure(Call<UnifiedCollectionDetails> call, Throwable t) {
        super.onFailure(call, t);
        hideProgressBar();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Sends a one-element id list to the delete call; on success the whole collection is reloaded
   * instead of removing the row locally.
   */
  @Override
  public void onItemRemoved(int diamondId, int position) {
    showProgressBar();
    ArrayList<Integer> diamondIds = new ArrayList<>();
    diamondIds.add(diamondId);
    Api.getService().deleteItemsFromCollection(mCollectionId, diamondIds).enqueue(new VDBCallback<SimpleMessage>(getContext()) {
      @Override
      public void onResponse(Call<SimpleMessage> call, Response<SimpleMessage> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
          SimpleMessage message = response.body();
          if (message != null) {
            // getCollectionItems shows the progress bar again and hides it itself, so this path
            // returns before the hide below.
            getCollectionItems();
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

  /**
   * The null check covers callbacks that arrive before onCreateView has found the progress view.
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
   * Chooses where to open the tapped item: the builder flow when it is enabled, otherwise a
   * configuration screen, a newer detail page or DiamondDetailsActivity, in that order.
   */
  @Override
  public void onUnifiedItemClicked(ProductDetailsInfo item) {
    String productType = item.getProductType();
    UnifiedFavorite.UnifiedFavoriteItem unifiedFavoriteItem = item.getUnifiedFavoriteItem();
    CartItem.ProductSpecification configInputs = unifiedFavoriteItem.getProductSpecification();
    Item diamond = unifiedFavoriteItem.getItem();
    Bundle bundle = new Bundle();
    bundle.putInt("diamond_id", diamond.getId());
    bundle.putString("product_type", productType);

    // With the builder enabled, nothing happens unless the host activity is MainActivity.
    if (isJewelryBuilderEnabled) {
      FragmentActivity activity = getActivity();
      if (activity instanceof MainActivity) {
        ((MainActivity) activity).breadCrumFlowDetailPage(productType, diamond.getId(), diamond);
      }
    } else {
      // The configuration screen receives the item's stored product specification, so it opens
      // with the saved configuration.
      if (CartConfigurationUtils.isConfigurable(mPriceMode, productType, diamond.isCustomizable())) {
        Intent intent = new Intent(getContext(), JewelryConfigurationActivity.class);
        ViewUtils.setProductValues(intent, productType, mPriceMode);
        intent.putExtra("diamond_id", diamond.getId());
        intent.putExtra("item_configuration", configInputs);
        intent.putExtra("sameLaunch", true);
        startActivityForResult(intent, REQUEST_CODE);
      } else if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(diamond.getMItemType())) {
        Intent intent = ProductDetailsViewUtils.getInstance().getDetailPageIntent(diamond.getMItemType(), new Bundle(), diamond, getContext());
        startActivity(intent);
      } else {
        Intent intent = new Intent(getContext(), DiamondDetailsActivity.class);
        ViewUtils.setProductValues(intent, productType, mPriceMode);
        intent.putExtra("diamond_id", diamond.getId());
        intent.putExtra("sameLaunch", true);
        startActivityForResult(intent, REQUEST_CODE);
      }
    }

  }

  /**
   * Reloads each time the parent reports this fragment as selected, so removals made elsewhere
   * show up.
   */
  @Override
  public void onCollectionDetailFragmentSelected() {
    super.onCollectionDetailFragmentSelected();
    getCollectionItems();

  }

  /**
   * Only forwards the selection; the parent owns the list that the adapter also reads.
   */
  @Override
  public void onDiamondSelected(Item item, boolean isSelected) {
    mParentFragment.updateSelectedDiamondList(item,isSelected);
  }

  private static final int REQUEST_CODE = 7;
  /**
   * Both flags are re-read from settings each time onCreateView runs.
   */
  private boolean isJewelryBuilderEnabled, enableProductUIV2;


}
