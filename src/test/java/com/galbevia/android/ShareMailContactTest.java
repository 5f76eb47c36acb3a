/*
 * Exercises e-mailing an item, sharing a collection by e-mail, contact us, asking a seller and the
 * buy-offer recipient dialog under Robolectric, each against a fresh backend from StartPath. Tests
 * build screens by launching intents or by walking from the main screen, set text on the screens'
 * fields and click their buttons. They then wait with StartPath.idleUntil until the backend's
 * store records what was sent (sentMails, sharedLinks, requests) or the screen shows the expected
 * state. item turns one of the store's stock items into the app's Item model so it can travel as
 * an intent extra.
 */
package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.backend.StubBackend.obj;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.galbevia.android.controllers.EmailDialog;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.fragments.ContactFragment;
import com.galbevia.android.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylelia.android.data.BuyerEmail;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.Item;
import com.sylelia.android.data.Session;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** E-mailing an item, sharing a collection, contact us and contacting a seller against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ShareMailContactTest {
  /**
   * Created anew in setUp for every test and stopped in tearDown.
   */
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    StartPath.stopBackend(backend);
  }

  /** The item as the app reads it from the backend. */
  private Item item(int id) {
    // Gson parses the JSON that the store builds for the stock item, with URLs on the backend's
    // base URL, into the same Item class the app reads.
    return new Gson().fromJson(backend.store().itemFor(backend.store().stockItem(id), 1, backend.baseUrl()), Item.class);
  }

  @Test
  public void emailingAnItemRefusesABadAddressThenSendsIt() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    Intent intent = new Intent(main, SendMailActivity.class);
    // The item extra below is put under the same key as the product type given here.
    ViewUtils.setProductValues(intent, "diamond", 0);
    intent.putExtra("diamond", item(1001));
    SendMailActivity mail = (SendMailActivity) StartPath.launch(intent);

    mail.mRecipient.setText("not an address");
    mail.mSend.performClick();
    // The refusal happens on the click itself, so nothing reaches the store.
    assertTrue(backend.store().sentMails.isEmpty());

    mail.mRecipient.setText("buyer@shop.test");
    mail.mSend.performClick();
    StartPath.idleUntil(() -> backend.store().sentMails.size() == 1);
    JsonObject sent = backend.store().sentMails.get(0);
    assertEquals("buyer@shop.test", sent.getAsJsonArray("to").get(0).getAsString());
    // The sent mail names the item by its stock id, 1001 here.
    assertEquals(1001, sent.get("stock_item_id").getAsInt());
    // A successful send closes the mail screen.
    StartPath.idleUntil(mail::isFinishing);
  }

  /** A collection's Options, Share, e-mail with prices: an invalid address is refused, two addresses get its link. */
  @Test
  public void sharingACollectionByEmailSendsItsLink() {
    JsonArray items = new JsonArray();
    items.add(1001);
    // The collection, holding the single item 1001, is added to the store before the sign-in, so
    // the collections list loaded then includes it.
    backend.store().collections.add(obj("id", 90001, "user_id", 5, "name", "Rings", "type", 5, "items", items));
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    CollectionsJobsTest.collectionsTab(main, "Rings").getView().findViewById(R.id.collection_options).performClick();
    // Each tap opens the next dialog, so every lookup takes the latest one.
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_share).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.share_via_email_text).performClick();
    ShareCollectionActivity share = (ShareCollectionActivity) StartPath.next(main);

    share.mRecipient.setText("buyer@shop.test, not an address");
    // The list holds an invalid address, so this send is refused; the single shared link awaited
    // below shows it sent nothing.
    share.mSend.performClick();
    share.mRecipient.setText("buyer@shop.test, partner@shop.test");
    share.mSend.performClick();

    StartPath.idleUntil(() -> backend.store().sharedLinks.size() == 1);
    JsonObject link = backend.store().sharedLinks.get(0);
    assertEquals(90001, link.get("collection_id").getAsInt());
    // Both recipients are kept, in the order typed.
    assertEquals("[\"buyer@shop.test\",\"partner@shop.test\"]", link.getAsJsonArray("to").toString());
    // The mail carries the same link as the shared-link record.
    assertEquals(link.get("link"), backend.store().sentMails.get(0).get("link"));
    StartPath.idleUntil(share::isFinishing);
  }

  @Test
  public void contactUsOpensAMailToTheContactAddress() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    SettingsJobsTest.fromDrawer(main, "Contact us");
    // A one-element array lets the lambda keep the found intent, since a lambda can only capture
    // effectively final locals.
    Intent[] mail = {null};
    StartPath.idleUntil(() -> {
      // Drains the started intents between looper runs, skipping the others, until one with
      // ACTION_SENDTO turns up.
      for (Intent next; mail[0] == null && (next = shadowOf(main).getNextStartedActivity()) != null; ) {
        if (Intent.ACTION_SENDTO.equals(next.getAction())) mail[0] = next;
      }
      return mail[0] != null;
    });
    assertEquals("mailto", mail[0].getData().getScheme());
  }

  @Test
  public void askingTheSellerSendsTheQuestionAndARepeatShowsTheServersRefusal() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    Intent intent = new Intent(main, ContactActivity.class);
    ViewUtils.setProductValues(intent, "diamond", 0);
    intent.putExtra("diamond", item(1001));
    ContactActivity contact = (ContactActivity) StartPath.launch(intent);
    StartPath.idleUntil(() -> contact.getContactFragment().getView() != null);
    ContactFragment form = contact.getContactFragment();

    // The dialog shown before the submit is kept, so a new one can be told apart from it.
    android.app.Dialog before = ShadowDialog.getLatestDialog();
    form.getInputFieldAskQuestion().setText("Is the girdle thin?");
    form.getSubmitQuestion().performClick();
    // the first answer's confirmation shows before the repeat, so the refusal is the last dialog
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() != before && backend.store().requests.stream()
        .anyMatch(r -> r.get("stock_item_id").getAsInt() == 1001 && r.get("user_id").getAsInt() == 1));

    // The same question again, for which the server answers with a refusal.
    form.getSubmitQuestion().performClick();
    StartPath.idleUntil(() -> ShadowDialog.getLatestDialog() != null
        && String.join("\n", StartPath.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("already have a pending"));
    assertEquals(View.GONE, contact.getMProgress().getVisibility()); // the refusal leaves the form usable
  }

  /** The recipient search of a buy offer's e-mail (EmailDialog) answered with an error, the session having ended: the
   * screen it locked while searching is unlocked again. */
  @Test
  public void recipientSearchAnsweredWithAnErrorUnlocksTheScreen() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    // A dialog with an empty body, shown through the activity's fragment manager.
    EmailDialog dialog = EmailDialog.getInstance(null, main, new BuyerEmail.Response.Body());
    dialog.show(main.getSupportFragmentManager(), "Jbt Dialog");
    StartPath.idleUntil(() -> dialog.getView() != null);
    // With the tokens cleared, the search that typing starts is answered with an error.
    backend.store().tokens.clear();
    ((VdbInputField) dialog.requireView().findViewById(R.id.search_edit_text)).setText("ops");
    // The lock is checked right after typing, before the looper runs, while the search is still
    // out.
    assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    // Once the error answer runs on the main looper, the window must accept touches again.
    StartPath.idleUntil(() -> (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
  }

  /** A guest whose menu's ask form has no e-mail field asks the seller through the contact form: the question is sent
   * with the name given. */
  @Test
  public void guestAsksTheSellerThroughAFormWithoutEmail() throws Exception {
    SearchJobsTest.signIn(new Session("test-install", "guest-public-token"));
    CustomMenu.Menu menu = CustomSettings.getCustomMenu("diamond");
    CustomMenu.SearchItem fields = menu.getSearchItem(menu.askQuestionPublicInput, "ask_question_input_field", "diamond");
    ArrayList<CustomMenu.MenuItem> all = fields.getMenuItems();
    // The menu is read from app-wide settings, so the e-mail field is removed from that shared
    // list and restored in the finally block for the tests that follow.
    fields.setMenuItems(new ArrayList<>(all.stream().filter(f -> !"label_input_field_email".equals(f.getName())).toList()));
    try {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
      ViewUtils.setProductValues(intent, "diamond", 0);
      intent.putExtra("diamond", item(1001));
      ContactActivity contact = (ContactActivity) StartPath.launch(intent);
      StartPath.idleUntil(() -> contact.getContactFragment().getView() != null);
      ContactFragment form = contact.getContactFragment();
      form.getInputFieldAskQuestion().setText("Is the girdle thin?");
      form.getInputFieldName().setText("Gail Guest");
      form.getSubmitQuestion().performClick();
      // The request must carry the typed name and the item's stock id.
      StartPath.idleUntil(() -> backend.store().requests.stream().anyMatch(r -> r.has("name")
          && r.get("name").getAsString().equals("Gail Guest") && r.get("stock_item_id").getAsInt() == 1001));
    } finally {
      fields.setMenuItems(all);
    }
  }

  /** The recipient dialog of a buy offer's e-mail (EmailDialog) rebuilt by the system (a turn of the phone): an
   * invalid address typed then is refused with its message. */
  @Test
  public void recipientDialogRebuiltRefusesAnInvalidAddress() {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, PushJobsTest.signedIn("dealer", "dealer123")).setup();
    EmailDialog.getInstance(null, main.get(), new BuyerEmail.Response.Body()).show(main.get().getSupportFragmentManager(), "Jbt Dialog");
    // Running the pending transaction adds the dialog before recreate, so the fragment manager
    // saves it and rebuilds it with the activity.
    main.get().getSupportFragmentManager().executePendingTransactions();
    main.recreate();
    StartPath.idleUntil(() -> Screens.fragment(main.get().getSupportFragmentManager(), EmailDialog.class).getView() != null);
    View dialog = Screens.fragment(main.get().getSupportFragmentManager(), EmailDialog.class).requireView();
    ((VdbInputField) dialog.findViewById(R.id.search_edit_text)).setText("buyer@");
    dialog.findViewById(R.id.txt_done).performClick();
    // An address missing its domain is refused with a toast carrying its message.
    assertEquals("buyer@ is not a valid email", ShadowToast.getTextOfLatestToast());
    main.pause().stop().destroy();
  }
}
