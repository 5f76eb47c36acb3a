/*
 * Shows the color menu items, filtered by price mode, on a fixed grid of buttons from the layout,
 * paging through them one row at a time. Up and down chevrons are laid over the first and last
 * slots. mPageIndex is the item index in the top-left slot, and setLineItemsValue refills every
 * slot from that index. Toggling a color writes the sorted selection to searchParams.simpleColors
 * and clears the fancy color lists. An EventBus string event "Fancy_Color_Selected" reloads the
 * selection and may reset the buttons.
 */
package com.galbevia.android.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.utils.FireBaseAnalyticsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchColorChildFragment extends SearchFragmentBase {

    @BindView(R.id.colors_buttons_bar)
    public TableLayout mButtonBar;
    private List<String> mSelectedColors;
    /**
     * Index into colorItems of the item in the first slot. Each chevron click moves it by the
     * number of buttons in the first row.
     */
    private int mPageIndex;
    private View rootView;
    /**
     * Up and down chevrons are added to the root RelativeLayout at the size and position of the
     * first and last slot buttons. They cover those slots, which are then made invisible.
     */
    private VdbButtonWidget mFirstButton, mLastButton;
    private FireBaseAnalyticsUtil fireBaseAnalyticsUtil;
    ArrayList<CustomMenu.MenuItem> colorItems = new ArrayList<>();

    public SearchColorChildFragment() {
    }

    public static SearchFragmentBase NewFragmentInstance(String productType) {
        SearchFragmentBase f = new SearchColorChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_type", productType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productType = bundle.getString("product_type");
            if (!TextUtils.isEmpty(productType))
                updateProductType(productType);
        }
        fireBaseAnalyticsUtil = new FireBaseAnalyticsUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_search_color, container, false);
        ButterKnife.bind(this, rootView);
        mPageIndex = 0;
        //Analytics Event
        fireBaseAnalyticsUtil.setCurrentScreen(getActivity(),"SearchColorFragment");
        if(mCustomMenu.Color != null){
            // Only items that pass the price-mode filter are shown. Without a Color menu the list
            // stays empty.
            colorItems =  DataUtils.filteredMenuItemsOnPriceMode(mCustomMenu.Color.getMenuItems(), mPriceMode);
        }

        initValues();

        // Rows are filled in turn, each starting where the last one ended. With three rows of
        // three, they get items 0–2, 3–5 and 6–8.
        int index = 0;
        for (int i = 0; i < mButtonBar.getChildCount(); i++) {
            TableRow row = (TableRow) mButtonBar.getChildAt(i);
            index = setLineItemsValue(row, colorItems, index);
        }
        // Posted so the buttons have a measured size and position before the chevrons copy them.
        // It is skipped when detached, and with no items no chevrons are made at all.
        rootView.post(() -> {
            if (getContext() != null) {
                if(colorItems.size() ==0){
                    return;
                }
                TableRow row = (TableRow) mButtonBar.getChildAt(0);
                VdbButtonWidget firstBtn = (VdbButtonWidget) row.getChildAt(0);
                firstBtn.setButtonTypographyStyle(Constants.BODY_M);
                // The up chevron takes the first button's size, its left edge and its row's top.
                // It starts hidden, because the first page has nothing above it.
                initChevronUp((RelativeLayout) rootView, firstBtn.getWidth(), firstBtn.getHeight(), firstBtn.getLeft(),row.getTop(),colorItems);
                TableRow lastRow = (TableRow) mButtonBar.getChildAt(mButtonBar.getChildCount() - 1);
                VdbButtonWidget lastBtn = (VdbButtonWidget) lastRow.getChildAt(lastRow.getChildCount() - 1);
                initChevronDown((RelativeLayout) rootView, lastBtn.getWidth(), lastBtn.getHeight(), lastBtn.getLeft(),lastRow.getTop(),colorItems);
                // Hides the last slot and shows the down chevron only if that slot holds an item.
                setDownArrow(lastRow);
            }
        });

        return rootView;
    }

    private void initChevronDown(RelativeLayout parent, int width, int height, int left, int top, List<CustomMenu.MenuItem> items) {
        mLastButton = createChevron(width, height, left, top, 0);
        parent.addView(mLastButton);
        mLastButton.setOnClickListener(v -> {
            TableRow line = (TableRow) mButtonBar.getChildAt(0);
            // Moves forward by one row, not a whole page. With three buttons per row, mPageIndex
            // goes from 0 to 3, and the grid then shows items 3 onward.
            int pageIndex = mPageIndex + line.getChildCount();
            mPageIndex = pageIndex;
            int buttonIndex = pageIndex;
            for (int i = 0; i < mButtonBar.getChildCount(); i++) {
                line = (TableRow) mButtonBar.getChildAt(i);
                buttonIndex = setLineItemsValue(line, items, buttonIndex);
            }
            // After the loop, line is the last row, which setDownArrow needs; the first row is
            // fetched again for setUpArrow.
            setDownArrow(line);
            line = (TableRow) mButtonBar.getChildAt(0);
            setUpArrow(line);
        });
    }

    private void initChevronUp(RelativeLayout parent, int width, int height, int left, int top, List<CustomMenu.MenuItem> items) {
        mFirstButton = createChevron(width, height, left, top, 180);
        parent.addView(mFirstButton);
        mFirstButton.setVisibility(View.GONE);
        mFirstButton.setOnClickListener(v -> {
            TableRow line = (TableRow) mButtonBar.getChildAt(0);
            // Moves back by one row. The up chevron is only visible while mPageIndex is above 0,
            // so each click starts from an index of at least 1.
            int pageIndex = mPageIndex - line.getChildCount();
            mPageIndex = pageIndex;
            int buttonIndex = pageIndex;
            for (int i = 0; i < mButtonBar.getChildCount(); i++) {
                line = (TableRow) mButtonBar.getChildAt(i);
                buttonIndex = setLineItemsValue(line, items, buttonIndex);
            }
            setDownArrow(line);
            line = (TableRow) mButtonBar.getChildAt(0);
            setUpArrow(line);
        });
    }

    /**
     * Both chevrons use the down-arrow icon; a rotation of 180 turns it into the up arrow, and 0
     * leaves it as is. The margins place it at left and top within the parent.
     */
    private VdbButtonWidget createChevron(int width, int height, int left, int top, float rotate) {
        VdbButtonWidget button = new VdbButtonWidget(getContext())
                .setButtonSize(width, height)
                .setButtonTypographyStyle(Constants.BODY_M)
                .hideButtonText()
                .setButtonLayout(R.layout.vdb_image_btn_widget)
                .setImageResource(R.drawable.icon_arrow_down)
                .setButtonType(VdbButtonWidget.BUTTON_TYPE_OPTION)
                .setButtonShape(VdbButtonWidget.SHAPE_RECTANGLE)
                .showShadow(true)
                .showHalo(true)
                .showGradientBackground(true)
                .create();

        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(width, height);
        lp.setMargins(left, top, 0, 0);
        button.setLayoutParams(lp);
        if (rotate != 0) {
            button.setImageViewRotation(rotate);
        }
        return button;
    }

    /**
     * The last slot is always hidden. The down chevron stays only if that slot is enabled, meaning
     * more items exist to page to.
     */
    private void setDownArrow(TableRow line) {
        VdbButtonWidget button = (VdbButtonWidget) line.getChildAt(line.getChildCount() - 1);
        button.setVisibility(View.INVISIBLE);
        mLastButton.setVisibility(View.VISIBLE);
        if (!button.isEnabled()) {
            mLastButton.setVisibility(View.GONE);
        }
    }

    /**
     * The up chevron is gone on the first page. Past it, the first slot is hidden and the chevron
     * covers it.
     */
    private void setUpArrow(TableRow line) {
        VdbButtonWidget button = (VdbButtonWidget) line.getChildAt(0);
        mFirstButton.setVisibility(View.GONE);
        if (mPageIndex > 0) {
            button.setVisibility(View.INVISIBLE);
            mFirstButton.setVisibility(View.VISIBLE);
        }
    }

    private void initValues() {
        mSelectedColors = searchParams.simpleColors;
        if (mSelectedColors == null) {
            mSelectedColors = new ArrayList<>();
        }
    }

    /**
     * Fills each button in the row with items[index + i] and returns the index after the row. For
     * example, with 10 items and index 9 in a three-button row, slot 0 gets item 9, slots 1 and 2
     * are hidden, and 12 is returned.
     */
    private int setLineItemsValue(TableRow parent, List<CustomMenu.MenuItem> items, int index) {
        int i = 0;
        for (; i < parent.getChildCount(); i++) {
            VdbButtonWidget button = (VdbButtonWidget) parent.getChildAt(i);
            try {
                button.setButtonTypographyStyle(Constants.BODY_M);
                // An index past the end, or below zero, throws IndexOutOfBoundsException, which
                // the catch below handles.
                CustomMenu.MenuItem item = items.get((index) + i);
                if (item != null) {
                    String colorShortName = item.getShortName();
                    String colorLongName = item.getLongName();
                    // Buttons are reused across pages, so a slot hidden and disabled on another
                    // page must be shown and enabled again.
                    button.setEnabled(true);
                    button.setVisibility(View.VISIBLE);
                    button.setBtnText(colorLongName);
                    button.setTag(item);

                    // The listener is set again on every refill. It reads the tag when clicked, so
                    // it always acts on the item the slot shows now.
                    button.setOnClickListener(v -> {
                        v.setActivated(!v.isActivated());
                        CustomMenu.MenuItem selectedColor = (CustomMenu.MenuItem) v.getTag();
                        String colorName = selectedColor.getShortName();
                        String longName = selectedColor.getLongName();
                        mSelectedColors.remove(colorName);
                        if (v.isActivated())
                            mSelectedColors.add(colorName);
                        // Picking a simple color clears all three fancy color lists, so a search
                        // never holds both kinds.
                        searchParams.fancyColorsOvertones.clear();
                        searchParams.fancyColors1.clear();
                        searchParams.fancyColors2.clear();
                        // Sorted in natural string order, not menu order.
                        Collections.sort(mSelectedColors);
                        searchParams.simpleColors = mSelectedColors;
                        updateParent();
                    });
                    // Reset first because the button may still be active from an item shown on
                    // another page.
                    button.setActivated(false);
                    if (mSelectedColors.contains(colorShortName)) {
                        button.setActivated(true);
                    }
                }
            } catch (IndexOutOfBoundsException ex) {
                // No menu item for this slot: hide the button
                button.setVisibility(View.INVISIBLE);
                button.setEnabled(false);
            }
        }
        return index + i;
    }

    /**
     * Turns every button off, but only when no simple color is still selected; otherwise it
     * returns without changing anything.
     */
    private void clearAllSelections() {
        if (mSelectedColors.size() != 0) {
            return;
        }
        if (mButtonBar != null) {
            for (int i = 0; i < mButtonBar.getChildCount(); i++) {
                TableRow row = (TableRow) mButtonBar.getChildAt(i);
                if (row != null) {
                    for (int j = 0; j < row.getChildCount(); j++) {
                        VdbButtonWidget button = (VdbButtonWidget) row.getChildAt(j);
                        if (button != null) {
                            button.setActivated(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once while onDestroy, which unregisters, runs only at the end.
        // The check keeps the fragment from being registered twice, and events still arrive while
        // it is stopped.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String eventName) {
        // Another part of the search sends this string after a fancy color is chosen. The simple
        // color list is then re-read from searchParams.
        if(TextUtils.equals(eventName,"Fancy_Color_Selected")){
            initValues();
            clearAllSelections();
        }
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();

    }

}
