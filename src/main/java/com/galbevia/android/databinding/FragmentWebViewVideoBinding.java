/*
 * Binds the fragment_web_view_video layout, whose RelativeLayout root holds a WebView, an included
 * media layout, a text widget and a progress bar. bind resolves the children in order, wraps the
 * included layout in its own MediaLayoutBinding, and reuses the root as a container field, so the
 * holder exposes plain views alongside a nested binding. A missing child stops the process with an
 * exception naming its id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentWebViewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView externalVideo;

  @NonNull
  public final MediaLayoutBinding mediaShareLayoutVideo;

  @NonNull
  public final VdbTextWidget noVideoAvailable;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final RelativeLayout relativeLayoutVideoWebView;

  private FragmentWebViewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView externalVideo, @NonNull MediaLayoutBinding mediaShareLayoutVideo,
      @NonNull VdbTextWidget noVideoAvailable, @NonNull VdbProgressBar progress,
      @NonNull RelativeLayout relativeLayoutVideoWebView) {
    this.rootView = rootView;
    this.externalVideo = externalVideo;
    this.mediaShareLayoutVideo = mediaShareLayoutVideo;
    this.noVideoAvailable = noVideoAvailable;
    this.progress = progress;
    this.relativeLayoutVideoWebView = relativeLayoutVideoWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.external_video;
      WebView externalVideo = ViewBindings.findChildViewById(rootView, id);
      if (externalVideo == null) {
        break missingId;
      }

      id = R.id.media_share_layout_video;
      // The included layout is found as a plain View and only then handed to
      // MediaLayoutBinding.bind to build the nested holder.
      View mediaShareLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaShareLayoutVideo == null) {
        break missingId;
      }
      // The nested binding is built before the next two lookups, so any exception it raises comes
      // ahead of the checks for no_video_available and progress.
      MediaLayoutBinding binding_mediaShareLayoutVideo = MediaLayoutBinding.bind(mediaShareLayoutVideo);

      id = R.id.no_video_available;
      VdbTextWidget noVideoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noVideoAvailable == null) {
        break missingId;
      }

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The web view container is the root layout itself.
      RelativeLayout relativeLayoutVideoWebView = (RelativeLayout) rootView;

      // relativeLayoutVideoWebView and rootView are the same object, so layout changes made
      // through either field affect the whole fragment view.
      return new FragmentWebViewVideoBinding((RelativeLayout) rootView, externalVideo,
          binding_mediaShareLayoutVideo, noVideoAvailable, progress, relativeLayoutVideoWebView);
    }
    // This point is reached only by a break, and id then names the lookup that returned null.
    // getResourceName turns that id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
