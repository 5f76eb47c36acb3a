/*
 * Holds typed references to the views of the fragment_review_stone layout, whose root must be a
 * ScrollView, so callers reach each child through a field instead of repeated lookups. Instances
 * come only from bind. Callers either pass bind an existing view tree or call inflate, which
 * builds the tree from R.layout.fragment_review_stone and then calls bind. bind resolves every
 * required ID under the root, in the same order as the field declarations, and hands the results
 * to the private constructor, which stores them in final fields. If any ID has no matching view,
 * no binding is created and a NullPointerException naming that resource is thrown instead.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryCustomSelector;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Meets the ViewBinding contract through getRoot, narrowed to ScrollView. Every public field is
 * final and set once in the constructor, so the references never change after bind returns.
 */
public final class FragmentReviewStoneBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to ScrollView before storing it here, so a layout whose root is another class fails
   * at that cast with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final VdbButtonWidget askAQuestion;

  /**
   * Found by ID bottom_section. The LinearLayout type is enforced only by the assignment in bind,
   * so a view of another class with this ID makes bind throw ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayout bottomSection;

  /**
   * Bound to bottom_section_separator, a separate ID from bottom_section, so both must exist for
   * bind to succeed.
   */
  @NonNull
  public final SeparatorView bottomSectionSeparator;

  @NonNull
  public final VdbButtonWidget cartButton;

  /**
   * InfoWidget from the app's controllers package. The lookup searches all descendants of the
   * root, so a view with this ID matches at any depth, not only as a direct child.
   */
  @NonNull
  public final InfoWidget centerStoneWidget;

  @NonNull
  public final VdbTextWidget changeLabGrownDiamond;

  @NonNull
  public final VdbTextWidget changeMatchingPairDiamond;

  @NonNull
  public final LinearLayout changeViewLayout;

  /**
   * Looked up by change_view_layout_matching_pair, which is distinct from change_view_layout. IDs
   * match exactly, so one view cannot satisfy both fields.
   */
  @NonNull
  public final LinearLayout changeViewLayoutMatchingPair;

  @NonNull
  public final LinearLayout configurationViewContainer;

  /**
   * configurator_setting_view and configuration_view_container above are two separate IDs, each
   * checked on its own in bind.
   */
  @NonNull
  public final LinearLayout configuratorSettingView;

  @NonNull
  public final SeparatorView diamondSectionSeparator;

  /**
   * Same VdbButtonWidget class as askAQuestion, cartButton, placeBuyRequest and shareButton. Only
   * the ID read in bind tells these fields apart.
   */
  @NonNull
  public final VdbButtonWidget dropDown;

  @NonNull
  public final VdbTextWidget dropDownFooterText;

  @NonNull
  public final VdbTextWidget engraveFontErrorLabel;

  @NonNull
  public final VdbTextWidget engraveFontLabel;

  @NonNull
  public final VdbTextWidget engraveFontValue;

  @NonNull
  public final VdbInputField engraveTextInputField;

  @NonNull
  public final VdbTextWidget engraveTextLabel;

  @NonNull
  public final LinearLayout engraveTextLayout;

  @NonNull
  public final VdbTextWidget engraveTextValue;

  /**
   * FlexboxLayout comes from the com.google.android.flexbox library, so that library must be on
   * the classpath for this class to load.
   */
  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final FlexboxLayout flexLayoutMatchingPair;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutPersonalSection;

  /**
   * Bound to grave_font_label, a separate ID from engrave_font_label. Both lookups must succeed.
   */
  @NonNull
  public final VdbTextWidget graveFontLabel;

  @NonNull
  public final InfoWidget itemPrice;

  @NonNull
  public final VdbTextWidget itemTitle;

  /**
   * Plain android.widget.ImageView, found by jewelry_imageview. The cast in bind accepts any
   * subclass of ImageView under that ID.
   */
  @NonNull
  public final ImageView jewelryImageview;

  @NonNull
  public final ImageView labGrownImageview;

  @NonNull
  public final VdbTextWidget labGrownInitial;

  @NonNull
  public final InfoWidget labGrownItemPrice;

  @NonNull
  public final VdbTextWidget labGrownItemTitle;

  @NonNull
  public final InfoWidget labGrownStockWidget;

  @NonNull
  public final VdbTextWidget labGrownTitle;

  @NonNull
  public final SeparatorView matchPairSectionSeparator;

  @NonNull
  public final ImageView matchingPairImageview;

  @NonNull
  public final InfoWidget matchingPairItemPrice;

  @NonNull
  public final VdbTextWidget matchingPairItemTitle;

  @NonNull
  public final InfoWidget matchingPairStockWidget;

  @NonNull
  public final VdbTextWidget matchingPairTitle;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  /**
   * The first of two JewelryCustomSelector fields. It differs from ringSizeSelector only by its
   * ID, metal_selector rather than ring_size_selector.
   */
  @NonNull
  public final JewelryCustomSelector metalSelector;

  @NonNull
  public final InfoWidget metalSlugWidget;

  @NonNull
  public final VdbTextWidget modifyMetalType;

  @NonNull
  public final VdbTextWidget modifyRingSize;

  @NonNull
  public final FrameLayout notificationSettingView;

  @NonNull
  public final VdbTextWidget personalizationLabel;

  /**
   * Bound to ID personalization_label_1. The field name drops the underscore before the digit.
   */
  @NonNull
  public final VdbTextWidget personalizationLabel1;

  @NonNull
  public final SeparatorView personalizationSectionSeparator;

  @NonNull
  public final VdbButtonWidget placeBuyRequest;

  @NonNull
  public final SeparatorView priceSectionSeparator;

  @NonNull
  public final VdbProgressBar progressBar;

  /**
   * A second VdbProgressBar, bound to progress_bar_buy_request. It is independent of progressBar,
   * and both are required.
   */
  @NonNull
  public final VdbProgressBar progressBarBuyRequest;

  @NonNull
  public final VdbInputField referenceInputField;

  @NonNull
  public final VdbTextWidget referenceLabel;

  @NonNull
  public final VdbTextWidget referenceValue;

  /**
   * ConstraintLayout from androidx.constraintlayout, found by review_non_notification_view. The ID
   * review_non_notification_view_personal_section is a separate required view.
   */
  @NonNull
  public final ConstraintLayout reviewNonNotificationView;

  @NonNull
  public final ConstraintLayout reviewNonNotificationViewPersonalSection;

  @NonNull
  public final LinearLayout reviewNotificationView;

  @NonNull
  public final LinearLayout ringInfoLayout;

  @NonNull
  public final JewelryCustomSelector ringSizeSelector;

  @NonNull
  public final InfoWidget ringSlugWidget;

  /**
   * Only separator_1, 2, 3, 4, 7, 9, 10, 12 and 14 have fields. They are declared in string order,
   * which is why separator10 comes before separator2.
   */
  @NonNull
  public final SeparatorView separator1;

  @NonNull
  public final SeparatorView separator10;

  @NonNull
  public final SeparatorView separator12;

  @NonNull
  public final SeparatorView separator14;

  @NonNull
  public final SeparatorView separator2;

  @NonNull
  public final SeparatorView separator3;

  @NonNull
  public final SeparatorView separator4;

  @NonNull
  public final SeparatorView separator7;

  @NonNull
  public final SeparatorView separator9;

  @NonNull
  public final VdbTextWidget settingTitle;

  @NonNull
  public final LinearLayout settingView;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final InfoWidget sideStoneWidget;

  @NonNull
  public final InfoWidget similarCenterStoneWidget;

  @NonNull
  public final VdbTextWidget specialInstructionLabel;

  @NonNull
  public final VdbTextWidget specialInstructionValue;

  /**
   * The ID here is special_instructions_input_field, with an s, unlike special_instruction_label
   * and special_instruction_value. A layout spelling it otherwise makes this lookup return null.
   */
  @NonNull
  public final VdbInputField specialInstructionsInputField;

  @NonNull
  public final InfoWidget stockWidget;

  @NonNull
  public final VdbTextWidget subtotalLabel;

  @NonNull
  public final VdbTextWidget subtotalPrice;

  @NonNull
  public final VdbTextWidget titleBuyRequestPending;

  @NonNull
  public final VdbTextWidget titleCompletedRing;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final InfoWidget totalWeightWidget;

  @NonNull
  public final VdbTextWidget viewLabGrownDiamond;

  /**
   * The last field and the last lookup in bind. Its absence is reported only after every earlier
   * ID has been found.
   */
  @NonNull
  public final VdbTextWidget viewMatchingPairDiamond;

  /**
   * Private, so bind is the only path that creates a binding, and it calls this only after every
   * lookup returned non-null. Arguments follow the field order. Swapping two arguments of the same
   * type, such as two VdbTextWidget values, would still compile but bind each to the wrong field.
   */
  private FragmentReviewStoneBinding(@NonNull ScrollView rootView, @NonNull VdbButtonWidget askAQuestion,
      @NonNull LinearLayout bottomSection, @NonNull SeparatorView bottomSectionSeparator,
      @NonNull VdbButtonWidget cartButton, @NonNull InfoWidget centerStoneWidget,
      @NonNull VdbTextWidget changeLabGrownDiamond, @NonNull VdbTextWidget changeMatchingPairDiamond,
      @NonNull LinearLayout changeViewLayout, @NonNull LinearLayout changeViewLayoutMatchingPair,
      @NonNull LinearLayout configurationViewContainer, @NonNull LinearLayout configuratorSettingView,
      @NonNull SeparatorView diamondSectionSeparator, @NonNull VdbButtonWidget dropDown,
      @NonNull VdbTextWidget dropDownFooterText, @NonNull VdbTextWidget engraveFontErrorLabel,
      @NonNull VdbTextWidget engraveFontLabel, @NonNull VdbTextWidget engraveFontValue,
      @NonNull VdbInputField engraveTextInputField, @NonNull VdbTextWidget engraveTextLabel,
      @NonNull LinearLayout engraveTextLayout, @NonNull VdbTextWidget engraveTextValue,
      @NonNull FlexboxLayout flexLayout, @NonNull FlexboxLayout flexLayoutMatchingPair,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayoutPersonalSection,
      @NonNull VdbTextWidget graveFontLabel, @NonNull InfoWidget itemPrice,
      @NonNull VdbTextWidget itemTitle, @NonNull ImageView jewelryImageview,
      @NonNull ImageView labGrownImageview, @NonNull VdbTextWidget labGrownInitial,
      @NonNull InfoWidget labGrownItemPrice, @NonNull VdbTextWidget labGrownItemTitle,
      @NonNull InfoWidget labGrownStockWidget, @NonNull VdbTextWidget labGrownTitle,
      @NonNull SeparatorView matchPairSectionSeparator, @NonNull ImageView matchingPairImageview,
      @NonNull InfoWidget matchingPairItemPrice, @NonNull VdbTextWidget matchingPairItemTitle,
      @NonNull InfoWidget matchingPairStockWidget, @NonNull VdbTextWidget matchingPairTitle,
      @NonNull FrameLayout mediaSliderContainer, @NonNull JewelryCustomSelector metalSelector,
      @NonNull InfoWidget metalSlugWidget, @NonNull VdbTextWidget modifyMetalType,
      @NonNull VdbTextWidget modifyRingSize, @NonNull FrameLayout notificationSettingView,
      @NonNull VdbTextWidget personalizationLabel, @NonNull VdbTextWidget personalizationLabel1,
      @NonNull SeparatorView personalizationSectionSeparator, @NonNull VdbButtonWidget placeBuyRequest,
      @NonNull SeparatorView priceSectionSeparator, @NonNull VdbProgressBar progressBar,
      @NonNull VdbProgressBar progressBarBuyRequest, @NonNull VdbInputField referenceInputField,
      @NonNull VdbTextWidget referenceLabel, @NonNull VdbTextWidget referenceValue,
      @NonNull ConstraintLayout reviewNonNotificationView,
      @NonNull ConstraintLayout reviewNonNotificationViewPersonalSection,
      @NonNull LinearLayout reviewNotificationView, @NonNull LinearLayout ringInfoLayout,
      @NonNull JewelryCustomSelector ringSizeSelector, @NonNull InfoWidget ringSlugWidget,
      @NonNull SeparatorView separator1, @NonNull SeparatorView separator10,
      @NonNull SeparatorView separator12, @NonNull SeparatorView separator14,
      @NonNull SeparatorView separator2, @NonNull SeparatorView separator3,
      @NonNull SeparatorView separator4, @NonNull SeparatorView separator7,
      @NonNull SeparatorView separator9, @NonNull VdbTextWidget settingTitle,
      @NonNull LinearLayout settingView, @NonNull VdbButtonWidget shareButton,
      @NonNull InfoWidget sideStoneWidget, @NonNull InfoWidget similarCenterStoneWidget,
      @NonNull VdbTextWidget specialInstructionLabel, @NonNull VdbTextWidget specialInstructionValue,
      @NonNull VdbInputField specialInstructionsInputField, @NonNull InfoWidget stockWidget,
      @NonNull VdbTextWidget subtotalLabel, @NonNull VdbTextWidget subtotalPrice,
      @NonNull VdbTextWidget titleBuyRequestPending, @NonNull VdbTextWidget titleCompletedRing,
      @NonNull LinearLayout titleContainer, @NonNull InfoWidget totalWeightWidget,
      @NonNull VdbTextWidget viewLabGrownDiamond, @NonNull VdbTextWidget viewMatchingPairDiamond) {
    // Each assignment stores one reference that bind has already resolved. Nothing is looked up or
    // checked here, so the non-null guarantee rests on bind.
    this.rootView = rootView;
    this.askAQuestion = askAQuestion;
    this.bottomSection = bottomSection;
    this.bottomSectionSeparator = bottomSectionSeparator;
    this.cartButton = cartButton;
    this.centerStoneWidget = centerStoneWidget;
    this.changeLabGrownDiamond = changeLabGrownDiamond;
    this.changeMatchingPairDiamond = changeMatchingPairDiamond;
    this.changeViewLayout = changeViewLayout;
    this.changeViewLayoutMatchingPair = changeViewLayoutMatchingPair;
    this.configurationViewContainer = configurationViewContainer;
    this.configuratorSettingView = configuratorSettingView;
    this.diamondSectionSeparator = diamondSectionSeparator;
    this.dropDown = dropDown;
    this.dropDownFooterText = dropDownFooterText;
    this.engraveFontErrorLabel = engraveFontErrorLabel;
    this.engraveFontLabel = engraveFontLabel;
    this.engraveFontValue = engraveFontValue;
    this.engraveTextInputField = engraveTextInputField;
    this.engraveTextLabel = engraveTextLabel;
    this.engraveTextLayout = engraveTextLayout;
    this.engraveTextValue = engraveTextValue;
    this.flexLayout = flexLayout;
    this.flexLayoutMatchingPair = flexLayoutMatchingPair;
    this.frameLayout = frameLayout;
    this.frameLayoutPersonalSection = frameLayoutPersonalSection;
    this.graveFontLabel = graveFontLabel;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.jewelryImageview = jewelryImageview;
    this.labGrownImageview = labGrownImageview;
    this.labGrownInitial = labGrownInitial;
    this.labGrownItemPrice = labGrownItemPrice;
    this.labGrownItemTitle = labGrownItemTitle;
    this.labGrownStockWidget = labGrownStockWidget;
    this.labGrownTitle = labGrownTitle;
    this.matchPairSectionSeparator = matchPairSectionSeparator;
    this.matchingPairImageview = matchingPairImageview;
    this.matchingPairItemPrice = matchingPairItemPrice;
    this.matchingPairItemTitle = matchingPairItemTitle;
    this.matchingPairStockWidget = matchingPairStockWidget;
    this.matchingPairTitle = matchingPairTitle;
    this.mediaSliderContainer = mediaSliderContainer;
    this.metalSelector = metalSelector;
    this.metalSlugWidget = metalSlugWidget;
    this.modifyMetalType = modifyMetalType;
    this.modifyRingSize = modifyRingSize;
    this.notificationSettingView = notificationSettingView;
    this.personalizationLabel = personalizationLabel;
    this.personalizationLabel1 = personalizationLabel1;
    this.personalizationSectionSeparator = personalizationSectionSeparator;
    this.placeBuyRequest = placeBuyRequest;
    this.priceSectionSeparator = priceSectionSeparator;
    this.progressBar = progressBar;
    this.progressBarBuyRequest = progressBarBuyRequest;
    this.referenceInputField = referenceInputField;
    this.referenceLabel = referenceLabel;
    this.referenceValue = referenceValue;
    this.reviewNonNotificationView = reviewNonNotificationView;
    this.reviewNonNotificationViewPersonalSection = reviewNonNotificationViewPersonalSection;
    this.reviewNotificationView = reviewNotificationView;
    this.ringInfoLayout = ringInfoLayout;
    this.ringSizeSelector = ringSizeSelector;
    this.ringSlugWidget = ringSlugWidget;
    this.separator1 = separator1;
    this.separator10 = separator10;
    this.separator12 = separator12;
    this.separator14 = separator14;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator7 = separator7;
    this.separator9 = separator9;
    this.settingTitle = settingTitle;
    this.settingView = settingView;
    this.shareButton = shareButton;
    this.sideStoneWidget = sideStoneWidget;
    this.similarCenterStoneWidget = similarCenterStoneWidget;
    this.specialInstructionLabel = specialInstructionLabel;
    this.specialInstructionValue = specialInstructionValue;
    this.specialInstructionsInputField = specialInstructionsInputField;
    this.stockWidget = stockWidget;
    this.subtotalLabel = subtotalLabel;
    this.subtotalPrice = subtotalPrice;
    this.titleBuyRequestPending = titleBuyRequestPending;
    this.titleCompletedRing = titleCompletedRing;
    this.titleContainer = titleContainer;
    this.totalWeightWidget = totalWeightWidget;
    this.viewLabGrownDiamond = viewLabGrownDiamond;
    this.viewMatchingPairDiamond = viewMatchingPairDiamond;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. When asked to attach, LayoutInflater.inflate returns the
    // parent rather than the new root, and bind needs the new root. parent is still given so that
    // its LayoutParams apply to the inflated root.
    View root = inflater.inflate(R.layout.fragment_review_stone, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent, using the LayoutParams the inflater already
      // built from parent.
      parent.addView(root);
    }
    // Binding runs after attaching. If bind throws for a missing ID, the inflated tree has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReviewStoneBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is assigned before each lookup so that, when a lookup
    // fails, the code after the block still knows which ID was missing.
    int id;
    // Labeled block. Any break missingId jumps past the return to the error path, so a successful
    // run leaves only through the return at the end of the block. The label can share its name
    // with the String below because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups stop at the first miss. For example, if ask_a_question is present but
      // bottom_section is not, id still equals R.id.bottom_section when the break is taken, and
      // the message names only that ID, even if later IDs are also missing.
      id = R.id.ask_a_question;
      // The generic return type is inferred from this variable, and the cast to VdbButtonWidget is
      // checked at this assignment. A view of another class under this ID therefore throws
      // ClassCastException here instead of reaching the null check.
      VdbButtonWidget askAQuestion = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this ID. Breaking out skips every remaining lookup and
      // the constructor call.
      if (askAQuestion == null) {
        break missingId;
      }

      // Each later step repeats the same pattern: set id, look it up, and break on null. Inserting
      // a new view means adding one such step and passing the local to the constructor in the
      // matching position.
      id = R.id.bottom_section;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.bottom_section_separator;
      SeparatorView bottomSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionSeparator == null) {
        break missingId;
      }

      id = R.id.cart_button;
      VdbButtonWidget cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.center_stone_widget;
      InfoWidget centerStoneWidget = ViewBindings.findChildViewById(rootView, id);
      if (centerStoneWidget == null) {
        break missingId;
      }

      id = R.id.change_lab_grown_diamond;
      VdbTextWidget changeLabGrownDiamond = ViewBindings.findChildViewById(rootView, id);
      if (changeLabGrownDiamond == null) {
        break missingId;
      }

      id = R.id.change_matching_pair_diamond;
      VdbTextWidget changeMatchingPairDiamond = ViewBindings.findChildViewById(rootView, id);
      if (changeMatchingPairDiamond == null) {
        break missingId;
      }

      id = R.id.change_view_layout;
      LinearLayout changeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeViewLayout == null) {
        break missingId;
      }

      id = R.id.change_view_layout_matching_pair;
      LinearLayout changeViewLayoutMatchingPair = ViewBindings.findChildViewById(rootView, id);
      if (changeViewLayoutMatchingPair == null) {
        break missingId;
      }

      id = R.id.configuration_view_container;
      LinearLayout configurationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (configurationViewContainer == null) {
        break missingId;
      }

      id = R.id.configurator_setting_view;
      LinearLayout configuratorSettingView = ViewBindings.findChildViewById(rootView, id);
      if (configuratorSettingView == null) {
        break missingId;
      }

      id = R.id.diamond_section_separator;
      SeparatorView diamondSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (diamondSectionSeparator == null) {
        break missingId;
      }

      id = R.id.drop_down;
      VdbButtonWidget dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.drop_down_footer_text;
      VdbTextWidget dropDownFooterText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownFooterText == null) {
        break missingId;
      }

      id = R.id.engrave_font_error_label;
      VdbTextWidget engraveFontErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (engraveFontErrorLabel == null) {
        break missingId;
      }

      id = R.id.engrave_font_label;
      VdbTextWidget engraveFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (engraveFontLabel == null) {
        break missingId;
      }

      id = R.id.engrave_font_value;
      VdbTextWidget engraveFontValue = ViewBindings.findChildViewById(rootView, id);
      if (engraveFontValue == null) {
        break missingId;
      }

      id = R.id.engrave_text_input_field;
      VdbInputField engraveTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (engraveTextInputField == null) {
        break missingId;
      }

      id = R.id.engrave_text_label;
      VdbTextWidget engraveTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (engraveTextLabel == null) {
        break missingId;
      }

      id = R.id.engrave_text_layout;
      LinearLayout engraveTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (engraveTextLayout == null) {
        break missingId;
      }

      id = R.id.engrave_text_value;
      VdbTextWidget engraveTextValue = ViewBindings.findChildViewById(rootView, id);
      if (engraveTextValue == null) {
        break missingId;
      }

      // Same pattern for the FlexboxLayout type; the cast to the flexbox class is checked at the
      // assignment below.
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.flex_layout_matching_pair;
      FlexboxLayout flexLayoutMatchingPair = ViewBindings.findChildViewById(rootView, id);
      if (flexLayoutMatchingPair == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_personal_section;
      FrameLayout frameLayoutPersonalSection = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPersonalSection == null) {
        break missingId;
      }

      // Resolved independently of engrave_font_label above. A layout with only one of the two
      // fails here or there.
      id = R.id.grave_font_label;
      VdbTextWidget graveFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (graveFontLabel == null) {
        break missingId;
      }

      id = R.id.item_price;
      InfoWidget itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_title;
      VdbTextWidget itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.jewelry_imageview;
      ImageView jewelryImageview = ViewBindings.findChildViewById(rootView, id);
      if (jewelryImageview == null) {
        break missingId;
      }

      id = R.id.lab_grown_imageview;
      ImageView labGrownImageview = ViewBindings.findChildViewById(rootView, id);
      if (labGrownImageview == null) {
        break missingId;
      }

      id = R.id.lab_grown_initial;
      VdbTextWidget labGrownInitial = ViewBindings.findChildViewById(rootView, id);
      if (labGrownInitial == null) {
        break missingId;
      }

      id = R.id.lab_grown_item_price;
      InfoWidget labGrownItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (labGrownItemPrice == null) {
        break missingId;
      }

      id = R.id.lab_grown_item_title;
      VdbTextWidget labGrownItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (labGrownItemTitle == null) {
        break missingId;
      }

      id = R.id.lab_grown_stock_widget;
      InfoWidget labGrownStockWidget = ViewBindings.findChildViewById(rootView, id);
      if (labGrownStockWidget == null) {
        break missingId;
      }

      id = R.id.lab_grown_title;
      VdbTextWidget labGrownTitle = ViewBindings.findChildViewById(rootView, id);
      if (labGrownTitle == null) {
        break missingId;
      }

      id = R.id.match_pair_section_separator;
      SeparatorView matchPairSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (matchPairSectionSeparator == null) {
        break missingId;
      }

      id = R.id.matching_pair_imageview;
      ImageView matchingPairImageview = ViewBindings.findChildViewById(rootView, id);
      if (matchingPairImageview == null) {
        break missingId;
      }

      id = R.id.matching_pair_item_price;
      InfoWidget matchingPairItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (matchingPairItemPrice == null) {
        break missingId;
      }

      id = R.id.matching_pair_item_title;
      VdbTextWidget matchingPairItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchingPairItemTitle == null) {
        break missingId;
      }

      id = R.id.matching_pair_stock_widget;
      InfoWidget matchingPairStockWidget = ViewBindings.findChildViewById(rootView, id);
      if (matchingPairStockWidget == null) {
        break missingId;
      }

      id = R.id.matching_pair_title;
      VdbTextWidget matchingPairTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchingPairTitle == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.metal_selector;
      JewelryCustomSelector metalSelector = ViewBindings.findChildViewById(rootView, id);
      if (metalSelector == null) {
        break missingId;
      }

      id = R.id.metal_slug_widget;
      InfoWidget metalSlugWidget = ViewBindings.findChildViewById(rootView, id);
      if (metalSlugWidget == null) {
        break missingId;
      }

      id = R.id.modify_metal_type;
      VdbTextWidget modifyMetalType = ViewBindings.findChildViewById(rootView, id);
      if (modifyMetalType == null) {
        break missingId;
      }

      id = R.id.modify_ring_size;
      VdbTextWidget modifyRingSize = ViewBindings.findChildViewById(rootView, id);
      if (modifyRingSize == null) {
        break missingId;
      }

      id = R.id.notification_setting_view;
      FrameLayout notificationSettingView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingView == null) {
        break missingId;
      }

      id = R.id.personalization_label;
      VdbTextWidget personalizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalizationLabel == null) {
        break missingId;
      }

      // The ID personalization_label_1 maps to the local and field personalizationLabel1.
      id = R.id.personalization_label_1;
      VdbTextWidget personalizationLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (personalizationLabel1 == null) {
        break missingId;
      }

      id = R.id.personalization_section_separator;
      SeparatorView personalizationSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSectionSeparator == null) {
        break missingId;
      }

      id = R.id.place_buy_request;
      VdbButtonWidget placeBuyRequest = ViewBindings.findChildViewById(rootView, id);
      if (placeBuyRequest == null) {
        break missingId;
      }

      id = R.id.price_section_separator;
      SeparatorView priceSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceSectionSeparator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_buy_request;
      VdbProgressBar progressBarBuyRequest = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBuyRequest == null) {
        break missingId;
      }

      id = R.id.reference_input_field;
      VdbInputField referenceInputField = ViewBindings.findChildViewById(rootView, id);
      if (referenceInputField == null) {
        break missingId;
      }

      id = R.id.reference_label;
      VdbTextWidget referenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (referenceLabel == null) {
        break missingId;
      }

      id = R.id.reference_value;
      VdbTextWidget referenceValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceValue == null) {
        break missingId;
      }

      id = R.id.review_non_notification_view;
      ConstraintLayout reviewNonNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (reviewNonNotificationView == null) {
        break missingId;
      }

      // findChildViewById matches the exact ID only, so the view found for
      // review_non_notification_view above cannot satisfy this longer ID.
      id = R.id.review_non_notification_view_personal_section;
      ConstraintLayout reviewNonNotificationViewPersonalSection = ViewBindings.findChildViewById(rootView, id);
      if (reviewNonNotificationViewPersonalSection == null) {
        break missingId;
      }

      id = R.id.review_notification_view;
      LinearLayout reviewNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (reviewNotificationView == null) {
        break missingId;
      }

      id = R.id.ring_info_layout;
      LinearLayout ringInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringInfoLayout == null) {
        break missingId;
      }

      id = R.id.ring_size_selector;
      JewelryCustomSelector ringSizeSelector = ViewBindings.findChildViewById(rootView, id);
      if (ringSizeSelector == null) {
        break missingId;
      }

      id = R.id.ring_slug_widget;
      InfoWidget ringSlugWidget = ViewBindings.findChildViewById(rootView, id);
      if (ringSlugWidget == null) {
        break missingId;
      }

      // Separator IDs are checked in name order, so separator_10, 12 and 14 are looked up before
      // separator_2. A missing separator_2 is reported only if those three exist.
      id = R.id.separator_1;
      SeparatorView separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_10;
      SeparatorView separator10 = ViewBindings.findChildViewById(rootView, id);
      if (separator10 == null) {
        break missingId;
      }

      id = R.id.separator_12;
      SeparatorView separator12 = ViewBindings.findChildViewById(rootView, id);
      if (separator12 == null) {
        break missingId;
      }

      id = R.id.separator_14;
      SeparatorView separator14 = ViewBindings.findChildViewById(rootView, id);
      if (separator14 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      SeparatorView separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      SeparatorView separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator_4;
      SeparatorView separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator_7;
      SeparatorView separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.separator_9;
      SeparatorView separator9 = ViewBindings.findChildViewById(rootView, id);
      if (separator9 == null) {
        break missingId;
      }

      id = R.id.setting_title;
      VdbTextWidget settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_view;
      LinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.share_button;
      VdbButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.side_stone_widget;
      InfoWidget sideStoneWidget = ViewBindings.findChildViewById(rootView, id);
      if (sideStoneWidget == null) {
        break missingId;
      }

      id = R.id.similar_center_stone_widget;
      InfoWidget similarCenterStoneWidget = ViewBindings.findChildViewById(rootView, id);
      if (similarCenterStoneWidget == null) {
        break missingId;
      }

      id = R.id.special_instruction_label;
      VdbTextWidget specialInstructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionLabel == null) {
        break missingId;
      }

      id = R.id.special_instruction_value;
      VdbTextWidget specialInstructionValue = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionValue == null) {
        break missingId;
      }

      // The plural spelling in this ID must match the layout exactly. A different spelling returns
      // null and stops bind here.
      id = R.id.special_instructions_input_field;
      VdbInputField specialInstructionsInputField = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsInputField == null) {
        break missingId;
      }

      id = R.id.stock_widget;
      InfoWidget stockWidget = ViewBindings.findChildViewById(rootView, id);
      if (stockWidget == null) {
        break missingId;
      }

      id = R.id.subtotal_label;
      VdbTextWidget subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotal_price;
      VdbTextWidget subtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPrice == null) {
        break missingId;
      }

      id = R.id.title_buy_request_pending;
      VdbTextWidget titleBuyRequestPending = ViewBindings.findChildViewById(rootView, id);
      if (titleBuyRequestPending == null) {
        break missingId;
      }

      id = R.id.title_completed_ring;
      VdbTextWidget titleCompletedRing = ViewBindings.findChildViewById(rootView, id);
      if (titleCompletedRing == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.total_weight_widget;
      InfoWidget totalWeightWidget = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightWidget == null) {
        break missingId;
      }

      id = R.id.view_lab_grown_diamond;
      VdbTextWidget viewLabGrownDiamond = ViewBindings.findChildViewById(rootView, id);
      if (viewLabGrownDiamond == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every view above was found.
      id = R.id.view_matching_pair_diamond;
      VdbTextWidget viewMatchingPairDiamond = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchingPairDiamond == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed. A tree that has every ID
      // but a different root class therefore fails here with ClassCastException, not with the
      // NullPointerException below. Arguments are in the constructor's parameter order.
      return new FragmentReviewStoneBinding((ScrollView) rootView, askAQuestion, bottomSection,
          bottomSectionSeparator, cartButton, centerStoneWidget, changeLabGrownDiamond,
          changeMatchingPairDiamond, changeViewLayout, changeViewLayoutMatchingPair,
          configurationViewContainer, configuratorSettingView, diamondSectionSeparator, dropDown,
          dropDownFooterText, engraveFontErrorLabel, engraveFontLabel, engraveFontValue,
          engraveTextInputField, engraveTextLabel, engraveTextLayout, engraveTextValue, flexLayout,
          flexLayoutMatchingPair, frameLayout, frameLayoutPersonalSection, graveFontLabel,
          itemPrice, itemTitle, jewelryImageview, labGrownImageview, labGrownInitial,
          labGrownItemPrice, labGrownItemTitle, labGrownStockWidget, labGrownTitle,
          matchPairSectionSeparator, matchingPairImageview, matchingPairItemPrice,
          matchingPairItemTitle, matchingPairStockWidget, matchingPairTitle, mediaSliderContainer,
          metalSelector, metalSlugWidget, modifyMetalType, modifyRingSize, notificationSettingView,
          personalizationLabel, personalizationLabel1, personalizationSectionSeparator,
          placeBuyRequest, priceSectionSeparator, progressBar, progressBarBuyRequest,
          referenceInputField, referenceLabel, referenceValue, reviewNonNotificationView,
          reviewNonNotificationViewPersonalSection, reviewNotificationView, ringInfoLayout,
          ringSizeSelector, ringSlugWidget, separator1, separator10, separator12, separator14,
          separator2, separator3, separator4, separator7, separator9, settingTitle, settingView,
          shareButton, sideStoneWidget, similarCenterStoneWidget, specialInstructionLabel,
          specialInstructionValue, specialInstructionsInputField, stockWidget, subtotalLabel,
          subtotalPrice, titleBuyRequestPending, titleCompletedRing, titleContainer,
          totalWeightWidget, viewLabGrownDiamond, viewMatchingPairDiamond);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric ID into a name of the form package:type/entry, ending in id/bottom_section for the
    // example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partial binding is ever returned, so callers never hold a binding
    // with an unset field. Message example: Missing required view with ID: followed by the
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
