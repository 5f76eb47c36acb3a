/*
 * Wraps the inflated countdown_fill_timer layout in one object with a typed field per view: a
 * LinearLayout root holding four InfoWidget counters for days, hours, minutes and seconds, the
 * VdbTextWidget separators between them, and an auction_finish text view. Both inflate overloads
 * produce the root view and hand it to bind. bind resolves every child by id and fails fast,
 * naming the id that is missing.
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

/**
 * A view Binding object can inflate references to the widgets and views that are
 * contained in the {@code res/layout/countdown_fill_timer.xml} root resource layout file.
 * <p>
 * To get an instance of CountdownFillTimer for use in binding,
 * use the inflate(...) method.
 */
public final class CountdownFillTimerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a root of
   * any other type throws ClassCastException.
   */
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

  private CountdownFillTimerBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget auctionFinish, @NonNull InfoWidget days,
      @NonNull VdbTextWidget daysSeparator, @NonNull InfoWidget hours,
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

  /**
   * Shorthand for inflating with no parent, so the root gets no layout parameters from a container
   * and stays detached.
   */
  @NonNull
  public static CountdownFillTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownFillTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent without adding it; attaching is done below only on request.
    View root = inflater.inflate(R.layout.countdown_fill_timer, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownFillTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so only
    // the first missing view in this order is reported; for example, if hours is absent, lookups
    // stop there and id is R.id.hours.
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

      // Reached only when all eight lookups returned non-null views.
      return new CountdownFillTimerBinding((LinearLayout) rootView, auctionFinish, days,
          daysSeparator, hours, hoursSeparator, minutes, minutesSeparator, seconds);
    }
    // getResourceName turns the id into a name of the form package:id/hours, making the exception
    // message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
