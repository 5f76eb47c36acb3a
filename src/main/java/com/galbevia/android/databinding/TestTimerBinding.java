/*
 * Binds the test timer layout: a finish text, four info widgets for days, hours, minutes and
 * seconds, and three text separators. inflate builds the tree from the layout resource and passes
 * the root to bind. bind finds the eight views by id in field order and throws, naming the first
 * absent id, unless all are present. The fields only hold the views; nothing here sets their
 * content or runs a timer.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class TestTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget auctionFinish;

  @NonNull
  public final InfoWidget days;

  @NonNull
  public final VdbTextWidget daysSeparator;

  @NonNull
  public final InfoWidget hours;

  @NonNull
  public final VdbTextWidget hoursSeparator;

  @NonNull
  public final InfoWidget minutes;

  @NonNull
  public final VdbTextWidget minutesSeparator;

  @NonNull
  public final InfoWidget seconds;

  /**
   * Each argument is stored in the field of the same name, and the private constructor means
   * instances come only from bind.
   */
  private TestTimerBinding(@NonNull LinearLayout rootView, @NonNull VdbTextWidget auctionFinish,
      @NonNull InfoWidget days, @NonNull VdbTextWidget daysSeparator, @NonNull InfoWidget hours,
      @NonNull VdbTextWidget hoursSeparator, @NonNull InfoWidget minutes,
      @NonNull VdbTextWidget minutesSeparator, @NonNull InfoWidget seconds) {
    this.rootView = rootView;
    this.auctionFinish = auctionFinish;
    this.days = days;
    this.daysSeparator = daysSeparator;
    this.hours = hours;
    this.hoursSeparator = hoursSeparator;
    this.minutes = minutes;
    this.minutesSeparator = minutesSeparator;
    this.seconds = seconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attachToParent true adds the root afterwards and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.test_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With both hours and seconds absent, the hours check runs first and breaks out, so the
    // message names hours and seconds is never looked up.
    missingId: {
      id = R.id.auction_finish;
      VdbTextWidget auctionFinish = ViewBindings.findChildViewById(rootView, id);
      if (auctionFinish == null) {
        break missingId;
      }

      id = R.id.days;
      InfoWidget days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.days_separator;
      VdbTextWidget daysSeparator = ViewBindings.findChildViewById(rootView, id);
      if (daysSeparator == null) {
        break missingId;
      }

      id = R.id.hours;
      InfoWidget hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_separator;
      VdbTextWidget hoursSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hoursSeparator == null) {
        break missingId;
      }

      id = R.id.minutes;
      InfoWidget minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_separator;
      VdbTextWidget minutesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (minutesSeparator == null) {
        break missingId;
      }

      id = R.id.seconds;
      InfoWidget seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top view; another root type throws
      // ClassCastException here.
      return new TestTimerBinding((LinearLayout) rootView, auctionFinish, days, daysSeparator,
          hours, hoursSeparator, minutes, minutesSeparator, seconds);
    }
    // The message carries the id's full resource name, from getResourceName on the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
