/*
 * Shows a list of cart items as RecyclerView cards in one of three layouts: quote request, parcel,
 * or bulk request. The constructor works out the label keys and field visibilities from
 * productType and priceMode, and each ViewHolder reads them while it is built and bound. Parcel
 * cards show a stock number and a colored availability dot. Bulk and quote cards fill a one-row
 * table of labelled values. Taps on the checkbox, delete button and card are passed to three
 * listener interfaces along with the adapter position.
 */
package com.galbevia.android.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.ViewUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class BulkRequestListAdapter extends RecyclerView.Adapter<BulkRequestListAdapter.ViewHolder> {


	private OnDeleteClickListener mOnDeleteClickListener;
	private OnItemCheckBoxClickListener mOnItemCheckBoxClickListener;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * Held by reference, so changes the caller makes to this list are what getItemCount and later
	 * binds see.
	 */
	private List<CartItem> mBulkItemList;

	private String productType;
	private VdbColors vdbColors;

	//Visibility status of the stock item
	private boolean stockItemVisibility;
	private boolean discountFieldVisibility;
	private boolean pricePerCaratFieldVisibility;
	private boolean priceFieldVisibility;

	//KEY for the Stock Item
	private String mStockItemKey;
	//KEY for the Discount Item
	private String mDiscountKey;
	//KEY for the price per Carat
	private String mPricePerCaratKey;
	//KEY for the Item Price
	private String mItemPriceKey;
	private boolean showParcelUI;
	private int priceMode;
	boolean isQuoteRequest;
	/**
	 * One map shared by every ViewHolder; each non-parcel bind passes it to Utils.setItemArrayMap
	 * and then reads it right away with populateHorizontally, so it is read in the same bind that
	 * fills it.
	 */
	private LinkedHashMap<String, String> arrayMap = new LinkedHashMap<>();


	/**
	 * Constructor
	 * @param dataSet - Data list to populate the adapter
	 * @param listener - Listener for the Item click
	 * @param deleteClickListener - Listener for the Delete Item
	 */
	public BulkRequestListAdapter(boolean showParcelUI, List<CartItem> dataSet,
	                              OnDeleteClickListener deleteClickListener,OnItemCheckBoxClickListener checkBoxClickListener, OnItemClickListener listener, String productType, VdbColors vdbColors, int priceMode, boolean isQuoteRequest) {
		this.showParcelUI = showParcelUI;
		mBulkItemList = dataSet;
		this.mOnDeleteClickListener = deleteClickListener;
		this.mOnItemCheckBoxClickListener = checkBoxClickListener;
		this.mOnItemClickListener = listener;
		this.productType = productType;
		this.vdbColors = vdbColors;
		this.priceMode = priceMode;
		this.isQuoteRequest = isQuoteRequest;


		// Labels and visibility flags are computed only here, and nothing in the class reassigns
		// them, so every card uses the same columns for the adapter's lifetime.
		mPricePerCaratKey = Utils.getBulkRequestCustomizedValue(productType, "Price Per Carat BR", priceMode);
		mDiscountKey = Utils.getBulkRequestCustomizedValue(productType, "Discount BR", priceMode);
		discountFieldVisibility = Utils.showDiscountField(productType, priceMode);

		mItemPriceKey = Utils.getBulkRequestCustomizedValue(productType, "Item Price BR", priceMode);

		mStockItemKey = Utils.getBulkRequestCustomizedValue(productType, "Stock BR", priceMode);
		stockItemVisibility = Utils.showStockItemField(productType, priceMode);

		// Quote requests use their own discount-visibility rule, which replaces the value computed
		// a few lines above.
		if (isQuoteRequest) {
			discountFieldVisibility = Utils.showQuoteDiscountField(productType, priceMode);
		} else {
			discountFieldVisibility = Utils.showDiscountField(productType, priceMode);
		}
		pricePerCaratFieldVisibility = Utils.showPricePerCaratField(productType, priceMode);
		priceFieldVisibility = Utils.showPriceField(productType, priceMode);

	}

	@NonNull
	@Override
	public BulkRequestListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		int layout;
		// isQuoteRequest is checked first, so it decides the layout even when showParcelUI is
		// true; the ViewHolder constructor and setData still branch on showParcelUI alone.
		if (isQuoteRequest)
			layout = R.layout.bulk_quote_request_list_card_layout;
		else {
			if (showParcelUI) {
				layout = R.layout.parcel_request_list_card_layout;
			} else
				layout = R.layout.bulk_request_list_card_layout;
		}

		View view = LayoutInflater.from(parent.getContext())
				.inflate(layout, parent, false);
		return new BulkRequestListAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BulkRequestListAdapter.ViewHolder holder, int position) {
		// Even positions (0, 2, 4…) get the highlight color. Odd rows are reset explicitly because
		// a recycled holder may still carry the highlight from an earlier even row.
		if (position % 2 == 0) {
			holder.itemView.setBackgroundColor(vdbColors.main_bg_highlight);
		} else {
			holder.itemView.getBackground().clearColorFilter();
			holder.itemView.setBackgroundColor(Color.TRANSPARENT); // default color
		}
		//Bind the data
		holder.setData(mBulkItemList.get(position));
	}

	@Override
	public int getItemCount() {
		return mBulkItemList.size();
	}


	public interface OnItemClickListener {
		void onItemClicked(int position);
	}

	public interface OnDeleteClickListener {
		void onDeleteButtonClicked(int position);
	}

	public interface OnItemCheckBoxClickListener {
		void onCheckBoxClicked(int position);
	}

	/**
	 * Looks up its views once and registers itself as the click listener for the checkbox, the
	 * delete button and the card view; which other views it holds depends on showParcelUI, read
	 * from the enclosing adapter.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private VdbTextWidget mTitle;
		private VdbTextWidget mSubTitle;
		public VdbButtonWidget mCheckBoxButton;

		private ImageView mDot;
		private boolean hideAvailabilityIndicator;

		private InfoWidget mStockNumber;


		private VdbCustomInfoLayout mInfoLayout;

		public ViewHolder(View view) {
			super(view);

			View v = view.findViewById(R.id.bulk_request_item_view);
			VdbButtonWidget delete_button = view.findViewById(R.id.delete_button);
			mCheckBoxButton = view.findViewById(R.id.checkbox_button);
			mTitle = view.findViewById(R.id.title);
			mCheckBoxButton.setOnClickListener(this);
			delete_button.setOnClickListener(this);
			v.setOnClickListener(this);

			mSubTitle = view.findViewById(R.id.sub_title);
			mStockNumber = view.findViewById(R.id.stock_number);


			// Parcel cards leave mInfoLayout null and bulk cards leave mDot null; setData branches
			// on the same flag, so each touches only the views its layout has.
			if (showParcelUI) {
				mDot = view.findViewById(R.id.availability_dot);
				// The hide flag is computed once per holder from the product type's custom menu
				// and the current priceMode.
				hideAvailabilityIndicator = ViewUtils.getHideTypeItemVisibility(CustomSettings.getCustomMenu(productType).getHideAvailabilityIndicator(), priceMode);
				mStockNumber.setKeyTypographyStyle(Constants.BODY_R);
				mStockNumber.setValueTypographyStyle(Constants.BODY_M);
			} else {
				mInfoLayout = view.findViewById(R.id.custom_info_layout_bulk_request);
				mInfoLayout.setKeyTextSize(12);
				mInfoLayout.setValueTextSize(12);
				mInfoLayout.setStretchAllColumns(true);
				mInfoLayout.setDefaultValuesCentreAligned(true);
				// The column count depends on which of discount, price-per-carat and price are
				// visible, and the table is one row of that many cells.
				int columnCount = Utils.getColumnCount(productType, discountFieldVisibility, pricePerCaratFieldVisibility, priceFieldVisibility);
				mInfoLayout.setTableMatrix(1, columnCount, R.layout.diamond_info_bulk_item);
				mInfoLayout.setKeyTypographyStyle(Constants.BODY_R);
				mInfoLayout.setValueTypographyStyle(Constants.MINOR_M);
				mStockNumber.setKeyTypographyStyle(Constants.BODY_R);
				mStockNumber.setValueTypographyStyle(Constants.MINOR_M);
			}

		}


		public void setData(CartItem cartItem) {
			Item item = cartItem.getItem();
			// The checkbox shows as selected when isSelected() returns 0, and unselected for any
			// other value.
			mCheckBoxButton.setSelected(cartItem.isSelected() == 0);
			mTitle.setText(Utils.getItemTitle(item, productType));

			mStockNumber.setValueText(item.getFullStockNumber(itemView.getContext()));
			mStockNumber.setKeyText(mStockItemKey);
			// The stock number is always filled in but set to GONE when stockItemVisibility is
			// false, so it takes no space.
			mStockNumber.setVisibility(stockItemVisibility ? View.VISIBLE : View.GONE);

			if (mSubTitle != null) {
				mSubTitle.setText(item.getSubTitleDescription());
			}
			if (showParcelUI) {
				if (mDot != null) {
					//Availability
					setDot(item.isAvailable());
				}
			} else {

				Utils.setItemArrayMap(productType, mDiscountKey, mPricePerCaratKey,
						mItemPriceKey, discountFieldVisibility, pricePerCaratFieldVisibility, priceMode,
						item, arrayMap, priceFieldVisibility);
				mInfoLayout.populateHorizontally(arrayMap, false);
			}


		}


		/**
		 * Set the Availability indication to the Stone
		 *
		 * @param availability - availability status of the item
		 */
		void setDot(int availability) {
			// Values other than 0, 1 and 2 set no image, leaving whatever the recycled view last
			// showed; visibility is still applied below.
			switch (availability) {
				case 0:
					mDot.setImageResource(R.drawable.red_dot);
					break;
				case 1:
					mDot.setImageResource(R.drawable.green_dot);
					break;
				case 2:
					mDot.setImageResource(R.drawable.amber_dot);
					break;
			}
			if (hideAvailabilityIndicator) {
				mDot.setVisibility(View.GONE);
			} else {
				mDot.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onClick(View view) {
			// The position is read at click time, so it reflects moves since binding; RecyclerView
			// reports NO_POSITION when the holder is no longer bound.
			switch (view.getId()) {

				case R.id.checkbox_button:
					mOnItemCheckBoxClickListener.onCheckBoxClicked(getBindingAdapterPosition());
					break;
				//Delete button on click
				case R.id.delete_button:
					mOnDeleteClickListener.onDeleteButtonClicked(getBindingAdapterPosition());
					break;
				case R.id.bulk_request_item_view:
					mOnItemClickListener.onItemClicked(getBindingAdapterPosition());
					break;
			}
		}
	}

}
