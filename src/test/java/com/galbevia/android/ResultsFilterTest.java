package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.ui.VDBFragmentActivity;
import com.google.gson.Gson;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.CustomSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/** The results screen's Filter button: the first tap opens the filter list, the next one closes it. */
@RunWith(RobolectricTestRunner.class)
public class ResultsFilterTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = StartPath.startBackend();
  }

  @After
  public void stop() {
    backend.stop();
  }

  @Test
  public void filterButtonOpensThenClosesTheFilterList() {
    MainActivity main = Screens.signedInMain("dealer", "dealer123");
    // The button is offered when the menu lists sorting filters (the bundled default menu has none).
    CustomSettings.getCustomMenu("diamond").sortingFilters = new Gson().fromJson("{\"pricemodes\":[\"green\",\"white\",\"orange\"],"
        + "\"menu_items\":[{\"name\":\"Price SF\",\"long_name\":\"Price\",\"short_name\":\"price\",\"order\":\"1\","
        + "\"pricemodes\":[\"green\",\"white\",\"orange\"]}]}", CustomMenu.SearchItem.class);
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
  }
}
