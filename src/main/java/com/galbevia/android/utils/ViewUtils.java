/*
 * Static helpers shared by the app's screens: dp, sp and px conversion, navigation intents tagged
 * with product type and price mode, binders that fill item headers, comments and images into
 * custom widgets, RecyclerView spacing decorations, and tinted state-list drawables for
 * checkboxes, radio buttons and toggles. Many helpers read global settings from SignedUser,
 * CustomSettings, JewelryHeader or RetailRequestHeader and then write into views looked up by id,
 * so the passed view must already contain those ids and widget types. A price mode int becomes
 * "green", "orange" or "white" through getPriceModeString, and menu items are matched against that
 * string to decide visibility. The static field priceToDisplay is shared by every call of the
 * jewelry header binder.
 */
package com.galbevia.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonArray;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.DoubleUtils;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.GlideApp;
import com.sylelia.android.data.HamburgerMenu;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ItemDisplayConfiguration;
import com.sylelia.android.data.JewelryHeader;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.RetailRequestHeader;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.Utils;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.AuctionItemDetailsActivity;
import com.galbevia.android.AuctionListActivity;
import com.galbevia.android.DiamondDetailsActivity;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.MainActivity;
import com.galbevia.android.ModeSelectionActivity;
import com.galbevia.android.R;
import com.galbevia.android.SendMailActivity;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.controllers.CountdownTimerController;
import com.galbevia.android.controllers.DeepLinkManager;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryBuilderDataManager;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Every member is static, and the nested ItemDecoration classes are static too, so none of them
 * holds a reference to an enclosing instance and each can be created on its own.
 */
public class ViewUtils {

    /**
     * Matches an opening tag: a word name, then either one or more attributes (each with an
     * optional value in double quotes, single quotes or unquoted) or only whitespace, then '>'.
     * The quoted values are non-greedy, so they stop at the first matching quote.
     */
    public static final String tagStart = "\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>";
    /**
     * Matches a closing tag such as '</b>'; no whitespace is allowed between '</', the name and
     * '>'.
     */
    public static final String tagEnd = "\\</\\w+\\>";
    /**
     * Uses the same attribute grammar as tagStart but ends in '/>', so '<br/>' matches and '<br
     * />' matches through the whitespace-only branch.
     */
    public static final String tagSelfClosing = "\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>";
    /**
     * Named entity of at least two characters. '&amp;' matches, but '&a;' and numeric forms such
     * as '&#38;' do not.
     */
    public static final String htmlEntity = "&[a-zA-Z][a-zA-Z0-9]+;";
    /**
     * One-element state specs used as keys when building StateListDrawables below; a spec matches
     * a view whose current state set contains every listed state.
     */
    static int[] stateFocusedArray = {android.R.attr.state_focused};
    /**
     * Fallback returned by both screen width helpers when reading display metrics throws; the same
     * 360 is returned as dp by getScreenWidth and as px by getScreenWidthPx.
     */
    private static final int DEFAULT_SCREEN_WIDTH = 360;
    /**
     * Public and non-final, so these arrays are shared by every drawable built here; writing into
     * one would change which state it matches for every later addState call.
     */
    public static int[] statePressedArray = {android.R.attr.state_pressed};
    public static int[] stateEnabledArray = {android.R.attr.state_enabled};
    public static int[] stateSelectedArray = {android.R.attr.state_selected};
    public static int[] stateActivatedArray = {android.R.attr.state_activated};
    public static int[] checkedStateArray = {android.R.attr.state_checked};
    /**
     * A negative attribute id means "state absent", so this spec matches any view that is not
     * checked, whatever its other states are.
     */
    public static int[] unCheckedStateArray = {-android.R.attr.state_checked};
    // Matches a start/end tag pair, a self-closing tag or an HTML entity
    public static final Pattern htmlPattern = Pattern.compile(tagStart + ".*" + tagEnd + "|" + tagSelfClosing + "|" + htmlEntity,
            Pattern.DOTALL);
    /**
     * Written by setJeweleryHeaderDetails just before the price is shown; because it is static,
     * its value is only meaningful right after that assignment and is overwritten by the next
     * call.
     */
    private static String priceToDisplay;
    /**
     * Key column width in dp for the retail header tables; it is converted to px with
     * parseDpValues before reaching setKeyWidth, so 30 dp at density 2.0 becomes 60 px.
     */
    public static final int KEY_WIDTH = 30;

    /**
     * Reads the button foreground color from the context's theme, so the result follows whatever
     * theme the given context carries rather than the application's.
     */
    public static int getButtonForegroundColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The true flag resolves references, so an attribute pointing at a color resource yields
        // the final packed ARGB value in data; if the theme lacks the attribute the call returns
        // false and data keeps its initial 0.
        theme.resolveAttribute(R.attr.buttonColorForeground, typedValue, true);
        @ColorInt int color = typedValue.data;
        return color;
    }

    /**
     * Returns the width in dp from the given context's metrics, falling back to 360 if anything in
     * the lookup throws.
     */
    public static float getScreenWidth(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // widthPixels divided by density: 1080 px at density 3.0 gives 360 dp, and 1440 px at
            // 3.5 gives about 411.4 dp.
            float widthDp = displayMetrics.widthPixels / displayMetrics.density;
            return widthDp;
        } catch (Exception e) {
            return DEFAULT_SCREEN_WIDTH;
        }
    }

    /**
     * Returns the raw pixel width from the given context's metrics.
     */
    public static int getScreenWidthPx(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return displayMetrics.widthPixels;
        } catch (Exception e) {
            // The fallback is the same 360 used by the dp variant, handed back here as a pixel
            // count.
            return DEFAULT_SCREEN_WIDTH;
        }
    }

    /**
     * Converts dp to whole pixels with the metrics of the context returned by
     * IlluminexApplication.getContext(), so it needs that context to be available.
     */
    public static int parseDpValues(int value) {
        DisplayMetrics metrics = IlluminexApplication.getContext().getResources().getDisplayMetrics();
        // The int cast truncates rather than rounds: 25 dp at density 2.625 is 65.625 px and
        // returns 65.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    /**
     * Same conversion as the int overload but keeps the fraction: 25 dp at density 2.625 returns
     * 65.625.
     */
    public static float parseDpValues(float value) {
        DisplayMetrics metrics = IlluminexApplication.getContext().getResources().getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
        return px;
    }

    /**
     * Inverse of parseDpValues using the system display's densityDpi over 160 and rounding: 65 px
     * at 420 dpi (factor 2.625) is 24.76 and returns 25. It reads Resources.getSystem(), not the
     * application's resources.
     */
    public static int parsePxToDp(float px) {
        return Math.round(px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }
    /**
     * densityDpi over the 160 dpi baseline: 480 dpi gives 3.0 and 420 dpi gives 2.625.
     */
    public static float getDensityFactor() {
        return Resources.getSystem().getDisplayMetrics().densityDpi / 160f;
    }

    /**
     * scaledDensity includes the user's font scale, so 14 sp at density 2.0 with font scale 1.15
     * gives 32.2 px.
     */
    public static float parseSpToPx(float sp) {
        float px = sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
        return px;
    }

    /**
     * Starts MainActivity with the product_type and price_mode extras that setProductValues
     * writes.
     */
    public static void goToMainActivity(Context context, String product_type, int priceMode) {
        Intent i = new Intent(context, MainActivity.class);
        setProductValues(i, product_type, priceMode);
        context.startActivity(i);
    }

    /**
     * Starts the auction list with the same two extras as the other navigation helpers.
     */
    public static void goToAuctionListActivity(Context context, String product_type, int priceMode){
        Intent aI =new Intent(context, AuctionListActivity.class);
        setProductValues(aI, product_type, priceMode);
        context.startActivity(aI);
    }

    /**
     * Binds a once-per-second countdown to endTime into the controller and keeps exactly one live
     * binding per controller through its countDownWidget tag.
     */
    public static void setNewCountDownTimer(CountdownTimerController aci, String endTime) {
        // An empty end time returns before the tag is read, so a timer bound by an earlier call
        // keeps running untouched.
        if (TextUtils.isEmpty(endTime)) {
            return;
        }
        long timeLeft;
        // Remaining time in milliseconds as computed by DateUtils; a past end time gives zero or
        // less, and CountDownTimer then goes straight to onFinish once started, showing the finish
        // text.
        long timeDiff = DateUtils.getInstance().getTimeDifference(endTime);
        timeLeft = timeDiff;
        // Ticks once per second. The controller keeps its timer through the listener below (its
        // countDownWidget tag): a new bind cancels the timer before it, and the timer stops when
        // the controller leaves the window and starts again when the controller is shown again.
        View.OnAttachStateChangeListener previous = (View.OnAttachStateChangeListener) aci.getTag(R.id.countDownWidget);
        if (previous != null) {
            previous.onViewDetachedFromWindow(aci);
            aci.removeOnAttachStateChangeListener(previous);
        }
        // Each tick receives the remaining milliseconds, which are split into days, hours, minutes
        // and seconds below.
        CountDownTimer timer = new CountDownTimer(timeLeft, 1000) { // adjust the milli seconds here
            public void onTick(long millisUntilFinished) {

                // Units are peeled off by subtracting each whole part: 93,784,000 ms is 1 day,
                // leaving 7,384,000; then 2 hours, leaving 184,000; then 3 minutes, leaving 4,000;
                // then 4 seconds.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // The four-value visibility call gets every unit before the per-unit setters, on
                // every tick.
                aci.setVisibility(days, hours, minutes, seconds);
                aci.setDays(days);
                aci.setHours(hours);
                aci.setMInutes(minutes);
                aci.setSeconds(seconds);
            }

            // Runs only when the timer runs out; a timer cancelled on detach never reaches it, so
            // the finish text is shown only for a timer that counted down while attached.
            public void onFinish() {

                aci.showFinishText();
            }
        };
        // On attach the whole method runs again, recomputing the remaining time from endTime
        // instead of resuming the old count, so the display is correct after time spent off
        // screen; that call also replaces this keeper with a new one.
        View.OnAttachStateChangeListener keeper = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // This recursive call reads this keeper back from the tag as previous, cancels its
                // timer and removes it before installing the next one.
                setNewCountDownTimer(aci, endTime);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Only cancels; the listener and tag stay, so the next attach can rebind.
                timer.cancel();
            }
        };
        // The tag is what the next call reads back as previous, so the tag and the attach listener
        // must always be set together.
        aci.setTag(R.id.countDownWidget, keeper);
        aci.addOnAttachStateChangeListener(keeper);
        // A controller not yet in a window gets no running timer here; its first attach triggers a
        // fresh bind, which starts the timer.
        if (aci.isAttachedToWindow()) {
            timer.start();
        }
    }


    /**
     * Starts the mode selection screen with the same product_type and price_mode extras.
     */
    public static void goToModeSelectionActivity(Context context,String product_type, int priceMode){
        Intent modeSelectionActivity =new Intent(context, ModeSelectionActivity.class);
        setProductValues(modeSelectionActivity, product_type, priceMode);
        context.startActivity(modeSelectionActivity);
    }

    /**
     * Writes the two extras used by every navigation helper in this class: product_type as a
     * String, which may be null, and price_mode as an int.
     */
    public static void setProductValues(Intent intent, String product_type, int priceMode){
        intent.putExtra("product_type", product_type);
        intent.putExtra("price_mode", priceMode);
    }

    /**
     * Switches a jewelry header into public-user mode; when no custom public text is configured
     * nothing changes.
     */
    public static void setJewelryHeaderViewsForPublicUser(View view, Activity context, DeepLinkManager deepLinkManager, CompositeDisposable compositeDisposable){

        VdbTextWidget stockNumber = (VdbTextWidget) view.findViewById(R.id.stockNumber);
        ImageView availabilityDot = (ImageView) view.findViewById(R.id.availability_dot);
        InfoWidget totalOfferPrice = (InfoWidget)view.findViewById(R.id.total_offer_price);
        InfoWidget stockHeader = (InfoWidget) view.findViewById(R.id.stockHeader);
        View loginTextLayout = view.findViewById(R.id.login_text_layout);
        VdbTextWidget loginTextTv = (VdbTextWidget) view.findViewById(R.id.login_text_tv);
        // Hides the stock number, availability dot, total offer price and stock header and shows
        // the login text block in their place.
        if(SignedUser.isCustomTextForPublicUserConfigured()){
            stockNumber.setVisibility(View.GONE);
            availabilityDot.setVisibility(View.GONE);
            totalOfferPrice.setVisibility(View.GONE);
            stockHeader.setVisibility(View.GONE);
            loginTextLayout.setVisibility(View.VISIBLE);
            loginTextTv.setPublicLoginText(SignedUser.getHideGuestPriceText());
            loginTextTv.setPublicLinkClickListener(url-> {
                if(!TextUtils.isEmpty(url)){
                    // Links are handled only for non-empty urls, and the context is cast to
                    // VdbBaseActivity at click time, so it must be one.
                    deepLinkManager.executeDeepLink((VdbBaseActivity)context, url, compositeDisposable);
                }
            });
        }

    }

    /**
     * Binds the image, stock number, short title, availability dot and the stock and total price
     * cells of a jewelry header, using JewelryHeader settings for the given jewelry type and price
     * mode.
     */
    public static void setJeweleryHeaderDetails(View view, Item item, StockRequest.StockItem stockItem, Activity context, boolean hasSearchJewelryType, VdbColors vdbColors, String jewelryType, int priceMode, boolean showTotalPrice){
        ImageView itemImage = (ImageView)view.findViewById(R.id.search_result_image);
        VdbTextWidget stockNumber = (VdbTextWidget)view.findViewById(R.id.stockNumber);
        VdbTextWidget infoText = (VdbTextWidget)view.findViewById(R.id.infoText);
        ImageView availabilityDot = (ImageView) view.findViewById(R.id.availability_dot);

        InfoWidget totalOfferPrice = (InfoWidget)view.findViewById(R.id.total_offer_price);
        InfoWidget stockHeader = (InfoWidget) view.findViewById(R.id.stockHeader);
        // Total price visibility is decided in layers, each later step overriding the earlier
        // ones: green mode hides it, a missing offer price hides it, the "TotalPrice JDH" setting
        // then makes it VISIBLE or INVISIBLE, and showTotalPrice last forces GONE. Green mode with
        // a visible setting therefore ends VISIBLE.
        boolean isGreenMode = isGreenMode(priceMode);
        totalOfferPrice.setVisibility(isGreenMode? View.GONE: View.VISIBLE);

        // With a stock item the price comes from the currency-symbol overload of
        // getDiamondTotalPrice; without one it comes from the price-mode overload.
        if(stockItem != null){

            if(stockItem.offer_total_sales_price == null){
                totalOfferPrice.setVisibility(View.GONE);
            }

            priceToDisplay = item.getDiamondTotalPrice(hasSearchJewelryType, item.getCurrency_symbol());

        }else{

            priceToDisplay = item.getDiamondTotalPrice(hasSearchJewelryType, priceMode);
        }
        totalOfferPrice.setValueText(priceToDisplay);
        showImage(itemImage, view.findViewById(R.id.progress_bar), item.getImageUrl(), item.getVideo_url(), context, vdbColors);
        stockNumber.setText(item.getFullStockNumber(context));
        infoText.setText(item.getShortTitle());
        int image_id;
        // Availability code 1 picks the green dot, 0 the red dot, and any other value the amber
        // dot.
        image_id = item.isAvailable()== 1? R.drawable.green_dot: item.isAvailable() == 0? R.drawable.red_dot : R.drawable.amber_dot;
        if(availabilityDot!=null){
            availabilityDot.setImageResource(image_id);
            // The dot is shown only on the mail and diamond details activities, and there it is
            // hidden again when the custom menu's hide-availability item is visible for this price
            // mode; everywhere else it is GONE.
            if(context instanceof SendMailActivity||context instanceof DiamondDetailsActivity){
                availabilityDot.setVisibility(View.VISIBLE);
                Boolean hideIndicator=getHideTypeItemVisibility(((VdbBaseActivity)context).mCustomMenu.getHideAvailabilityIndicator(), priceMode);
                availabilityDot.setVisibility(hideIndicator? View.GONE: View.VISIBLE);
            }else{
               availabilityDot.setVisibility(View.GONE);
            }
        }
        // Settings are looked up by element name; a missing element or any status other than
        // "Visible" makes the cell INVISIBLE, which keeps its space in the layout, rather than
        // GONE.
        HashMap<String, JewelryHeader.Description> headerMap= JewelryHeader.getInstance(jewelryType, priceMode).headerMap;
        JewelryHeader.Description stockElement = headerMap.get("Stock JDH");
        JewelryHeader.Description totalPriceElement = headerMap.get("TotalPrice JDH");
        if(stockElement != null) {
            // Only the visible branch sets the key label, so an invisible cell keeps whatever key
            // text it had.
            if (TextUtils.equals(stockElement.getVisibilityStatus(), "Visible")) {
                stockHeader.setVisibility(View.VISIBLE);
                stockNumber.setVisibility(View.VISIBLE);
                stockHeader.setKeyText(stockElement.getLongName());
            } else {
                stockHeader.setVisibility(View.INVISIBLE);
                stockNumber.setVisibility(View.INVISIBLE);
            }
        }else {
            stockHeader.setVisibility(View.INVISIBLE);
            stockNumber.setVisibility(View.INVISIBLE);
        }
        if(totalPriceElement != null){
            if (TextUtils.equals(totalPriceElement.getVisibilityStatus(), "Visible")){
                totalOfferPrice.setVisibility(View.VISIBLE);
                totalOfferPrice.setKeyText(totalPriceElement.getLongName());
            }else {
                totalOfferPrice.setVisibility(View.INVISIBLE);
            }
        }else {
            totalOfferPrice.setVisibility(View.INVISIBLE);
        }
        // Whatever the earlier steps decided, a true showTotalPrice ends with the total price cell
        // GONE.
        if(showTotalPrice){
            totalOfferPrice.setVisibility(View.GONE);
        }


    }


    /**
     * Binds a retail diamond header: image, title and a one-column key/value table built from
     * RetailRequestHeader items filtered by view type.
     */
    public static void setHeaderDetailsForRetail( View view, boolean hasSearchJewelryType, Item item, StockRequest.StockItem stockItem, Activity context, String parentType, boolean fromSearch, String jewelryType, VdbColors vdbColors, int priceMode, DeepLinkManager deepLinkManager, CompositeDisposable compositeDisposable){
        ImageView itemImage = (ImageView)view.findViewById(R.id.search_result_image);

        VdbTextWidget infoText = (VdbTextWidget) view.findViewById(R.id.infoText);
        VdbCustomInfoLayout headerCustomLayout = (VdbCustomInfoLayout) view.findViewById(R.id.customHeaderLayout);
        VdbTextWidget loginTextTv = (VdbTextWidget) view.findViewById(R.id.login_text_tv);
        showImage(itemImage, view.findViewById(R.id.progress_bar), item.getImageUrl(), item.getVideo_url(), context, vdbColors);
        infoText.setText(item.getTitle(hasSearchJewelryType,false, true, false, priceMode));
        // Public users with custom text get the login text instead of the table, and the method
        // returns before any RetailRequestHeader is built.
        if(SignedUser.isCustomTextForPublicUserConfigured()){
            if(headerCustomLayout != null)
                headerCustomLayout.setVisibility(View.GONE);
            if(loginTextTv != null) {
                loginTextTv.setPublicLoginText(SignedUser.getHideGuestPriceText());
                loginTextTv.setVisibility(View.VISIBLE);
                loginTextTv.setPublicLinkClickListener(url->{
                    if(!TextUtils.isEmpty(url)){
                        deepLinkManager.executeDeepLink((VdbBaseActivity)context, url, compositeDisposable);
                    }
                });
            }
            return;
        }

        RetailRequestHeader requestHeader;
        // Search results use the four-argument getInstance with no stock item and no parentType;
        // other callers pass both.
        if(fromSearch){
            requestHeader = RetailRequestHeader.getInstance(item,null,jewelryType, priceMode);
        }else{
            requestHeader = RetailRequestHeader.getInstance(item,stockItem,jewelryType, priceMode, parentType);
        }
        ArrayList<CustomMenu.MenuItem> headerItems;
        HashMap<String, String> headerMap;
        headerItems= requestHeader.headerItems;
        headerMap= requestHeader.retailHeaderMap;
        // First pass, for every view type: drop the stock and total price items. Removals go
        // through the iterator to avoid ConcurrentModificationException, and they act on
        // requestHeader.headerItems itself, not on a copy.
        if(headerItems!= null && headerItems.size()>0){
            Iterator iterator = headerItems.iterator();
            while(iterator.hasNext()){
                CustomMenu.MenuItem menuItem = (CustomMenu.MenuItem) iterator.next();
                if(TextUtils.equals(menuItem.getName(), "Stock DH") || TextUtils.equals(menuItem.getName(), "TotalPrice DH")){
                    iterator.remove();
                }
            }
        }
        LinkedHashMap<String, String>  infoMap = new LinkedHashMap<>();
        if(headerItems!= null && headerItems.size()>0){
            Iterator iterator = headerItems.iterator();
            // Second pass: buyer view or search keeps only "TotalPriceRetail DH", seller view
            // removes exactly that item, and any other parentType keeps the list. Items [Stock DH,
            // Carat DH, TotalPriceRetail DH] in buyer view end as [TotalPriceRetail DH].
            if(TextUtils.equals(parentType, "buyer_view") || fromSearch){
                while(iterator.hasNext()){
                    CustomMenu.MenuItem menuItem = (CustomMenu.MenuItem) iterator.next();
                    if(!TextUtils.equals(menuItem.getName(), "TotalPriceRetail DH")) {
                        iterator.remove();
                    }
                }
            }else if(TextUtils.equals(parentType, "seller_view")){
                while(iterator.hasNext()){
                    CustomMenu.MenuItem menuItem = (CustomMenu.MenuItem) iterator.next();
                    if(TextUtils.equals(menuItem.getName(), "TotalPriceRetail DH")) {
                        iterator.remove();
                    }
                }
            }
        }
        // Rows use the long name as key and the value found under the short name; a name missing
        // from the map gives a null value. Keys are unique, so two items sharing a long name
        // become one row while the table is still sized from the item count. headerCustomLayout
        // must exist here.
        if(headerItems!= null && headerMap!=null){
            for(CustomMenu.MenuItem menuItem: headerItems){
                infoMap.put(menuItem.getLongName(), headerMap.get(menuItem.getName()));
            }
            headerCustomLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
            headerCustomLayout.setTableMatrix(headerItems.size(), 1, R.layout.bmh_info_retail_vertical_item);
            headerCustomLayout.setStretchAllColumns(true);
            headerCustomLayout.populateVertically(infoMap);
            headerCustomLayout.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Jewelry version of the retail header: same early return for public users, but removal is
     * driven by a switch with hideRetailPrice and there is no seller-view pass.
     */
    public static void setJeweleryHeaderDetailsForRetail( View view, Item item, StockRequest.StockItem stockItem, Activity context, String parentType, boolean fromSearch, String jewelryType, VdbColors vdbColors, int priceMode, DeepLinkManager deepLinkManager, CompositeDisposable compositeDisposable, boolean hideRetailPrice){
        ImageView itemImage = (ImageView)view.findViewById(R.id.search_result_image);

        VdbTextWidget infoText = (VdbTextWidget) view.findViewById(R.id.infoText);
        VdbCustomInfoLayout headerCustomLayout = (VdbCustomInfoLayout) view.findViewById(R.id.customHeaderLayout);
        VdbTextWidget loginTextTv = (VdbTextWidget) view.findViewById(R.id.login_text_tv);
        showImage(itemImage, view.findViewById(R.id.progress_bar), item.getImageUrl(), item.getVideo_url(), context, vdbColors);
        // The title is written only when the short title is non-empty, so an empty one leaves the
        // previous text in place.
        if (!TextUtils.isEmpty(item.getShortTitle())) {
            infoText.setText(item.getShortTitle());

        }
        if(SignedUser.isCustomTextForPublicUserConfigured()){
            if(headerCustomLayout != null)
                headerCustomLayout.setVisibility(View.GONE);
            if(loginTextTv != null) {
                loginTextTv.setPublicLoginText(SignedUser.getHideGuestPriceText());
                loginTextTv.setVisibility(View.VISIBLE);
                loginTextTv.setPublicLinkClickListener(url->{
                    if(!TextUtils.isEmpty(url)){
                        deepLinkManager.executeDeepLink((VdbBaseActivity)context, url, compositeDisposable);
                    }
                });
            }
            return;
        }
        RetailRequestHeader requestHeader;
        if(fromSearch){
            requestHeader = RetailRequestHeader.getInstance(item,null,jewelryType, priceMode);
        }else{
            requestHeader = RetailRequestHeader.getInstance(item,stockItem,jewelryType, priceMode, parentType);
        }
        ArrayList<CustomMenu.MenuItem> headerItems;
        HashMap<String, String> headerMap;
        headerItems= requestHeader.headerItems;
        headerMap= requestHeader.retailHeaderMap;
        // Filtering removes from requestHeader.headerItems in place through the iterator.
        if(headerItems!= null && headerItems.size()>0){
            Iterator iterator = headerItems.iterator();
            while(iterator.hasNext()){
                CustomMenu.MenuItem menuItem = (CustomMenu.MenuItem) iterator.next();
                // Switching on a String throws NullPointerException for a null name, so every
                // header item must have a name.
                switch (menuItem.getName()){
                    case "Stock JDH":
                    case "TotalPrice JDH":
                        iterator.remove();
                        break;
                    // Seller view, or any view with hideRetailPrice, drops the JDH retail total;
                    // the markup, original and DH retail totals are dropped only with
                    // hideRetailPrice. Seller view with hideRetailPrice false keeps "MarkupPrice
                    // JDH" but loses "TotalPriceRetail JDH".
                    case "TotalPriceRetail JDH":
                        if(TextUtils.equals(parentType, "seller_view")||hideRetailPrice) {
                            iterator.remove();
                        }
                        break;
                    case "MarkupPrice JDH":
                    case "MarkupPrice DH":
                    case "OriginalPrice JDH":
                    case "OriginalPrice DH":
                    case "TotalPriceRetail DH":
                        if(hideRetailPrice) {
                            iterator.remove();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        LinkedHashMap<String, String>  infoMap = new LinkedHashMap<>();
        if(headerItems!= null && headerItems.size()>0){
            Iterator iterator = headerItems.iterator();
            // Buyer view or search then keeps only "TotalPriceRetail JDH"; with hideRetailPrice
            // true that item is already gone, so the list ends empty and the table is set up with
            // zero rows but still made visible.
            if(TextUtils.equals(parentType, "buyer_view") || fromSearch){
                while(iterator.hasNext()){
                    CustomMenu.MenuItem menuItem = (CustomMenu.MenuItem) iterator.next();
                    if(!TextUtils.equals(menuItem.getName(), "TotalPriceRetail JDH")) {
                        iterator.remove();
                    }
                }
            }
        }
        // Same row building as the diamond variant: long name to value looked up by name, one
        // column, key width from KEY_WIDTH.
        if(headerItems!= null && headerMap!=null){
            for(CustomMenu.MenuItem menuItem: headerItems){
                infoMap.put(menuItem.getLongName(), headerMap.get(menuItem.getName()));
            }
            headerCustomLayout.setKeyWidth(ViewUtils.parseDpValues(KEY_WIDTH));
            headerCustomLayout.setStretchAllColumns(true);
            headerCustomLayout.setTableMatrix(headerItems.size(), 1, R.layout.bmh_info_retail_vertical_item);
            headerCustomLayout.populateVertically(infoMap);
            headerCustomLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Loads imageUrl into imageView through Glide, showing progress_bar while loading and falling
     * back to a placeholder chosen from the video and image urls.
     */
    public static void showImage(ImageView imageView, View progress_bar, String imageUrl, String videoUrl, Activity activity, VdbColors vdbColors){

        // The scale type comes from the signed-in user's settings and is applied before any load
        // starts.
        imageView.setScaleType(SignedUser.getImageScaleType());

        if(progress_bar!=null){
            progress_bar.setBackgroundColor(vdbColors.image_bg_color);
            progress_bar.setVisibility(View.VISIBLE);
        }
        DrawableUtils drawableUtils = DrawableUtils.getInstance();
        // The placeholder is built before the activity check, so it is created even when no load
        // follows.
        Drawable placeHolder = drawableUtils.getErrorPlaceHolder(activity, videoUrl, imageUrl, vdbColors);
        // Nothing is loaded for a null or finishing activity; the progress bar shown above is then
        // left as it is.
        if(activity != null && !activity.isFinishing()){

            try{
                // The placeholder doubles as Glide's error drawable, so a failed load still fills
                // the view.
                GlideApp.with(activity)
                        .load(imageUrl)
                        .apply(new RequestOptions().error(placeHolder))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if(progress_bar != null)
                                    progress_bar.setVisibility(View.GONE);
                                imageView.setBackgroundColor(vdbColors.image_bg_color);
                                // Returning false in both callbacks lets Glide go on to put the
                                // resource, or the error drawable, into the view; the callbacks
                                // only hide the progress bar and set the background.
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if(progress_bar != null)
                                    progress_bar.setVisibility(View.GONE);
                                imageView.setBackgroundColor(vdbColors.image_bg_color);
                                return false;
                            }
                        })
                        .into(imageView);
            }catch (IllegalArgumentException e){
                Timber.tag(activity.getClass().getSimpleName()).e(e, "Error loading image");
                imageView.setBackgroundColor(vdbColors.image_bg_color);
                imageView.setImageDrawable(placeHolder);
            }

        }
    }


    /**
     * Returns the buy icon when SignedUser reports a retail buy request in orange mode for this
     * price mode, and the memo icon otherwise.
     */
    public static int getMemoResource(int priceMode){
        if(SignedUser.isRetailBuyRequestAndOrangeMode(priceMode)) {
            return R.drawable.ic_buy_icon;
        }else{
            return R.drawable.ic_memo_icon;
        }
    }
    /**
     * Drawable form of getMemoResource with the same rule.
     */
    public static Drawable getMemoDrawable(Context context,int priceMode){
        if(SignedUser.isRetailBuyRequestAndOrangeMode(priceMode)){
            return ContextCompat.getDrawable(context,R.drawable.ic_buy_icon);
        }else {
            return ContextCompat.getDrawable(context,R.drawable.ic_memo_icon);
        }
    }

    /**
     * Decides from the stock item instead of the price mode; a null stock item gives the memo
     * icon.
     */
    public static Drawable getMemoDrawable(Context context, StockRequest.StockItem stockItem) {
        if(stockItem != null && stockItem.isRetailBuyRequest()){
            return ContextCompat.getDrawable(context,R.drawable.ic_buy_icon);
        }else {
            return ContextCompat.getDrawable(context,R.drawable.ic_memo_icon);
        }
    }

    /**
     * True only for a non-null fancy item; null gives false.
     */
    public static boolean hideDiscountForFancyColorDiamond(Item item) {
        if(item != null && item.is_fancy()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * True when a non-null item's discount is empty or "-"; null gives false.
     */
    public static boolean hideDiscountForNullCheck(Item item) {
        if(item != null && (TextUtils.isEmpty(item.getDiscountPercent()) || TextUtils.equals(item.getDiscountPercent(), "-"))){
            return true;
        }else {
            return false;
        }
    }

    /**
     * True as soon as one item is fancy; a null list gives false, and every element must be
     * non-null.
     */
    public static boolean hideDiscountForFancyColorDiamond(ArrayList<Item> items) {
        if(items != null){
            for (int i = 0; i<items.size(); i++) {
                Item item = items.get(i);
                if(item.is_fancy()){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same test as the ArrayList overload, accepting any List.
     */
    public static boolean hideDiscountFieldForFancyColorDiamond(List<Item> items) {
        if(items != null){
            for (int i = 0; i<items.size(); i++) {
                Item item = items.get(i);
                if(item.is_fancy()){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * True as soon as one item's discount is empty or "-"; a null list gives false.
     */
    public static boolean hideDiscountForNullCheck(ArrayList<Item> items) {
        if(items != null){
            for (int i = 0; i<items.size(); i++) {
                Item item = items.get(i);
                if(TextUtils.isEmpty(item.getDiscountPercent()) || TextUtils.equals(item.getDiscountPercent(), "-")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every item gets space only on its right and bottom, so the grid's left and top edges sit
     * flush with the RecyclerView.
     */
    public static class JewelrySelectorGridItemItemDecoration extends RecyclerView.ItemDecoration{

        private int space;

        public JewelrySelectorGridItemItemDecoration(int space){
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.top = 0;
            outRect.left = 0;
            outRect.bottom = space;
            outRect.right = space;
        }
    }

    /**
     * Built for two columns: even layout positions are the left column and odd ones the right, and
     * only positions 0 and 1 get a top margin.
     */
    public static class GridItemItemDecoration extends RecyclerView.ItemDecoration{

        private int space;

        public GridItemItemDecoration(int space){
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.bottom = space;
            if(parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1){
                outRect.top = space;
            }else {
                outRect.top = 0;
            }

            // Outer edges get the full space and each side of the gutter gets half: with space 16
            // a left item has 16 left and 8 right, a right item 8 and 16, so the gutter is 16. Odd
            // spaces lose a pixel: 15 gives a gutter of 7 + 7 = 14.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = space;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }
    }

    /**
     * Two-column spacing with flush outer edges and a separate top offset for the first row.
     */
    public static class AuctionGridItemItemDecoration extends RecyclerView.ItemDecoration{

        private int space;
        private int topSpace;

        public AuctionGridItemItemDecoration(int space, int topSpace){
            this.space = space;
            this.topSpace = topSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.bottom = space;
            if(parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1){
                outRect.top = topSpace;
            }else {
                outRect.top = 0;
            }

            // Each side of the gutter gets the full space, so the gap between columns is twice
            // space: with 12 the gap is 24 and the outer edges get 0.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
                outRect.right = space;
            } else {
                outRect.left = space;
                outRect.right = 0;
            }
        }
    }

    /**
     * Half the space on each side of every item, so neighbours end a full space apart while the
     * outer edges get half; there is no top offset.
     */
    public static class RectangularTextBoxItemDecoration extends RecyclerView.ItemDecoration{

        private int space;

        public RectangularTextBoxItemDecoration(int space){
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = space/2;
            outRect.right = space/2;
            outRect.bottom = space;
        }
    }


    /**
     * Every item, including the first, gets the full space above it and half on each side, with no
     * bottom offset.
     */
    public static class CustomItemDecoration extends RecyclerView.ItemDecoration{

        private int space;

        public CustomItemDecoration(int space){
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.top = space;
            outRect.left = space/2;
            outRect.right = space/2;
        }
    }

    /**
     * Nudges a list to hint that it scrolls: after 500 ms it scrolls 25 dp along both axes, and
     * 500 ms later scrolls back by the same amount.
     */
    public static void showScrollAnimation(final RecyclerView view){

        final int selectionActionScrollLevel = parseDpValues(25);
        // The first delay is posted on the view itself; the return scroll uses a new Handler
        // created inside that runnable, so it runs on the same looper.
        view.postDelayed(() -> {
            view.smoothScrollBy(selectionActionScrollLevel,selectionActionScrollLevel);
            new Handler().postDelayed(() -> view.smoothScrollBy(-selectionActionScrollLevel, -selectionActionScrollLevel),500);
        },500);
    }
    /**
     * Same nudge for a ScrollView with a caller-given distance in dp; the outer Handler binds to
     * the calling thread's looper, so this must be called from a thread that has one, such as the
     * main thread.
     */
    public static void showScrollAnimation(final ScrollView view, int scrollLevel){

        final int selectionActionScrollLevel = parseDpValues(scrollLevel);
        // Both delays are 500 ms, so the view is back in place about one second after the call
        // plus the scroll animation time.
        new Handler().postDelayed(() -> {
            view.smoothScrollBy(selectionActionScrollLevel,selectionActionScrollLevel);
            new Handler().postDelayed(() -> view.smoothScrollBy(-selectionActionScrollLevel, -selectionActionScrollLevel),500);
        },500);

    }

    /**
     * Horizontal version with a fixed 45 dp nudge and the same two 500 ms steps.
     */
    public static void showScrollAnimation(final HorizontalScrollView view){

        final int selectionActionScrollLevel = parseDpValues(45);
        new Handler().postDelayed(() -> {
            view.smoothScrollBy(selectionActionScrollLevel,selectionActionScrollLevel);
            new Handler().postDelayed(() -> view.smoothScrollBy(-selectionActionScrollLevel, -selectionActionScrollLevel),500);
        },500);

    }

    /**
     * A search item is visible when its price modes contain this mode's string: mode 2 looks for
     * "orange". A null item throws.
     */
    public static boolean getItemVisibility(CustomMenu.SearchItem item, int priceMode) {
        String priceModes = getPriceModeString(priceMode);
        return item.getPriceModes().contains(priceModes);
    }

    /**
     * Uses find, so a match anywhere counts: 'a &amp; b' or a lone '<br/>' is treated as HTML.
     * Null is not.
     */
    public static boolean isHtml(String str) {
        // Because the pair branch joins the two tags with a DOTALL '.*', the tags may sit on
        // different lines and need not share a name: '<b>' followed by a newline and 'x</i>'
        // counts.
        return (str != null) ? htmlPattern.matcher(str).find() : false;
    }

    /**
     * Mode 0 gives "green", 2 gives "orange", and every other value, including 1 and negative
     * numbers, gives "white".
     */
    public static String getPriceModeString(int priceMode) {
        switch (priceMode) {
            case 0:
                return "green";

            case 2:
                return "orange";

            default:
                return "white";
        }
    }

    public static boolean isGreenMode(int priceMode) {
        return priceMode == PriceMode.GREEN;
    }

    /**
     * Builds a map from "... D" element names to display strings for a diamond's details. It is a
     * HashMap, so callers look values up by name and no order is kept.
     */
    public static HashMap<String, String> getDiamondDetailsInfoMap(Item stockItem, int priceMode, String productType){
        HashMap<String, String> tagIdValueHashMap = new HashMap<>();
        tagIdValueHashMap.put("Ratio D", stockItem.getRatio());
        tagIdValueHashMap.put("Stock D", stockItem.getFullStockNumber(IlluminexApplication.getContext()));
        tagIdValueHashMap.put("Lab D", stockItem.getLabLong());
        tagIdValueHashMap.put("Report D", stockItem.getCertNum());
        tagIdValueHashMap.put("Shape D", stockItem.getShapeLong());
        // Carat formatting is delegated to ParcelUtils for the given product type, so the same raw
        // weight can read differently per product.
        tagIdValueHashMap.put("Carat D", ParcelUtils.Companion.getInstance(productType).getCaratSize(stockItem.getcaratUnformatted(), productType));
        tagIdValueHashMap.put("Color D", stockItem.getLongColorValue());
        tagIdValueHashMap.put("Clarity D", stockItem.getClarityFormatted());
        tagIdValueHashMap.put("Cut D", stockItem.getCutLong());
        tagIdValueHashMap.put("Polish D", stockItem.getPolishLong());
        tagIdValueHashMap.put("Symmetry D", stockItem.getSymmetryLong());
        tagIdValueHashMap.put("Location D", stockItem.getLocation());
        tagIdValueHashMap.put("Fluorescense D", stockItem.getFluorIntensity());
        tagIdValueHashMap.put("Depth D", stockItem.getDepthPercent());
        tagIdValueHashMap.put("Table D", stockItem.getTablePercent());
        tagIdValueHashMap.put("Girdle D", stockItem.getGirdleCondition());
        tagIdValueHashMap.put("Crown D", stockItem.getCrownDepthValue());
        tagIdValueHashMap.put("Pavilion D", stockItem.getPavilionDepthValue());
        tagIdValueHashMap.put("Culet D", stockItem.getCuletSize());
        tagIdValueHashMap.put("Measurement D", stockItem.getMeasurement());
        tagIdValueHashMap.put("Bgm D", stockItem.getBgm());
        tagIdValueHashMap.put("Treatment D", stockItem.getTreatmentFormatted());
        tagIdValueHashMap.put("Growth Type D", stockItem.getGrowth_type());
        tagIdValueHashMap.put("Rapnet Price D", stockItem.getDiamondRapNetPricePrice(false,priceMode));
        tagIdValueHashMap.put("Luster D", stockItem.getLuster());
        tagIdValueHashMap.put("Tinge D", stockItem.getTinge());
        tagIdValueHashMap.put("Indented Natural D", stockItem.getIndented_natural());
        tagIdValueHashMap.put("Inclusion Black D", stockItem.getInclusion_black());
        tagIdValueHashMap.put("Location Black D", stockItem.getLocation_of_black());
        tagIdValueHashMap.put("Eye Clean D", stockItem.getEye_clean());
        tagIdValueHashMap.put("Table Open D", stockItem.getTable_open());
        tagIdValueHashMap.put("Crown Open D", stockItem.getCrown_open());
        tagIdValueHashMap.put("Girdle Open D", stockItem.getGirdle_open());
        tagIdValueHashMap.put("Pavallion Open D", stockItem.getPavallion_open());
        tagIdValueHashMap.put("Laser Inscription D", stockItem.getLaser_inscription());
        tagIdValueHashMap.put("Coloured Inclusion D", stockItem.getColor_inclusion());
        tagIdValueHashMap.put("Dor D", stockItem.getDor());
        tagIdValueHashMap.put("Inclusion Pattern D", stockItem.getInclusion_pattern());
        tagIdValueHashMap.put("Table Inclusion D", stockItem.getTable_inclusion());
        tagIdValueHashMap.put("Internal Graining D", stockItem.getInternal_graining());
        tagIdValueHashMap.put("Surface Graining D", stockItem.getSurface_graining());
        tagIdValueHashMap.put("Key To Symbol D", stockItem.getKey_to_symbol());
        tagIdValueHashMap.put("Intensity Black Code D", stockItem.getIntensity_black_code());
        tagIdValueHashMap.put("InvestmentType D", stockItem.getInvestmentType());
        tagIdValueHashMap.put("Certification D", stockItem.getCertification());
        tagIdValueHashMap.put("Availability D", stockItem.getAccessStoneStatus());
        tagIdValueHashMap.put("Intensity Black Code D", stockItem.getIntensity_black_code());
        tagIdValueHashMap.put("InvestmentType D", stockItem.getInvestmentType());
        tagIdValueHashMap.put("Inclusion Open D", stockItem.getInclusion_open());
        tagIdValueHashMap.put("Quantity D", stockItem.getParcelStones());
        tagIdValueHashMap.put("Tier D", stockItem.getTier());

        // An average weight that is null or "-" leaves the key out, so callers see a missing key
        // rather than a placeholder.
        if (stockItem.getParcelAvgWeight() != null && !TextUtils.equals(stockItem.getParcelAvgWeight(), "-"))
            tagIdValueHashMap.put("Avg Carat Weight D", stockItem.getParcelAvgWeight());

        return tagIdValueHashMap;
    }

    /**
     * Gemstone version of the details map: formatted lab, the raw color value and the type chosen
     * by getGemstoneType.
     */
    public static HashMap<String, String> getGemstoneDetailsInfoMap(Item stockItem, String productType) {
        HashMap<String, String> tagIdValueHashMap = new HashMap<>();
        tagIdValueHashMap.put("Ratio D", stockItem.getRatio());
        tagIdValueHashMap.put("Stock D", stockItem.getFullStockNumber(IlluminexApplication.getContext()));
        tagIdValueHashMap.put("Lab D", stockItem.getLabFormatted());
        tagIdValueHashMap.put("Report D", stockItem.getCertNum());
        tagIdValueHashMap.put("Shape D", stockItem.getShapeLong());
        tagIdValueHashMap.put("Carat D", ParcelUtils.Companion.getInstance(productType).getCaratSize(stockItem.getcaratUnformatted(), productType));
        tagIdValueHashMap.put("Measurement D", stockItem.getMeasurement());
        tagIdValueHashMap.put("Treatment D", stockItem.getTreatmentFormatted());
        tagIdValueHashMap.put("Origin D", stockItem.getCountry_of_origin());
        tagIdValueHashMap.put("Color D", stockItem.getColor());
        tagIdValueHashMap.put("QualityGrade D", stockItem.getQuality_grade());
        tagIdValueHashMap.put("Type D", getGemstoneType(stockItem));
        tagIdValueHashMap.put("Location D", stockItem.getLocation());
        tagIdValueHashMap.put("Quantity D", stockItem.getParcelStones());

        if (stockItem.getParcelAvgWeight() != null && !TextUtils.equals(stockItem.getParcelAvgWeight(), "-"))
            tagIdValueHashMap.put("Avg Carat Weight D", stockItem.getParcelAvgWeight());

        return tagIdValueHashMap;
    }

    /**
     * Prefers the long gem type whenever it is non-null, even an empty string, and otherwise keeps
     * the short one.
     */
    private static String getGemstoneType(Item stockItem) {
        String type = stockItem.getGem_type();
        if (stockItem.getGem_type_long() != null)
            type = stockItem.getGem_type_long();
        return type;
    }

    /**
     * Rebuilds a MultiSwitch with one image button per product type the signed user may browse, in
     * the server's order, and selects one. Returns false with nothing changed when no user is
     * signed in, true otherwise.
     */
    public static boolean setUpItemTypeSwitch(MultiSwitch multiSwitch, String productTypeSelected, int priceMode) {
        if (SignedUser.getUser() == null) {
            return false;
        }
        // getAsString throws for elements that are not strings, so the array must hold only
        // strings.
        JsonArray jsonArray = SignedUser.getUser().getAllowedStockItemsTypes();
        ArrayList<String> arrayList = new ArrayList<>();
        String product_type = "";
        for (int i = 0; i < jsonArray.size(); i++) {
            arrayList.add(jsonArray.get(i).getAsString());
        }
        // Normalizes the selection to one of the four known product names or ""; "" never matches
        // a button, so an unknown selection falls through to the first button. A null selection
        // throws in the switch.
        switch (productTypeSelected) {

            case "gemstone":
                product_type = "gemstone";
                break;

            case "lab_grown_diamond":
                product_type = "lab_grown_diamond";
                break;

            case "diamond":
                product_type = "diamond";
                break;

            case "jewelry":
                product_type = "jewelry";
                break;

            default:
                product_type = "";
                break;
        }

        // An empty allowed list falls back to all four types in a fixed order: diamond, gemstone,
        // jewelry, lab grown diamond.
        if (arrayList.size() == 0) {
            arrayList.add("diamond");
            arrayList.add("gemstone");
            arrayList.add("jewelry");
            arrayList.add("lab_grown_diamond");
        }

        // Clearing the container first keeps repeated calls from stacking buttons.
        multiSwitch.mContainer.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            ImageButton imageButton = new ImageButton(multiSwitch.getContext());
            int contentPadding = parseDpValues(12);
            imageButton.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
            // Width 0 with weight 1 splits the container equally; every button but the last gets a
            // 1 dp right margin, so four buttons have three 1 dp gaps.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, parseDpValues(60));
            if (i != arrayList.size() - 1) {
                layoutParams.rightMargin = parseDpValues(1);
            }
            layoutParams.weight = 1;
            imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Buttons do not take clicks themselves, so touches go to their parent.
            imageButton.setClickable(false);
            imageButton.setLayoutParams(layoutParams);


            // A type string outside the four known names still adds a button, but with no
            // background, icon or tag.
            switch (arrayList.get(i)) {

                case "gemstone":
                    imageButton.setBackground(CustomSettings.getMenuProductBackgroundDrawable("gemstone"));
                    imageButton.setImageDrawable(CustomSettings.getMenuProductIconDrawable(ParcelUtils.Companion.getInstance("gemstone").getGemstoneProductIcon(), "gemstone"));
                    imageButton.setTag("gemstone");
                    break;

                case "lab_grown_diamond":
                    imageButton.setBackground(CustomSettings.getMenuProductBackgroundDrawable("lab_grown_diamond"));
                    imageButton.setImageDrawable(CustomSettings.getMenuProductIconDrawable(ParcelUtils.Companion.getInstance("lab_grown_diamond").getLabgrownProductIcon(), "lab_grown_diamond"));
                    imageButton.setTag("lab_grown_diamond");
                    break;

                case "diamond":
                    imageButton.setBackground(CustomSettings.getMenuProductBackgroundDrawable("diamond"));
                    imageButton.setImageDrawable(CustomSettings.getMenuProductIconDrawable(ParcelUtils.Companion.getInstance("diamond").getDiamondProductIcon(), "diamond"));
                    imageButton.setTag("diamond");
                    break;

                case "jewelry":
                    imageButton.setBackground(CustomSettings.getMenuProductBackgroundDrawable("jewelry"));
                    imageButton.setImageDrawable(CustomSettings.getMenuProductIconDrawable(ParcelUtils.Companion.getInstance("jewelry").getJewelryProductIcon(), "jewelry"));
                    imageButton.setTag("jewelry");
                    break;

            }
            multiSwitch.mContainer.addView(imageButton);
        }
        // Selection is by tag with the caller's string; otherwise the first button is selected and
        // the switch's listener is notified, which can change the caller's product type.
        if (arrayList.contains(product_type)) {
            multiSwitch.selectButtonByTag(productTypeSelected);
        } else {
            if (arrayList.size() != 0) {
                multiSwitch.selectButtonByIndexAndNotifyListener(0);
            }else {
                multiSwitch.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Walks the ContextWrapper chain until it finds a VdbBaseActivity; a chain that ends without
     * one, or a null context, gives null.
     */
    public static VdbBaseActivity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof VdbBaseActivity) {
                return (VdbBaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Builds the item comment text for a VdbTextWidget: cert comment and comments in white mode or
     * when all comments are shown, then estimated delivery in every mode, joined by blank lines,
     * with "-" when empty. A cert "A", comments "B" and delivery "3 days" give "A", blank line,
     * "B", blank line, then the translated label and "3 days".
     */
    public static void setItemLevelComment(View view, Item stockItem, int priceMode, boolean showAllComments, Activity context, DeepLinkManager deepLinkManager, CompositeDisposable compositeDisposable) {
        String itemLevelComment = "";
        VdbTextWidget itemView = (VdbTextWidget) view;
        if (itemView == null) {
            return;
        }
        // A null view passes the cast and returns early; a view that is not a VdbTextWidget throws
        // ClassCastException instead.
        if (priceMode == PriceMode.WHITE || showAllComments) {
            if (!TextUtils.isEmpty(stockItem.getCert_comment())) {
                itemLevelComment = itemLevelComment + stockItem.getCert_comment();
            }
            if(!TextUtils.isEmpty(stockItem.getComments())){
                if(!TextUtils.isEmpty(itemLevelComment)){
                    itemLevelComment = itemLevelComment + "\n\n";
                }
                if(!TextUtils.isEmpty(stockItem.getComments())) {
                    // HTML comments get link handling on the widget, but the combined text set at
                    // the end replaces the text written here, so only the listener remains from
                    // this step.
                    if(ViewUtils.isHtml(stockItem.getComments())){
                        itemView.setPublicLoginText(stockItem.getComments());
                        itemView.setPublicLinkClickListener(url->{
                            if(!TextUtils.isEmpty(url)){
                                deepLinkManager.executeDeepLink((VdbBaseActivity)context, url, compositeDisposable);
                            }
                        });
                    }
                    itemLevelComment = itemLevelComment + stockItem.getComments();
                }
            }
        }
        if (!TextUtils.isEmpty(stockItem.getEstimated_delivery())) {
            if(!TextUtils.isEmpty(itemLevelComment)){
                itemLevelComment = itemLevelComment + "\n\n";
            }
            // In '%1s %2s' the digits are minimum widths, not argument positions, so a
            // one-character delivery value such as "5" is padded to " 5".
            itemLevelComment = itemLevelComment + String.format("%1s %2s", LanguageTranslationManager.getInstance().getTranslatedValue("estimated_delivery"), stockItem.getEstimated_delivery());
        }
        // Every mode ends with setPublicLoginText, so the widget always gets the link-capable text
        // path, even in modes where no comments were added.
        itemView.setPublicLoginText(TextUtils.isEmpty(itemLevelComment) ? "-" : itemLevelComment);
    }

    /**
     * Shows supplier comments and estimated delivery on one line separated by " | ", or "-" when
     * both are empty: "Call first" and "3 days" give "Call first | " followed by the translated
     * label and "3 days".
     */
    public static void setSupplierComments(View view, Item stockItem) {
        String supplierComments = "";
        VdbTextWidget itemView = (VdbTextWidget) view;
        if (itemView == null) {
            return;
        }
        if (!TextUtils.isEmpty(stockItem.getSupplier_comments())) {
            supplierComments = supplierComments + stockItem.getSupplier_comments();
        }
        if (!TextUtils.isEmpty(stockItem.getEstimated_delivery())) {
            // Without supplier comments the delivery text stands alone, with no leading separator.
            if(!TextUtils.isEmpty(supplierComments))
                supplierComments = supplierComments + String.format(" | %s %s", LanguageTranslationManager.getInstance().getTranslatedValue("estimated_delivery"), stockItem.getEstimated_delivery());
            else
                supplierComments = supplierComments + String.format("%s %s", LanguageTranslationManager.getInstance().getTranslatedValue("estimated_delivery"), stockItem.getEstimated_delivery());
        }
        itemView.setText(TextUtils.isEmpty(supplierComments) ? "-" : supplierComments);

    }

    /**
     * Comment text for the newer product details page; when showAllComments is false the widget is
     * left untouched.
     */
    public static void setItemLevelCommentNewPDP(View view, Item stockItem, int priceMode, boolean showAllComments, CustomMenu.Menu menu, Activity context, DeepLinkManager deepLinkManager, CompositeDisposable compositeDisposable) {

        String itemLevelComment = "";
        VdbTextWidget itemView = (VdbTextWidget) view;
        if (itemView == null) {
            return;
        }
        // White mode shows only the item comment; orange mode shows cert comment, comments,
        // supplier comments (when the menu allows them) and delivery; any other mode ends with
        // "-".
        if (showAllComments) {
            if (priceMode == PriceMode.WHITE ){
                if (!TextUtils.isEmpty(stockItem.getItem_comment())) {
                    if(!TextUtils.isEmpty(itemLevelComment)){
                        itemLevelComment += "\n\n";
                    }
                    itemLevelComment = itemLevelComment + stockItem.getItem_comment();
                }
            } else if (priceMode == PriceMode.ORANGE ) {
                if (!TextUtils.isEmpty(stockItem.getCert_comment())) {
                    itemLevelComment = itemLevelComment + stockItem.getCert_comment();
                }
                if(!TextUtils.isEmpty(stockItem.getComments())){
                    if(!TextUtils.isEmpty(itemLevelComment)){
                        itemLevelComment = itemLevelComment + "\n\n";
                    }
                    itemLevelComment = itemLevelComment + stockItem.getComments();
                }

                // The menu is read only in orange mode, so it must be non-null there.
                CustomMenu.SearchItem supplierComments = menu.getShowSupplerComments();
                if (!TextUtils.isEmpty(stockItem.getSupplier_comments()) && supplierComments != null && DataUtils.getItemVisibility(supplierComments, priceMode)) {
                    if(!TextUtils.isEmpty(itemLevelComment)){
                        itemLevelComment = itemLevelComment + "\n\n";
                    }
                    itemLevelComment = itemLevelComment + stockItem.getSupplier_comments();
                }

                if (!TextUtils.isEmpty(stockItem.getEstimated_delivery())) {
                    if(!TextUtils.isEmpty(itemLevelComment)){
                        itemLevelComment = itemLevelComment + "\n\n";
                    }
                    itemLevelComment = itemLevelComment + String.format("%1s %2s", LanguageTranslationManager.getInstance().getTranslatedValue("estimated_delivery"), stockItem.getEstimated_delivery());
                }
            }
            // Any "http" in the text switches to setItemLevelCommentText with link handling for
            // non-empty urls; otherwise plain text is set, with "-" when empty.
            if(itemLevelComment.contains("http") || itemLevelComment.contains("https")){
                itemView.setItemLevelCommentText(itemLevelComment);
                itemView.setPublicLinkClickListener(url->{
                    if(!TextUtils.isEmpty(url)){
                        deepLinkManager.executeDeepLink((VdbBaseActivity)context, url, compositeDisposable);
                    }
                });
            }else
                itemView.setText((TextUtils.isEmpty(itemLevelComment) ? "-" :  itemLevelComment));
        }
    }

    /**
     * Like setSupplierComments but based on the supplier-specific comment.
     */
    public static void setSupplierCommentsNewPDP(View view, Item stockItem) {
        String supplierComments = "";
        VdbTextWidget itemView = (VdbTextWidget) view;
        if (itemView == null) {
            return;
        }
        if (!TextUtils.isEmpty(stockItem.getSupplier_specific_comment())) {
            supplierComments = supplierComments + stockItem.getSupplier_specific_comment();
        }
        if (!TextUtils.isEmpty(stockItem.getEstimated_delivery())) {
            if(!TextUtils.isEmpty(supplierComments))
                supplierComments = supplierComments + String.format(" | %s %s", LanguageTranslationManager.getInstance().getTranslatedValue("estimated_delivery"), stockItem.getEstimated_delivery());
            else
                supplierComments = supplierComments + String.format("%s %s", LanguageTranslationManager.getInstance().getTranslatedValue("estimated_delivery"), stockItem.getEstimated_delivery());
        }
        // Unlike setSupplierComments there is no "-" placeholder, so an empty result clears the
        // widget.
        itemView.setText(supplierComments);

    }


    /**
     * Plain-text comment block for details screens: cert comment and comments in white mode or
     * with showAllComments, then supplier comments when the menu's item is visible for this mode,
     * then delivery, joined by blank lines, with "-" when empty.
     */
    public static void setDetailsComment(View view, Item stockItem, int priceMode, boolean showAllComments, CustomMenu.Menu menu) {
        String itemLevelComment = "";
        VdbTextWidget itemView = (VdbTextWidget) view;
        if (itemView == null) {
            return;
        }
        if (priceMode == PriceMode.WHITE || showAllComments) {
            if (!TextUtils.isEmpty(stockItem.getCert_comment())) {
                itemLevelComment = itemLevelComment + stockItem.getCert_comment();
            }
            if(!TextUtils.isEmpty(stockItem.getComments())){
                if(!TextUtils.isEmpty(itemLevelComment))
                    itemLevelComment = itemLevelComment + "\n\n";
                itemLevelComment = itemLevelComment + stockItem.getComments();
            }
        }
        // The menu is read in every mode, so it must be non-null.
        CustomMenu.SearchItem supplierComments = menu.getShowSupplerComments();
        if (!TextUtils.isEmpty(stockItem.getSupplier_comments()) && supplierComments != null && DataUtils.getItemVisibility(supplierComments, priceMode)) {
            if(!TextUtils.isEmpty(itemLevelComment))
                itemLevelComment = itemLevelComment + "\n\n";
            itemLevelComment = itemLevelComment + stockItem.getSupplier_comments();
        }

        if (!TextUtils.isEmpty(stockItem.getEstimated_delivery())) {
            if(!TextUtils.isEmpty(itemLevelComment))
                itemLevelComment = itemLevelComment + "\n\n";
            // Formatted with the current app locale, unlike the other comment helpers; the '%1s
            // %2s' widths pad short values here as well.
            itemLevelComment = itemLevelComment + String.format(LocaleUtils.getInstance().getCurrentLocale(), "%1s %2s", LanguageTranslationManager.getInstance().getTranslatedValue("estimated_delivery"), stockItem.getEstimated_delivery());
        }
        itemView.setText((TextUtils.isEmpty(itemLevelComment) ? "-" :  itemLevelComment));
    }

    /**
     * Adds bottom spacing between rows of a vertical list, with its own rule for the last row.
     */
    public static class VerticalItemDecoration extends RecyclerView.ItemDecoration{

        private int space;
        private int size;
        private boolean applyMarginToLastItem;
        private boolean sectionRecreated;

        public VerticalItemDecoration(int space,int size, boolean applyMarginToLastItem, boolean sectionRecreated){
            this.space = space;
            this.size = size;
            this.applyMarginToLastItem = applyMarginToLastItem;
            this.sectionRecreated = sectionRecreated;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // sectionRecreated overwrites the space field itself, so from the first offset call on
            // every row of this decoration uses 0.
            if(sectionRecreated){
                space = 0;
            }
            // size is fixed at construction, so "last" means position size - 1 even if the adapter
            // later grows. With space 16, size 5 and applyMarginToLastItem false, rows 0-3 get 16
            // px and row 4 gets 10 dp converted to px.
            if(parent.getChildLayoutPosition(view) == size -1){
                outRect.bottom = applyMarginToLastItem ? space : ViewUtils.parseDpValues(10);
            }else {
                outRect.bottom = space;
            }
        }
    }

    /**
     * Rows needed to show the items two per row, rounding up: 5 items give 3 rows, 4 give 2 and 0
     * give 0.
     */
    public static int getRows(ArrayList<CustomMenu.MenuItem> items) {
        if (items.size() % 2 == 0) {
            return items.size() / 2;
        } else {
            return items.size() / 2 + 1;
        }
    }

    /**
     * mutate() gives this drawable its own state, so the tint does not spread to other users of
     * the same resource; MULTIPLY keeps the icon's shape and shading.
     */
    public static Drawable getUnselectedHeartDrawable(Context context, VdbColors vdbColors) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.btn_radial_favorite_idle).mutate();
        drawable.setColorFilter(vdbColors.option_btn_off_icon_color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    public static Drawable getSelectedHeartDrawable(Context context, VdbColors vdbColors) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.btn_radial_favorite_idle).mutate();
        drawable.setColorFilter(vdbColors.option_btn_on_icon_color, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    /**
     * Oval gradient from the metal button's top color to its bottom color; a new drawable is
     * returned on every call.
     */
    public static GradientDrawable getMetalBtnBg(VdbColors vdbColors) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        gradientDrawable.setColors(new int[]{vdbColors.metal_btn_off_bg, vdbColors.metal_btn_off_bg_bottom});
        return gradientDrawable;
    }

    /**
     * Picks a location for the item, stores it on the item with setNewLocation and returns it;
     * null locations give null with the item untouched.
     */
    public static NewLocation getStoneNewLocation(List<NewLocation> locations, Item items, boolean isSelectedLocationPresent, String selectedLocationName, List<String> preferredLocations) {
        NewLocation location = null;
        if (locations == null) {
            return location;
        }

        // With a selection present, the last location whose name equals selectedLocationName wins,
        // because the loop does not stop at a match; no match returns null.
        if(isSelectedLocationPresent){
            for (NewLocation l: locations) {
                if(TextUtils.equals(selectedLocationName, l.getLocationName())){
                    items.setNewLocation(l);
                    location = l;
                }
            }
            return location;
        }else if (preferredLocations != null && preferredLocations.size() > 0) {
            // With preferred names, the first location matching the item by place wins; failing
            // that, the first preferred name, in preference order, that names one of the
            // locations.
            for (NewLocation userLocation : locations) {
                location = getBestPlaceSearch(userLocation, items);
                if (location!=null) {
                    items.setNewLocation(location);
                    return location;
                }
            }
            // Scans in preference order, so earlier preferred names win over earlier entries in
            // locations.
            for (String preferredLocation : preferredLocations) {
                for (NewLocation userLocation: locations) {
                    if(TextUtils.equals(userLocation.getLocationName() , preferredLocation)){
                        items.setNewLocation(userLocation);
                        location = userLocation;
                        return location;
                    }
                }
            }
        }
        else {
            // Without preferences, the first location matching by place is chosen. With locations
            // [A primary in US, B in IN] and an item in IN, B is returned even though A is
            // primary.
            for (NewLocation userLocation : locations) {
                location = getBestPlaceSearch(userLocation, items);
                if (location!=null) {
                    items.setNewLocation(location);
                    return location;
                }
            }
        }
        // Fallback when nothing was returned above: the last location that is primary, or that
        // matches by place, is kept; with no such location the result is null.
        if (!TextUtils.isEmpty(selectedLocationName)){
            for (NewLocation userLocations : locations) {
                if (userLocations.isPrimary()) {
                    items.setNewLocation(userLocations);
                    location = userLocations;
                } else {
                    NewLocation bestPlace = getBestPlaceSearch(userLocations, items);
                    if (bestPlace!=null) {
                        items.setNewLocation(bestPlace);
                        location = bestPlace;
                    }
                }
            }
        }else {
            // With no selected name, the last primary location wins.
            for (NewLocation userLocation : locations) {
                if (userLocation.isPrimary()) {
                    items.setNewLocation(userLocation);
                    location = userLocation;
                }
            }
        }
        return location;
    }
    /**
     * Returns userLocation as soon as one of its country, state or city is non-empty and equal to
     * the item's, checked in that order, and null otherwise. A location with empty country but
     * state "CA", for an item in "CA", is returned.
     */
    public static NewLocation getBestPlaceSearch(NewLocation userLocation, Item items) {

        if(!TextUtils.isEmpty(userLocation.country) && TextUtils.equals(userLocation.country, items.getCountry())){
            if(!TextUtils.isEmpty(userLocation.state) && TextUtils.equals(userLocation.state, items.getState())) {
                if(!TextUtils.isEmpty(userLocation.city) && TextUtils.equals(userLocation.city , items.getCity())){
                    return userLocation;
                }else {
                    return userLocation;
                }
            }else {
                if(!TextUtils.isEmpty(userLocation.city) && TextUtils.equals(userLocation.city , items.getCity())){
                    return userLocation;
                }else {
                    return userLocation;
                }
            }
        }else if(!TextUtils.isEmpty(userLocation.state) && TextUtils.equals(userLocation.state, items.getState())){
            if(!TextUtils.isEmpty(userLocation.city) && TextUtils.equals(userLocation.city , items.getCity())){
                return userLocation;
            }else {
                return userLocation;
            }
        }else if(!TextUtils.isEmpty(userLocation.city) && TextUtils.equals(userLocation.city , items.getCity())){
            return userLocation;
        }
        return null;
    }


    /**
     * Same as the float parseDpValues but takes an int and keeps the fraction: 3 dp at density
     * 2.625 is 7.875 px.
     */
    public static float getValueInPx(int dp) {
        Resources r = IlluminexApplication.getContext().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Row-direction flexbox that wraps onto new lines; justificationAlignment must be one of the
     * JustifyContent constants.
     */
    public static FlexboxLayoutManager getFlexBoxLayoutManager(Context context, int justificationAlignment ) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(justificationAlignment);
        return layoutManager;
    }

    /**
     * Same layout manager with items packed at the start of each line.
     */
    public static FlexboxLayoutManager getLeftAlignedFlexBoxLayoutManager(Context context ) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }
    /**
     * Writes the flag into the activity's current intent, so it is visible only to code that reads
     * that intent after this call.
     */
    public static void skipMenuSelectionForPublicUsers(FragmentActivity fragmentActivity) {
        fragmentActivity.getIntent().putExtra("skip_default_menu_selection", SignedUser.customNavigationEnabled());
    }

    /**
     * Tints the given drawable itself and returns it; a caller wanting an independent copy must
     * mutate() first.
     */
    public static Drawable getCartButtonDrawable(Drawable drawable, int checkboxColor) {
        drawable.setColorFilter(checkboxColor, PorterDuff.Mode.MULTIPLY);
        return drawable;
    }

    /**
     * Prefixes the currency symbol, with no space, to the value formatted with the app locale;
     * null or empty input is returned unchanged.
     */
    public static String getCurrencyFormattedValue(String value, int currencyId, int decimal){
        if(TextUtils.isEmpty(value))
            return value;
        // The string is parsed by DoubleUtils before formatting.
        Double price=DoubleUtils.Companion.getDoubleValue(value);
        // decimal only chooses between the two formatters: 1 and 4 both use the decimal formatter,
        // while 0 and negatives use the no-decimal one.
        if(decimal > 0){
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(currencyId), Utils.doubleDecimalFormatter().format(price));
        }else {
            return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(currencyId), Utils.noDecimalFormatter().format(price));
        }
    }

    /**
     * Appends a percent sign: "12.5" gives "12.5%"; null or empty gives "-".
     */
    public static String getDiscountFormattedValue(String discount){
        if(TextUtils.isEmpty(discount)){
            return "-";
        }
        return discount + "%";
    }
    /**
     * Float overload, always formatted with the decimal formatter.
     */
    public static String getCurrencyFormattedValue(float value, int currencyId){
        return String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(currencyId), Utils.doubleDecimalFormatter().format(value));
    }

    /**
     * Center-stone rows in a LinkedHashMap, so they show in insertion order; keys are translated
     * labels, so two labels that translate to the same text merge into one row.
     */
    public static LinkedHashMap<String,String> getCenterStoneMap(Item item){
        LinkedHashMap<String,String> centerStoneMap = new LinkedHashMap<>();
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("type"), item.getCenterType());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("gem_type"), item.getCenterGemType());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("shape"), item.getCenterShape());
        // The "-" test reads getCenterSize while the number is parsed from getCenter_size, and
        // that value must be numeric or BigDecimal throws.
        if(!TextUtils.equals(item.getCenterSize(), "-"))
        {
            // CEILING rounds any excess up: 1.001 becomes 1.01, while 1.00 stays 1.00.
            BigDecimal centerSize =  new BigDecimal(item.getCenter_size()) .setScale(2, RoundingMode.CEILING);
            centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("carat_weight"), String.valueOf(centerSize));
        }
        else{
            centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("carat_weight"), "-");
        }
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("color"), item.getCenterColor());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("intensity"), item.getCenterFancyColorIntensity());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("clarity"), item.getCenterClarity());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("cut"), item.getCenterCut());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("measurements"), item.getJewelryMeas());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("treatment"), item.getCenterTreatment());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("certificate"), item.getCenterLab());
        centerStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("certificate_number"), item.getCenterCertNum());
        return centerStoneMap;
    }
    /**
     * Uses fixed English keys, unlike the translated keys of the other jewelry maps.
     */
    private static LinkedHashMap<String,String> getStoneDetailMap(Item item){
        LinkedHashMap<String,String> stoneDetailsMap = new LinkedHashMap<>();
        stoneDetailsMap.put("Stone", item.getSide_stone_type());
        stoneDetailsMap.put("Shape", item.getSide_stone_shape());
        stoneDetailsMap.put("No. of Stones", item.getSide_stone_total_stones());
        return stoneDetailsMap;
    }
    /**
     * Side-stone rows in display order with translated keys.
     */
    public static LinkedHashMap<String,String> getSideStoneMap(Item item){
        LinkedHashMap<String,String> sideStoneMap = new LinkedHashMap<>();
        sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("type"), item.getSideStoneType());
        sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("gem_type"), item.getSideStoneGemType());
        sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("total_stones"), item.getSideStoneTotalStones());
        if(!TextUtils.equals(item.getSideStoneSize(), "-"))

        {
            // Total carat weight rounded up to two places as for the center stone, parsed from
            // getSide_stone_size, which must be numeric.
            BigDecimal sideStoneSize = new BigDecimal(item.getSide_stone_size()).setScale(2, RoundingMode.CEILING);
            sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("total_cw"), String.valueOf(sideStoneSize));
        }
        else{
            sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("total_cw"), "-");
        }
        sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("shape"), item.getSideStoneShape());
        sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("color"), item.getSideStoneColor());
        sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("intensity"), item.getSideStoneFancyColorIntensity());
        sideStoneMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("clarity"), item.getSideStoneClarity());
        return sideStoneMap;
    }

    /**
     * Header rows for a jewelry item in display order.
     */
    public static LinkedHashMap<String,String> jewelryDetailHeaderMap(Item item,String ringSize){
        LinkedHashMap<String,String> jewelryHeaderMap = new LinkedHashMap<>();
        jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("type"), item.getJewelryStyle() );
        jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("total_stones"), item.getTotalStones() );
        // A size of 0 shows "-"; other sizes are rounded half up to two places, so 1.234 gives
        // 1.23 and 1.236 gives 1.24.
        if(item.getSize() != 0){
            BigDecimal ctw=new BigDecimal(item.getSize()).setScale(2, RoundingMode.HALF_UP);
            jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("ctw"), String.valueOf(ctw) );
        }
        else {
            jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("ctw"), "-" );
        }
        jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("metal"), item.getMetalsFormatted());
        jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("brand"), item.getBrandFormatted());
        jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("item_location"), item.getLocation() );
        // ringSize is stored as given, so a null ring size becomes a row with a null value.
        jewelryHeaderMap.put(LanguageTranslationManager.getInstance().getTranslatedValue("ringSize"), ringSize );

        return jewelryHeaderMap;
    }

    /**
     * Fills the header, center-stone and side-stone sections; it is setJewelryDetailsWithRingSize
     * with a null ring size.
     */
    public static void setJewelryDetails(JewelryDetailsCustomLayout jewelryHeaderCustomLayout, Item item){
        jewelryHeaderCustomLayout.setJewelryDescription(item);
        jewelryHeaderCustomLayout.setDataForHeaderView(jewelryDetailHeaderMap(item,null));
        jewelryHeaderCustomLayout.hideBothTitles();
        jewelryHeaderCustomLayout.setLeftViewTitle(LanguageTranslationManager.getInstance().getTranslatedValue("center_stone"));
        jewelryHeaderCustomLayout.setDataForLeftView(getCenterStoneMap(item));
        jewelryHeaderCustomLayout.setRightViewTitle(LanguageTranslationManager.getInstance().getTranslatedValue("side_stone"));
        jewelryHeaderCustomLayout.setDataForRightView(getSideStoneMap(item));
    }
    /**
     * Same section order as setJewelryDetails, with the ring size row filled in.
     */
    public static void setJewelryDetailsWithRingSize(JewelryDetailsCustomLayout jewelryHeaderCustomLayout, Item item, String ringSize){

        jewelryHeaderCustomLayout.setJewelryDescription(item);
        jewelryHeaderCustomLayout.setDataForHeaderView(jewelryDetailHeaderMap(item,ringSize));
        jewelryHeaderCustomLayout.hideBothTitles();
        jewelryHeaderCustomLayout.setLeftViewTitle(LanguageTranslationManager.getInstance().getTranslatedValue("center_stone"));
        jewelryHeaderCustomLayout.setDataForLeftView(getCenterStoneMap(item));
        jewelryHeaderCustomLayout.setRightViewTitle(LanguageTranslationManager.getInstance().getTranslatedValue("side_stone"));
        jewelryHeaderCustomLayout.setDataForRightView(getSideStoneMap(item));
    }

    /**
     * Configured layout: description and the English-keyed stone detail map only, with no header
     * or right-hand section.
     */
    public static void setJewelryConfiguredDetails(JewelryDetailsCustomLayout jewelryHeaderCustomLayout, Item item) {
        jewelryHeaderCustomLayout.setJewelryDescription(item);
        jewelryHeaderCustomLayout.hideBothTitles();
        jewelryHeaderCustomLayout.setLeftViewTitle(LanguageTranslationManager.getInstance().getTranslatedValue("stone_details"));
        jewelryHeaderCustomLayout.setDataForLeftView(getStoneDetailMap(item));
    }

    /**
     * True when the value should be dropped: null, empty, or "-" once trimmed, so "  - " counts. A
     * non-String value fails the cast inside the try and also gives true, so an Integer 5 returns
     * true.
     */
    public static boolean removeItemFromMap(Object text){
        try{
            String value=(String) text;
            // trim() runs only after the emptiness check, so a null value never reaches it.
            return TextUtils.isEmpty(value) || TextUtils.equals(value.trim(),"-") ? true:false;
        }catch (Exception ex){
            return true;
        }
    }
    public static String getValue(String data){
        return TextUtils.isEmpty(data) ? "-" : data;
    }

    /**
     * True only with more than one type item; the menu itself must be non-null.
     */
    public static boolean hasMultipleTypes(CustomMenu.Menu menu) {
        return menu.types != null && menu.types.getMenuItems().size() > 1;
    }

    /**
     * Sorts and then filters the caller's list in place and returns the same list object.
     */
    public static ArrayList<HamburgerMenu.HamburgerMenuItem> getHamBurgerMenuItems(ArrayList<HamburgerMenu.HamburgerMenuItem> hamburgerMenuItems, int priceMode){
        return removeExtraNavigationItems(sortHamburgerMenuItems(hamburgerMenuItems),priceMode);

    }

    /**
     * Returns the png of the first header_view item, or null if there is none; each item must have
     * customAttributes, and the matched one an icon.
     */
    public static String getHamBurgerLogo(ArrayList<HamburgerMenu.HamburgerMenuItem> hamburgerMenuItems){
        for (HamburgerMenu.HamburgerMenuItem hamburgerMenuItem: hamburgerMenuItems) {
            if(TextUtils.equals(hamburgerMenuItem.customAttributes.getMenuType(), "header_view")){
                return hamburgerMenuItem.icon.getPng();
            }
        }
        return null;
    }

    /**
     * Sorts in place by HamburgerMenu.BY_ORDER and returns the same list.
     */
    public static ArrayList<HamburgerMenu.HamburgerMenuItem> sortHamburgerMenuItems(ArrayList<HamburgerMenu.HamburgerMenuItem> hamburgerMenuItems){
        Collections.sort(hamburgerMenuItems, HamburgerMenu.BY_ORDER);
        return hamburgerMenuItems;
    }
    /**
     * Prunes the menu for the current user and price mode in place.
     */
    private static ArrayList<HamburgerMenu.HamburgerMenuItem> removeExtraNavigationItems(ArrayList<HamburgerMenu.HamburgerMenuItem> hamburgerMenuItems, int priceMode){

        for (Iterator<HamburgerMenu.HamburgerMenuItem> iterator = hamburgerMenuItems.iterator(); iterator.hasNext(); ) {
            HamburgerMenu.HamburgerMenuItem menuItem = iterator.next();
            // Sub-items are pruned first, even for a top-level item that is removed just below:
            // notification actions go when the shopping cart or order card is on for this mode,
            // and resource_center goes for public users.
            if(menuItem.subTypes.size()>0){
                for (Iterator<HamburgerMenu.HamburgerMenuItem> iterator1 = menuItem.subTypes.iterator(); iterator1.hasNext(); ) {
                    HamburgerMenu.HamburgerMenuItem subMenuItem = iterator1.next();
                    String menuAction =subMenuItem.customAttributes.getAction();
                    String menuType = subMenuItem.customAttributes.getMenuType();
                    if(!TextUtils.isEmpty(menuAction) && menuAction.contains("notifications") && (SignedUser.showShoppingCartFeature(priceMode) || SignedUser.isOrderCardEnabled(priceMode))){
                        iterator1.remove();
                    }
                    if(SignedUser.isPublicUser() && TextUtils.equals(menuType, "resource_center")){
                        iterator1.remove();
                    }
                }
            }
            // Admin and header views and web-only items are always removed; continue skips the
            // headerOnly check for an item already removed.
            if(TextUtils.equals(menuItem.customAttributes.getMenuType(), "admin_view") || TextUtils.equals(menuItem.customAttributes.getMenuType(), "header_view") || TextUtils.equals(menuItem.customAttributes.getMenuPlatform(), "web")){
                iterator.remove();
                continue;
            }else if(SignedUser.isPublicUser() || ViewUtils.privateLoginWithPublicHomePageAndNoToken()){
                // Public users, and private-login apps showing a public home page with no signed
                // user, lose sign_out; every other user loses sign_in.
                if(TextUtils.equals(menuItem.customAttributes.getMenuType(), "sign_out")){
                    iterator.remove();
                    continue;
                }
            }else if(TextUtils.equals(menuItem.customAttributes.getMenuType(), "sign_in")){
                iterator.remove();
                continue;
            }
            // Any remaining header-only entry is removed last.
            if(menuItem.customAttributes.headerOnly){
                iterator.remove();
            }
        }
        return hamburgerMenuItems;
    }

    /**
     * Layout params for a progress dialog window, to be applied by the caller; the dialog must
     * already have a window.
     */
    public static WindowManager.LayoutParams getProgressDialogLayoutParams(MaterialDialog progressDialog, Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int deviceWidth = metrics.widthPixels;
        // 40 percent of the device width in px, truncated: 1080 px gives 432.
        int dialogWidth = (int) (deviceWidth * 0.4f);
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps gravity, flags and the rest, so only width
        // and height change.
        layoutParams.copyFrom(progressDialog.getWindow().getAttributes());
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;

        return layoutParams;
    }

    /**
     * Opens auction item details with both auction ids and the product extras.
     */
    public static void intentForAuctionDetail(Context context, int itemId, String type, int priceMode, int auctionId) {

        Intent intent = new Intent(context, AuctionItemDetailsActivity.class);
        intent.putExtra("auction_id",auctionId);
        intent.putExtra("auction_item_id", itemId);
        // setFlags replaces any existing flags; NEW_TASK lets a context that is not an activity
        // start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setProductValues(intent, type, priceMode);
        context.startActivity(intent);
    }


    /**
     * True only in white mode for a non-null context and stock item whose group has a non-empty
     * url.
     */
    public static boolean showGroupLogo(Activity context, Item stockItem, int priceMode) {

        return context != null && priceMode == PriceMode.WHITE && stockItem != null && (stockItem.getMGroup() != null && !TextUtils.isEmpty(stockItem.getMGroup().getUrl()));
    }

    /**
     * Removes invisible entries from the caller's list in place and returns the same list.
     */
    public static List<ItemDisplayConfiguration> getJewelryConfiguredItems(List<ItemDisplayConfiguration> items){
        for (Iterator<ItemDisplayConfiguration> it = items.iterator(); it.hasNext(); ){
            ItemDisplayConfiguration item = it.next();
            if(!item.isVisible()) {
                it.remove();
            }
        }

        return items;
    }
    /**
     * True when no user is available and the custom app uses private login with a public home
     * page.
     */
    public static boolean privateLoginWithPublicHomePageAndNoToken(){
        return !SignedUser.userAvailable() && CustomSettings.getCustomApp().isPrivateLoginAndPublicHomePage();
    }

    /**
     * Shows the custom public-user message and hides the empty-data block when custom text is
     * configured, and the reverse otherwise.
     */
    public static void setPublicLoginText(LinearLayout customMessageLayout,LinearLayout emplyDataTextLayout,VdbTextWidget customMessageTv, Activity context, VdbColors vdbColors, DeepLinkManager deepLinkManager, CompositeDisposable compositeDisposable){
        if(SignedUser.isCustomTextForPublicUserConfigured()){
            customMessageLayout.setBackgroundColor(vdbColors.main_bg_highlight);
            customMessageTv.setPublicLoginText(SignedUser.getHideGuestPriceText());
            customMessageTv.setPublicLinkClickListener(url->{
                if(!TextUtils.isEmpty(url)){
                    deepLinkManager.executeDeepLink((VdbBaseActivity)context, url, compositeDisposable);
                }
            });
            customMessageLayout.setVisibility(View.VISIBLE);
            emplyDataTextLayout.setVisibility(View.GONE);
        }else {
            customMessageLayout.setVisibility(View.GONE);
            emplyDataTextLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Html.fromHtml turns the notes into styled text, and the string concatenation drops every
     * span, so links and bold are lost and only the plain text is shown, with "-" when empty.
     */
    public static void setHTMLTagCommentValueText(View view,String dNotes, Activity context, VdbColors vdbColors) {
        VdbTextWidget diamondInfo = (VdbTextWidget) view;
        // fromHtml keeps only the text, so input made only of tags such as "<br>" ends as
        // whitespace and not as the "-" placeholder.
        String comments = ""+ Html.fromHtml(dNotes);
        diamondInfo.setText(TextUtils.isEmpty(comments)? "-": comments);
    }

    /**
     * Same as the other overload without the empty-data layout or background color.
     */
    public static void setPublicLoginText(LinearLayout customMessageLayout, VdbTextWidget customMessageTv, Activity context, VdbColors vdbColors, DeepLinkManager deepLinkManager, CompositeDisposable compositeDisposable){

        if(SignedUser.isCustomTextForPublicUserConfigured()){
            customMessageTv.setPublicLoginText(SignedUser.getHideGuestPriceText());
            customMessageTv.setPublicLinkClickListener(url->{
                if(!TextUtils.isEmpty(url)){
                    deepLinkManager.executeDeepLink((VdbBaseActivity)context, url, compositeDisposable);
                }
            });
            customMessageLayout.setVisibility(View.VISIBLE);
        }else {
            customMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new sorted list of the items visible in this price mode whose names appear in
     * expectedTypes; the input list is left as it is, and null input gives an empty list.
     */
    public static ArrayList<CustomMenu.MenuItem> filterMenuItems(List<CustomMenu.MenuItem> menuItems, int priceMode, String[] expectedTypes) {
        List<String> types = Arrays.asList(expectedTypes);
        String priceModeString = ViewUtils.getPriceModeString(priceMode);
        ArrayList<CustomMenu.MenuItem> menuItemsFiltered = new ArrayList<>();
        if(menuItems == null) {
            return menuItemsFiltered;
        }
        for (CustomMenu.MenuItem menuItem : menuItems) {
            // Both tests must pass: an item named in expectedTypes but not enabled for the current
            // mode is left out.
            if (menuItem.getPriceModes().contains(priceModeString) && types.contains(menuItem.getName())) {
                menuItemsFiltered.add(menuItem);
            }
        }
        // Sorted after filtering, by CustomMenu.BY_ORDER.
        Collections.sort(menuItemsFiltered, CustomMenu.BY_ORDER);
        return menuItemsFiltered;
    }


    /**
     * Empty full-width spacer whose height is margin dp converted to px.
     */
    public static View getDynamicMarginView(Context context, int margin){
        View view =new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,parseDpValues(margin)));
        return view;
    }
    /**
     * Solid colored block sized and inset in dp; the gradient uses the same color at both ends, so
     * it draws a flat fill.
     */
    public static View getFilledMarginView(Context context, int width, int height, int marginStart, int color){
        LinearLayout view =new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parseDpValues(width),parseDpValues(height));
        params.setMarginStart(parseDpValues(marginStart));
        view.setLayoutParams(params);
        // A two-stop gradient of one color is how the flat fill is drawn here.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color,color}));
        return view;
    }

    /**
     * Maps a display element name, ending in MP, HDR or JDH, to the item value it shows; unknown
     * names give "". A null name throws in the switch.
     */
    public static String getParamValue(Context context,String getName, Item stockItem, int priceMode, boolean hasSearchJewelryType, String productType){
        String valueToDisplay = "";
        switch (getName){
            case "Stock MP":
            case "Stock HDR":
            case "Stock JDH":
                valueToDisplay = stockItem.getFullStockNumber(context);
                break;
            case "Carat MP":
            case "Carat HDR":
                valueToDisplay = ParcelUtils.Companion.getInstance(productType).getCaratSize(stockItem.getcaratUnformatted(), productType);
                break;
            case "Color MP":
            case "Color HDR":
                valueToDisplay = stockItem.getLongColorValue();
                break;
            case "TotalPrice MP":
            case "TotalPrice HDR":
            case "TotalPrice JDH":
                valueToDisplay = stockItem.getDiamondTotalPrice(hasSearchJewelryType, priceMode);
                break;
            case "Type HDR":
                valueToDisplay = stockItem.getGemType();
                break;
            case "Shape HDR":
            case "Shape MP":
                valueToDisplay = stockItem.getShapeLong();
                break;
            case "Discount MP":
                valueToDisplay = stockItem.getDiscountPercent();
                break;
            case "PC MP":
            case "PC HDR":
                valueToDisplay = stockItem.getDiamondPricePerCarat(priceMode);
                break;
            case "Clarity MP":
            case "Clarity HDR":
                valueToDisplay = stockItem.getClarityFormatted();
                break;
            // The availability code is turned into a string and looked up by SignedUser, so 1
            // becomes "1" before the lookup.
            case "Status MP":
                valueToDisplay = SignedUser.getStoneStatus(String.valueOf(stockItem.isAvailable()));
                break;
            case "Ratio MP":
                valueToDisplay = stockItem.getRatio();
                break;
            case "Cut MP":
                valueToDisplay = stockItem.getCutLong();
                break;
            case "Polish MP":
                valueToDisplay = stockItem.getPolishLong();
                break;
            case "Symmetry MP":
                valueToDisplay = stockItem.getSymmetryLong();
                break;
            case "Report MP":
                valueToDisplay = stockItem.getCertNum();
                break;
            case "Lab MP":
                valueToDisplay = stockItem.getLabLong();
                break;
            case "Depth MP":
                valueToDisplay = stockItem.getDepthPercent();
                break;
            case "Table MP":
                valueToDisplay = stockItem.getTablePercent();
                break;
            case "GirdleMax MP":
                valueToDisplay = stockItem.getGirdleMax();
                break;
            case "GirdleMin MP":
                valueToDisplay = stockItem.getGirdleMin();
                break;
            case "CuletSize MP":
                valueToDisplay = stockItem.getCuletSize();
                break;
            case "Measurement MP":
                valueToDisplay = stockItem.getMeasurement();
                break;
            case "Bgm MP":
                valueToDisplay = stockItem.getBgm();
                break;
            case "Treatment MP":
                valueToDisplay = stockItem.getTreatmentFormatted();
                break;
            case "FluorescenceIntensity MP":
                valueToDisplay = stockItem.getFluorIntensity();
                break;
            case "FluorescenceColor MP":
                valueToDisplay = stockItem.getFluorColor();
                break;
            case "Intensity Black Code MP":
                valueToDisplay = stockItem.getIntensityBlackCode();
                break;
            case "Length MP":
                valueToDisplay = stockItem.getLength();
                break;
            case "Width MP":
                valueToDisplay = stockItem.getWidth();
                break;
            case "CuletCondition MP":
                valueToDisplay = stockItem.getCuletCondition();
                break;
            case "GirdleCondition MP":
                valueToDisplay = stockItem.getGirdleCondition();
                break;
            case "Crown MP":
                valueToDisplay = stockItem.getCrownDepthValue();
                break;
            case "Pavilion MP":
                valueToDisplay = stockItem.getPavilionDepthValue();
                break;
            case "Quantity MP":
                valueToDisplay = stockItem.getParcelStones();
                break;
            case "GrowthType MP":
                valueToDisplay = stockItem.getGrowth_type();
                break;
            case "Avg Carat Weight MP":
                valueToDisplay = stockItem.getParcelAvgWeight();
                break;
            case "Availability MP":
                valueToDisplay = stockItem.getAccessStoneStatus();
                break;
            case "Inclusion Pattern MP":
                valueToDisplay = stockItem.getInclusionPattern();
                break;
            case "Inclusion Open MP":
                valueToDisplay = stockItem.getInclusionOpen();
                break;

            case "VendorName MP":
                valueToDisplay = stockItem.getVendor_name();
                break;
            // The address comes from the location set on the item by getStoneNewLocation; with
            // none set, the result stays "".
            case "Address MP":
                NewLocation newLocation = stockItem.getNewLocation();
                if(newLocation != null)
                    valueToDisplay = newLocation.getStreetAddress();
                break;
            case "OfficeNumber MP":
                valueToDisplay = stockItem.getVendor_phone();
                break;
            case "Email MP":
                valueToDisplay = stockItem.getVendor_email();
                break;
            // Unknown element names fall through to the empty string set at the top.
            default:
                break;
        }
        return valueToDisplay;
    }

    /**
     * The zero-argument lambda means InfoWidget's own click listener type is used here, not
     * View.OnClickListener; the tooltip sits on the value text with the tool_tip_padding dimension
     * in px.
     */
    public static void setTimerToolTip(Context context, String toolTipText, InfoWidget textView, VdbColors vdbColors){
        textView.setOnClickListener(()-> {
            TimerTooltipUtils.showTooltip(textView.getValueTextView(), toolTipText, vdbColors, context.getResources().getDimension(R.dimen.tool_tip_padding),true,false);
        });
    }

    /**
     * Anchors the tooltip on the key text; the false passed with the listener separates this from
     * the matrix variant below.
     */
    public static void setKeyTimerToolTip(Context context, String toolTipText, InfoWidget textView, VdbColors vdbColors){
        textView.setKeyClickListener(()-> {
                    TimerTooltipUtils.showKeyTooltipOnDrawable(textView.getKeyTextView(), toolTipText, vdbColors, context.getResources().getDimension(R.dimen.tool_tip_padding),true,true);
                },false);
    }

    /**
     * Same as setKeyTimerToolTip but anchored on the matrix key text, with true passed with the
     * listener.
     */
    public static void setKeyTimerToolTipMatrix(Context context, String toolTipText, InfoWidget textView, VdbColors vdbColors){
        textView.setKeyClickListener(()-> {
            TimerTooltipUtils.showKeyTooltipOnDrawable(textView.getMatchKeyTextView(), toolTipText, vdbColors, context.getResources().getDimension(R.dimen.tool_tip_padding),true,true);
        },true);
    }

    /**
     * Shows the tooltip right away instead of on click.
     */
    public static void setWidgetToolTip(Context context, String toolTipText, VdbButtonWidget textView, VdbColors vdbColors, boolean showArrowBefore){
        TimerTooltipUtils.showTooltip(textView, toolTipText, vdbColors, context.getResources().getDimension(R.dimen.tool_tip_padding), false ,showArrowBefore);
    }

    /**
     * Dialog builder whose positive and negative buttons take the theme's button foreground color.
     */
    public static MaterialDialog.Builder getMaterialDialogBuilder(Context context, VdbColors vdbColors){
        return new MaterialDialog.Builder(context)
                .positiveColor(getButtonForegroundColor(context))
                .negativeColor(getButtonForegroundColor(context));
    }

    /**
     * Eye toggle for password fields: open icon tinted with the active line color, closed icon
     * with the static line color, both scaled to 24 dp squares.
     */
    public static Drawable getPasswordToggleDrawable(VdbColors vdbColors, View view) {

        StateListDrawable stateListDrawable = new StateListDrawable();

        // The cast needs both eye resources to be bitmaps; a vector or other drawable type throws
        // ClassCastException.
        Bitmap bpOpen = ((BitmapDrawable) Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_eye_opened_view)).mutate()).getBitmap();
        Drawable openDrawable = new BitmapDrawable(view.getResources() , Bitmap.createScaledBitmap(bpOpen, parseDpValues(24), parseDpValues(24), true));
        openDrawable.setColorFilter(new PorterDuffColorFilter(vdbColors.form_field_active_line_color, PorterDuff.Mode.MULTIPLY));
        Bitmap bpClose = ((BitmapDrawable) Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_eye_closed_view)).mutate()).getBitmap();
        Drawable closeDrawable = new BitmapDrawable(view.getResources() , Bitmap.createScaledBitmap(bpClose, parseDpValues(24), parseDpValues(24), true));
        closeDrawable.setColorFilter(new PorterDuffColorFilter(vdbColors.form_field_static_line_color, PorterDuff.Mode.MULTIPLY));

        // A StateListDrawable uses the first entry whose spec matches, in insertion order:
        // selected, activated, checked or pressed show the open eye, and any unchecked view then
        // shows the closed one.
        stateListDrawable.addState(stateSelectedArray, openDrawable);
        stateListDrawable.addState(stateActivatedArray, openDrawable);
        stateListDrawable.addState(checkedStateArray, openDrawable);
        stateListDrawable.addState(statePressedArray, openDrawable);
        stateListDrawable.addState(unCheckedStateArray, closeDrawable);
        // WILD_CARD matches any state, so it must stay after the specific entries; anything added
        // after it cannot match.
        stateListDrawable.addState(StateSet.WILD_CARD, openDrawable);
        stateListDrawable.addState(stateEnabledArray, openDrawable);

        return stateListDrawable;

    }

    /**
     * Uses the per-app option button colors rather than the global orange scheme.
     */
    public static void setCustomCheckbox(View compoundButton, VdbColors vdbColors) {
        setCustomCheckbox(compoundButton, vdbColors, false);
    }
    /**
     * Gives a checkbox round on and off images in the chosen scheme; views that are not checkboxes
     * are left as they are.
     */
    public static void setCustomCheckbox(View compoundButton, VdbColors vdbColors, boolean forceOriginalOrangeColorScheme) {
        int staticBgColor = forceOriginalOrangeColorScheme ? vdbColors.global_option_btn_active_color : vdbColors.option_btn_on_color;
        int staticIconColor = forceOriginalOrangeColorScheme ? vdbColors.global_option_btn_static_color : vdbColors.option_btn_off_color;
        int activeBgColor = forceOriginalOrangeColorScheme ? vdbColors.global_option_btn_active_icon_color : vdbColors.option_btn_on_icon_color;
        if(compoundButton instanceof AppCompatCheckBox || compoundButton instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) compoundButton;
            StateListDrawable stateListDrawable = new StateListDrawable();

            Drawable mDrawable = checkBox.getContext().getResources().getDrawable(R.drawable.round_button).mutate();
            mDrawable.setColorFilter(staticIconColor, PorterDuff.Mode.SRC_OVER);

            Drawable bgDrawable = checkBox.getResources().getDrawable(R.drawable.round_button).mutate();
            bgDrawable.setColorFilter(staticIconColor, PorterDuff.Mode.SRC_OVER);
            Drawable topDrawable = checkBox.getResources().getDrawable(R.drawable.ic_check_icon).mutate();
            topDrawable.setColorFilter(staticIconColor, PorterDuff.Mode.MULTIPLY);
            Drawable[] drawableLayout = {bgDrawable, topDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(drawableLayout);


            Drawable activeBgDrawable = checkBox.getResources().getDrawable(R.drawable.round_button).mutate();
            activeBgDrawable.setColorFilter(staticBgColor, PorterDuff.Mode.SRC_OVER);
            Drawable activeTopDrawable =  checkBox.getResources().getDrawable(R.drawable.ic_check_icon).mutate();
            activeTopDrawable.setColorFilter(activeBgColor, PorterDuff.Mode.MULTIPLY);
            Drawable[] activeDrawableLayout = {activeBgDrawable, activeTopDrawable};
            LayerDrawable activeLayerDrawable = new LayerDrawable(activeDrawableLayout);

            // Each layered drawable is drawn into a bitmap, then scaled to a 70 px square, a pixel
            // size and not dp, so the box looks smaller on denser screens.
            Bitmap bpOff = CustomSettings.drawableToBitmap(layerDrawable);
            Bitmap bpOn = CustomSettings.drawableToBitmap(activeLayerDrawable);
            // The true flag filters while scaling, for smoother edges.
            Drawable offDrawable = new BitmapDrawable(checkBox.getResources() , Bitmap.createScaledBitmap(bpOff, 70, 70, true));
            Drawable onDrawable = new BitmapDrawable(checkBox.getResources() , Bitmap.createScaledBitmap(bpOn, 70, 70, true));

            // Checked, selected, activated or pressed show the on image, and an enabled view
            // otherwise shows the off image; a disabled unchecked box matches no entry.
            stateListDrawable.addState(stateSelectedArray, onDrawable);
            stateListDrawable.addState(stateActivatedArray, onDrawable);
            stateListDrawable.addState(checkedStateArray, onDrawable);
            stateListDrawable.addState(statePressedArray, onDrawable);
            stateListDrawable.addState(stateEnabledArray, offDrawable);

            checkBox.setButtonDrawable(stateListDrawable);
        }
    }

    /**
     * Login-screen checkbox: the off image is an idle circle with an 8 px ring in the on color,
     * and the on image is a filled circle with a check.
     */
    public static void setLoginCustomCheckbox(View compoundButton, VdbColors vdbColors) {
        if(compoundButton instanceof AppCompatCheckBox || compoundButton instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) compoundButton;
            StateListDrawable stateListDrawable = new StateListDrawable();

            Drawable mDrawable = checkBox.getContext().getResources().getDrawable(R.drawable.round_button).mutate();
            mDrawable.setColorFilter(vdbColors.option_btn_off_color, PorterDuff.Mode.SRC_OVER);

            GradientDrawable bgDrawable = (GradientDrawable) checkBox.getResources().getDrawable(R.drawable.round_bg_button_idle).mutate();
            bgDrawable.setColorFilter(vdbColors.option_btn_off_color, PorterDuff.Mode.MULTIPLY);
            // The cast needs round_bg_button_idle to be a shape drawable; a ring of 8 px is a
            // fixed pixel width, not dp.
            bgDrawable.setStroke(8, vdbColors.option_btn_on_color);
            Drawable topDrawable = checkBox.getResources().getDrawable(R.drawable.ic_check_icon).mutate();
            topDrawable.setColorFilter(vdbColors.option_btn_off_color, PorterDuff.Mode.MULTIPLY);
            // A LayerDrawable draws its first layer at the bottom, so here the circle is drawn
            // over the check icon.
            Drawable[] drawableLayout = {topDrawable,bgDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(drawableLayout);


            Drawable activeBgDrawable = checkBox.getResources().getDrawable(R.drawable.round_button).mutate();
            activeBgDrawable.setColorFilter(vdbColors.option_btn_on_color, PorterDuff.Mode.SRC_OVER);
            Drawable activeTopDrawable =  checkBox.getResources().getDrawable(R.drawable.ic_check_icon).mutate();
            activeTopDrawable.setColorFilter(vdbColors.option_btn_on_icon_color, PorterDuff.Mode.MULTIPLY);
            Drawable[] activeDrawableLayout = {activeBgDrawable, activeTopDrawable};
            LayerDrawable activeLayerDrawable = new LayerDrawable(activeDrawableLayout);

            Bitmap bpOff = CustomSettings.drawableToBitmap(layerDrawable);
            Bitmap bpOn = CustomSettings.drawableToBitmap(activeLayerDrawable);
            Drawable offDrawable = new BitmapDrawable(checkBox.getResources() , Bitmap.createScaledBitmap(bpOff, 70, 70, true));
            Drawable onDrawable = new BitmapDrawable(checkBox.getResources() , Bitmap.createScaledBitmap(bpOn, 70, 70, true));

            stateListDrawable.addState(stateSelectedArray, onDrawable);
            stateListDrawable.addState(stateActivatedArray, onDrawable);
            stateListDrawable.addState(checkedStateArray, onDrawable);
            stateListDrawable.addState(statePressedArray, onDrawable);
            stateListDrawable.addState(stateEnabledArray, offDrawable);

            checkBox.setButtonDrawable(stateListDrawable);
        }
    }

    /**
     * Custom applications always use the regular splash mark; otherwise a main background with
     * luminance below 0.5 gets the dark variant, so black (luminance 0) picks the dark mark and
     * white (1) the regular one.
     */
    public static int getSplashScreenDefaultLogo(VdbColors vdbColors) {

        if(CustomSettings.isCustomApplication(DataModule.application)) {
            return R.drawable.mark_login_splash;
        } else {
            // calculateLuminance returns a relative luminance from 0 to 1.
            if(androidx.core.graphics.ColorUtils.calculateLuminance(vdbColors.main_bg_color) < 0.5) {
                return R.drawable.mark_login_splash_dark;
            } else {
                return R.drawable.mark_login_splash;
            }
        }
    }

    /**
     * Same luminance rule as the splash logo, for the login mark.
     */
    public static int getLoginScreenDefaultLogo(VdbColors vdbColors) {

        if(CustomSettings.isCustomApplication(DataModule.application)) {
            return R.drawable.mark_login;
        } else {
            if(androidx.core.graphics.ColorUtils.calculateLuminance(vdbColors.main_bg_color) < 0.5) {
                return R.drawable.mark_login_dark;
            } else {
                return R.drawable.mark_login;
            }
        }
    }

    /**
     * Same rule, but measured on the menu background color.
     */
    public static int getHamburgerDefaultLogo(VdbColors vdbColors) {

        if(CustomSettings.isCustomApplication(DataModule.application)) {
            return R.drawable.mark_login;
        } else {
            if(androidx.core.graphics.ColorUtils.calculateLuminance(vdbColors.menu_bg_color) < 0.5) {
                return R.drawable.mark_login_dark;
            } else {
                return R.drawable.mark_login;
            }
        }
    }

    /**
     * Maps a metal code or name, ignoring case, to a background resource; null or unknown values
     * return 0, meaning no resource.
     */
    public static int getJewelryMetalDrawableRes(String metal) {
        int metalDrawableRes = 0;
        if(metal != null) {
            if(metal.equalsIgnoreCase("MIX") || metal.equalsIgnoreCase("TT")) {
                metalDrawableRes = R.drawable.jew_metal_mix_bg;
            } else if (metal.equalsIgnoreCase("SL") || metal.equalsIgnoreCase("PL")) {
                metalDrawableRes = R.drawable.jew_metal_platinum_bg;
            } else if (metal.equalsIgnoreCase("RG")) {
                metalDrawableRes = R.drawable.jew_metal_rosegold_bg;
            } else if (metal.equalsIgnoreCase("YG")) {
                metalDrawableRes = R.drawable.jew_metal_yellowgold_bg;
            } else if (metal.equalsIgnoreCase("WG")) {
                metalDrawableRes = R.drawable.jew_metal_whitegold_bg;
            } else if (metal.equalsIgnoreCase("Other")) {
                metalDrawableRes = R.drawable.jew_metal_other_bg;
            } else if (metal.equalsIgnoreCase("Rose Gold")) {
                metalDrawableRes = R.drawable.ic_metal_selector_rose_gold;
            } else if (metal.equalsIgnoreCase("Yellow Gold")) {
                metalDrawableRes = R.drawable.ic_metal_selector_yellow_gold;
            } else if (metal.equalsIgnoreCase("White Gold") || metal.equalsIgnoreCase("Platinum")) {
                metalDrawableRes = R.drawable.ic_metal_selector_white_gold;
            }
        }

        return metalDrawableRes;
    }

    /**
     * Rounded rectangle with 8 dp corners filled with bgColor; a new drawable is returned on every
     * call.
     */
    public static Drawable getPopUpBackGround(int bgColor){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(ViewUtils.parseDpValues(8));
        shape.setColor(bgColor);
        return shape;
    }

    /**
     * A null item counts as not visible and gives false.
     */
    public static Boolean getHideTypeItemVisibility(CustomMenu.SearchItem item,int priceMode) {
        if(item == null)
            return false;
        return getItemVisibility(item, priceMode);
    }

    /**
     * Alerts only when a carat slider is shown and the search goes outside the builder's allowed
     * carat range.
     */
    public static boolean showCaratRangeAlert(boolean hasCaratRangeSlider, SearchParams searchParams){

        return hasCaratRangeSlider && carat_error(searchParams);
    }

    /**
     * Compares the searched carat range with the builder's allowed one; true when the search
     * starts below or ends above it.
     */
    private static boolean carat_error(SearchParams searchParams) {
        try {
            LinkedHashMap<String, Float> caratRangeValueMap = JewelryBuilderDataManager.getCaratRangeValueMap();
            String carat_size_from = JewelryBuilderDataManager.getCaratSizeFrom();
            String carat_size_to = JewelryBuilderDataManager.getCaratSizeTo();
            // Defaults used when neither a builder string nor the range map is available: from 0
            // and to 1000.
            float caratSizeFromData = 0;
            float caratSizeToData = 1000;

            // A non-empty builder string wins over the map; when the map is used it must hold the
            // key, because unboxing a missing value throws NullPointerException, which the catch
            // below does not handle.
            if(!TextUtils.isEmpty(carat_size_from))
                caratSizeFromData = FloatUtils.getFloatValue(carat_size_from);
            else if(caratRangeValueMap != null)
                caratSizeFromData = caratRangeValueMap.get("min_carat_value");

            if(!TextUtils.isEmpty(carat_size_to))
                caratSizeToData = FloatUtils.getFloatValue(carat_size_to);
            else if(caratRangeValueMap != null)
                caratSizeToData = caratRangeValueMap.get("max_carat_value");

            // Allowed 0.5 to 2.0 with a search of 0.3 to 1.5 gives true because 0.5 is above 0.3;
            // a search of 0.5 to 2.0 gives false.
            if(caratSizeFromData > searchParams.minCarat || caratSizeToData < searchParams.maxCarat )
                return true;

        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Alerts when any searched length or width bound lies outside the builder's allowed ranges.
     */
    public static boolean showMeasurementLengthWidthAlert(boolean hasMeasList, SearchParams searchParams) {
        float measLengthFrom, measLengthTo, measWidthFrom, measWidthTo;
        if(hasMeasList){
            try {
                measLengthFrom = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasLengthFrom());
                measLengthTo = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasLengthTo());
                measWidthFrom = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasWidthFrom());
                measWidthTo = FloatUtils.getFloatValue(JewelryBuilderDataManager.getMeasWidthTo());

                // Both allowed ranges being 0 to 0 means no limits are set, so there is no alert.
                if(measLengthFrom == measLengthTo && measLengthFrom == 0 && measWidthFrom == measWidthTo && measWidthFrom == 0){
                    return false;
                }

                // Counts the bounds that lie inside their range; despite its name, a count of 4
                // means everything is in range. Length 4 to 6 with a search of 4.5 to 6.5 counts
                // 3, so the alert shows.
                int isOutOfRange = 0;

                if(searchParams.meas_length_from >= measLengthFrom && searchParams.meas_length_from <= measLengthTo)
                    isOutOfRange++;

                if(searchParams.meas_length_to >= measLengthFrom && searchParams.meas_length_to <= measLengthTo)
                    isOutOfRange++;

                if(searchParams.meas_width_from >= measWidthFrom && searchParams.meas_width_from <= measWidthTo)
                    isOutOfRange++;

                if(searchParams.meas_width_to >= measWidthFrom && searchParams.meas_width_to <= measWidthTo)
                    isOutOfRange++;

                return isOutOfRange != 4;

            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Only "center_inside" gives CENTER_INSIDE; any other value, including null, gives
     * CENTER_CROP.
     */
    public static ImageView.ScaleType getScaleType(String scaleType) {
        if("center_inside".equals(scaleType)) {
            return ImageView.ScaleType.CENTER_INSIDE;
        } else {
            return ImageView.ScaleType.CENTER_CROP;
        }
    }
    /**
     * Decides whether comments show for this item and price mode; customMenu must be non-null.
     */
    public static boolean showComments(Context context, CustomMenu.Menu customMenu, int priceMode, Item item) {

        boolean defaultShowComments = !CustomSettings.isCustomApplication(context);
        CustomMenu.SearchItem showCommentsAsInWhiteMode = customMenu.getShowCommentsAsInWhiteMode();
        // Without the override item only white mode shows comments: always for apps that are not
        // custom, and for custom apps only when the item has delivery, supplier, general or cert
        // comments.
        if(showCommentsAsInWhiteMode == null) {
            if(priceMode != PriceMode.WHITE)
                return false;

            if(defaultShowComments) return true;

            return item != null && !(TextUtils.isEmpty(item.getEstimated_delivery()) && TextUtils.isEmpty(item.getSupplier_comments()) && TextUtils.isEmpty(item.getComments()) && TextUtils.isEmpty(item.getCert_comment()));
        } else {
          return DataUtils.getItemVisibility(showCommentsAsInWhiteMode, priceMode);
        }
    }

    /**
     * Gives a VdbButtonWidget round radio images; any other view type throws ClassCastException at
     * the cast.
     */
    public static void setCustomRadioButton(View compoundButton, VdbColors vdbColors) {

        final VdbButtonWidget checkBox = (VdbButtonWidget) compoundButton;
        StateListDrawable stateListDrawable = new StateListDrawable();

        // Unselected image: both layers white, the bottom one with a 5 dp ring in the action
        // button color.
        LayerDrawable radioButtonUnSelectedLayer = (LayerDrawable) checkBox.getResources().getDrawable(R.drawable.radio_button_unselected_state_drawble).mutate();
        GradientDrawable unSelectedBottomLayer = (GradientDrawable) radioButtonUnSelectedLayer.findDrawableByLayerId(R.id.unselect_bg_layer).mutate();
        unSelectedBottomLayer.setColor(Color.WHITE);
        unSelectedBottomLayer.setStroke(ViewUtils.parseDpValues(5), vdbColors.action_btn_static_color);
        GradientDrawable unSelectedTopLayer = (GradientDrawable)radioButtonUnSelectedLayer.findDrawableByLayerId(R.id.unselect_top_layer);
        unSelectedTopLayer.setColor(Color.WHITE);

        // Selected image: the same ring, with the top layer filled in the action button color to
        // form the dot.
        LayerDrawable radioButtonSelectedLayer = (LayerDrawable) checkBox.getResources().getDrawable(R.drawable.radio_button_selected_state_drawble).mutate();
        GradientDrawable selectedBottomLayer = (GradientDrawable) radioButtonSelectedLayer.findDrawableByLayerId(R.id.bg_layer);
        selectedBottomLayer.setColor(Color.WHITE);
        selectedBottomLayer.setStroke(ViewUtils.parseDpValues(5), vdbColors.action_btn_static_color);
        GradientDrawable selectedTopLayer = (GradientDrawable)radioButtonSelectedLayer.findDrawableByLayerId(R.id.top_layer);
        selectedTopLayer.setColor(vdbColors.action_btn_static_color);


        Bitmap bpOff = CustomSettings.drawableToBitmap(radioButtonUnSelectedLayer);
        Bitmap bpOn = CustomSettings.drawableToBitmap(radioButtonSelectedLayer);
        Drawable offDrawable = new BitmapDrawable(checkBox.getResources() , Bitmap.createScaledBitmap(bpOff, 70, 70, true));
        Drawable onDrawable = new BitmapDrawable(checkBox.getResources() , Bitmap.createScaledBitmap(bpOn, 70, 70, true));

        stateListDrawable.addState(stateSelectedArray, onDrawable);
        stateListDrawable.addState(stateActivatedArray, onDrawable);
        stateListDrawable.addState(checkedStateArray, onDrawable);
        stateListDrawable.addState(statePressedArray, onDrawable);
        stateListDrawable.addState(stateEnabledArray, offDrawable);

        checkBox.setButtonImageDrawable(stateListDrawable);
    }

    /**
     * Reports whether the given package can be found through the package manager; a
     * NameNotFoundException means false. Android's package-visibility rules apply, so a package
     * this app is not allowed to see also reports false.
     */
    public static boolean isWhatsAppInstalled(Context ctx, String WhatsApp) {

        PackageManager pm = ctx.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(WhatsApp, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    /**
     * Fills the jewelry description and two one-column detail tables; a null view does nothing.
     */
    public static void initializeDetailsOfJewelry(View view, Item item, ArrayList<CustomMenu.MenuItem> firstColumnItems, HashMap<String, String> jewelryFirstColumnValues, ArrayList<CustomMenu.MenuItem> secondColumnItems, HashMap<String, String> jewelrySecondColumnValues) {
        if(view != null) {
            VdbTextWidget jewelryDescription=(VdbTextWidget)view.findViewById(R.id.jewelry_description);
            if(jewelryDescription != null) {
                if (!TextUtils.isEmpty(item.getJewelry_description())) {
                    jewelryDescription.setText(item.getJewelry_description());
                    jewelryDescription.setVisibility(View.VISIBLE);
                } else {
                    jewelryDescription.setVisibility(View.GONE);
                }
            }

            VdbCustomInfoLayout firstCustomLayout = (VdbCustomInfoLayout)view.findViewById(R.id.leftCustomLayout);
            VdbCustomInfoLayout secondCustomLayout = (VdbCustomInfoLayout)view.findViewById(R.id.rightCustomLayout);

            LinkedHashMap<String, String> firstColumnKeyValueMap = new LinkedHashMap<>();
            // Entries whose value is null or equals the default hyphen string are removed from the
            // caller's list in place, then the rest become rows keyed by short name; the column
            // layout and values map must exist whenever the list is non-empty.
            if(firstColumnItems!= null && firstColumnItems.size()>0){
                for (Iterator it = firstColumnItems.iterator(); it.hasNext(); ){
                    CustomMenu.MenuItem item1 = (CustomMenu.MenuItem) it.next();
                    // The hyphen is compared with a string resource, so a value of "-" with spaces
                    // around it is kept.
                    if(jewelryFirstColumnValues.get(item1.getName()) == null || TextUtils.equals(jewelryFirstColumnValues.get(item1.getName()), view.getContext().getResources().getString(R.string.default_hyphen_value))){
                        it.remove();
                    }
                }
                for(CustomMenu.MenuItem menuItem: firstColumnItems){
                    firstColumnKeyValueMap.put(menuItem.getShortName(), jewelryFirstColumnValues.get(menuItem.getName()));

                }
                firstCustomLayout.setStretchAllColumns(true);
                firstCustomLayout.setTableMatrix(firstColumnItems.size(), 1, R.layout.jew_info_item);
                firstCustomLayout.populateVertically(firstColumnKeyValueMap);
            }
            LinkedHashMap<String, String> secondColumnKeyValueMap = new LinkedHashMap<>();
            if(secondColumnItems!= null && secondColumnItems.size()>0){
                for (Iterator it = secondColumnItems.iterator(); it.hasNext(); ){
                    CustomMenu.MenuItem item2 = (CustomMenu.MenuItem) it.next();
                    if(jewelrySecondColumnValues.get(item2.getName())== null || TextUtils.equals(jewelrySecondColumnValues.get(item2.getName()), view.getContext().getResources().getString(R.string.default_hyphen_value))){
                        it.remove();
                    }
                }
                for(CustomMenu.MenuItem menuItem: secondColumnItems){
                    secondColumnKeyValueMap.put(menuItem.getShortName(), jewelrySecondColumnValues.get(menuItem.getName()));

                }
                secondCustomLayout.setStretchAllColumns(true);
                secondCustomLayout.setTableMatrix(secondColumnItems.size(), 1, R.layout.jew_info_item);
                secondCustomLayout.populateVertically(secondColumnKeyValueMap);
            }
        }

    }

    /**
     * Diamond gives "0", lab grown "1" and gemstone "2"; every other type, jewelry included, gives
     * "3". A null type throws in the switch.
     */
    public static String getProductEnum(String productType) {
        switch (productType){
            case "diamond":
                return "0";
            case "lab_grown_diamond":
                return "1";
            case "gemstone":
                return "2";
        }
        return "3";
    }
}
