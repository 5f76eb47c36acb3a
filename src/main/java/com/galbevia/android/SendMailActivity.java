/*
 * Builds and sends a share-by-email request for a single stock item passed in through the
 * launching intent, with a recipient field, an optional comment and a preview of the item.
 * onCreate reads the item, price flags and ring size, then fills the preview: jewelry goes through
 * the header, details and comment views, while diamonds and gemstones go through a key/value table
 * built by setCustomMenu from shareMailMap. sendMail splits and checks the recipient text with
 * isMailValid, builds a StockMail and posts it. The activity closes only when the server answers
 * without an "error" field. A keyboard listener shifts the whole form up while the soft keyboard
 * is open.
 */
package com.galbevia.android;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.DataUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockMail;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.ParcelUtils;
import com.galbevia.android.utils.RetailBuyRequestUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class SendMailActivity extends VdbBaseActivity {

    /**
     * Keys of shareMailMap; setCustomMenu compares them with the names of configured share-mail
     * menu items, so each value must equal the name the menu configuration uses.
     */
    public static final String DISCOUNT = "Discount SM";
    public static final String TOTAL_PRICE = "TotalPrice SM";
    public static final String PRICE_CARAT = "PC SM";
    public static final String STOCK = "Stock SM";
    public static final String LAB = "Lab SM";
    public static final String REPORT = "Report SM";
    public static final String SHAPE = "Shape SM";
    public static final String CARAT = "Carat SM";
    public static final String COLOR = "Color SM";
    public static final String CLARITY = "Clarity SM";
    public static final String TYPE = "Type SM";
    public static final String ORIGIN = "Origin SM";
    public static final String TREATMENT = "Treatment SM";
    public static final String DEPTH = "Depth SM";
    public static final String TABLE = "Table SM";
    public static final String INVESTMENT_TYPE = "InvestmentType SM";
    public static final String INCLUSION_PATTERN_TYPE = "Inclusion Pattern SM";
    public static final String INTENSITY_BLACK_TYPE = "Intensity Black Code SM";
    public static final String INCLUSION_OPEN_TYPE = "Inclusion Open SM";

    public static final int LAYOUT = R.layout.diamod_info_sparse_item_small;
    private Item mItem;

    /**
     * Filled by setMailDataMap or setGemstoneDataMap before setCustomMenu reads it, keyed by the
     * constants above; keys with no matching menu item are never shown.
     */
    private final HashMap<String, String> shareMailMap = new HashMap<>();

    private VdbCustomInfoLayout mCustomizedShareMailView;
    private ScrollView mDetailScrollView;

    View mProgress;
    VdbInputField mRecipient;
    VdbInputField mCommentsInputField;
    VdbButtonWidget mSend;

    private View mailJewHeader, commentMainContainer;
    private JewelryDetailsCustomLayout mDetailContainer;
    private Drawable mDiamondPlaceholder;
    /**
     * Set in onCreate from the display height; getYTranslation compares it with
     * emailRecipientsPosition to pick how far to shift the form.
     */
    private int halfScreenHeight;
    /**
     * Stays 0 until the posted runnable in onCreate reads the recipient field's Y after layout.
     */
    private float emailRecipientsPosition;
    private String ringSize;
    private VdbTextWidget inputEmailInstruction;

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    private View llActivitySendMail;
    private boolean showCommentsInfo;
    private boolean suppressPriceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView must run before bindViews, because every findViewById there depends on
        // the chosen layout; jewelry in retail buy-request orange mode gets its own layout.
        setContentView((mIsJew ? (SignedUser.isRetailBuyRequestAndOrangeMode(mPriceMode)
                ? R.layout.activity_send_mail_jewelry_request : R.layout.activity_send_mail_jewelry) : R.layout.activity_send_mail));
        bindViews();
        setLabels();

        // Only @Expose fields are serialized, so the crash log below records just those fields of
        // the item.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        mItem = getIntent().getParcelableExtra("diamond");
        ringSize = getIntent().getStringExtra("ring_size");
        suppressPriceInfo = getIntent().getBooleanExtra("suppress_price_info",false);
        // Nothing after this point checks for a null item, so a missing extra is recorded as a
        // non-fatal crash and the screen closes before any view is filled.
        if (mItem == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Diamond null in SendMailActivity"));
            finish();
            return;
        }
        FirebaseCrashlytics.getInstance().log("Send Mail Activity");
        FirebaseCrashlytics.getInstance().log(gson.toJson(mItem));

        if (null != commentMainContainer) {
            commentMainContainer.setVisibility(showCommentsInfo ? View.VISIBLE : View.GONE);
        }
        mSend.setOnClickListener(v -> sendMail());
        setupToolbar(getLocalizedString("share"));
        updateDiamondInfo();
        setCustomMenu();

        // While the keyboard is open the root form is shifted up by getYTranslation, and the
        // comment field gets extra padding only if it holds focus; closing the keyboard resets
        // both.
        KeyboardVisibilityEvent.setEventListener(
                this, isOpen -> {
                    if (isOpen) {
                        llActivitySendMail.setTranslationY(getYTranslation());
                        if(mCommentsInputField.hasFocus())
                            mCommentsInputField.addEditFieldPadding(40);
                    } else {
                        llActivitySendMail.setTranslationY(0);
                        mCommentsInputField.addEditFieldPadding(0);
                    }
                });

        // Only jewelry layouts have the collapsible details and comment sections, so these lookups
        // run only in that case.
        if (mIsJew) {
            mDetailScrollView = findViewById(R.id.scrollLayout);
            VdbCollapseMenu detailCollapseMenu = findViewById(R.id.detailsMenu);
            if (null != detailCollapseMenu) {
                detailCollapseMenu.setMenuTitle(getLocalizedString("details"));
                detailCollapseMenu.setCollapsableView(mDetailContainer);
                if(SignedUser.isRetailBuyRequestAndOrangeMode(mPriceMode)){
                    detailCollapseMenu.setMenuTitle(RetailBuyRequestUtils.getCollapseMenuTitle(mCustomMenu.jewelryDetailHeader,mItem.getOnlyStockNumber(),mPriceMode));
                }
                // Details start expanded when comments are hidden, and the details toggle is
                // enabled only when comments are shown.
                detailCollapseMenu.expandView(!showCommentsInfo);
                detailCollapseMenu.setEnabled(showCommentsInfo);
            }
            View commentContainer = findViewById(R.id.comment_container);
            VdbCollapseMenu commentCollapseMenu = findViewById(R.id.commentMenu);
            commentCollapseMenu.setMenuTitle(getLocalizedString("comments"));
            commentCollapseMenu.setCollapsableView(commentContainer);
            // Scrolling is posted so it runs after the comment section has been laid out, bringing
            // the newly expanded comments into view.
            commentCollapseMenu.setExpandListener(isExpanded -> {
                if(isExpanded && mDetailScrollView != null)
                    mDetailScrollView.post(() -> mDetailScrollView.fullScroll(View.FOCUS_DOWN));
            });
        }
        mRecipient.setInputFieldTextSize(15);
        mCommentsInputField.setInputFieldTextSize(15);
        mCommentsInputField.setSecondaryTextWidgetTextSize(15);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        halfScreenHeight = displayMetrics.heightPixels / 2;
        // getY is read in a posted runnable because before the first layout pass the field has no
        // position yet.
        mRecipient.post(() -> emailRecipientsPosition = mRecipient.getY());
    }

    /**
     * Each view is null-checked because not every layout chosen in onCreate contains all of them.
     */
    private void setLabels() {
        if(null != mRecipient) {
            mRecipient.setHint(getLocalizedString("recipient_email"));
        }
        if(null != mSend) {
            mSend.setBtnText(getLocalizedString("send"));
            mSend.setButtonTypographyStyle(Constants.H3_M);
        }
        if(null != mCommentsInputField) {
            mCommentsInputField.setInputFieldHeaderText(getLocalizedString("comments"));
            mCommentsInputField.setSecondaryText(getLocalizedString("tap_to_add_comment"));
        }
        if(inputEmailInstruction != null){
            inputEmailInstruction.setText(getLocalizedString("email_instruction"));
        }
    }

    private void bindViews() {
        mProgress = findViewById(R.id.progress);
        mRecipient = findViewById(R.id.email_input_field);
        mCommentsInputField = findViewById(R.id.input_field_comments);
        mSend = findViewById(R.id.send_button);
        mailJewHeader = findViewById(R.id.jewelery_header_layout);
        commentMainContainer = findViewById(R.id.comment_main_container);
        mDetailContainer = findViewById(R.id.detail_container);
        llActivitySendMail = findViewById(R.id.llActivitySendMail);
        mCustomizedShareMailView = findViewById(R.id.customized_share_mail_view);
        inputEmailInstruction = findViewById(R.id.input_email_instruction);
    }

    /**
     * Shifts the form higher when the recipient field sits lower on screen. Example: height 2000
     * gives half 1000; a field at Y 600 yields -275, one at Y 1200 yields -550.
     */
    private float getYTranslation() {
        float translation;
        if(emailRecipientsPosition < halfScreenHeight)
            translation = -275f;
        else {
            translation = -550f;
        }
        return translation;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy_share, menu);
        // mutate gives this menu its own drawable state, so the color filter does not tint other
        // users of the same icon resource.
        Drawable drawable = menu.findItem(R.id.id_share).getIcon().mutate();
        drawable.setColorFilter(mColors.main_bg_icon_color, PorterDuff.Mode.SRC_ATOP);
        menu.findItem(R.id.id_share).setIcon(drawable);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the recipient text, validates it, then posts a StockMail; the progress view stays
     * visible until one of the callbacks hides it.
     */
    private void sendMail() {
        String recipientStrings = mRecipient.getText().toString();
        // spaces, comma, semicolon
        String[] mailTokens = recipientStrings.split("\\s+|, *|; *");
        Timber.d(Arrays.toString(mailTokens));
        if (!isMailValid(mailTokens)) {
            mRecipient.setError(getLocalizedString("email_invalid"));
            return;
        }


        mProgress.setVisibility(View.VISIBLE);
        StockMail stockMail = new StockMail();
        stockMail.to = (mailTokens);
        // Checks run in order gem, jewelry, lab-grown, so an item flagged as both gem and jewelry
        // is sent as a gemstone; lab-grown items get the diamond subject below.
        stockMail.type = (mIsGem ? "gemstone" : mIsJew ? "jewelry" : mIsLabGrown ? "lab_grown_diamond" : "diamond");
        stockMail.email_type = ("share_stock_item");
        stockMail.subject = ((mIsGem ? "Check out this Gemstone from VDB" : mIsJew ? "Check out this Jewelry from VDB" : "Check out this Diamond from VDB"));
        stockMail.stock_item_id = ("" + mItem.getId());
        stockMail.user_comment = (mCommentsInputField.getText().toString());
        stockMail.priceMode = (String.valueOf(mPriceMode));
        stockMail.ring_mm = ringSize;

        StockMail.ExtraAttributes extraAttributes = new StockMail.ExtraAttributes();
        // Jewelry whose total sales price is 0 never shows a price; otherwise showing the price
        // depends only on suppressPriceInfo.
        if (mIsJew) {
            if (mItem.getTotal_sales_price() == 0)
                extraAttributes.showPrice(false);
            else
                extraAttributes.showPrice(!suppressPriceInfo);
        } else {
            if (mIsDiamond)
                extraAttributes.showPrice(!suppressPriceInfo);
            else
                extraAttributes.showPrice(!suppressPriceInfo);
        }
        stockMail.setExtraAttributes(extraAttributes);

        Call<JsonElement> responseCall = Api.getService().sendMail(stockMail);
        responseCall.enqueue(new VDBCallback<JsonElement>(this) {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                super.onResponse(call, response);

                // A successful HTTP response can still carry an "error" field; its text is shown
                // and the screen stays open so the user can retry.
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body().getAsJsonObject();
                    if (jsonObject.has("error")) {
                        String errorRes = jsonObject.get("error").getAsString();
                        Toast.makeText(SendMailActivity.this, errorRes, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SendMailActivity.this, getLocalizedString("share_email_message"), Toast.LENGTH_LONG).show();
                        SendMailActivity.this.finish();
                    }
                } else {
                    Toast.makeText(SendMailActivity.this, getLocalizedString("error_sending_message"), Toast.LENGTH_LONG).show();
                }
                // Reached after both success and error branches, so the spinner is always cleared
                // once a response arrives.
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                super.onFailure(call, t);
                mProgress.setVisibility(View.GONE);
                Toast.makeText(SendMailActivity.this, getLocalizedString("error_sending_message"), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only jewelry is handled here; diamonds and gemstones are previewed through the table built
     * in setCustomMenu.
     */
    private void updateDiamondInfo() {

        if (mIsJew) {
            if (mailJewHeader != null){
                if(SignedUser.isRetailBuyRequestAndOrangeMode(mPriceMode)) {
                    ViewUtils.setJeweleryHeaderDetailsForRetail(mailJewHeader, mItem, null, this, null, true, mProductTypeString, mColors,mPriceMode, deepLinkManager, mCompositeDisposable,
                            suppressPriceInfo);
                }else
                    ViewUtils.setJeweleryHeaderDetails(mailJewHeader, mItem, null, this,mIsJew,mColors,mProductTypeString,mPriceMode,suppressPriceInfo);
                }
            // The ring size from the intent may be null; it is passed through to the details view
            // as received.
            ViewUtils.setJewelryDetailsWithRingSize(mDetailContainer, mItem, ringSize);

            initializeCommentForJewelry(llActivitySendMail, mItem);
        }

    }
    /**
     * Looks up the comment widget under the given parent, so parent must be a view whose layout
     * holds diamond_comment_value.
     */
    public void initializeCommentForJewelry(View parent, Item item) {
        VdbTextWidget diamondComment = parent.findViewById(R.id.diamond_comment_value);
        ViewUtils.setDetailsComment(diamondComment, item, mPriceMode,showCommentsLikeWhiteMode(),mCustomMenu);
    }

    /**
     * Shows a toast explaining the first problem found and returns false, or returns true when the
     * tokens can be sent.
     */
    public boolean isMailValid(String[] mailTokens) {
        if (mailTokens.length == 0) {
            Toast.makeText(this, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show();
            return false;
        }

        // An empty input ("" splits into one empty token) lands here and gets the empty-address
        // message rather than the invalid-address one.
        if (mailTokens.length == 1) {
            String email = mailTokens[0];
            final Pattern pattern = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE);
            if (!pattern.matcher(email).matches()) {
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(this, getLocalizedString("empty_email_message"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, String.format(getLocalizedString("email_not_valid"), email), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        } else {
            for (String mailStr : mailTokens) {
                final Pattern pattern = Pattern.compile(Patterns.EMAIL_ADDRESS.toString(), Pattern.CASE_INSENSITIVE);
                if (!pattern.matcher(mailStr).matches() && !TextUtils.isEmpty(mailStr)) {
                    Toast.makeText(this, String.format(getLocalizedString("email_not_valid"), mailStr), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        return true;

    }

    /**
     * Builds the diamond or gemstone preview table: configured share-mail items are filtered by
     * price mode and price suppression, then paired with values from shareMailMap in menu order.
     */
    private void setCustomMenu() {

        if (mIsJew) return;
        ArrayList<CustomMenu.MenuItem> menuItems = new ArrayList<>();

        if (mCustomMenu.shareMail != null) {
            menuItems.addAll(mCustomMenu.shareMail.getMenuItems());
        }

        if (mIsLabGrown || mIsDiamond) {
            setMailDataMap(mItem);
        }

        if (mIsGem) {
            setGemstoneDataMap(mItem);
        }

        menuItems = DataUtils.filteredMenuItemsOnPriceMode(menuItems, mPriceMode);

        for (Iterator<CustomMenu.MenuItem> iterator = menuItems.iterator(); iterator.hasNext(); ) {
            CustomMenu.MenuItem menu = iterator.next();
            // The discount row is dropped for fancy-color diamonds whenever
            // ViewUtils.hideDiscountForFancyColorDiamond says so, regardless of price suppression.
            if (menu.getName().equals(DISCOUNT) && ViewUtils.hideDiscountForFancyColorDiamond(mItem)) {
                iterator.remove();
            }
            // With prices suppressed, total and per-carat price rows are always removed, and the
            // discount row is removed only for non-fancy items.
            if(suppressPriceInfo){
                switch (menu.getName()){
                    case TOTAL_PRICE:
                    case PRICE_CARAT:
                        iterator.remove();
                        break;
                    case DISCOUNT:
                        if(!mItem.is_fancy())
                        iterator.remove();
                        break;
                }
            }
        }
        // A LinkedHashMap keeps rows in menu order; it is keyed by long name, so two items with
        // the same long name collapse into the later value.
        LinkedHashMap<String, String> prioritizedSendMailFieldsMap = new LinkedHashMap<>();
        for (CustomMenu.MenuItem menuItem : menuItems) {
            // The investment type row is added only when it has a value; other rows are added even
            // when their value is null.
            if (TextUtils.equals(menuItem.getName(), INVESTMENT_TYPE)) {
                String value = shareMailMap.get(INVESTMENT_TYPE);
                if (!TextUtils.isEmpty(value)) {
                    prioritizedSendMailFieldsMap.put(menuItem.getLongName(), value);
                }
            } else {
                prioritizedSendMailFieldsMap.put(menuItem.getLongName(), shareMailMap.get(menuItem.getName()));
            }
        }

        if (menuItems.size() > 0) {
            mCustomizedShareMailView.setStretchAllColumns(true);
            mCustomizedShareMailView.setKeyWidth(100);
            // One row per map entry in a single column, with the rows filled from top to bottom in
            // insertion order.
            mCustomizedShareMailView.setTableMatrix(prioritizedSendMailFieldsMap.size(), 1, 0);
            mCustomizedShareMailView.populateVertically(prioritizedSendMailFieldsMap);
            mCustomizedShareMailView.setKeyTypographyStyle(Constants.BODY_R);
            mCustomizedShareMailView.setValueTypographyStyle(Constants.BODY_M);

        }
    }


    /**
     * Fills the diamond and lab-grown values, including depth, table and investment type, which
     * the gemstone map does not set.
     */
    private void setMailDataMap(Item item) {
        shareMailMap.put(DISCOUNT, item.getDiscountPercent());
        shareMailMap.put(TOTAL_PRICE, item.getDiamondTotalPrice(mIsJew, mPriceMode));
        shareMailMap.put(PRICE_CARAT, item.getDiamondPricePerCarat(mPriceMode));
        String stock = item.getFullStockNumber(this);
        // strip the VDB- prefix unless price mode is 1
        if (mPriceMode != PriceMode.WHITE) stock = stock.replace("VDB-", "");

        // An empty stock number is shown as "-" so the row is not blank.
        shareMailMap.put(STOCK, TextUtils.isEmpty(stock) ? "-" : stock);
        shareMailMap.put(LAB, item.getLabLong());
        shareMailMap.put(REPORT, item.getCertNum());
        shareMailMap.put(SHAPE, item.getShapeLong());
        shareMailMap.put(CARAT, ParcelUtils.Companion.getInstance(mProductTypeString).getCaratSize(item.getcaratUnformatted(),mProductTypeString));
        shareMailMap.put(COLOR, item.getLongColorValue());
        shareMailMap.put(CLARITY, item.getClarityFormatted());
        shareMailMap.put(INVESTMENT_TYPE, item.getInvestmentType());
        shareMailMap.put(DEPTH, item.getDepthPercent());
        shareMailMap.put(TABLE, item.getTablePercent());
        shareMailMap.put(INCLUSION_PATTERN_TYPE, item.getInclusionPattern());
        shareMailMap.put(INTENSITY_BLACK_TYPE, item.getIntensityBlackCode());
        shareMailMap.put(INCLUSION_OPEN_TYPE, item.getInclusionOpen());
    }

    /**
     * Gemstones use the formatted lab name, the raw color and gem-only origin, treatment and type;
     * unlike diamonds, an empty stock number is stored as-is without the "-" fallback.
     */
    private void setGemstoneDataMap(Item item) {
        // General
        shareMailMap.put(TOTAL_PRICE, item.getDiamondTotalPrice(mIsJew, mPriceMode));
        shareMailMap.put(PRICE_CARAT, item.getDiamondPricePerCarat(mPriceMode));
        String stock = item.getFullStockNumber(this);
        // strip the VDB- prefix unless price mode is 1
        if (mPriceMode != PriceMode.WHITE) stock = stock.replace("VDB-", "");
        shareMailMap.put(STOCK, stock);
        shareMailMap.put(LAB, item.getLabFormatted());
        shareMailMap.put(REPORT, item.getCertNum());
        shareMailMap.put(SHAPE, item.getShapeLong());
        shareMailMap.put(CARAT, ParcelUtils.Companion.getInstance(mProductTypeString).getCaratSize(item.getcaratUnformatted(),mProductTypeString));
        shareMailMap.put(COLOR, item.getColor());
        //Gemstone
        shareMailMap.put(ORIGIN, item.getCountry_of_origin());
        shareMailMap.put(TREATMENT, item.getTreatmentFormatted());
        shareMailMap.put(TYPE, item.getGem_type());
        //For All Diamond Type
        shareMailMap.put(INCLUSION_PATTERN_TYPE, item.getInclusionPattern());
        shareMailMap.put(INTENSITY_BLACK_TYPE, item.getIntensityBlackCode());
        shareMailMap.put(INCLUSION_OPEN_TYPE, item.getInclusionOpen());
    }
}
