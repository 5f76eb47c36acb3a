/*
 * Exercises placing requests and what follows them, through real screens under Robolectric. It
 * covers hold and buy forms launched from an item page's intent, the newer item page's request
 * sheet, the bulk request list and its forms, request chat, the notifications list and the order
 * cart. setUp starts a backend and signs the dealer in through the API before every test, so a
 * form launched directly already has a user. Tests that need another seeded user sign in again the
 * same way and then go through main(). Outcomes are checked on screen through texts and views, and
 * in the backend store's requests, messages, cart and orders lists.
 */
package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galbevia.android.controllers.EditStockItemDialog;
import com.galbevia.android.controllers.RequestItemDialog;
import com.galbevia.android.fragments.NotificationsFragment;
import com.galbevia.android.fragments.bmh.BuyPDPFragment;
import com.galbevia.android.fragments.bmh.HoldPDPFragment;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.network.Api;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.galbevia.android.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.Session;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Requests, cart and checkout, notifications and messages against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {
  /**
   * Set anew before every test and stopped after it. Tests read and seed its store directly.
   */
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    backend = StartPath.startBackend();
    // Signs in over the API, with no screen involved, and saves the user locally. execute() is
    // synchronous, and a failed sign-in leaves body() null, so the chained call throws
    // NullPointerException.
    Api.getService().signIn(new Session("dealer", "dealer123", "install-1")).execute().body().saveUser();
  }

  @After
  public void tearDown() {
    StartPath.stopBackend(backend);
  }

  /** The intent an item page builds for a buy / hold / memo request of the item. */
  private Intent request(Class<? extends Activity> screen, int id) {
    // ViewUtils sets the product values for diamonds (product 1), the same way the app's item page
    // does.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
    ViewUtils.setProductValues(intent, "diamond", 1);
    // Gson turns the store's JSON for stock item id into an Item, so the form receives the same
    // fields the app's item page would pass.
    Item item = new Gson().fromJson(backend.store().itemFor(backend.store().stockItem(id), 1, backend.baseUrl()), Item.class);
    // Stored under the key "diamond". quoteItemDialogClosesWhenTheFormIsRebuilt reads the item
    // back from this same extra.
    intent.putExtra("diamond", item);
    return intent;
  }

  /**
   * Presses the positive button of the newest dialog. It throws ClassCastException if that dialog
   * is not a MaterialDialog.
   */
  private static void confirm() {
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
  }

  /** Places a request from its screen (the item page's intent) and confirms it. */
  private Activity place(Class<? extends Activity> screen, int id) {
    // Returns the form rather than the screen opened after confirming. Callers move on with
    // StartPath.next only when they expect that screen.
    Activity form = StartPath.launch(request(screen, id));
    form.findViewById(R.id.place_request).performClick();
    confirm();
    return form;
  }

  /** Picks the hold's duration on a hold form (its hours button and the picker it opens: the menu's ProductHoldHour). */
  private static void pickHours(Activity form, String hours) {
    // The picker's options are not checked until after the click returns. The wait therefore looks
    // for the wanted label itself before clicking it.
    form.findViewById(R.id.hold_date_picker).performClick();
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() != null
        && StartPath.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(hours));
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), hours);
  }

  /** The signed-in user's start: the launcher goes on to the main screen. */
  private static MainActivity main() {
    // Only valid after a user has been saved. The cast fails if the launcher goes anywhere other
    // than MainActivity.
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    return (MainActivity) StartPath.next(StartPath.launch(launcher));
  }

  private JsonObject lastRequest() {
    // The newest request in the store. It throws IndexOutOfBoundsException when the store has
    // none.
    return backend.store().requests.get(backend.store().requests.size() - 1);
  }

  @Test
  public void holdFromItemPageOpensTheRequest() {
    // Counted before the form opens, so the check below does not depend on how many requests the
    // seed holds.
    int before = backend.store().requests.size();
    Activity form = StartPath.launch(request(HoldDiamondActivity.class, 1001));
    pickHours(form, "48 Hours");
    form.findViewById(R.id.place_request).performClick();
    confirm();
    // Confirming starts the request detail from the form; StartPath.next returns that screen.
    Activity detail = StartPath.next(form);
    assertTrue(detail instanceof DiamondRequestActivity);
    assertEquals(before + 1, backend.store().requests.size());
    assertEquals("hold_diamond", lastRequest().get("request_type").getAsString());
    assertEquals("48 Hours", lastRequest().get("hold_hours").getAsString());
    // The detail shows the new request's id only once it has loaded, so the text checks below wait
    // for it.
    StartPath.idleUntil(() -> StartPath.texts(detail.getWindow().getDecorView()).contains(lastRequest().get("id").getAsString()));
    // the status line, the date and supplier labels in words
    List<String> texts = StartPath.texts(detail.getWindow().getDecorView());
    // The pattern needs at least one character after "last updated " and allows no dollar sign, so
    // an unfilled placeholder fails the check.
    assertTrue(texts.toString(), texts.containsAll(List.of("Date", "Supplier"))
        && texts.stream().anyMatch(s -> s.matches("Hold request pending, last updated [^$]+")));
    // the hours the hold asks for, beside the status
    TextView hours = detail.findViewById(R.id.request_status_hour);
    assertTrue(hours.isShown());
    assertEquals("48 Hours", hours.getText().toString());
  }

  @Test
  public void buyOfferFromItemPageOpensTheRequest() {
    Activity form = StartPath.launch(request(BuyDiamondActivity.class, 1002));
    // The order button is looked for after the form builds it, which can finish after launch
    // returns.
    StartPath.idleUntil(() -> form.findViewById(R.id.place_order) != null);
    VdbInputField perCarat = form.findViewById(R.id.price_per_carat_offer_input_field);
    perCarat.getChildAt(0).performClick();
    // 3900 is typed as the price per carat; the backend must then record a total of "1170.00", a
    // string with two decimals.
    perCarat.getInputFieldEditText().setText("3900");
    form.findViewById(R.id.place_order).performClick();
    confirm();
    assertTrue(StartPath.next(form) instanceof DiamondRequestActivity);
    assertEquals("buy_diamond", lastRequest().get("request_type").getAsString());
    assertEquals(1002, lastRequest().get("stock_item_id").getAsInt());
    assertEquals("1170.00", lastRequest().get("offer_total_sales_price").getAsString());
  }

  /** v2buyer's request sheet (newer item page): after a buy offer the item's sheet offers "Check offer", which opens it. */
  @Test
  public void requestSheetAgainChecksThePendingOffer() throws Exception {
    SearchJobsTest.signIn(true);
    Activity results = SearchJobsTest.results("diamond", List.of("Round"));
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    FragmentActivity page = (FragmentActivity) StartPath.next(results);
    // Waits for both the item title and the Request action, because the page fills in after it
    // opens.
    StartPath.idleUntil(() -> SearchJobsTest.shows(page, "Round 1.21ct J SI1") && SearchJobsTest.shows(page, "Request"));
    Screens.clickText(page.getWindow().getDecorView(), "Request");
    // The buy fragment replaces the sheet after "Request" is clicked; its order button showing
    // means the form is ready.
    StartPath.idleUntil(() -> Screens.fragment(page.getSupportFragmentManager(), BuyPDPFragment.class).placeOrderActionButton.isShown());
    BuyPDPFragment buy = Screens.fragment(page.getSupportFragmentManager(), BuyPDPFragment.class);
    VdbInputField perCarat = buy.requireView().findViewById(R.id.price_per_carat_offer_input_field);
    perCarat.getChildAt(0).performClick();
    perCarat.getInputFieldEditText().setText("3900");
    buy.placeOrderActionButton.performClick();
    confirm();
    // The request detail started by the confirmation is finished at once, so the item page is back
    // in front for the second round.
    StartPath.next(page).finish();
    assertEquals("buy_diamond", lastRequest().get("request_type").getAsString());
    // The first buy fragment must be gone before "Request" is clicked again. Otherwise the lookup
    // below could find the old fragment.
    StartPath.idleUntil(() -> Screens.fragment(page.getSupportFragmentManager(), BuyPDPFragment.class) == null);
    Screens.clickText(page.getWindow().getDecorView(), "Request");
    // the layout holds the button, hidden, from the start; the server's answer shows it and gives it its click
    StartPath.idleUntil(() -> Screens.fragment(page.getSupportFragmentManager(), BuyPDPFragment.class).checkOfferActionButton.isShown());
    // "Check offer" is looked up inside the RequestItemDialog's own view, not the whole window.
    Screens.clickText(Screens.fragment(page.getSupportFragmentManager(), RequestItemDialog.class).requireView(), "Check offer");
    // The server answers the check with a pending-offer message. Confirming that dialog opens the
    // pending request.
    StartPath.idleUntil(() -> String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()).contains("already have a pending"));
    confirm();
    Activity detail = StartPath.next(page);
    assertTrue(detail instanceof DiamondRequestActivity);
    StartPath.idleUntil(() -> StartPath.texts(detail.getWindow().getDecorView()).contains(lastRequest().get("id").getAsString()));
  }

  @Test
  public void aRefusedRequestShowsTheServersMessage() {
    // A first hold on 1001 is placed and its detail opened, so the second hold below repeats a
    // pending one.
    StartPath.next(place(HoldDiamondActivity.class, 1001));
    // Counted between the two holds, so the assertion proves the refused hold added nothing.
    int before = backend.store().requests.size();
    Activity again = place(HoldDiamondActivity.class, 1001);
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
        && String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText()).contains("already have a pending"));
    assertEquals(before, backend.store().requests.size());
    // The refused form stays open instead of moving on to a detail screen.
    assertTrue(!again.isFinishing());
  }

  @Test
  public void requestChatCarriesMessagesBothWays() {
    Activity detail = StartPath.next(place(HoldDiamondActivity.class, 1002));
    // Put straight into the store for the new request. The chat can only show it by fetching it
    // from the backend.
    backend.store().addMessage(lastRequest(), 0, "The stone is yours until Friday.", false);
    Screens.clickText(detail.getWindow().getDecorView(), "Messages");
    Activity chat = StartPath.next(detail);
    StartPath.idleUntil(() -> StartPath.texts(chat.getWindow().getDecorView()).contains("The stone is yours until Friday."));
    // Counted after the incoming message is in, so before + 1 counts only what the chat itself
    // sends.
    int before = backend.store().messages.size();
    chat.findViewById(R.id.sender_button).performClick(); // an empty message is not sent
    ((EditText) chat.findViewById(R.id.message_edit_text)).setText("Please ship it insured.");
    chat.findViewById(R.id.sender_button).performClick();
    StartPath.idleUntil(() -> backend.store().messages.size() == before + 1);
    // Index before is the first message added after the count, which is the one this chat sent.
    assertEquals("Please ship it insured.", backend.store().messages.get(before).get("message").getAsString());
    // The same text again: the server's reply marks the new message sent, so it is no longer drawn faded.
    RecyclerView list = chat.findViewById(R.id.messages_recycler_view);
    ((EditText) chat.findViewById(R.id.message_edit_text)).setText("Please ship it insured.");
    chat.findViewById(R.id.sender_button).performClick();
    // Position 0 of the list is checked. An alpha of 1 means the row is drawn fully opaque, no
    // longer faded.
    StartPath.idleUntil(() -> backend.store().messages.size() == before + 2 && list.findViewHolderForAdapterPosition(0) != null
        && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_container).getAlpha() == 1f);
  }

  @Test
  public void notificationsListThePlacedRequest() throws IOException {
    // The seed's auctioneer has custom navigation and no home page: it starts on the search; the drawer's Requests entry.
    Api.getService().signIn(new Session("auctioneer", "auction123", "install-1")).execute().body().saveUser();
    MainActivity main = main();
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    Activity item = StartPath.next(results);
    StartPath.idleUntil(() -> item.findViewById(R.id.hold_action_button).isShown());
    item.findViewById(R.id.hold_action_button).performClick();
    Activity form = StartPath.next(item);
    form.findViewById(R.id.place_request).performClick();
    confirm();
    assertTrue(StartPath.next(form) instanceof DiamondRequestActivity);
    // The drawer's custom entries appear only once the menu has loaded, so the wait comes before
    // the click.
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Requests"));
    Screens.clickText(main.mHamburgerCustomizedView, "Requests");
    // Both parts are required: the NotificationsFragment is attached, and the window shows the
    // item's title.
    StartPath.idleUntil(() -> Screens.fragment(main.getSupportFragmentManager(), NotificationsFragment.class) != null
        && String.join("\n", StartPath.texts(main.getWindow().getDecorView())).contains("Round 1.21ct J SI1"));
  }

  /** The request list's products (toolbar icon, shown to a user without a cart: collector), its Diamonds row opened. */
  private Activity requestList() throws IOException {
    // The seed's collector (user 6): custom navigation, its search is a drawer entry.
    Api.getService().signIn(new Session("collector", "collector123", "install-1")).execute().body().saveUser();
    MainActivity main = main();
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Diamond search"));
    // The collector's search is opened from its drawer entry; searchFromMain then takes the
    // results screen it starts.
    Screens.clickText(main.mHamburgerCustomizedView, "Diamond search");
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    SearchJobsTest.resultRows(results.getWindow().getDecorView());
    // Ticks the first result and opens the bulk actions. The dialog's "Add to request list" puts
    // it into the store's cart.
    results.findViewById(R.id.selection_checkbox).performClick();
    results.findViewById(R.id.bulk_action_button).performClick();
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to request list");
    StartPath.idleUntil(() -> !backend.store().cart.isEmpty());
    // The results screen is finished so the main screen returns to the front, where its toolbar
    // can show the bulk request icon.
    results.finish();
    StartPath.idleUntil(() -> main.findViewById(R.id.action_bulk_request).isShown());
    main.findViewById(R.id.action_bulk_request).performClick();
    Activity unified = StartPath.next(main);
    RecyclerView kinds = unified.findViewById(R.id.recycler_unified_bulk_items);
    // Exactly one product group is expected, because only diamonds were added.
    StartPath.idleUntil(() -> kinds.getAdapter().getItemCount() == 1 && kinds.findViewHolderForAdapterPosition(0) != null);
    assertTrue(StartPath.texts(kinds.findViewHolderForAdapterPosition(0).itemView).contains("Diamonds")); // the menu's product name
    kinds.findViewHolderForAdapterPosition(0).itemView.performClick();
    Activity list = StartPath.next(unified);
    assertTrue(list instanceof BulkListActivity);
    // The list is ready once the first item's stock number is drawn.
    StartPath.idleUntil(() -> StartPath.texts(list.getWindow().getDecorView()).contains("VDB-S1001"));
    return list;
  }

  /** Places the bulk request from its form; the request screen opens with the items listed. */
  private void placeBulk(Activity form, int button, String type) {
    // Taken before the click, so requests.get(before) is the request this call placed.
    int before = backend.store().requests.size();
    form.findViewById(button).performClick();
    confirm();
    Activity detail = StartPath.next(form);
    assertEquals(type, backend.store().requests.get(before).get("request_type").getAsString());
    StartPath.idleUntil(() -> StartPath.texts(detail.getWindow().getDecorView()).contains("VDB-S1001"));
  }

  @Test
  public void requestListHoldsItsItemsForTheChosenHours() throws IOException {
    // The list opens with every item selected, so the Hold below covers all of them.
    Activity list = requestList();
    // the list opens with every item selected: all of them on hold in one bulk request, for the hours picked
    Screens.clickText(list.getWindow().getDecorView(), "Hold");
    Activity hold = StartPath.next(list);
    StartPath.idleUntil(() -> hold.findViewById(R.id.hold_date_picker) != null);
    View items = hold.findViewById(R.id.bulk_request_list_menu).findViewById(R.id.menu__header);
    items.performClick(); // the form's own list of the items opens from its header, and closes again
    // VDB-S1002 being drawn shows the header opened the form's list of the items.
    StartPath.idleUntil(() -> StartPath.texts(hold.getWindow().getDecorView()).contains("VDB-S1002"));
    items.performClick();
    pickHours(hold, "24 Hours");
    int before = backend.store().requests.size();
    placeBulk(hold, R.id.place_request, "bulk_hold_diamond");
    // The hours are stored as the picker's label text.
    assertEquals("24 Hours", backend.store().requests.get(before).get("hold_hours").getAsString());
  }

  @Test
  public void requestListBuysItsItems() throws IOException {
    Activity list = requestList();
    Screens.clickText(list.getWindow().getDecorView(), "Buy");
    Activity buy = StartPath.next(list);
    StartPath.idleUntil(() -> buy.findViewById(R.id.place_order) != null);
    placeBulk(buy, R.id.place_order, "bulk_buy_diamond");
  }

  @Test
  public void cartShowsItsItemAndChecksOut() throws IOException {
    // The seed's jeweler has the order cart (the dealer the shopping cart: ItemPageJobsTest checks it out).
    Api.getService().signIn(new Session("jeweler", "jeweler123", "install-1")).execute().body().saveUser();
    // Cart row put straight into the store for user 4 and item 1001, as an order_cart with
    // quantity 1.
    backend.store().cart.add(StubBackend.obj("id", 50001, "user_id", 4, "stock_item_id", 1001, "stock_type", "diamond",
        "cart_type", "order_cart", "quantity", 1, "price_mode", 1));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class);
    ViewUtils.setProductValues(intent, "diamond", 1);
    Activity cart = StartPath.launch(intent);
    StartPath.idleUntil(() -> StartPath.texts(cart.getWindow().getDecorView()).contains("VDB-S1001"));
    // The pay button checks out; the order status screen must follow.
    cart.findViewById(R.id.pay_pal).performClick();
    Activity status = StartPath.next(cart);
    assertTrue(status instanceof OrderStatusActivity);
    assertEquals(1, backend.store().orders.size());
    // Checkout creates exactly one order and leaves the cart empty.
    assertTrue(backend.store().cart.isEmpty());
  }

  /** A company hold-hour menu without the item's kind leaves the request sheet's Hold picker empty: the hold still goes out. */
  @Test
  public void requestSheetHoldsWithAnEmptyHourPicker() throws Exception {
    SearchJobsTest.signIn(true);
    Activity results = SearchJobsTest.results("diamond", List.of("Round"));
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    FragmentActivity page = (FragmentActivity) StartPath.next(results);
    StartPath.idleUntil(() -> SearchJobsTest.shows(page, "Request"));
    // The page's own hold-hour menu is changed in place, so the finally block puts the original
    // list back even when an assertion fails.
    CustomMenu.SearchItem hourMenu = ((VdbBaseActivity) page).mCustomMenu.productHoldHour;
    ArrayList<CustomMenu.MenuItem> kinds = hourMenu.getMenuItems();
    // Copied into a new ArrayList because the stream's toList result is unmodifiable. Every entry
    // except "diamond hh" is kept.
    hourMenu.setMenuItems(new ArrayList<>(kinds.stream().filter(kind -> !"diamond hh".equals(kind.getName())).toList()));
    try {
      Screens.clickText(page.getWindow().getDecorView(), "Request");
      StartPath.idleUntil(() -> Screens.fragment(page.getSupportFragmentManager(), RequestItemDialog.class).getView() != null);
      Screens.clickText(Screens.fragment(page.getSupportFragmentManager(), RequestItemDialog.class).requireView(), "Hold");
      StartPath.idleUntil(() -> Screens.fragment(page.getSupportFragmentManager(), HoldPDPFragment.class).mPlaceRequest.isShown());
      int before = backend.store().requests.size();
      Screens.fragment(page.getSupportFragmentManager(), HoldPDPFragment.class).mPlaceRequest.performClick();
      confirm();
      // Only the store's count is awaited; this test expects no detail screen.
      StartPath.idleUntil(() -> backend.store().requests.size() > before);
      assertEquals("hold_diamond", lastRequest().get("request_type").getAsString());
    } finally {
      hourMenu.setMenuItems(kinds);
    }
  }

  /** The system rebuilds the quote form (a turn of the phone, a process restore) while an item's offer dialog
   * (RequestQuoteItemDialog) is open: the form comes back, and the rebuilt dialog, without the item and listener it
   * was opened with, closes (the item's row opens it again). */
  @Test
  public void quoteItemDialogClosesWhenTheFormIsRebuilt() {
    // The Quote view type on the item intent turns the buy form into a quote form.
    Intent intent = request(BuyDiamondActivity.class, 1002).putExtra("com.galbevia.android.REQUEST_VIEW_TYPE", "Quote");
    // Built through a controller so its state can be saved later, like a rotation or a process
    // restore.
    org.robolectric.android.controller.ActivityController<BuyDiamondActivity> quote =
        org.robolectric.Robolectric.buildActivity(BuyDiamondActivity.class, intent).setup();
    StartPath.idleUntil(() -> quote.get().getSupportFragmentManager().findFragmentById(R.id.ui_fragment).getView() != null);
    // Opens the item's offer dialog. executePendingTransactions commits it, so the dialog is part
    // of the saved state.
    quote.get().moveToItemDetails(intent.getParcelableExtra("diamond"), 0, false);
    quote.get().getSupportFragmentManager().executePendingTransactions();
    android.os.Bundle saved = new android.os.Bundle();
    quote.saveInstanceState(saved);
    // A second activity built from the saved bundle stands for the rebuilt form. The dialog
    // restored with it must close itself.
    BuyDiamondActivity rebuilt = org.robolectric.Robolectric.buildActivity(BuyDiamondActivity.class, intent).setup(saved).get();
    StartPath.idleUntil(() -> rebuilt.getSupportFragmentManager().findFragmentById(R.id.ui_fragment).getView() != null);
    assertEquals(null, Screens.fragment(rebuilt.getSupportFragmentManager(),
        com.galbevia.android.controllers.RequestQuoteItemDialog.class));
  }

  /** An item's offer edited on the bulk buy form (EditStockItemDialog): a total typed sets the price per carat, the
   * total left is written in its price form, and Done closes the dialog. */
  @Test
  public void bulkItemOfferIsEditedInItsDialog() throws IOException {
    Activity list = requestList();
    Screens.clickText(list.getWindow().getDecorView(), "Buy");
    FragmentActivity buy = (FragmentActivity) StartPath.next(list);
    StartPath.idleUntil(() -> buy.findViewById(R.id.place_order) != null);
    buy.findViewById(R.id.bulk_request_list_menu).findViewById(R.id.menu__header).performClick();
    StartPath.idleUntil(() -> buy.findViewById(R.id.edit_button).isShown());
    buy.findViewById(R.id.edit_button).performClick();
    StartPath.idleUntil(() -> Screens.fragment(buy.getSupportFragmentManager(), EditStockItemDialog.class).getView() != null);
    View edit = Screens.fragment(buy.getSupportFragmentManager(), EditStockItemDialog.class).requireView();
    VdbInputField perCarat = edit.findViewById(R.id.price_input_field);
    VdbInputField total = edit.findViewById(R.id.total_price_input_field);
    total.getInputFieldEditText().requestFocus();
    // The text is set while the total field has focus, so the price per carat follows it: 1200 /
    // 1.21 ≈ 991.74, shown as 992.
    total.getInputFieldEditText().setText("1200");
    assertEquals("992", perCarat.getText().toString()); // 1200 over its 1.21 carats
    // Leaving the field reformats the total with two decimals: 1200 becomes 1200.00.
    total.getInputFieldEditText().clearFocus();
    assertEquals("1200.00", total.getText().toString());
    edit.findViewById(R.id.action_done).performClick();
    // Done must remove the dialog fragment entirely, not just hide it.
    StartPath.idleUntil(() -> Screens.fragment(buy.getSupportFragmentManager(), EditStockItemDialog.class) == null);
  }

  /** An item's edit button on the bulk hold form tapped just as the form closes: its edit dialog
   * (EditStockItemDialog) starts on the closing form without a crash. */
  @Test
  public void bulkItemEditedAsTheFormClosesLeavesNoCrash() throws IOException {
    Activity list = requestList();
    Screens.clickText(list.getWindow().getDecorView(), "Hold");
    Activity hold = StartPath.next(list);
    StartPath.idleUntil(() -> hold.findViewById(R.id.hold_date_picker) != null);
    hold.findViewById(R.id.bulk_request_list_menu).findViewById(R.id.menu__header).performClick();
    StartPath.idleUntil(() -> hold.findViewById(R.id.edit_button).isShown());
    hold.findViewById(R.id.edit_button).performClick();
    // The form is finished right after the edit click, so the dialog starts on a form that is
    // closing.
    hold.finish();
    // Reaching the resumed state on the finishing form counts as success; a crash would fail the
    // test first.
    StartPath.idleUntil(() -> Screens.fragment(((FragmentActivity) hold).getSupportFragmentManager(), EditStockItemDialog.class).isResumed());
  }
}
