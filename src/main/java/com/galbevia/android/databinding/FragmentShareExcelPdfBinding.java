/*
 * Binds the Excel/PDF share form, a tree rooted in a ScrollView, to sixteen typed child views. The
 * inflate methods create the tree from R.layout.fragment_share_excel_pdf and always finish in
 * bind, which finds each child by id in a fixed order and passes them to the private constructor.
 * The result is a set of final references to one view tree, built once. Any absent child stops the
 * binding with a NullPointerException that names the missing id, so a partly bound instance is
 * never returned.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding for FragmentShareExcelPdfBinding.
 */
public final class FragmentShareExcelPdfBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed from View to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VdbButtonWidget checkboxCcMyself;

  @NonNull
  public final VdbButtonWidget checkboxCcSalesPerson;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final VdbInputField inputFieldEmailAddress;

  @NonNull
  public final VdbInputField inputFieldEmailSubject;

  @NonNull
  public final VdbTextWidget instructionEmail;

  @NonNull
  public final VdbTextWidget noteExcelPdf;

  /**
   * Found by id as a descendant rather than taken from the root, so this is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * Every field is assigned once in the constructor and never replaced, so holders of a binding
   * see the same view instances for its whole life.
   */
  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final VdbButtonWidget radioButtonAllSearchItems;

  @NonNull
  public final VdbButtonWidget radioButtonSelectedItems;

  @NonNull
  public final VdbButtonWidget sendButton;

  @NonNull
  public final VdbTextWidget txtAllSearchedItems;

  @NonNull
  public final VdbTextWidget txtCcMyself;

  @NonNull
  public final VdbTextWidget txtCcSalesPerson;

  @NonNull
  public final VdbTextWidget txtSelectedItems;

  /**
   * Parameter order matches the argument list in bind. Several parameters share a type (five
   * VdbButtonWidget, three VdbInputField, six VdbTextWidget), so swapping two of the same type in
   * that call would still compile but wire the wrong views to the fields.
   */
  private FragmentShareExcelPdfBinding(@NonNull ScrollView rootView,
      @NonNull VdbButtonWidget checkboxCcMyself, @NonNull VdbButtonWidget checkboxCcSalesPerson,
      @NonNull VdbInputField inputFieldComments, @NonNull VdbInputField inputFieldEmailAddress,
      @NonNull VdbInputField inputFieldEmailSubject, @NonNull VdbTextWidget instructionEmail,
      @NonNull VdbTextWidget noteExcelPdf, @NonNull ConstraintLayout parentView,
      @NonNull VdbProgressBar progressBar, @NonNull VdbButtonWidget radioButtonAllSearchItems,
      @NonNull VdbButtonWidget radioButtonSelectedItems, @NonNull VdbButtonWidget sendButton,
      @NonNull VdbTextWidget txtAllSearchedItems, @NonNull VdbTextWidget txtCcMyself,
      @NonNull VdbTextWidget txtCcSalesPerson, @NonNull VdbTextWidget txtSelectedItems) {
    this.rootView = rootView;
    this.checkboxCcMyself = checkboxCcMyself;
    this.checkboxCcSalesPerson = checkboxCcSalesPerson;
    this.inputFieldComments = inputFieldComments;
    this.inputFieldEmailAddress = inputFieldEmailAddress;
    this.inputFieldEmailSubject = inputFieldEmailSubject;
    this.instructionEmail = instructionEmail;
    this.noteExcelPdf = noteExcelPdf;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.radioButtonAllSearchItems = radioButtonAllSearchItems;
    this.radioButtonSelectedItems = radioButtonSelectedItems;
    this.sendButton = sendButton;
    this.txtAllSearchedItems = txtAllSearchedItems;
    this.txtCcMyself = txtCcMyself;
    this.txtCcSalesPerson = txtCcSalesPerson;
    this.txtSelectedItems = txtSelectedItems;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static FragmentShareExcelPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // XML layout attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding from its <code>inflate</code> method.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @param parent An optional parent view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent argument.
   */
  @NonNull
  public static FragmentShareExcelPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forbidding attachment lets the inflater build layout params for the
    // root from that parent. It also keeps the inflated root as the return value, so bind receives
    // the ScrollView and not the parent.
    View view = inflater.inflate(R.layout.fragment_share_excel_pdf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any lookup
      // or binding takes place.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a view binding from an already inflated view.
   * 
   * @param rootView The root view of an already inflated layout file.
   */
  @NonNull
  public static FragmentShareExcelPdfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // Lookups run in the order of the constructor's parameters. Because id is set before each
    // search, a break leaves it naming the view that was not found, and views after it are never
    // searched.
    missingId: {
      id = R.id.checkbox_cc_myself;
      VdbButtonWidget checkboxCcMyself = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCcMyself == null) {
        break missingId;
      }

      id = R.id.checkbox_cc_sales_person;
      VdbButtonWidget checkboxCcSalesPerson = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCcSalesPerson == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.input_field_email_address;
      VdbInputField inputFieldEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmailAddress == null) {
        break missingId;
      }

      id = R.id.input_field_email_subject;
      VdbInputField inputFieldEmailSubject = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEmailSubject == null) {
        break missingId;
      }

      id = R.id.instruction_email;
      VdbTextWidget instructionEmail = ViewBindings.findChildViewById(rootView, id);
      if (instructionEmail == null) {
        break missingId;
      }

      id = R.id.note_excel_pdf;
      VdbTextWidget noteExcelPdf = ViewBindings.findChildViewById(rootView, id);
      if (noteExcelPdf == null) {
        break missingId;
      }

      // Searched like any other child, unlike the root cast at the end; if this ConstraintLayout
      // is missing, the reported id is parent_view.
      id = R.id.parent_view;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_button_all_search_items;
      VdbButtonWidget radioButtonAllSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAllSearchItems == null) {
        break missingId;
      }

      id = R.id.radio_button_selected_items;
      VdbButtonWidget radioButtonSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelectedItems == null) {
        break missingId;
      }

      id = R.id.send_button;
      VdbButtonWidget sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.txt_all_searched_items;
      VdbTextWidget txtAllSearchedItems = ViewBindings.findChildViewById(rootView, id);
      if (txtAllSearchedItems == null) {
        break missingId;
      }

      id = R.id.txt_cc_myself;
      VdbTextWidget txtCcMyself = ViewBindings.findChildViewById(rootView, id);
      if (txtCcMyself == null) {
        break missingId;
      }

      id = R.id.txt_cc_sales_person;
      VdbTextWidget txtCcSalesPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtCcSalesPerson == null) {
        break missingId;
      }

      // Last required child; passing this check means all sixteen lookups succeeded.
      id = R.id.txt_selected_items;
      VdbTextWidget txtSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedItems == null) {
        break missingId;
      }

      // The ScrollView cast happens only here. A missing child is therefore always reported first,
      // and a wrong root type surfaces as ClassCastException only when every child exists.
      return new FragmentShareExcelPdfBinding((ScrollView) rootView, checkboxCcMyself,
          checkboxCcSalesPerson, inputFieldComments, inputFieldEmailAddress, inputFieldEmailSubject,
          instructionEmail, noteExcelPdf, parentView, progressBar, radioButtonAllSearchItems,
          radioButtonSelectedItems, sendButton, txtAllSearchedItems, txtCcMyself, txtCcSalesPerson,
          txtSelectedItems);
    }
    // Only reached via a break, where id names the first absent view. Its resource name goes into
    // the message, and the exception replaces any partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
