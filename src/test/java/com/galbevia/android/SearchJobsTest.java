package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.HorizontalRangePicker;
import com.galbevia.android.controllers.MultiSwitch;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.fragments.search.SearchBudgetFragment;
import com.galbevia.android.fragments.search.SearchCPSFragment;
import com.galbevia.android.fragments.search.SearchCaratFragment;
import com.galbevia.android.fragments.search.SearchColorMainFragment;
import com.galbevia.android.fragments.search.SearchGemsLabFragment;
import com.galbevia.android.fragments.search.SearchLabFragment;
import com.galbevia.android.fragments.search.SearchMainFragment;
import com.galbevia.android.fragments.search.SearchMeasurementFragment;
import com.galbevia.android.fragments.search.SearchMoreFragment;
import com.galbevia.android.fragments.search.SearchShapeFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.GemstoneProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryProductDetailsFragmentV1;
import com.galbevia.android.network.Api;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.google.gson.Gson;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SearchPreferences;
import com.sylelia.android.data.Session;
import com.sylelia.android.data.SignedUser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Search, results, item pages and the jewelry builder against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = StartPath.startBackend();
  }

  @After
  public void stop() {
    StartPath.stopBackend(backend);
  }

  /** Signs a seed user in through the API: v2buyer (the new item pages on) or dealer (off). */
  static void signIn(boolean newItemPages) throws Exception {
    signIn(newItemPages ? new Session("v2buyer", "buyer123", "test-install") : new Session("dealer", "dealer123", "test-install"));
  }

  static void signIn(Session session) throws Exception {
    SignedUser user = Api.getService().signIn(session).execute().body();
    SignedUser.deleteUsers();
    user.saveUser();
  }

  /** The results list once it has rows, laid out so that they can be clicked. */
  static RecyclerView resultRows(View results) {
    RecyclerView list = results.findViewById(R.id.result_recycler_view);
    StartPath.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  /** The results screen as MainActivity.launchResultActivity starts it for the search builder's parameters. */
  static VDBFragmentActivity results(String productType, List<String> shapes) {
    SearchParams params = new SearchParams(CustomSettings.getCustomMenu(productType), new SearchPreferences(), 1, productType);
    params.shapes = new ArrayList<>(shapes);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VDBFragmentActivity.class);
    intent.putExtra("FRAGMENT_NAME", ResultFragment.class.getName());
    intent.putExtra("product_type", productType);
    intent.putExtra("search_param", new Gson().toJson(params));
    return (VDBFragmentActivity) StartPath.launch(intent);
  }

  /** From the signed-in main screen: the search builder's search button, its results, and a result's item page. */
  @Test
  public void diamondSearchFromMainShowsResultsAndOpensItemPage() {
    VDBFragmentActivity results = searchFromMain(Screens.signedInMain("dealer", "dealer123"));
    RecyclerView list = resultRows(results.getWindow().getDecorView());
    long diamonds = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond")).count();
    assertEquals(Math.min(24, diamonds), list.getAdapter().getItemCount());
    list.getChildAt(0).performClick();
    Activity item = StartPath.next(results);
    assertEquals(DiamondDetailsActivity.class, item.getClass());
    assertTrue(StartPath.describe(item), StartPath.idle(() -> shows(item, "Round 1.21ct J SI1"), 5000));
  }

  /** Custom navigation: the collector (a home page) opens a search from the drawer; the auctioneer (none) starts on it. */
  @Test
  public void customNavigationOpensTheSearchBuilder() throws Exception {
    MainActivity main = Screens.signedInMain("collector", "collector123");
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Diamond search"));
    Screens.clickText(main.mHamburgerCustomizedView, "Diamond search");
    resultRows(searchFromMain(main).getWindow().getDecorView());
    backend.stop();
    backend = StartPath.startBackend();
    searchBuilder(Screens.signedInMain("auctioneer", "auction123"));
  }

  private static SearchMainFragment searchBuilder(MainActivity main) {
    StartPath.idleUntil(() -> Screens.fragment(main.getSupportFragmentManager(), SearchMainFragment.class) != null);
    return Screens.fragment(main.getSupportFragmentManager(), SearchMainFragment.class);
  }

  static VDBFragmentActivity searchFromMain(MainActivity main) {
    searchBuilder(main);
    // The first press shows the search builder's one-time overlay (on the More button); the next one searches.
    main.findViewById(R.id.main_search_button).performClick();
    if (shadowOf(main).peekNextStartedActivity() == null) main.findViewById(R.id.main_search_button).performClick();
    return (VDBFragmentActivity) StartPath.next(main);
  }

  /** A company menu with no search sections of its own (the stand-in's custom_menu) falls back to the default wheel. */
  @Test
  public void companyMenuWithoutSectionsFallsBackToDefaultWheel() {
    MainActivity main = Screens.signedInMain("v2buyer", "buyer123"); // has_custom_menu in the seed
    page(searchBuilder(main), SearchShapeFragment.class);
    RecyclerView list = searchFromMain(main).findViewById(R.id.result_recycler_view);
    StartPath.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
  }

  /** A search saved from its results under a name is listed by the drawer's saved searches. */
  @Test
  public void savedSearchIsListedInSavedSearches() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    VDBFragmentActivity results = searchFromMain(main);
    saveAndList(main, results, "Round J");
    // Opened from the list, it searches again (its options came back without the supplier lists, which threw).
    main.findViewById(R.id.title_layout).performClick(); // the row's title area (the list's one row)
    resultRows(StartPath.next(main).getWindow().getDecorView());
  }

  /** Saving a search from its results, and a rename that writes its options again: a chosen accessory stays in them
   * when no measurement has a value. */
  @Test
  public void savedOrRenamedSearchKeepsItsAccessory() throws Exception {
    signIn(false);
    SearchParams options = new SearchParams(CustomSettings.getCustomMenu("jewelry"), new SearchPreferences(), 1, "jewelry");
    options.isAccessorySelected = true;
    String json = new com.google.gson.GsonBuilder()
        .setExclusionStrategies(new com.galbevia.android.fragments.SavedSearchesFragment().strategyParameter(options)).create().toJson(options);
    assertTrue(json, json.contains("\"isAccessorySelected\":true"));
    com.galbevia.android.fragments.ResultFragment results = new com.galbevia.android.fragments.ResultFragment();
    java.lang.reflect.Field params = results.getClass().getDeclaredField("mSearchParams"), strategy = results.getClass().getDeclaredField("strategy");
    params.setAccessible(true);
    strategy.setAccessible(true);
    params.set(results, options);
    json = new com.google.gson.GsonBuilder().setExclusionStrategies((com.google.gson.ExclusionStrategy) strategy.get(results)).create().toJson(options);
    assertTrue(json, json.contains("\"isAccessorySelected\":true"));
  }

  /** A rename the server refuses (the search was deleted on another device meanwhile) shows its error and keeps the list. */
  @Test
  public void refusedRenameOfASavedSearchKeepsItsTitle() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    VDBFragmentActivity results = searchFromMain(main);
    saveAndList(main, results, "Round J");
    backend.store().savedSearches.clear();
    main.findViewById(R.id.options_button).performClick();
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rename");
    MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((EditText) rename.getCustomView()).setText("Emeralds");
    rename.getActionButton(DialogAction.POSITIVE).performClick();
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() != rename && ShadowDialog.getLatestDialog().isShowing());
    assertTrue(shows(main, "Round J") && !shows(main, "Emeralds"));
  }

  /** The first result's row once it shows its price. */
  private static View firstRowShowing(VDBFragmentActivity results, String price) {
    View row = resultRows(results.getWindow().getDecorView()).getChildAt(0);
    StartPath.idleUntil(() -> shows(row, price));
    return row;
  }

  /** The drawer's price modes: results at the base price, with the markup typed in the drawer (10%; its item page too), then without prices. */
  @Test
  public void priceModesPriceTheResults() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    double base = backend.store().stockItem(1001).get("total_sales_price").getAsDouble();
    firstRowShowing(searchFromMain(main), String.format(Locale.US, "%,.2f", base));
    main.mMarkupPriceEditText.setText("10");
    main.mMarkupPriceEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    StartPath.idleUntil(() -> "10.00".equals(SignedUser.getUser().getMarkupAmount()));
    VDBFragmentActivity marked = searchFromMain(main);
    String markedUp = String.format(Locale.US, "%,.2f", base * 1.1);
    firstRowShowing(marked, markedUp).performClick();
    Activity item = StartPath.next(marked); // the item page asks for the item in the same price mode
    StartPath.idleUntil(() -> shows(item, markedUp));
    main.findViewById(R.id.drawer_item_dont_show_price).performClick();
    View row = firstRowShowing(searchFromMain(main), "-");
    assertFalse(shows(row, String.format(Locale.US, "%,.2f", base)));
  }

  /**
   * A configurable jewelry result (the seed's builder setting 3008) opens its configuration page, with a cart in the price
   * mode (the dealer's shopping cart: markup): its metal option and personalization.
   */
  @Test
  public void configurableJewelryPageListsItsOptions() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    main.findViewById(R.id.drawer_item_markup_price).performClick();
    Activity page = configurableJewelryPage(main);
    assertTrue(page.findViewById(R.id.personalization_main_container).isShown());
  }

  /** The jewelry search's "Platinum Solitaire Ring" result opened, once its options show. */
  static Activity configurableJewelryPage(MainActivity main) {
    VDBFragmentActivity results = searchFromMain(switchProduct(main, "jewelry"));
    RecyclerView list = resultRows(results.getWindow().getDecorView());
    list.layout(0, 0, 1080, 8000); // every jewelry result of the stand-in laid out
    View row = null;
    for (int at = 0; at < list.getChildCount() && row == null; at++) {
      if (shows(list.getChildAt(at), "Platinum Solitaire Ring")) row = list.getChildAt(at);
    }
    row.performClick();
    Activity page = StartPath.next(results);
    assertEquals(JewelryConfigurationActivity.class, page.getClass());
    StartPath.idleUntil(() -> StartPath.texts(page.findViewById(R.id.recycler_view)).contains("Metal"));
    return page;
  }

  /** With the new item pages switched on, a gemstone and a jewelry result open their V1 pages. */
  @Test
  public void gemstoneAndJewelryResultsOpenNewItemPages() throws Exception {
    signIn(true);
    assertEquals(GemstoneProductDetailsFragmentV1.class, openFirst(results("gemstone", List.of())).getClass());
    Fragment jewelry = openFirst(results("jewelry", List.of()));
    assertEquals(JewelryProductDetailsFragmentV1.class, jewelry.getClass());
    StartPath.idleUntil(() -> shows(jewelry.requireActivity(), "18K White Gold Solitaire Ring"));
    Screens.clickText(jewelry.requireView(), "Product details"); // its rows: the item's style, metal, brand, centre stone
    StartPath.idleUntil(() -> StartPath.texts(jewelry.requireView().findViewById(R.id.jewelry_detail_container)).containsAll(List.of("18K White Gold", "Atelier Nord")));
  }

  @Test
  public void diamondResultOpensNewItemPage() throws Exception {
    signIn(true);
    Fragment diamond = openFirst(results("diamond", List.of("Round")));
    assertEquals(DiamondProductDetailsFragmentV1.class, diamond.getClass());
    assertTrue(StartPath.describe(diamond.requireActivity()), StartPath.idle(() -> shows(diamond.requireActivity(), "Round 1.21ct J SI1"), 5000));
  }

  /** The dealer's search groups (seed search_pref): the drawer's profile row opens them, and a group narrows the search to its vendors. */
  @Test
  public void vendorGroupNarrowsTheSearch() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    main.mDrawerLayout.openDrawer(main.mDrawerLayoutContent, false);
    main.findViewById(R.id.user_name_container).performClick(); // the drawer's profile row (its name) opens the admin options
    StartPath.idleUntil(() -> StartPath.texts(main.mGroupGridLayout).containsAll(List.of("VDB", "PRE")) && main.mGroupGridLayout.isShown());
    main.mGroupGridLayout.findViewWithTag(1).findViewById(R.id.icon).performClick(); // Preferred Partners
    long inGroup = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond")
        && backend.store().suppliers.get(i.get("vendor_id").getAsInt()).getAsJsonArray("group_ids").contains(new com.google.gson.JsonPrimitive(1))).count();
    assertEquals(Math.min(24, inGroup), resultRows(searchFromMain(main).getWindow().getDecorView()).getAdapter().getItemCount());
  }

  /** Clicks the first result and returns the fragment of the item page it starts. */
  private static Fragment openFirst(VDBFragmentActivity results) {
    resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    VDBFragmentActivity page = (VDBFragmentActivity) StartPath.next(results);
    return page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  static boolean shows(Activity activity, String text) {
    return shows(activity.getWindow().getDecorView(), text);
  }

  static boolean shows(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** Taps the search builder's wheel button with that label, as a finger does (down and up on it within a moment). */
  private static void tapWheel(SearchMainFragment builder, String label) {
    CircleDial dial = builder.requireView().findViewById(R.id.circle_dial);
    StartPath.idleUntil(() -> shows(dial, label));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the dial's opening turn ignores touches
    for (int i = 0; i < dial.getChildCount(); i++) {
      View thumb = dial.getChildAt(i);
      if (thumb.getTag() == null || !shows(thumb, label)) continue;
      float x = thumb.getX() + thumb.getWidth() / 2f;
      float y = thumb.getY() + thumb.getHeight() / 2f;
      long now = SystemClock.uptimeMillis();
      dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
      return;
    }
    throw new AssertionError("no wheel button " + label);
  }

  /** The builder's current page once it is of that type and has its view. */
  private static <T extends Fragment> T page(SearchMainFragment builder, Class<T> type) {
    StartPath.idleUntil(() -> type.isInstance(builder.mCurrentSearchFragment) && builder.mCurrentSearchFragment.getView() != null);
    return type.cast(builder.mCurrentSearchFragment);
  }

  /** Emerald on the opening Shape page, colours D to I on the Color page and GIA on the Lab page: those diamonds only. */
  @Test
  public void wheelFiltersNarrowTheResults() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    SearchMainFragment builder = searchBuilder(main);
    View shapes = page(builder, SearchShapeFragment.class).requireView();
    StartPath.idleUntil(() -> shows(shapes, "Emerald"));
    Screens.clickText(shapes, "Emerald");
    tapWheel(builder, "Color");
    View colors = page(builder, SearchColorMainFragment.class).requireView();
    StartPath.idleUntil(() -> shows(colors, "I"));
    Screens.clickText(colors, "D");
    Screens.clickText(colors, "I");
    tapWheel(builder, "Lab");
    View labs = page(builder, SearchLabFragment.class).requireView();
    StartPath.idleUntil(() -> shows(labs, "GIA"));
    Screens.clickText(labs, "GIA");
    VDBFragmentActivity results = searchFromMain(main);
    RecyclerView list = results.findViewById(R.id.result_recycler_view);
    StartPath.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    long found = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond")
        && i.get("shape").getAsString().equals("Emerald") && i.get("lab").getAsString().equals("GIA")
        && "DEFGHI".contains(i.get("color").getAsString())).count();
    assertEquals(found, list.getAdapter().getItemCount());
  }

  /** The More page's depth range, from 62 % typed in its field: only the diamonds that deep. */
  @Test
  public void moreDepthRangeNarrowsTheResults() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    VdbInputField from = depthPicker(main).findViewById(R.id.from_input_field);
    from.getPrimaryTextWidget().performClick();
    from.getInputFieldEditText().setText("62");
    from.getInputFieldEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
    long deep = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond")
        && i.get("depth_percent").getAsDouble() >= 62).count();
    assertEquals(deep, resultRows(searchFromMain(main).getWindow().getDecorView()).getAdapter().getItemCount());
  }

  /** The search builder's More page, opened: its first range slider, Depth. */
  private static View depthPicker(MainActivity main) {
    SearchMainFragment builder = searchBuilder(main);
    builder.requireView().findViewById(R.id.more_button).performClick();
    ViewGroup more = page(builder, SearchMoreFragment.class).requireView().findViewById(R.id.parent_container);
    int at = 0;
    while (!(more.getChildAt(at) instanceof HorizontalRangePicker)) at++;
    return more.getChildAt(at);
  }

  /** The Budget page: To 5000, From 8000 (held at 5000), then To 6000: only the diamonds from 5000 to 6000. */
  @Test
  public void budgetTypedOnTheBudgetPageNarrowsTheResults() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Budget");
    View budget = page(builder, SearchBudgetFragment.class).requireView();
    VdbInputField to = budget.findViewById(R.id.top_budget_input_field), from = budget.findViewById(R.id.from_budget_input_field);
    type(to, "5000");
    type(from, "8000");
    type(to, "6000");
    long inBudget = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond")
        && i.get("total_sales_price").getAsDouble() >= 5000 && i.get("total_sales_price").getAsDouble() <= 6000).count();
    assertEquals(inBudget, resultRows(searchFromMain(main).getWindow().getDecorView()).getAdapter().getItemCount());
  }

  /** Focuses the field, types the text and presses Done, which ends the focus as the keyboard's Done does. */
  private static void type(VdbInputField field, String text) {
    field.getInputFieldEditText().requestFocus();
    field.getInputFieldEditText().setText(text);
    field.getInputFieldEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
  }

  /** The gemstone Measure page's From length, 8 typed after tapping it: only the gemstones that long. */
  @Test
  public void lengthTypedOnTheGemstoneMeasurePageNarrowsTheResults() {
    MainActivity main = switchProduct(Screens.signedInMain("dealer", "dealer123"), "gemstone");
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Measure");
    VdbInputField from = page(builder, SearchMeasurementFragment.class).requireView().findViewById(R.id.from_length_input_field);
    from.getPrimaryTextWidget().performClick();
    from.getInputFieldEditText().setText("8");
    from.getInputFieldEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
    long longer = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("gemstone")
        && i.get("meas_length").getAsDouble() >= 8).count();
    assertEquals(longer, resultRows(searchFromMain(main).getWindow().getDecorView()).getAdapter().getItemCount());
  }

  /** On the wheel's Lab page a certificate number of the stock opens that diamond; an unknown one says so. */
  @Test
  public void certificateNumberSearchFromLabPage() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Lab");
    VdbInputField cert = page(builder, SearchLabFragment.class).requireView().findViewById(R.id.cert_number_edit);
    cert.setText("999000111");
    main.findViewById(R.id.main_search_button).performClick();
    StartPath.idleUntil(() -> "Diamond not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    cert.setText("223007007");
    main.findViewById(R.id.main_search_button).performClick();
    Activity item = StartPath.next(main);
    assertTrue(StartPath.describe(item), StartPath.idle(() -> shows(item, "Round 1.21ct J SI1"), 5000));
  }

  /** Taps that product type on the main screen's product switch; returns the main screen it restarts. */
  private static MainActivity switchProduct(MainActivity current, String productType) {
    searchBuilder(current);
    MultiSwitch types = current.itemTypeSwitch;
    ViewGroup segments = types.findViewById(R.id.container);
    int at = 0;
    while (!productType.equals(segments.getChildAt(at).getTag())) at++;
    float x = types.getWidth() * (at + 0.5f) / segments.getChildCount();
    long now = SystemClock.uptimeMillis();
    types.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
    shadowOf(current).clearNextStartedActivities();
    types.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, 5, 0));
    return (MainActivity) StartPath.next(current);
  }

  /** Every wheel button (and the More button) of each product type opens its page on the search builder. */
  @Test
  public void everyWheelButtonOpensItsPage() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    for (String type : List.of("diamond", "lab_grown_diamond", "gemstone", "jewelry")) {
      if (!type.equals("diamond")) main = switchProduct(main, type);
      SearchMainFragment builder = searchBuilder(main);
      List<CustomMenu.MenuItem> buttons = CustomSettings.getCustomMenu(type).getSearchWheel().getMenuItems();
      for (CustomMenu.MenuItem button : buttons) {
        Fragment before = builder.mCurrentSearchFragment;
        if (button.getName().equals("More W")) builder.requireView().findViewById(R.id.more_button).performClick();
        else tapWheel(builder, button.getLongName());
        Fragment page = builder.mCurrentSearchFragment;
        String name = type + " " + button.getName();
        assertTrue(name, page != null && (page != before || button == buttons.get(0)));
        assertTrue(name, StartPath.idle(() -> page.getView() != null && page.getView().isShown(), 5000));
        String option = OPTIONS.get(button.getName());
        if (option != null) assertTrue(name, StartPath.idle(() -> StartPath.texts(page.getView()).stream().anyMatch(t -> t.contains(option)), 5000));
      }
    }
  }

  /** An option each page shows from the bundled menu's nested items (LocationSupplier for the location page). */
  private static final Map<String, String> OPTIONS = Map.of("Cps W", "Excellent", "Fluor W", "Faint",
      "Measurements W", "Width", "QualityGrade W", "AAA", "Loc/Sup W", "Type to search by location", "Treatments W", "Minor Oil");

  /** In a white-label build the jewelry Carat page's range starts at the bundled menu's minCarat and maxCarat. */
  @Test
  public void whiteLabelJewelryCaratPageShowsTheMenusRange() {
    MainActivity main = switchProduct(Screens.signedInMain("dealer", "dealer123"), "jewelry");
    DataModule.APPLICATION_ID = "com.galbevia.android.custom"; // as a white-label build's Application sets it
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Carat");
    View carat = page(builder, SearchCaratFragment.class).requireView();
    StartPath.idleUntil(() -> StartPath.texts(carat).containsAll(List.of("0.50 ct", "2.00 ct")));
  }

  /** Excellent on the Cut page's cut bar: the diamonds of that cut grade only. */
  @Test
  public void cutPageChoiceNarrowsTheResults() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Cut");
    View cuts = page(builder, SearchCPSFragment.class).requireView();
    StartPath.idleUntil(() -> shows(cuts, "Excellent"));
    Screens.clickText(cuts, "Excellent");
    VDBFragmentActivity results = searchFromMain(main);
    RecyclerView list = resultRows(results.getWindow().getDecorView());
    long found = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond")
        && i.has("cut") && i.get("cut").isJsonPrimitive() && i.get("cut").getAsString().equals("Excellent")).count();
    assertEquals(found, list.getAdapter().getItemCount());
  }

  /** Gemstones chosen on the main screen's product switch: on the Lab page an unknown certificate number says so, a gem's opens it. */
  @Test
  public void gemCertificateNumberSearchFromLabPage() {
    MainActivity main = switchProduct(Screens.signedInMain("dealer", "dealer123"), "gemstone");
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Lab");
    VdbInputField cert = page(builder, SearchGemsLabFragment.class).requireView().findViewById(R.id.cert_number_edit);
    cert.setText("GIA0000000");
    main.findViewById(R.id.main_search_button).performClick();
    StartPath.idleUntil(() -> "Gem not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    cert.setText("GIA7006009");
    main.findViewById(R.id.main_search_button).performClick();
    Activity item = StartPath.next(main);
    assertTrue(StartPath.describe(item), StartPath.idle(() -> shows(item, "Ruby"), 5000));
  }

  @Test
  public void searchWithoutMatchShowsNoResultView() throws Exception {
    signIn(false);
    VDBFragmentActivity results = results("diamond", List.of("Trilliant"));
    View noResult = results.findViewById(R.id.no_result);
    StartPath.idleUntil(() -> noResult.getVisibility() == View.VISIBLE);
  }

  /** The More page's depth: To 62, From 63 (refused, above To), then To 61 is taken: only the diamonds up to 61 % deep. */
  @Test
  public void refusedDepthFromLeavesTheNextToFree() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    View depth = depthPicker(main);
    VdbInputField from = depth.findViewById(R.id.from_input_field), to = depth.findViewById(R.id.to_input_field);
    for (Map.Entry<VdbInputField, String> typed : List.of(Map.entry(to, "62"), Map.entry(from, "63"), Map.entry(to, "61"))) {
      typed.getKey().getPrimaryTextWidget().performClick();
      typed.getKey().getInputFieldEditText().setText(typed.getValue());
      typed.getKey().getInputFieldEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
    long shallow = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond")
        && i.get("depth_percent").getAsDouble() <= 61).count();
    assertEquals(shallow, resultRows(searchFromMain(main).getWindow().getDecorView()).getAdapter().getItemCount());
  }

  /** The Location page's supplier picker: a name typed in another script matches none of the stand-in's suppliers. */
  @Test
  public void supplierPickerMatchesNothingForANameInAnotherScript() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    View picker = supplierPicker(main).requireView();
    RecyclerView rows = picker.findViewById(R.id.list_recycler_view);
    ((EditText) picker.findViewById(R.id.search_edit_text)).setText("Harbor");
    assertEquals(1, rows.getAdapter().getItemCount());
    ((EditText) picker.findViewById(R.id.search_edit_text)).setText("\u6771\u4eac");
    assertEquals(0, rows.getAdapter().getItemCount());
  }

  /** A rename writes a jewelry search's options again: its jewelry types stay in them, the list and the styles it is read back from. */
  @Test
  public void renamedJewelrySearchKeepsItsTypes() throws Exception {
    signIn(false);
    SearchParams options = new SearchParams(CustomSettings.getCustomMenu("jewelry"), new SearchPreferences(), 1, "jewelry");
    options.setJewelryTypes(List.of("ring"));
    options.jewelry_types = options.getJewelry_types();
    String json = new com.google.gson.GsonBuilder()
        .setExclusionStrategies(new com.galbevia.android.fragments.SavedSearchesFragment().strategyParameter(options)).create().toJson(options);
    assertTrue(json, json.contains("\"jewelry_types\":[\"ring\"]") && json.contains("\"jewelry_styles\":{\"jewelry_types\":[\"ring\"]}"));
  }

  /**
   * A company menu with gem types (Sapphire with its colours, Ruby): on the gemstone Type page, Sapphire's colours, then a
   * pause and a resume give the gem types back (Ruby picked); the page's view rebuilt listens for back presses once.
   */
  @Test
  public void gemTypePageAfterAPauseAndARebuiltView() throws Exception {
    MainActivity gemMain = gemTypeMenu(Screens.signedInMain("dealer", "dealer123"));
    SearchMainFragment builder = searchBuilder(gemMain);
    tapWheel(builder, "Type");
    Fragment type = page(builder, com.galbevia.android.fragments.search.SearchGemTypeFragment.class);
    ((CircleDial) type.requireView().findViewById(R.id.gem_shapes)).selectButtonById(R.drawable.ic_gem_sapphire);
    type.requireView().findViewById(R.id.select_gem_family_color).performClick(); // the dial shows Sapphire's colours
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(gemMain);
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(gemMain);
    ((CircleDial) type.requireView().findViewById(R.id.gem_shapes)).selectButtonById(R.drawable.ic_gem_ruby);
    assertEquals("Ruby", ((TextView) gemMain.findViewById(R.id.toolbar_title)).getText().toString());
    builder.getChildFragmentManager().beginTransaction().detach(type).commitNow();
    builder.getChildFragmentManager().beginTransaction().attach(type).commitNow();
    java.lang.reflect.Field receivers = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mReceivers");
    receivers.setAccessible(true);
    assertEquals(1, ((Map<?, ?>) receivers.get(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(gemMain))).keySet().stream()
        .filter(receiver -> receiver.getClass().getName().endsWith("SearchGemTypeFragment$BackPressedReceiver")).count());
  }

  /** A search saved from its results with a supplier chosen on the Location page: reopened from the saved searches, it gives the same diamonds. */
  @Test
  public void searchSavedFromTheResultsKeepsItsSupplier() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    androidx.fragment.app.DialogFragment chooser = supplierPicker(main);
    View picker = chooser.requireView();
    ((EditText) picker.findViewById(R.id.search_edit_text)).setText("Harbor");
    RecyclerView rows = picker.findViewById(R.id.list_recycler_view);
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(0).findViewById(R.id.item_text_view).performClick();
    chooser.requireDialog().onBackPressed(); // the picker closes with its choice
    VDBFragmentActivity results = searchFromMain(main);
    int found = resultRows(results.getWindow().getDecorView()).getAdapter().getItemCount();
    saveAndList(main, results, "Harbor only");
    main.findViewById(R.id.title_layout).performClick();
    assertEquals(found, resultRows(StartPath.next(main).getWindow().getDecorView()).getAdapter().getItemCount());
  }

  /** The search builder's Location page, its supplier picker opened. */
  private static androidx.fragment.app.DialogFragment supplierPicker(MainActivity main) {
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Location");
    Fragment page = page(builder, com.galbevia.android.fragments.search.SearchLocationSupplierFragment.class);
    // The page takes touches again once its location and supplier lists are loaded.
    StartPath.idleUntil(() -> (main.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
    page.requireView().findViewWithTag("Supplier SM").performClick();
    StartPath.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("TAG").getView() != null);
    return (androidx.fragment.app.DialogFragment) page.getChildFragmentManager().findFragmentByTag("TAG");
  }

  /** Saves the search from its results under a name, closes them and opens the drawer's saved searches, which list it. */
  private static void saveAndList(MainActivity main, VDBFragmentActivity results, String name) {
    View save = results.findViewById(R.id.save_search_button);
    StartPath.idleUntil(save::isShown);
    save.performClick();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.getCustomView()).setText(name);
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    StartPath.idleUntil(() -> !save.isEnabled());
    results.finish();
    // The drawer's saved-searches entry (the drawer lists no entries under the stand-in branding yet).
    main.onSavedSearchClick(main.mHamburgerCustomizedView);
    StartPath.idleUntil(() -> shows(main, name));
  }

  /** The signed-in main screen switched to gemstones, with a company menu that has gem types (Sapphire with its colours, Ruby). */
  private static MainActivity gemTypeMenu(MainActivity main) {
    String item = "{\"name\":\"%s\",\"short_name\":\"%1$s\",\"long_name\":\"%s\",\"order\":\"%s\",\"pricemodes\":[\"green\",\"white\",\"orange\"]}";
    CustomMenu.Menu gems = CustomSettings.getCustomMenu("gemstone"), company = new Gson().fromJson(String.format("{\"SearchWheel\":{\"menu_items\":[%s]},"
        + "\"Types\":{\"menu_items\":[%s,%s]},\"SapphireColors\":{\"menu_items\":[%s]}}", String.format(item, "Type W", "Type", 10),
        String.format(item, "Sapphire", "Sapphire", 1), String.format(item, "Ruby", "Ruby", 2), String.format(item, "Blue", "Blue", 1)), CustomMenu.Menu.class);
    gems.getSearchWheel().getMenuItems().addAll(company.getSearchWheel().getMenuItems());
    gems.types = company.types;
    gems.sapphireColors = company.sapphireColors;
    return switchProduct(main, "gemstone");
  }

  /** Two saved searches deleted one after the other, the second before the first one's reply has come: both rows go. */
  @Test
  public void twoSavedSearchesDeletedInARowBothGo() throws Exception {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    saveAndList(main, searchFromMain(main), "Round J");
    main.onNewSearchClick(main.mHamburgerCustomizedView);
    saveAndList(main, searchFromMain(main), "Round K");
    RecyclerView rows = main.findViewById(R.id.saved_searches_recycler_view);
    for (int row = 0; row < 2; row++) {
      rows.getChildAt(row).findViewById(R.id.options_button).performClick();
      Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
      ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
      while (backend.store().savedSearches.size() > 1 - row) Thread.sleep(10); // its reply waits on the main looper
    }
    StartPath.idleUntil(() -> rows.getAdapter().getItemCount() == 0);
    assertFalse(shows(main, "Round J") || shows(main, "Round K"));
  }

  /** The user's setting puts the pair section on the gem Type page, but the menu has no pair option: it stays hidden, after a pause too. */
  @Test
  public void gemTypePageKeepsThePairSectionTheMenuHides() {
    backend.store().users.get(1).getAsJsonObject("feature_settings").addProperty("show_pair_selection_on_type", true);
    MainActivity main = gemTypeMenu(Screens.signedInMain("dealer", "dealer123"));
    SearchMainFragment builder = searchBuilder(main);
    tapWheel(builder, "Type");
    Fragment type = page(builder, com.galbevia.android.fragments.search.SearchGemTypeFragment.class);
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(type.requireView().findViewById(R.id.shape_pair_container).isShown());
    builder.getChildFragmentManager().beginTransaction().remove(type).commitNow(); // its back-press receiver goes with its view
  }

  /** The saved searches left and opened again while their list is still loading: each search is listed once. */
  @Test
  public void savedSearchesResumedWhileLoadingListEachOnce() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    saveAndList(main, searchFromMain(main), "Round J");
    for (int i = 0; i < 2; i++) {
      androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
      androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
      org.robolectric.util.ReflectionHelpers.callInstanceMethod(main, "onPostResume"); // resumes its fragments, as a device does
    }
    RecyclerView rows = main.findViewById(R.id.saved_searches_recycler_view);
    assertFalse(StartPath.idle(() -> rows.getAdapter().getItemCount() > 1, 3000));
    assertEquals(1, rows.getAdapter().getItemCount());
  }
}
