/*
 * Binds the join_room layout, whose root is a LinearLayout with no children looked up by id, so
 * the root and joinRoomLayout are the same view. Both inflate overloads end in bind, which only
 * checks for null and casts.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;

public final class JoinRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout joinRoomLayout;

  private JoinRoomBinding(@NonNull LinearLayout rootView,
                          @NonNull LinearLayout joinRoomLayout) {
    this.rootView = rootView;
    this.joinRoomLayout = joinRoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the flag below decides attachment, and a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.join_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinRoomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LinearLayout.
    LinearLayout joinRoomLayout = (LinearLayout) rootView;

    return new JoinRoomBinding((LinearLayout) rootView, joinRoomLayout);
  }
}
