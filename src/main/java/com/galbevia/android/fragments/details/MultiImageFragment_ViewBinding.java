/*
 * Connects MultiImageFragment to its layout and wires its paging arrows. The constructor stores
 * the image list, the view pager and the two arrow images in the fragment's fields, and it routes
 * taps on the arrows to onNextClick and onPrevClick. The arrow views are also kept here so that
 * unbind can detach those listeners as well as clear the fields.
 */
package com.galbevia.android.fragments.details;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class MultiImageFragment_ViewBinding implements Unbinder {
  private MultiImageFragment target;

  /**
   * Kept only so that unbind can remove the click listener the constructor sets on this view.
   */
  private View nextPageView;

  private View prevPageView;

  public MultiImageFragment_ViewBinding(final MultiImageFragment target, View source) {
    this.target = target;

    View view;
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_page, "field 'mNextPage' and method 'onNextClick'");
    target.mNextPage = Utils.castView(view, R.id.next_page, "field 'mNextPage'", ImageView.class);
    nextPageView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.prev_page, "field 'mPrevPage' and method 'onPrevClick'");
    target.mPrevPage = Utils.castView(view, R.id.prev_page, "field 'mPrevPage'", ImageView.class);
    prevPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MultiImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImages = null;
    target.mNextPage = null;
    target.mPrevPage = null;
    target.mViewPager = null;

    // Removing the listeners drops the fragment reference that the anonymous listeners captured as
    // target.
    nextPageView.setOnClickListener(null);
    nextPageView = null;

    prevPageView.setOnClickListener(null);
    prevPageView = null;
  }
}
