package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galbevia.android.controllers.BuyRequestDialog;
import com.galbevia.android.controllers.JewelryBuilderDataManager;
import com.galbevia.android.controllers.JewelryConfiguratorSelector;
import com.galbevia.android.controllers.MatchStoneDialog;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.ReportAnIssueDialog;
import com.galbevia.android.controllers.RequestStoneViewDialog;
import com.galbevia.android.controllers.SizeConversionChartDialog;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.GetComponentDataCallback;
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelrySettingFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.MatchingPairFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.ReviewStoneFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneBaseFragment;
import com.galbevia.android.fragments.search.SearchMainFragment;
import com.galbevia.android.listeners.BreadCrumbManager;
import com.galbevia.android.network.Api;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.viewModels.BreadCrumbEvents;
import com.github.amlcurran.showcaseview.ShowcaseView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** The jewelry builder of a company whose branding turns it on (the seed's jeweler), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class JewelryBuilderJobsTest {
  private StubBackend backend;
  private MainActivity main;

  @Before
  public void startBackend() throws Exception {
    backend = StartPath.startBackend();
    // The last test's main screen was left without the exit that drops the last breadcrumb event (MainActivity.showExitDialog).
    BreadCrumbEvents.INSTANCE.notifyTransactionEvents(BreadCrumbManager.emptyEvent.INSTANCE);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After
  public void stop() {
    // The builder of this test's main screen (never destroyed here) stops following the breadcrumb events.
    if (main != null) {
      JewelryBuilderParentFragment builder = Screens.fragment(main.getSupportFragmentManager(), JewelryBuilderParentFragment.class);
      if (builder != null) main.getSupportFragmentManager().beginTransaction().remove(builder).commitNowAllowingStateLoss();
    }
    StartPath.stopBackend(backend);
  }

  /** The builder's top page of that type (null while there is none). */
  private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
    JewelryBuilderParentFragment builder = Screens.fragment(main.getSupportFragmentManager(), JewelryBuilderParentFragment.class);
    Fragment top = builder == null ? null : builder.topFragment();
    return type.isInstance(top) && top.isResumed() && top.getView() != null ? type.cast(top) : null;
  }

  private static <T extends Fragment> T waitFor(MainActivity main, Class<T> type) {
    StartPath.idleUntil(() -> page(main, type) != null);
    return page(main, type);
  }

  /** Clicks a row of the results page on top. */
  private static void openResult(MainActivity main, int row) {
    ResultFragment results = waitFor(main, ResultFragment.class);
    RecyclerView list = SearchJobsTest.resultRows(results.requireView());
    list.getChildAt(row).performClick();
  }

  /** Scrolls the results page on top to the row that shows the text and clicks it. */
  private static void openResult(MainActivity main, String text) {
    ResultFragment results = waitFor(main, ResultFragment.class);
    RecyclerView list = SearchJobsTest.resultRows(results.requireView());
    for (int step = 0; step < 20; step++, list.scrollBy(0, 500)) {
      for (int i = 0; i < list.getChildCount(); i++) {
        if (SearchJobsTest.shows(list.getChildAt(i), text)) {
          list.getChildAt(i).performClick();
          return;
        }
      }
    }
    throw new AssertionError("no result " + text);
  }

  /** The search builder's Search: its first press may show the one-time coach mark instead, which the user taps away. */
  private static void search(MainActivity main) {
    waitFor(main, SearchMainFragment.class);
    main.findViewById(R.id.main_search_button).performClick();
    if (StartPath.idle(() -> page(main, ResultFragment.class) != null, 3000)) return;
    ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
    for (int i = decor.getChildCount() - 1; i >= 0; i--) if (decor.getChildAt(i) instanceof ShowcaseView) decor.getChildAt(i).performClick();
    main.findViewById(R.id.main_search_button).performClick();
  }

  /** Main screen → a diamond from the search → "Add to jewelry" → "Add to a ring" → a compatible setting's configurator. */
  private JewelryConfiguratorPDPFragment configurator(MainActivity main) {
    search(main);
    openResult(main, 0);
    DiamondProductDetailsFragmentV1 stone = waitFor(main, DiamondProductDetailsFragmentV1.class);
    assertTrue(StartPath.describe(main), StartPath.idle(() -> SearchJobsTest.shows(stone.requireView(), "Add to jewelry"), 10000));
    Screens.clickText(stone.requireView(), "Add to jewelry");
    Dialog sheet = ShadowDialog.getLatestDialog();
    Screens.clickText(sheet.getWindow().getDecorView(), "Add to a ring");
    // The compatible settings: 18K White Gold Solitaire Ring (plain setting), Platinum Solitaire Ring (built in the builder).
    openResult(main, 1);
    return waitFor(main, JewelryConfiguratorPDPFragment.class);
  }

  /** Picks an option of the configurator's option list (laid out as a screen would). */
  private static void choose(JewelryConfiguratorPDPFragment setting, String option) {
    ViewGroup container = setting.requireView().findViewById(R.id.configuration_view_container);
    StartPath.idleUntil(() -> container.getChildCount() > 0);
    JewelryConfiguratorSelector selector = (JewelryConfiguratorSelector) container.getChildAt(0);
    if (SearchJobsTest.shows(selector, "Modify")) Screens.clickText(selector, "Modify");
    RecyclerView options = selector.findViewById(R.id.recycler_view);
    options.measure(0, 0);
    options.layout(0, 0, 1080, 1920);
    Screens.clickText(options, option);
  }

  @Test
  public void stoneAddedToRingOpensConfiguratorThatPricesTheChosenMetal() {
    main = Screens.signedInMain("jeweler", "jeweler123");
    JewelryConfiguratorPDPFragment setting = configurator(main);
    choose(setting, "18K White Gold");
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView(), "$2,760"));
  }

  /** The configurator's "Select setting" (the jewelry builder button): with the stone chosen first, it leads to the review. */
  private static void selectSetting(JewelryConfiguratorPDPFragment setting) {
    // The buttons come with the setting's answer (waited for here: a test that chooses no option clicks at once).
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView().findViewById(R.id.horizontal_button_container), "Select setting"));
    Screens.clickText(setting.requireView().findViewById(R.id.horizontal_button_container), "Select setting");
  }

  /** Review of the setting with its stone → "Place buy request" → the builder's buy request is placed and opened. */
  @Test
  public void reviewedBuildIsOrderedAsBuyRequest() {
    // A buyer of the builder's company without shopping or order cart (the seed's benchbuyer) gets the review's buy request.
    main = Screens.signedInMain("benchbuyer", "bench123");
    JewelryConfiguratorPDPFragment setting = configurator(main);
    choose(setting, "18K White Gold");
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView(), "$2,760"));
    selectSetting(setting);
    ReviewStoneFragment review = waitFor(main, ReviewStoneFragment.class);
    assertTrue(SearchJobsTest.shows(review.requireView(), "Round 1.21ct J SI1"));
    // The setting as chosen: the 18K White Gold variant's name, style and price.
    assertEquals("18K White Gold Solitaire Ring", ((TextView) review.requireView().findViewById(R.id.item_title)).getText().toString());
    ((VdbInputField) review.requireView().findViewById(R.id.reference_input_field)).setText("PO 12");
    review.requireView().findViewById(R.id.place_buy_request).performClick();
    StartPath.idleUntil(() -> Screens.fragment(review.getChildFragmentManager(), BuyRequestDialog.class) != null);
    BuyRequestDialog dialog = Screens.fragment(review.getChildFragmentManager(), BuyRequestDialog.class);
    ((VdbInputField) dialog.requireView().findViewById(R.id.comments_input_field)).setText("Size 6 please");
    dialog.requireView().findViewById(R.id.place_request).performClick();
    Activity request = StartPath.next(main);
    assertEquals(DiamondRequestActivity.class, request.getClass());
    StartPath.idleUntil(() -> "Buy request".contentEquals(((TextView) request.findViewById(R.id.toolbar_title)).getText()));
    JsonObject placed = backend.store().requests.get(backend.store().requests.size() - 3);
    assertEquals("bulk_buy_jewelry", placed.get("request_type").getAsString());
    // The request carries what was built (the review of a request reads it back).
    JsonObject built = placed.getAsJsonObject("additional_attributes").getAsJsonObject("jewelry_builder");
    assertEquals("PO 12", built.getAsJsonObject("personalization").get("reference_po").getAsString());
    assertEquals(1001, built.getAsJsonArray("selected_stock_item_ids").get(0).getAsInt());
    assertEquals(3001, backend.store().requests.get(backend.store().requests.size() - 2).get("stock_item_id").getAsInt());
    assertEquals(1001, backend.store().requests.get(backend.store().requests.size() - 1).get("stock_item_id").getAsInt());
  }

  /**
   * Setting first: as jeweler, the main screen's item-type switch to jewelry → the builder's jewelry search → the builder
   * setting → its metal (its price shown) → "Choose a stone" → the kind of stone; leaves the builder's search of compatible stones.
   */
  private void setting(String title, String metal, String price, String stone) {
    switchTo("jewelry");
    search(main);
    openResult(main, title);
    JewelryConfiguratorPDPFragment setting = waitFor(main, JewelryConfiguratorPDPFragment.class);
    choose(setting, metal);
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView(), price));
    Screens.clickText(setting.requireView().findViewById(R.id.horizontal_button_container), "Choose a stone");
    Dialog sheet = ShadowDialog.getLatestDialog();
    Screens.clickText(sheet.getWindow().getDecorView(), stone);
  }

  /** As jeweler, the main screen's item-type switch to that type; leaves the main screen it restarts. */
  private void switchTo(String type) {
    MainActivity diamonds = Screens.signedInMain("jeweler", "jeweler123");
    MultiSwitch types = diamonds.findViewById(R.id.item_type_switch);
    int at = types.mContainer.indexOfChild(types.mContainer.findViewWithTag(type));
    types.measure(View.MeasureSpec.makeMeasureSpec(types.mContainer.getChildCount() * 100, View.MeasureSpec.EXACTLY), 0);
    long now = SystemClock.uptimeMillis();
    types.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at * 100 + 50, 10, 0));
    main = (MainActivity) StartPath.next(diamonds);
  }

  /**
   * Setting first: the main screen's item-type switch to jewelry → the builder's jewelry search → the builder setting →
   * its metal → "Choose a stone" → "Choose a diamond" → a compatible diamond → "Add to" the ring → the review.
   */
  @Test
  public void settingChosenFirstThenDiamondReachesReview() {
    setting("Platinum Solitaire Ring", "18K White Gold", "$2,760", "Choose a diamond");
    openResult(main, 0);
    DiamondProductDetailsFragmentV1 stone = waitFor(main, DiamondProductDetailsFragmentV1.class);
    StartPath.idleUntil(() -> SearchJobsTest.shows(stone.requireView(), "Add to ring"));
    Screens.clickText(stone.requireView(), "Add to ring");
    ReviewStoneFragment review = waitFor(main, ReviewStoneFragment.class);
    assertTrue(SearchJobsTest.shows(review.requireView(), "Round 1.21ct J SI1"));
  }

  /**
   * Earrings, setting first: the earring setting (seed 3015) → Platinum → "Choose a diamond" → a diamond (the stand-in's
   * pair search: stones with a matching stone) → "Choose pair diamond" → the matching pair page (the stand-in's similar
   * stone) → the matching stone's product page → "Add to earrings" → the review of the earrings with both stones.
   */
  @Test
  public void earringSettingWithMatchingPairReachesReview() {
    setting("Platinum Stud Earrings", "Platinum", "$1,980", "Choose a diamond");
    openResult(main, 0);
    DiamondProductDetailsFragmentV1 stone = waitFor(main, DiamondProductDetailsFragmentV1.class);
    // The button opens the pair page once the page's search for matching stones has answered (else a toast).
    StartPath.idleUntil(() -> SearchJobsTest.shows(stone.requireView(), "Choose pair diamond") && !stone.getMSimilarItems().isEmpty());
    Screens.clickText(stone.requireView(), "Choose pair diamond");
    MatchingPairFragment pair = waitFor(main, MatchingPairFragment.class);
    StartPath.idleUntil(() -> SearchJobsTest.shows(pair.requireView(), "Round 1.01ct I VS1"));
    pair.requireView().findViewById(R.id.match_goto_product_detail_btn).performClick();
    StartPath.idleUntil(() -> page(main, DiamondProductDetailsFragmentV1.class) != null
        && SearchJobsTest.shows(page(main, DiamondProductDetailsFragmentV1.class).requireView(), "Add to earrings"));
    DiamondProductDetailsFragmentV1 match = page(main, DiamondProductDetailsFragmentV1.class);
    assertTrue(SearchJobsTest.shows(match.requireView(), "Round 1.01ct I VS1"));
    Screens.clickText(match.requireView(), "Add to earrings");
    ReviewStoneFragment review = waitFor(main, ReviewStoneFragment.class);
    assertEquals("Platinum Stud Earrings", ((TextView) review.requireView().findViewById(R.id.item_title)).getText().toString());
    assertTrue(SearchJobsTest.shows(review.requireView(), "Round 1.21ct J SI1"));
    assertTrue(SearchJobsTest.shows(review.requireView(), "Round 1.01ct I VS1"));
    // Each stone's weight as it is (1.21 and 1.01 ct) and their total.
    assertTrue(StartPath.texts(review.requireView()).containsAll(List.of("1.21ct", "1.01ct", "2.22ct")));
  }

  /** A gemstone as the stone, setting first: the earring setting → "Choose a gemstone" → a gemstone → its builder button → the review. */
  @Test
  public void gemstoneChosenForSettingReachesReview() {
    setting("Platinum Stud Earrings", "Platinum", "$1,980", "Choose a gemstone");
    openResult(main, 0);
    GemstoneProductDetailsFragmentV1 gem = waitFor(main, GemstoneProductDetailsFragmentV1.class);
    StartPath.idleUntil(() -> SearchJobsTest.shows(gem.requireView(), "Choose pair diamond"));
    Screens.clickText(gem.requireView(), "Choose pair diamond");
    ReviewStoneFragment review = waitFor(main, ReviewStoneFragment.class);
    assertTrue(StartPath.describe(main), SearchJobsTest.shows(review.requireView(), "Sapphire"));
    assertTrue(StartPath.texts(review.requireView()).contains("6.07ct"));
  }

  /** A gemstone as the stone, stone first: a gemstone's "Add to jewelry" → "Add to a ring" → a compatible setting → its metal → the review. */
  @Test
  public void gemstoneAddedToJewelryReachesReview() {
    switchTo("gemstone");
    search(main);
    openResult(main, 0);
    GemstoneProductDetailsFragmentV1 gem = waitFor(main, GemstoneProductDetailsFragmentV1.class);
    assertTrue(StartPath.describe(main), StartPath.idle(() -> SearchJobsTest.shows(gem.requireView(), "Add to jewelry"), 10000));
    Screens.clickText(gem.requireView(), "Add to jewelry");
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to a ring");
    openResult(main, 1);
    JewelryConfiguratorPDPFragment setting = waitFor(main, JewelryConfiguratorPDPFragment.class);
    choose(setting, "18K White Gold");
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView(), "$2,760"));
    selectSetting(setting);
    ReviewStoneFragment review = waitFor(main, ReviewStoneFragment.class);
    assertTrue(StartPath.describe(main), SearchJobsTest.shows(review.requireView(), "Sapphire"));
  }

  /**
   * With the shopping cart on (the seed's jeweler), the review's "Add to cart" puts the built ring in the cart, which lists
   * it with its metal; its line reopens the ring's page (the chosen metal's variant) in the builder.
   */
  @Test
  public void builtRingReopensFromTheCartWithItsConfiguration() {
    JewelrySettingFragment ring = reopened(builtRingInCart());
    StartPath.idleUntil(() -> StartPath.texts(ring.requireView()).containsAll(List.of("18K White Gold Solitaire Ring", "$2,760")));
  }

  /**
   * The built ring's cart line is priced as the review's total (setting $2,760 + stone $8,833), and so is the order placed
   * from it, with the shipping instructions typed in the cart's comments field.
   */
  @Test
  public void builtRingIsOrderedAtTheReviewsTotal() {
    Activity cart = builtRingInCart();
    assertTrue(StartPath.texts(cart.getWindow().getDecorView()).containsAll(List.of("$11,593.00*", "$11,593*",
        "Add any shipping instructions in the comments below.", "Comments")));
    ((VdbInputField) cart.findViewById(R.id.input_field_comments)).setText("Deliver to the back office");
    cart.findViewById(R.id.pay_pal).performClick();
    assertEquals(OrderStatusActivity.class, StartPath.next(cart).getClass());
    assertEquals("11593.00", backend.store().orders.get(0).get("total_amount").getAsString());
    assertEquals("Deliver to the back office", backend.store().orders.get(0).getAsJsonObject("order").get("comments").getAsString());
  }

  /** As jeweler: a stone's setting → review → "Add to cart" → the dialog's cart button; leaves the cart listing the ring. */
  private Activity builtRingInCart() {
    main = Screens.signedInMain("jeweler", "jeweler123");
    JewelryConfiguratorPDPFragment setting = configurator(main);
    choose(setting, "18K White Gold");
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView(), "$2,760"));
    selectSetting(setting);
    return addedToCart(main, List.of("18K White Gold Solitaire Ring", "18K White Gold"));
  }

  /** The review's "Add to cart" → the cart, which lists the ring (those texts). */
  private static Activity addedToCart(MainActivity main, List<String> line) {
    waitFor(main, ReviewStoneFragment.class).requireView().findViewById(R.id.cart_button).performClick();
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
    MaterialDialog added = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals("Item added to your cart.", added.getContentView().getText().toString());
    added.getActionButton(DialogAction.POSITIVE).performClick();
    Activity cart = StartPath.next(main);
    assertEquals(CartActivity.class, cart.getClass());
    StartPath.idleUntil(() -> StartPath.texts(cart.getWindow().getDecorView()).containsAll(line));
    return cart;
  }

  /** The cart's line → the ring's setting page. */
  private JewelrySettingFragment reopened(Activity cart) {
    cart.findViewById(R.id.order_cart_item_view).performClick();
    StartPath.newIntent(cart, main);
    return waitFor(main, JewelrySettingFragment.class);
  }

  /** The builder's button of a plain setting's page (the configurator's title) with the setting's media and details. */
  private static void showsSetting(JewelrySettingFragment setting) {
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView().findViewById(R.id.horizontal_button_container), "Choose a stone"));
    Screens.clickText(setting.requireView(), "Product details");
    assertTrue(StartPath.texts(setting.requireView()).containsAll(List.of("18K White Gold Solitaire Ring", "VDB-S3001", "18K White Gold")));
    assertTrue(setting.getChildFragmentManager().findFragmentById(R.id.media_slider_container) != null);
  }

  /**
   * A plain setting first (seed 3001, no custom design configuration): its page → "Choose a stone" → "Choose a diamond"
   * → a diamond → "Add to ring" → the review → "Add to cart"; the cart's line reopens the setting's page.
   */
  @Test
  public void plainSettingChosenFirstIsBuiltAndReopensFromTheCart() {
    switchTo("jewelry");
    search(main);
    openResult(main, "18K White Gold Solitaire Ring");
    JewelrySettingFragment setting = waitFor(main, JewelrySettingFragment.class);
    showsSetting(setting);
    Screens.clickText(setting.requireView().findViewById(R.id.horizontal_button_container), "Choose a stone");
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose a diamond");
    openResult(main, 0);
    DiamondProductDetailsFragmentV1 stone = waitFor(main, DiamondProductDetailsFragmentV1.class);
    StartPath.idleUntil(() -> SearchJobsTest.shows(stone.requireView(), "Add to ring"));
    Screens.clickText(stone.requireView(), "Add to ring");
    ReviewStoneFragment review = waitFor(main, ReviewStoneFragment.class);
    assertEquals("18K White Gold Solitaire Ring", ((TextView) review.requireView().findViewById(R.id.item_title)).getText().toString());
    showsSetting(reopened(addedToCart(main, List.of("18K White Gold Solitaire Ring"))));
  }

  /** "Select setting" before every required option is chosen is refused with the configurator's message. */
  @Test
  public void incompleteConfigurationIsRefused() {
    main = Screens.signedInMain("jeweler", "jeweler123");
    JewelryConfiguratorPDPFragment setting = configurator(main);
    selectSetting(setting);
    MaterialDialog refusal = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertTrue(refusal.isShowing());
    assertEquals("Please select a value for all options", refusal.getContentView().getText().toString());
    assertEquals(setting, page(main, JewelryConfiguratorPDPFragment.class));
  }

  /** A jewelry page's stone components (GetComponentDataCallback) asked for after the jewelry has left the stock: the
   * server's refusal (404) takes the stone section's progress away. */
  @Test
  public void refusedComponentsHideTheStoneSectionsProgress() throws Exception {
    SearchJobsTest.signIn(true);
    VDBFragmentActivity results = SearchJobsTest.results("jewelry", List.of());
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    VDBFragmentActivity page = (VDBFragmentActivity) StartPath.next(results);
    StartPath.idleUntil(() -> SearchJobsTest.shows(page, "18K White Gold Solitaire Ring"));
    StoneBaseFragment jewelry = (StoneBaseFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    View progress = jewelry.requireView().findViewById(R.id.progress_bar_stone_section);
    progress.setVisibility(View.VISIBLE); // as the request shows it
    backend.store().stock.remove(3001);
    Api.getService().getJewelryComponents(3001).enqueue(new GetComponentDataCallback(jewelry, page));
    StartPath.idleUntil(() -> progress.getVisibility() == View.GONE);
  }

  /**
   * The phone turned (or the app came back) over a dialog of the builder's pages, here as the newer item pages show them:
   * the page is rebuilt without a crash. The report, a stone's view and the pair's media, whose stones lived only in the
   * shown dialog, close; the size chart shows its page again.
   */
  @Test
  public void dialogsOfTheItemPagesCloseOrStayWhenThePageIsRebuilt() {
    MainActivity start = Screens.signedInMain("v2buyer", "buyer123");
    ActivityController<VDBFragmentActivity> page = opened(SearchJobsTest.searchFromMain(start), "Round 1.21ct J SI1");
    DiamondProductDetailsFragmentV1 stone = Screens.fragment(page.get().getSupportFragmentManager(), DiamondProductDetailsFragmentV1.class);
    StartPath.idleUntil(() -> stone.requireView().findViewById(R.id.linear_layout_report_issue).isShown());
    stone.requireView().findViewById(R.id.linear_layout_report_issue).performClick();
    StartPath.idleUntil(() -> Screens.fragment(stone.getChildFragmentManager(), ReportAnIssueDialog.class).getIssueTypeList().size() == 5);
    page.recreate();
    DiamondProductDetailsFragmentV1 rebuilt = Screens.fragment(page.get().getSupportFragmentManager(), DiamondProductDetailsFragmentV1.class);
    StartPath.idleUntil(() -> !rebuilt.getMSimilarItems().isEmpty());
    assertNull(Screens.fragment(page.get().getSupportFragmentManager(), ReportAnIssueDialog.class));

    rebuilt.onViewSelected(rebuilt.getMItem()); // a stone row's "View" (a jewelry page's stones)
    StartPath.idleUntil(() -> Screens.fragment(page.get().getSupportFragmentManager(), RequestStoneViewDialog.class).isResumed());
    page.recreate();
    DiamondProductDetailsFragmentV1 again = Screens.fragment(page.get().getSupportFragmentManager(), DiamondProductDetailsFragmentV1.class);
    StartPath.idleUntil(() -> !again.getMSimilarItems().isEmpty());
    assertNull(Screens.fragment(page.get().getSupportFragmentManager(), RequestStoneViewDialog.class));

    StartPath.idle(() -> false, 2500); // the match button comes a while after the similar stones
    Screens.clickText(page.get().getWindow().getDecorView(), "Find match");
    ActivityController<VDBFragmentActivity> pair = next(page.get());
    MatchingPairFragment pairs = Screens.fragment(pair.get().getSupportFragmentManager(), MatchingPairFragment.class);
    StartPath.idleUntil(() -> SearchJobsTest.shows(pairs.requireView(), "Round 1.01ct I VS1"));
    pairs.requireView().findViewById(R.id.expand_image).performClick();
    StartPath.idleUntil(() -> Screens.fragment(pair.get().getSupportFragmentManager(), MatchStoneDialog.class).isResumed());
    pair.recreate();
    StartPath.idleUntil(() -> SearchJobsTest.shows(pair.get(), "Round 1.01ct I VS1"));
    assertNull(Screens.fragment(pair.get().getSupportFragmentManager(), MatchStoneDialog.class));

    ActivityController<VDBFragmentActivity> ring = opened(SearchJobsTest.searchFromMain(switched(start, "jewelry")), "Platinum Solitaire Ring");
    JewelryConfiguratorPDPFragment setting = Screens.fragment(ring.get().getSupportFragmentManager(), JewelryConfiguratorPDPFragment.class);
    String chart = backend.baseUrl() + "pages/size-chart";
    // As an option's helper-text link opens it (the stand-in's options have no helper text).
    SizeConversionChartDialog.Companion.newInstance(chart).show(setting.getChildFragmentManager(), "chart");
    StartPath.idleUntil(() -> Screens.fragment(ring.get().getSupportFragmentManager(), SizeConversionChartDialog.class).isResumed());
    ring.recreate();
    StartPath.idleUntil(() -> Screens.fragment(ring.get().getSupportFragmentManager(), SizeConversionChartDialog.class).isResumed());
    WebView shown = Screens.fragment(ring.get().getSupportFragmentManager(), SizeConversionChartDialog.class).requireView().findViewById(R.id.web_view);
    assertEquals(chart, shown.getUrl());
    for (ActivityController<?> screen : List.of(page, pair, ring)) screen.pause().stop().destroy();
  }

  /** Clicks the first result row that shows the text, and opens its page as a screen that the test can turn. */
  private static ActivityController<VDBFragmentActivity> opened(Activity results, String text) {
    RecyclerView rows = SearchJobsTest.resultRows(results.getWindow().getDecorView());
    rows.layout(0, 0, 1080, 8000);
    for (int at = 0; at < rows.getChildCount(); at++) {
      if (SearchJobsTest.shows(rows.getChildAt(at), text)) {
        rows.getChildAt(at).performClick();
        break;
      }
    }
    ActivityController<VDBFragmentActivity> page = next(results);
    StartPath.idleUntil(() -> SearchJobsTest.shows(page.get(), text));
    return page;
  }

  /** The page that the screen started, as a screen that the test can turn. */
  private static ActivityController<VDBFragmentActivity> next(Activity from) {
    StartPath.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    return Robolectric.buildActivity(VDBFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup();
  }

  /** The search builder's item-type switch to that type; leaves the main screen it restarts. */
  private static MainActivity switched(MainActivity from, String type) {
    MultiSwitch types = from.findViewById(R.id.item_type_switch);
    int at = types.mContainer.indexOfChild(types.mContainer.findViewWithTag(type));
    types.measure(View.MeasureSpec.makeMeasureSpec(types.mContainer.getChildCount() * 100, View.MeasureSpec.EXACTLY), 0);
    long now = SystemClock.uptimeMillis();
    types.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at * 100 + 50, 10, 0));
    return (MainActivity) StartPath.next(from);
  }

  /**
   * Back over the builder's freezing point with three crumbs asks whether to leave the flow, and No keeps it: the builder's
   * search results → compatible results as a stone's "Add to a ring" opens them (a freezing point) → back → No: the
   * freezing point and the chosen configuration stay.
   */
  @Test
  public void backAnsweredNoKeepsTheBuildersFlow() {
    main = Screens.signedInMain("jeweler", "jeweler123");
    search(main);
    ResultFragment compatible = new ResultFragment();
    compatible.setArguments(waitFor(main, ResultFragment.class).getArguments());
    main.createFreezingPoint(compatible);
    StartPath.idleUntil(() -> page(main, ResultFragment.class) == compatible);
    List<Integer> points = List.copyOf(main.getFreezingPoints());
    Object configuration = JewelryBuilderDataManager.getSelectedConfigMapV2();
    Dialog shown = ShadowDialog.getLatestDialog();
    main.onBackPressed();
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() != shown);
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
    assertEquals(List.of(1), points);
    assertEquals(points, main.getFreezingPoints());
    assertSame(configuration, JewelryBuilderDataManager.getSelectedConfigMapV2());
  }
}
