package com.galbevia.android.controllers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * Rules the widgets carry for the screens: amount fields keep their amounts formatted, and result
 * lists ask for one page at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

  private EditText amountField(Locale locale) {
    EditText field = new EditText(RuntimeEnvironment.getApplication());
    field.addTextChangedListener(new CurrencyInputWatcher(field, "", locale, 2));
    return field;
  }

  @Test
  public void currencyInputGroupsWholePartAndCutsDecimals() {
    EditText field = amountField(Locale.US);
    field.setText("1234567.891");
    assertEquals("1,234,567.89", field.getText().toString());
    field.setText("0012a3");
    assertEquals("123", field.getText().toString());
    field.setText(".5");
    assertEquals("0.5", field.getText().toString());

    EditText german = amountField(Locale.GERMANY);
    german.setText("1234,5");
    assertEquals("1.234,5", german.getText().toString());
  }

  /** A layout manager showing rows up to lastVisible of itemCount. */
  private static LinearLayoutManager listShowing(int lastVisible, int itemCount) {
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
    int[] pagesAsked = {0};

    InfiniteScrollListener farFromEnd = new InfiniteScrollListener(listShowing(10, 100));
    farFromEnd.setListener(() -> pagesAsked[0]++);
    farFromEnd.onScrolled(list, 0, 30);
    assertEquals(0, pagesAsked[0]);

    InfiniteScrollListener nearEnd = new InfiniteScrollListener(listShowing(96, 100));
    nearEnd.setListener(() -> pagesAsked[0]++);
    nearEnd.onScrolled(list, 0, -30);
    assertEquals("scrolling up asks for nothing", 0, pagesAsked[0]);
    nearEnd.onScrolled(list, 0, 30);
    nearEnd.onScrolled(list, 0, 30);
    assertEquals("one request until the page arrives", 1, pagesAsked[0]);
    nearEnd.reset();
    nearEnd.onScrolled(list, 0, 30);
    assertEquals(2, pagesAsked[0]);
  }
}
