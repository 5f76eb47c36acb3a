/*
 * Shows one item fetched by id, lets the user pick its configuration options, and drives the price
 * lookup, cart, favorite, share, retail request and personalization actions from those picks.
 * onCreate reads the intent and calls fetchItem. The fetch response stores mItem and calls init,
 * which builds the option list, chooses the static-price or fetched-price layout and wires the
 * click listeners. Most other methods assume that mItem and personalizationMap were already set by
 * that sequence. Option picks flow through showOptionsDialog, applySelectedParamChanges and
 * modifyChildViews into displayConfigurationList, and isConfigurationCompleted turns them into the
 * request parameters that fetchTotalPrice sends. The selected values, the fetched price and sku
 * fields and the personalization map are shared fields, read again when the user adds to cart,
 * favorites or shares.
 */
package com.galbevia.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylelia.android.data.CanRequestAgainResult;
import com.sylelia.android.data.CartItem;
import com.sylelia.android.data.CartItemsResult;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.FavoriteResponse;
import com.sylelia.android.data.FloatUtils;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.ItemDisplayConfiguration;
import com.sylelia.android.data.JewelryHeader;
import com.sylelia.android.data.LocaleUtils;
import com.sylelia.android.data.NewLocation;
import com.sylelia.android.data.PriceMode;
import com.sylelia.android.data.ProductPrice;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.ShareData;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.StockRequest;
import com.sylelia.android.data.StringUtils;
import com.sylelia.android.data.VdbSearchResult;
import com.galbevia.android.adapters.JewelryConfigurationAdapter;
import com.galbevia.android.controllers.CartManager;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.JewelryTotalPriceView;
import com.galbevia.android.controllers.MediaSliderDialogFragment;
import com.galbevia.android.controllers.PersonalizationDataLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;
import com.galbevia.android.events.UserChangeEvent;
import com.galbevia.android.fragments.ItemSelectorDialog;
import com.galbevia.android.fragments.details.MediaFragment;
import com.galbevia.android.fragments.details.MediaSliderFragment;
import com.galbevia.android.listeners.OnItemSelectedPositionListener;
import com.galbevia.android.network.Api;
import com.galbevia.android.network.VDBCallback;
import com.galbevia.android.utils.CartConfigurationUtils;
import com.galbevia.android.utils.CartDataProvider;
import com.galbevia.android.utils.CollectionsUtils;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the row-click listener handed to the option adapter, the media click target passed to
 * the slider, and the click listener of the personalization collapse menu. Each of these is
 * registered in init or setUpSlider.
 */
public class JewelryConfigurationActivity extends VdbBaseActivity implements
    OnItemSelectedPositionListener, MediaFragment.MediaClickListener, VdbCollapseMenu.onClickListener {
  /**
   * Request code that onActivityResult checks before it reads personalization values from a
   * returned intent.
   */
  public static final int PERSONALIZATION_CODE = 1212;
  public static final String ITEM_CONFIGURATION = "item_configuration";
  private final String TAG = getClass().getName();
  /**
   * Option rows bound by the adapter. Positions here match optionTypesList, because populateMap
   * appends one type per configuration in the same order before this list is filled.
   */
  private final List<ItemDisplayConfiguration> displayConfigurationList = new ArrayList<>();
  /**
   * Maps a parent option type to the one child type whose values depend on it. A second child of
   * the same parent replaces the first entry.
   */
  private final HashMap<String, String> parentChildRelationMap = new HashMap<>();
  /**
   * Option types in display order. indexOf here gives the row position of a type; if a type occurs
   * twice, it returns the first.
   */
  private final List<String> optionTypesList = new ArrayList<>();
  /**
   * Reused for every option dialog. Index 0 holds the localized "please select" entry and the
   * option's values follow it.
   */
  private final List<String> optionValuesList = new ArrayList<>();
  /**
   * Shared by isConfigurationCompleted, which clears it and adds config[type] entries, and
   * fetchTotalPrice, which adds stock_item_id and price_mode. The price request only carries the
   * selections because the completeness check runs right before it.
   */
  private final HashMap<String, Object> apiParams = new HashMap<>();
  View emptyView;
  ImageView favoriteImage;
  JewelryTotalPriceView totalPriceLayout;
  JewelryTotalPriceView stickyTotalPriceLayout;
  VdbTextWidget mConfigureLabel;
  PersonalizationDataLayout personalizationContainer;
  FrameLayout mediaSliderContainer;
  FrameLayout mediaParent;
  VdbButtonWidget mShoppingCart;
  InfoWidget mTotalPrice;
  JewelryDetailsCustomLayout mDetailContainer;
  View personalizationParentContainer;
  VdbCollapseMenu personalizationCollapseMenu;
  VdbButtonWidget mShareButton;
  VdbCollapseMenu detailsMenu;
  RecyclerView mRecyclerView;
  AppBarLayout appBarLayout;
  VdbTextWidget mTitleDescription;
  VdbProgressBar progressBar;
  VdbTextWidget mConfigureYourItem;
  private JewelryConfigurationAdapter mAdapter;
  private Item mItem;
  private MaterialDialog commonPopUpDialog;
  /**
   * Price string sent with add-to-cart and share requests. It starts as "0" and is replaced by the
   * item's static price or by the fetched price, which may be empty.
   */
  private String totalPrice = "0";
  private String sku;
  private String internal_sku;
  private String cartType;
  /**
   * Id sent to the price, cart and share calls. It is copied from mItem when a price is shown or
   * fetched or a share starts, and stays 0 until one of those runs.
   */
  private int stockItemId;
  private int diamondId;
  /**
   * List position received from the caller and handed back unchanged in the result intent; -1 when
   * the extra is absent.
   */
  private int mDiamondPosition;
  /**
   * Read from user preferences in init. When false, the retail button shows the support dialog
   * instead of starting a request.
   */
  private boolean mCanRequest;
  /**
   * Created empty in init and null before then. openConfirmationDialog allows the null;
   * populatePersonalizationData writes into it without a check.
   */
  private HashMap<String, String> personalizationMap;
  /**
   * Location chosen by setLocation. While it is null, the retail request path for a signed-in user
   * with request rights opens no screen.
   */
  private NewLocation currentSelectedLocation;
  private String reference_po, special_instructions, engrave_text, engrave_font;
  /**
   * Selections and personalization passed in under ITEM_CONFIGURATION. When present, init prefills
   * the options and personalization from it.
   */
  private CartItem.ProductSpecification productSpecification;

  private SearchParams searchParams;


  /**
   * Public users are sent to login. Without request rights a support dialog appears. With a cart
   * URL configured for the product type, the custom web cart opens. With no URL, the server is
   * asked whether a new request is allowed, and if it is, the memo screen opens with the item and
   * its selected location.
   */
  private final JewelryTotalPriceView.RetailRequestListener retailRequestListener = new JewelryTotalPriceView.RetailRequestListener() {
    @Override
    public void onRetailButtonClick() {
      if (checkPublicUser()) {
        goToLoginActivity(true);
      } else {
        if (mCanRequest) {
          if (TextUtils.isEmpty(SignedUser.getCartUrl(mProductTypeString))) {
            checkCanRequestAgain(() -> {
              if (mItem != null) {
                if (currentSelectedLocation != null) {
                  Intent intent = new Intent(JewelryConfigurationActivity.this, MemoDiamondActivity.class);
                  ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
                  mItem.setNewLocation(currentSelectedLocation);
                  intent.putExtra("diamond", mItem);
                  startActivity(intent);
                }
              } else {
                // Reached when the item was never loaded.
                Toast.makeText(JewelryConfigurationActivity.this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
              }
            });
          } else {
            loadCustomWebUrl();
          }
        } else {
          // The localized text takes "VDB" as its first argument and the support email from the
          // custom app settings as its second.
          new MaterialDialog.Builder(JewelryConfigurationActivity.this).content(String.format(getLocalizedString("authorization_from_support"), "VDB", CustomSettings.getCustomApp().getEmail("support", JewelryConfigurationActivity.this))).positiveText(getLocalizedString("ok")).contentColorRes(R.color.dialog_text_color_jewelry).positiveColorRes(R.color.dialog_text_color_jewelry).show();
        }
      }
    }
  };

  /**
   * Used for items without configuration. The cart request carries the static total price and any
   * selections, with no sku and no personalization.
   */
  private final JewelryTotalPriceView.AddToCartListener nonConfiguredItemAddToCartListener = new JewelryTotalPriceView.AddToCartListener() {
    @Override
    public void onAddToCartClick() {
      if (checkPublicUser()) {
        goToLoginActivity(true);
      } else {
        addToCart(stockItemId, null, null, totalPrice, displayConfigurationList, null);
      }
    }
  };

  /**
   * Used for configured items with a static price. The item goes into the cart only when every
   * required option has a value; otherwise a dialog explains what is missing.
   */
  private final JewelryTotalPriceView.AddToCartListener configuredItemWithoutPrice = new JewelryTotalPriceView.AddToCartListener() {
    @Override
    public void onAddToCartClick() {
      if (checkPublicUser()) {
        goToLoginActivity(true);
      } else {
        if (isConfigurationCompleted()) {
          addToCart(stockItemId, null, null, totalPrice, displayConfigurationList, null);
        } else {
          configurationIncompleteDialog();
        }
      }
    }
  };

  /**
   * Toggles the favorite and sends the current selections and personalization along with it.
   */
  private final View.OnClickListener favoriteClick = (View v) -> {
    if (checkPublicUser()) {
      goToLoginActivity(true);
    } else {
      getFavorite(displayConfigurationList, personalizationMap);
    }
  };

  private final View.OnClickListener shareClicked = v -> {
    onJewelleryShareClicked();
  };

  /**
   * Receives the personalization screen's result. Only a RESULT_OK reply that has extras updates
   * the four personalization fields.
   */
  private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      (ActivityResult result) -> {
        int mResultCode = result.getResultCode();
        Intent data = result.getData();
        if (mResultCode == RESULT_OK) {
          if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
              populatePersonalizationData(
                  bundle.getString("reference_po"),
                  bundle.getString("special_instructions"),
                  bundle.getString("engrave_text"),
                  bundle.getString("engrave_font"));
            }
          }
        }
      }
  );


  /**
   * The progress bar stays visible until the reply. A successful reply that says no new request is
   * allowed shows the check-offer dialog and re-enables the retail button. Any other reply,
   * whether unsuccessful or allowing a request, runs the callback unless the activity is
   * finishing.
   */
  private void checkCanRequestAgain(RequestCallback listener) {
    progressBar.setVisibility(View.VISIBLE);
    Api.getService().getCanRequestAgain(mItem.getId(), "diamond_memo", mPriceMode).enqueue(new VDBCallback<CanRequestAgainResult>(this) {
      @Override
      public void onResponse(Call<CanRequestAgainResult> call, Response<CanRequestAgainResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful() && !Objects.requireNonNull(response.body()).getData().canRequestAgain()) {
          showCheckOfferDialog(response.body());
          enableRetailButton();
        } else {
          if (!isFinishing()) {
            listener.requestCall();
          }
        }
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void onFailure(Call<CanRequestAgainResult> call, Throwable t) {
        super.onFailure(call, t);
        progressBar.setVisibility(View.GONE);
        enableRetailButton();
      }
    });
  }

  /**
   * The positive button opens the existing request screen and then closes the dialog.
   */
  private void showCheckOfferDialog(CanRequestAgainResult result) {
    new MaterialDialog.Builder(this)
        .content(result.getMessage())
        .positiveText(getLocalizedString("check_offer"))
        .negativeText(getLocalizedString("dismiss"))
        .contentColorRes(R.color.dialog_text_color_jewelry)
        .positiveColorRes(R.color.dialog_text_color_jewelry)
        .negativeColorRes(R.color.dialog_text_color_jewelry)
        .onPositive((dialog, which) -> {
          goToRequestScreen(result);
          dialog.dismiss();
        })
        .show();
  }


  /**
   * Parses the stock item request JSON and picks which party's location to show. For "buyer_view"
   * it is the seller's location; otherwise it is the buyer's. That location is set on the nested
   * item when there is one.
   */
  private void goToRequestScreen(CanRequestAgainResult result) {
    JsonObject jsonData = result.getData().getStockItemRequest();
    StockRequest.StockItem stockItem = new Gson().fromJson(jsonData, StockRequest.StockItem.class);
    NewLocation location = TextUtils.equals(stockItem.getViewType(), "buyer_view") ? stockItem.getSellerLocation() : stockItem.getBuyerLocation();
    Item item = stockItem.getItem();
    if (item != null) {
      item.setNewLocation(location);
    }
    startActivity(DiamondRequestActivity.createIntent(this, stockItem, mProductTypeString, mPriceMode));
  }

  /**
   * cartType is worked out before the item arrives because it depends only on price mode and
   * product type. Missing extras give diamond id 0 and position -1. The rest of the screen waits
   * for the asynchronous fetch at the end.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jewelry_configuration_activity);
    bindViews();
    setLabels();
    cartType = CartManager.getInstance().cartType(mPriceMode, mProductTypeString);
    Intent intent = getIntent();
    if (intent != null) {
      searchParams = intent.getParcelableExtra("search_param");
      diamondId = intent.getIntExtra("diamond_id", 0);
      mDiamondPosition = intent.getIntExtra("diamond_index", -1);
      productSpecification = intent.getParcelableExtra(ITEM_CONFIGURATION);
      fetchItem(diamondId);
    }
  }

  /**
   * Static labels that do not depend on the item; the views must be bound first.
   */
  private void setLabels() {
    mShareButton.setBtnText(getLocalizedString("share"));
    mConfigureLabel.setText(getLocalizedString("please_configure_all_options_to_see_price"));
    mConfigureYourItem.setText(getLocalizedString("configure_your_item"));

  }

  /**
   * Looks up every view field. This must run before setLabels and before any listener or layout
   * method touches these fields.
   */
  private void bindViews() {
    appBarLayout = findViewById(R.id.app_bar);
    progressBar = findViewById(R.id.progress_bar);
    mTitleDescription = findViewById(R.id.title_description);
    mRecyclerView = findViewById(R.id.recycler_view);
    mConfigureYourItem = findViewById(R.id.configure_your_item);
    detailsMenu = findViewById(R.id.detailsMenu);
    mShareButton = findViewById(R.id.share_button);
    personalizationCollapseMenu = findViewById(R.id.personalization_collapse_menu);
    personalizationContainer = findViewById(R.id.personalization_container);
    personalizationParentContainer = findViewById(R.id.personalization_main_container);
    mDetailContainer = findViewById(R.id.detail_container);
    mTotalPrice = findViewById(R.id.total_price);
    mShoppingCart = findViewById(R.id.add_to_cart_button);
    mediaParent = findViewById(R.id.media_parent);
    mediaSliderContainer = findViewById(R.id.media_slider_container);
    mConfigureLabel = findViewById(R.id.configure_label);
    totalPriceLayout = findViewById(R.id.priceWidget);
    stickyTotalPriceLayout = findViewById(R.id.sticky_price_widget);
    emptyView = findViewById(R.id.empty_view);
    favoriteImage = findViewById(R.id.favorite_image);
  }

  /**
   * Re-enables the sticky widget's retail button after a request check that did not open a new
   * screen.
   */
  private void enableRetailButton() {
    stickyTotalPriceLayout.setRetailButtonEnabled();
  }

  /**
   * The configured cart URL contains the literal text replace_stock_item_id. It is swapped for the
   * item's stock number before the URL goes to the custom cart screen.
   */
  private void loadCustomWebUrl() {
    String finalUrl = Objects.requireNonNull(SignedUser.getCartUrl(mProductTypeString)).replace("replace_stock_item_id", mItem.getStock_num());
    Intent intent = new Intent(this, CustomCartActivity.class);
    ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
    intent.putExtra("diamond_custom_cart_url", finalUrl);
    startActivity(intent);
  }

  /**
   * Stores the four values both in fields and in personalizationMap, so they reach cart and
   * favorite requests and are passed back to the personalization screen next time. When all four
   * are empty, the summary is hidden and the menu deactivated; otherwise the summary shows the
   * map.
   */
  private void populatePersonalizationData(String reference_po, String special_instructions, String engrave_text, String engrave_font) {
    this.reference_po = reference_po;
    this.special_instructions = special_instructions;
    this.engrave_text = engrave_text;
    this.engrave_font = engrave_font;
    personalizationMap.put("reference_po", this.reference_po);
    personalizationMap.put("special_instructions", this.special_instructions);
    personalizationMap.put("engrave_text", this.engrave_text);
    personalizationMap.put("engrave_font", this.engrave_font);
    if (TextUtils.isEmpty(this.reference_po) && TextUtils.isEmpty(this.special_instructions) && TextUtils.isEmpty(this.engrave_text) && TextUtils.isEmpty(this.engrave_font)) {
      personalizationContainer.setVisibility(View.GONE);
      personalizationCollapseMenu.deactivated();
    } else {
      personalizationContainer.setData(personalizationMap);
      personalizationContainer.setVisibility(View.VISIBLE);
      personalizationCollapseMenu.setActivated();
    }
  }

  private void populatePersonalizationMap(CartItem.Personalization personalizationModel) {
    populatePersonalizationData(personalizationModel.reference_po, personalizationModel.special_instructions, personalizationModel.engrave_text, personalizationModel.engrave_font);
  }

  /**
   * Rows whose option values are null open no dialog. A child whose parent has no selection is one
   * such row.
   */
  @Override
  public void onItemSelected(int position) {
    List<String> values = displayConfigurationList.get(position).getOptionValues();
    if (values == null) {
      return;
    }
    showOptionsDialog(values, position);
  }

  private void showOptionsDialog(List<String> items, final int position) {
    // Closes any selector still shown under the same tag, so only one is open at a time.
    Fragment prev = getSupportFragmentManager().findFragmentByTag("SubOptionSelector");
    if (prev instanceof ItemSelectorDialog) {
      ItemSelectorDialog fragment = (ItemSelectorDialog) prev;
      fragment.dismiss();
    }
    optionValuesList.clear();
    optionValuesList.add(0, getLocalizedString("please_select"));
    optionValuesList.addAll(items);
    ItemSelectorDialog dialog = new ItemSelectorDialog();
    dialog.setItems(optionValuesList, false);
    // Picking the current value again, or picking "please select" when nothing is selected, falls
    // through every branch below and changes nothing. For example, with "7" selected, tapping "7"
    // leaves the child options and the shown price as they were.
    dialog.setItemsCallbackSingleChoice((dlg, itemView, which, text) -> {
      String itemName = text.toString();
      ItemDisplayConfiguration configuration = displayConfigurationList.get(position);
      String selectedConfig = configuration.getSelectedValue();
      // "Not yet selected" to "selected for the first time".
      if (TextUtils.isEmpty(selectedConfig)) {
        if (!TextUtils.equals(itemName, getLocalizedString("please_select"))) {
          applySelectedParamChanges(itemName, configuration, position);
        }
      }

      else {
        /* "already selected" to "please select".*/
        if (TextUtils.equals(itemName, getLocalizedString("please_select"))) {
          applySelectedParamChanges(null, configuration, position);
        }
        /* "Already selected" to "another item".*/
        else if (!TextUtils.equals(itemName, selectedConfig )) {
          applySelectedParamChanges(itemName, configuration, position);
        }
      }
      return true;
    });
    dialog.show(getSupportFragmentManager(), "SubOptionSelector");
  }

  /**
   * The order matters. The selection is stored first so that modifyChildViews reads the new parent
   * value; then the row is redrawn, and the price check sees the updated list. A null itemName
   * clears the selection.
   */
  private void applySelectedParamChanges(String itemName, ItemDisplayConfiguration configuration, int position) {
    configuration.setSelectedValue(itemName);
    modifyChildViews(position);
    mAdapter.notifyItemChanged(position);
    checkToFetchTotalPrice();
  }

  /**
   * Automatic price fetching is not required for configured items, where price is available.
   */
  public void checkToFetchTotalPrice() {
    // When every required option is chosen, a signed-in user outside green mode gets a price
    // request. Incomplete selections switch to the non-sticky prompt. In green mode nothing
    // changes here, and a complete configuration with a null mItem does nothing.
    if (!CartConfigurationUtils.configuredItemWithStaticPrice(mItem) && !CartConfigurationUtils.nonConfiguredItem(mItem)) {
      if (isConfigurationCompleted() && mPriceMode != PriceMode.GREEN) {
        if (mItem != null) {
          // isConfigurationCompleted has just refilled apiParams with the selections, and
          // fetchTotalPrice extends them.
          stockItemId = mItem.getId();
          if (!checkPublicUser()) {
            fetchTotalPrice();
          }
        }
      } else {
        if (mPriceMode != PriceMode.GREEN) {
          showNonStickyDialog(false);
        }
      }
    }
  }

  /**
   * Shows the inline price widget instead of the sticky one. With true, the widget shows its
   * price-not-available state with no price. With false, a signed-in user gets the
   * configure-options prompt, a public user with custom text gets that text, and any other public
   * user sees the configure label.
   */
  private void showNonStickyDialog(boolean showSlightVisibleView) {
    stickyTotalPriceLayout.setVisibility(View.GONE);
    totalPriceLayout.setVisibility(View.VISIBLE);
    totalPriceLayout.setPriceLabelVisibility(false);
    emptyView.setVisibility(View.GONE);
    mConfigureLabel.setVisibility(View.VISIBLE);
    if (showSlightVisibleView) {
      mConfigureLabel.setVisibility(View.GONE);
      totalPriceLayout.displayViewIfPriceIsNotAvailable();
      totalPriceLayout.setTotalPrice(null);
    }
    else {
      if (SignedUser.isPublicUser()) {
        if (SignedUser.isCustomTextForPublicUserConfigured()) {
          mConfigureLabel.setVisibility(View.GONE);
          totalPriceLayout.setCustomTextForPublicUser(deepLinkManager, this, mCompositeDisposable);
        }
      }
      else {
        mConfigureLabel.setVisibility(View.GONE);
        totalPriceLayout.configureOptionsForPrice();
      }
    }
  }

  /**
   * Hides every price area and the configure label; used in green mode.
   */
  private void hidePriceDialog() {
    stickyTotalPriceLayout.setVisibility(View.GONE);
    totalPriceLayout.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    mConfigureLabel.setVisibility(View.GONE);
  }

  /**
   * Shows the sticky price bar, makes emptyView visible and hides the inline widget and the label.
   */
  private void showStickyDialog() {
    stickyTotalPriceLayout.setVisibility(View.VISIBLE);
    totalPriceLayout.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    mConfigureLabel.setVisibility(View.GONE);
  }

  /**
   * Used when the price comes with the item. configured decides whether the option rows show and
   * which add-to-cart listener is set. The price text is the price mode's currency symbol followed
   * by the formatted total, with no trailing asterisk, unlike fetched prices. For a public user
   * with hidden prices, the widget shows its no-price state, plus the guest text when one is set.
   */
  private void itemWithStaticPrice(Item item, boolean configured) {
    stockItemId = item.getId();
    totalPrice = String.valueOf(item.getTotal_sales_price());
    String price = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s", SignedUser.getCurrencySymbol(mPriceMode), StringUtils.getFormattedValue(item.getTotal_sales_price()));
    stickyTotalPriceLayout.setTotalPrice(price);
    stickyTotalPriceLayout.setVisibility(View.VISIBLE);
    mConfigureYourItem.setVisibility(View.GONE);
    personalizationParentContainer.setVisibility(View.GONE);
    totalPriceLayout.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
    mConfigureLabel.setVisibility(View.GONE);
    mRecyclerView.setVisibility(configured ? View.VISIBLE : View.GONE);
    stickyTotalPriceLayout.setAddToCartListener(configured ? configuredItemWithoutPrice : nonConfiguredItemAddToCartListener);
    if (checkPublicUser()) {
      if (SignedUser.hidePriceText()) {
        stickyTotalPriceLayout.displayViewIfPriceIsNotAvailable();
        stickyTotalPriceLayout.setTotalPrice(null);
        if (!TextUtils.isEmpty(SignedUser.getHideGuestPriceText())) {
          stickyTotalPriceLayout.setCustomTextForPublicUser(deepLinkManager, this, mCompositeDisposable);
        }
      }
      else {
        stickyTotalPriceLayout.setVisibility(View.VISIBLE);
        stickyTotalPriceLayout.setTotalPrice(price);
      }
    } else {
      stickyTotalPriceLayout.setTotalPrice(price);
    }
    stickyTotalPriceLayout.setPriceLabelVisibility(false);
  }

  /**
   * Adds the item id and price mode to parameters that already hold the selections, then shows
   * progress until the reply.
   */
  private void fetchTotalPrice() {
    progressBar.setVisibility(View.VISIBLE);
    apiParams.put("stock_item_id", stockItemId);
    apiParams.put("price_mode", mPriceMode);
    Api.getService().getProductPrice(apiParams).enqueue(new VDBCallback<ProductPrice>(this) {
      @Override
      public void onResponse(Call<ProductPrice> call, Response<ProductPrice> response) {
        super.onResponse(call, response);
        // Skips all UI work once the activity is finishing, leaving the progress bar as it is.
        if (isFinishing()) {
          return;
        }
        progressBar.setVisibility(View.GONE);

        if (response.isSuccessful() && response.body() != null) {
          ProductPrice.ResponseClass responseClass = response.body().getResponse();
          if (responseClass != null) {
            ProductPrice.HeaderClass header = responseClass.getHeader();
            // Only a header status of 200 with a body updates the price and sku fields. Any other
            // status shows the header message and the no-price state, and changes nothing when
            // that message is empty.
            if (header.getStatus() == 200) {
              ProductPrice.BodyClass body = responseClass.getBodyClass();
              if (body != null) {
                totalPrice = body.getTotalPrice();
                sku = body.getSku();
                internal_sku = body.getInternalSku();

                // Price can be empty for a configured item.
                if (TextUtils.isEmpty(totalPrice)) {
                  showNonStickyDialog(true);
                }
                else {
                  showStickyDialog();
                  // The lambda reads sku, internal_sku and totalPrice when it is tapped, so a
                  // later price fetch changes what gets sent.
                  stickyTotalPriceLayout.setAddToCartListener(() -> addToCart(stockItemId,
                      sku, internal_sku, totalPrice,
                      displayConfigurationList, personalizationMap));
                  // Fetched prices end with an asterisk; for example, symbol "$" and formatted
                  // value "120" give "$120*".
                  String price = String.format(LocaleUtils.getInstance()
                      .getCurrentLocale(), "%s%s*", SignedUser.getCurrencySymbol(mPriceMode),
                      StringUtils.getFormattedValue(FloatUtils.getFormattedFloatValue(totalPrice)));
                  stickyTotalPriceLayout.setTotalPrice(price);
                  // Sets the cart screen's static flag each time a non-empty fetched price is
                  // shown.
                  CartActivity.isCartModified = true;
                }
              }
            } else {
              String message = header.getMessage();
              if (!TextUtils.isEmpty(message)) {
                Toast.makeText(JewelryConfigurationActivity.this, message, Toast.LENGTH_SHORT).show();
                showNonStickyDialog(true);
              }
            }
          }
        }
      }

      @Override
      public void onFailure(Call<ProductPrice> call, Throwable t) {
        super.onFailure(call, t);
        // A failure only hides progress; the previous price display stays.
        progressBar.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Runs once from init, before the rows reach the adapter. For each configuration it applies the
   * prefilled value when a specification was passed, appends the type to optionTypesList and
   * records the parent link.
   */
  private void populateMap(List<ItemDisplayConfiguration> configurationsList, CartItem.ProductSpecification productSpecification) {
    for (ItemDisplayConfiguration itemConfiguration : configurationsList) {
      String type = itemConfiguration.getType();
      if (productSpecification != null) {
        String selectedValue = getSelectedValue(type, productSpecification);
        itemConfiguration.setSelectedValue(selectedValue);
      }
      optionTypesList.add(type);
      if (!TextUtils.isEmpty(itemConfiguration.getParent())) {
        parentChildRelationMap.put(itemConfiguration.getParent(), itemConfiguration.getType());
      }
    }
    // The child option lists are rebuilt only when a specification was prefilled. A child whose
    // parent has a value gets the values listed under that value. A child whose parent is empty
    // gets null, so onItemSelected ignores taps on it. Pairs where either type is unknown are
    // skipped.
    if (productSpecification != null) {
      for (String parent : parentChildRelationMap.keySet()) {
        String child = parentChildRelationMap.get(parent);
        if (!optionTypesList.contains(child) || !optionTypesList.contains(parent)) {
          continue;
        }
        int childPosition = optionTypesList.indexOf(child);
        int parentPosition = optionTypesList.indexOf(parent);
        ItemDisplayConfiguration childItemConfiguration = configurationsList.get(childPosition);
        ItemDisplayConfiguration parentItemConfiguration = configurationsList.get(parentPosition);
        String currentSelectedValue = parentItemConfiguration.getSelectedValue();
        if (TextUtils.isEmpty(currentSelectedValue)) {
          childItemConfiguration.setOptionValues(null);
        } else {
          List<String> optionValues = getOptionValues(parentItemConfiguration);
          childItemConfiguration.setOptionValues(optionValues);
        }
      }
    }
  }

  @Override
  public void onMediaClick(int position) {
    MediaSliderDialogFragment fragment = MediaSliderDialogFragment.newInstance(mItem.getMedia(), position, true);
    if (getFragmentManager() != null) {
      fragment.show(getSupportFragmentManager(), TAG);
    }
  }

  @Override
  public void onClicked() {
    goToPersonalizationActivity();
  }

  /**
   * Shows no slider when there is no media or the activity is going away. commitAllowingStateLoss
   * lets the replace run even after the state was saved.
   */
  private void setUpSlider(Item item) {
    if (item.getMedia() == null || item.getMedia().isEmpty() || isFinishing() || isDestroyed()) {
      return;
    }
    MediaSliderFragment mediaSliderFragment = MediaSliderFragment.newInstance(item.getMedia(), true, this, 0, null, true, "center_inside", mItem.getId(), false, false, true);
    if (getFragmentManager() != null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.media_slider_container, mediaSliderFragment).commitAllowingStateLoss();
    }
  }

  /**
   * Returns true when any personalization value is non-empty, which makes a back press ask before
   * leaving. A null or empty map gives false.
   */
  public boolean openConfirmationDialog() {
    if (personalizationMap != null && personalizationMap.size() > 0) {
      for (Map.Entry<String, String> stringStringEntry : personalizationMap.entrySet()) {
        String value = stringStringEntry.getValue();
        if (!TextUtils.isEmpty(value)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * To configure/change any preference in the view for getting price.
   *
   * @return True if all the preferences are filled (are mandatory to fetch the
   * price) else false.
   */
  private boolean isConfigurationCompleted() {
    // Clearing first keeps entries from an earlier pass out. The method returns at the first
    // required option without a value, leaving the parameters partly filled, while optional
    // options with empty values still get a key. Example: metal_color required and set to "Rose",
    // followed by ring_mm required and empty, leaves config[metal_color]=Rose and returns false.
    apiParams.clear();
    for (ItemDisplayConfiguration itemConfiguration : displayConfigurationList) {
      String selectedValue = itemConfiguration.getSelectedValue();
      if (itemConfiguration.isRequired() && TextUtils.isEmpty(selectedValue)) {
        return false;
      }
      Locale locale = LocaleUtils.getInstance().getCurrentLocale();
      String key = String.format(locale, "config[%s]", itemConfiguration.getType());
      apiParams.put(key, selectedValue);
    }
    return true;
  }

  /**
   * Public users are sent to login. Items with a static price or no configuration get the
   * share-type chooser; items with fetched prices share a link straight away, with prices
   * included.
   */
  private void onJewelleryShareClicked() {
    if (checkPublicUser()) {
      goToLoginActivity(true);
    } else {
      if (mItem != null && mItem.getId() > 0) {
        stockItemId = mItem.getId();
        if (CartConfigurationUtils.configuredItemWithStaticPrice(mItem) || CartConfigurationUtils.nonConfiguredItem(mItem)) {
          showShareEmailPopUp();
        } else {
          getJewelryShareLink(stockItemId, sku, internal_sku, totalPrice,
              displayConfigurationList, personalizationMap, true);
        }
      }
    }
  }

  private interface RequestCallback {
    void requestCall();
  }

  /**
   * Reuses one dialog instance, refreshes its text each time and shows it only if it is not
   * already on screen. The text depends on the configuration-without-prices setting.
   */
  private void configurationIncompleteDialog() {
    String message = getLocalizedString(SignedUser.jewelryConfigurationWithoutPrices() ? "ring_size_share_alert" : "share_alert");
    if (commonPopUpDialog == null) {
      commonPopUpDialog = new MaterialDialog.Builder(this)
          .content(message)
          .positiveText(getLocalizedString("okay"))
          .positiveColorRes(R.color.default_purple_color)
          .build();
    }
    else {
      commonPopUpDialog.setContent(message);
    }
    if (!commonPopUpDialog.isShowing()) {
      commonPopUpDialog.show();
    }
  }
  /**
   * Shows the item's own price again with the trailing asterisk; called after a user change for
   * static-price and non-configured items.
   */
  public void updatePrice(Item item) {
    stockItemId = item.getId();
    totalPrice = String.valueOf(item.getTotal_sales_price());
    String price = String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s%s*", SignedUser.getCurrencySymbol(mPriceMode), StringUtils.getFormattedValue(item.getTotal_sales_price()));
    stickyTotalPriceLayout.setTotalPrice(price);
  }

  /**
   * Blocks touches and shows progress until the reply. When the groups include 0, the vdb_setting
   * flag is sent with an empty group list; otherwise the preferred groups are sent as they are.
   * The local apiParams leaves the shared field untouched.
   */
  private void refreshData() {
    setUIInteraction(false);
    ArrayList<String> params = new ArrayList<>();
    params.add(String.valueOf(mItem.getId()));
    Map<String, Object> apiParams = new HashMap<>();
    ArrayList<Integer> preferredGroups;
    preferredGroups = new ArrayList<>();
    List<Integer> groupsList = SearchPreferences.getPreferredGroupsIdsJewelry(this, true);
    Call<VdbSearchResult> searchCall;
    if (groupsList.contains(0)) {
      apiParams.put("jewelry[vdb_setting]", true);
      apiParams.put("price_mode", mPriceMode);
      searchCall = Api.getService().searchJewById(apiParams, params, preferredGroups);
    } else {
      apiParams.put("price_mode", mPriceMode);
      searchCall = Api.getService().searchJewById(apiParams, params, groupsList);
    }
    searchCall.enqueue(new VDBCallback<VdbSearchResult>(this) {
      @Override
      public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
        super.onResponse(call, response);
        setUIInteraction(true);
        if (response.isSuccessful()) {
          VdbSearchResult item = response.body();
          if (item != null) {
            try {
              List<Item> items = item.response.body.items;
              // An empty items list makes get(0) throw, which the catch below turns into an
              // item-not-found toast.
              Item diamond = items != null ? items.get(0) : null;
              if (diamond != null) {
                // Only the stored item and its favorite icon are updated; the option rows and
                // price display are not rebuilt here.
                mItem = diamond;
                updateActivity(mItem);
                markAsFavorite(mItem.is_favorite());
              }
            } catch (IndexOutOfBoundsException e) {
              Toast.makeText(JewelryConfigurationActivity.this, getLocalizedString("item_not_found"), Toast.LENGTH_SHORT).show();
            }
          }
        }
      }

      @Override
      public void onFailure(Call<VdbSearchResult> call, Throwable t) {
        super.onFailure(call, t);
        setUIInteraction(true);
      }
    });
  }

  /**
   * Only swaps the stored item.
   */
  private void updateActivity(Item diamond) {
    updateDiamond(diamond);
  }

  /**
   * Green mode, and accounts not allowed to share without prices, get two options; others get
   * four. The callback matches the tapped text against the same localized strings used to build
   * the arrays.
   */
  private void showShareEmailPopUp() {
    ItemSelectorDialog dialog = new ItemSelectorDialog();
    String[] array;
    if (mPriceMode == PriceMode.GREEN) {
      array = new String[]{getLocalizedString("share_via_email"), getLocalizedString("share_via_another_app")};
    } else {
      array = SignedUser.allowWithoutPriceShare() ?
          new String[]{getLocalizedString("share_via_email"), getLocalizedString("share_via_email_without_prices"), getLocalizedString("share_via_another_app"), getLocalizedString("share_via_another_app_without_prices")}
          :
          new String[]{getLocalizedString("share_via_email"), getLocalizedString("share_via_another_app")};
    }
    dialog.setItems(array);
    dialog.enableSearch(false);
    dialog.setTitle(getLocalizedString("native_share_type_question"));
    dialog.setOptionItemLayout(R.layout.native_share_dialog_option);
    dialog.setItemsCallbackSingleChoice((d, view, which, text) -> {
      if (TextUtils.equals(text, getLocalizedString("share_via_email"))) {
        Intent intent = new Intent(this, SendMailActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        intent.putExtra("diamond", mItem);
        // The ring size extra is added only for configured static-price items. It takes the
        // selected value of the first ring_mm option, which may be empty.
        if (CartConfigurationUtils.configuredItemWithStaticPrice(mItem)) {
          for (ItemDisplayConfiguration configuration : displayConfigurationList) {
            if (TextUtils.equals(configuration.getType(), "ring_mm")) {
              intent.putExtra("ring_size", configuration.getSelectedValue());
              break;
            }
          }
        }
        startActivity(intent);
      } else if (TextUtils.equals(text, getLocalizedString("share_via_email_without_prices"))) {
        Intent intent = new Intent(this, SendMailActivity.class);
        ViewUtils.setProductValues(intent, mProductTypeString, mPriceMode);
        intent.putExtra("diamond", mItem);
        if (CartConfigurationUtils.configuredItemWithStaticPrice(mItem)) {
          for (ItemDisplayConfiguration configuration : displayConfigurationList) {
            if (TextUtils.equals(configuration.getType(), "ring_mm")) {
              intent.putExtra("ring_size", configuration.getSelectedValue());
              break;
            }
          }
        }
        // Flags the mail screen to leave prices out; otherwise this branch matches the one above.
        intent.putExtra("suppress_price_info", true);
        startActivity(intent);
      } else if (TextUtils.equals(text, getLocalizedString("share_via_another_app"))) {
        getJewelryShareLink(stockItemId, sku, internal_sku, totalPrice, displayConfigurationList, personalizationMap, true);
      } else if (TextUtils.equals(text, getLocalizedString("share_via_another_app_without_prices"))) {
        // Same link request as above, with the price flag set to false.
        getJewelryShareLink(stockItemId, sku, internal_sku, totalPrice, displayConfigurationList, personalizationMap, false);
      }
      return true;
    });
    dialog.show(getSupportFragmentManager(), "TAG");
  }

  /**
   * FLAG_NOT_TOUCHABLE on the window blocks all touch input while a refresh runs. Enabling clears
   * the flag and hides progress.
   */
  private void setUIInteraction(boolean enabled) {
    Window mWindow = getWindow();
    if (enabled) {
      progressBar.setVisibility(View.GONE);
      mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    } else {
      progressBar.setVisibility(View.VISIBLE);
      mWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  /**
   * With a location name, every item location whose city, state or country equals that name is
   * applied, so the last match in the list wins and an unmatched name keeps the earlier choice.
   * With no name, the last primary location wins. The item and currentSelectedLocation always get
   * the same value.
   */
  private void setLocation(Item mItem, String location) {
    List<NewLocation> locationList = mItem.getLocations();
    if (location != null && locationList != null) {
      for (NewLocation newLocation : locationList) {
        if ((!TextUtils.isEmpty(newLocation.city) && newLocation.city.equals(location)) || (!TextUtils.isEmpty(newLocation.state) && newLocation.state.equals(location)) || (!TextUtils.isEmpty(newLocation.country) && newLocation.country.equals(location))) {
          mItem.setNewLocation(newLocation);
          currentSelectedLocation = newLocation;
        }
      }
    } else if (locationList != null && locationList.size() > 0) {
      for (NewLocation newLocation : locationList) {
        if (newLocation.isPrimary()) {
          mItem.setNewLocation(newLocation);
          currentSelectedLocation = newLocation;
        }
      }
    }
  }


  /**
   * The selected state drives the favorite icon's look.
   */
  public void markAsFavorite(boolean isFav) {
    favoriteImage.setSelected(isFav);
  }

  /**
   * Sends the item and the current four values so the screen starts from them. The result returns
   * through activityResultLauncher.
   */
  private void goToPersonalizationActivity() {
    Intent intent = new Intent(this, AddPersonalizationActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("diamond", mItem);
    bundle.putString("reference_po", reference_po);
    bundle.putString("special_instructions", special_instructions);
    bundle.putString("engrave_text", engrave_text);
    bundle.putString("engrave_font", engrave_font);
    intent.putExtras(bundle);
    activityResultLauncher.launch(intent);
  }


  /**
   * Sends the id with the preferred group ids and price mode, adding the vdb_setting flag when the
   * groups include 0. Only a successful reply with at least one item stores the first item, shows
   * the title, toolbar and main layout, and runs init. Every other outcome only hides progress.
   */
  private void fetchItem(int itemId) {
    ArrayList<String> ids = new ArrayList<>();
    ids.add(String.valueOf(itemId));
    showProgressBar(true);
    Map<String, Object> params = new HashMap<>();
    List<Integer> groupsList = SearchPreferences.getPreferredGroupsIdsJewelry(this, true);
    if (groupsList.contains(0)) {
      params.put("jewelry[vdb_setting]", true);
    }
    params.put("price_mode", mPriceMode);
    Api.getService().searchJewById(params, ids, groupsList).enqueue(new VDBCallback<VdbSearchResult>(this) {
      @Override
      public void onResponse(Call<VdbSearchResult> call, Response<VdbSearchResult> response) {
        super.onResponse(call, response);
        if (response.isSuccessful()) {
          showProgressBar(false);
          if (response.body() != null) {
            List<Item> items = response.body().response.body.items;
            if (items != null && !items.isEmpty()) {
              mItem = items.get(0);
              if (mItem != null) {
                mTitleDescription.setText(mItem.getShortTitle());
                setupToolbar(mItem, true, false, true, SignedUser.showShoppingCartFeature(mPriceMode), SignedUser.isOrderCardEnabled(mPriceMode));
                findViewById(R.id.coordinator_layout).setVisibility(View.VISIBLE);
                init();
              }
            }
          }
        } else {
          showProgressBar(false);
        }
      }

      @Override
      public void onFailure(Call<VdbSearchResult> call, Throwable t) {
        super.onFailure(call, t);
        showProgressBar(false);
      }
    });
  }

  /**
   * Called after each successful fetch. Listeners, personalizationMap and the disabled cart button
   * are set up before the item-specific layout is chosen. Non-configured items get the
   * static-price layout. Items with display configurations get the option list and a one-time
   * price check after the first layout, plus the static layout when their price is fixed.
   */
  private void init() {
    appBarLayout.setBackgroundColor(mColors.main_bg_color);
    mCanRequest = userPreferences.getCanRequest(this);
    favoriteImage.setOnClickListener(favoriteClick);
    mShareButton.setOnClickListener(shareClicked);
    personalizationMap = new HashMap<>();
    mShoppingCart.setEnabled(false);
    if (productSpecification != null) {
      if (productSpecification.personalization != null) {
        populatePersonalizationMap(productSpecification.personalization);
      }
    }
    if (mItem != null) {
      setUpSlider(mItem);
      markAsFavorite(mItem.is_favorite());
      if (CartConfigurationUtils.nonConfiguredItem(mItem)) {
        itemWithStaticPrice(mItem, false);
      }
      else {
        if (mItem.getDisplayConfiguration() != null && mItem.getDisplayConfiguration().size() > 0) {
          List<ItemDisplayConfiguration> configuredItems = ViewUtils.getJewelryConfiguredItems(mItem.getDisplayConfigurations());
          populateMap(configuredItems, productSpecification);
          // Filled after populateMap, so the prefilled values and child lists are in place before
          // the adapter binds.
          displayConfigurationList.addAll(configuredItems);
          mAdapter = new JewelryConfigurationAdapter(displayConfigurationList, this);
          mRecyclerView.setVisibility(View.VISIBLE);
          // This list does not scroll vertically by itself.
          RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
              return false;
            }
          };
          mRecyclerView.setLayoutManager(linearLayoutManager);
          mRecyclerView.setAdapter(mAdapter);
          // Runs the price check once, after the rows are first laid out, then unregisters itself.
          mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              checkToFetchTotalPrice();
              mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          });
          // Configured item with preference such as ring size, ring metal color etc.
          if (CartConfigurationUtils.configuredItemWithStaticPrice(mItem)) {
            itemWithStaticPrice(mItem, true);
          }
        }
      }
    }

    if (personalizationCollapseMenu != null) {
      personalizationCollapseMenu.stopToggle();
      personalizationCollapseMenu.setCollapsableView(personalizationContainer);
      personalizationCollapseMenu.setMenuTitle(getLocalizedString("add_your_personalization_optional"));
      personalizationCollapseMenu.setRotation(-90f);
      personalizationCollapseMenu.stopRotation();
      personalizationCollapseMenu.setClickListener(this);
    }

    if (detailsMenu != null) {
      detailsMenu.setCollapsableView(mDetailContainer);
      JewelryHeader header = JewelryHeader.getInstance(mProductTypeString, mPriceMode);
      // The details title includes the stock number only when this header entry's visibility
      // status is "Visible". For example, description "Description", name "Stock No" and number
      // "1234" give "Description - Stock No 1234".
      JewelryHeader.Description stockItemDescription = header.headerMap.get("Stock JDH");
      if (stockItemDescription != null) {
        String shortName = stockItemDescription.getLongName();
        String visibilityStatus = stockItemDescription.getVisibilityStatus();
        String stockNumber = mItem.getOnlyStockNumber();
        if (TextUtils.equals(visibilityStatus, "Visible")) {
          detailsMenu.setMenuTitle(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s - %s %s", getLocalizedString("description"), shortName, stockNumber));
        } else {
          detailsMenu.setMenuTitle(getLocalizedString("description"));
        }
      } else {
        detailsMenu.setMenuTitle(getLocalizedString("description"));
      }
      detailsMenu.setEnabled(false);
    }

    // Details section.
    ViewUtils.setJewelryDetails(mDetailContainer, mItem);

    // The first vendor location in the search parameters, if there is one, decides the item's
    // location; without one, the primary location is used.
    List<String> locations;
    if (searchParams == null) {
      locations = new ArrayList<>();
    }
    else {
      locations = searchParams.getVendorLocations();
    }
    String selectedLocation = null;
    if (locations != null && locations.size() > 0) {
      selectedLocation = locations.get(0);
    }
    setLocation(mItem, selectedLocation);
    if (mPriceMode == PriceMode.GREEN) {
      hidePriceDialog();
    }
    customizePersonalizationContainer();
  }

  /**
   * Need to check if `Personalization` part should be visible or not under configuration.
   */
  private void customizePersonalizationContainer() {
    // The section is shown only when the custom menu has a personalization setting that ViewUtils
    // reports as visible for the current price mode.
    boolean visible = mCustomMenu.showPersonalizationSection != null && ViewUtils.getItemVisibility(mCustomMenu.showPersonalizationSection, mPriceMode);
    personalizationParentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Only replaces the stored item; no view is refreshed here.
   */
  public void updateDiamond(Item diamond) {
    this.mItem = diamond;
  }

  /**
   * Builds the cart parameters in insertion order: id, cart type, stock type from the product
   * flags, price mode, non-empty selections, sku fields when present, total price and non-empty
   * personalization values. On errorCode 0, the shared cart count goes up by one, the item is
   * marked as in cart and the toolbar badge is refreshed; otherwise the error message replaces the
   * normal one. A non-empty message is shown in a dialog.
   */
  public void addToCart(int stockItemId, String sku, String internal_sku, final String totalPrice, final List<ItemDisplayConfiguration> configurationList, HashMap<String, String> personalizationMap) {
    String stockType = mIsJew ? "Jewelry" : mIsGem ? "Gemstone" : mIsLabGrown ? "LabGrownDiamond" : "Diamond";
    HashMap<String, Object> apiParams = new LinkedHashMap<>();
    apiParams.put("stock_items_cart[stock_item_id]", stockItemId);
    apiParams.put("stock_items_cart[cart_type]", cartType);
    apiParams.put("stock_items_cart[stock_type]", stockType);
    apiParams.put("stock_items_cart[price_mode]", mPriceMode);
    // With validate false, empty selections are left out of the cart request.
    setConfigurationMap("stock_items_cart[config]", configurationList, apiParams, false);
    if (!TextUtils.isEmpty(sku)) {
      apiParams.put("stock_items_cart[config][sku]", sku);
    }
    if (!TextUtils.isEmpty(internal_sku)) {
      apiParams.put("stock_items_cart[config][internal_sku]", internal_sku);
    }
    apiParams.put("stock_items_cart[config][total_price]", totalPrice);
    setConfigurationMap("stock_items_cart[personalization]", personalizationMap, apiParams);
    CartManager.getInstance().addItemToCart(apiParams, new CartManager.addToCartCallback() {
      @Override
      public void successfullyAddedToCart(CartItemsResult result) {
        CartItemsResult.CartItemsResponse response = result.response;
        int errorCode = response.errorCode;
        String message = response.getMessage();
        if (errorCode == 0) {
          CartDataProvider.cartCount++;
          mItem.setInCart(true);
          setCartCount(mToolbar, cartType);
        } else {
          message = response.getErrorMessage();
        }
        if (!TextUtils.isEmpty(message)) {
          showDialog(message);
        }
      }
      @Override
      public void operationGotFailed() {
        // No need to do anything here.
      }
    }, this, mItem, mProductTypeString);
  }

  /**
   * Adds prefix[key] for each non-empty value. For example, prefix "favorite[personalization]"
   * with key "engrave_text" gives "favorite[personalization][engrave_text]". A null or empty map
   * adds nothing.
   */
  private void setConfigurationMap(String prefix, HashMap<String, String> map, Map<String, Object> apiParams) {
    if (map != null && map.size() > 0) {
      for (Map.Entry<String, String> configMap : map.entrySet()) {
        String key = configMap.getKey();
        String value = configMap.getValue();
        if (!TextUtils.isEmpty(value)) {
          String finalKey = String.format(prefix + "[%s]", key);
          apiParams.put(finalKey, value);
        }
      }
    }
  }

  /**
   * Same key shape as the map version, written as string properties of a JSON object.
   */
  private void setConfigurationObject(String prefix, HashMap<String, String> map, JsonObject object) {
    if (map != null && map.size() > 0) {
      for (Map.Entry<String, String> configMap : map.entrySet()) {
        String key = configMap.getKey();
        String value = configMap.getValue();
        if (!TextUtils.isEmpty(value)) {
          String finalKey = String.format(prefix + "[%s]", key);
          object.addProperty(finalKey, value);
        }
      }
    }
  }

  /**
   * The key is prefix[type]. With validate true, an empty selection is still sent as "", so every
   * option appears; with false, it is skipped.
   */
  private void setConfigurationMap(String prefix, List<ItemDisplayConfiguration> configurationList, Map<String, Object> apiParams, boolean validate) {
    for (ItemDisplayConfiguration configuration : configurationList) {
      String selectedValue = configuration.getSelectedValue();
      String type = configuration.getType();
      if (validate && TextUtils.isEmpty(selectedValue)) {
        String key = String.format(prefix + "[%s]", type);
        apiParams.put(key, "");
      } else if (!TextUtils.isEmpty(selectedValue)) {
        String key = String.format(prefix + "[%s]", type);
        apiParams.put(key, selectedValue);
      }
    }
  }

  /**
   * Same rule, written into a JSON object. Share links use validate true, so an unset ring_mm
   * becomes "[config][ring_mm]" with the value "".
   */
  private void setConfigurationObject(String prefix, List<ItemDisplayConfiguration> configurationList, JsonObject object, boolean validate) {
    for (ItemDisplayConfiguration configuration : configurationList) {
      String selectedValue = configuration.getSelectedValue();
      String type = configuration.getType();
      if (validate && TextUtils.isEmpty(selectedValue)) {
        String key = String.format(prefix + "[%s]", type);
        object.addProperty(key, "");
      } else if (!TextUtils.isEmpty(selectedValue)) {
        String key = String.format(prefix + "[%s]", type);
        object.addProperty(key, selectedValue);
      }
    }
  }

  /**
   * Any change to a parent, including clearing it, wipes the child's selection. The child's values
   * become those listed under the parent's new value, or null when the parent is cleared, which
   * stops its dialog from opening. Only the direct child of the changed row is updated here.
   */
  private void modifyChildViews(int parentPosition) {
    ItemDisplayConfiguration parentItemConfiguration = displayConfigurationList.get(parentPosition);
    String parentType = parentItemConfiguration.getType();
    String childType = parentChildRelationMap.get(parentType);
    String selectedValue = parentItemConfiguration.getSelectedValue();
    if (!optionTypesList.contains(childType)) {
      return;
    }
    int childPosition = optionTypesList.indexOf(childType);
    ItemDisplayConfiguration childItemConfiguration = displayConfigurationList.get(childPosition);
    if (TextUtils.isEmpty(selectedValue)) {
      childItemConfiguration.setSelectedValue(null);
      childItemConfiguration.setOptionValues(null);
    } else {
      List<String> optionValues = getOptionValues(parentItemConfiguration);
      childItemConfiguration.setSelectedValue(null);
      childItemConfiguration.setOptionValues(optionValues);
    }
    mAdapter.notifyItemChanged(childPosition);
  }

  /**
   * Finds the attribute entry whose name equals the parent's selection and returns its values;
   * when nothing matches, it returns null.
   */
  private List<String> getOptionValues(ItemDisplayConfiguration parentItemConfiguration) {
    String selectedValue = parentItemConfiguration.getSelectedValue();
    List<ItemDisplayConfiguration> attributesList = parentItemConfiguration.getAttributesList();
    for (ItemDisplayConfiguration itemDisplayConfiguration : attributesList) {
      if (TextUtils.equals(selectedValue, itemDisplayConfiguration.getName())) {
        return itemDisplayConfiguration.getOptionValues();
      }
    }
    return null;
  }

  /**
   * Only five option types can be prefilled from a specification; any other type gets null,
   * meaning no selection.
   */
  private String getSelectedValue(String type, CartItem.ProductSpecification productSpecification) {
    switch (type) {
      case "ring_mm":
        return productSpecification.ring_mm;
      case "metal_color":
        return productSpecification.metal_color;
      case "metal_type":
        return productSpecification.metal_type;
      case "thickness_mm":
        return productSpecification.thickness_mm;
      case "width_mm":
        return productSpecification.width_mm;
    }
    return null;
  }

  private void showDialog(String message) {
    new MaterialDialog.Builder(this)
        .content(message)
        .positiveText(getLocalizedString("ok"))
        .positiveColorRes(R.color.default_purple_color)
        .show();
  }

  /**
   * The result intent is set before either exit, so the caller gets the favorite state whichever
   * path closes the screen. When personalization was entered, OK finishes the screen and cancel
   * stays.
   */
  @Override
  public void onBackPressed() {
    activityResultData();
    if (openConfirmationDialog()) {
      new MaterialDialog.Builder(this)
          .content(getLocalizedString("configuration_alert"))
          .positiveText(getLocalizedString("ok"))
          .negativeText(getLocalizedString("cancel"))
          .positiveColorRes(R.color.dialog_text_color_jewelry)
          .negativeColorRes(R.color.dialog_text_color_jewelry)
          .onPositive((dialog, which) -> {
            dialog.dismiss();
            finish();
          })
          .onNegative((dialog, which) -> dialog.dismiss())
          .show();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Reports the favorite state, list position and id. With no item loaded, no result is set.
   */
  private void activityResultData() {
    Intent intent = new Intent();
    if (mItem != null) {
      intent.putExtra("is_diamond_favorite", mItem.is_favorite());
      intent.putExtra("diamond_index", mDiamondPosition);
      intent.putExtra("diamond_id", mItem.getId());
      setResult(RESULT_OK, intent);
    }
  }

  /**
   * The endpoint depends on the product type. Only jewelry favorites carry the option selections
   * and personalization, under favorite[config] and favorite[personalization]. A failure shows the
   * throwable's message.
   */
  public void getFavorite(List<ItemDisplayConfiguration> configurationList, HashMap<String, String> personalizationMap) {
    final int id = mItem.getId();
    // The tap toggles based on the current flag. The local flag, icon, counter and toast change
    // only on a successful response.
    if (mItem.is_favorite()) {
      showProgressDialog(getLocalizedString("removing_favorite"));
      Call<FavoriteResponse> call;
      if (TextUtils.equals(mProductTypeString, "gemstone")) {
        call = Api.getService().deleteGemFavorite(id, CollectionsUtils.getType());
      } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
        call = Api.getService().deleteJewFavorite(id, CollectionsUtils.getType());
      } else {
        call = Api.getService().deleteFavorite(id, CollectionsUtils.getType());
      }
      call.enqueue(new VDBCallback<FavoriteResponse>(this) {
        @Override
        public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
          super.onResponse(call, response);
          hideProgressDialog();
          if (response.isSuccessful()) {
            mItem.setFavorite(false);
            favoriteCounterUpdateEvent();
            markAsFavorite(mItem.is_favorite());
            Toast.makeText(JewelryConfigurationActivity.this, getLocalizedString("item_favorite_removed"), Toast.LENGTH_SHORT).show();
          }
        }

        @Override
        public void onFailure(Call<FavoriteResponse> call, Throwable t) {
          super.onFailure(call, t);
          hideProgressDialog();
          Toast.makeText(JewelryConfigurationActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
        }
      });
    } else {
      showProgressDialog(getLocalizedString("adding_favorites"));
      Call<FavoriteResponse> call;
      if (TextUtils.equals(mProductTypeString, "gemstone")) {
        call = Api.getService().favoriteGemstone(CollectionsUtils.getCollectionParams("gemstone", id));
      } else if (TextUtils.equals(mProductTypeString, "jewelry")) {
        Map<String, Object> params = CollectionsUtils.getCollectionParams("jewelry", id);
        setConfigurationMap("favorite[config]", configurationList, params, false);
        setConfigurationMap("favorite[personalization]", personalizationMap, params);
        call = Api.getService().favoriteJewelry(params);
      } else {
        Map<String, Object> params = CollectionsUtils.getCollectionParams("diamond", id);
        // For lab-grown diamonds these parameters replace the diamond ones built just above.
        if (TextUtils.equals(mProductTypeString, "lab_grown_diamond")) {
          params = CollectionsUtils.getCollectionParams("lab_grown_diamond", id);
        }
        call = Api.getService().favoriteDiamond(params);
      }
      call.enqueue(new VDBCallback<FavoriteResponse>(this) {
        @Override
        public void onResponse(Call<FavoriteResponse> call, Response<FavoriteResponse> response) {
          super.onResponse(call, response);
          hideProgressDialog();
          if (response.isSuccessful()) {
            mItem.setFavorite(true);
            favoriteCounterUpdateEvent();
            markAsFavorite(mItem.is_favorite());
            Toast.makeText(JewelryConfigurationActivity.this, getLocalizedString("item_favorite_added"), Toast.LENGTH_LONG).show();
          }
        }

        @Override
        public void onFailure(Call<FavoriteResponse> call, Throwable t) {
          super.onFailure(call, t);
          hideProgressDialog();
          Toast.makeText(JewelryConfigurationActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
        }
      });
    }
  }

  /**
   * After a user change, the price display is refreshed by item kind. Green mode hides prices,
   * static-price and non-configured items show their own price again, and all others re-run the
   * price check. For a non-public user the item is fetched again, and the price mode is updated
   * last.
   */
  @Override
  public void onEvent(UserChangeEvent event) {
    if (mPriceMode == PriceMode.GREEN) {
      hidePriceDialog();
    }
    else if (CartConfigurationUtils.configuredItemWithStaticPrice(mItem) || CartConfigurationUtils.nonConfiguredItem(mItem)) {
      updatePrice(mItem);
    }
    else {
      checkToFetchTotalPrice();
    }
    if (event != null && !event.isPublicUser()) {
      refreshData();
    }
    updatePriceMode();
  }

  /**
   * Builds the JSON body from the id, price mode, product type, the "native" share mode, every
   * option with empty ones as "", the sku fields and total price when non-empty, and the non-empty
   * personalization. extra_attributes.price is set to showTotalPrice.
   */
  public void getJewelryShareLink(int stockItemId, String sku, String internalSku, String total_price, List<ItemDisplayConfiguration> configurationList, HashMap<String, String> personalization, boolean showTotalPrice) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("stock_item_id", stockItemId);
    jsonObject.addProperty("priceMode", mPriceMode);
    jsonObject.addProperty("stock_item_type", mProductTypeString);
    jsonObject.addProperty("share_via", "native");
    setConfigurationObject("[config]", configurationList, jsonObject, true);
    if (!TextUtils.isEmpty(sku)) {
      jsonObject.addProperty("[config][sku]", sku);
    }
    if (!TextUtils.isEmpty(internalSku)) {
      jsonObject.addProperty("[config][internal_sku]", internalSku);
    }
    if (!TextUtils.isEmpty(total_price)) {
      jsonObject.addProperty("[config][total_price]", total_price);
    }
    setConfigurationObject("[personalization]", personalization, jsonObject);
    JsonObject jsonElement = new JsonObject();
    jsonElement.addProperty("price", showTotalPrice);
    jsonObject.add("extra_attributes", jsonElement);
    showProgressBar(true);
    Api.getService().getShareLink(jsonObject).enqueue(new VDBCallback<ShareData>(this) {
      @Override
      public void onResponse(Call<ShareData> call, Response<ShareData> response) {
        super.onResponse(call, response);
        if (response.isSuccessful() && response.body() != null) {
          String shareUrl = response.body().link;
          String shareSubject = response.body().title;
          if (!TextUtils.isEmpty(shareUrl)) {
            // The title and link are joined with a space and a line break; title T and link L give
            // "T \nL".
            String extraText = shareSubject + " " + "\n" + shareUrl;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
            startActivity(Intent.createChooser(shareIntent, getLocalizedString("share_using")));
            showProgressBar(false);
            return;
          }
        }
        // A reply without a link goes through onFailure with a blank throwable, so the same
        // cleanup runs as for a network error.
        this.onFailure(call, new Throwable());
      }

      @Override
      public void onFailure(Call<ShareData> call, Throwable t) {
        super.onFailure(call, t);
        showProgressBar(false);
      }
    });
  }

  private void showProgressBar(boolean show) {
    if (show) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    getCartItems();
  }

  /**
   * Clears and reuses queryMap; the stock type follows the same product flags as addToCart. A zero
   * error code replaces the shared cart count with the server's total; any other code shows the
   * error in a toast.
   */
  public void getCartItems() {
    String stockType = mIsJew ? "Jewelry" : mIsGem ? "Gemstone" : mIsLabGrown ? "LabGrownDiamond" : "Diamond";
    queryMap.clear();
    queryMap.put("stock_type", stockType);
    queryMap.put("cart_type", cartType);
    queryMap.put("price_mode", mPriceMode);
    Api.getService().getCartItems(queryMap).enqueue(new VDBCallback<CartItemsResult>(this) {
      @Override
      public void onResponse(Call<CartItemsResult> call, Response<CartItemsResult> response) {
        super.onResponse(call, response);
        // Returns early when the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
          return;
        }
        if (response.isSuccessful()) {
          CartItemsResult result = response.body();
          if (result != null) {
            CartItemsResult.CartItemsResponse response1 = result.response;
            if (response1.errorCode == 0) {
              CartDataProvider.cartCount = response1.getTotalCartItems();
              setCartCount(mToolbar, cartType);
            } else {
              Toast.makeText(JewelryConfigurationActivity.this, response1.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        }
      }

      @Override
      public void onFailure(Call<CartItemsResult> call, Throwable t) {
        super.onFailure(call, t);
      }
    });
  }

  /**
   * Handles results sent with PERSONALIZATION_CODE the same way activityResultLauncher handles its
   * results.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == PERSONALIZATION_CODE) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          Bundle bundle = data.getExtras();
          if (bundle != null) {
            populatePersonalizationData(bundle.getString("reference_po"),
                bundle.getString("special_instructions"),
                bundle.getString("engrave_text"),
                bundle.getString("engrave_font"));
          }
        }
      }
    }
  }
}
