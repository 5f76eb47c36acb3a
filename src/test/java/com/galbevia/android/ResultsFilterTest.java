package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galbevia.android.fragments.filters.FilterListFragment;
import com.galbevia.android.ui.VDBFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/** The results screen's Filter button (offered as the bundled menu lists SortingFilters): the first tap opens the filter list, the next one closes it. */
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
