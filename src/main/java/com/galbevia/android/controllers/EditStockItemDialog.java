/*
 * Shows an offer-editing dialog for one stock item, with a "listed" column of the item's current
 * price, price per carat and discount next to editable offer fields and a comments field. The
 * item, its list position and two flags come in through the factory methods and are read in
 * onCreate; onViewCreated then picks which rows show, fills them in setPopUpData and may lock
 * them. In buy mode, three text watchers keep price per carat, total and discount in step, using
 * the item's carat size and a base price taken from the listed total and discount. The field the
 * user is typing in is the only one whose watcher drives the others. Done validates the offer,
 * then either hands off to BuyDiamondActivity for a price-change alert or writes the offer and
 * comments into the item and reports it, with its position, through OnDoneButtonClicked.
 */
package com.galbevia.android.controllers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.DoubleUtils;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.Utils;
import com.galbevia.android.BuyDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.fragments.VdbBaseDialogFragment;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

public class EditStockItemDialog extends VdbBaseDialogFragment implements View.OnClickListener, View.OnFocusChangeListener {

    private VdbButtonWidget mCancelButton;
    private VdbButtonWidget mDoneButton;
    private Item mItem;
    /**
     * List position read from the arguments; it is only passed back with the item in
     * onDoneClicked.
     */
    private int mPosition;

    private static final String DIAMOND_POSITION = "diamond_position";
    private OnDoneButtonClicked mOnDoneButtonClicked;

    /**
     * Base price for converting between discount and total; set in setPopUpData from the listed
     * total and the listed discount percent, which counts as 0 when empty.
     */
    private double rapNetPrice;
    private VdbInputField mPricePerCaratInputField;
    private VdbInputField mTotalInputField;
    private VdbTextWidget mTotalPrice;
    private VdbTextWidget mItemPricePerCarat,mItemDiscount;
    private VdbInputField mComments;
    private VdbInputField mDiscountInputField;
    private WeakReference<VdbBaseActivity> mActivityRef;
    private boolean mFromBuy = false;
    private View offerContainer;
    private VdbTextWidget mLabelListed, mLabelOffer;
    /**
     * The item's size, used to multiply price per carat into a total and to divide a total back
     * into price per carat.
     */
    private double carat;
    /**
     * True only in buy mode when the item has a listed discount; the price watchers write into the
     * discount field only while it is true.
     */
    private boolean isDiscountEditable;
    /**
     * Read from the arguments and false when the argument is absent; Done opens the price-change
     * alert only when this is set and the offer differs from the listed price.
     */
    private boolean isTotalOfferPriceChanged;

    private VdbTextWidget totalPriceLabel;
    private VdbTextWidget pricePerCaratLabel;
    private VdbTextWidget discountLabel;


    /**************Common View ****************/
    private VdbTextWidget mDescription;
    private InfoWidget mStockItemWidget;
    /***********End Of Common ********************/

    private boolean showDiscountField = false;
    /**
     * Row flags start false and are set in onViewCreated; a product-type group left out of a check
     * there keeps its row hidden.
     */
    private boolean showPricePerCaratField = false;
    private boolean showStockItemField = false;
    private boolean showPriceField = false;

    /**
     * Filled by the application's injector in onCreate, so it is null before that call.
     */
    @Inject
    SearchPreferences searchPreferences;

    /**
     * Builds the dialog without the price-changed flag, so isTotalOfferPriceChanged reads false
     * and Done never opens the price-change alert.
     */
    public static EditStockItemDialog getInstance(Item diamond, int position, boolean buy) {
        Bundle args = new Bundle();
        args.putParcelable("diamond", diamond);
        args.putInt(DIAMOND_POSITION, position);
        args.putBoolean("buy", buy);
        EditStockItemDialog dialog = new EditStockItemDialog();
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * Same arguments as the other factory plus the flag that lets Done open the price-change alert
     * when the offer has changed.
     */
    public static EditStockItemDialog getInstance(Item diamond, int position, boolean buy, boolean isTotalOfferPriceChanged) {
        Bundle args = new Bundle();
        args.putParcelable("diamond", diamond);
        args.putInt(DIAMOND_POSITION, position);
        args.putBoolean("buy", buy);
        args.putBoolean("Total Offer Price Changed", isTotalOfferPriceChanged);
        EditStockItemDialog dialog = new EditStockItemDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Injection runs before the arguments are read; the host activity is held weakly so the dialog
     * does not keep it alive.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VDBApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        mActivityRef = new WeakReference<>((VdbBaseActivity) getActivity());
        Bundle data = getArguments();
        if (data != null) {
            mPosition = data.getInt(DIAMOND_POSITION);
            mItem = data.getParcelable("diamond");
            mFromBuy = data.getBoolean("buy");
            isTotalOfferPriceChanged = data.getBoolean("Total Offer Price Changed");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window sizing is skipped when the host activity is finishing or destroyed.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // Makes the window full width and as tall as its content; onStart runs after
            // onCreateDialog, so this overrides the window's default size.
            Dialog dialog = getDialog();
            if (dialog != null) {
                Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Drops the title bar and paints the window transparent so the inflated layout's own
     * background shows; ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
     * opens.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }

    /**
     * Only looks up views and sets static texts; item data is filled later in onViewCreated, once
     * the row flags are known.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View titleView = inflater.inflate(R.layout.bulk_pop_up, container);
        titleView.setBackgroundColor(mColors.main_bg_color_bottom);
        /******************** View Initialize (Common) **************************/
        mStockItemWidget = titleView.findViewById(R.id.stockItemWidget);
        mDescription = titleView.findViewById(R.id.description);
        /*******************End Of Common ******************************/
        mPricePerCaratInputField = titleView.findViewById(R.id.price_input_field);
        mDiscountInputField = titleView.findViewById(R.id.discount_input_field);
        mTotalInputField = titleView.findViewById(R.id.total_price_input_field);
        mComments = titleView.findViewById(R.id.input_field_comments);
        mCancelButton = titleView.findViewById(R.id.action_cancel);
        mDoneButton = titleView.findViewById(R.id.action_done);
        mItemPricePerCarat = titleView.findViewById(R.id.price_carat_listed);
        mItemDiscount = titleView.findViewById(R.id.discount_listed);
        mTotalPrice = titleView.findViewById(R.id.total_offer_price_listed);
        mLabelListed = titleView.findViewById(R.id.label_listed);
        mLabelOffer = titleView.findViewById(R.id.label_offer);
        offerContainer = titleView.findViewById(R.id.offer_container);

        totalPriceLabel = titleView.findViewById(R.id.total_price);
        discountLabel = titleView.findViewById(R.id.discount);
        pricePerCaratLabel = titleView.findViewById(R.id.price_per_carat);

        setLocalizationData();
        mCancelButton.setOnClickListener(this);
        mDoneButton.setOnClickListener(this);
        return titleView;
    }

    /**
     * Every label comes from the translation manager by key, not from Android string resources.
     */
    private void setLocalizationData() {
        mLabelListed.setText(LanguageTranslationManager.getInstance().getTranslatedValue("listed"));
        mLabelOffer.setText(LanguageTranslationManager.getInstance().getTranslatedValue("offer"));
        mCancelButton.setBtnText(LanguageTranslationManager.getInstance().getTranslatedValue("cancel"));
        mDoneButton.setBtnText(LanguageTranslationManager.getInstance().getTranslatedValue("done"));

        mComments.setInputFieldHeaderText(LanguageTranslationManager.getInstance().getTranslatedValue("comments"));
        mComments.setSecondaryText(LanguageTranslationManager.getInstance().getTranslatedValue("tap_to_add_comment"));
    }

    /**
     * Row visibility is set first and setPopUpData runs after it, so setPopUpData's jewelry layout
     * can hide the per-carat row again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Discount is offered only for diamonds and lab-grown items, and never for fancy items
        // even when the product settings allow it.
        if (mIsDiamond || mIsLabGrown) {
            showDiscountField = Utils.showDiscountField(mProductTypeString, mPriceMode) && !mItem.is_fancy();
        }
        if (mIsDiamond || mIsLabGrown || mIsGem) {
            showPricePerCaratField = Utils.showPricePerCaratField(mProductTypeString, mPriceMode);
            showPriceField = Utils.showPriceField(mProductTypeString, mPriceMode);
        }

        // The stock number row is decided for every product type, with no product-type check.
        showStockItemField = Utils.showStockItemField(mProductTypeString, mPriceMode);

        /************** set View ****************/
        mPricePerCaratInputField.getPrefixTextWidget().setText(SignedUser.getCurrencySymbol(mPriceMode));
        mPricePerCaratInputField.addTextWatchers(pricePerCaratTextWatcher);
        mTotalInputField.getPrefixTextWidget().setText(SignedUser.getCurrencySymbol(mPriceMode));
        mTotalInputField.addTextWatchers(totalPriceTextWatcher);
        mDiscountInputField.addTextWatchers(discountTextWatcher);
        mTotalInputField.addEditTextFocusListener(this);
        mDiscountInputField.addEditTextFocusListener(this);
        // In round-off mode and for jewelry the total accepts whole numbers only; otherwise it
        // also takes a decimal point.
        mTotalInputField.setInputType(SignedUser.showRoundOffPrices() || mIsJew ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        String itemPriceLabelValue = Utils.getBulkRequestCustomizedValue(mProductTypeString, "Item Price BR", mPriceMode);
        String pricePerCaratLabelValue = Utils.getBulkRequestCustomizedValue(mProductTypeString, "Price Per Carat BR", mPriceMode);
        String discountLabelValue = Utils.getBulkRequestCustomizedValue(mProductTypeString, "Discount BR", mPriceMode);
        String stockItemLabelValue = Utils.getBulkRequestCustomizedValue(mProductTypeString, "Stock BR", mPriceMode);

        totalPriceLabel.setText(itemPriceLabelValue);
        pricePerCaratLabel.setText(pricePerCaratLabelValue);
        discountLabel.setText(discountLabelValue);
        mStockItemWidget.setKeyText(stockItemLabelValue);

        discountLabel.setVisibility(showDiscountField ? View.VISIBLE : View.GONE);
        mDiscountInputField.setVisibility(showDiscountField ? View.VISIBLE : View.GONE);
        mItemDiscount.setVisibility(showDiscountField ? View.VISIBLE : View.GONE);

        pricePerCaratLabel.setVisibility(showPricePerCaratField ? View.VISIBLE : View.GONE);
        mPricePerCaratInputField.setVisibility(showPricePerCaratField ? View.VISIBLE : View.GONE);
        mItemPricePerCarat.setVisibility(showPricePerCaratField ? View.VISIBLE : View.GONE);

        totalPriceLabel.setVisibility(showPriceField ? View.VISIBLE : View.GONE);
        mTotalInputField.setVisibility(showPriceField ? View.VISIBLE : View.GONE);
        mTotalPrice.setVisibility(showPriceField ? View.VISIBLE : View.GONE);
        mStockItemWidget.setVisibility(!showStockItemField ? View.GONE : View.VISIBLE);

        // disableOfferFields runs after the fields are filled, so a locked item still shows its
        // values.
        setPopUpData();
        disableOfferFields();
    }

    /**
     * When price negotiation is off for the item, all three offer inputs are disabled and only
     * comments stay editable.
     */
    private void disableOfferFields() {
        if (mItem.getDisablePriceNegotiation()) {
            mPricePerCaratInputField.disableField();
            mDiscountInputField.disableField();
            mTotalInputField.disableField();
        }
    }

    /**
     * Both buttons call this; the view id selects the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.action_cancel:

                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                break;
            case R.id.action_done:

                // An invalid offer leaves the dialog open, because hasValidData has already shown
                // its own message.
                if (getDialog() != null && hasValidData()) {
                    // An example: with the flag set and price per carat changed from 5000 to 4800,
                    // the dialog is hidden rather than dismissed and the activity shows its alert.
                    // If the host is not a BuyDiamondActivity, nothing happens and the dialog
                    // stays open.
                    if (offerPriceChanged() && isTotalOfferPriceChanged) {
                        if (mActivityRef.get() instanceof BuyDiamondActivity) {
                            // hide keeps this fragment and its field values alive behind the
                            // alert; sendModifiedDiamondData is public, so the host can still call
                            // it.
                            getDialog().hide();
                            ((BuyDiamondActivity) mActivityRef.get()).showPriceChangeAlert(false, false, false, false);
                        }
                    } else {
                        // Dismiss comes before the callback, so the listener runs with the dialog
                        // already closing.
                        getDialog().dismiss();
                        sendModifiedDiamondData();
                    }
                }
                break;
        }
    }

    /**
     * Outside buy mode there is no offer, so this always reports no change.
     */
    private boolean offerPriceChanged() {

        if (mFromBuy) {

            String strPricePerCarat = mPricePerCaratInputField.getText().toString();

            // An empty field counts as 0.
            long pricePerCarat = Long.parseLong(TextUtils.isEmpty(strPricePerCarat) ? "0" : strPricePerCarat);
            float totalPrice = FloatUtils.formatPrice(mTotalInputField.getText().toString());

            boolean totalOfferPriceChanged;

            // In round-off mode and for jewelry both totals are rounded first: a listed 7500.4 and
            // an entered 7500 count as equal. Otherwise the double and the float are compared
            // exactly.
            if (SignedUser.showRoundOffPrices() || mIsJew) {
                totalOfferPriceChanged = Math.round(mItem.getTotalSalesPrice()) != Math.round(totalPrice);

            } else {

                double totalOfferedPrice = mItem.getTotalSalesPrice();
                totalOfferPriceChanged = totalOfferedPrice != totalPrice;
            }

            // Jewelry has no per-carat row, so only its total is compared. For other items the
            // entered value is checked against the rounded listed price per carat: a listed 4999.6
            // and an entered 5000 count as unchanged.
            if (!mIsJew) {
                return pricePerCarat != Math.round(mItem.getPricePerCarat()) || totalOfferPriceChanged;
            } else {
                return totalOfferPriceChanged;
            }
        }
        return false;
    }

    /**
     * Comments are written into the item in every mode; offer prices only in buy mode.
     */
    public void sendModifiedDiamondData() {
        String comments = mComments.getText().toString();

        mItem.setUserComments(comments);
        // The discount text goes through updateHyphenFormattedValue before it is stored, the same
        // step that is applied before parsing it elsewhere.
        if (mFromBuy) {
            float pricePerCarat = FloatUtils.formatPrice(mPricePerCaratInputField.getText().toString());
            float totalPrice = FloatUtils.formatPrice(mTotalInputField.getText().toString());

            mItem.setOfferPricePerCarat(pricePerCarat);
            mItem.setOfferTotalPrice(totalPrice);
            mItem.setOfferDiscount(StringUtils.updateHyphenFormattedValue(mDiscountInputField.getText().toString()));
        }
        if (mOnDoneButtonClicked != null) {
            mOnDoneButtonClicked.onDoneClicked(mItem, mPosition);
        }
    }

    /**
     * Fills the listed column and, in buy mode, the offer inputs. Each setText here fires the
     * field watchers, but no field has focus, so no recalculation runs.
     */
    private void setPopUpData() {
        if (mItem == null) return;

        carat = mItem.getSize();
        // The base price is computed once from the listed values, so later edits convert against
        // the listed price, not the previous offer.
        rapNetPrice = DoubleUtils.Companion.getStandardPrice(mItem.getTotalSalesPrice(), TextUtils.isEmpty(mItem.getUnformattedDiscountPercent()) ? 0f : DoubleUtils.Companion.getDoubleValue(mItem.getUnformattedDiscountPercent()));

        // Jewelry has no price per carat. Its label is made INVISIBLE rather than GONE so it keeps
        // its space in the row; the header labels get weight 2, a 36dp right margin and end
        // gravity.
        if (mIsJew) {
            mPricePerCaratInputField.setVisibility(View.GONE);
            mItemPricePerCarat.setVisibility(View.GONE);
            pricePerCaratLabel.setVisibility(View.INVISIBLE);

            LinearLayout.LayoutParams layoutParamsOffer = (LinearLayout.LayoutParams) mLabelOffer.getLayoutParams();
            LinearLayout.LayoutParams layoutParamsListed = (LinearLayout.LayoutParams) mLabelListed.getLayoutParams();

            layoutParamsListed.weight = 2;
            layoutParamsListed.rightMargin = ViewUtils.parseDpValues(36);
            layoutParamsOffer.weight = 2;
            layoutParamsOffer.rightMargin = ViewUtils.parseDpValues(36);
            layoutParamsOffer.topMargin = ViewUtils.parseDpValues(7);

            mLabelOffer.setLayoutParams(layoutParamsOffer);
            mLabelListed.setLayoutParams(layoutParamsListed);
            mLabelOffer.setGravity(Gravity.END);
            mLabelListed.setGravity(Gravity.END);

        }

        // The offer column and its header appear only when the dialog was opened from buy mode.
        if (mFromBuy) {
            offerContainer.setVisibility(View.VISIBLE);
            mLabelListed.setVisibility(View.VISIBLE);

            // An item with no listed discount gets a disabled discount input showing "-", and
            // isDiscountEditable stays false so the watchers never overwrite it.
            if (TextUtils.isEmpty(mItem.getUnformattedDiscountPercent())) {
                isDiscountEditable = false;
                mDiscountInputField.setPrefixTextVisibility(View.GONE);
                mDiscountInputField.disableField();
                mDiscountInputField.setText("-");
            } else {
                isDiscountEditable = true;
            }

            // An earlier offer is reused only when both its total and its price per carat are
            // nonzero; otherwise the inputs start from the listed prices.
            if (mItem.getOfferedTotalSalesPrice() != 0 && mItem.getOfferedPricePerCarat() != 0) {
                mPricePerCaratInputField.setText(mItem.getUnformattedDiamondOfferedPricePerCarat());
                mTotalInputField.setText(mItem.getUnformattedOfferedTotalPriceValue( mIsJew));

                if (isDiscountEditable) {
                    mDiscountInputField.setText(mItem.getUnformattedOfferedDiscountPercentWithSpace());
                }
            } else {
                mPricePerCaratInputField.setText(mItem.getUnformattedPricePerCaratValue());
                mTotalInputField.setText(mItem.getUnformattedTotalPriceValue( mIsJew));
                if (isDiscountEditable) {
                    mDiscountInputField.setText(mItem.getUnformattedDiscountPercentWithSpaces());
                }
            }
        }

        // The listed column and header are filled in every mode, including when no offer column is
        // shown.
        mStockItemWidget.setValueText(mItem.getFullStockNumber(getContext()));
        mDescription.setText(Utils.getItemTitle(mItem, mProductTypeString));

        mComments.setText(mItem.getUser_comments());

        String totalPrice = mItem.getDiamondTotalPrice(mIsJew, mPriceMode);
        String pricePerCarat = mItem.getDiamondPricePerCarat(mPriceMode);
        String discountPercent = mItem.getDiscountPercent();

        mTotalPrice.setText(totalPrice);
        mItemPricePerCarat.setText(pricePerCarat);
        mItemDiscount.setText(discountPercent);

        // A listed value of "-" gets 8dp of right padding.
        if (TextUtils.equals(totalPrice, "-")) {
            mTotalPrice.setPadding(0, 0, ViewUtils.parseDpValues(8), 0);
        }
        if (TextUtils.equals(pricePerCarat, "-")) {
            mItemPricePerCarat.setPadding(0, 0, ViewUtils.parseDpValues(8), 0);
        }
        if (TextUtils.equals(discountPercent, "-")) {
            mItemDiscount.setPadding(0, 0, ViewUtils.parseDpValues(8), 0);
        }
    }

    /**
     * Optional; without a listener, Done still updates the item but reports it to no one.
     */
    public void setDoneButtonClickListener(OnDoneButtonClicked onDoneButtonClicked) {
        mOnDoneButtonClicked = onDoneButtonClicked;
    }

    /**
     * Receives the changed item together with the list position it was opened for.
     */
    public interface OnDoneButtonClicked {
        void onDoneClicked(Item item, int position);
    }

    /**
     * In buy mode this shows an alert built with MaterialDialog and returns false for a zero
     * price. Jewelry needs only a nonzero total; other items need both price per carat and total
     * to be nonzero. Outside buy mode it always returns true.
     */
    private boolean hasValidData() {

        if (mFromBuy) {
            String strPricePerCarat = mPricePerCaratInputField.getText().toString();

            long pricePerCarat = Long.parseLong(TextUtils.isEmpty(strPricePerCarat) ? "0" : strPricePerCarat);
            float totalPrice = FloatUtils.formatPrice(mTotalInputField.getText().toString());

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            String currencyValue = SignedUser.getCurrencySymbol(mPriceMode);

            // Jewelry has no per-carat input, so its per-carat value is not checked.
            if (mIsJew) {
                if (totalPrice == 0) {
                    builder.content(getLocalizedString("please_enter_price_greater_than") + " " + currencyValue + "0.00");
                    builder.positiveText(getLocalizedString("ok")).
                            onPositive((dialog, which) -> dialog.dismiss());
                    builder.show();
                    return false;
                }

            } else {
                if (pricePerCarat == 0 || totalPrice == 0) {
                    builder.content(getLocalizedString("please_enter_price_greater_than") + " " + currencyValue + "0.00");
                    builder.positiveText(getLocalizedString("ok")).
                            onPositive((dialog, which) -> dialog.dismiss());
                    builder.show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only losing focus matters: the value the user left is rewritten in its normalized format.
     * Because the field no longer has focus, this setText does not recalculate the other fields.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {
            // The view's tag picks the field.
            switch (v.getTag().toString()) {
                case "Discount":

                    float discount = FloatUtils.getFormattedFloatValue(StringUtils.updateHyphenFormattedValue(mDiscountInputField.getText().toString()));

                    // Before the text is rewritten, an emptied discount field gets edit field
                    // dimension -2.
                    if (TextUtils.isEmpty(mDiscountInputField.getText())) {
                        mDiscountInputField.setEditFieldDimensions(-2);
                    }
                    mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discount));
                    break;
                case "Total Price":

                    float totalPrice = FloatUtils.getFormattedFloatValue(mTotalInputField.getText().toString());
                    String unformattedOfferedTotalSalesPrice = StringUtils.getUnformattedPriceValue(totalPrice, mIsJew);
                    mTotalInputField.setText(unformattedOfferedTotalSalesPrice);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs when the user edits price per carat: it sets the total to price times carat and, if
     * allowed, sets the discount against the base price. For example, 5000 at 1.5 carats gives a
     * total of 7500.
     */
    private final TextWatcher pricePerCaratTextWatcher = new TextWatcher() {
        private boolean isEditing = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The watcher is taken off its own field while it updates the others and put back at
            // the end of onTextChanged.
            removeTextWatcher(mPricePerCaratInputField, this);
            String input = s.toString();
            if (input.isEmpty() || input.equals(".")) {
                input = "0";
            }
            // Only typing by the user drives the other fields; changes made in code reach here
            // while this field is unfocused and are skipped.
            if (mPricePerCaratInputField.hasFocus()) {
                double pricePerCaratValue = Long.parseLong(input);
                // The total is rounded or formatted by getUnformattedPriceValue, which gets the
                // jewelry flag.
                double totalPrice = pricePerCaratValue * carat;
                mTotalInputField.setText(StringUtils.getUnformattedPriceValue(totalPrice, mIsJew));

                if (isDiscountEditable) {
                    double discount = DoubleUtils.Companion.getDiscountPercent(rapNetPrice, totalPrice);
                    mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discount));
                }
            }
            setTextWatcher(mPricePerCaratInputField, this);
        }

        // An emptied field gets "0". A leading zero is stripped, so typing after the placeholder
        // "0" replaces it. The isEditing flag keeps the nested afterTextChanged call that replace
        // triggers from stripping again.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                s.append("0");
            } else {
                if (!isEditing && s.charAt(0) == '0') {
                    isEditing = true;
                    s.replace(0, 1, "");
                    isEditing = false;
                }
            }
        }
    };


    /**
     * Runs when the user edits the total. It sets price per carat to the rounded total divided by
     * carat and recomputes the discount. For example, 1000 at 3 carats gives 333.33, shown as 333.
     */
    private final TextWatcher totalPriceTextWatcher = new TextWatcher() {
        private boolean isEditing = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            removeTextWatcher(mTotalInputField, this);
            String input = s.toString();
            if (input.isEmpty() || input.equals(".")) {
                input = "0";
            }
            // The focus check stops the per-carat update made here from bouncing back: the
            // per-carat watcher sees its field unfocused and leaves the total alone.
            if (mTotalInputField.hasFocus()) {
                float totalPrice = FloatUtils.getFormattedFloatValue(input);
                // Price per carat is always a whole number here, whatever the rounding mode.
                mPricePerCaratInputField.setText(String.valueOf(Math.round(totalPrice / carat)));
                if (isDiscountEditable) {
                    double discount = DoubleUtils.Companion.getDiscountPercent(rapNetPrice, totalPrice);
                    mDiscountInputField.setText(StringUtils.getDoubleDecimalValueWithSpace(discount));
                }
            }
            setTextWatcher(mTotalInputField, this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                s.append("0");
            } else {
                if (!isEditing && s.charAt(0) == '0') {
                    isEditing = true;
                    s.replace(0, 1, "");
                    isEditing = false;
                }
            }
        }
    };

    /**
     * Converts a typed discount into a new total from the base price, then sets price per carat to
     * that total over carat, rounded. Unlike the price watchers, all of its work runs in
     * afterTextChanged and only while the discount field has focus.
     */
    private final TextWatcher discountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher removes itself here and re-attaches only inside this block, so a change
            // made while unfocused neither detaches nor recalculates it.
            if (mDiscountInputField.hasFocus()) {
                removeTextWatcher(mDiscountInputField, this);

                // The input's edit field dimension is set to 13 when the field is empty and to -2
                // once it holds one character.
                if (TextUtils.isEmpty(s)) {
                    mDiscountInputField.setEditFieldDimensions(13);
                } else if (s.length() == 1) {
                    mDiscountInputField.setEditFieldDimensions(-2);
                }

                // The hyphen formatting is applied before parsing, as when the discount is saved.
                String discountValue = StringUtils.updateHyphenFormattedValue(s.toString());

                double discount = DoubleUtils.Companion.getDoubleValue(discountValue);

                double totalPrice = DoubleUtils.Companion.getTotalSalesPrice(rapNetPrice, discount);
                mPricePerCaratInputField.setText(String.valueOf(Math.round(totalPrice / carat)));
                mTotalInputField.setText(StringUtils.getUnformattedPriceValue(totalPrice, mIsJew));
                setTextWatcher(mDiscountInputField, this);
            }

        }
    };

    /**
     * Thin wrappers that the watchers use to detach and re-attach themselves.
     */
    private void setTextWatcher(VdbInputField field, TextWatcher textWatcher) {
        field.addTextWatchers(textWatcher);
    }
    private void removeTextWatcher(VdbInputField field, TextWatcher textWatcher) {
        field.removeTextWatcher(textWatcher);
    }
}
