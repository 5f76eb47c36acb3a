/*
 * Gives typed, final references to views of the stats_layout resource so callers can set texts and
 * visibility without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind. Both paths end in bind, which finds
 * every required child by id and passes them to the private constructor. The result holds a
 * RelativeLayout root, a stats_track_name TextView, a stats_item_line view and nine rows, each
 * made of a TableRow with a title and a value TextView. If any required child is absent, bind
 * throws instead of returning a partial binding.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

/**
 * Implements ViewBinding so getRoot can be used wherever a ViewBinding root is expected. Every
 * field is final and set once, so a binding always points at the view tree it was created from.
 */
public final class StatsLayoutBinding implements ViewBinding {
  /**
   * Root of the tree as passed to bind; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Row for the audio level entry. The Row, Title and Value fields that follow repeat this shape
   * for bytes, codec, dimensions, framerate, jitter, packets, rtt and track sid.
   */
  @NonNull
  public final TableRow statsAudioLevelRow;

  @NonNull
  public final TextView statsAudioLevelTitle;

  @NonNull
  public final TextView statsAudioLevelValue;

  @NonNull
  public final TableRow statsBytesRow;

  @NonNull
  public final TextView statsBytesTitle;

  @NonNull
  public final TextView statsBytesValue;

  @NonNull
  public final TableRow statsCodecRow;

  @NonNull
  public final TextView statsCodecTitle;

  @NonNull
  public final TextView statsCodecValue;

  @NonNull
  public final TableRow statsDimensionsRow;

  @NonNull
  public final TextView statsDimensionsTitle;

  @NonNull
  public final TextView statsDimensionsValue;

  @NonNull
  public final TableRow statsFramerateRow;

  @NonNull
  public final TextView statsFramerateTitle;

  @NonNull
  public final TextView statsFramerateValue;

  /**
   * Typed as plain View, so any view class under stats_item_line satisfies the lookup, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View statsItemLine;

  @NonNull
  public final TableRow statsJitterRow;

  @NonNull
  public final TextView statsJitterTitle;

  @NonNull
  public final TextView statsJitterValue;

  /**
   * Not a child lookup: bind fills it by casting the root, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout statsLayout;

  @NonNull
  public final TableRow statsPacketsRow;

  @NonNull
  public final TextView statsPacketsTitle;

  @NonNull
  public final TextView statsPacketsValue;

  @NonNull
  public final TableRow statsRttRow;

  @NonNull
  public final TextView statsRttTitle;

  @NonNull
  public final TextView statsRttValue;

  /**
   * The one TextView here that is not part of a title and value row.
   */
  @NonNull
  public final TextView statsTrackName;

  @NonNull
  public final TableRow statsTrackSidRow;

  @NonNull
  public final TextView statsTrackSidTitle;

  @NonNull
  public final TextView statsTrackSidValue;

  /**
   * Private, so bind is the only way to obtain an instance. It stores the references it receives
   * without checks of its own and relies on bind to pass non-null views.
   */
  private StatsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TableRow statsAudioLevelRow, @NonNull TextView statsAudioLevelTitle,
      @NonNull TextView statsAudioLevelValue, @NonNull TableRow statsBytesRow,
      @NonNull TextView statsBytesTitle, @NonNull TextView statsBytesValue,
      @NonNull TableRow statsCodecRow, @NonNull TextView statsCodecTitle,
      @NonNull TextView statsCodecValue, @NonNull TableRow statsDimensionsRow,
      @NonNull TextView statsDimensionsTitle, @NonNull TextView statsDimensionsValue,
      @NonNull TableRow statsFramerateRow, @NonNull TextView statsFramerateTitle,
      @NonNull TextView statsFramerateValue, @NonNull View statsItemLine,
      @NonNull TableRow statsJitterRow, @NonNull TextView statsJitterTitle,
      @NonNull TextView statsJitterValue, @NonNull RelativeLayout statsLayout,
      @NonNull TableRow statsPacketsRow, @NonNull TextView statsPacketsTitle,
      @NonNull TextView statsPacketsValue, @NonNull TableRow statsRttRow,
      @NonNull TextView statsRttTitle, @NonNull TextView statsRttValue,
      @NonNull TextView statsTrackName, @NonNull TableRow statsTrackSidRow,
      @NonNull TextView statsTrackSidTitle, @NonNull TextView statsTrackSidValue) {
    this.rootView = rootView;
    this.statsAudioLevelRow = statsAudioLevelRow;
    this.statsAudioLevelTitle = statsAudioLevelTitle;
    this.statsAudioLevelValue = statsAudioLevelValue;
    this.statsBytesRow = statsBytesRow;
    this.statsBytesTitle = statsBytesTitle;
    this.statsBytesValue = statsBytesValue;
    this.statsCodecRow = statsCodecRow;
    this.statsCodecTitle = statsCodecTitle;
    this.statsCodecValue = statsCodecValue;
    this.statsDimensionsRow = statsDimensionsRow;
    this.statsDimensionsTitle = statsDimensionsTitle;
    this.statsDimensionsValue = statsDimensionsValue;
    this.statsFramerateRow = statsFramerateRow;
    this.statsFramerateTitle = statsFramerateTitle;
    this.statsFramerateValue = statsFramerateValue;
    this.statsItemLine = statsItemLine;
    this.statsJitterRow = statsJitterRow;
    this.statsJitterTitle = statsJitterTitle;
    this.statsJitterValue = statsJitterValue;
    this.statsLayout = statsLayout;
    this.statsPacketsRow = statsPacketsRow;
    this.statsPacketsTitle = statsPacketsTitle;
    this.statsPacketsValue = statsPacketsValue;
    this.statsRttRow = statsRttRow;
    this.statsRttTitle = statsRttTitle;
    this.statsRttValue = statsRttValue;
    this.statsTrackName = statsTrackName;
    this.statsTrackSidRow = statsTrackSidRow;
    this.statsTrackSidTitle = statsTrackSidTitle;
    this.statsTrackSidValue = statsTrackSidValue;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, layout parameters declared on the
   * layout's root element are not applied, so the caller must supply them when adding the view.
   */
  @NonNull
  public static StatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to resolve the root's layout parameters. When attachToParent is true, it also
   * appends the new tree as the last child of parent.
   */
  @NonNull
  public static StatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. With true, LayoutInflater would
    // return parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.stats_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field-name order and stops at the first one that is missing.
   * It accepts a root inflated elsewhere as long as that root is a RelativeLayout holding all the
   * listed ids.
   */
  @NonNull
  public static StatsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if both stats_bytes_row and stats_rtt_row are absent, the bytes lookup breaks
    // first. The id variable still holds stats_bytes_row, so the exception names that id, and the
    // rtt row is never searched.
    missingId: {
      id = R.id.stats_audio_level_row;
      TableRow statsAudioLevelRow = ViewBindings.findChildViewById(rootView, id);
      if (statsAudioLevelRow == null) {
        break missingId;
      }

      id = R.id.stats_audio_level_title;
      TextView statsAudioLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsAudioLevelTitle == null) {
        break missingId;
      }

      id = R.id.stats_audio_level_value;
      TextView statsAudioLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (statsAudioLevelValue == null) {
        break missingId;
      }

      id = R.id.stats_bytes_row;
      TableRow statsBytesRow = ViewBindings.findChildViewById(rootView, id);
      if (statsBytesRow == null) {
        break missingId;
      }

      id = R.id.stats_bytes_title;
      TextView statsBytesTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsBytesTitle == null) {
        break missingId;
      }

      id = R.id.stats_bytes_value;
      TextView statsBytesValue = ViewBindings.findChildViewById(rootView, id);
      if (statsBytesValue == null) {
        break missingId;
      }

      id = R.id.stats_codec_row;
      TableRow statsCodecRow = ViewBindings.findChildViewById(rootView, id);
      if (statsCodecRow == null) {
        break missingId;
      }

      id = R.id.stats_codec_title;
      TextView statsCodecTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsCodecTitle == null) {
        break missingId;
      }

      id = R.id.stats_codec_value;
      TextView statsCodecValue = ViewBindings.findChildViewById(rootView, id);
      if (statsCodecValue == null) {
        break missingId;
      }

      id = R.id.stats_dimensions_row;
      TableRow statsDimensionsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsDimensionsRow == null) {
        break missingId;
      }

      id = R.id.stats_dimensions_title;
      TextView statsDimensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsDimensionsTitle == null) {
        break missingId;
      }

      id = R.id.stats_dimensions_value;
      TextView statsDimensionsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsDimensionsValue == null) {
        break missingId;
      }

      id = R.id.stats_framerate_row;
      TableRow statsFramerateRow = ViewBindings.findChildViewById(rootView, id);
      if (statsFramerateRow == null) {
        break missingId;
      }

      id = R.id.stats_framerate_title;
      TextView statsFramerateTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsFramerateTitle == null) {
        break missingId;
      }

      id = R.id.stats_framerate_value;
      TextView statsFramerateValue = ViewBindings.findChildViewById(rootView, id);
      if (statsFramerateValue == null) {
        break missingId;
      }

      id = R.id.stats_item_line;
      View statsItemLine = ViewBindings.findChildViewById(rootView, id);
      if (statsItemLine == null) {
        break missingId;
      }

      id = R.id.stats_jitter_row;
      TableRow statsJitterRow = ViewBindings.findChildViewById(rootView, id);
      if (statsJitterRow == null) {
        break missingId;
      }

      id = R.id.stats_jitter_title;
      TextView statsJitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsJitterTitle == null) {
        break missingId;
      }

      id = R.id.stats_jitter_value;
      TextView statsJitterValue = ViewBindings.findChildViewById(rootView, id);
      if (statsJitterValue == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step sets no id and cannot cause a
      // break. A root that is not a RelativeLayout fails here with ClassCastException rather than
      // with the missing-view exception.
      RelativeLayout statsLayout = (RelativeLayout) rootView;

      id = R.id.stats_packets_row;
      TableRow statsPacketsRow = ViewBindings.findChildViewById(rootView, id);
      if (statsPacketsRow == null) {
        break missingId;
      }

      id = R.id.stats_packets_title;
      TextView statsPacketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsPacketsTitle == null) {
        break missingId;
      }

      id = R.id.stats_packets_value;
      TextView statsPacketsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsPacketsValue == null) {
        break missingId;
      }

      id = R.id.stats_rtt_row;
      TableRow statsRttRow = ViewBindings.findChildViewById(rootView, id);
      if (statsRttRow == null) {
        break missingId;
      }

      id = R.id.stats_rtt_title;
      TextView statsRttTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsRttTitle == null) {
        break missingId;
      }

      id = R.id.stats_rtt_value;
      TextView statsRttValue = ViewBindings.findChildViewById(rootView, id);
      if (statsRttValue == null) {
        break missingId;
      }

      id = R.id.stats_track_name;
      TextView statsTrackName = ViewBindings.findChildViewById(rootView, id);
      if (statsTrackName == null) {
        break missingId;
      }

      id = R.id.stats_track_sid_row;
      TableRow statsTrackSidRow = ViewBindings.findChildViewById(rootView, id);
      if (statsTrackSidRow == null) {
        break missingId;
      }

      id = R.id.stats_track_sid_title;
      TextView statsTrackSidTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTrackSidTitle == null) {
        break missingId;
      }

      id = R.id.stats_track_sid_value;
      TextView statsTrackSidValue = ViewBindings.findChildViewById(rootView, id);
      if (statsTrackSidValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and, through
      // statsLayout, as the public layout field.
      return new StatsLayoutBinding((RelativeLayout) rootView, statsAudioLevelRow,
          statsAudioLevelTitle, statsAudioLevelValue, statsBytesRow, statsBytesTitle,
          statsBytesValue, statsCodecRow, statsCodecTitle, statsCodecValue, statsDimensionsRow,
          statsDimensionsTitle, statsDimensionsValue, statsFramerateRow, statsFramerateTitle,
          statsFramerateValue, statsItemLine, statsJitterRow, statsJitterTitle, statsJitterValue,
          statsLayout, statsPacketsRow, statsPacketsTitle, statsPacketsValue, statsRttRow,
          statsRttTitle, statsRttValue, statsTrackName, statsTrackSidRow, statsTrackSidTitle,
          statsTrackSidValue);
    }
    // Turns the numeric id from the failing lookup back into its full resource name, in
    // package:type/entry form, so the message identifies the element by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field, which matches the
    // @NonNull annotations on every public view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
