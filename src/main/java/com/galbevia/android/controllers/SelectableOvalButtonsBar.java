/*
 * Builds a horizontally scrolling bar of oval buttons from menu items and turns taps into a list
 * of selected parameter tags for a listener. addButtons queues button creation on the view's
 * message queue, and each button stores its index, display text and short-name parameter tag. In
 * single mode a tap toggles just that button. In range mode processSelectedButtonWithHighlight
 * keeps up to two end indices in selectionRange and activates every button between them. After
 * each tap getSelectedButtons reads the activated buttons, refreshes the "from to" label and hands
 * the listener either every tag or only the two ends, while setSelectedButtonsWithoutCallBack
 * restores a selection from tags without calling it.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectableOvalButtonsBar extends LinearLayout {

    /**
     * The callback receives the menu item set through setButtonTag, not the tapped button,
     * together with the tags chosen by getSelectedButtons.
     */
    public interface OnButtonsSelected {
        void buttonSelected(CustomMenu.MenuItem buttonTag, List<String> customParams);
    }

    // Index of selected buttons. Only two at any time.
    private ArrayList<Integer> selectionRange = new ArrayList<>();


    /**
     * Param tags of every activated button in index order; rebuilt on each tap or restore and may
     * be handed to the listener as is.
     */
    private List<String> allItemsSelectedList = new ArrayList<>();
    /**
     * Buttons keyed by the index they were created with, read by getSelectedButtons in key order.
     */
    private SparseArray<VdbButtonWidget> mButtonsSparseArray;

    private Context mContext;
    private LinearLayout mContainer;
    private HorizontalScrollView mScrollView;

    private OnButtonsSelected mListener;

    /**
     * Passed back unchanged as the first argument of every callback.
     */
    private CustomMenu.MenuItem buttonTag;
    private String drawablePrefix;

    /**
     * Chooses range mode (two taps select everything between them) over single toggle mode; the
     * click handler checks it on each tap.
     */
    private boolean showHighlightedRange;
    /**
     * When true the listener gets every selected tag; otherwise only the last and the first.
     */
    private boolean sendAllSelectedButtonsAsParams;
    /**
     * Decides whether the selected-values label is shown when something is selected; it is always
     * hidden when nothing is.
     */
    private boolean showSelectedSearchParam;
    private TextView itemHeader;
    private TextView itemSelectedSearchParam;
    private VdbColors vdbColors;

    /**
     * Holds at most two tags: the last selected one, then the first.
     */
    private List<String> selectedItemList=new ArrayList<>();
    private List<String> selectedListLabel=new ArrayList<>();


    public SelectableOvalButtonsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectableOvalButtonsBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors come here; the colour set is read from the activity that
     * ViewUtils.getActivity resolves from the context.
     */
    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.selectable_buttons_horizontal_bar, this);
        vdbColors = ViewUtils.getActivity(context).mColors;
        mContainer = findViewById(R.id.buttons_container);
        itemHeader=findViewById(R.id.title);
        mScrollView=findViewById(R.id.horizontal_scroll_view);
        itemSelectedSearchParam=findViewById(R.id.txt_selected_params);
        mButtonsSparseArray = new SparseArray<>();
    }

    /**
     * Deactivates every child of the container and empties the range, then passes an empty list to
     * setSelectedSearchParams so the label is hidden. Every container child must be a
     * VdbButtonWidget for the cast to hold.
     */
    public void clearAllButtonSelections() {
        if (mContainer == null) {
            return;
        }

        selectionRange.clear();
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            VdbButtonWidget button = (VdbButtonWidget) mContainer.getChildAt(i);
            button.setActivated(false);
            button.setAlpha(1);
        }
        setSelectedSearchParams(new ArrayList<>());
    }

    /**
     * Only deactivates the view; selectionRange and the label are left as they are.
     */
    public void clearButtonSelection(int buttonIndex) {
        VdbButtonWidget button = (VdbButtonWidget) mContainer.getChildAt(buttonIndex);
        button.setActivated(false);
    }

    public void setListener(OnButtonsSelected listener) {
        mListener = listener;
    }

    /**
     * In range mode this first updates activation for the tapped index; in single mode the click
     * handler has already toggled it. Example: with buttons 1..4 active and all-params off it
     * returns [tag4, tag1]; with one active, just its tag; with none, an empty list.
     */
    private List<String> getSelectedButtons(int buttonIndex) {
        if (showHighlightedRange) {
            processSelectedButtonWithHighlight(buttonIndex);
        }
        selectedListLabel.clear();
        // Get all the selected values.
        allItemsSelectedList.clear();
        // Always return only Min and Max
        selectedItemList.clear();
        // Keys line up with container indices because postAddButtons puts button i under key i.
        for (int i = 0; i < mButtonsSparseArray.size(); i++) {
            VdbButtonWidget button = mButtonsSparseArray.get(i);
            if (button.isActivated()) {
                allItemsSelectedList.add(button.getParamTag());
                selectedListLabel.add(button.getText().toString());
            }
        }
        setSelectedSearchParams(selectedListLabel);
        // The last tag is added before the first, so a selection of two or more yields [last,
        // first].
        if(allItemsSelectedList.size()>0){
            if(allItemsSelectedList.size()>1){
                selectedItemList.add(allItemsSelectedList.get(allItemsSelectedList.size()-1));
            }
            selectedItemList.add(allItemsSelectedList.get(0));
        }
        // The returned list is a field reused across calls, so its contents change on the next
        // tap.
        return sendAllSelectedButtonsAsParams ? allItemsSelectedList: selectedItemList;
    }


    /**
     * selectionRange acts as a small state machine with zero, one or two indices. Example: tap 1
     * makes 1 the anchor, tap 4 activates 1..4 and stores [1,4], and a further tap collapses the
     * range to one button.
     */
    private void processSelectedButtonWithHighlight(int buttonIndex) {
        VdbButtonWidget view = (VdbButtonWidget) mContainer.getChildAt(buttonIndex);
        // No anchor yet: the tapped button becomes the single anchor.
        if (selectionRange.size() == 0) {
            selectionRange.add(buttonIndex);
            view.setActivated(!view.isActivated());
        } else if (selectionRange.size() == 1) {
            // Tapping the anchor again deselects it and returns to the empty state.
            if (selectionRange.get(0) == buttonIndex) {
                view.setActivated(!view.isActivated());
                selectionRange.clear();
            } else {
                // A second, different tap selects the span in either order; for example, anchor 4
                // then tap 1 activates 1..4.
                int fromSelection = selectionRange.get(0);
                int start = Math.min(fromSelection, buttonIndex);
                int end = Math.max(fromSelection, buttonIndex);

                selectionRange.clear();
                setButtonSelections(start,end);
            }
        } else {
            // A full range exists, so any tap collapses it to one selected button that becomes the
            // new anchor.
            int start = selectionRange.get(0);
            int end = selectionRange.get(1);

            // This also empties selectionRange and hides the label, so each branch below leaves
            // exactly one index.
            clearAllButtonSelections();

            // Tapping an end keeps the opposite end; for example, range [1,4] and a tap on 1
            // leaves only 4 selected.
            if (buttonIndex == start) {
                selectionRange.add(end);
                VdbButtonWidget buttonWidget = (VdbButtonWidget) mContainer.getChildAt(end);
                buttonWidget.setActivated(true);
            } else if (buttonIndex == end) {
                selectionRange.add(start);
                VdbButtonWidget buttonWidget = (VdbButtonWidget) mContainer.getChildAt(start);
                buttonWidget.setActivated(true);
            } else {
                selectionRange.add(buttonIndex);
                VdbButtonWidget buttonWidget = (VdbButtonWidget) mContainer.getChildAt(buttonIndex);
                buttonWidget.setActivated(true);
            }
        }
    }

    public boolean showHighlightedRange() {
        return showHighlightedRange;
    }

    public void setShowHighlightedRange(boolean showHighlightedRange) {
        this.showHighlightedRange = showHighlightedRange;
    }

    public void setItemHeader(String headerText){
        itemHeader.setText(headerText);
    }

    public void addButtons(ArrayList<CustomMenu.MenuItem> childItemsList) {
        // Runs later on the view's message queue, so the buttons don't exist yet when this
        // returns; setSelectedButtonsWithoutCallBack also posts, so calling it after this sees the
        // buttons.
        post(() -> postAddButtons(childItemsList));
    }

    private void postAddButtons(ArrayList<CustomMenu.MenuItem> childItemsList) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mContainer = findViewById(R.id.buttons_container);
       // With an empty list the header keeps whatever visibility the layout gives it.
       if(childItemsList.size()>0){
           itemHeader.setVisibility(VISIBLE);
       }
        for (int i = 0; i < childItemsList.size(); i++) {
            CustomMenu.MenuItem item = childItemsList.get(i);
            VdbButtonWidget button = new VdbButtonWidget(getContext())
                    .setButtonLayout(R.layout.argyle_selectable_button)
                    .setButtonSize(ViewUtils.parseDpValues(80), ViewUtils
                            .parseDpValues(80))
                    .setButtonTypographyStyle(Constants.MINOR_M)
                    .setButtonType(VdbButtonWidget.BUTTON_TYPE_ARGYLE_COLOR)
                    .setButtonShape(VdbButtonWidget.SHAPE_OVAL)
                    .showGradientBackground(true)
                    .setSelectedStateStrokeWidth(4)
                    .setSelectedStateStrokeVisibility(true)
                    .setStaticStateStrokeWidth(2)
                    .setStaticStateStrokeVisibility(true)
                    .create();

            button.setImageResource(getResID(item));
            button.setBtnText(item.getLongName());
            button.setParamTag(item.getShortName());
            // The index tag lets the click handler find the button's position for the range logic.
            button.setButtonTag(i);
            mButtonsSparseArray.put(i, button);


            // With no listener set, a tap does nothing, not even toggling the button.
            button.setOnClickListener(v -> {
                VdbButtonWidget clickedButton = (VdbButtonWidget) v;

                if (mListener != null) {
                    // Stays -1 if the tag isn't an Integer.
                    int buttonIndex = -1;
                    try {
                        buttonIndex = (Integer) clickedButton.getButtonTag();
                    } catch (ClassCastException ignored) {}

                    // Change background only when single selection mode.
                    if (!showHighlightedRange) {
                        clickedButton.setActivated(!clickedButton.isActivated());
                    }

                    mListener.buttonSelected(buttonTag, getSelectedButtons(buttonIndex));
                }
            });

            mContainer.addView(button);
            mContainer.requestLayout();
        }
    }

    /**
     * Only the prefix "ic_argyle_" leads to a lookup; any other or null prefix returns 0. The name
     * is lower-cased and each char from space through '/', plus '|', CR or LF, becomes '_', so
     * "Pear Shape" gives "ic_argyle_pear_shape"; getIdentifier returns 0 when no such drawable
     * exists.
     */
    private int getResID(CustomMenu.MenuItem item) {
        String prefix = "";
        if (TextUtils.equals("ic_argyle_", drawablePrefix)) {
            prefix = "ic_argyle_";
        }

        if (!TextUtils.isEmpty(prefix)) {
            String drawable = prefix
                    + item.getName().toLowerCase().replaceAll("[ -/|\r|\n]", "_");
            return getContext().getResources().getIdentifier(drawable, "drawable",
                    getContext().getPackageName());
        }
        return 0;
    }



    public void setButtonTag(CustomMenu.MenuItem tag) {
        buttonTag = tag;
    }

    public void setDrawablePrefix(String drawablePrefix) {
        this.drawablePrefix = drawablePrefix;
    }

    public void showScrollAnimation(){
        ViewUtils.showScrollAnimation(mScrollView);
    }

    /**
     * Shows the first label alone, or "first  to  last" with the translated "to" in the label
     * colour and the values in the font colour; middle entries are never shown. An empty list
     * hides the text whatever showSelectedSearchParam says.
     */
    public void setSelectedSearchParams(List<String> selectedSearchParams){
       if(selectedSearchParams.size()>0){
           String fromParam=selectedSearchParams.get(0);
           if(selectedSearchParams.size()==1){
               itemSelectedSearchParam.setText(getSpannableText(fromParam,vdbColors.main_bg_font_color));
           }else {
               String toParam=selectedSearchParams.get(selectedSearchParams.size()-1);
               itemSelectedSearchParam.setText(getSpannableText(fromParam,vdbColors.main_bg_font_color));
               itemSelectedSearchParam.append("  ");
               itemSelectedSearchParam.append(getSpannableText(LanguageTranslationManager.getInstance().getTranslatedValue("to"),vdbColors.main_bg_font_label_color));
               itemSelectedSearchParam.append("  ");
               itemSelectedSearchParam.append(getSpannableText(toParam,vdbColors.main_bg_font_color));
           }
           itemSelectedSearchParam.setVisibility(showSelectedSearchParam ?VISIBLE:GONE);
       }else {
           itemSelectedSearchParam.setVisibility(GONE);
       }
    }
    /**
     * colorId is a colour value given to ForegroundColorSpan and applied over the whole text.
     */
    private Spannable getSpannableText(String text,int colorId){
         Spannable spannable = new SpannableString(text);
         spannable.setSpan(
                 new ForegroundColorSpan(colorId),
                 0, spannable.length(),
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         return spannable;
    }

    /**
     * Restores a selection from param tags without calling the listener. An empty list leaves the
     * current state untouched.
     */
    public void setSelectedButtonsWithoutCallBack(List<String>params) {
        post(()->{
            if (mContainer == null) {
                return;
            }
            if(!params.isEmpty()){
                selectedItemList.clear();
                allItemsSelectedList.clear();
                selectedListLabel.clear();
                if ( showHighlightedRange ) {
                    clearAllButtonSelections();
                    // Starting at childCount and -1 means that when no tag matches, the loop in
                    // setButtonSelections doesn't run.
                    int startIndex = mContainer.getChildCount();
                    int endIndex = -1;
                    for (int i = 0; i < mContainer.getChildCount(); i++) {
                        String pLabel=((VdbButtonWidget) mContainer.getChildAt(i)).getText().toString();
                        String param=((VdbButtonWidget) mContainer.getChildAt(i)).getParamTag();
                        // Only matching buttons go into the lists and label, but the whole span
                        // from lowest to highest match is activated; matches at 1 and 4 activate
                        // 1..4.
                        if(params.contains(param)){
                            allItemsSelectedList.add(param);
                            selectedListLabel.add(pLabel);
                            startIndex = Math.min(startIndex, i);
                            endIndex = Math.max(endIndex, i);
                        }
                    }
                    try {
                        // Seeds selectionRange with the span ends so later taps follow the range
                        // states; a single match adds one index, like a first tap.
                        setButtonSelections(startIndex, endIndex);
                    } catch (NullPointerException | IndexOutOfBoundsException ignored) {}
                } else {

                    for (int i = 0; i < mContainer.getChildCount(); i++) {
                        VdbButtonWidget button = (VdbButtonWidget) mContainer.getChildAt(i);
                        String param=button.getParamTag();
                        String pLabel=button.getText().toString();
                        // Matching buttons are activated; the others keep their current state.
                        if(params.contains(param)){
                            allItemsSelectedList.add(param);
                            selectedListLabel.add(pLabel);
                            button.setActivated(true);
                        }
                    }
                }
                setSelectedSearchParams(selectedListLabel);
            }
        });
    }



    /**
     * Activates each button from startIndex to endIndex inclusive and appends both ends to
     * selectionRange, or one index when they are equal. Both callers empty selectionRange before
     * calling.
     */
    private void setButtonSelections(int startIndex, int endIndex) {
        for (int i = startIndex; i <= endIndex; i++) {
            VdbButtonWidget button = (VdbButtonWidget) mContainer.getChildAt(i);
            button.setActivated(true);

            if (i == startIndex || i == endIndex) {
                selectionRange.add(i);
                button.setAlpha(1);
            } else {
                button.setAlpha(1);
            }
        }
    }

    public boolean shouldSendAllSelectedButtonsAsParams() {
        return sendAllSelectedButtonsAsParams;
    }

    public void setSelectedButtonsParamsCriteria(boolean shouldSendAllSelectedButtonsAsParams) {
        this.sendAllSelectedButtonsAsParams = shouldSendAllSelectedButtonsAsParams;
    }


    public boolean showSelectedSearchParam() {
        return showSelectedSearchParam;
    }

    public void setSelectedSearchParamVisibility(boolean showSelectedSearchParam) {
        this.showSelectedSearchParam = showSelectedSearchParam;
    }
}
