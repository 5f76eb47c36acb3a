package com.galbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevia.android.controllers.JewelryConfiguratorSelector;
import com.galbevia.android.fragments.ResultFragment;
import com.galbevia.android.fragments.jewelryBuilder.JewelryBuilderParentFragment;
import com.galbevia.android.fragments.jewelryBuilderFragments.DiamondProductDetailsFragmentV1;
import com.galbevia.android.fragments.jewelryBuilderFragments.JewelryConfiguratorPDPFragment;
import com.galbevia.android.fragments.search.SearchMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.StubBackend;

/** The jewelry builder of a company whose branding turns it on (the seed's jeweler), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class JewelryBuilderJobsTest {
  private StubBackend backend;

  @Before
  public void startBackend() throws Exception {
    backend = StartPath.startBackend();
  }

  @After
  public void stop() {
    backend.stop();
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

  /** Clicks the first row of the results page on top. */
  private static void openFirstResult(MainActivity main) {
    ResultFragment results = waitFor(main, ResultFragment.class);
    RecyclerView list = results.requireView().findViewById(R.id.result_recycler_view);
    StartPath.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    list.getChildAt(0).performClick();
  }

  /** Main screen → a diamond from the search → "Add to jewelry" → "Add to a ring" → a compatible setting's configurator. */
  private JewelryConfiguratorPDPFragment configurator(MainActivity main) {
    waitFor(main, SearchMainFragment.class);
    main.findViewById(R.id.main_search_button).performClick();
    openFirstResult(main);
    DiamondProductDetailsFragmentV1 stone = waitFor(main, DiamondProductDetailsFragmentV1.class);
    assertTrue(StartPath.describe(main), StartPath.idle(() -> SearchJobsTest.shows(stone.requireView(), "Add to jewelry"), 10000));
    Screens.clickText(stone.requireView(), "Add to jewelry");
    Dialog sheet = ShadowDialog.getLatestDialog();
    Screens.clickText(sheet.getWindow().getDecorView(), "Add to a ring");
    openFirstResult(main);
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
    if (!SearchJobsTest.shows(options, option)) throw new AssertionError(options.getAdapter().getItemCount() + " " + options.getLayoutManager() + " " + options.getChildCount() + " " + options.getChildAt(0).getWidth() + "x" + options.getChildAt(0).getHeight() + " " + ((ViewGroup) options.getChildAt(0)).getChildAt(0) + " " + options.getWidth() + "x" + options.getHeight() + " " + ((View) options.getParent()).getVisibility());
    Screens.clickText(options, option);
  }

  @Test
  public void stoneAddedToRingOpensConfiguratorThatPricesTheChosenMetal() {
    MainActivity main = Screens.signedInMain("jeweler", "jeweler123");
    JewelryConfiguratorPDPFragment setting = configurator(main);
    choose(setting, "Platinum");
    StartPath.idleUntil(() -> SearchJobsTest.shows(setting.requireView(), "$9,360"));
  }
}
