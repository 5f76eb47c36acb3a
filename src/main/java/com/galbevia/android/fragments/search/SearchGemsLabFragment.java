/*
 * Shows the available grading labs as a grid of round toggle buttons and lets the user look up a
 * gem by report or stock number. Each lab toggle adds or removes the lab's short name in
 * mLabsSelected, which becomes searchParams.labs, and then calls updateParent. The number field
 * turns spaces and newlines into commas while the user types. Enter, Done or the field's icon
 * shows a progress dialog and runs searchGemByCert. One match opens a detail screen, several
 * matches go to the results list through MainActivity, and zero matches show a toast. Dismissing
 * the dialog, including the dismissal that follows every response or failure, calls
 * Api.cancelAllCalls.
 */
package com.galbevia.android.fragments.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;
import com.galbevia.android.utils.ProductDetailsViewUtils;
import com.galbevia.android.utils.ViewUtils;
import com.galbevia.android.viewModels.SearchLabViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import retrofit2.Call;
import retrofit2.Response;

public class SearchGemsLabFragment extends SearchFragmentBase implements View.OnClickListener {

    /**
     * Request code for the DiamondDetailsActivity launch in showGemDetail.
     */
    private final static int REQUEST_CODE = 1;
    private VdbInputField mCertEdit;
    /**
     * Lab short names with newlines removed; onCreateView seeds it from searchParams.labs.
     */
    private List<String> mLabsSelected;
    private MaterialDialog mProgressDialog;
    private ScrollView mScrollView;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    private boolean enterSecondFlow;
    private boolean jewelryTypeEarring;
    private boolean fromMatchingPairImageClick;
    /**
     * Grid shape and spacing; the margins are dp values converted with ViewUtils.parseDpValues in
     * initButtons.
     */
    private int numOfColumns = 3;
    private int left_right_margin = 12;
    private int top_bottom_margin = 5;
    /**
     * Default hint for the number field, set in customiseCertInputField and put back when the
     * field loses focus with an empty hint.
     */
    private String certEditHint;
    private TableLayout tableLayout;
    /**
     * Starts empty so that initButtons receives a non-null list when the menu has no Lab entry.
     */
    private ArrayList<CustomMenu.MenuItem> labItems = new ArrayList<>();
    SearchLabViewModel searchLabViewModel;

    public SearchGemsLabFragment() {
// Required empty public constructor
    }

    /**
     * The bundle keys written here must match the keys that onCreate reads back.
     */
    public static SearchFragmentBase NewFragmentInstance(@NonNull String productType, boolean enterSecondFlow, boolean mJewelryTypeEarring, boolean mFromMatchingPairImageClick) {
        SearchFragmentBase fragmentBase = new SearchGemsLabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_type", productType);
        bundle.putBoolean("enter_second_flow", enterSecondFlow);
        bundle.putBoolean("jewelry_type_earring",mJewelryTypeEarring);
        bundle.putBoolean("from_matching_image_click",mFromMatchingPairImageClick);
        fragmentBase.setArguments(bundle);
        return fragmentBase;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            String productType = bundle.getString("product_type");
            enterSecondFlow = bundle.getBoolean("enter_second_flow");
            fromMatchingPairImageClick = bundle.getBoolean("from_matching_image_click");
            jewelryTypeEarring =  bundle.getBoolean("jewelry_type_earring");

            // The product type is applied only when it is present and non-empty.
            if (!TextUtils.isEmpty(productType)) {
                updateProductType(productType);
            }
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        searchLabViewModel = new ViewModelProvider(this).get(SearchLabViewModel.class);
        View view = inflater.inflate(R.layout.fragment_search_lab_gem, container, false);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchGemLabFragment");
        // A fresh list is made for each view, so the restored selection comes from searchParams
        // and not from an earlier view.
        mLabsSelected = new ArrayList<>();
        tableLayout = view.findViewById(R.id.tableLayout);
        mCertEdit = view.findViewById(R.id.cert_number_edit);
        mScrollView = view.findViewById(R.id.labs);
        if (searchParams.labs != null)
            mLabsSelected.addAll(searchParams.labs);
        updateParent();
        if(mCustomMenu.Lab != null) {
            labItems = DataUtils.filterItemsOnPriceMode(mCustomMenu.Lab.getMenuItems(), mPriceMode);
        }
        // Button creation is deferred inside initButtons until the table has been laid out.
        initButtons(labItems);
        customiseCertInputField();

        // The icon, Enter and Done all start the same search; empty text is ignored and shows no
        // dialog.
        mCertEdit.setIconClickListener(change -> {
            String certNumber = mCertEdit.getText().toString();
            if (!certNumber.isEmpty()) {
                showProgressDialog();
                searchGemByCert(certNumber);
            }
        });

        mCertEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false does not consume the action, so the system still applies its default
            // handling.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                String certNumber = mCertEdit.getText().toString();
                if (!certNumber.isEmpty()) {
                    showProgressDialog();
                    searchGemByCert(certNumber);
                }
            }
            return false;
        });
        // Hiding the keyboard clears focus, and the focus listener below then restores the hint.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), getViewLifecycleOwner(), isOpen -> {
            if (!isOpen) {
                removeFocus();
            }
        });
        // The hint is cleared only if it still equals the default hint, and it is restored only if
        // it is empty, so a custom hint set by others is left alone.
        mCertEdit.addEditTextFocusListener((v, hasFocus) -> {
            if (hasFocus) {
                if (mCertEdit.getHint().toString().equals(certEditHint)) {
                    mCertEdit.setHint("");
                }
            } else if (TextUtils.isEmpty(mCertEdit.getHint().toString())) {
                mCertEdit.setHint(certEditHint);
            }
        });
        mCertEdit.addTextWatchers(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before editing, because s.replace would otherwise
                // call afterTextChanged again from inside itself; it re-adds itself afterwards.
                mCertEdit.removeTextWatcher(this);
                // Spaces and newlines become comma separators, e.g. "12 34\n56" becomes
                // "12,34,56". Runs of separators collapse into a single comma.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s.toString().replace(" ", ",").replace("\n", ",").replaceAll(",{2,}", ","));
                // Leading or trailing separators stay as commas, e.g. " 12 " becomes ",12,".
                s.replace(0, s.length(), stringBuilder);
                mCertEdit.addTextWatchers(this);
            }
        });
        return view;
    }

    /**
     * Hides the field when the menu has no reportNumber item or when the item is not visible for
     * the current price mode. The item's long name replaces the localized hint only while the
     * field is visible and the name is non-empty.
     */
    private void customiseCertInputField() {
        certEditHint = getLocalizedString("enter_report_or_stock_number");
        CustomMenu.SearchItem searchItem = mCustomMenu.reportNumber;
        if (searchItem == null) {
            mCertEdit.setVisibility(View.GONE);
        } else {
            mCertEdit.setVisibility(ViewUtils.getItemVisibility(searchItem, mPriceMode) ? View.VISIBLE : View.GONE);
            if (mCertEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(searchItem.getLongName())) {
                certEditHint = searchItem.getLongName();
            }
        }
        mCertEdit.setHint(certEditHint);
    }

    /**
     * Runs an asynchronous search for the first page of results, with 24 per page. It is scoped
     * either by the vdb_setting flag or by the preferred group ids. The callback picks the next
     * screen from the result count in the response header.
     */
    public void searchGemByCert(final String certNumber) {

        MainActivity mainActivity = (MainActivity) getActivity();
        List<Integer> groupIds = getPreferredGroupdsID();
        Map<String, Object> params = new HashMap<>();

        // An empty id list, or a list holding only 0, sends the vdb_setting flag. Any other list
        // is sent joined, e.g. [0, 5] gives "0,5", because the size is 2.
        if (groupIds.size() == 0 || (groupIds.size() == 1 && groupIds.contains(0))) {
            params.put("gemstone[vdb_setting]", true);
        } else {
            StringBuilder builder = new StringBuilder();
            for (Integer id : groupIds) {
                builder.append(id.intValue());
                builder.append(",");
            }

            // This branch always has at least one id, so there is always a trailing comma to
            // delete.
            builder.deleteCharAt(builder.length() - 1);
            params.put("gemstone[group_ids][]", builder.toString());
        }
        params.put("gemstone[cert_num]", certNumber);
        params.put("priceMode", mPriceMode);
        params.put("gemstone[page_number]", 1);
        params.put("gemstone[page_size]", 24);

        // The callback forwards to VDBCallback first, then handles the result.
        Api.getService().searchGemByCert(params).enqueue(new VDBCallback<VdbSearchResult>(getContext()) {
            @Override
            public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // Results are ignored once the activity is gone or finishing, but hideProgress
                    // below still runs.
                    if(getActivity()!= null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                        VdbSearchResult result = response.body();
                        if (result != null) {
                            List<Item> items = result.response.body.items;
                            // With items present, the cert number is saved first. A total of 1
                            // opens the first item, and any other total hands searchParams to
                            // MainActivity. With no items, only a total of 0 gives feedback.
                            int total_diamond_found = result.response.header.total_diamonds_found;
                            if (items != null && !items.isEmpty()) {
                                SearchPreferences.setCertNumber(getActivity(), certNumber);
                                if (total_diamond_found == 1){
                                    showGemDetail(items.get(0));
                                } else {
                                    //if more than one result found, go to search results page
                                    Objects.requireNonNull(mainActivity).onSearchByCertRequested(searchParams, mProductTypeString, enterSecondFlow,jewelryTypeEarring,fromMatchingPairImageClick);
                                }
                            } else if (total_diamond_found == 0) {
                                Toast.makeText(getActivity(), R.string.gem_not_found, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                // Runs for every response, including unsuccessful ones or ones with a null body.
                hideProgress();
            }

            @Override
            public void onFailure(Call<VdbSearchResult> call, Throwable t) {
                super.onFailure(call, t);
                // A failed call also closes the dialog.
                hideProgress();
            }
        });
    }

    /**
     * Uses the newer detail page when ProductDetailsViewUtils accepts the item type. Otherwise it
     * opens DiamondDetailsActivity with the item id, the search params and the product values, and
     * expects a result.
     */
    private void showGemDetail(Item result) {
        if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(result.getMItemType())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("search_param", searchParams);
            startActivity(ProductDetailsViewUtils.getInstance().getDetailPageIntent(result.getMItemType(), bundle, result, getContext()));
        }else{
            Intent intent = new Intent(getContext(), DiamondDetailsActivity.class);
            ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
            intent.putExtra("diamond_id", result.getId());
            intent.putExtra("search_param", searchParams);
            intent.putExtra("sameLaunch", true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private void initButtons(ArrayList<CustomMenu.MenuItem> items) {
        // Runs after layout so that tableLayout.getWidth is measured. It is skipped if the
        // fragment is detached or the activity is finishing.
        tableLayout.post(() -> {
            if(!isAdded() || (getActivity() != null && getActivity().isFinishing())){
                return;
            }
            // With no items, no rows are built and no scroll animation runs.
            if (items.size() == 0) return;
            float space = ViewUtils.parseDpValues(left_right_margin);
            // Button side length. The width is divided as an int, then the spacing is subtracted.
            // For example, a width of 1000 and a spacing of 36 px give 1000/3 = 333, and 333 - 36
            // = 297.
            int height = Math.round(tableLayout.getWidth() / numOfColumns - space);
            TableLayout.LayoutParams paramsRow = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsRow.setMargins(0, ViewUtils.parseDpValues(top_bottom_margin), 0, ViewUtils.parseDpValues(top_bottom_margin));
            // Rows are rounded up, e.g. 7 items give 3 rows and 6 items give 2 rows.
            int rowsCount = (items != null) ? (items.size() + numOfColumns - 1) / numOfColumns : 0;
            for (int rowIndex = 0; rowIndex < rowsCount; rowIndex++) {
                TableRow row = new TableRow(getContext());
                row.setGravity(Gravity.CENTER);
                row.setLayoutParams(paramsRow);
                // A button is built for every slot, but only slots within the list are added, so
                // the last row can hold fewer than three buttons.
                for (int columnIndex = 0; columnIndex < numOfColumns; columnIndex++) {
                    int index = numOfColumns * rowIndex + columnIndex;
                    VdbButtonWidget button = new VdbButtonWidget(getContext())
                            .setButtonLayout(R.layout.vdb_dial_button_widget)
                            .setButtonSize(height, height)
                            .setButtonTypographyStyle(Constants.BODY_M)
                            .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                            .setButtonShape(VdbButtonWidget.SHAPE_OVAL)
                            .showShadow(true)
                            .showHalo(true)
                            .showGradientBackground(true)
                            .setClickListener(this)
                            .create();
                    if (index < items.size()) {
                        CustomMenu.MenuItem item = items.get(index);
                        button.setBtnText(item.getLongName());
                        button.setTag(item);
                        row.addView(button, columnIndex);
                        // The initial state compares newline-stripped short names, the same form
                        // that onClick stores.
                        boolean activated = mLabsSelected.contains(((CustomMenu.MenuItem) button.getTag()).getShortName().replace("\n", ""));
                        button.setActivated(activated);
                    }
                }
                if (row.getChildCount() < 3) {
                    row.setGravity(Gravity.CENTER);
                }
                // Rows are inserted in order, at their row index.
                tableLayout.addView(row, rowIndex);
            }
            ViewUtils.showScrollAnimation(mScrollView, 25);
        });
    }

    /**
     * Flips the button's activated state first, then adds or removes the newline-stripped short
     * name to match the new state.
     */
    @Override
    public void onClick(View view) {
        String labShortName = ((CustomMenu.MenuItem) ((VdbButtonWidget) view).getTag()).getShortName();
        view.setActivated(!view.isActivated());
        labShortName = labShortName.replace("\n", "");
        if (view.isActivated()) {
            mLabsSelected.add(labShortName);
        } else {
            mLabsSelected.remove(labShortName);
        }

        // searchParams.labs now shares this list object, so later toggles change it directly.
        searchParams.labs = mLabsSelected;
        updateParent();
    }

    /**
     * Builds a new dialog for each search and keeps only the latest one in mProgressDialog.
     * Because the dialog is cancelable, backing out of it also cancels calls.
     */
    private void showProgressDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.progress_dialog, false).cancelable(true);
        mProgressDialog = builder.build();
        mProgressDialog.show();
        mProgressDialog.setOnDismissListener(dialogInterface -> Api.cancelAllCalls());
    }

    /**
     * The null check covers searches started while the activity was finishing, when no dialog was
     * built.
     */
    private void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Called when the keyboard hides; clearing focus also triggers the hint restore.
     */
    public void removeFocus() {
        if (mCertEdit.isFocused()) {
            mCertEdit.clearFocus();
        }
    }

    /**
     * Returns the field's current text, already comma-separated by the watcher.
     */
    public String getGemCertText() {
        return mCertEdit.getText().toString();
    }
}
