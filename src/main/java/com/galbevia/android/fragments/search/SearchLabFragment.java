/*
 * Builds the lab-filter screen of a diamond search: a grid of toggle buttons, one per lab menu
 * item filtered by price mode, plus a certificate or report number field. The newline-stripped
 * short names of the toggled buttons are kept in mLabsSelected and assigned to the shared
 * searchParams.labs on every click. Text typed into the field has its spaces and line breaks
 * turned into single commas. Pressing Done or Enter, or tapping the field's icon, shows a
 * cancelable progress dialog and sends a cert search. Depending on the total found, the reply
 * opens one diamond's detail page, hands the search to MainActivity, or shows a toast. The dialog
 * is dismissed on any reply or failure, and dismissing it calls Api.cancelAllCalls.
 */
package com.galbevia.android.fragments.search;

import android.content.Context;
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.MainActivity;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.fragments.VdbBaseFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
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

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import retrofit2.Call;
import retrofit2.Response;

public class SearchLabFragment extends SearchFragmentBase implements View.OnClickListener
{
    /**
     * Request code for startActivityForResult when the DiamondDetailsActivity page is opened.
     */
    private static final int REQUEST_CODE = 1;
    private boolean enterSecondFlow;
    private boolean isJewelryBuilderEnabled;
    private boolean enableProductUIV2;
    private boolean jewelryTypeEarring;
    private boolean fromMatchingPairImageClick;
    private Context mContext;
    private ScrollView mScrollView;
    private List<String> mLabsSelected = new ArrayList<>();
    private TableLayout tableLayout;
    private VdbInputField mCertEdit;
    private String certEditHint;
    SearchLabViewModel searchLabViewModel;
    private MaterialDialog mProgressDialog;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    /**
     * numOfColumns is the grid width in buttons; both margins are dp values that
     * ViewUtils.parseDpValues converts to pixels when the grid is built.
     */
    private int numOfColumns = 3, left_right_margin = 12, top_bottom_margin = 5;

    /**
     * Packs the product type and flow flags under the same keys onCreate reads back, so the keys
     * in both places must stay in sync.
     */
    public static SearchFragmentBase NewFragmentInstance(String productType, boolean enterSecondFlow,
                                                         boolean jewelryTypeEarring,
                                                         boolean fromMatchingImageClick)
    {
        Bundle args = new Bundle();
        args.putString("product_type", productType);
        args.putBoolean("enter_second_flow", enterSecondFlow);
        args.putBoolean("jewelry_type_earring", jewelryTypeEarring);
        args.putBoolean("from_matching_image_click", fromMatchingImageClick);
        SearchFragmentBase fragment = new SearchLabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Read once here so that showDiamondDetail can choose between the in-app crumb fragment
        // and a detail activity.
        isJewelryBuilderEnabled = CustomSettings.getCustomApp().isJewelryBuilderEnabled();
        enableProductUIV2 = SignedUser.enableProductUIV2();
        Bundle b = getArguments();
        if (b != null)
        {
            String pType = b.getString("product_type");
            enterSecondFlow = b.getBoolean("enter_second_flow");
            fromMatchingPairImageClick = b.getBoolean("from_matching_image_click");
            jewelryTypeEarring = b.getBoolean("jewelry_type_earring");
            // When the product type is empty or missing, updateProductType is skipped and the type
            // held by the base class stays as it was.
            if (!TextUtils.isEmpty(pType))
            {
                updateProductType(pType);
            }
        }
        // Created in onCreate because onCreateView uses it to report the screen, and onCreate
        // always runs first.
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        searchLabViewModel = new ViewModelProvider(this)
                .get(SearchLabViewModel.class);
        View v = inflater.inflate(R.layout.fragment_search_lab, container, false);
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(), "SearchLabFragment");

        mContext = getContext();
        // Stays empty when the menu has no Lab section, and in that case initializeButtons adds no
        // rows.
        List<CustomMenu.MenuItem> labItems = new ArrayList<CustomMenu.MenuItem>();
        tableLayout = v.findViewById(R.id.tableLayout);
        mScrollView = v.findViewById(R.id.labs);
        mCertEdit = v.findViewById(R.id.cert_number_edit);
        if (mCustomMenu.Lab != null)
        {
            labItems = DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.Lab.getMenuItems(), mPriceMode);
        }
        // Must run after mCertEdit is looked up, since it sets that field's visibility and hint.
        customiseCertInputField();

        if (searchParams.labs != null)
        {
            // A copy is taken so that toggles edit a local list; onClick then assigns that list
            // back to searchParams.labs.
            mLabsSelected = new ArrayList<>(searchParams.labs);
        }
        updateParent();
        initializeButtons(labItems);
        // The icon tap and the editor action take the same path: empty text sends nothing,
        // otherwise the progress dialog is shown before the search starts.
        mCertEdit.setIconClickListener(icon -> {
            String certText = mCertEdit.getText().toString();
            if (!certText.isEmpty())
            {
                showProgressDialog();

                searchDiamondByCert(certText);
            }
        });

        mCertEdit.setOnEditorActionListener((view, actionId, event) -> {
            // Fires on a hardware Enter key or the keyboard's Done action; returning false lets
            // the field's default action handling run as well.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || (actionId == EditorInfo.IME_ACTION_DONE))
            {
                String certText = mCertEdit.getText().toString();
                if (!certText.isEmpty())
                {
                    showProgressDialog();

                    searchDiamondByCert(certText);
                }
            }
            return false;
        });
        // Bound to the view lifecycle owner, so the listener stops when the fragment's view is
        // destroyed.
        KeyboardVisibilityEvent.setEventListener(getActivity(), getViewLifecycleOwner(), isOpen ->
        {
            if (!isOpen)
            {
                removeFocus();// This code is executed when keyboard is closed by user
            }
        });

        // The hint is cleared on focus only while it still equals certEditHint, and restored on
        // blur only while it is empty, so any other hint is left alone.
        mCertEdit.addEditTextFocusListener((viewWithFocus, isFocused) ->
        {
            if (isFocused)
            {
                if (mCertEdit.getHint().toString().equals(certEditHint))
                {
                    mCertEdit.setHint("");
                }
            } else if (TextUtils.isEmpty(mCertEdit.getHint().toString()))
            {
                mCertEdit.setHint(certEditHint);
            }
        });

        // Spaces and line breaks separate multiple numbers with commas
        mCertEdit.addTextWatchers(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The watcher removes itself before s.replace so that the edit does not call
                // afterTextChanged again in a loop; it is added back after the replace.
                mCertEdit.removeTextWatcher(this);
                // Example: "12  34\n56" becomes "12,,34\n56", then "12,,34,56", then "12,34,56".
                String updated = s.toString()
                        .replace(" ", ",")
                        .replace("\n", ",")
                        .replaceAll(",{2,}", ",");
                SpannableStringBuilder updatedSpannable = new SpannableStringBuilder(updated);
                // The whole content is replaced on every change, even when nothing in the text
                // needed normalising.
                s.replace(0, s.length(), updatedSpannable);
                mCertEdit.addTextWatchers(this);
            }
        });

        return v;
    }

    /**
     * Uses the localized default hint unless the report-number item exists, is visible for the
     * price mode, and has a long name. When the item is missing or hidden, the field is hidden.
     */
    private void customiseCertInputField()
    {
        certEditHint = getLocalizedString("enter_report_or_stock_number");
        CustomMenu.SearchItem reportNumber = mCustomMenu.reportNumber;
        if (reportNumber == null)
        {
            mCertEdit.setVisibility(View.GONE);
        } else
        {
            mCertEdit.setVisibility(ViewUtils.getItemVisibility(reportNumber, mPriceMode) ? View.VISIBLE : View.GONE);

            if (mCertEdit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(reportNumber.getLongName()))
            {
                certEditHint = reportNumber.getLongName();
            }
        }
        mCertEdit.setHint(certEditHint);
    }

    private void initializeButtons(List<CustomMenu.MenuItem> items)
    {
        // Posted so the table has been laid out and getWidth returns its real width. The guard
        // skips the build if the fragment was detached or its activity started finishing in the
        // meantime.
        tableLayout.post(() -> {
            if (!isAdded() || (getActivity() != null && getActivity().isFinishing()))
            {
                return;
            }
            if (items.size() == 0) return;
            float marginInPx = ViewUtils.parseDpValues(left_right_margin);
            // The integer division runs first. Example: a 900px table with 3 columns and a margin
            // that converts to 36px gives 300 - 36 = 264px square buttons.
            int newButtonWidth = Math.round((tableLayout.getWidth() / numOfColumns) - marginInPx);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ViewUtils.parseDpValues(top_bottom_margin), 0, ViewUtils.parseDpValues(top_bottom_margin));
            int rowSize = items.size();
            // Rows are rounded up. Example: 7 items give 3 rows holding 3, 3 and 1 buttons, and
            // 6 items give 2 rows.
            int iterationCount = (rowSize + numOfColumns - 1) / numOfColumns;
            for (int i = 0; i < iterationCount; i++)
            {
                TableRow row = new TableRow(mContext);
                row.setLayoutParams(lp);
                for (int j = 0; j < numOfColumns; j++)
                {
                    int index = i * numOfColumns + j;

                    // A button is built for every cell, but it is only added to the row when an
                    // item exists at that index.
                    VdbButtonWidget shapeButton = new VdbButtonWidget(getContext())
                            .setButtonLayout(R.layout.vdb_dial_button_widget)
                            .setButtonSize(newButtonWidth, newButtonWidth)
                            .setButtonTypographyStyle(Constants.BODY_M)
                            .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                            .setButtonShape(VdbButtonWidget.SHAPE_OVAL)
                            .showShadow(true)
                            .showHalo(true)
                            .showGradientBackground(true)
                            .setClickListener(SearchLabFragment.this)
                            .create();
                    if (index < items.size())
                    {
                        CustomMenu.MenuItem shape = items.get(index);
                        if (shape != null)
                        {
                            String shortName = shape.getShortName();

                            shapeButton.setBtnText(shape.getLongName());
                            shapeButton.setTag(shape);
                            row.addView(shapeButton, j);
                            // Newlines are stripped so that this check matches the names onClick
                            // stores in mLabsSelected.
                            String name = shortName.replace("\n", "");
                            shapeButton.setActivated(mLabsSelected.contains(name));
                        }
                    }

                }
                // A row that ends up with fewer than three buttons, such as a short last row, is
                // centered.
                if (row.getChildCount() < 3)
                {
                    row.setGravity(Gravity.CENTER);
                }
                tableLayout.addView(row, i);
            }
            ViewUtils.showScrollAnimation(mScrollView, 25);
        });
    }


    /**
     * Example: preferred groups [3, 7] send vdb[group_ids][] as "3,7". An empty list, or a list
     * holding only 0, sends vdb[vdb_setting] instead. The request always asks for page 1 with 24
     * results, and it adds the lab-grown flag only for the lab-grown product type.
     */
    public void searchDiamondByCert(String certNumber)
    {
        MainActivity act = (MainActivity) getActivity();
        List<Integer> groupdIds = getPreferredGroupdsID();
        Map<String, Object> params = new HashMap<>();
        if (groupdIds.size() == 0 || (groupdIds.size() == 1 && groupdIds.contains(0)))
        {
            params.put("vdb[vdb_setting]", true);
        } else
        {
            StringBuilder gIds = new StringBuilder();
            for (Integer i : groupdIds)
            {
                gIds.append(i).append(",");
            }
            // Drops the trailing comma; the list is never empty here because the empty case took
            // the other branch.
            gIds.deleteCharAt(gIds.length() - 1);

            params.put("vdb[group_ids][]", gIds.toString());

        }

        params.put("vdb[cert_num]", certNumber);
        params.put("priceMode", mPriceMode);
        params.put("vdb[page_number]", 1);
        params.put("vdb[page_size]", 24);
        if (isProductTypeLabGrown)
        {
            params.put("vdb[lab_grown]", true);
        }
        Call<VdbSearchResult> call = Api.getService().searchDiamondByCert(params);
        call.enqueue(new VDBCallback<VdbSearchResult>(getContext())
        {
            @Override
            public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response)
            {
                super.onResponse(call, response);
                if (response.isSuccessful())
                {
                    VdbSearchResult vdbSearchResult = response.body();
                    if (vdbSearchResult != null)
                    {
                        List<Item> diamonds = vdbSearchResult.response.body.items;
                        int totalDiamondFound = vdbSearchResult.response.header.total_diamonds_found;
                        if (diamonds != null && !diamonds.isEmpty())
                        {
                            // The cert number is stored only when the reply carries at least one
                            // diamond.
                            SearchPreferences.setCertNumber(SearchLabFragment.this.getContext(), certNumber);
                            // The choice rests on the server's total, not on the list size: a
                            // total of exactly one opens that diamond, and any other total hands
                            // the current searchParams to MainActivity.
                            if (totalDiamondFound == 1)
                            {
                                showDiamondDetail(diamonds.get(0));
                            } else
                            {
                                act.onSearchByCertRequested(searchParams, mProductTypeString,
                                        enterSecondFlow, jewelryTypeEarring, fromMatchingPairImageClick);
                            }
                        } else if (totalDiamondFound == 0)
                        {
                            Toast.makeText(SearchLabFragment.this.getActivity(), R.string.diamond_not_found, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // Runs for every reply, including unsuccessful ones and empty bodies.
                hideProgress();
            }

            @Override
            public void onFailure(Call<VdbSearchResult> call, Throwable t)
            {
                super.onFailure(call, t);
                hideProgress();
            }
        });
    }

    /**
     * With the jewelry builder enabled, the detail fragment is added as a crumb, and only when the
     * host is MainActivity. Otherwise ProductDetailsViewUtils decides, by item type, between its
     * newer detail page and DiamondDetailsActivity, which is started for a result.
     */
    private void showDiamondDetail(@NonNull Item diamond)
    {
        Bundle args = new Bundle();
        args.putInt("diamond_id", diamond.getId());
        args.putString("product_type", mProductTypeString);
        args.putBoolean("enter_second_flow", enterSecondFlow);
        args.putBoolean("jewelry_type_earring", jewelryTypeEarring);
        if (isJewelryBuilderEnabled)
        {
            VdbBaseFragment newProductFragment = new DiamondProductDetailsFragmentV1();
            newProductFragment.setArguments(args);
            FragmentActivity act = getActivity();
            if (act instanceof MainActivity)
            {
                ((MainActivity) act).addNewCrumb(newProductFragment,
                        mProductTypeString);
            }
        } else
        {
            if (ProductDetailsViewUtils.getInstance().launchNewDetailPage(diamond.getMItemType()))
            {
                Bundle bundle = new Bundle();
                bundle.putParcelable("search_param", searchParams);
                startActivity(ProductDetailsViewUtils.getInstance().getDetailPageIntent(diamond.getMItemType(),
                        bundle, diamond, getContext()));
            } else
            {
                Intent i = new Intent(getContext(), DiamondDetailsActivity.class);
                ViewUtils.setProductValues(i, mProductTypeString, mPriceMode);
                i.putExtra("diamond_id", diamond.getId());
                i.putExtra("search_param", searchParams);
                i.putExtra("sameLaunch", true);
                startActivityForResult(i, REQUEST_CODE);
            }
        }
    }

    /**
     * Activation flips first, and its new state decides whether the newline-stripped short name is
     * added or removed. A button with no tag or an empty name still toggles visually and still
     * updates searchParams.labs. If a name is added twice, remove drops only one copy.
     */
    @Override
    public void onClick(View view)
    {
        VdbButtonWidget button = (VdbButtonWidget) view;
        view.setActivated(!view.isActivated());
        CustomMenu.MenuItem item = (CustomMenu.MenuItem) button.getTag();
        if (item != null)
        {
            String name = item.getShortName();
            if (!TextUtils.isEmpty(name))
            {
                name = name.replace("\n", "");
                if (view.isActivated())
                {
                    mLabsSelected.add(name);
                } else
                {
                    mLabsSelected.remove(name);
                }
            }
        }
        searchParams.labs = mLabsSelected;
        updateParent();
    }

    private void showProgressDialog()
    {
        // Returns without a dialog when there is no activity or it is finishing; mProgressDialog
        // then keeps whatever it held before.
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.progress_dialog, false).cancelable(true);
        mProgressDialog = builder.build();
        mProgressDialog.show();
        // Since dismissal cancels all calls, both a user cancel and hideProgress after a reply
        // trigger Api.cancelAllCalls.
        mProgressDialog.setOnDismissListener(dialog -> {
            Api.cancelAllCalls();
        });
    }

    private void hideProgress()
    {
        // Null until showProgressDialog has built a dialog at least once.
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }
    }

    public void removeFocus()
    {
        if (mCertEdit.isFocused())
        {
            mCertEdit.clearFocus();
        }
    }

    public String getCertText()
    {
        // Returns an empty string before the view has been created, when mCertEdit is still null.
        if (mCertEdit != null)
        {
            return mCertEdit.getText().toString();
        }
        return "";
    }

}
