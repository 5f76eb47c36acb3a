/*
 * Shows a buy-request header with up to four key/value rows; a menu configuration decides which
 * rows appear and what their labels say. The constructors inflate buy_request_header_layout into
 * this frame, look up the rows under payment_data, hide them all, and build viewVisibleMap from
 * each menu name to the view it reveals. setData first hides everything and shows only the rows
 * the menu names. It then copies each item's short name as the key text and uses the value stored
 * under that item's name in buyRequestHeaderMap as the value text.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylelia.android.data.CustomMenu;
import com.galbevia.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VdbBuyRequestHeaderController extends FrameLayout {
    public static final String TYPE_BRH = "Type BRH";
    public static final String PayWithin_BRH = "PayWithin BRH";
    public static final String OfferPrice_BRH = "OfferPrice BRH";
    public static final String TotalOfferPrice_BRH = "TotalOfferPrice BRH";

    VdbCustomLinearLayout mParentPayWithin;
    VdbCustomLinearLayout mParentOfferPrice;
    VdbCustomLinearLayout mParentTotalOfferPrice;
    InfoWidget type;
    InfoWidget mPayWithinWidget;
    InfoWidget mBuyPricePerCarat;


    InfoWidget mTotal;
    View rootView;
    /**
     * Maps a menu item name to the view toggled for it: the type widget itself, but the containing
     * layout for each of the other three rows.
     */
    HashMap<String, View> viewVisibleMap;

    public VdbBuyRequestHeaderController(Context context) {
        super(context);
        initview(context);
    }

    public VdbBuyRequestHeaderController(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbBuyRequestHeaderController, 0, 0);
        a.recycle();
        initview(context);

    }

    public VdbBuyRequestHeaderController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VdbBuyRequestHeaderController, 0, 0);
        a.recycle();
        initview(context);
    }

    private void initview(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Attached to this frame, so the findViewById calls below search the inflated
            // children.
            inflater.inflate(R.layout.buy_request_header_layout, this, true);
        }

        rootView = findViewById(R.id.payment_data);
        mParentPayWithin = (VdbCustomLinearLayout) rootView.findViewById(R.id.pay_within_container);
        mParentOfferPrice = (VdbCustomLinearLayout) rootView.findViewById(R.id.price_per_carat_area);
        mParentTotalOfferPrice = (VdbCustomLinearLayout) rootView.findViewById(R.id.total_area);

        type = (InfoWidget) rootView.findViewById(R.id.type);
        mPayWithinWidget = (InfoWidget) rootView.findViewById(R.id.pay_within);
        mBuyPricePerCarat = (InfoWidget) rootView.findViewById(R.id.buy_price_per_carat);
        mTotal = (InfoWidget) rootView.findViewById(R.id.total);

        viewVisibleMap = new HashMap<>();
        // Hiding here means no row is visible until setData names it.
        hideAllViews();
        populateViewVisibilityMap();
    }

    public void setData(ArrayList<CustomMenu.MenuItem> menuItems, HashMap<String, String> buyRequestHeaderMap) {
        // Resets visibility before filling in text, so rows shown by an earlier call disappear
        // when the new menu leaves them out.
        showViews(menuItems);
        // Items with any other name are skipped, and if two items share a name the later one's
        // texts win.
        for (CustomMenu.MenuItem item : menuItems) {
            if (TextUtils.equals(item.getName(), TYPE_BRH)) {
                type.setKeyText(item.getShortName());
                // A name absent from buyRequestHeaderMap yields null here.
                type.setValueText(buyRequestHeaderMap.get(item.getName()));
            } else if (TextUtils.equals(item.getName(), PayWithin_BRH)) {
                mPayWithinWidget.setKeyText(item.getShortName());
                mPayWithinWidget.setValueText(buyRequestHeaderMap.get(item.getName()));
            } else if (TextUtils.equals(item.getName(), OfferPrice_BRH)) {
                mBuyPricePerCarat.setKeyText(item.getShortName());
                mBuyPricePerCarat.setValueText(buyRequestHeaderMap.get(item.getName()));
            } else if (TextUtils.equals(item.getName(), TotalOfferPrice_BRH)) {
                mTotal.setKeyText(item.getShortName());
                mTotal.setValueText(buyRequestHeaderMap.get(item.getName()));
            }
        }
    }

    private void populateViewVisibilityMap() {
        viewVisibleMap.put(TYPE_BRH, type);
        viewVisibleMap.put(PayWithin_BRH, mParentPayWithin);
        viewVisibleMap.put(OfferPrice_BRH, mParentOfferPrice);
        viewVisibleMap.put(TotalOfferPrice_BRH, mParentTotalOfferPrice);
    }

    /**
     * With items named Type BRH and OfferPrice BRH, the type widget and the price-per-carat area
     * end up VISIBLE while pay-within and total stay GONE.
     */
    private void showViews(ArrayList<CustomMenu.MenuItem> menuItems) {
        hideAllViews();
        for (CustomMenu.MenuItem item : menuItems) {
            View view = viewVisibleMap.get(item.getName());
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the header.
     */
    private void hideAllViews() {
        type.setVisibility(View.GONE);
        mParentPayWithin.setVisibility(View.GONE);
        mParentOfferPrice.setVisibility(View.GONE);
        mParentTotalOfferPrice.setVisibility(View.GONE);
    }
}
