/*
 * Shows the user's saved searches for the current product type and lets the user run, modify,
 * rename or delete each one. The list is fetched from the server on each resume. One list object
 * is shared with the adapter: network callbacks clear it, fill it or edit it, then notify the
 * adapter and update the empty-state texts. A row's options button stores that row's index in
 * currentPositioningItem and opens a bottom sheet, and the sheet actions in OptionsActionHolder
 * read that index. Renaming sends the stored options serialized with Gson, leaving out fields that
 * cleanJSON, the flags in Utils or the params' own values mark as having no usable value.
 */
package com.galbevia.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sylelia.android.data.SavedSearches;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.Utils;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.VDBApplication;
import com.galbevia.android.adapters.SavedSearchAdapter;
import com.galbevia.android.controllers.SavedSearchManager;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.databinding.SavedSearchActionBottomSheetDialogBinding;
import com.galbevia.android.fragments.search.SearchFragmentBase;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Response;

public class SavedSearchesFragment extends VdbBaseFragment implements SavedSearchAdapter.OnSavedSearchChangedListener {
    /**
     * Created in onCreate and used for the screen name and for the run, edit and delete action
     * events.
     */
    private  FireBaseAnalyticsUtil fireBaseAnalyticsUtil ;
    private SavedSearchAdapter mAdapter;
    /**
     * The adapter holds this same instance and the field is never reassigned, so every change to
     * it must be followed by an adapter notify call.
     */
    private List<SavedSearches.SavedSearch> mListSavedSearches = new ArrayList<>();
    private ProgressBar mProgressBar;
    /**
     * Set by the injection at the start of onCreate; turns a record's stored search options into
     * SearchParams.
     */
    @Inject
    SavedSearchManager savedSearchManager;
    private SearchFragmentBase.ToolbarIconsVisibilityListener toolbarIconsVisibilityListener;
    private VdbTextWidget emptySavedSearchTitle;
    private VdbTextWidget emptySavedSearchDescription;

    private SavedSearchActionBottomSheetDialogBinding binding;
    /**
     * Built in onCreateView after binding exists, because both of its setup methods read and write
     * binding.
     */
    private OptionsActionHolder optionActionHolder;
    /**
     * Created once and reused for every row; only the stored index changes between openings.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Index of the row whose options sheet was opened last, read when a sheet action runs; it goes
     * back to 0 after a successful delete or rename.
     */
    private int currentPositioningItem = 0;


    /**
     * The injection runs before super.onCreate, so savedSearchManager is already set when the base
     * class's onCreate starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
       ((VDBApplication)requireActivity().getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The toolbar is looked up in the host activity, not in this fragment's layout, so the
        // title is written to the activity's shared toolbar.
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(getLocalizedString("drawer_saved_search"));
        View view = inflater.inflate(R.layout.fragment_saved_searches, container, false);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SavedSearchesFragment");

        emptySavedSearchTitle = view.findViewById(R.id.empty_saved_search_title);
        emptySavedSearchDescription = view.findViewById(R.id.empty_saved_search_description);
        emptySavedSearchTitle.setText(getLocalizedString("saved_search_empty_data_title"));
        emptySavedSearchDescription.setText(getLocalizedString("saved_search_empty_data_description"));

        mProgressBar = view.findViewById(R.id.search_result_progress);
        RecyclerView mSearchesRecyclerView = view.findViewById(R.id.saved_searches_recycler_view);
        mSearchesRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSearchesRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets the shared list and this fragment as its listener, so row taps and
        // option taps come back to onOpenSavedSearch and onOptionsDialog.
        mAdapter = new SavedSearchAdapter(mListSavedSearches, this, mProductTypeString, mColors);
        mSearchesRecyclerView.setAdapter(mAdapter);

        optionActionHolder = new OptionsActionHolder();
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        binding = SavedSearchActionBottomSheetDialogBinding.inflate(getLayoutInflater());
        mBottomSheetDialog.setContentView(binding.getRoot());
        // The binding has to be inflated and set on the dialog before these two calls, since both
        // of them use binding.
        optionActionHolder.suppressModifySavedSearch();
        optionActionHolder.setLocalizationData();

        return view;
    }

    /**
     * Clearing and notifying before the request removes the old rows while the fresh list loads,
     * so a return to this screen never shows entries that were deleted elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListSavedSearches.clear();
        mAdapter.notifyDataSetChanged();
        requestSavedSearches();

    }

    /**
     * Both empty-state texts are visible only while the shared list has no entries, and both are
     * hidden otherwise.
     */
    private void checkEmptyData(){
        if (mListSavedSearches.isEmpty()) {
            emptySavedSearchTitle.setVisibility(View.VISIBLE);
            emptySavedSearchDescription.setVisibility(View.VISIBLE);
        } else {
            emptySavedSearchTitle.setVisibility(View.GONE);
            emptySavedSearchDescription.setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar is hidden in both callbacks, whether the request succeeds or fails.
     */
    private void requestSavedSearches() {
        mProgressBar.setVisibility(ProgressBar.VISIBLE);

        // Gemstone is checked first, then jewelry, then diamond, and the default is lab-grown. For
        // example, with only isProductTypeJewelry set the value is "jewelry", and with no flag set
        // it is "lab_grown_diamond".
        String productType = isProductTypeGemStone ? "gemstone" : isProductTypeJewelry ? "jewelry" : misProductTypeDiamond ? "diamond" : "lab_grown_diamond";
        Call<SavedSearches> call = Api.getService().getSavedSearches(productType);
        call.enqueue(new VDBCallback<SavedSearches>(getActivity()) {
            @Override
            public void onResponse(Call<SavedSearches> call, Response<SavedSearches> response) {
                // The base VDBCallback handles the response before the list is touched.
                super.onResponse(call, response);
                mProgressBar.setVisibility(ProgressBar.GONE);
                if (response.isSuccessful()) {
                    // A successful response with no body throws here instead of showing an empty
                    // list. The reply to an earlier resume's request may have filled the list already.
                    mListSavedSearches.clear();
                    mListSavedSearches.addAll(Objects.requireNonNull(response.body()).saved_searches);
                    mAdapter.notifyDataSetChanged();
                }
                // This runs on unsuccessful replies too, so a refused request with an empty list
                // still shows the empty-state texts.
                checkEmptyData();
            }

            @Override
            public void onFailure(Call<SavedSearches> call, Throwable t) {
                // On a failed request the list is left as it was, and the empty state reflects
                // whatever it holds.
                checkEmptyData();
                super.onFailure(call, t);
                mProgressBar.setVisibility(ProgressBar.GONE);
            }
        });

    }

    /**
     * Positions outside the list are ignored. Options are converted with the current product type
     * and price mode. For jewelry, when the params carry at least one type and the custom menu's
     * types have exactly one menu item, the first type is copied into jewellery_type: with
     * jewelry_types [A, B] it becomes A.
     */
    @Override
    public void onOpenSavedSearch(int pos) {
        if (pos >= 0 && pos < mListSavedSearches.size()) {
            MainActivity mainActivity = (MainActivity)getActivity();
            SearchParams mSearchParams = savedSearchManager.getParams(mListSavedSearches.get(pos).search_options,
                    mProductTypeString, mPriceMode);
            if (mProductTypeString.equals("jewelry")) {
                if (mSearchParams.jewelry_types != null && !mSearchParams.jewelry_types.isEmpty()
                        && mCustomMenu.types != null && mCustomMenu.types.getMenuItems().size() == 1) {
                        mSearchParams.jewellery_type = mSearchParams.jewelry_types.get(0);
                }
            }
            // Throws NullPointerException if the fragment has no activity at this point.
            Objects.requireNonNull(mainActivity).onSearchRequested(mSearchParams, mProductTypeString, false, false, false);
            fireBaseAnalyticsUtil.setAction("saved_search", "saved_search_run");
        }
    }

    /**
     * Only stores the index here; the sheet's click handlers read it later.
     */
    @Override
    public void onOptionsDialog(int pos) {
        this.currentPositioningItem = pos;
        mBottomSheetDialog.show();
    }

    /**
     * The id is sent as a string, built by concatenation, together with a numeric product code.
     */
    private void deleteItem(final int pos) {
        if (mListSavedSearches == null || mListSavedSearches.size() == 0 || pos < 0 || pos >= mListSavedSearches.size())
            return;

        SavedSearches.SavedSearch s;
        try {
            s = mListSavedSearches.get(pos);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        // Writes the record id into its own options object, which changes the entry held in the
        // shared list.
        s.search_options.serverId = s.id;

        // This uses the same order as requestSavedSearches but with numeric codes: gemstone 2,
        // jewelry 3, diamond 1, anything else 4. With only misProductTypeDiamond set the code is
        // 1.
        int type = isProductTypeGemStone ? 2 : isProductTypeJewelry ? 3 : misProductTypeDiamond ? 1 : 4;
        Call<SavedSearches> call = Api.getService().deleteSavedSearch(s.id + "", type);
        call.enqueue(new VDBCallback<SavedSearches>(getActivity()) {
            @Override
            public void onResponse(Call<SavedSearches> call, Response<SavedSearches> response) {
                super.onResponse(call, response);
                // A refused delete (its error already shown) keeps the row.
                if (!response.isSuccessful()) return;
                // The row is looked up again: the list may have been rebuilt or shortened since.
                int at = mListSavedSearches.indexOf(s);
                // If the record is no longer in the list, for example because a resume rebuilt it,
                // nothing is removed; the empty state is still checked.
                if (at >= 0) {
                    mListSavedSearches.remove(at);
                    mAdapter.notifyItemRemoved(at);
                    currentPositioningItem = 0;
                }
                // Removing the last row makes the empty-state texts visible.
                checkEmptyData();
            }

            @Override
            public void onFailure(Call<SavedSearches> call, Throwable t) {
                // The row stays in place when the request fails.
                checkEmptyData();
                super.onFailure(call, t);
            }
        });


    }

    /**
     * The dialog is filled with the current title and the cursor is placed at its end. The
     * window's soft input mode keeps the keyboard shown. Only a non-blank trimmed title is sent,
     * so "  Rounds " becomes "Rounds" and "   " is dropped.
     */
    public void onTitleChangedSavedSearch(final int position) {
        if (position >= 0 && position < mListSavedSearches.size()) {
            LayoutInflater li = LayoutInflater.from(getContext());
            View v = li.inflate(R.layout.edit_text_dialog, null);

            EditText et = v.findViewById(R.id.custom_edit_text);
            et.setText(mListSavedSearches.get(position).title);
            Selection.setSelection(et.getText(), et.getText().length());
            // getWindow is called on the dialog that was just shown, and requireNonNull throws if
            // it returns null.
            Objects.requireNonNull(ViewUtils.getMaterialDialogBuilder(getContext(), mColors)
                    .title(getLocalizedString("change_search_name"))
                    .customView(et, false)
                    .positiveText(getLocalizedString("ok"))
                    .negativeText(getLocalizedString("cancel"))
                    .onPositive((dialog, which) -> {
                        String title = et.getText().toString().trim();
                        if (!title.isEmpty()) {
                            updateItem(position, title);
                            fireBaseAnalyticsUtil.setAction("saved_search", "saved_search_edit");
                        }
                    })
                    .show().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }

    private void updateItem(final int position, String title) {
        // The bounds are checked again because the list can change between opening the dialog and
        // pressing OK.
        if (position >= 0 && position < mListSavedSearches.size()) {

            final SavedSearches.SavedSearch s = mListSavedSearches.get(position);
            s.search_options.serverId = s.id;
            // The fields are judged by the values in mSearchParams, which is built from these
            // options, but the object written to JSON is s.search_options itself. The strategy
            // acts only on fields declared by SearchParams.
            SearchParams mSearchParams = savedSearchManager.getParams(s.search_options,
                    mProductTypeString, mPriceMode);
            Gson gson = new GsonBuilder().setExclusionStrategies(strategyParameter(mSearchParams)).create();
            String json = gson.toJson(s.search_options);
            int type = isProductTypeGemStone ? 2 : isProductTypeJewelry ? 3 : misProductTypeDiamond ? 1 : 4;
            Call<SavedSearches> call = Api.getService().updateSearch(s.id + "", title, json, type);
            call.enqueue(new VDBCallback<SavedSearches>(getActivity()) {
                @Override
                public void onResponse(Call<SavedSearches> call, Response<SavedSearches> response) {
                    super.onResponse(call, response);
                    // A refused rename (its error already shown) keeps the title.
                    if (!response.isSuccessful()) return;

                    // The title shown comes from the server's reply, not from the text typed. A
                    // successful reply with no body throws here.
                    s.title = Objects.requireNonNull(response.body()).saved_search.title;
                    // This uses the position captured when the dialog opened, not a new lookup of
                    // s.
                    mAdapter.notifyItemChanged(position);
                    currentPositioningItem = 0;

                }

                @Override
                public void onFailure(Call<SavedSearches> call, Throwable t) {
                    // A failed rename leaves the title unchanged; only the base callback runs.
                    super.onFailure(call, t);
                }
            });

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Leaves SearchParams fields without a usable value out of the serialized search options.
    public ExclusionStrategy strategyParameter(SearchParams mSearchParams) {
        // Returning true drops a field. Collection and JSON fields are dropped when cleanJSON
        // finds no data. Paging, ratio and size limits, availableMetals and cps_three_vg_options
        // are always dropped. Most flags are dropped when false, and some fields follow static
        // switches in Utils.
        return new ExclusionStrategy() {
            @Override public boolean shouldSkipField(FieldAttributes f) {
                try {
                    if (f.getDeclaringClass() == SearchParams.class) {
                        switch (f.getName()) {
                            // While it checks, cleanJSON also removes empty entries from org.json
                            // values inside mSearchParams, so that object is changed as a side
                            // effect.
                            case "argyleMap": return !cleanJSON(mSearchParams.argyleMap);
                            case "argyleParam": return !cleanJSON(mSearchParams.argyleParam);
                            case "additionalAttributesMap": return !cleanJSON(mSearchParams.additionalAttributesMap);
                            case "fancyColors1": return !cleanJSON(mSearchParams.fancyColors1);
                            case "fancyColors2": return !cleanJSON(mSearchParams.fancyColors2);
                            case "fancyColorsOvertones": return !cleanJSON(mSearchParams.fancyColorsOvertones);
                            case "vendorLocations": return !cleanJSON(mSearchParams.vendorLocations);
                            case "suppliers": return !cleanJSON(mSearchParams.suppliers);
                            case "color": return !cleanJSON(mSearchParams.color);
                            case "growth_type": return !cleanJSON(mSearchParams.growth_type);
                            case "jewelryStyles": return !cleanJSON(mSearchParams.jewelryStyles);
                            case "jewelryTypebBackStack": return !cleanJSON(mSearchParams.jewelryTypebBackStack);
                            case "selectedJewelryTypesv2": return !cleanJSON(mSearchParams.selectedJewelryTypesv2);
                            case "metalParams": return !cleanJSON(mSearchParams.metalParams);
                            case "jewelry_types": return !cleanJSON(mSearchParams.jewelry_types);
                            case "jewelry_styles": return !cleanJSON(mSearchParams.jewelryStyles);

                            case "availableMetals": return true;

                            // When the flag is true, break leaves the switch and reaches the final
                            // return false, so the field is kept.
                            case "isAccessorySelected": if (!mSearchParams.isAccessorySelected) return true; else break;
                            case "MEASUREMENT_HAS_VALUE": if (!mSearchParams.MEASUREMENT_HAS_VALUE) return true; else break;
                            // These depend on static Utils state at the moment of serializing, not
                            // on mSearchParams, so the same params can be written differently at
                            // different times.
                            case "minCarat": return !Utils.is_Carat;
                            case "maxCarat": return !Utils.is_Carat;
                            // Depth is kept only when both is_Depth and is_min_maxDepth are true.
                            case "minDepth": return !Utils.is_Depth || !Utils.is_min_maxDepth;
                            case "maxDepth": return !Utils.is_Depth || !Utils.is_min_maxDepth;
                            case "minTable": return !Utils.is_min_maxTable;
                            case "maxTable": return !Utils.is_min_maxTable;
                            case "MIN_RATIO": return true;
                            case "MAX_RATIO": return true;
                            case "MIN_LENGTH": return true;
                            case "MAX_LENGTH": return true;
                            case "MIN_WIDTH": return true;
                            case "MAX_WIDTH": return true;
                            case "MIN_HEIGHT": return true;
                            case "MAX_HEIGHT": return true;
                            case "meas_ratio_from": return !Utils.is_meas_ratio_from;
                            case "meas_ratio_to": return !Utils.is_meas_ratio_to;
                            case "meas_length_from": return !Utils.is_meas_length_from;
                            case "meas_length_to": return !Utils.is_meas_length_to;
                            case "meas_width_from": return !Utils.is_meas_width_from;
                            case "meas_width_to": return !Utils.is_meas_width_to;
                            case "meas_depth_from": return !Utils.is_meas_depth_from;
                            case "meas_depth_to": return !Utils.is_meas_depth_to;

                            case "MEASUREMENT": return !mSearchParams.MEASUREMENT;
                            case "isFashionMenSelected": return !mSearchParams.isFashionMenSelected;
                            case "isFashionWomenSelected": return !mSearchParams.isFashionWomenSelected;
                            case "isForSearch": return !mSearchParams.isForSearch;
                            case "isMounted": return !mSearchParams.isMounted;
                            case "isUnmounted": return !mSearchParams.isUnmounted;

                            case "cps_three_vg_options":  return true;
                            case "cps_three_x_options":  return !cleanJSON(mSearchParams.cps_three_x_options);
                            case "cps_eight_x_options":  return !cleanJSON(mSearchParams.cps_eight_x_options);
                            case "three_vg_plus":  return !mSearchParams.three_vg_plus;
                            case "customizedMetalParams":  return !Utils.is_METAL_W;
                            case "vdbSetting":  return !mSearchParams.vdbSetting;
                            case "noBgm":  return !mSearchParams.noBgm;
                            case "eyeClean":  return !mSearchParams.eyeClean;
                            case "threeX":  return !mSearchParams.threeX;
                            case "allowParcel":  return !mSearchParams.allowParcel;
                            // Dropped only when the value equals "off"; TextUtils.equals is
                            // null-safe, so a null value is kept.
                            case "mWatchType":  return TextUtils.equals(mSearchParams.mWatchType, "off");
                            // Kept only when the fragment is in jewelry mode and isCw is true.
                            case "isCw":  return !isProductTypeJewelry || !mSearchParams.isCw;

                            case "pageNumber":  return true;
                            case "pageSize":  return true;
                            // An id of 0 is left out, and any other id is written.
                            case "id":  return (mSearchParams.id == 0);
                            case "treatment":   return !Utils.is_Treatment;
                            case "minBudget":   return !Utils.is_Budget;
                            case "maxBudget":   return !Utils.is_Budget;
                            case "minPricePerCarat":   return !Utils.is_Budget;
                            case "maxPricePerCarat":   return !Utils.is_Budget;

                            // Any other field of SearchParams is always serialized.
                            default: return false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                // No class is skipped as a whole; all the filtering is done per field above.
                return false;
            }
        };
    }

    // Recursively strips empty entries; returns whether any data is left. A Java list (jewelry
    // types, colours) and Gson's JSON (jewelry styles) are checked as they are, without stripping.
    public boolean cleanJSON(Object object) throws JSONException {
        // Stays false when nothing holds data, so {} and [] both return false. Any other value,
        // such as a number, a boolean or null, also counts as no data: in {"k": 5} the key k is
        // removed.
        boolean dataFounded = false;
        if (object instanceof String) {
            dataFounded = !((String) object).equals("");
        } else if (object instanceof JSONObject) {
            JSONObject obj = (JSONObject) object;
            // The keys are copied first so that remove is never called while the keys() iterator
            // is still running.
            ArrayList<String> keys = new ArrayList<>();
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (String key : keys) {
                if (cleanJSON(obj.get(key)))
                    dataFounded = true;
                else
                    obj.remove(key);
            }
        } else if (object instanceof JSONArray) {
            JSONArray obj = (JSONArray) object;
            // After a removal the index steps back so the element shifted into slot i is checked
            // too. With ["", "a"], "" is removed, i returns to 0, "a" is found, and the array ends
            // as ["a"].
            for (int i = 0; i < obj.length(); i++) {
                if (cleanJSON(obj.get(i)))
                    dataFounded = true;
                else
                    obj.remove(i--);
            }
        } else if (object instanceof List) {
            for (Object item : (List<?>) object) {
                if (cleanJSON(item))
                    dataFounded = true;
            }
        } else if (object instanceof JsonElement) {
            // The Gson value is reparsed into an org.json copy, so any stripping applies only to
            // that copy and the JsonElement itself is unchanged.
            dataFounded = cleanJSON(new JSONTokener(object.toString()).nextValue());
        }
        return dataFounded;
    }

    /**
     * An inner class that reads the fragment's binding, list, stored index and dialog; it is used
     * only after onCreateView has set them.
     */
    class OptionsActionHolder {
        /**
         * Hides the modify entry and binding.view when a diamond search has diamond-parcel pricing
         * or a lab-grown search has lab-grown-parcel pricing. For example, "diamond" with
         * isDiamondParcel true hides both, while "gemstone" always shows them.
         */
        public void suppressModifySavedSearch() {
            boolean isRapPrices = ParcelUtils.Companion.getInstance(mProductTypeString).isDiamondParcel();
            boolean isLGPrices = ParcelUtils.Companion.getInstance(mProductTypeString).isLabgrownParcel();
            boolean isRestrictedModify =  (isRapPrices && TextUtils.equals(mProductTypeString, "diamond")) || (isLGPrices && TextUtils.equals(mProductTypeString, "lab_grown_diamond"));
            binding.txtItemsTitle.setVisibility(isRestrictedModify ? View.GONE : View.VISIBLE);
            binding.view.setVisibility(isRestrictedModify ? View.GONE : View.VISIBLE);
        }

        /**
         * The handlers are attached once, and each one reads currentPositioningItem when it is
         * clicked, not when it is attached.
         */
        public void setLocalizationData() {
            binding.txtItemsTitle.setText(getLocalizedString("modify_saved_search"));
            binding.txtRename.setText(getLocalizedString("rename"));
            binding.txtDelete.setText(getLocalizedString("delete"));
            binding.txtCancel.setText(getLocalizedString("cancel"));

            binding.txtItemsTitle.setOnClickListener(v -> { OnModifySavedActionPerformed(); });
            binding.txtRename.setOnClickListener(v -> { OnRenameSavedActionPerformed(); });
            binding.txtDelete.setOnClickListener(v -> { OnDeleteSavedActionPerformed(); });
            binding.txtCancel.setOnClickListener(v -> { OnCancelActionPerformed(); });
        }

        /**
         * Converts the options in the same way as onOpenSavedSearch but opens them for editing.
         * The sheet is dismissed only when the stored index is within the list.
         */
        void OnModifySavedActionPerformed() {
            if (currentPositioningItem >= 0 && currentPositioningItem < mListSavedSearches.size()) {
                MainActivity mainActivity = (MainActivity) getActivity();
                SearchParams mSearchParams = savedSearchManager.getParams(mListSavedSearches.get(currentPositioningItem).search_options,
                        mProductTypeString, mPriceMode);
                if (mProductTypeString.equals("jewelry")) {
                    if (mSearchParams.jewelry_types != null && !mSearchParams.jewelry_types.isEmpty()
                            && mCustomMenu.types != null && mCustomMenu.types.getMenuItems().size() == 1) {
                        mSearchParams.jewellery_type = mSearchParams.jewelry_types.get(0);
                    }
                }
                Objects.requireNonNull(mainActivity).onModifySearchRequested(mSearchParams, mProductTypeString, false, false, false);
                mBottomSheetDialog.dismiss();
            }
        }

        /**
         * The rename dialog is opened first, then the sheet is closed; onTitleChangedSavedSearch
         * checks the index itself.
         */
        void OnRenameSavedActionPerformed() {
            onTitleChangedSavedSearch(currentPositioningItem);
            mBottomSheetDialog.dismiss();
        }

        /**
         * The sheet closes as soon as the confirmation dialog is shown, and the index is read
         * again only when the user confirms.
         */
        void OnDeleteSavedActionPerformed() {
            ViewUtils.getMaterialDialogBuilder(getContext(), mColors)
                    .title(getLocalizedString("delete_saved_search_dialog_title"))
                    .content(getLocalizedString("are_you_sure"))
                    .positiveText(getLocalizedString("yes"))
                    .negativeText(getLocalizedString("cancel"))
                    .onPositive((dialog, which) -> { deleteItem(currentPositioningItem); fireBaseAnalyticsUtil.setAction("saved_search", "saved_search_delete"); })
                    .show();
            mBottomSheetDialog.dismiss();
        }

        /**
         * Only closes the sheet; the stored index is kept as it is.
         */
        void OnCancelActionPerformed() {
            mBottomSheetDialog.dismiss();
        }
    }
}
