/*
 * Connects MediaSliderFragment to its layout. The constructor finds the view pager, the next and
 * previous arrow images and the two layouts around them under the given root and assigns them to
 * the fragment's fields. unbind nulls all of these fields and can run only once.
 */
package com.galbevia.android.fragments.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class MediaSliderFragment_ViewBinding implements Unbinder {
  private MediaSliderFragment target;

  public MediaSliderFragment_ViewBinding(MediaSliderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has a different type, so a
    // layout that lacks any of these five views fails here rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.nextPage = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'nextPage'", ImageView.class);
    target.previousPage = Utils.findRequiredViewAsType(source, R.id.prev_page, "field 'previousPage'", ImageView.class);
    target.mRelativeLayoutNextImage = Utils.findRequiredViewAsType(source, R.id.rl_next_image, "field 'mRelativeLayoutNextImage'", RelativeLayout.class);
    target.mRelativeLayoutPrevImage = Utils.findRequiredViewAsType(source, R.id.rl_prev_image, "field 'mRelativeLayoutPrevImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MediaSliderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any second unbind call hits the check above and throws.
    this.target = null;

    target.viewPager = null;
    target.nextPage = null;
    target.previousPage = null;
    target.mRelativeLayoutNextImage = null;
    target.mRelativeLayoutPrevImage = null;
  }
}
