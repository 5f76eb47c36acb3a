/*
 * Tests widget rules in Robolectric, each on its own widget or listener. CurrencyInputWatcher and
 * InfiniteScrollListener need no screen: an EditText carries the watcher, and an anonymous
 * LinearLayoutManager fixes the positions the listener is given. The other widgets are built on a
 * Host activity that host() creates, after it reopens DataModule's database, which is static. They
 * run under IlluminexApplication, and idleUntil polls the main looper for image loads that Glide
 * posts there.
 */
package com.galbevia.android.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.galbevia.android.IlluminexApplication;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.fragments.jewelryBuilderFragments.StoneBaseFragment;
import com.google.gson.Gson;
import com.sylelia.android.data.DataModule;
import com.sylelia.android.data.ItemDisplayConfigurationV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Rules the widgets carry for the screens: amount fields keep their amounts formatted, result lists
 * ask for one page at a time, and the app's widgets (on a screen of the app, whose colours they take)
 * show what they are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

  private EditText amountField(Locale locale) {
    EditText field = new EditText(RuntimeEnvironment.getApplication());
    // The watcher reformats the field on every setText, so each assertion reads the reformatted
    // text.
    field.addTextChangedListener(new CurrencyInputWatcher(field, "", locale, 2));
    return field;
  }

  @Test
  public void currencyInputGroupsWholePartAndCutsDecimals() {
    EditText field = amountField(Locale.US);
    field.setText("1234567.891");
    // The whole part is grouped in thousands and the decimals are cut to two: "1234567.891" gives
    // "1,234,567.89".
    assertEquals("1,234,567.89", field.getText().toString());
    field.setText("0012a3");
    // Letters are dropped and leading zeros stripped: "0012a3" gives "123".
    assertEquals("123", field.getText().toString());
    field.setText(".5");
    // A bare decimal point gains a leading zero.
    assertEquals("0.5", field.getText().toString());

    EditText german = amountField(Locale.GERMANY);
    german.setText("1234,5");
    // The German locale swaps the separators: a dot groups the thousands and a comma marks the
    // decimals.
    assertEquals("1.234,5", german.getText().toString());
  }

  /** A layout manager showing rows up to lastVisible of itemCount. */
  private static LinearLayoutManager listShowing(int lastVisible, int itemCount) {
    // Only the two counts are overridden, so the test needs no adapter or layout pass.
    return new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
      @Override
      public int findLastVisibleItemPosition() {
        return lastVisible;
      }

      @Override
      public int getItemCount() {
        return itemCount;
      }
    };
  }

  @Test
  public void infiniteScrollAsksOncePerPageNearTheEnd() {
    RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    // A one-slot array, so the listener lambdas can increment it.
    int[] pagesAsked = {0};

    InfiniteScrollListener farFromEnd = new InfiniteScrollListener(listShowing(10, 100));
    farFromEnd.setListener(() -> pagesAsked[0]++);
    // Row 10 of 100 is far from the end, so a downward scroll asks for nothing.
    farFromEnd.onScrolled(list, 0, 30);
    assertEquals(0, pagesAsked[0]);

    // Row 96 of 100 is near the end.
    InfiniteScrollListener nearEnd = new InfiniteScrollListener(listShowing(96, 100));
    nearEnd.setListener(() -> pagesAsked[0]++);
    nearEnd.onScrolled(list, 0, -30);
    assertEquals("scrolling up asks for nothing", 0, pagesAsked[0]);
    // The second scroll at the same position does not ask again until reset is called.
    nearEnd.onScrolled(list, 0, 30);
    nearEnd.onScrolled(list, 0, 30);
    assertEquals("one request until the page arrives", 1, pagesAsked[0]);
    // Stands for the page arriving; after it the next scroll near the end asks again.
    nearEnd.reset();
    nearEnd.onScrolled(list, 0, 30);
    assertEquals(2, pagesAsked[0]);
  }

  /** A screen of the app to hold the widgets. */
  public static class Host extends VdbBaseActivity {
  }

  private static VdbBaseActivity host() {
    // Each test has a new application but the statics of the last one: open this test's database (as StartPath).
    if (DataModule.appDatabase != null) DataModule.appDatabase.close();
    // Cleared before init, so init opens the database of this test's application.
    DataModule.appDatabase = null;
    DataModule.init(RuntimeEnvironment.getApplication());
    System.setProperty("robolectric.createActivityContexts", "true"); // VdbBaseActivity asks for its display
    // Only created, not started or resumed, which is enough to host widgets.
    return Robolectric.buildActivity(Host.class).create().get();
  }

  /** Runs the main looper (Glide answers there from its threads) until the condition holds, for up to 3 s. */
  private static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
    // Checks every 10 ms after idling the looper. It returns false after 3 s, so when used to show
    // that something never happens the test waits the full 3 s.
    for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return true;
    }
    return false;
  }

  private static String png(File dir, String name, int rgb) throws IOException {
    // Each call gives a distinct 8×8 file with pixel (0,0) set to rgb and the rest black.
    BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
    image.setRGB(0, 0, rgb);
    File file = new File(dir, name);
    ImageIO.write(image, "png", file);
    // The absolute path is what setImage takes as the image source.
    return file.getAbsolutePath();
  }

  @Test
  @Config(application = IlluminexApplication.class)
  public void reusedIconRowShowsNoImageOfItsEarlierLoad() throws Exception {
    VdbBaseActivity host = host();
    IconTableRowItemWidget row = new IconTableRowItemWidget(host);
    ImageView icon = row.getVdbButtonWidget().getButtonImageView();
    RequestOptions options = new RequestOptions();
    row.setImage(null, png(host.getCacheDir(), "ring.png", 0xFF0000), options);
    // The first load arriving shows that loads from these files work at all.
    assertTrue("the icon loads", idleUntil(() -> icon.getDrawable() != null));

    // The row is reused for another type, then for one without an icon, before that icon arrives.
    row.setImage(null, png(host.getCacheDir(), "watch.png", 0x00FF00), options);
    // An empty source stands for a type with no icon.
    row.setImage(null, "", options);
    // Neither earlier load may land in the row within 3 s of it being cleared.
    assertFalse("the earlier load shows in the row", idleUntil(() -> icon.getDrawable() != null));
  }

  @Test
  @Config(application = IlluminexApplication.class)
  public void wholesaleLabelKeepsItsLayoutsFontColor() {
    WholesaleLabelWidget label = new WholesaleLabelWidget(host(), Robolectric.buildAttributeSet()
        .addAttribute(R.attr.valueText, "12.5%").addAttribute(R.attr.infoColor, "#FF123456").build());
    // Child 1 is the value text; the infoColor attribute is the colour it must keep.
    assertEquals(0xFF123456, ((TextView) label.getChildAt(1)).getCurrentTextColor());
  }

  @Test
  @Config(application = IlluminexApplication.class)
  public void configuratorSelectorFromALayoutIsBuiltOnceItsOptionGroupIsSet() {
    VdbBaseActivity host = host();
    // An empty attribute set, as when the widget is inflated from a layout.
    JewelryConfiguratorSelector selector = new JewelryConfiguratorSelector(host, Robolectric.buildAttributeSet().build());
    ItemDisplayConfigurationV2 metal = new Gson().fromJson("{\"option_name\":\"Metal\",\"option_type\":\"metal\","
        + "\"option_style\":\"square_icon_button\",\"option_value\":[]}", ItemDisplayConfigurationV2.class);
    // The group is set first and create builds the selector from it; option_value is an empty
    // array.
    selector.setProperties(metal, host, new StoneBaseFragment()).create(host);
    assertEquals(1, selector.getChildCount());
    assertEquals("Metal", selector.getInfoKey());
  }

  @Test
  @Config(application = IlluminexApplication.class)
  public void parcelRequestShowsEachStatusItsLabelIsColouredFor() {
    VdbParcelNotificationWidget parcel = new VdbParcelNotificationWidget(host());
    TextView status = parcel.findViewById(R.id.request_status);
    // Each server status maps to a shorter label: "partially accepted" gives "Partial" and
    // "awaiting_confirmation" gives "Awaiting".
    parcel.setRequestStatusData(false, "accepted");
    assertEquals("Accepted", status.getText().toString());
    parcel.setRequestStatusData(false, "partially accepted");
    assertEquals("Partial", status.getText().toString());
    parcel.setRequestStatusData(false, "awaiting_confirmation");
    assertEquals("Awaiting", status.getText().toString());
  }

  /** An option group that the server sends without option values builds as an empty list, whatever its style. */
  @Test
  @Config(application = IlluminexApplication.class)
  public void configuratorSelectorOfAGroupWithoutOptionValuesBuildsEmpty() {
    VdbBaseActivity host = host();
    // Both styles, because each builds its list differently.
    for (String style : new String[] {"square_icon_button", "rectangular_text_button"}) {
      JewelryConfiguratorSelector selector = new JewelryConfiguratorSelector(host, Robolectric.buildAttributeSet().build());
      // The JSON has no option_value key at all, unlike the earlier test's empty array.
      ItemDisplayConfigurationV2 group = new Gson().fromJson("{\"option_name\":\"Size\",\"option_type\":\"size\","
          + "\"option_style\":\"" + style + "\"}", ItemDisplayConfigurationV2.class);
      selector.setProperties(group, host, new StoneBaseFragment()).create(host);
      assertEquals(0, ((RecyclerView) selector.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
  }
}
