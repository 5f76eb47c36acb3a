/*
 * Holds typed references to the six child widgets of the matching-pair item layout and to its
 * ConstraintLayout root, so callers reach them without repeated lookups. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or by calling bind on a view
 * inflated elsewhere. bind looks up each child by ID in a fixed order and either returns a fully
 * populated binding or throws, so every public field is non-null on any instance that exists.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.VdbTextWidget;

public final class LayoutMatchingPairCustomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget customKey;

  @NonNull
  public final VdbTextWidget customMatchKey;

  @NonNull
  public final SeparatorView separator;

  @NonNull
  public final SeparatorView separatorMatch;

  @NonNull
  public final VdbTextWidget valueMatchText;

  @NonNull
  public final VdbTextWidget valueText;

  /**
   * Only bind calls this, and only after it has confirmed each argument is non-null, so the fields
   * never hold null.
   */
  private LayoutMatchingPairCustomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbTextWidget customKey, @NonNull VdbTextWidget customMatchKey,
      @NonNull SeparatorView separator, @NonNull SeparatorView separatorMatch,
      @NonNull VdbTextWidget valueMatchText, @NonNull VdbTextWidget valueText) {
    this.rootView = rootView;
    this.customKey = customKey;
    this.customMatchKey = customMatchKey;
    this.separator = separator;
    this.separatorMatch = separatorMatch;
    this.valueMatchText = valueMatchText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchingPairCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchingPairCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to derive layout parameters, and the
    // attaching is left to the check below; when attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.layout_matching_pair_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchingPairCustomItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first absent ID;
    // for example, if custom_key is found but custom_match_key is not, the lookups stop there and
    // the exception names custom_match_key.
    missingId: {
      id = R.id.custom_key;
      VdbTextWidget customKey = ViewBindings.findChildViewById(rootView, id);
      if (customKey == null) {
        break missingId;
      }

      id = R.id.custom_match_key;
      VdbTextWidget customMatchKey = ViewBindings.findChildViewById(rootView, id);
      if (customMatchKey == null) {
        break missingId;
      }

      id = R.id.separator;
      SeparatorView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_match;
      SeparatorView separatorMatch = ViewBindings.findChildViewById(rootView, id);
      if (separatorMatch == null) {
        break missingId;
      }

      id = R.id.value_match_text;
      VdbTextWidget valueMatchText = ViewBindings.findChildViewById(rootView, id);
      if (valueMatchText == null) {
        break missingId;
      }

      id = R.id.value_text;
      VdbTextWidget valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LayoutMatchingPairCustomItemBinding((ConstraintLayout) rootView, customKey,
          customMatchKey, separator, separatorMatch, valueMatchText, valueText);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
