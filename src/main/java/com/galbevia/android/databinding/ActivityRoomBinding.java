/*
 * Binds the activity_room layout, rooted at a DrawerLayout, to seventeen typed fields: buttons,
 * text views, layouts, a RecyclerView, an app bar and a toolbar. inflate creates the tree from
 * that layout and delegates to bind. bind runs sixteen id lookups in order and fills the remaining
 * field, navigationDrawer, from the root itself. The first lookup that finds nothing ends bind
 * with a NullPointerException naming that id, so a returned instance holds every view. All fields
 * are final and set once in the private constructor.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.galbevia.android.R;

public final class ActivityRoomBinding implements ViewBinding {
  /**
   * The same object as navigationDrawer; getRoot returns it typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageButton disconnect;

  @NonNull
  public final AppCompatImageButton inviteUserButton;

  @NonNull
  public final TextView joinRoomName;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final LinearLayout joinStatusLayout;

  @NonNull
  public final AppBarLayout lobbyToolbar;

  @NonNull
  public final AppCompatImageButton localAudioImageButton;

  @NonNull
  public final AppCompatImageButton localVideoImageButton;

  /**
   * Not looked up by id. bind assigns the root view itself, so this field and getRoot() refer to
   * the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final TextView recordingNotice;

  @NonNull
  public final LinearLayout statsDisabled;

  @NonNull
  public final TextView statsDisabledDescription;

  @NonNull
  public final ImageView statsDisabledImage;

  @NonNull
  public final TextView statsDisabledTitle;

  @NonNull
  public final RecyclerView statsRecyclerView;

  @NonNull
  public final TextView statsText;

  /**
   * The androidx Toolbar is found directly by id here, unlike the bindings that wrap an included
   * toolbar in a nested binding object.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes each argument only after that argument's
   * lookup returned a view.
   */
  private ActivityRoomBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageButton disconnect, @NonNull AppCompatImageButton inviteUserButton,
      @NonNull TextView joinRoomName, @NonNull TextView joinStatus,
      @NonNull LinearLayout joinStatusLayout, @NonNull AppBarLayout lobbyToolbar,
      @NonNull AppCompatImageButton localAudioImageButton,
      @NonNull AppCompatImageButton localVideoImageButton,
      @NonNull DrawerLayout navigationDrawer, @NonNull TextView recordingNotice,
      @NonNull LinearLayout statsDisabled, @NonNull TextView statsDisabledDescription,
      @NonNull ImageView statsDisabledImage, @NonNull TextView statsDisabledTitle,
      @NonNull RecyclerView statsRecyclerView, @NonNull TextView statsText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.disconnect = disconnect;
    this.inviteUserButton = inviteUserButton;
    this.joinRoomName = joinRoomName;
    this.joinStatus = joinStatus;
    this.joinStatusLayout = joinStatusLayout;
    this.lobbyToolbar = lobbyToolbar;
    this.localAudioImageButton = localAudioImageButton;
    this.localVideoImageButton = localVideoImageButton;
    this.navigationDrawer = navigationDrawer;
    this.recordingNotice = recordingNotice;
    this.statsDisabled = statsDisabled;
    this.statsDisabledDescription = statsDisabledDescription;
    this.statsDisabledImage = statsDisabledImage;
    this.statsDisabledTitle = statsDisabledTitle;
    this.statsRecyclerView = statsRecyclerView;
    this.statsText = statsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, which only supplies layout params. Attaching happens
    // once, in addView below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example trace: if join_status is absent, the first three lookups succeed and id is set to
      // R.id.join_status. The null check then breaks out, and the twelve later lookups never run.
      id = R.id.disconnect;
      AppCompatImageButton disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.invite_user_button;
      AppCompatImageButton inviteUserButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteUserButton == null) {
        break missingId;
      }

      id = R.id.join_room_name;
      TextView joinRoomName = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomName == null) {
        break missingId;
      }

      id = R.id.join_status;
      TextView joinStatus = ViewBindings.findChildViewById(rootView, id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.join_status_layout;
      LinearLayout joinStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinStatusLayout == null) {
        break missingId;
      }

      // The AppBarLayout with this id is stored as lobbyToolbar. It is a different view from the
      // Toolbar looked up last under R.id.toolbar, because the ids differ.
      id = R.id.lobby_toolbar;
      AppBarLayout lobbyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lobbyToolbar == null) {
        break missingId;
      }

      id = R.id.local_audio_image_button;
      AppCompatImageButton localAudioImageButton = ViewBindings.findChildViewById(rootView, id);
      if (localAudioImageButton == null) {
        break missingId;
      }

      id = R.id.local_video_image_button;
      AppCompatImageButton localVideoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (localVideoImageButton == null) {
        break missingId;
      }

      // There is no lookup and no break here, because the root itself is the drawer. If the root
      // is another type, this cast throws ClassCastException rather than the missing-view
      // exception, and it does so before the later lookups run.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.recording_notice;
      TextView recordingNotice = ViewBindings.findChildViewById(rootView, id);
      if (recordingNotice == null) {
        break missingId;
      }

      id = R.id.stats_disabled;
      LinearLayout statsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabled == null) {
        break missingId;
      }

      id = R.id.stats_disabled_description;
      TextView statsDisabledDescription = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabledDescription == null) {
        break missingId;
      }

      id = R.id.stats_disabled_image;
      ImageView statsDisabledImage = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabledImage == null) {
        break missingId;
      }

      id = R.id.stats_disabled_title;
      TextView statsDisabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsDisabledTitle == null) {
        break missingId;
      }

      id = R.id.stats_recycler_view;
      RecyclerView statsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      id = R.id.stats_text;
      TextView statsText = ViewBindings.findChildViewById(rootView, id);
      if (statsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar. A view with this id of another class fails the cast implied
      // by the typed result and throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // navigationDrawer and the root argument are the same object, passed twice.
      return new ActivityRoomBinding((DrawerLayout) rootView, disconnect, inviteUserButton,
          joinRoomName, joinStatus, joinStatusLayout, lobbyToolbar, localAudioImageButton,
          localVideoImageButton, navigationDrawer, recordingNotice, statsDisabled,
          statsDisabledDescription, statsDisabledImage, statsDisabledTitle, statsRecyclerView,
          statsText, toolbar);
    }
    // For example, "com.galbevia.android:id/stats_text" if that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
