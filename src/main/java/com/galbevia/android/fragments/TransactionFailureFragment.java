/*
 * Shows the screen for a failed order payment: fixed localized messages, a table of the seller's
 * contact details and a table of payment details, both built from the order passed to the
 * constructor, plus a button that returns to the cart. onCreateView binds the views, sets up the
 * host activity's toolbar, creates the two maps and then calls setMerchantContactDetail and
 * setPaymentDetail. Each of those fills its map with localized label to value pairs and hands it
 * to a VdbCustomInfoLayout. That order matters, because both setters write to views and maps that
 * must already exist.
 */
package com.galbevia.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.OrderResponse;
import com.galbevia.android.OrderStatusActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TransactionFailureFragment extends VdbBaseFragment {

    private WeakReference<OrderStatusActivity> mActivityRef;

    /**
     * The no-argument constructor keeps this empty Order, so order is only null if the
     * two-argument constructor is given null.
     */
    OrderResponse.Order order      = new OrderResponse.Order();
    /**
     * Prefixed straight onto the total with no separator, so "USD" and "120.50" become
     * "USD120.50".
     */
    String              orderCurrency;

    VdbCustomInfoLayout mMerchantContactDetails, mPaymentDetailLayout;
    VdbButtonWidget     mBackToCart;
    VdbTextWidget       paymentDetailsLabel,mFailureMessage,mPaymentFailureMessage,mFailureQuestionMessage;

    /**
     * In dp; ViewUtils.parseDpValues converts it before it reaches setKeyWidth on both layouts.
     */
    public final static int KEY_WIDTH = 60;


    /**
     * LinkedHashMap keeps insertion order, so table rows appear in the order the setters put them;
     * a repeated label replaces the earlier row.
     */
    private LinkedHashMap<String, String> merchantContactDetailMap, paymentDetailMap;

    public TransactionFailureFragment() {
    }

    public TransactionFailureFragment(OrderResponse.Order order, String currency) {
        this.order         = order;
        this.orderCurrency = currency;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_transaction_failure, container, false);

        bindViews(rootView);

        // The cast needs the host to be an OrderStatusActivity, or it throws ClassCastException;
        // the activity is only held weakly.
        mActivityRef = new WeakReference<>((OrderStatusActivity) getActivity());

        mActivityRef.get().setupToolbar(getLocalizedString("transaction_failed"));
        mActivityRef.get().setCustomSetting();
        mActivityRef.get().hideHomeIcon();
        mActivityRef.get().hideLabgrownIcon();

        // Both maps must exist before the two setters below, which clear and fill them.
        merchantContactDetailMap = new LinkedHashMap<>();
        paymentDetailMap         = new LinkedHashMap<>();


        mFailureMessage.setText(getLocalizedString("failure_message"));
        mPaymentFailureMessage.setText(getLocalizedString("payment_failure_message"));
        mFailureQuestionMessage.setText(getLocalizedString("failure_question"));

        paymentDetailsLabel.setText(getLocalizedString("payment_details"));


        mBackToCart.setBtnText(getLocalizedString("back_to_cart"));

        // Runs after bindViews so every widget field is already set.
        setMerchantContactDetail();
        setPaymentDetail();

        // Repeats the colours set inside setMerchantContactDetail; for the payment layout, lines
        // below are the only place colours are applied when paymentDetails is null.
        mMerchantContactDetails.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mMerchantContactDetails.setValueTextColor(mColors.global_main_bg_font_color);


        mPaymentDetailLayout.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mPaymentDetailLayout.setValueTextColor(mColors.global_main_bg_font_color);

        mBackToCart.setOnClickListener(backToCartListener);

        return rootView;
    }

    View.OnClickListener backToCartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // get() returns null once the activity has been collected.
            mActivityRef.get().goToCart();
        }
    };
    /**
     * Passed as the third argument of setTableMatrix and the last two padding arguments of
     * setCellPadding.
     */
    private static final int NO_LAYOUT = 0;

    private void bindViews(View rootView) {
        mMerchantContactDetails = (VdbCustomInfoLayout) rootView.findViewById(R.id.merchant_contact_detail_layout);
        mPaymentDetailLayout    = (VdbCustomInfoLayout) rootView.findViewById(R.id.payment_detail_layout);
        mBackToCart             = (VdbButtonWidget) rootView.findViewById(R.id.back_to_cart);

        paymentDetailsLabel  = (VdbTextWidget) rootView.findViewById(R.id.payment_details_label);
        mFailureMessage        = (VdbTextWidget) rootView.findViewById(R.id.failure_message);
        mPaymentFailureMessage = (VdbTextWidget) rootView.findViewById(R.id.payment_failure_message);
        mFailureQuestionMessage        = (VdbTextWidget) rootView.findViewById(R.id.failure_question_message);
    }

    private void setMerchantContactDetail() {

        // Starts each call from an empty map, so rows from a previous call do not remain.
        merchantContactDetailMap.clear();
        // "-" is kept for every field when the order has no seller.
        String email           = "-";
        String primaryPhone    = "-";
        String secondaryPhone  = "-";
        String webSiteLink     = "-";

        if (order.seller != null) {
            String finalText = "-";

            // With code "44" and office phone "2071234567" this gives "+44 2071234567"; without a
            // code the bare number is used, and without a number "-".
            primaryPhone = !TextUtils.isEmpty(order.seller.office_phone) ? (!TextUtils.isEmpty(order.seller.contact_phone_country_code) ? String.format(LocaleUtils.getInstance().getCurrentLocale(), "+%s %s", order.seller.contact_phone_country_code, order.seller.office_phone) : order.seller.office_phone) : "-";
            if (!TextUtils.isEmpty(order.seller.mobile_phone)) {
                // Same rule for the mobile number, which stays "-" when empty.
                finalText = !TextUtils.isEmpty(order.seller.mobile_phone_country_code) ? String.format(LocaleUtils.getInstance().getCurrentLocale(), "+%s %s", order.seller.mobile_phone_country_code, order.seller.mobile_phone) : order.seller.mobile_phone;
            }


            secondaryPhone = finalText;

            // Several addresses separated by ";" become separate lines, which
            // setValueMultiLine(true) below lets the table show.
            email       = ViewUtils.getValue(order.seller.contact_email).replace(";", "\n");
            webSiteLink = ViewUtils.getValue(order.seller.website);
        }

        merchantContactDetailMap.put(getLocalizedString("email"), email);
        merchantContactDetailMap.put(getLocalizedString("form_primary_phone"), primaryPhone);
        merchantContactDetailMap.put(getLocalizedString("form_secondary_phone"), secondaryPhone);
        merchantContactDetailMap.put(getLocalizedString("website"), webSiteLink);

        // Drop rows whose value should not be shown
        Iterator<Map.Entry<String, String>> iterator = merchantContactDetailMap.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, String> entry = iterator.next();

            if (ViewUtils.removeItemFromMap(entry.getValue())) {
                iterator.remove();
            }

        }


        mMerchantContactDetails.setKeyTypographyStyle(Constants.BODY_14R);
        mMerchantContactDetails.setValueTypographyStyle(Constants.BODY_14R);
        mMerchantContactDetails.setValueMultiLine(true);
        mMerchantContactDetails.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
        mMerchantContactDetails.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mMerchantContactDetails.setValueTextColor(mColors.global_main_bg_font_color);
        mMerchantContactDetails.setStretchAllColumns(true);
        // One row for each entry left after filtering, in one column.
        mMerchantContactDetails.setTableMatrix(merchantContactDetailMap.size(), 1, NO_LAYOUT);
        mMerchantContactDetails.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), NO_LAYOUT, NO_LAYOUT);
        mMerchantContactDetails.populateVertically(merchantContactDetailMap);
    }

    private void setPaymentDetail() {
        // Without payment details only the label is hidden; the payment layout is left
        // unpopulated.
        if (order.paymentDetails == null) {
            paymentDetailsLabel.setVisibility(View.GONE);
            return;
        }

        paymentDetailMap.clear();

        String paymentType    = "-";
        String transctionId   = "-";
        String TransctionDate = "-";
        String totalAmount    = "-";
        String status         = "-";

        // Always true here, because the null case returned above.
        if (order.paymentDetails != null) {
            totalAmount = "-";

            if (!TextUtils.isEmpty(order.paymentDetails.total_amount)) {
                // Uses the current app locale; when total_amount is empty the total stays "-".
                totalAmount = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", orderCurrency, order.paymentDetails.total_amount);
            }

            // ViewUtils.getValue supplies each value; unlike the contact rows, these five rows are
            // never filtered out.
            paymentType  = ViewUtils.getValue(order.paymentDetails.payment_type);
            transctionId = ViewUtils.getValue(order.paymentDetails.transaction_id);

            TransctionDate = ViewUtils.getValue(order.paymentDetails.transaction_date);
            status         = ViewUtils.getValue(order.paymentDetails.status);

        }

        paymentDetailMap.put(getLocalizedString("payment_type"), paymentType);
        paymentDetailMap.put(getLocalizedString("transaction_id"), transctionId);
        paymentDetailMap.put(getLocalizedString("transaction_date"), TransctionDate);
        paymentDetailMap.put(getLocalizedString("total_amount"), totalAmount);
        paymentDetailMap.put(getLocalizedString("status"), status);


        mPaymentDetailLayout.setKeyTypographyStyle(Constants.BODY_14R);
        mPaymentDetailLayout.setValueTypographyStyle(Constants.BODY_14R);
        mPaymentDetailLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
        mPaymentDetailLayout.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mPaymentDetailLayout.setValueTextColor(mColors.global_main_bg_font_color);
        mPaymentDetailLayout.setStretchAllColumns(true);
        // Five entries put above give five rows, unless two localized labels are equal.
        mPaymentDetailLayout.setTableMatrix(paymentDetailMap.size(), 1, NO_LAYOUT);
        mPaymentDetailLayout.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), NO_LAYOUT, NO_LAYOUT);
        mPaymentDetailLayout.populateVertically(paymentDetailMap);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
