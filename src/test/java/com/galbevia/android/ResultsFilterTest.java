package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/**
 * The results screen's Filter button (offered as the bundled menu lists SortingFilters): the first tap opens the filter list,
 * the next one closes it; a sort field chosen there (and its direction) orders the results. The list view's rows show the
 * bundled menu's ResultList cells.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsFilterTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = StartPath.startBackend();
  }

  @After
  public void stop() {
    StartPath.stopBackend(backend);
  }

  @Test
  public void filterButtonOpensThenClosesTheFilterList() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(main);
    SearchJobsTest.resultRows(results.getWindow().getDecorView());
    View filter = results.findViewById(R.id.filter_button);
    assertTrue(filter.isShown());
    filter.performClick();
    StartPath.idleUntil(() -> Screens.fragment(results.getSupportFragmentManager(), FilterListFragment.class) != null);
    assertEquals(View.VISIBLE, results.findViewById(R.id.filter_container).getVisibility());

    filter.performClick();
    assertEquals(View.GONE, results.findViewById(R.id.filter_container).getVisibility());
    assertEquals(View.VISIBLE, results.findViewById(R.id.result_recycler_view).getVisibility());

    // Sorted by price, lowest first; then, its arrow tapped, highest first.
    List<Double> prices = backend.store().stock.values().stream().filter(i -> i.get("type").getAsString().equals("diamond"))
        .map(i -> i.get("total_sales_price").getAsDouble()).sorted().collect(Collectors.toList());
    filter.performClick();
    View list = Screens.fragment(results.getSupportFragmentManager(), FilterListFragment.class).getView();
    RecyclerView fields = list.findViewById(R.id.filter_recycler);
    for (int i = 0; i < fields.getChildCount(); i++) {
      if (StartPath.texts(fields.getChildAt(i)).contains("Price")) fields.getChildAt(i).findViewById(R.id.add_filter).performClick();
    }
    filter.performClick();
    firstRowShows(results, prices.get(0));
    filter.performClick();
    RecyclerView selected = list.findViewById(R.id.selected_filter_recycler);
    selected.measure(0, 0);
    selected.layout(0, 0, 1080, 400);
    selected.getChildAt(0).findViewById(R.id.toggle_order).performClick();
    filter.performClick();
    firstRowShows(results, prices.get(prices.size() - 1));
  }

  /** The list button: each row shows its cells (the bundled menu's ResultList), the carat and price per carat among them. */
  @Test
  public void listViewRowsShowTheirCells() {
    VDBFragmentActivity results = SearchJobsTest.searchFromMain(Screens.signedInMain("dealer", "dealer123"));
    SearchJobsTest.resultRows(results.getWindow().getDecorView());
    results.findViewById(R.id.list_button).performClick();
    JsonObject first = backend.store().stockItem(1001);
    List<String> cells = List.of("Carat", first.get("size").getAsString(), "Price/ct", String.format(Locale.US, "$%,d", first.get("price_per_carat").getAsInt()));
    StartPath.idleUntil(() -> StartPath.texts(SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0)).containsAll(cells));
  }

  private static void firstRowShows(VDBFragmentActivity results, double price) {
    String text = String.format(Locale.US, "%,.2f", price);
    StartPath.idleUntil(() -> SearchJobsTest.shows(SearchJobsTest.resultRows(results.getWindow().getDecorView()).getChildAt(0), text));
  }
}
