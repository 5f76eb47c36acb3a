package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galbevia.android.controllers.AskQuestionDialog;
import com.galbevia.android.controllers.MediaSliderDialogFragment;
import com.galbevia.android.controllers.ReportAnIssueDialog;
import com.galbevia.android.controllers.RequestItemDialog;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.fragments.CartFragment;
import com.galbevia.android.fragments.ItemSelectorDialog;
import com.galbevia.android.fragments.PersonalizationFragment;
import com.galbevia.android.fragments.TransactionSuccessFragment;
import com.galbevia.android.fragments.bmh.BuyPDPFragment;
import com.galbevia.android.fragments.bmh.HoldPDPFragment;
import com.galbevia.android.fragments.details.CertificateFragmentV1;
import com.galbevia.android.fragments.details.VideoFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.MatchingPairFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneSliderFragmentV1;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.google.gson.JsonObject;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.Session;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** The item pages' extras: ask the supplier, report an issue, matching pair, the old page's certificate, video and split view. */
@RunWith(RobolectricTestRunner.class)
public class ItemPageJobsTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = StartPath.startBackend();
  }

  @After
  public void stop() {
    StartPath.stopBackend(backend);
  }

  /** Signs v2buyer (the new item pages) or the dealer (the old ones) in. */
  private void signIn(boolean newItemPages) throws Exception {
    SearchJobsTest.signIn(newItemPages);
  }

  /** Round diamonds' results (as MainActivity.launchResultActivity starts them), and the first one's item page. */
  private static Activity firstRoundDiamondPage() {
    Activity results = SearchJobsTest.results("diamond", List.of("Round"));
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    Activity page = StartPath.next(results);
    StartPath.idleUntil(() -> SearchJobsTest.shows(page, "Round 1.21ct J SI1"));
    return page;
  }

  private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
    StartPath.idleUntil(() -> Screens.fragment(((FragmentActivity) activity).getSupportFragmentManager(), type) != null);
    return Screens.fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
  }

  /** The texts of each row of the cart's list. */
  private static List<List<String>> rows(RecyclerView list) {
    List<List<String>> rows = new ArrayList<>();
    for (int at = 0; at < list.getChildCount(); at++) rows.add(StartPath.texts(list.getChildAt(at)));
    return rows;
  }

  private static String latestDialogText() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getContentView() != null
        ? ((MaterialDialog) dialog).getContentView().getText().toString() : "";
  }

  /** The questions the stand-in holds as stock item requests. */
  private List<JsonObject> asks() {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject r : backend.store().requests) if (r.get("request_type").getAsString().endsWith("_ask")) out.add(r);
    return out;
  }

  /** Opens the new diamond page's "Ask a question" dialog. */
  private static AskQuestionDialog openAskDialog(Activity page) {
    StartPath.idleUntil(() -> SearchJobsTest.shows(page, "Ask a question"));
    Screens.clickText(page.getWindow().getDecorView(), "Ask a question");
    AskQuestionDialog ask = shown(page, AskQuestionDialog.class);
    StartPath.idleUntil(() -> ask.getView() != null);
    return ask;
  }

  /** The new item page's ask button: a question the server refuses (the item sold meanwhile) shows its message; one sent
   * becomes an ask request of the item at the supplier, in the requests list. */
  @Test
  public void askTheSupplierFromItemPage() throws Exception {
    signIn(true);
    Activity page = firstRoundDiamondPage();
    View dialog = openAskDialog(page).requireView();
    VdbInputField question = dialog.findViewById(R.id.input_field_ask_question);
    View submit = dialog.findViewById(R.id.submit_question);
    assertFalse(submit.isEnabled());
    question.setText("   ");
    assertFalse(submit.isEnabled());
    question.setText("Is the girdle thin?");
    JsonObject item = backend.store().stock.remove(1001); // sold meanwhile: refused, and the dialog leaves its loading
    submit.performClick();
    StartPath.idleUntil(() -> latestDialogText().equals("This item is no longer available."));
    assertEquals(View.GONE, dialog.findViewById(R.id.progress_bar).getVisibility());
    assertTrue(asks().isEmpty());
    backend.store().stock.put(1001, item);
    submit.performClick();
    StartPath.idleUntil(() -> latestDialogText().equals("Your question has been sent to the supplier."));
    JsonObject ask = asks().get(0);
    assertEquals("diamond_ask", ask.get("request_type").getAsString());
    assertEquals(1001, ask.get("stock_item_id").getAsInt());
    assertEquals("Is the girdle thin?", ask.get("comments").getAsString());
  }

  /** Closing the ask dialog while the question is on its way: the question is still sent, and its answer, arriving
   * after the dialog has gone, leaves the page standing. */
  @Test
  public void askDialogClosedBeforeTheAnswerLeavesThePageStanding() throws Exception {
    signIn(true);
    Activity page = firstRoundDiamondPage();
    AskQuestionDialog ask = openAskDialog(page);
    View dialog = ask.requireView();
    ((VdbInputField) dialog.findViewById(R.id.input_field_ask_question)).setText("Is the girdle thin?");
    dialog.findViewById(R.id.submit_question).performClick();
    dialog.findViewById(R.id.close).performClick();
    ask.getParentFragmentManager().executePendingTransactions(); // closed before the stand-in's answer is handled

    StartPath.idleUntil(() -> !asks().isEmpty());
    StartPath.idle(() -> false, 1_000);
    assertFalse(page.isFinishing());
    assertEquals("Is the girdle thin?", asks().get(0).get("comments").getAsString());
  }

  /** A guest asks with the contact fields the menu gives (name, e-mail, phone): blank required fields and an invalid
   * e-mail are refused, a question the server refuses shows its message, a valid one is sent with the contact. */
  @Test
  public void guestAsksWithContactFieldsAndRefusals() throws Exception {
    SearchJobsTest.signIn(new Session("test-install", "guest-public-token")); // the seed's guest has the new item pages
    Activity page = firstRoundDiamondPage();
    AskQuestionDialog ask = openAskDialog(page);
    View dialog = ask.requireView();
    View submit = dialog.findViewById(R.id.submit_question);
    assertEquals(View.VISIBLE, ask.inputFieldPhoneNumber.getVisibility());
    ((VdbInputField) dialog.findViewById(R.id.input_field_ask_question)).setText("Any inclusions near the table?");
    ask.inputFieldName.setText("Gail Guest");
    assertFalse(submit.isEnabled());
    ask.inputFieldEmail.setText("gail@");
    assertTrue(submit.isEnabled());
    submit.performClick();
    assertEquals("Enter valid email", ask.inputFieldEmail.getInputFieldEditText().getError().toString());
    assertFalse(ask.isMailValid(new String[] {"buyer@example.com", "not a mail"}));
    assertTrue(ask.isMailValid(new String[] {"buyer@example.com", "other@example.com"}));

    ask.inputFieldEmail.setText("gail@guest.test");
    JsonObject item = backend.store().stock.remove(1001);
    submit.performClick();
    StartPath.idleUntil(() -> latestDialogText().equals("This item is no longer available."));
    assertTrue(asks().isEmpty());
    backend.store().stock.put(1001, item);
    ask.inputFieldPhoneNumber.setText("5550100");
    submit.performClick();
    StartPath.idleUntil(() -> latestDialogText().equals("Your question has been sent to the supplier."));
    JsonObject sent = asks().get(0);
    assertEquals("gail@guest.test", sent.get("email").getAsString());
    assertEquals("Gail Guest", sent.get("name").getAsString());
    assertEquals("5550100", sent.get("phone").getAsString());
  }

  /** The new page's report link: issue types from the stand-in, a report needs a type and a description, and is recorded. */
  @Test
  public void reportAnIssueFromItemPage() throws Exception {
    signIn(true);
    Activity page = firstRoundDiamondPage();
    View link = page.findViewById(R.id.linear_layout_report_issue);
    assertEquals(View.VISIBLE, link.getVisibility());
    link.performClick();
    ReportAnIssueDialog report = shown(page, ReportAnIssueDialog.class);
    StartPath.idleUntil(() -> report.getIssueTypeList().size() == 5);
    View dialog = report.getRootView();
    View submit = dialog.findViewById(R.id.button_submit);
    assertFalse(submit.isEnabled());
    ((MultiSelectionSpinner) dialog.findViewById(R.id.multi_Selection)).setSelection(1, true);
    submit.performClick();
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.report_an_issue_error_description).getVisibility());
    assertTrue(backend.store().reportedIssues.isEmpty());
    ((VdbInputField) dialog.findViewById(R.id.input_field_comments)).setText("   "); // spaces only count as missing
    submit.performClick();
    StartPath.idle(() -> !backend.store().reportedIssues.isEmpty(), 2000);
    assertTrue(backend.store().reportedIssues.isEmpty());

    ((VdbInputField) dialog.findViewById(R.id.input_field_comments)).setText("The table is 57%, not 59.5%");
    submit.performClick();
    StartPath.idleUntil(() -> latestDialogText().equals("Thank you for your feedback"));
    JsonObject issue = backend.store().reportedIssues.get(0);
    assertEquals(1001, issue.get("stock_item_id").getAsInt());
    assertEquals("[2]", issue.get("issue_type_ids").toString());
  }

  /** The new page's "Find match": once the stand-in has similar stones, the matching pair page shows the diamond and its match. */
  @Test
  public void matchingPairFromItemPage() throws Exception {
    signIn(true);
    Activity page = firstRoundDiamondPage();
    DiamondProductDetailsFragmentV1 item = shown(page, DiamondProductDetailsFragmentV1.class);
    // The page enables its match button a while after the stand-in's similar stones arrive.
    StartPath.idleUntil(() -> !item.getMSimilarItems().isEmpty());
    StartPath.idle(() -> false, 2500);
    Screens.clickText(page.getWindow().getDecorView(), "Find match");
    Activity pair = StartPath.next(page);
    shown(pair, MatchingPairFragment.class);
    assertTrue(StartPath.describe(pair), StartPath.idle(() -> SearchJobsTest.shows(pair, "Round 1.01ct I VS1"), 5000));
  }

  /** The new page's request sheet opens on its Buy tab: the buy offer form with its place-offer button. */
  @Test
  public void requestSheetOpensOnItsBuyOfferForm() throws Exception {
    signIn(true);
    Activity page = firstRoundDiamondPage();
    StartPath.idleUntil(() -> SearchJobsTest.shows(page, "Request"));
    Screens.clickText(page.getWindow().getDecorView(), "Request");
    BuyPDPFragment buy = shown(page, BuyPDPFragment.class);
    StartPath.idleUntil(() -> buy.placeOrderActionButton.isShown());
    assertEquals("Place offer", buy.placeOrderActionButton.getBtnText());
  }

  /** The request sheet's Hold tab: the duration picked (24 hours of the menu's ProductHoldHour) goes out with the hold. */
  @Test
  public void requestSheetHoldsForTheChosenHours() {
    Activity page = newItemPageFromMain();
    Screens.clickText(page.getWindow().getDecorView(), "Request");
    shown(page, BuyPDPFragment.class);
    Screens.clickText(shown(page, RequestItemDialog.class).requireView(), "Hold");
    HoldPDPFragment hold = shown(page, HoldPDPFragment.class);
    StartPath.idleUntil(() -> hold.mPlaceRequest.isShown() && hold.getSpinner().getCount() > 2);
    hold.getSpinner().setSelection(2); // what a tap on the drop-down's third row does
    int before = backend.store().requests.size();
    hold.mPlaceRequest.performClick();
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    StartPath.idleUntil(() -> backend.store().requests.size() > before);
    assertEquals("24", backend.store().requests.get(before).get("hold_hours").getAsString());
  }

  /** The first diamond's newer item page, from the signed-in main screen of the seed's v2buyer (newer item pages on). */
  private static Activity newItemPageFromMain() {
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(Screens.signedInMain("v2buyer", "buyer123"));
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    Activity page = StartPath.next(results);
    StartPath.idleUntil(() -> SearchJobsTest.shows(page, "Round 1.21ct J SI1"));
    return page;
  }

  /** The newer page's media slider counts its media ("1 of 3": image, video, certificate); its share hands the item's
   * image link on to another app. */
  @Test
  public void newItemPageSharesItsImageLink() {
    Activity page = newItemPageFromMain();
    View share = shown(page, StoneSliderFragmentV1.class).requireView().findViewById(R.id.share_button);
    StartPath.idleUntil(share::isShown);
    TextView counter = shown(page, StoneSliderFragmentV1.class).requireView().findViewById(R.id.media_page_number_widget);
    assertEquals("1 of 3", counter.getText().toString());
    share.performClick();
    Intent sent = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(backend.baseUrl() + "images/diamond-1001.png", sent.getStringExtra(Intent.EXTRA_TEXT));
    // The phone turned: the page keeps its one restored item fragment, none added over it.
    ActivityController<VDBFragmentActivity> turned = Robolectric.buildActivity(VDBFragmentActivity.class, page.getIntent()).setup();
    turned.recreate();
    assertEquals(1L, turned.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_container).count());
  }

  /** The newer page's supplier section, opened and then its "click to show", shows the supplier's contact, e-mail and office. */
  @Test
  public void newItemPageShowsSupplierInfo() {
    Activity page = newItemPageFromMain();
    Screens.clickText(page.getWindow().getDecorView(), LanguageTranslationManager.getInstance().getTranslatedValue("supplier_info"));
    View show = page.findViewById(R.id.click_to_show_arrow_layout);
    StartPath.idleUntil(show::isShown);
    show.performClick();
    JsonObject item = backend.store().stockItem(1001);
    StartPath.idleUntil(() -> StartPath.texts(page.getWindow().getDecorView()).containsAll(List.of(
        item.get("contact_person").getAsString(), item.get("vendor_email").getAsString(),
        item.get("vendor_street_address").getAsString(), item.get("vendor_city").getAsString())));
  }

  /**
   * In the drawer's markup price mode the dealer (shopping cart) puts the old item page's diamonds ("Add to cart"; its
   * Details table lists the menu's rows) and the configurable ring (its metal chosen, an engraving added) in
   * the cart. The ring page's toolbar cart lists them, with the metal and engraving; the ring's quantity set to 2 changes
   * its row alone (a diamond's row shows its quantity, 1), and the cart checks out at that total, paid at the store, to the
   * order status, which a turn of the phone keeps; the emptied cart then offers no checkout.
   */
  @Test
  public void itemPagesFillTheCartThatChecksOut() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    main.findViewById(R.id.drawer_item_markup_price).performClick();
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    Activity page = StartPath.next(results);
    assertEquals(DiamondDetailsActivity.class, page.getClass());
    StartPath.idleUntil(() -> page.findViewById(R.id.add_to_cart_button) != null && page.findViewById(R.id.add_to_cart_button).isShown());
    View add = page.findViewById(R.id.add_to_cart_button);
    assertTrue(StartPath.texts(page.findViewById(R.id.custom_info_layout)).containsAll(List.of("Report", "223007007")));
    assertTrue(StartPath.texts(page.getWindow().getDecorView()).contains("Available")); // the header's status (on_hand_text)
    add.performClick();
    StartPath.idleUntil(() -> backend.store().cart.stream().anyMatch(c -> c.get("stock_item_id").getAsInt() == 1001));
    page.finish();
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(1).performClick(); // Princess 0.30ct
    Activity princess = StartPath.next(results);
    StartPath.idleUntil(() -> princess.findViewById(R.id.add_to_cart_button) != null && princess.findViewById(R.id.add_to_cart_button).isShown());
    princess.findViewById(R.id.add_to_cart_button).performClick();
    StartPath.idleUntil(() -> backend.store().cart.stream().anyMatch(c -> c.get("stock_item_id").getAsInt() == 1002));
    princess.finish();
    results.finish();

    Activity ring = SearchJobsTest.configurableJewelryPage(main);
    ring.findViewById(R.id.recycler_view).findViewById(R.id.drop_down).performClick(); // the Metal option
    Screens.clickText(shown(ring, ItemSelectorDialog.class).requireView(), "Platinum");
    ring.findViewById(R.id.personalization_collapse_menu).findViewById(R.id.menu__header).performClick();
    Activity personalize = StartPath.next(ring);
    PersonalizationFragment form = shown(personalize, PersonalizationFragment.class);
    ((VdbInputField) form.requireView().findViewById(R.id.engrave_text_input_field)).setText("Forever");
    form.requireView().findViewById(R.id.drop_down).performClick();
    StartPath.idleUntil(() -> Screens.fragment(form.getChildFragmentManager(), ItemSelectorDialog.class) != null);
    Screens.clickText(Screens.fragment(form.getChildFragmentManager(), ItemSelectorDialog.class).requireView(), "Script");
    form.requireView().findViewById(R.id.done).performClick();
    shadowOf(ring).receiveResult(personalize.getIntent(), shadowOf(personalize).getResultCode(), shadowOf(personalize).getResultIntent());
    View addRing = ring.findViewById(R.id.sticky_price_widget).findViewById(R.id.add_to_cart_button);
    StartPath.idleUntil(addRing::isEnabled);
    addRing.performClick();
    StartPath.idleUntil(() -> "Item added to your cart.".equals(latestDialogText()));

    ring.findViewById(R.id.action_shopping_cart).performClick();
    Activity cart = StartPath.next(ring);
    StartPath.idleUntil(() -> StartPath.texts(cart.getWindow().getDecorView()).containsAll(
        List.of("VDB-S1001", "Platinum Solitaire Ring", "Platinum", "Forever")));
    // The ring's + sets its quantity to 2: only its row changes, and the rows add up to the order price.
    CartFragment lines = shown(cart, CartFragment.class);
    List<List<String>> before = rows(lines.recyclerView);
    assertEquals("Platinum Solitaire Ring", before.get(2).get(0));
    assertEquals(before.get(0).toString(), "1", before.get(0).get(before.get(0).indexOf("Quantity") + 1)); // a diamond, one allowed
    lines.recyclerView.getChildAt(2).findViewById(R.id.increment_widget).performClick();
    StartPath.idleUntil(() -> lines.mTotalPriceWidget.getValueText().equals("$28,804*")); // $8,833 + $1,251 + 2 × $9,360
    List<List<String>> after = rows(lines.recyclerView);
    assertEquals(before.subList(0, 2), after.subList(0, 2));
    assertEquals(List.of("Platinum Solitaire Ring", "Stock number", "VDB-S3008", "Metal", "Platinum", "Unit price", "$9,360.00*",
        "Quantity", "-", "2", "+", "Total price", "$18,720.00*", "Engrave text:", "Forever", "Engrave font:", "Script"), after.get(2));
    cart.findViewById(R.id.radio_button_pay_at_store).performClick();
    cart.findViewById(R.id.pay_pal).performClick();
    StartPath.idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
    Intent placed = shadowOf(cart).getNextStartedActivity();
    assertEquals(OrderStatusActivity.class.getName(), placed.getComponent().getClassName());
    ActivityController<OrderStatusActivity> status = Robolectric.buildActivity(OrderStatusActivity.class, placed).setup();
    status.recreate(); // the phone turned: the order confirmation is still shown
    StartPath.idleUntil(() -> shown(status.get(), TransactionSuccessFragment.class).getView() != null);
    assertEquals(1, backend.store().orders.size());
    assertEquals("28804.00", backend.store().orders.get(0).get("total_amount").getAsString());
    assertTrue(backend.store().cart.isEmpty());
    StartPath.idleUntil(() -> cart.findViewById(R.id.message_container).isShown() && !cart.findViewById(R.id.pay_pal).isShown());
  }

  /** The retailer's old item page, in the markup price mode, requests through the company's cart page (its diamond_cart_url, a page of the stand-in for the item). */
  @Test
  public void retailRequestOpensTheCustomCartPage() {
    MainActivity main = Screens.signedInMain("retailer", "retail123");
    main.findViewById(R.id.drawer_item_markup_price).performClick();
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    Activity page = StartPath.next(results);
    StartPath.idleUntil(() -> page.findViewById(R.id.memo_action_button) != null && page.findViewById(R.id.memo_action_button).isEnabled());
    page.findViewById(R.id.memo_action_button).performClick();
    Activity cartPage = StartPath.next(page);
    assertEquals(CustomCartActivity.class, cartPage.getClass());
    assertEquals(backend.baseUrl() + "pages/cart?stock_num=S1001", shadowOf((WebView) cartPage.findViewById(R.id.web_view)).getLastLoadedUrl());
  }

  /** The old item page's dial: certificate (the item's certificate link), video (the item's video page) and the split view with both stones' rows. */
  @Test
  public void oldItemPageOpensCertificateVideoAndSplitView() throws Exception {
    signIn(false);
    Activity page = firstRoundDiamondPage();
    assertEquals(DiamondDetailsActivity.class, page.getClass());
    View dial = page.findViewById(R.id.radial_buttons);
    dial.findViewWithTag("circle_button_2").performClick();
    Activity certificate = StartPath.next(page);
    WebView pdf = certificate.findViewById(R.id.diamond_cert);
    StartPath.idleUntil(() -> String.valueOf(shadowOf(pdf).getLastLoadedUrl()).contains(backend.baseUrl() + "certificates/GIA-223007007.pdf"));

    View video = dial.findViewWithTag("circle_button_3");
    StartPath.idleUntil(video::isEnabled);
    video.performClick();
    WebView player = shown(page, VideoFragment.class).requireView().findViewById(R.id.external_video);
    StartPath.idleUntil(() -> (backend.baseUrl() + "videos/diamond-1001.html").equals(shadowOf(player).getLastLoadedUrl()));

    View match = dial.findViewWithTag("circle_button_4");
    StartPath.idleUntil(match::isEnabled);
    match.performClick();
    Activity split = StartPath.next(page);
    assertEquals(DiamondDetailsSplitActivity.class, split.getClass());
    // Both halves show the menu's MatchPair rows: the item above, and below the stand-in's similar stones (the one
    // round diamond within a quarter carat), with its supplier.
    String supplier = backend.store().stockItem(1021).get("vendor_name").getAsString();
    List<String> rows = List.of("Stock #", "VDB-S1001", "1.21", "VDB-S1021", "1.01", "Supplier", supplier);
    assertTrue(StartPath.describe(split), StartPath.idle(() -> StartPath.texts(split.getWindow().getDecorView()).containsAll(rows), 5000));
  }

  /** The dealer's owner_info settings (seed) show the older page's owner-info button; its PIN opens the item's owner details. */
  @Test
  public void oldItemPageOpensOwnerInfoAfterItsPin() throws Exception {
    signIn(false);
    Activity page = firstRoundDiamondPage();
    View owner = page.findViewById(R.id.owner_info_btn);
    StartPath.idleUntil(owner::isShown);
    owner.performClick();
    MaterialDialog pin = (MaterialDialog) ShadowDialog.getLatestDialog();
    pin.getInputEditText().setText("2468");
    pin.getActionButton(DialogAction.POSITIVE).performClick();
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() != pin);
    View details = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    assertTrue(StartPath.texts(details).containsAll(List.of("Ravi Shah", "Shah Family Trust")));
  }

  /** The older diamond, gemstone and jewelry pages offer the menu's Ask button; its form (ContactActivity) sends the
   * question as an ask request. The gemstone and jewelry pages show their Details rows open. */
  @Test
  public void oldItemPagesAskTheSellerThroughTheContactForm() throws Exception {
    signIn(false);
    for (String kind : List.of("gemstone", "jewelry")) {
      Activity results = SearchJobsTest.results(kind, List.of());
      SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
      Activity other = StartPath.next(results);
      StartPath.idleUntil(() -> StartPath.texts(other.getWindow().getDecorView()).contains("Ask"));
      View details = other.findViewById(kind.equals("gemstone") ? R.id.gemstone_detail_container : R.id.jewelry_detail_container);
      StartPath.idleUntil(() -> details.getHeight() > 0 && StartPath.texts(details).contains(kind.equals("gemstone") ? "Sapphire" : "Solitaire"));
    }
    Activity page = firstRoundDiamondPage();
    StartPath.idleUntil(() -> StartPath.texts(page.getWindow().getDecorView()).contains("Ask"));
    Screens.clickText(page.getWindow().getDecorView(), "Ask");
    Activity form = StartPath.next(page);
    assertEquals(ContactActivity.class, form.getClass());
    StartPath.idleUntil(() -> form.findViewById(R.id.submit_question) != null);
    ((VdbInputField) form.findViewById(R.id.input_field_ask_question)).setText("Can you send more photos?");
    form.findViewById(R.id.submit_question).performClick();
    StartPath.idleUntil(() -> !asks().isEmpty());
    assertEquals("Can you send more photos?", asks().get(0).get("comments").getAsString());
    assertEquals(1001, asks().get(0).get("stock_item_id").getAsInt());
  }

  /** The newer pages' certificate (CertificateFragmentV1): its viewer page finishing without a title is loaded again
   * once; finishing so again, it is shown as it is and the progress goes. */
  @Test
  public void certificatePageWithoutTitleIsReloadedOnceThenShown() throws Exception {
    signIn(true);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VDBFragmentActivity.class);
    intent.putExtra("FRAGMENT_NAME", CertificateFragmentV1.class.getName());
    intent.putExtra("pdf_link", backend.baseUrl() + "certificates/GIA-223007007.pdf");
    intent.putExtra("item_id", 1001);
    View certificate = shown(StartPath.launch(intent), CertificateFragmentV1.class).requireView();
    WebView web = certificate.findViewById(R.id.diamond_cert);
    StartPath.idleUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("https://docs.google.com/gview"));
    String viewer = shadowOf(web).getLastLoadedUrl();
    List<String> loads = new ArrayList<>();
    WebView untitled = new WebView(web.getContext()) { // the device's page, finished without a title
      @Override public String getTitle() { return ""; }
      @Override public void loadUrl(String url) { loads.add(url); }
    };
    View progress = certificate.findViewById(R.id.request_progress);
    shadowOf(web).getWebViewClient().onPageFinished(untitled, viewer);
    assertEquals(List.of(viewer), loads);
    assertEquals(View.VISIBLE, progress.getVisibility());
    shadowOf(web).getWebViewClient().onPageFinished(untitled, viewer);
    assertEquals(List.of(viewer), loads);
    assertEquals(View.GONE, progress.getVisibility());
  }

  /** The newer page's full-screen media viewer, opened by a tap on the slider's image, shows the item's media again,
   * counted, after the phone turns. */
  @Test
  public void mediaViewerKeepsItsMediaWhenThePhoneTurns() {
    ActivityController<VDBFragmentActivity> turned = Robolectric.buildActivity(VDBFragmentActivity.class, newItemPageFromMain().getIntent()).setup();
    View image = shown(turned.get(), StoneSliderFragmentV1.class).requireView().findViewById(R.id.diamond_image);
    StartPath.idleUntil(image::hasOnClickListeners);
    image.performClick();
    shown(turned.get(), MediaSliderDialogFragment.class);
    turned.recreate();
    MediaSliderDialogFragment viewer = shown(turned.get(), MediaSliderDialogFragment.class);
    StartPath.idleUntil(() -> viewer.getView() != null);
    assertTrue(StartPath.idle(() -> StartPath.texts(viewer.requireView()).contains("1 of 3"), 3000));
  }

  /** The ring page's media counter follows its slider again once the full-screen viewer, opened from its image, is closed. */
  @Test
  public void ringPageCounterFollowsItsSliderAfterTheViewer() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    main.findViewById(R.id.drawer_item_markup_price).performClick();
    Activity ring = SearchJobsTest.configurableJewelryPage(main);
    View slider = ring.findViewById(R.id.media_slider_container);
    View image = slider.findViewById(R.id.diamond_image);
    StartPath.idleUntil(image::hasOnClickListeners);
    image.performClick();
    MediaSliderDialogFragment viewer = shown(ring, MediaSliderDialogFragment.class);
    StartPath.idleUntil(() -> viewer.getView() != null);
    viewer.requireView().findViewById(R.id.iv_close).performClick();
    TextView counter = slider.findViewById(R.id.media_page_number_widget);
    assertTrue(counter.getText().toString(), counter.getText().toString().startsWith("1 of "));
    slider.findViewById(R.id.next_page).performClick();
    assertTrue(counter.getText().toString(), counter.getText().toString().startsWith("2 of "));
  }

  /** A guest whose menu's ask form has no e-mail field (name, phone and the question): the question is sent with the
   * name given. */
  @Test
  public void guestAsksThroughAFormWithoutEmail() throws Exception {
    SearchJobsTest.signIn(new Session("test-install", "guest-public-token"));
    Activity page = firstRoundDiamondPage();
    CustomMenu.Menu menu = ((VdbBaseActivity) page).mCustomMenu;
    CustomMenu.SearchItem form = menu.getSearchItem(menu.askQuestionPublicInput, "ask_question_input_field", "diamond");
    ArrayList<CustomMenu.MenuItem> fields = form.getMenuItems();
    form.setMenuItems(new ArrayList<>(fields.stream().filter(f -> !"label_input_field_email".equals(f.getName())).toList()));
    try {
      AskQuestionDialog ask = openAskDialog(page);
      ((VdbInputField) ask.requireView().findViewById(R.id.input_field_ask_question)).setText("Any inclusions near the table?");
      ask.inputFieldName.setText("Gail Guest");
      ask.requireView().findViewById(R.id.submit_question).performClick();
      StartPath.idleUntil(() -> latestDialogText().equals("Your question has been sent to the supplier."));
      assertEquals("Gail Guest", asks().get(0).get("name").getAsString());
    } finally {
      form.setMenuItems(fields);
    }
  }

  /** The system rebuilds the new item page (a turn of the phone) while its ask dialog is open: the page comes back
   * without a crash, and the rebuilt dialog, without the item it was opened for, closes (the ask button opens it again). */
  @Test
  public void askDialogClosesWhenThePageIsRebuilt() throws Exception {
    signIn(true);
    Activity results = SearchJobsTest.results("diamond", List.of("Round"));
    SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0).performClick();
    StartPath.idleUntil(() -> shadowOf(results).peekNextStartedActivity() != null);
    ActivityController<VDBFragmentActivity> page =
        Robolectric.buildActivity(VDBFragmentActivity.class, shadowOf(results).getNextStartedActivity()).setup();
    openAskDialog(page.get());
    page.recreate();
    StartPath.idleUntil(() -> Screens.fragment(page.get().getSupportFragmentManager(), DiamondProductDetailsFragmentV1.class).getView() != null);
    StartPath.idle(() -> false, 500);
    assertEquals(null, Screens.fragment(page.get().getSupportFragmentManager(), AskQuestionDialog.class));
  }
}
