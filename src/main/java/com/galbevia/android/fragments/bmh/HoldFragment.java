/*
 * Builds a single-item hold request: it shows a hold-duration button, a comment field and an item
 * details table, and assembles the StockItemRequest that HoldDiamondActivity places. onCreate
 * reads the item, modify flag, previous hold text, comments and attribute maps from the arguments.
 * onCreateView then sets the default duration from the custom menu entry for the product type,
 * lets a modify prefill override it, and wires the buttons and the table. holdHourButtonText is
 * the shared hold value: onCreateView and onTimeSelected write it, and getStockItemRequest sends
 * it as hold_hours.
 */
package com.galbevia.android.fragments.bmh;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.RequestAdditionalAttributes;
import com.sylelia.android.data.StockItemRequest;
import com.galbevia.android.HoldDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class HoldFragment extends BMHBaseFragment {

    ScrollView parentScrollview;

    private WeakReference<HoldDiamondActivity> activityRef;

    VdbInputField inputFieldComments;
    VdbButtonWidget mPlaceRequest, mHoldHoursButton, mSubmit;
    VdbTextWidget mHoldHoursTitle;
    VdbCustomInfoLayout customInfoLayout;


    private String requestComments;
    /**
     * holdHours is the previously chosen hold text, applied in onCreateView only when
     * requestModify is set.
     */
    private boolean requestModify;
    private String holdHours;
    private Item mItem;
    /**
     * Start empty but are replaced from the arguments in onCreate, where they can become null;
     * getStockItemRequest skips a null map and sends an empty object for an empty one.
     */
    HashMap<String, String> configMap = new HashMap<>();
    HashMap<String, String> personalizationMap = new HashMap<>();
    /**
     * The value sent as hold_hours, such as 48 followed by the localized hours word; it stays null
     * when no default could be parsed and nothing was picked.
     */
    private String holdHourButtonText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host activity is a HoldDiamondActivity.
        activityRef = new WeakReference<>((HoldDiamondActivity) getActivity());
        Bundle bundle = getArguments();

        if (bundle != null) {
            mItem = bundle.getParcelable("diamond");
            requestModify = bundle.getBoolean("com.galbevia.android.REQUEST_MODIFY", false);
            holdHours = bundle.getString("com.galbevia.android.REQUEST_HOURS");
            requestComments = bundle.getString("com.galbevia.android.REQUEST_COMMENTS");
            // getSerializable returns null for a missing key, and the cast to HashMap is
            // unchecked.
            configMap = (HashMap<String, String>) bundle.getSerializable("config_data");
            personalizationMap = (HashMap<String, String>) bundle.getSerializable("personalization_data");
            // Missing or empty argument maps fall back to the item's own attribute maps, which may
            // themselves be null.
            if ((configMap == null || configMap.isEmpty()) && mItem.getAdditionalAttributes() != null) {
                configMap = mItem.getAdditionalAttributes().configMap;
            }
            if ((personalizationMap == null || personalizationMap.isEmpty()) && mItem.getAdditionalAttributes() != null) {
                personalizationMap = mItem.getAdditionalAttributes().personalizationMap;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hold_diamond, container, false);
        bindViews(view);

        setLocalizationData();

        if (requestComments != null) {
            inputFieldComments.setText(requestComments);
        }

        mPlaceRequest.setOnClickListener(view1 -> activityRef.get().placeRequest());

        mHoldHoursButton.setOnClickListener(view1 -> activityRef.get().showDatePicker());
        List<CustomMenu.MenuItem> holdMenuItem = new ArrayList<>();
        List<String> holdHoursArray = new ArrayList<>();
        // The default duration comes from the custom menu entry named after the product type plus
        // " hh", whose description is a comma-separated list of hour counts.
        if (mCustomMenu.productHoldHour != null) {
            holdMenuItem = mCustomMenu.productHoldHour.getMenuItems();

            if (holdMenuItem != null) {

                try {

                    for (int i = 0; i < holdMenuItem.size(); i++) {

                        String menuItemName = holdMenuItem.get(i).getName();

                        if (TextUtils.equals(mProductTypeString, "diamond") && TextUtils.equals(menuItemName, "diamond hh") ||
                                TextUtils.equals(mProductTypeString, "gemstone") && TextUtils.equals(menuItemName, "gemstone hh") ||
                                TextUtils.equals(mProductTypeString, "jewelry") && TextUtils.equals(menuItemName, "jewelry hh") ||
                                TextUtils.equals(mProductTypeString, "lab_grown_diamond") && TextUtils.equals("lab_grown_diamond hh", menuItemName)) {
                            // When several entries match, the last one wins.
                            holdHoursArray = Arrays.asList(holdMenuItem.get(i).getDescription().split(","));
                        }
                    }

                    // Only the first listed value is the default: above 72 hours it is shown in
                    // whole days by integer division, so 96 and 100 both give 4 days, while 48
                    // stays 48 hours. With no matching entry the list is empty, get(0) throws, and
                    // the catch leaves the button text unchanged and holdHourButtonText null.
                    int durationInHour = Integer.parseInt(holdHoursArray.get(0));
                    if (durationInHour > 72) {
                        int hours = durationInHour / 24;
                        String durationInDays = Integer.toString(hours);
                        mHoldHoursButton.setBtnText(durationInDays);
                        mHoldHoursButton.setSecondaryButtonText(getLocalizedString("days"));
                        holdHourButtonText = mHoldHoursButton.getBtnText().toString() + " " + getLocalizedString("days");
                    } else {
                        mHoldHoursButton.setBtnText(holdHoursArray.get(0));
                        mHoldHoursButton.setSecondaryButtonText(getLocalizedString("hours"));
                        holdHourButtonText = mHoldHoursButton.getBtnText().toString() + " " + getLocalizedString("hours");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // With a single parsed duration there is nothing to pick, so the picker is disabled.
        if (holdHoursArray.size() == 1) {
            mHoldHoursButton.hideButtonImage();
            mHoldHoursButton.setOnClickListener(null);
        }

        // When modifying, the previous value overrides the shown default. holdHourButtonText is
        // set to match, as onTimeSelected does, so hold_hours sends the shown value.
        if (requestModify && holdHours != null) {
            // The unit is chosen by whether the stored text contains the localized days word: "3
            // days" shows 3 with days and is sent unchanged, while "48" shows 48 with hours and is
            // sent as 48 plus the hours word.
            if (holdHours.contains(getLocalizedString("days"))) {
                String holdHoursDaysText = holdHours.replace(getLocalizedString("days"), "").trim();
                mHoldHoursButton.setBtnText(holdHoursDaysText);
                mHoldHoursButton.setSecondaryButtonText(getLocalizedString("days"));
                holdHourButtonText = holdHours;
            } else {
                mHoldHoursButton.setBtnText(holdHours);
                mHoldHoursButton.setSecondaryButtonText(getLocalizedString("hours"));
                holdHourButtonText = mHoldHoursButton.getBtnText().toString() + " " + getLocalizedString("hours");
            }
        }

        // Runs after setLocalizationData, so the submit button already has its text; setupButtons
        // changes visibility only in modify mode.
        setupButtons();
        setCustomSettings();
        setData();

        // Tied to the view lifecycle owner; the scroll to the bottom is posted so it runs after
        // work already queued on the scroll view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), getViewLifecycleOwner(), isOpen -> {
            if (isOpen) {
                if (inputFieldComments.hasFocus()) {
                    // Scroll to the bottom so the focused comment field stays visible
                    parentScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            parentScrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            } else {
                inputFieldComments.addEditFieldPadding(0);
            }
        });
        return view;
    }


    private void setLocalizationData() {

        mPlaceRequest.setBtnText(getLocalizedString("place_request"));
        mSubmit.setBtnText(getLocalizedString("modify_hold_request"));

        inputFieldComments.setInputFieldHeaderText(getLocalizedString("comments"));
        inputFieldComments.setSecondaryText(getLocalizedString("tap_to_add_comment"));

        mHoldHoursTitle.setText(getLocalizedString("pick_a_date_to_hold"));

    }

    private void bindViews(View view) {
        mHoldHoursButton = view.findViewById(R.id.hold_date_picker);
        mPlaceRequest = view.findViewById(R.id.place_request);
        mSubmit = view.findViewById(R.id.submit_offer);
        mHoldHoursTitle = view.findViewById(R.id.hold_hours_title);
        inputFieldComments = view.findViewById(R.id.input_field_comments);
        customInfoLayout = view.findViewById(R.id.custom_request_view);
        parentScrollview = view.findViewById(R.id.parent_scrollview);
    }

    private void setCustomSettings() {
        mHoldHoursButton.setSelected(true);
    }

    /**
     * In modify mode the place-request button becomes INVISIBLE, keeping its space, and the submit
     * button asks for confirmation before calling placeOrder on the activity; otherwise the
     * layout's own visibility stands.
     */
    private void setupButtons() {
        if (requestModify) {
            mPlaceRequest.setVisibility(View.INVISIBLE);
            mSubmit.setVisibility(View.VISIBLE);

            mSubmit.setOnClickListener(v -> {

                MaterialDialog dialog = new MaterialDialog.Builder(activityRef.get())
                        .content(getLocalizedString("confirm_modify_request"))
                        .positiveText(getLocalizedString("modify"))
                        .negativeText(getLocalizedString("dismiss"))
                        .onPositive((dialog1, which) -> {
                            activityRef.get().placeOrder();
                            dialog1.dismiss();
                        })
                        .show();
            });
        }
    }

    @Override
    public StockItemRequest getStockItemRequest() {
        // Comments are read from the field at call time, and hold_hours comes from
        // holdHourButtonText, so the request carries the last picker choice or the modify prefill.
        StockItemRequest stockItemRequest = new StockItemRequest();
        stockItemRequest.request_type = getSingleHoldRequestType();
        stockItemRequest.comments = inputFieldComments.getText().toString();
        stockItemRequest.stock_item_id = mItem.getId();
        stockItemRequest.price_mode = mPriceMode;
        stockItemRequest.hold_hours = holdHourButtonText;
        stockItemRequest.location_id = mItem.getNewLocationId();

        // additionalAttributes is created when either map is present; config values pass through
        // an instanceof String check, so a null value is sent as an empty string rather than
        // dropped.
        if (configMap != null) {
            stockItemRequest.additionalAttributes = new RequestAdditionalAttributes();
            stockItemRequest.additionalAttributes.config = new JsonObject();
            for (Map.Entry<String, String> entry : configMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    stockItemRequest.additionalAttributes.config.addProperty(key, value.toString());
                } else {
                    stockItemRequest.additionalAttributes.config.addProperty(key, "");
                }

            }
        }
        // Reuses the object created for config when there was one; personalization values that are
        // null or empty are sent as empty strings.
        if (personalizationMap != null) {
            if (stockItemRequest.additionalAttributes == null) {
                stockItemRequest.additionalAttributes = new RequestAdditionalAttributes();
            }
            stockItemRequest.additionalAttributes.personalization = new JsonObject();
            for (Map.Entry<String, String> entry : personalizationMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    stockItemRequest.additionalAttributes.personalization.addProperty(key, value);
                } else {
                    stockItemRequest.additionalAttributes.personalization.addProperty(key, "");
                }

            }
        }

        return stockItemRequest;
    }

    /**
     * Receives the picker result and applies the same unit rule as the modify prefill: "5 days"
     * shows 5 with days and is sent as given, while "12" shows 12 and is sent as 12 plus the hours
     * word.
     */
    @Override
    protected void onTimeSelected(String timeSelected) {
        if (timeSelected.contains(getLocalizedString("days"))) {
            String holdHoursDaysText = timeSelected.replace(getLocalizedString("days"), "").trim();
            mHoldHoursButton.setBtnText(holdHoursDaysText);
            mHoldHoursButton.setSecondaryButtonText(getLocalizedString("days"));
            holdHourButtonText = timeSelected;
        } else {
            mHoldHoursButton.setBtnText(timeSelected);
            mHoldHoursButton.setSecondaryButtonText(getLocalizedString("hours"));
            holdHourButtonText = mHoldHoursButton.getBtnText().toString() + " " + getLocalizedString("hours");
        }
    }


    /**
     * Fills the info table from getHeaderData for the item, sized by the entry count; with no
     * entries the table is made INVISIBLE, which keeps its space in the layout.
     */
    private void setData() {
        LinkedHashMap<String, String> data = getHeaderData(mItem);
        customInfoLayout.setKeyTypographyStyle(Constants.BODY_R);
        customInfoLayout.setValueTypographyStyle(Constants.BODY_M);
        customInfoLayout.setStretchAllColumns(true);
        customInfoLayout.enableKeyMarquee();
        if (data.size() > 0) {
            customInfoLayout.setKeyWidth(100);
            customInfoLayout.setTableMatrix(data.size(), 1, 0);
            customInfoLayout.populateVertically(data);
        } else {
            customInfoLayout.setVisibility(View.INVISIBLE);
        }
    }


}
