/*
 * Connects a ShareExcelPdfFragment to its inflated layout. The constructor looks up each required
 * view by id in source and casts it into the matching fragment field. On five of them, the two
 * radio buttons, the two checkboxes and the send button, it installs a debouncing click listener
 * that calls the fragment's handler. The five clicked views are kept here so unbind can detach
 * their listeners. unbind clears every bound field and listener and works only once; a second call
 * throws IllegalStateException.
 */
package com.galbevia.android.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ShareExcelPdfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark that bindings are
   * already cleared.
   */
  private ShareExcelPdfFragment target;

  /**
   * This and the next four fields hold the views that got click listeners, kept only so unbind can
   * remove those listeners.
   */
  private View selectedItemsView;

  private View allSearchItemsView;

  private View ccMyselfView;

  private View ccSalesPersonView;

  private View sendButtonView;

  public ShareExcelPdfFragment_ViewBinding(final ShareExcelPdfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.inputFieldEmailAddress = Utils.findRequiredViewAsType(source, R.id.input_field_email_address, "field 'inputFieldEmailAddress'", VdbInputField.class);
    target.inputFieldEmailSubject = Utils.findRequiredViewAsType(source, R.id.input_field_email_subject, "field 'inputFieldEmailSubject'", VdbInputField.class);
    target.inputFieldComments = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'inputFieldComments'", VdbInputField.class);
    // Reused for each clickable view: found as a plain View, cast into the typed field, remembered
    // in its own field, then given its listener.
    View view;
    // The description names both the field and the handler, so an error for a missing view points
    // to both.
    view = Utils.findRequiredView(source, R.id.radio_button_selected_items, "field 'vdbButtonSelectedItems' and method 'onSelectedItemClicked'");
    target.vdbButtonSelectedItems = Utils.castView(view, R.id.radio_button_selected_items, "field 'vdbButtonSelectedItems'", VdbButtonWidget.class);
    selectedItemsView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a posted reset runs on
    // the main thread, so a quick double tap calls onSelectedItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectedItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_all_search_items, "field 'vdbButtonAllSearchItems' and method 'onAllSearchItemClicked'");
    target.vdbButtonAllSearchItems = Utils.castView(view, R.id.radio_button_all_search_items, "field 'vdbButtonAllSearchItems'", VdbButtonWidget.class);
    allSearchItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAllSearchItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_cc_myself, "field 'vdbButtonCCMyself' and method 'onCCMyselfClicked'");
    target.vdbButtonCCMyself = Utils.castView(view, R.id.checkbox_cc_myself, "field 'vdbButtonCCMyself'", VdbButtonWidget.class);
    ccMyselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCCMyselfClicked();
      }
    });
    // parentView is declared as a plain View, so no cast is needed.
    target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", VdbProgressBar.class);
    view = Utils.findRequiredView(source, R.id.checkbox_cc_sales_person, "field 'vdbButtonCCSalesPerson' and method 'onCCSalesPersonClicked'");
    target.vdbButtonCCSalesPerson = Utils.castView(view, R.id.checkbox_cc_sales_person, "field 'vdbButtonCCSalesPerson'", VdbButtonWidget.class);
    ccSalesPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCCSalesPersonClicked();
      }
    });
    target.txtCCSalesPerson = Utils.findRequiredViewAsType(source, R.id.txt_cc_sales_person, "field 'txtCCSalesPerson'", VdbTextWidget.class);
    target.txtInstructionEmail = Utils.findRequiredViewAsType(source, R.id.instruction_email, "field 'txtInstructionEmail'", VdbTextWidget.class);
    target.txtAllSearchItems = Utils.findRequiredViewAsType(source, R.id.txt_all_searched_items, "field 'txtAllSearchItems'", VdbTextWidget.class);
    target.txtSelectedItems = Utils.findRequiredViewAsType(source, R.id.txt_selected_items, "field 'txtSelectedItems'", VdbTextWidget.class);
    target.txtNoteExcelPdf = Utils.findRequiredViewAsType(source, R.id.note_excel_pdf, "field 'txtNoteExcelPdf'", VdbTextWidget.class);
    target.txtCcMyself = Utils.findRequiredViewAsType(source, R.id.txt_cc_myself, "field 'txtCcMyself'", VdbTextWidget.class);
    // The send button is bound the same way as the radio buttons and checkboxes: field, remembered
    // view, then a debounced call to onSendButtonClicked.
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendButtonClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", VdbButtonWidget.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendButtonClicked();
      }
    });
  }

  /**
   * Reads and nulls target first, so a repeated call sees null and throws before touching any
   * field.
   */
  @Override
  public void unbind() {
    ShareExcelPdfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy while the
    // fragment itself may live on.
    target.inputFieldEmailAddress = null;
    target.inputFieldEmailSubject = null;
    target.inputFieldComments = null;
    target.vdbButtonSelectedItems = null;
    target.vdbButtonAllSearchItems = null;
    target.vdbButtonCCMyself = null;
    target.parentView = null;
    target.progressBar = null;
    target.vdbButtonCCSalesPerson = null;
    target.txtCCSalesPerson = null;
    target.txtInstructionEmail = null;
    target.txtAllSearchItems = null;
    target.txtSelectedItems = null;
    target.txtNoteExcelPdf = null;
    target.txtCcMyself = null;
    target.sendButton = null;

    // Each anonymous listener holds target, so removing the listeners breaks the link from these
    // views back to the fragment.
    selectedItemsView.setOnClickListener(null);
    selectedItemsView = null;
    allSearchItemsView.setOnClickListener(null);
    allSearchItemsView = null;
    ccMyselfView.setOnClickListener(null);
    ccMyselfView = null;
    ccSalesPersonView.setOnClickListener(null);
    ccSalesPersonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
