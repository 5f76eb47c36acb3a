/*
 * Runs the app under Robolectric against a StubBackend that setUp starts and tearDown stops for
 * each test, so every test begins from the backend's seed data. The tests sign in as the
 * auctioneer and drive the auction screens through their methods and views. They check both what
 * the screens show and the backend's store, whose bids list and userAuctions map record what the
 * app sent. currentAuctions and itemPage open a screen, placeBid bids on an item page, and lastBid
 * reads back the newest stored bid. Waits go through StartPath.idleUntil because backend replies
 * and screen updates arrive later.
 */
package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.fragments.auction.AuctionAcceptTermsDialog;
import com.galbevia.android.fragments.auction.AuctionResultFragment;
import com.galbevia.android.fragments.auction.CurrentAuctionsFragment;
import com.galbevia.android.utils.ViewUtils;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Auctions against the stand-in backend: the list and its terms, results, an item's bids, my bids, the details page. */
@RunWith(RobolectricTestRunner.class)
public class AuctionJobsTest {
  /**
   * The auction id used in intents, in the store's userAuctions keys and in the expected web page
   * path.
   */
  private static final int AUCTION = 1;
  /**
   * The item id that itemPage opens.
   */
  private static final int ITEM = 1007;
  private StubBackend backend;

  @Before
  public void setUp() throws IOException {
    backend = StartPath.startBackend();
  }

  @After
  public void tearDown() {
    StartPath.stopBackend(backend);
  }

  /** The drawer's auctions entry (the seed's auctioneer, user 5), with the current auctions loaded. */
  private CurrentAuctionsFragment currentAuctions(MainActivity main) {
    // Waits for the drawer to list Auctions before clicking it, because the entry may not be there
    // right after sign-in.
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Auctions"));
    Screens.clickText(main.mHamburgerCustomizedView, "Auctions");
    // Waits until the list holds at least one auction, because callers click position 0 right
    // after this returns.
    StartPath.idleUntil(() -> {
      CurrentAuctionsFragment f = Screens.fragment(main.getSupportFragmentManager(), CurrentAuctionsFragment.class);
      return f != null && f.getView() != null
          && ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0;
    });
    return Screens.fragment(main.getSupportFragmentManager(), CurrentAuctionsFragment.class);
  }

  /** The item page as the auction lists open it, once the user has accepted the auction's terms. */
  private AuctionItemDetailsActivity itemPage(MainActivity main) {
    // Records user 5's acceptance for auction 1 under the key "5:1" before the page opens, so the
    // page shows the item instead of asking for the terms.
    backend.store().userAuctions.put("5:" + AUCTION, true);
    ViewUtils.intentForAuctionDetail(main, ITEM, "diamond", 0, AUCTION);
    // StartPath.next returns the activity that intentForAuctionDetail started from main.
    AuctionItemDetailsActivity item = (AuctionItemDetailsActivity) StartPath.next(main);
    // getAuctionItem stays null until the item has loaded, and callers read its bid_status right
    // away.
    StartPath.idleUntil(() -> item.getAuctionItem() != null);
    return item;
  }

  private void placeBid(AuctionItemDetailsActivity item, long amount) {
    // The remaining arguments are passed as given; the confirmation dialog this opens is then
    // confirmed right away through its confirm_bid button.
    item.onPlaceBidClicked(amount, "15058.82", "", true);
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bid).performClick();
  }

  private JsonObject lastBid() {
    // Null when no bid has reached the backend; otherwise the bid added most recently.
    return backend.store().bids.isEmpty() ? null : backend.store().bids.get(backend.store().bids.size() - 1);
  }

  @Test
  public void biddingFromTheListAsksForTheAuctionTermsFirst() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    // Clicking position 0 is possible because currentAuctions waited for a non-empty list.
    currentAuctions(main).onItemClicked(0, "auction_bid");
    StartPath.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Auction Accept Terms") != null);
    AuctionAcceptTermsDialog terms = (AuctionAcceptTermsDialog) main.getSupportFragmentManager().findFragmentByTag("Auction Accept Terms");
    // The agree button exists only after the dialog's view has been created.
    StartPath.idleUntil(() -> terms.getView() != null);

    terms.getAgreeToContinue().performClick();

    // The backend records the agreement under "5:1", and then the app starts MainActivity carrying
    // auction_id 1.
    StartPath.idleUntil(() -> Boolean.TRUE.equals(backend.store().userAuctions.get("5:" + AUCTION)));
    StartPath.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    Intent results = shadowOf(main).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), results.getComponent().getClassName());
    assertEquals(AUCTION, results.getIntExtra("auction_id", 0));
  }

  @Test
  public void auctionResultsListEveryItemOfTheAuction() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    Intent intent = new Intent(main, MainActivity.class);
    intent.putExtra("auction_id", AUCTION);
    intent.putExtra("socket_room_name", "auction-1");
    intent.putExtra("skip_default_menu_selection", true);
    MainActivity results = (MainActivity) StartPath.launch(intent);

    // This wait is the test's only check: the results list must reach exactly three items.
    StartPath.idleUntil(() -> {
      AuctionResultFragment f = Screens.fragment(results.getSupportFragmentManager(), AuctionResultFragment.class);
      return f != null && f.getView() != null
          && ((RecyclerView) f.getView().findViewById(R.id.result_recycler_view)).getAdapter().getItemCount() == 3;
    });
  }

  @Test
  public void bidPlacedOnAnItemIsReadBackInMyBids() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    AuctionItemDetailsActivity item = itemPage(main);
    // Before any bid, the user has no bid on this item.
    assertEquals("none", item.getAuctionItem().bid_status);

    placeBid(item, 38400);

    // The page updates only after the backend answers, so the status is polled until it reads
    // highest.
    StartPath.idleUntil(() -> "highest".equals(item.getAuctionItem().bid_status));
    assertEquals(38400, lastBid().get("amount").getAsLong());
    // My bids opens for the same auction and room, and its single row must show the item, whose
    // text includes Marquise.
    MyBidsActivity myBids = (MyBidsActivity) StartPath.launch(MyBidsActivity.createIntent(item, AUCTION, "diamond", 0, "auction-1", false));
    StartPath.idleUntil(() -> myBids.mRecyclerView.getAdapter().getItemCount() == 1);
    assertTrue(String.join("\n", StartPath.texts(myBids.mRecyclerView)).contains("Marquise"));
  }

  @Test
  public void aBidUnderTheMinimumIsRefusedOnTheItemPage() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    AuctionItemDetailsActivity item = itemPage(main);

    // 1000 is below the item's minimum, so the page shows its error bar and skips the confirmation
    // step.
    item.onPlaceBidClicked(1000, "392.16", "", true);

    assertEquals(View.VISIBLE, item.getErrorStatusBar().getVisibility());
    Dialog latest = ShadowDialog.getLatestDialog();
    // A dialog from earlier may still be the latest one, so the check only requires that no bid
    // confirmation is showing.
    assertTrue(latest == null || latest.findViewById(R.id.confirm_bid) == null);
    assertNull(lastBid());
  }

  @Test
  public void aBidTheServerRefusesShowsItsMessage() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    // stale loads the item before any bid exists; a second page for the same item then places the
    // 38,400 bid.
    AuctionItemDetailsActivity stale = itemPage(main);
    placeBid(itemPage(main), 38400); // the same item, bid on from another page meanwhile
    StartPath.idleUntil(() -> lastBid() != null);

    // The stale page offers the same amount through its edit dialog, typed with a grouping comma.
    stale.getBidButton().performClick();
    StartPath.idleUntil(() -> stale.getSupportFragmentManager().findFragmentByTag("Edit Bid Params Dialog").getView() != null);
    DialogFragment params = (DialogFragment) stale.getSupportFragmentManager().findFragmentByTag("Edit Bid Params Dialog");
    ((VdbInputField) params.getView().findViewById(R.id.input_field_total_price)).setText("38,400");
    params.getView().findViewById(R.id.confirm_bid).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bid).performClick();

    // The message shown is the minimum that the backend names, and the store still holds only the
    // first bid.
    StartPath.idleUntil(() -> "Bid at least $39,040.".contentEquals(stale.getErrorStatusBar().getText()));
    assertEquals(View.VISIBLE, stale.getErrorStatusBar().getVisibility());
    assertEquals(1, backend.store().bids.size());
  }

  @Test
  public void withdrawingTheBidLeavesTheItemWithoutTheUsersBid() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    AuctionItemDetailsActivity item = itemPage(main);
    placeBid(item, 38400);
    StartPath.idleUntil(() -> "highest".equals(item.getAuctionItem().bid_status));
    // While the user holds the highest bid, the edit field is hidden.
    assertEquals(View.GONE, item.getEditBid().getVisibility());

    item.getWithdrawBid().performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.withdraw_my_bid).performClick();

    // The backend marks the bid withdrawn first, and afterwards the page's item goes back to
    // status none.
    StartPath.idleUntil(() -> "withdrawn".equals(lastBid().get("status").getAsString()));
    StartPath.idleUntil(() -> "none".equals(item.getAuctionItem().bid_status));
    // The item page offers the amount field with the bid button again.
    assertEquals(View.VISIBLE, item.getBidButton().getVisibility());
    assertEquals(View.VISIBLE, item.getEditBid().getVisibility());
  }

  @Test
  public void auctionDetailsPageShowsTheAuctionPageAndAsksForItsTerms() throws IOException {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    currentAuctions(main).onItemClicked(0, "auction_bid_detail");
    AuctionDetailsActivity details = (AuctionDetailsActivity) StartPath.next(main);

    // The web view loads the base URL plus webapp/auctions/1, and that same URL is then fetched
    // with OkHttp to check what it serves.
    assertEquals(backend.baseUrl() + "webapp/auctions/" + AUCTION, shadowOf(details.webView).getLastLoadedUrl());
    // The page as the web view gets it.
    okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(details.webView).getLastLoadedUrl()).build()).execute();
    assertEquals(200, page.code());
    assertTrue(page.body().string().contains("<h1>Spring Fancy Colour Auction</h1>"));
    StartPath.idleUntil(() -> details.getSupportFragmentManager().findFragmentByTag("Auction Accept Terms") != null);
    // The terms dialog is shown but not agreed to, so the store holds no acceptance under "5:1".
    assertFalse(Boolean.TRUE.equals(backend.store().userAuctions.get("5:" + AUCTION)));
  }

  /** The phone turns while the auction's terms or an item's "auction ended" dialog is shown: the screen comes back
   * and shows its one dialog again (the rebuilt one, without its colours and listener, closes). */
  @Test
  public void auctionDialogsSurviveATurnOfThePhone() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    currentAuctions(main).onItemClicked(0, "auction_bid_detail");
    StartPath.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
    // Built through an ActivityController instead of StartPath.next, so that recreate can simulate
    // the turn.
    org.robolectric.android.controller.ActivityController<AuctionDetailsActivity> details =
        org.robolectric.Robolectric.buildActivity(AuctionDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    StartPath.idleUntil(() -> details.get().getSupportFragmentManager().findFragmentByTag("Auction Accept Terms").getView() != null);
    details.recreate();
    StartPath.idleUntil(() -> details.get().getSupportFragmentManager().findFragmentByTag("Auction Accept Terms").getView() != null);
    // After the recreate there must be exactly one terms dialog, not the restored one plus a new
    // one.
    assertEquals(1L, details.get().getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof AuctionAcceptTermsDialog).count());

    // The auction's time runs out while an item's page is open.
    backend.store().userAuctions.put("5:" + AUCTION, true);
    // With the terms accepted, the item page opens directly; the auction's end is set 1500 ms
    // ahead, so it passes while the page is open.
    backend.store().auctions.get(0).addProperty("end_time", stubs.backend.Store.iso(System.currentTimeMillis() + 1500));
    ViewUtils.intentForAuctionDetail(main, ITEM, "diamond", 0, AUCTION);
    org.robolectric.android.controller.ActivityController<AuctionItemDetailsActivity> item =
        org.robolectric.Robolectric.buildActivity(AuctionItemDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    StartPath.idleUntil(() -> item.get().getSupportFragmentManager().findFragmentByTag("auction ended dialog").getView() != null);
    item.recreate();
    StartPath.idleUntil(() -> item.get().getSupportFragmentManager().findFragmentByTag("auction ended dialog").getView() != null);
    // Again, exactly one ended dialog must remain after the recreate.
    assertEquals(1L, item.get().getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof com.galbevia.android.fragments.AuctionEndedDialogFragment).count());
  }

  /** Another bidder outbids the user on an item of My bids whose row is below the screen (a socket message):
   * scrolled into view, the row shows the user outbid, no longer the highest bidder. */
  @Test
  public void anOutbidMessageReachesAMyBidsRowOffTheScreen() throws org.json.JSONException {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    // One bid of 38,400 on item 1007 and one of 30,600 on item 1014, so My bids gets two rows.
    placeBid(itemPage(main), 38400);
    ViewUtils.intentForAuctionDetail(main, 1014, "diamond", 0, AUCTION);
    AuctionItemDetailsActivity second = (AuctionItemDetailsActivity) StartPath.next(main);
    StartPath.idleUntil(() -> second.getAuctionItem() != null);
    placeBid(second, 30600);
    StartPath.idleUntil(() -> backend.store().bids.size() == 2);
    Intent intent = new Intent(main, MainActivity.class);
    intent.putExtra("auction_id", AUCTION);
    intent.putExtra("socket_room_name", "auction-1");
    // With force_my_bids the launched screen shows MyBidsFragment, which the next wait looks for.
    intent.putExtra("force_my_bids", true);
    MainActivity results = (MainActivity) StartPath.launch(intent);
    StartPath.idleUntil(() -> Screens.fragment(results.getSupportFragmentManager(), com.galbevia.android.fragments.auction.MyBidsFragment.class)
        .mRecyclerView.getAdapter().getItemCount() == 2);
    // A condition that is never true makes this a plain 1000 ms wait.
    StartPath.idle(() -> false, 1000); // the pages' loads are in
    com.galbevia.android.fragments.auction.MyBidsFragment myBids =
        Screens.fragment(results.getSupportFragmentManager(), com.galbevia.android.fragments.auction.MyBidsFragment.class);
    RecyclerView list = myBids.mRecyclerView;
    // Row 1 has no view holder yet because it lies below the visible part of the list.
    assertNull(list.findViewHolderForAdapterPosition(1));

    // Item 1014's current bid becomes 31,110, above the user's 30,600, and the highest bidder is
    // user 9 instead of user 5.
    org.json.JSONObject message = new org.json.JSONObject().put("auction_id", "1").put("auction_item_id", "1014")
        .put("current_bid", "31110").put("current_bid_last_updated", stubs.backend.Store.iso(System.currentTimeMillis()))
        .put("current_highest_bidder", "9");
    // The fragment's socket is read by reflection, and each of its message listeners is called
    // directly, as if the server had pushed the message.
    io.socket.client.Socket socket = org.robolectric.util.ReflectionHelpers.getField(myBids, "mSocket");
    for (io.socket.emitter.Emitter.Listener listener : socket.listeners("message")) listener.call(message);
    // Row 1 is bound only after the message has arrived, so its text must come from the updated
    // data.
    list.scrollToPosition(1);

    StartPath.idleUntil(() -> StartPath.texts(list.findViewHolderForAdapterPosition(1).itemView).contains(results.getString(R.string.outbid_message)));
  }

  /** The auction is extended while its results are open: the countdown follows the new end, and the old end no
   * longer shows the auction ended; an item page closed before the end stops its countdown. */
  @Test
  public void theCountdownFollowsTheAuctionsLastEndAndStopsWithItsScreen() {
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    backend.store().userAuctions.put("5:" + AUCTION, true);
    // The auction now ends 4 seconds from now.
    backend.store().auctions.get(0).addProperty("end_time", stubs.backend.Store.iso(System.currentTimeMillis() + 4000));
    Intent intent = new Intent(main, MainActivity.class);
    intent.putExtra("auction_id", AUCTION);
    intent.putExtra("socket_room_name", "auction-1");
    MainActivity results = (MainActivity) StartPath.launch(intent);
    StartPath.idleUntil(() -> {
      AuctionResultFragment f = Screens.fragment(results.getSupportFragmentManager(), AuctionResultFragment.class);
      return ((RecyclerView) f.getView().findViewById(R.id.result_recycler_view)).getAdapter().getItemCount() == 3;
    });
    // The end moves one hour (3,600,000 ms) ahead before the switch is clicked; the 5000 ms wait
    // that follows passes the old 4-second end.
    backend.store().auctions.get(0).addProperty("end_time", stubs.backend.Store.iso(System.currentTimeMillis() + 3_600_000));
    Screens.fragment(results.getSupportFragmentManager(), com.galbevia.android.fragments.AuctionResultParentFragment.class).mAuctionSwitch.performClick();
    StartPath.idle(() -> false, 5000);
    assertNull(results.getSupportFragmentManager().findFragmentByTag("auction ended dialog"));
    assertEquals(View.VISIBLE, results.findViewById(R.id.countDownWidget).findViewById(R.id.seconds).getVisibility());

    // A new end 3 seconds ahead; the item page is finished and destroyed before that end arrives.
    backend.store().auctions.get(0).addProperty("end_time", stubs.backend.Store.iso(System.currentTimeMillis() + 3000));
    ViewUtils.intentForAuctionDetail(main, ITEM, "diamond", 0, AUCTION);
    org.robolectric.android.controller.ActivityController<AuctionItemDetailsActivity> item =
        org.robolectric.Robolectric.buildActivity(AuctionItemDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    StartPath.idleUntil(() -> item.get().getAuctionItem() != null);
    item.get().finish();
    item.pause().stop().destroy();
    // The 4000 ms wait carries the clock past that 3000 ms end.
    StartPath.idle(() -> false, 4000);
    assertEquals(View.VISIBLE, item.get().findViewById(R.id.seconds).getVisibility()); // not ended on the closed page
  }
}
