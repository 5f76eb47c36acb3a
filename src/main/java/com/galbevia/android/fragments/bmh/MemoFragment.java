/*
 * Builds the memo request screen for one stock item. It reads the item and optional config and
 * personalization maps from the fragment arguments, shows the item's header rows and a comments
 * field, and passes the place-request tap to the hosting activity. The activity then pulls the
 * request back through getStockItemRequest, which merges the typed comment, the item's ids and
 * both maps into one StockItemRequest. onCreate must run before onCreateView and before any
 * request is built, since it fills mItem and the maps they read.
 */
package com.galbevia.android.fragments.bmh;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.RequestAdditionalAttributes;
import com.sylelia.android.data.StockItemRequest;
import com.galbevia.android.MemoDiamondActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class MemoFragment extends BMHBaseFragment {

	/**
	 * Held weakly so the fragment does not keep a finished activity alive; get() returns null once
	 * the activity is collected.
	 */
	private WeakReference<MemoDiamondActivity> activityRef;
	private Item mItem;
	VdbInputField inputFieldComments;
	VdbCustomInfoLayout customInfoLayout;
	VdbButtonWidget mPlaceRequest;
	/**
	 * Sent as the request's config attributes; onCreate replaces it with the argument map or with
	 * the item's own attributes.
	 */
	HashMap<String, String> configMap = new HashMap<>();
	HashMap<String, String> personalizationMap = new HashMap<>();
	ScrollView parentScrollview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityRef = new WeakReference<>((MemoDiamondActivity)getActivity());
		Bundle bundle = getArguments();
		if (bundle != null) {
			mItem = bundle.getParcelable("diamond");
			Object config = bundle.getSerializable("config_data");
			configMap = (HashMap<String, String>) config;
			Object personalization = bundle.getSerializable("personalization_data");
			personalizationMap = (HashMap<String, String>) personalization;
			
			// An absent or empty argument map falls back to the map carried on the item's
			// additional attributes, so an item passed with its own attributes still sends them.
			if((configMap == null || configMap.isEmpty()) && mItem.getAdditionalAttributes() != null){
				configMap = mItem.getAdditionalAttributes().configMap;
			}

			if((personalizationMap == null || personalizationMap.isEmpty()) && (mItem.getAdditionalAttributes() != null)){
				personalizationMap = mItem.getAdditionalAttributes().personalizationMap;
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_memo_diamond, container, false);
		bindViews(view);
		setLocalizationData();
		setTypographyStyles();
		setListeners();
		if (mItem != null) {
			// Only fields marked with Gson's Expose annotation are serialized. The JSON goes to
			// the Crashlytics log as a breadcrumb for later crash reports.
			Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
			String itemStr = gson.toJson(mItem);
			FirebaseCrashlytics.getInstance().log("Memo Fragment");
			FirebaseCrashlytics.getInstance().log(itemStr);

			setCustomSettings();
			setData();

		}

		// The listener is bound to the view lifecycle, so it is dropped when the view is
		// destroyed. Posting the scroll delays it until after the layout pass the keyboard
		// triggers, so the comments field ends up visible at the bottom.
		KeyboardVisibilityEvent.setEventListener(
				requireActivity(), getViewLifecycleOwner(),
				isOpen -> {
					if (isOpen) {
						if (inputFieldComments.hasFocus()) {
							parentScrollview.post(new Runnable() {
								@Override
								public void run() {
									parentScrollview.fullScroll(ScrollView.FOCUS_DOWN);
								}
							});
						}
					} else {
						// When the keyboard closes, the extra padding under the edit field is
						// reset to zero.
						inputFieldComments.addEditFieldPadding(0);
					}
				});

		return view;
	}

	private void setTypographyStyles() {
		inputFieldComments.setInputFieldHeaderTypographyStyle(Constants.BODY_14R);
		inputFieldComments.setSecondaryTextTypographyStyle(Constants.INPUT_TEXT_16R);
		inputFieldComments.setInputFieldTypographyStyle(Constants.INPUT_TEXT_16R);
	}

	private void setLocalizationData() {
		inputFieldComments.setInputFieldHeaderText(getLocalizedString("comments"));
		inputFieldComments.setSecondaryText(getLocalizedString("tap_to_add_comment"));
		mPlaceRequest.setBtnText(getLocalizedString("place_request"));
	}

	private void setListeners() {
		// The activity sends the request and is expected to call back into getStockItemRequest to
		// build it.
		mPlaceRequest.setOnClickListener(v -> activityRef.get().placeRequest());
	}

	private void bindViews(View view) {
		inputFieldComments = (VdbInputField) view.findViewById(R.id.input_field_comments);
		customInfoLayout = (VdbCustomInfoLayout) view.findViewById(R.id.custom_request_view);
		mPlaceRequest = (VdbButtonWidget) view.findViewById(R.id.place_request);
		parentScrollview = (ScrollView) view.findViewById(R.id.parent_scrollview);
	}

	private void setCustomSettings() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.OVAL);
		gradientDrawable.setColor(mColors.main_bg_highlight);
	}

	@Override
	public StockItemRequest getStockItemRequest() {
		StockItemRequest request = new StockItemRequest();
		// The request type comes from the base class rather than a fixed string.
		request.request_type = getSingleMemoRequestType();
		request.stock_item_id = mItem.getId();
		request.comments = inputFieldComments.getText().toString();
		request.price_mode = mPriceMode;
		request.location_id = mItem.getNewLocationId();

		// A null config map sends no config block, while an empty one sends an empty object.
		if (configMap != null) {
			request.additionalAttributes = new RequestAdditionalAttributes();
			request.additionalAttributes.config = new JsonObject();
			for (Map.Entry<String, String> entry : configMap.entrySet()) {
				String key = entry.getKey();

				Object value = entry.getValue();
				// instanceof is false for null, so a null value is sent as an empty string:
				// {"size": null} becomes {"size": ""}.
				if (value instanceof String) {
					request.additionalAttributes.config.addProperty(key, value.toString());
				} else {
					request.additionalAttributes.config.addProperty(key, "");
				}
			}
		}

		if (personalizationMap != null) {
			// Reuses the attributes object made for config, so both blocks travel together;
			// without a config map it is created here.
			if (request.additionalAttributes == null) {
				request.additionalAttributes = new RequestAdditionalAttributes();
			}
			
			request.additionalAttributes.personalization = new JsonObject();
			
			for (Map.Entry<String, String> entry : personalizationMap.entrySet()) {
				String key = entry.getKey();

				String value = entry.getValue();
				// Null and empty values both end up as "", so every key in the map is always sent.
				if (!TextUtils.isEmpty(value)) {
					request.additionalAttributes.personalization.addProperty(key, value);
				} else {
					request.additionalAttributes.personalization.addProperty(key, "");
				}
			}
		}

		return request;
	}

	private void setData() {
		LinkedHashMap<String, String> dataMap = getHeaderData(mItem);
		customInfoLayout.setKeyTypographyStyle(Constants.BODY_R);
		customInfoLayout.setValueTypographyStyle(Constants.BODY_M);
		customInfoLayout.setStretchAllColumns(true);
		customInfoLayout.enableKeyMarquee();
		// One column, one row per header entry, keys 100 wide. With no entries the layout is made
		// invisible, which keeps its space, unlike GONE.
		if (dataMap.size() > 0) {
			customInfoLayout.setKeyWidth(100);
			customInfoLayout.setTableMatrix(dataMap.size(), 1, 0);
			customInfoLayout.populateVertically(dataMap);
		} else {
			customInfoLayout.setVisibility(View.INVISIBLE);
		}
	}
}
