/*
 * Binds a list of cart entries to recycled card views, showing title, image, stock number, unit
 * and total prices, a quantity row or counter, a specification table and personalization details.
 * Each bind picks a fill path from the entry's stock type and, for jewelry, from the hybrid-mode
 * setting and the item's price configuration. Quantity changes leave the adapter only through
 * listeners: the buttons report a proposed value clamped to 1..99, while typed edits and focus
 * loss go through the quantity-update listener. Two maps held by the adapter are shared by every
 * holder and are cleared and refilled on each bind, so they only reflect the latest one.
 */
package com.galbevia.android.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.sylelia.android.data.AdditionalAttribute;
import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.PersonalizationDataLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Has a single view type, so every row is inflated from the same card layout and every holder runs
 * the same setup.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

	/**
	 * Receives quantities that come from typing in the counter or from the focus-loss reset to 1,
	 * keyed by adapter position; typed values are not clamped to the range the buttons use.
	 */
	public interface OnQuantityUpdateListener {
		void onQuantityUpdate(int pos, int quantity);
	}

	/**
	 * Held by reference, so the caller has to notify the adapter after changing the list;
	 * positions passed to the listeners index into this list.
	 */
	private final List<CartItem> mShoppingCartList;
	private final OnDeleteClickListener mOnDeleteClickListener;
	private final OnItemClickListener mOnItemClickListener;
	private final OnDecrementClickListener mOnDecrementClickListener;
	private final OnIncrementClickListener mOnIncrementClickListener;
	private final OnQuantityUpdateListener mOnQuantityUpdateListener;
	private final Activity mActivity;
	private final VdbColors vdbColors;
	/**
	 * Scratch map for populatePersonalizationData, shared by all holders; it is cleared at the
	 * start of each fill, so it holds only the four personalization values of the most recent
	 * bind.
	 */
	private final HashMap<String, String> personalizationMap = new HashMap<>();
	public static final int KEY_WIDTH = 20;
	/**
	 * Label for the stock-number row; while null, that row is hidden on every bind, and a non-null
	 * value replaces the translated label set when the holder was built.
	 */
	private String stockKey;
	/**
	 * Insertion-ordered so the table lists rows in the order they were added; shared by all
	 * holders and rebuilt by the two size methods on each jewelry bind.
	 */
	private final LinkedHashMap<String, String> productSpecificationMap = new LinkedHashMap<>();
	/**
	 * Passed to the currency-symbol lookup and to the diamond price call, so all prices in a card
	 * use the same mode.
	 */
	private final int priceMode;
	private final String productType;

	/**
	 * Holds one card's views and registers its click, focus and text listeners once, at creation;
	 * it reads the adapter's colors, maps and listeners, which is why it is an inner class.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		// declaring all the views

		private final View mItemView;
		private final VdbButtonWidget mDeleteButton;
		private final VdbButtonWidget mDecrementButton;
		private final VdbButtonWidget mIncrementButton;
		private final VdbInputField mCounterInputField;
		private final VdbEditTextWidget mCounterEt;
		private final VdbTextWidget mTitle;
		private final ImageView mImageView;
		private final VdbProgressBar mProgressBar;
		private final InfoWidget mStockNumber;
		private final InfoWidget singleItemWidget;
		private final InfoWidget mUnitPrice;
		private final InfoWidget mTotalPrice;
		private final InfoWidget mQuantity;
		private final View mCounterLayout;
		private final VdbCustomInfoLayout mProductSpecificationLayout;
		private final PersonalizationDataLayout personalizationDataLayout;
		private final VdbTextWidget mQuantityLabel;
		/**
		 * True only while setData runs, so the text watcher does not report quantities that
		 * setData itself writes into the counter.
		 */
		private boolean isBinding;

		public ViewHolder(View itemView) {
			super(itemView);

			mItemView = itemView.findViewById(R.id.order_cart_item_view);
			mDeleteButton = itemView.findViewById(R.id.delete_button);

			mDecrementButton = itemView.findViewById(R.id.decrement_widget);
			mIncrementButton = itemView.findViewById(R.id.increment_widget);

			mCounterInputField = itemView.findViewById(R.id.counter_input_field);
			mCounterEt = itemView.findViewById(R.id.input_field_edit_text);

			mTitle = itemView.findViewById(R.id.title);
			mImageView = itemView.findViewById(R.id.imageView);
			mProgressBar = itemView.findViewById(R.id.progress_bar);
			mStockNumber = itemView.findViewById(R.id.stock_num);
			singleItemWidget = itemView.findViewById(R.id.ring_size);
			mUnitPrice = itemView.findViewById(R.id.unit_price);
			mTotalPrice = itemView.findViewById(R.id.total_price);
			mQuantity = itemView.findViewById(R.id.quantity);
			mCounterLayout = itemView.findViewById(R.id.counter_layout);
			mProductSpecificationLayout = itemView.findViewById(R.id.product_specification_layout);
			personalizationDataLayout = itemView.findViewById(R.id.personalization_data_layout);
			mQuantityLabel = itemView.findViewById(R.id.quantity_label);

			// Typography and translated labels are applied once per holder here, not on each bind.
			setTypographyStyles();
			setLabels();

			// The panel color does not depend on the bound item, so it is set once rather than on
			// every bind.
			personalizationDataLayout.setBgColor(vdbColors.global_drop_menu_static_bg_color);
			personalizationDataLayout.applyGlobalColor();

			// setting on click listeners to all the buttons

			mDeleteButton.setOnClickListener(this);
			mItemView.setOnClickListener(this);
			mIncrementButton.setOnClickListener(this);
			mDecrementButton.setOnClickListener(this);

			// When the counter loses focus while holding 0, it is reset to 1 and reported; for
			// example, the user clears the field, the watcher writes "0", and leaving the field
			// sends 1.
			mCounterInputField.addEditTextFocusListener((v, hasFocus) -> {
				if (!hasFocus) {
					if (mCounterEt.getText() != null && Utils.parseInt(mCounterEt.getText().toString()) == 0) {
						setCounterValue(1);
						mOnQuantityUpdateListener.onQuantityUpdate(getAdapterPosition(), 1);
					}
				}
			});
			mCounterInputField.addTextWatchers(new TextWatcher() {
				// Guards against re-entry: setCounterValue and s.replace change the text again,
				// which calls afterTextChanged from inside itself, and while this is true those
				// nested calls do nothing beyond the empty check.
				private boolean isEditing = false;

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					Utils.parseInt(s.toString());
				}

				@Override
				public void afterTextChanged(Editable s) {

					// An emptied field is filled with "0" rather than left blank, and the total
					// shows the unit price text; this branch runs even while binding.
					if (s.length() == 0) {
						s.append("0");
						mTotalPrice.setValueText(mUnitPrice.getValueText());
					} else if (!isEditing && !isBinding) {
						isEditing = true;
						int counterValue;
						// A leading zero is dropped: typing 5 after the "0" gives "05", which
						// becomes "5" and reports 5. A lone "0" becomes empty, the nested call
						// refills it with "0", and nothing is reported because the value is not
						// above zero.
						if (s.charAt(0) == '0') {
							s.replace(0, 1, "");
							counterValue = Utils.parseInt(s.toString());
							if (counterValue > 0) {
								setCounterValue(counterValue);
								mOnQuantityUpdateListener.onQuantityUpdate(getAdapterPosition(), counterValue);
							}
						} else {
							// Any other value is reported as typed, with no 99 ceiling on this
							// path; for example, "150" is reported as 150.
							counterValue = Utils.parseInt(s.toString());
							setCounterValue(counterValue);
							mOnQuantityUpdateListener.onQuantityUpdate(getAdapterPosition(), counterValue);
						}

						isEditing = false;
					}
				}
			});
		}

		private void setTypographyStyles() {
			mCounterInputField.setInputFieldTypographyStyle(Constants.BODY_14R);
		}

		/**
		 * this method will set the translated labels of the views
		 */
		private void setLabels() {
			mQuantityLabel.setText(LanguageTranslationManager.getInstance().getTranslatedValue("quantity"));
			mQuantity.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("quantity"));
			mTotalPrice.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("total_price"));
			singleItemWidget.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("ringSize"));
			mStockNumber.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("stockNumber"));
			mUnitPrice.setKeyText(LanguageTranslationManager.getInstance().getTranslatedValue("unit_price"));

		}

		public VdbEditTextWidget getCounterEt() {
			return mCounterEt;
		}

		/**
		 * Falls back to "1" when the layout has no counter edit text; a null editable text throws
		 * through requireNonNull instead of returning a default.
		 */
		public String getCounterValue() {
			if (mCounterEt != null) {
				return Objects.requireNonNull(mCounterEt.getText()).toString().trim();
			}

			return "1";
		}

		/**
		 * Moves the cursor to the end after writing, so further typing appends to the new number.
		 */
		public void setCounterValue(int counterValue) {
			if (mCounterEt != null) {
				mCounterEt.setText(String.valueOf(counterValue));
				mCounterEt.setSelection(mCounterEt.getText().length());
			}
		}

		/**
		 * Proposes one less than the current value with a floor of 1: 5 gives 4, and 1 or 0 gives
		 * 1. The field itself is not changed here; only the listener receives the value.
		 */
		public int getDecrementedValue() {
			int decrementValue = Utils.parseInt(getCounterValue());
			if (decrementValue <= 1)
				return 1;

			return decrementValue - 1;
		}

		/**
		 * Proposes one more with a ceiling of 99: 98 gives 99, and 99 or 150 also give 99.
		 */
		public int getIncrementedValue() {
			int incrementedValue = Utils.parseInt(getCounterValue());
			if (incrementedValue >= 99)
				return 99;

			return incrementedValue + 1;
		}

		/**
		 * this method will set all the data to the views as per the position of
		 * the view in the recycler View.
		 *
		 * @param mShoppingCart : the instance of the CartItem class from which
		 *                      data will be set
		 */
		public void setData(CartItem mShoppingCart) {
			// The table, the personalization panel and the single value row are hidden up front
			// because holders are recycled. The table only reappears when the current item has two
			// or more specification rows.
			Item mItem = mShoppingCart.getItem();
			// Set before any setText on the counter so the watcher skips reporting; it is cleared
			// at the end of this method.
			isBinding = true;
			mProductSpecificationLayout.setVisibility(View.GONE);
			personalizationDataLayout.setVisibility(View.GONE);
			singleItemWidget.setVisibility(View.GONE);
			// Without an activity no text is filled, but the image and the stock row below are
			// still updated.
			if (mActivity != null) {

				// Matched in lower case; an empty or unmatched stock type runs no case, and the
				// text views keep whatever they last held.
				String stockType = !TextUtils.isEmpty(mShoppingCart.mStockType) ? mShoppingCart.mStockType.toLowerCase() : "";

				// fill the views depending on the stock type
				switch (stockType) {
					case "jewelry":
						this.mTitle.setText(mItem.getShortTitle());
						// Order matters: hybrid mode takes precedence over the dynamic-price
						// check, which takes precedence over the jewelry_builder check, and only
						// one fill path runs.
						if (CustomSettings.getCustomApp().isJewelryHybridModeEnabled()) {
							setDataForItemInHybridMode(mShoppingCart, mItem);
						} else if (CartConfigurationUtils.configuredItemWithDynamicPrice(mItem)) {
							setDataForItemWithDynamicPrice(mShoppingCart, mItem);
						} else if (TextUtils.equals(mItem.isCustomizable(), "jewelry_builder")){
							setDataForItemWithStaticPrice(mShoppingCart, mItem);
							// The static-price path does not fill personalization itself, so
							// builder items add it here afterwards.
							if (mShoppingCart.productSpecification != null) {
								populatePersonalizationData(mShoppingCart.productSpecification);
							}
						} else {
							setDataForItemWithStaticPrice(mShoppingCart, mItem);
						}
						mQuantity.setValueText(String.valueOf(mShoppingCart.quantity));
						// The counter or the fixed quantity row is chosen on every bind because
						// holders are recycled across items with different limits.
						showQuantityCounter(mShoppingCart.mMaxQuantityAllowed);
						break;
					case "diamond":
					case "lab_grown_diamond":
						this.mTitle.setText(mItem.getShortTitle());
						setDataForDiamondAndLabGrownDiamond(mItem);
						// The diamond and gemstone fill methods set only prices and the stock
						// number, so the counter is written here.
						this.mCounterInputField.setText(String.valueOf(mShoppingCart.quantity));
						mQuantity.setValueText(String.valueOf(mShoppingCart.quantity));
						showQuantityCounter(mShoppingCart.mMaxQuantityAllowed);
						break;
					case "gemstone":
						this.mTitle.setText(mItem.getShortTitle());
						setDataForGemstone(mItem);
						this.mCounterInputField.setText(String.valueOf(mShoppingCart.quantity));
						mQuantity.setValueText(String.valueOf(mShoppingCart.quantity));
						showQuantityCounter(mShoppingCart.mMaxQuantityAllowed);
						break;
				}
			}

			// showing the image
			ViewUtils.showImage(this.mImageView, this.mProgressBar, mItem.getImageUrl(), mItem.getVideo_url(), mActivity, vdbColors);
			// Runs for every stock type; the stock number value itself is set only by the fill
			// paths.
			if (stockKey == null) {
				mStockNumber.setVisibility(View.GONE);
			} else {
				mStockNumber.setKeyText(stockKey);
				mStockNumber.setVisibility(View.VISIBLE);
			}
			isBinding = false;
		}

		/**
		 * A maximum of exactly 1 shows the fixed quantity row; any other value, including 0, shows
		 * the editable counter.
		 */
		private void showQuantityCounter(int mMaxQuantityAllowed) {
			if (mMaxQuantityAllowed == 1) {
				mQuantity.setVisibility(View.VISIBLE);
				mCounterLayout.setVisibility(View.GONE);
			} else {
				mQuantity.setVisibility(View.GONE);
				mCounterLayout.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Fills the table or single row and both prices through setProductData, then the counter
		 * and personalization; the prices are shown as setItemArrayMap left them.
		 */
		private void setDataForItemWithDynamicPrice(CartItem mShoppingCart, Item mItem) {

			setProductData(mShoppingCart, mItem);
			this.mCounterInputField.setText(String.valueOf(mShoppingCart.quantity));
			if (mShoppingCart.productSpecification != null) {
				populatePersonalizationData(mShoppingCart.productSpecification);
			}
		}

		@SuppressWarnings("unchecked")
		private void setDataForItemInHybridMode(CartItem mShoppingCart, Item mItem){
			setProductDataForHybridMode(mShoppingCart, mItem);
			this.mCounterInputField.setText(String.valueOf(mShoppingCart.quantity));
			if (mShoppingCart.productSpecification != null) {
				populatePersonalizationData(mShoppingCart.productSpecification);
			}
		}

		@SuppressWarnings("unchecked")
		private void populatePersonalizationData(HashMap<String, Object> productSpecification) {
			personalizationMap.clear();

			Object personalizationObj = productSpecification.get("personalization");
			if (personalizationObj != null) {
				LinkedTreeMap<String, Object> personalizationObjMap = (LinkedTreeMap<String, Object>) personalizationObj;
				if (personalizationObjMap != null) {
					personalizationMap.put("reference_po", (String) personalizationObjMap.get("reference_po"));
					personalizationMap.put("special_instructions", (String) personalizationObjMap.get("special_instructions"));
					personalizationMap.put("engrave_text", (String) personalizationObjMap.get("engrave_text"));
					personalizationMap.put("engrave_font", (String) personalizationObjMap.get("engrave_font"));
					personalizationDataLayout.setData(personalizationMap);
					personalizationDataLayout.setVisibility(View.VISIBLE);
				} else {
					personalizationDataLayout.setVisibility(View.GONE);
				}
			} else {
				personalizationDataLayout.setVisibility(View.GONE);
			}
		}

		/**
		 * Builds a one-column table with one row per map entry, passing 5dp as the first two
		 * padding arguments and 0 for the others.
		 */
		private void populateProductSpecificationLayout() {

			mProductSpecificationLayout.setKeyTypographyStyle(Constants.BODY_14R);
			mProductSpecificationLayout.setValueTypographyStyle(Constants.BODY_14R);
			mProductSpecificationLayout.setKeyTextColor(vdbColors.global_main_bg_font_label_color);
			mProductSpecificationLayout.setValueTextColor(vdbColors.global_main_bg_font_color);
			mProductSpecificationLayout.setTableMatrix(productSpecificationMap.size(), 1, 0);
			mProductSpecificationLayout.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), 0, 0);
			if (productSpecificationMap.size() > 0) {
				mProductSpecificationLayout.setVisibility(View.VISIBLE);
				mProductSpecificationLayout.populateVertically(productSpecificationMap);
			} else {
				mProductSpecificationLayout.setVisibility(View.GONE);
			}
		}

		@SuppressWarnings("unchecked")
		private int getProductSpecificationMapSizeForHybridMode(AdditionalAttribute additionalAttribute) {
			productSpecificationMap.clear();
			if (additionalAttribute != null && !additionalAttribute.configMap.isEmpty()) {
				for (String key : additionalAttribute.configMap.keySet()) {
					Object valueObj = additionalAttribute.configMap.get(key);
					if (valueObj instanceof String) {
						productSpecificationMap.put(key, String.valueOf(valueObj));
					}
				}
			}
			return productSpecificationMap.size();
		}

		/**
		 * Builds rows in a fixed order with fixed literal labels: five specification keys, each
		 * included when its text is non-empty, then three side-stone fields from the item. Values
		 * become text through toString, so a width of 2.5 becomes the row Width with value 2.5.
		 */
		private int getProductSpecificationMapSize(HashMap<String, Object> productSpecification, Item mItem) {

			productSpecificationMap.clear();

			if (productSpecification.get("metal_type") != null && !TextUtils.isEmpty(productSpecification.get("metal_type").toString())) {
				productSpecificationMap.put("Metal", productSpecification.get("metal_type").toString());
			}

			if (productSpecification.get("metal_color") != null && !TextUtils.isEmpty(productSpecification.get("metal_color").toString())) {
				productSpecificationMap.put("Metal Color", productSpecification.get("metal_color").toString());
			}

			if (productSpecification.get("width_mm") != null && !TextUtils.isEmpty(productSpecification.get("width_mm").toString())) {
				productSpecificationMap.put("Width", productSpecification.get("width_mm").toString());
			}
			if (productSpecification.get("thickness_mm") != null && !TextUtils.isEmpty(productSpecification.get("thickness_mm").toString())) {
				productSpecificationMap.put("Thickness", productSpecification.get("thickness_mm").toString());
			}

			if (productSpecification.get("ring_mm") != null && !TextUtils.isEmpty(productSpecification.get("ring_mm").toString())) {
				productSpecificationMap.put("Size", productSpecification.get("ring_mm").toString());
			}

			if (!TextUtils.isEmpty(mItem.getSide_stone_type())) {
				productSpecificationMap.put("Stone", mItem.getSide_stone_type());
			}
			if (!TextUtils.isEmpty(mItem.getSide_stone_shape())) {
				productSpecificationMap.put("Shape", mItem.getSide_stone_shape());
			}
			if (!TextUtils.isEmpty(mItem.getSide_stone_total_stones())) {
				productSpecificationMap.put("No. of Stones", mItem.getSide_stone_total_stones());
			}
			return productSpecificationMap.size();
		}

		/**
		 * Uses the price text as given and adds "*" unless it is "-", so "$1,200" becomes
		 * "$1,200*" while "-" stays "-"; the trim is used only for the comparison. Unit and total
		 * show the same text.
		 */
		private void setDataForDiamondAndLabGrownDiamond(Item mItem) {

			mStockNumber.setValueText(mItem.getFullStockNumber(itemView.getContext()));

			String diamondPrice = mItem.getDiamondTotalPrice(false, priceMode);

			if (!TextUtils.equals(diamondPrice.trim(), "-")) {
				diamondPrice = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s*", diamondPrice);
			}

			mTotalPrice.setValueText(diamondPrice);
			mUnitPrice.setValueText(diamondPrice);
			personalizationDataLayout.setVisibility(View.GONE);
		}

		/**
		 * Follows the same price rule as diamonds, and one price text is shared by unit and total.
		 */
		private void setDataForGemstone(Item mItem) {

			mStockNumber.setValueText(mItem.getFullStockNumber(itemView.getContext()));

			String diamondPrice = mItem.getDiamondTotalPrice(false, priceMode);

			if (!TextUtils.equals(diamondPrice.trim(), "-")) {
				diamondPrice = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s*", diamondPrice);
			}

			mTotalPrice.setValueText(diamondPrice);
			mUnitPrice.setValueText(diamondPrice);
			personalizationDataLayout.setVisibility(View.GONE);
		}

		/**
		 * Unit price comes from the specification's "unit_price" when present, otherwise from the
		 * item's total sales price; each is shown with the currency symbol and a trailing "*".
		 * With no specification map it stays empty. Total uses the entry's total price when that
		 * is non-empty, otherwise the unit price text.
		 */
		private void setItemArrayMap(CartItem mShoppingCart, Item mItem) {

			mStockNumber.setValueText(mItem.getFullStockNumber(itemView.getContext()));
			String unitPrice = "";
			if (mShoppingCart.productSpecification != null) {
				Object unitPriceObj = mShoppingCart.productSpecification.get("unit_price");
				if (unitPriceObj != null && !unitPriceObj.equals("")) {
					String unitPriceStr = mShoppingCart.productSpecification.get("unit_price").toString();
					if (!TextUtils.isEmpty(unitPriceStr)) {
						unitPrice = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s*", SignedUser.getCurrencySymbol(priceMode), StringUtils.getFormattedValue(FloatUtils.getFormattedFloatValue(unitPriceStr)));
					}
				} else {
					unitPrice = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s*", SignedUser.getCurrencySymbol(priceMode), StringUtils.getFormattedValue(mItem.getTotalSalesPrice()));
				}
			}
			mUnitPrice.setValueText(unitPrice);

			if (!TextUtils.isEmpty(mShoppingCart.mTotalPrice)) {
				String totalPriceStr = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s*", SignedUser.getCurrencySymbol(priceMode), StringUtils.getFormattedValue(FloatUtils.getFormattedFloatValue(mShoppingCart.mTotalPrice)));
				mTotalPrice.setValueText(totalPriceStr);
			} else {
				mTotalPrice.setValueText(unitPrice);
			}
		}

		/**
		 * setProductData writes a unit price first, and this method then overwrites it: the
		 * entry's unitPrice takes precedence over the item's total sales price, so a unitPrice of
		 * "250" shows the symbol, the formatted 250 and "*". The total is left as setProductData
		 * set it.
		 */
		private void setDataForItemWithStaticPrice(CartItem mShoppingCart, Item mItem) {
			setProductData(mShoppingCart, mItem);
			this.mCounterInputField.setText(String.valueOf(mShoppingCart.quantity));
			String price = String.valueOf(mItem.getTotalSalesPrice());
			if (!TextUtils.isEmpty(mShoppingCart.unitPrice)) {
				price = mShoppingCart.unitPrice;
			}

			if (!TextUtils.isEmpty(price)) {
				String unitPriceStr = String.format(LocaleUtils.getInstance().getCurrentLocale(),"%s%s*", SignedUser.getCurrencySymbol(priceMode), StringUtils.getFormattedValue(FloatUtils.getFormattedFloatValue(price)));
				mUnitPrice.setValueText(unitPriceStr);
			}
		}

		/**
		 * Builds the table only when the configuration details have a non-empty map; a single
		 * entry goes to the single-value row instead, and zero entries leave both hidden as
		 * setData left them. Prices are set in every case.
		 */
		private void setProductDataForHybridMode(CartItem mShoppingCart, Item mItem){
			if(mShoppingCart.getConfigurationDetails() != null && mShoppingCart.getConfigurationDetails().configMap != null && !(mShoppingCart.getConfigurationDetails().configMap.isEmpty())){
				int mapSize = getProductSpecificationMapSizeForHybridMode(mShoppingCart.getConfigurationDetails());
				if (mapSize > 1) {
					populateProductSpecificationLayout();
				} else if(mapSize == 1) {
					// The map has exactly one entry here, so the loop runs once.
					for (Map.Entry<String, String> entry : productSpecificationMap.entrySet()) {
						singleItemWidget.setKeyText(entry.getKey());
						singleItemWidget.setValueText(entry.getValue());
						singleItemWidget.setVisibility(View.VISIBLE);
					}
				}
			}
			setItemArrayMap(mShoppingCart,mItem);
		}

		/**
		 * Makes the same choice between table and single row as the hybrid path, but the rows come
		 * from the product specification map and the item's side-stone fields.
		 */
		private void setProductData(CartItem mShoppingCart, Item mItem) {
			if (mShoppingCart.productSpecification != null) {
				int mapSize = getProductSpecificationMapSize(mShoppingCart.productSpecification, mItem);
				if (mapSize > 1) {
					populateProductSpecificationLayout();
				} else if(mapSize == 1) {
					for (Map.Entry<String, String> entry : productSpecificationMap.entrySet()) {
						singleItemWidget.setKeyText(entry.getKey());
						singleItemWidget.setValueText(entry.getValue());
						singleItemWidget.setVisibility(View.VISIBLE);
					}
				}
			}
			setItemArrayMap(mShoppingCart,mItem);
		}

		/**
		 * Each case reports the holder's current binding position; decrement and increment send a
		 * proposed quantity, and this method never writes that value into the counter itself.
		 */
		@Override
		public void onClick(View view) {

			switch (view.getId()) {
				case R.id.delete_button:
					mOnDeleteClickListener.onDeleteButtonClicked(getBindingAdapterPosition());
					break;
				case R.id.order_cart_item_view:
					mOnItemClickListener.onItemClicked(getBindingAdapterPosition());
					break;
				case R.id.decrement_widget:
					int decrementValue = getDecrementedValue();
					mOnDecrementClickListener.onDecrementButtonClicked(
							getBindingAdapterPosition(), decrementValue);
					break;

				case R.id.increment_widget:
					int incrementedValue = getIncrementedValue();
					mOnIncrementClickListener.onIncrementButtonClicked(
							getBindingAdapterPosition(), incrementedValue);
					break;

				default:
					break;
			}
		}

		/**
		 * Returns half the entry count rounded up, so 5 entries give 3 and 4 give 2; it works on
		 * whichever map is passed in, not only the shared one.
		 */
		public int getRows(LinkedHashMap<String, String> productSpecificationMap) {
			if (productSpecificationMap.size() % 2 == 0) {
				return productSpecificationMap.size() / 2;
			} else {
				return (productSpecificationMap.size() / 2) + 1;
			}
		}
	}

	/**
	 * Listeners are stored without null checks and are called directly by the holder, so each one
	 * used by an event has to be non-null.
	 */
	public CartAdapter(List<CartItem> shoppingCartList, OnDeleteClickListener mOnDeleteClickListener,
					   OnItemClickListener mOnItemClickListener, Activity mActivity, VdbColors vdbColors, String productType, int priceMode,
					   OnDecrementClickListener mOnDecrementClickListener, OnIncrementClickListener mOnIncrementClickListener,
					   OnQuantityUpdateListener onQuantityUpdateListener) {
		this.mShoppingCartList = shoppingCartList;
		this.mOnDeleteClickListener = mOnDeleteClickListener;
		this.mOnItemClickListener = mOnItemClickListener;
		this.mActivity = mActivity;
		this.vdbColors = vdbColors;
		this.productType = productType;
		this.priceMode = priceMode;
		this.mOnDecrementClickListener = mOnDecrementClickListener;
		this.mOnIncrementClickListener = mOnIncrementClickListener;
		this.mOnQuantityUpdateListener = onQuantityUpdateListener;
	}

	@NonNull
	@Override
	public CartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the inflated view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_cart_card_layout, parent, false);
		return new CartAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull CartAdapter.ViewHolder holder, int position) {
		// The background is set on every bind, so a recycled card always gets the highlight color.
		holder.itemView.setBackgroundColor(vdbColors.global_main_bg_highlight);

		// get the order cart object
		CartItem mShoppingCart = mShoppingCartList.get(position);

		// applying the values to the view at the position
		if (mShoppingCart != null) {

			holder.setData(mShoppingCart);
		}
	}

	@Override
	public int getItemCount() {
		return mShoppingCartList.size();
	}

	public interface OnDeleteClickListener {
		void onDeleteButtonClicked(int position);
	}

	public interface OnItemClickListener {
		void onItemClicked(int position);
	}

	/**
	 * Receives the value from getDecrementedValue together with the position, already floored at
	 * 1.
	 */
	public interface OnDecrementClickListener {
		void onDecrementButtonClicked(int position, int quantity);
	}

	/**
	 * Receives the value from getIncrementedValue together with the position, already capped at
	 * 99.
	 */
	public interface OnIncrementClickListener {
		void onIncrementButtonClicked(int position, int quantity);
	}

	/**
	 * Takes effect on the next bind; cards that are already bound keep their stock row until they
	 * are rebound.
	 */
	public void setStockKey(String stockKey) {
		this.stockKey = stockKey;
	}
}
