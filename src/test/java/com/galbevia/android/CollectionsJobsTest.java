/*
 * Drives the favorites, collections and comparison screens end to end under Robolectric, against a
 * StubBackend started before each test and stopped after it. Tests seed its in-memory store, sign
 * in through Screens, and move through drawer entries, tabs, option rows and dialog buttons.
 * Between steps they wait with StartPath.idleUntil for a store change or a view change. The
 * helpers collection, lovedTab and collectionsTab seed data or reach a screen in a known state,
 * and count reads a comparison page's row count. Several tests replay a timing case, such as a tap
 * or a posted draw landing while a list reloads, and assert that it is ignored or acts on the
 * chosen row.
 */
package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.backend.StubBackend.obj;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galbevia.android.fragments.collectionFavorite.nonUnified.CollectionsTabFragment;
import com.galbevia.android.fragments.collectionFavorite.nonUnified.LovedTabFragment;
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCollectionsTabFragment;
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCompareImageFragment;
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedCompareVideoFragment;
import com.galbevia.android.fragments.collectionFavorite.unified.UnifiedLovedTabFragment;
import com.galbevia.android.fragments.compare.CompareImageFragment;
import com.galbevia.android.fragments.compare.CompareVideoFragment;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** Favorites, collections and the comparison of a collection's items against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsJobsTest {
  /**
   * Set in each setUp and stopped in tearDown, so each test seeds and reads the store of the
   * backend started for it.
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

  /** One of the auctioneer's (user 5) collections, holding these stock items. */
  private JsonObject collection(String name, int type, Integer... items) {
    JsonArray ids = new JsonArray();
    for (Integer id : items) ids.add(id);
    // The id is 90001 plus the number of collections already stored, so the first one seeded is
    // 90001 and a second is 90002. Item ids go in as JSON numbers, which the waits later compare
    // with JsonPrimitive values.
    JsonObject col = obj("id", 90001 + backend.store().collections.size(), "user_id", 5, "name", name, "type", type, "items", ids);
    backend.store().collections.add(col);
    // Returns the very object put in the store, so a test can wait on its items array changing
    // after the app's requests.
    return col;
  }

  private static int count(FragmentActivity activity, int recyclerId, Class<? extends androidx.fragment.app.Fragment> page) {
    androidx.fragment.app.Fragment f = Screens.fragment(activity.getSupportFragmentManager(), page);
    // Returning -1 keeps "page or view not there yet" apart from an empty list, so waits such as
    // count(...) > 0 keep polling instead of failing on a null view.
    if (f == null || f.getView() == null) return -1;
    // The view under recyclerId must be a RecyclerView with an adapter already set.
    return ((RecyclerView) f.getView().findViewById(recyclerId)).getAdapter().getItemCount();
  }

  @Test
  public void itemAddedToACollectionShowsThereAndInItsComparison() {
    // Seeds one diamond favorite for the auctioneer, so the Loved tab has an item whose product
    // details can load.
    backend.store().favorites.add(obj("id", 70001, "user_id", 5, "stock_item_id", 1001, "kind", "diamond"));
    JsonObject rings = collection("Rings", 5);
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    UnifiedLovedTabFragment loved = lovedTab(main);
    // Only favorites whose product details have arrived are selected, through the same handler the
    // card's checkbox event goes to.
    for (int i = 0; i < loved.favoriteGenerics.size(); i++) {
      if (loved.favoriteGenerics.get(i).getProductDetailsInfo() != null) loved.onFavoriteSelected(i, "selection_checkbox_event");
    }

    // Opens the choice of collections, then waits for "Rings" to be listed before tapping it.
    loved.getView().findViewById(R.id.loved_collection_add_button).performClick();
    StartPath.idleUntil(() -> StartPath.texts(loved.getView()).contains("Rings"));
    Screens.clickText(loved.getView(), "Rings");

    // The backend must record item 1001 in the seeded collection's items.
    StartPath.idleUntil(() -> rings.getAsJsonArray("items").contains(new JsonPrimitive(1001)));
    // The joined texts must hold "Rings" with "1" on the next line, so the collection row's count
    // has caught up with the added item.
    StartPath.idleUntil(() -> {
      UnifiedCollectionsTabFragment f = Screens.fragment(main.getSupportFragmentManager(), UnifiedCollectionsTabFragment.class);
      return f != null && f.getView() != null && String.join("\n", StartPath.texts(f.getView())).contains("Rings\n1\n"); // its row counts the added item
    });
    UnifiedCollectionsTabFragment collections = Screens.fragment(main.getSupportFragmentManager(), UnifiedCollectionsTabFragment.class);
    RecyclerView list = collections.getView().findViewById(R.id.collections_recycler_view);
    // Only the row whose texts include "Rings" gets its options button tapped.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (StartPath.texts(list.getChildAt(i)).contains("Rings")) list.getChildAt(i).findViewById(R.id.collection_options).performClick();
    }
    // View in the options dialog starts the comparison screen, which StartPath.next takes from
    // main.
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_view).performClick();
    FragmentActivity detail = (FragmentActivity) StartPath.next(main);
    // The test passes once the image comparison page lists at least one row.
    StartPath.idleUntil(() -> count(detail, R.id.compare_recycler_view, UnifiedCompareImageFragment.class) > 0);
  }

  @Test
  public void comparisonShowsTheCollectionsItemsAndRemovesOne() {
    // The seed's collector has custom navigation and the non-unified collections: results from the drawer's search go
    // to the favorites, two of them to a new collection (Favorites, Collections tab's add), whose View compares them.
    MainActivity main = Screens.signedInMain("collector", "collector123");
    // The customized drawer fills in later, so the entry is awaited before the click.
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Diamond search"));
    Screens.clickText(main.mHamburgerCustomizedView, "Diamond search");
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    // Number of search results. The single selection checkbox followed by the bulk action
    // favorites them all, so the store's favorites must reach this number.
    int shown = SearchJobsTest.resultRows(results.getWindow().getDecorView()).getAdapter().getItemCount();
    results.findViewById(R.id.selection_checkbox).performClick();
    results.findViewById(R.id.bulk_action_button).performClick();
    Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to favorites");
    StartPath.idleUntil(() -> backend.store().favorites.size() == shown);
    // Finishing the results screen returns the flow to main, whose drawer opens Favorites next.
    results.finish();
    Screens.clickText(main.mHamburgerCustomizedView, "Favorites");
    StartPath.idleUntil(() -> Screens.fragment(main.getSupportFragmentManager(), CollectionsTabFragment.class) != null);
    CollectionsTabFragment tab = Screens.fragment(main.getSupportFragmentManager(), CollectionsTabFragment.class);
    // The menu's add action opens the name dialog, and its positive button creates "Pairs" in the
    // store.
    org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.action_add);
    ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.custom_edit_text)).setText("Pairs");
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    StartPath.idleUntil(() -> backend.store().collections.size() == 1);
    // The wait above proves the store holds exactly this one collection.
    JsonObject diamonds = backend.store().collections.get(0);
    StartPath.idleUntil(() -> tab.getView() != null && StartPath.texts(tab.getView()).contains("Pairs"));
    LovedTabFragment loved = Screens.fragment(main.getSupportFragmentManager(), LovedTabFragment.class);
    RecyclerView favorites = loved.getView().findViewById(R.id.loved_recycler_view);
    StartPath.idleUntil(() -> favorites.getAdapter().getItemCount() == shown);
    // Measuring and laying out at 1080x1920 makes the list create its rows, so getChildAt returns
    // cards to tap.
    favorites.measure(0, 0);
    favorites.layout(0, 0, 1080, 1920);
    // The first two favorites are checked, which needs at least two search results.
    favorites.getChildAt(0).findViewById(R.id.loved_check_box).performClick();
    favorites.getChildAt(1).findViewById(R.id.loved_check_box).performClick();
    loved.getView().findViewById(R.id.loved_collection_add_button).performClick();
    Screens.clickText(loved.getView(), "Pairs");
    // Both checked favorites must land in the new collection before its View is opened.
    StartPath.idleUntil(() -> diamonds.getAsJsonArray("items").size() == 2);
    RecyclerView list = tab.getView().findViewById(R.id.collections_recycler_view);
    StartPath.idleUntil(() -> list.getChildCount() > 0);
    list.getChildAt(0).findViewById(R.id.collection_options).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_view).performClick();
    // On this account's non-unified path the comparison screen is CompareDiamondsActivity.
    CompareDiamondsActivity compare = (CompareDiamondsActivity) StartPath.next(main);
    StartPath.idleUntil(() -> count(compare, R.id.compare_recycler_view, CompareImageFragment.class) == 2);
    // One video player per item: the page's first resume rebuilds its cards and drops the first cards' players.
    CompareVideoFragment videos = Screens.fragment(compare.getSupportFragmentManager(), CompareVideoFragment.class);
    // The condition never holds, so this just runs queued work up to its bound of 200, giving the
    // page's first resume time to rebuild its cards.
    StartPath.idle(() -> false, 200);
    // Two child fragments remain: one player for each of the two items.
    assertEquals(2, videos.getChildFragmentManager().getFragments().size());

    // Removes the first compared item directly through the activity.
    compare.removeDiamondFromCollection(0);

    // The backend's collection drops to one item, and the image page then shows one row.
    StartPath.idleUntil(() -> diamonds.getAsJsonArray("items").size() == 1);
    StartPath.idleUntil(() -> count(compare, R.id.compare_recycler_view, CompareImageFragment.class) == 1);
    compare.onBackPressed();
    // Back press sets a result whose "currentListOfDiamonds" extra must equal the single id left
    // in the store, and finishes the screen.
    Intent result = org.robolectric.Shadows.shadowOf(compare).getResultIntent();
    assertEquals(Arrays.asList(diamonds.getAsJsonArray("items").get(0).getAsInt()), result.getIntegerArrayListExtra("currentListOfDiamonds"));
    assertTrue(compare.isFinishing());
  }

  /** A collection's comparison switched to its videos after the connection is lost: the failed fetch takes the
   * video page's progress away. */
  @Test
  public void videoComparisonWithoutConnectionHidesItsProgress() {
    // One item only, so the comparison has a single card.
    collection("Rings", 5, 1001);
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    collectionsTab(main, "Rings").getView().findViewById(R.id.collection_options).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_view).performClick();
    FragmentActivity detail = (FragmentActivity) StartPath.next(main);
    StartPath.idleUntil(() -> count(detail, R.id.compare_recycler_view, UnifiedCompareImageFragment.class) > 0);
    StartPath.idleUntil(() -> Screens.fragment(detail.getSupportFragmentManager(), UnifiedCompareVideoFragment.class).getView() != null);
    // Taken while the backend still answers and the video page is already built.
    View progress = Screens.fragment(detail.getSupportFragmentManager(), UnifiedCompareVideoFragment.class).requireView().findViewById(R.id.result_progress);
    // With the backend stopped, the video page's next fetch fails.
    backend.stop();
    // Switching to videos resumes the video page, which starts that fetch.
    detail.findViewById(R.id.video_button).performClick();
    StartPath.idleUntil(() -> Screens.fragment(detail.getSupportFragmentManager(), UnifiedCompareVideoFragment.class).isResumed());
    // The failed fetch must hide the progress view.
    StartPath.idleUntil(() -> progress.getVisibility() == View.GONE);
  }

  /** Opens the auctioneer's Favorites from the drawer. */
  private static void openFavorites(MainActivity main) {
    // The entry appears only after the drawer has loaded.
    StartPath.idleUntil(() -> StartPath.texts(main.mHamburgerCustomizedView).contains("Favorites"));
    Screens.clickText(main.mHamburgerCustomizedView, "Favorites");
  }

  /** Favorites opened on its Loved tab, once a favorite's item details have come. */
  private static UnifiedLovedTabFragment lovedTab(MainActivity main) {
    openFavorites(main);
    // The tab is returned only when at least one favorite has its product details, which the
    // selection test needs.
    StartPath.idleUntil(() -> {
      UnifiedLovedTabFragment f = Screens.fragment(main.getSupportFragmentManager(), UnifiedLovedTabFragment.class);
      return f != null && f.favoriteGenerics.stream().anyMatch(g -> g.getProductDetailsInfo() != null);
    });
    return Screens.fragment(main.getSupportFragmentManager(), UnifiedLovedTabFragment.class);
  }

  /** Opens the auctioneer's Favorites on its Collections tab, once it lists the named collection. */
  static UnifiedCollectionsTabFragment collectionsTab(MainActivity main, String name) {
    openFavorites(main);
    // The tab strip is the tab layout's first child, so its child at index 1 is the second tab.
    StartPath.idleUntil(() -> main.findViewById(R.id.sliding_tabs) != null);
    ((ViewGroup) ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(1).performClick(); // the Collections tab
    // Waits until the Collections tab is built and shows the named collection.
    StartPath.idleUntil(() -> {
      UnifiedCollectionsTabFragment f = Screens.fragment(main.getSupportFragmentManager(), UnifiedCollectionsTabFragment.class);
      return f != null && f.getView() != null && StartPath.texts(f.getView()).contains(name);
    });
    return Screens.fragment(main.getSupportFragmentManager(), UnifiedCollectionsTabFragment.class);
  }

  /** A favorite card's drawing, posted when it is bound, runs after the list was emptied for a reload: it draws the card it was bound to. */
  @Test
  public void lovedCardDrawnAfterTheListChangedDoesNotFail() {
    backend.store().favorites.add(obj("id", 70001, "user_id", 5, "stock_item_id", 1001, "kind", "diamond"));
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    UnifiedLovedTabFragment loved = lovedTab(main);
    RecyclerView cards = loved.getView().findViewById(R.id.loved_recycler_view);
    // Forces a rebind so the layout below binds every card afresh.
    cards.getAdapter().notifyDataSetChanged();
    cards.measure(0, 0);
    cards.layout(0, 0, 1080, 1920); // binds the cards; each posts its drawing
    loved.favoriteGenerics.clear(); // what the reload's answer does first
    cards.getAdapter().notifyDataSetChanged();
    StartPath.idle(() -> false, 100); // the posted drawings run
    // Passing means the posted drawings ran without throwing and the emptied list still reports no
    // items.
    assertEquals(0, cards.getAdapter().getItemCount());
  }

  /** A tap on a compared item's row while the page refreshes its list (the row's position unknown, -1) is ignored. */
  @Test
  public void tapOnACompareRowDuringARefreshIsIgnored() {
    // One item in "Rings", so the comparison list has a header row followed by that item's row.
    collection("Rings", 5, 1001);
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    RecyclerView list = collectionsTab(main, "Rings").getView().findViewById(R.id.collections_recycler_view);
    StartPath.idleUntil(() -> list.getChildCount() > 0);
    list.getChildAt(0).findViewById(R.id.collection_options).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_view).performClick();
    FragmentActivity detail = (FragmentActivity) StartPath.next(main);
    // More than one row means the header and at least one item are bound.
    StartPath.idleUntil(() -> count(detail, R.id.compare_recycler_view, UnifiedCompareImageFragment.class) > 1);
    RecyclerView rows = Screens.fragment(detail.getSupportFragmentManager(), UnifiedCompareImageFragment.class)
        .getView().findViewById(R.id.compare_recycler_view);
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    android.view.View item = rows.getChildAt(1).findViewById(R.id.parent_layout); // the header's first item
    rows.getAdapter().notifyDataSetChanged(); // as the page's reload does, before the next layout
    // After the data-set change the row's adapter position is -1 until the next layout, so this
    // tap lands in the unknown-position case.
    item.performClick();
    // No screen may start from the ignored tap.
    org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity());
  }

  /** One of a collection's two items removed on its video comparison: the cards are rebuilt, and the removed card's
   * and the first cards' players go with them (one player for the one item left). */
  @Test
  public void videoComparisonAfterARemovalKeepsOnePlayerPerItem() {
    // Two items, so the video comparison starts with two cards.
    JsonObject rings = collection("Rings", 5, 1001, 1004);
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    collectionsTab(main, "Rings").getView().findViewById(R.id.collection_options).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_view).performClick();
    FragmentActivity detail = (FragmentActivity) StartPath.next(main);
    StartPath.idleUntil(() -> Screens.fragment(detail.getSupportFragmentManager(), UnifiedCompareVideoFragment.class).getView() != null);
    UnifiedCompareVideoFragment videos = Screens.fragment(detail.getSupportFragmentManager(), UnifiedCompareVideoFragment.class);
    detail.findViewById(R.id.video_button).performClick();
    // One player fragment per card before the removal.
    StartPath.idleUntil(() -> videos.getChildFragmentManager().getFragments().size() == 2);
    // The first delete button found in the video page removes one item from the collection.
    videos.requireView().findViewById(R.id.delete_from_collection_button).performClick();
    StartPath.idleUntil(() -> rings.getAsJsonArray("items").size() == 1);
    StartPath.idle(() -> false, 300); // the list fetched again and its cards rebuilt
    // Only the remaining item's player is left among the page's child fragments.
    assertEquals(1, videos.getChildFragmentManager().getFragments().size());
  }

  /** A collection renamed, and another's delete asked for before the rename's answer reloads the list (its rows bound
   * anew in the new order): "Yes" deletes the collection whose row was chosen. */
  @Test
  public void deleteConfirmedAfterTheListReloadedDeletesTheChosenCollection() {
    // Seeded in this order and listed with "Pairs" as row 0 and "Rings" as row 1.
    collection("Pairs", 5);
    collection("Rings", 5);
    MainActivity main = Screens.signedInMain("auctioneer", "auction123");
    RecyclerView list = collectionsTab(main, "Rings").getView().findViewById(R.id.collections_recycler_view);
    StartPath.idleUntil(() -> list.getChildCount() == 2);
    list.getChildAt(0).findViewById(R.id.collection_options).performClick(); // Pairs
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_rename).performClick();
    ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.custom_edit_text)).setText("Zebra");
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    // Tapped before the reload, so row 1 is still "Rings".
    list.getChildAt(1).findViewById(R.id.collection_options).performClick(); // Rings
    ShadowDialog.getLatestDialog().findViewById(R.id.collection_delete).performClick();
    // The confirmation is kept and answered only after the reload has rebound the rows.
    MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
    StartPath.idleUntil(() -> StartPath.texts(list).contains("Zebra"));
    // "Yes" comes after the reload, when "Rings" no longer sits in row 1.
    confirm.getActionButton(DialogAction.POSITIVE).performClick();
    StartPath.idleUntil(() -> backend.store().collections.size() == 1);
    // The surviving collection is "Zebra", so the deleted one was "Rings", the row chosen before
    // the reload.
    assertEquals("Zebra", backend.store().collections.get(0).get("name").getAsString());
  }
}
