/*
 * Shows the order confirmation screen: after the layout is inflated and its views are bound, the
 * fragment fills three key/value tables (merchant contact, payment, shipping address) from the
 * Order given to the constructor. Each table is built the same way. A LinkedHashMap is filled in
 * display order, entries that ViewUtils.removeItemFromMap rejects are dropped, and the layout is
 * sized to the remaining entries and populated. The host must be an OrderStatusActivity, reached
 * through a weak reference for the toolbar setup and the back-to-search button. Wire transfer
 * details, when present, are rendered as HTML in a WebView.
 */
package com.galbevia.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.OrderResponse;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.Utils;
import com.galbevia.android.OrderStatusActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransactionSuccessFragment extends VdbBaseFragment {
    VdbCustomInfoLayout mMerchantContactDetails;
    VdbCustomInfoLayout mPaymentDetailLayout;
    VdbCustomInfoLayout mShippingAddressLayout;
    VdbButtonWidget mBackToSearch;
    VdbTextWidget mSuccessEmailMessage, mSuccessMessage, paymentDetailsLabel, shippingAddressLabel, mNotifyMessage,mSuccessQuestionMessage;
    private LinkedHashMap<String, String> merchantContactDetailMap;
    private LinkedHashMap<String, String> paymentDetailMap,shippingAddressDetailMap;

    private WeakReference<OrderStatusActivity> mActivityRef;

    /**
     * Width of the key column in dp, converted to pixels through ViewUtils.parseDpValues for all
     * three tables.
     */
    public static final int KEY_WIDTH = 60;

    /**
     * Starts as an empty Order so the no-argument constructor leaves a non-null object; the
     * three-argument constructor replaces it.
     */
    OrderResponse.Order order = new OrderResponse.Order();
    String orderCurrency;
    boolean isOnlineOrder = true;
    WebView web_view;

    public TransactionSuccessFragment() {
    }

    /**
     * Supplies the order, the currency prefix used for the total amount, and whether the payment
     * and shipping tables are shown.
     */
    public TransactionSuccessFragment(OrderResponse.Order order, String orderCurrency,boolean isOnlineOrder){
        this.order =  order;
        this.orderCurrency = orderCurrency;
        this.isOnlineOrder=  isOnlineOrder;
    }


    private static final int NO_LAYOUT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = R.layout.fragment_transaction_success;
        View cView = inflater.inflate(layout, container, false);
        bindViews(cView);

        // Card-enabled price modes get the extra notify line and a different email message; both
        // email templates take the signed-in user's mail as their single format argument.
        if (SignedUser.isOrderCardEnabled(mPriceMode)){
            mNotifyMessage.setVisibility(View.VISIBLE);
            mNotifyMessage.setText(getLocalizedString("request_notify_message"));

            mSuccessEmailMessage.setText(String.format(getLocalizedString("success_email_order_cart_message"), SignedUser.getUser().getMail()));


        }else {
            mSuccessEmailMessage.setText(String.format(getLocalizedString("success_email_confirmation_message"), SignedUser.getUser().getMail()));

        }

        // The cast throws ClassCastException if the host activity is any other type; the reference
        // is kept for the click listener below.
        mActivityRef = new WeakReference<>((OrderStatusActivity) getActivity());
        mActivityRef.get().setupToolbar(getLocalizedString("order_confirmed"));
        mActivityRef.get().setCustomSetting();
        mActivityRef.get().hideHomeIcon();
        mActivityRef.get().hideLabgrownIcon();

        // The maps must exist before the three set* calls, which clear and refill them; those
        // calls also need bindViews to have run, because they configure the bound layouts.
        merchantContactDetailMap = new LinkedHashMap<>();
        paymentDetailMap = new LinkedHashMap<>();
        shippingAddressDetailMap = new LinkedHashMap<>();
        setMerchantContactDetail();
        setPaymentDetail();
        setShippingAddressDetail();

        mSuccessMessage.setText(String.format(getLocalizedString("thankyou_success_message"),String.valueOf(order.order_id)));
        mSuccessQuestionMessage.setText(getLocalizedString("question_about_order"));
        paymentDetailsLabel.setText(getLocalizedString("payment_details"));
        shippingAddressLabel.setText(getLocalizedString("shipping_address"));
        mBackToSearch.setBtnText(getLocalizedString("back_to_search"));

        // Without wire transfer details the WebView is left unloaded.
        if(order.wireTransferDetails != null)
        {
            WebSettings webSettings = web_view.getSettings();
            webSettings.setJavaScriptEnabled(true);

            web_view.setBackgroundColor(Color.TRANSPARENT);
            web_view.setLayerType(WebView.LAYER_TYPE_SOFTWARE,null);

            StringBuilder req = new StringBuilder();
            req.append("<body style=\"color: ");
            // Masking drops the alpha byte so the colour prints as six hex digits, e.g. 0xFF333333
            // becomes #333333 for the body text colour.
            req.append(String.format("#%06X",(0xFFFFFF & mColors.global_main_bg_font_label_color)));
            req.append(";\">");
            req.append(order.wireTransferDetails.getAndroid());
            req.append("</body>");

            String htmlStringTest = req.toString();
            // A null base URL and explicit UTF-8 let the inline HTML load without a network
            // origin.
            web_view.loadDataWithBaseURL(null,htmlStringTest,  "text/html; charset=utf-8", "utf-8", null);
        }

        // setting colors
        mMerchantContactDetails.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mMerchantContactDetails.setValueTextColor(mColors.global_main_bg_font_color);

        mPaymentDetailLayout.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mPaymentDetailLayout.setValueTextColor(mColors.global_main_bg_font_color);

        mShippingAddressLayout.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mShippingAddressLayout.setValueTextColor(mColors.global_main_bg_font_color);


        mBackToSearch.setOnClickListener(backToSearchListener);
        // Offline orders hide the payment and shipping tables even though they were populated
        // above.
        if(isOnlineOrder != true){
            mShippingAddressLayout.setVisibility(View.GONE);
            mPaymentDetailLayout.setVisibility(View.GONE);
        }

        return cView;
    }

    /**
     * Returns to the main activity through the weak reference taken in onCreateView.
     */
    View.OnClickListener backToSearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mActivityRef.get().goToMainActivity();
        }
    };

    private void bindViews(View cView) {
        mMerchantContactDetails = cView.findViewById(R.id.merchant_contact_detail_layout);
        mPaymentDetailLayout = cView.findViewById(R.id.payment_detail_layout);
        mShippingAddressLayout = cView.findViewById(R.id.shipping_address_layout);
        mBackToSearch = cView.findViewById(R.id.back_to_search);
        mSuccessEmailMessage = cView.findViewById(R.id.success_email_message);
        mSuccessMessage = cView.findViewById(R.id.success_message);
        paymentDetailsLabel = cView.findViewById(R.id.payment_details_label);
        shippingAddressLabel = cView.findViewById(R.id.shipping_address_label);
        web_view = cView.findViewById(R.id.web_view);
        mNotifyMessage = cView.findViewById(R.id.notify_message);
        mSuccessQuestionMessage = cView.findViewById(R.id.success_question_message);

    }

    /**
     * Builds the merchant contact table in the order email, primary phone, secondary phone,
     * website.
     */
    private void setMerchantContactDetail() {

        merchantContactDetailMap.clear();
        // "-" is the placeholder kept when a phone is empty; each non-empty number gets a "+code "
        // prefix only when its country code is present, e.g. code 44 and phone 20 1234 give "+44
        // 20 1234".
        String phoneNumber = "-";
        String mobileNumber = "-";



        if (!TextUtils.isEmpty(order.seller.office_phone)) {
            if (!TextUtils.isEmpty(order.seller.contact_phone_country_code))
                phoneNumber = String.format(LocaleUtils.getInstance().getCurrentLocale(), "+%s %s", order.seller.contact_phone_country_code, order.seller.office_phone);
            else
                phoneNumber = order.seller.office_phone;
        }

        if (!TextUtils.isEmpty(order.seller.mobile_phone)) {
            if (!TextUtils.isEmpty(order.seller.mobile_phone_country_code))
                mobileNumber = String.format(LocaleUtils.getInstance().getCurrentLocale(), "+%s %s", order.seller.mobile_phone_country_code, order.seller.mobile_phone);
            else
                mobileNumber = order.seller.mobile_phone;
        }


        // handle multiple ';' separated contact emails
        String contactEmail = order.seller.contact_email;
        contactEmail = ViewUtils.getValue(contactEmail);
        List<String> contactEmails = Arrays.asList(contactEmail.split(";"));
        StringBuilder emailBuilder = new StringBuilder();
        int emailCount = contactEmails.size();
        // The last item is handled outside the loop so no newline follows it.
        if (emailCount > 0) {
            for (int i = 0; i < emailCount - 1; i++) {
                String mail = contactEmails.get(i);
                if (!TextUtils.isEmpty(mail))
                emailBuilder.append(mail.trim()).append("\n");
            }
            String mail = contactEmails.get(emailCount -1);
            if (!TextUtils.isEmpty(mail))
                emailBuilder.append(mail.trim());
        }
        merchantContactDetailMap.put(getLocalizedString("email"), emailBuilder.toString());


        merchantContactDetailMap.put(getLocalizedString("form_primary_phone"), phoneNumber);
        merchantContactDetailMap.put(getLocalizedString("form_secondary_phone"), mobileNumber);
        merchantContactDetailMap.put(getLocalizedString("website"), ViewUtils.getValue(order.seller.website));

        // Removing through the iterator avoids a ConcurrentModificationException while filtering
        // the map.
        Iterator<Map.Entry<String, String>> itr = merchantContactDetailMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, String> entry = itr.next();
            if (ViewUtils.removeItemFromMap(entry.getValue())) {
                itr.remove();
            }
        }

        mMerchantContactDetails.setKeyTypographyStyle(Constants.BODY_14R);
        mMerchantContactDetails.setValueTypographyStyle(Constants.BODY_14R);
        // Multi-line values let the newline-separated email list wrap onto several lines.
        mMerchantContactDetails.setValueMultiLine(true);
        mMerchantContactDetails.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
        mMerchantContactDetails.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mMerchantContactDetails.setValueTextColor(mColors.global_main_bg_font_color);
        mMerchantContactDetails.setStretchAllColumns(true);
        // Row count comes from the filtered map, so filtering must happen before this call.
        mMerchantContactDetails.setTableMatrix(merchantContactDetailMap.size(), 1, R.layout.diamond_roboto_info_item);
        mMerchantContactDetails.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), 0, 0);
        mMerchantContactDetails.populateVertically(merchantContactDetailMap);
    }

    private void setPaymentDetail() {
        // A missing paymentDetails hides only the section label and leaves the table unpopulated.
        if (order.paymentDetails == null) {
            paymentDetailsLabel.setVisibility(View.GONE);
            return;
        }

        paymentDetailMap.clear();
        String amount = "";
        // The amount is the currency followed directly by the formatted value, with no space, e.g.
        // orderCurrency "$" and a formatted 1250.50 give "$1250.50". Any exception from parsing or
        // formatting leaves the amount empty.
        if (!TextUtils.isEmpty(order.paymentDetails.total_amount)) {
            try {
                final DecimalFormat decimalFormat = Utils.doubleDecimalFormatter();
                amount = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s",
                        orderCurrency, decimalFormat.format(FloatUtils.getFloatValue(order.paymentDetails.total_amount)));
            } catch (Exception e) {
                // avoid crash
            }
        }
        paymentDetailMap.put(getLocalizedString("payment_type"), ViewUtils.getValue(order.paymentDetails.payment_type));
        paymentDetailMap.put(getLocalizedString("transaction_id"), ViewUtils.getValue(order.paymentDetails.transaction_id));
        paymentDetailMap.put(getLocalizedString("transaction_date"), ViewUtils.getValue(order.paymentDetails.transaction_date));
        paymentDetailMap.put(getLocalizedString("total_amount"), ViewUtils.getValue(amount));
        paymentDetailMap.put(getLocalizedString("status"), ViewUtils.getValue(order.paymentDetails.status));

        // Same filtering as the merchant table, applied before the row count is taken.
        Iterator<Map.Entry<String, String>> itr = paymentDetailMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, String> entry = itr.next();
            if (ViewUtils.removeItemFromMap(entry.getValue())) {
                itr.remove();
            }
        }

        mPaymentDetailLayout.setKeyTypographyStyle(Constants.BODY_14R);
        mPaymentDetailLayout.setValueTypographyStyle(Constants.BODY_14R);
        mPaymentDetailLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
        mPaymentDetailLayout.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mPaymentDetailLayout.setValueTextColor(mColors.global_main_bg_font_color);
        mPaymentDetailLayout.setStretchAllColumns(true);
        mPaymentDetailLayout.setTableMatrix(paymentDetailMap.size(), 1, R.layout.diamond_roboto_info_item);
        mPaymentDetailLayout.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), 0, 0);
        mPaymentDetailLayout.populateVertically(paymentDetailMap);
    }

    private void setShippingAddressDetail() {
        // A missing shippingAddress hides the label and skips the table, so order.buyer is not
        // read in that case.
        if (order.shippingAddress == null) {
            shippingAddressLabel.setVisibility(View.GONE);
            return;
        }

        shippingAddressDetailMap.clear();
        shippingAddressDetailMap.put(getLocalizedString("name"), ViewUtils.getValue(order.shippingAddress.name));
        shippingAddressDetailMap.put(getLocalizedString("address"), ViewUtils.getValue(order.shippingAddress.address));
        shippingAddressDetailMap.put(getLocalizedString("city"), ViewUtils.getValue(order.shippingAddress.city));
        shippingAddressDetailMap.put(getLocalizedString("state"), ViewUtils.getValue(order.shippingAddress.state));
        shippingAddressDetailMap.put(getLocalizedString("zip"), ViewUtils.getValue(order.shippingAddress.zip));
        shippingAddressDetailMap.put(getLocalizedString("country"), ViewUtils.getValue(order.shippingAddress.country));
        // will display  customer details for shipping
        String phoneNumber = "-";
        if (!TextUtils.isEmpty(order.buyer.mobilePhone)) {
            phoneNumber = order.buyer.mobilePhone;
            if (!TextUtils.isEmpty(order.buyer.mobile_phone_country_code))
                phoneNumber = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s %s", "+", order.buyer.mobile_phone_country_code, order.buyer.mobilePhone);
        }else if (!TextUtils.isEmpty(order.buyer.phoneNumber)) {
            phoneNumber = order.buyer.phoneNumber;
            if (!TextUtils.isEmpty(order.buyer.phone_number_country_code))
                phoneNumber = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s %s", "+", order.buyer.phone_number_country_code, order.buyer.phoneNumber);
        }

        shippingAddressDetailMap.put(getLocalizedString("phone"),phoneNumber);


        // Entries rejected by ViewUtils.removeItemFromMap, possibly including the "-" phone, are
        // dropped before sizing.
        Iterator<Map.Entry<String, String>> itr = shippingAddressDetailMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, String> entry = itr.next();
            if (ViewUtils.removeItemFromMap(entry.getValue())) {
                itr.remove();
            }
        }

        mShippingAddressLayout.setKeyTypographyStyle(Constants.BODY_14R);
        mShippingAddressLayout.setValueTypographyStyle(Constants.BODY_14R);
        mShippingAddressLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
        mShippingAddressLayout.setKeyTextColor(mColors.global_main_bg_font_label_color);
        mShippingAddressLayout.setValueTextColor(mColors.global_main_bg_font_color);
        mShippingAddressLayout.setStretchAllColumns(true);
        // One column; rows equal the surviving shipping entries.
        mShippingAddressLayout.setTableMatrix(shippingAddressDetailMap.size(), 1, R.layout.diamond_roboto_info_item);
        mShippingAddressLayout.setCellPadding(ViewUtils.parseDpValues(5), ViewUtils.parseDpValues(5), 0, 0);
        mShippingAddressLayout.populateVertically(shippingAddressDetailMap);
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
