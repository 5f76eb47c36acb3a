/*
 * Shows a titled, horizontally scrolling row of SelectableButton views built from menu items, and
 * reports taps to an OnButtonsSelected listener as a list of parameter tags. addButtons records
 * mandatory grade lists for some tags and then posts postAddButtons. postAddButtons inflates one
 * button per item and wires each button's tap handler to getSelectedButtons. Two selection modes
 * share the same buttons: free multi-select, where each tap toggles one button, and highlighted
 * range, where selectionRange tracks up to two endpoints and every button between them is selected
 * and dimmed. A summary line under the header echoes the selection, and
 * setSelectedButtonsWithoutCallBack restores a selection without notifying the listener.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelia.android.data.CustomMenu;
import com.sylelia.android.data.LanguageTranslationManager;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectableButtonsBar extends LinearLayout {
    /**
     * Receives the tag set through setButtonTag, not the tag passed to addButtons, together with
     * the list chosen by getSelectedButtons.
     */
    public interface OnButtonsSelected {
        void buttonSelected(String buttonTag, List<String> items);
    }

    private VdbColors vdbColors;
    /**
     * Filled by addButtons only when mandatoryIncluded is true; only the three-map constructor
     * sets these maps, so the other constructors leave them null and need mandatoryIncluded false.
     */
    private Map<String, List<String>> eightXMandatoryButtonList;
    private Map<String, List<String>> threeXMandatoryButtonList;
    private Map<String, List<String>> threeVGMandatoryButtonList;
    private String buttonTag;
    private LinearLayout mContainer;
    private HorizontalScrollView mScrollView;
    private Context mContext;
    /**
     * Buttons keyed by their 0-based position, the same value stored as each button's view tag;
     * getSelectedButtons walks it by index.
     */
    private SparseArray<SelectableButton> mButtonsSparseArray;
    private OnButtonsSelected mListener;
    private boolean showSelectedSearchParam;
    private boolean sendAllSelectedButtonsAsParams;
    private boolean showHighlightedRange;
    /**
     * Endpoint indices of the highlighted range: empty, one anchor, or two entries with the lower
     * index first, as added by setButtonSelections.
     */
    private final ArrayList<Integer> selectionRange = new ArrayList<>();
    private TextView itemHeader;
    private TextView itemSelectedSearchParam;
    /**
     * Reused buffers for the paramTags of all activated buttons, the subset sent in range mode,
     * and the display labels; each refill clears them first, so a list handed to the listener
     * changes on the next tap.
     */
    private final List<String> allItemsSelectedList=new ArrayList<>();
    private final List<String> selectedItemList=new ArrayList<>();
    private final List<String> selectedListLabel=new ArrayList<>();

    public SelectableButtonsBar(Context context){
        super(context);
        initView(context);
    }

    public SelectableButtonsBar(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    public SelectableButtonsBar(Context context, Map<String, List<String>> eightXMandatoryButtonList, Map<String, List<String>> threeXMandatoryButtonList, Map<String, List<String>> threeVGMandatoryButtonList){
        super(context);
        this.eightXMandatoryButtonList = eightXMandatoryButtonList;
        this.threeXMandatoryButtonList = threeXMandatoryButtonList;
        this.threeVGMandatoryButtonList = threeVGMandatoryButtonList;
        initView(context);
    }

    /**
     * Shared by every constructor; vdbColors comes from the activity that ViewUtils.getActivity
     * resolves from the context, and it supplies the colours of the summary line.
     */
    private void initView(Context context){
        mContext = context;
        View.inflate(mContext, R.layout.selectable_buttons_horizontal_bar, this);
        vdbColors = ViewUtils.getActivity(mContext).mColors;
        mContainer = findViewById(R.id.buttons_container);
        itemHeader = findViewById(R.id.title);
        mScrollView = findViewById(R.id.horizontal_scroll_view);
        itemSelectedSearchParam = findViewById(R.id.txt_selected_params);
        mButtonsSparseArray = new SparseArray<>();
    }

    //used to set the button's width/height dynamically
    private void setButtonDimensions(SelectableButton btn){
        btn.setButtonDimension();
    }

    /**
     * Resets both selection modes: forgets the range endpoints, deselects every child, restores
     * the full alpha that setButtonSelections may have lowered, and hides the summary line by
     * passing an empty list.
     */
    public void clearAllButtonSelections(){
        if (mContainer ==null){
            return;
        }
        selectionRange.clear();
        for(int i = 0; i< mContainer.getChildCount(); i++) {
            SelectableButton button = (SelectableButton)mContainer.getChildAt(i);
            button.setButtonSelected(false);
            button.setAlpha(1);
        }
        setSelectedSearchParams(new ArrayList<>());
    }

    /**
     * Deselects one child only; selectionRange, alpha and the summary line are left untouched.
     */
    public void clearButtonSelection(int position){
        SelectableButton btn = (SelectableButton) mContainer.getChildAt(position);
        btn.setButtonSelected(false);
    }

    public void setListener(OnButtonsSelected listener){
        mListener = listener;
    }

    /**
     * Runs on each tap: in range mode it first updates the highlight, then rebuilds the lists from
     * every button that isActivated reports. In range mode the sent list holds the last then the
     * first selected tag, so tags A, B, C give [C, A] and a lone anchor A gives [A]; otherwise it
     * holds all tags in order. The flag from setSelectedButtonsParamsCriteria overrides both and
     * returns every selected tag.
     */
    private List<String> getSelectedButtons(int position){
        if (showHighlightedRange){
           processSelectedButtonWithHighlight(position);
        }
            selectedListLabel.clear();
            allItemsSelectedList.clear();
            selectedItemList.clear();
            for (int i=0;i<mButtonsSparseArray.size();i++){
              SelectableButton button=mButtonsSparseArray.get(i);
              if (button.isActivated()){
                  allItemsSelectedList.add(button.getParamTag());
                  selectedListLabel.add(button.getText());
              }
            }
            setSelectedSearchParams(selectedListLabel);
            if (allItemsSelectedList.size()>0){
               if (showHighlightedRange){
                   if (allItemsSelectedList.size()>1){
                       selectedItemList.add(allItemsSelectedList.get(allItemsSelectedList.size() - 1));
                   }
                    selectedItemList.add(allItemsSelectedList.get(0));
               }else {
                   for (int i=0;i<allItemsSelectedList.size();i++){
                       selectedItemList.add(allItemsSelectedList.get(i));
                   }
               }
            }

        return shouldSendAllSelectedButtonsAsParams()? allItemsSelectedList : selectedItemList;
    }


    //process selected buttons, set selected button with shaded colour
    private void processSelectedButtonWithHighlight(int position){
        SelectableButton btn = (SelectableButton) mContainer.getChildAt(position);
        // No anchor yet: this tap becomes the anchor and toggles that button.
        if (selectionRange.size() == 0){
            selectionRange.add(position);
            btn.toggleActivation();

        }else if (selectionRange.size() == 1){

            // Tapping the anchor again cancels it and leaves nothing selected.
            if (selectionRange.get(0) == position){
                btn.toggleActivation();
                selectionRange.clear();

            }else{
                // A second, different tap selects every button between the two, whichever was
                // tapped first; anchor 5 then tap 2 selects 2 to 5, dims 3 and 4, and stores [2,
                // 5].
                Integer start = selectionRange.get(0);
                int rangeStart = Math.min(start, position);
                int rangeEnd = Math.max(start, position);
                selectionRange.clear();
                setButtonSelections(rangeStart, rangeEnd);
            }
        }else{
            // A full range exists; both ends are read before clearAllButtonSelections empties
            // selectionRange. Tapping one endpoint keeps the other as the new single anchor, and
            // tapping anywhere else starts over with that button; range [2, 5] then tap 2 leaves
            // only 5 selected with selectionRange [5].
            int range1 = selectionRange.get(0);
            int range2 = selectionRange.get(1);
            clearAllButtonSelections();
            if (position == range1){
                selectionRange.add(range2);
                SelectableButton end = (SelectableButton) mContainer.getChildAt(range2);
                end.setButtonSelected(true);

            }else if (position == range2){
                selectionRange.add(range1);
                SelectableButton end = (SelectableButton) mContainer.getChildAt(range1);
                end.setButtonSelected(true);

            }else{
                selectionRange.add(position);
                SelectableButton end = (SelectableButton) mContainer.getChildAt(position);
                end.setButtonSelected(true);
            }
        }
    }
    public boolean showHighlightedRange(){
        return showHighlightedRange;
    }

    public void setShowHighlightedRange(boolean showRange){
        showHighlightedRange = showRange;
    }

    public void setItemHeader(String header){
        itemHeader.setText(header);

    }

    /**
     * Builds the mandatory lists only for the three CPS W tags, matching short names exactly
     * except 8x, which ignores case; any other tag yields empty lists. They are stored under the
     * buttonTag argument, which is not the tag the listener later receives.
     */
    public void addButtons(ArrayList<CustomMenu.MenuItem> buttonList, String buttonTag, boolean mandatoryIncluded){
        ArrayList<String> threeVGMandatoryList = new ArrayList<>();
        ArrayList<String> threeXMandatoryList = new ArrayList<>();
        ArrayList<String> eightXMandatoryList = new ArrayList<>();
        for(int position=0; position<buttonList.size(); position++){
            CustomMenu.MenuItem item=buttonList.get(position);
            switch (buttonTag){
                case "Cut Grade CPS W":
                case "Polish CPS W":
                case "Symmetry CPS W":
                    if(TextUtils.equals(item.getShortName().toLowerCase(), "8x") || TextUtils.equals(item.getShortName(), "Ex/Ideal") || TextUtils.equals(item.getShortName(), "Ideal") || TextUtils.equals(item.getShortName(), "Excellent")){
                        threeXMandatoryList.add(item.getShortName());
                    }
                    if(TextUtils.equals(item.getShortName().toLowerCase(), "8x") || TextUtils.equals(item.getShortName(), "Ex/Ideal") ||
                            TextUtils.equals(item.getShortName(), "Ideal") || TextUtils.equals(item.getShortName(), "Excellent") || TextUtils.equals(item.getShortName(), "Very Good")){
                        threeVGMandatoryList.add(item.getShortName());
                    }
                    if(TextUtils.equals(item.getShortName().toLowerCase(), "8x")){
                        eightXMandatoryList.add(item.getShortName());
                    }
                    break;
            }

        }
        if (mandatoryIncluded) {
            // Only the two multi-grade lists are reversed; with short names 8X, Excellent, Very
            // Good, Good in that order, threeX becomes [Excellent, 8X], threeVG [Very Good,
            // Excellent, 8X] and eightX stays [8X].
            Collections.reverse(threeVGMandatoryList);
            Collections.reverse(threeXMandatoryList);
            threeVGMandatoryButtonList.put(buttonTag, threeVGMandatoryList);
            threeXMandatoryButtonList.put(buttonTag, threeXMandatoryList);
            eightXMandatoryButtonList.put(buttonTag, eightXMandatoryList);
        }

        // The buttons do not exist yet when addButtons returns; setSelectedButtonsWithoutCallBack
        // also posts, so when called afterwards it runs after this work.
        post(() -> postAddButtons(buttonList));

    }



    private void postAddButtons(ArrayList<CustomMenu.MenuItem> buttonList){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mContainer = findViewById(R.id.buttons_container);
        // The header is shown when there is at least one button and is never hidden here.
        if (buttonList.size()>0){
            itemHeader.setVisibility(VISIBLE);
        }
        for (int position = 0; position< buttonList.size(); position++) {
            CustomMenu.MenuItem item =buttonList.get(position);
            SelectableButton button = (SelectableButton) inflater.inflate(R.layout.selectable_horizontal_button, null);
            button.setText(item.getLongName());
            button.setParamTag(item.getShortName());
            // The position is read back in the tap handler and is the key into
            // mButtonsSparseArray; it matches the child index when the container starts empty.
            button.setTag(position);
            mButtonsSparseArray.put(position, button);

            // While no listener is set, a tap does nothing at all, not even the visual toggle.
            button.setSelectionListener((v, buttonTag, btn) -> {
                if (mListener != null) {
                    int pos = -1;
                    // If the tag is not an Integer, pos stays -1.
                    try {
                        pos = (int) buttonTag;
                    } catch (ClassCastException e) {
                    }
                    // In range mode processSelectedButtonWithHighlight does the toggling, so
                    // toggling here as well would undo it.
                    if (!showHighlightedRange)
                        btn.toggleActivation();
                    mListener.buttonSelected(this.buttonTag, getSelectedButtons(pos));
                }
            });

            setButtonDimensions(button);
            mContainer.addView(button);
            mContainer.requestLayout();
        }

    }



    public void setButtonTag(String tag){
        buttonTag = tag;
    }

    /**
     * Each of these lookups returns null for a tag that addButtons never stored with
     * mandatoryIncluded set.
     */
    public List<String> getThreeXMandatoryButtonList(String buttonTag){return threeXMandatoryButtonList.get(buttonTag);
    }

    public List<String> getThreeVGMandatoryButtonList(String buttonTag) {return threeVGMandatoryButtonList.get(buttonTag);

    }

    public List<String> getEightVGMandatoryButtonList(String buttonTag) {return eightXMandatoryButtonList.get(buttonTag);

    }

    public void showScrollAnimation(){
        ViewUtils.showScrollAnimation(mScrollView);
    }

    /**
     * In range mode only the first and last labels are used, giving "first  to  last" with the
     * translated connector in the label colour; otherwise it shows the count, so three labels give
     * "3 Selected". Non-empty text stays hidden unless setSelectedSearchParamVisibility(true) was
     * called, and an empty list always hides it.
     */
    public void setSelectedSearchParams(List<String> selectedItem){
        if (selectedItem.size() >0){
            if (showHighlightedRange){
                String startRange = selectedItem.get(0);
                String endRange = selectedItem.get(selectedItem.size() - 1);
                itemSelectedSearchParam.setText(getSpannableText(startRange, vdbColors.main_bg_font_color));
                itemSelectedSearchParam.append("  ");
                itemSelectedSearchParam.append(getSpannableText(LanguageTranslationManager.getInstance().getTranslatedValue("to"),vdbColors.main_bg_font_label_color));
                itemSelectedSearchParam.append("  ");
                itemSelectedSearchParam.append(getSpannableText(endRange, vdbColors.main_bg_font_color));
                itemSelectedSearchParam.setVisibility(showSelectedSearchParam ? VISIBLE : GONE);
            }else {
                itemSelectedSearchParam.setText(getSpannableText(Integer.toString(selectedItem.size())+ " Selected", vdbColors.main_bg_font_color));
                itemSelectedSearchParam.setVisibility(showSelectedSearchParam ? VISIBLE : GONE);
            }
        }else{
            itemSelectedSearchParam.setVisibility(GONE);
        }

    }
    /**
     * Colours the whole string; SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto text
     * appended next to it.
     */
    private Spannable getSpannableText(String text, int color){
        Spannable itemName = new SpannableString(text);
        itemName.setSpan(new ForegroundColorSpan(color), 0, itemName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  itemName;
    }

    /**
     * Restores a selection by matching paramTags against the given items, without calling the
     * listener. An empty list changes nothing and keeps the current selection.
     */
    public void setSelectedButtonsWithoutCallBack(final List<String> selectedItems){
       post(() ->{
           if (mContainer ==null){
               return;
           }
           if (!selectedItems.isEmpty()){
               selectedItemList.clear();
               allItemsSelectedList.clear();
               selectedListLabel.clear();
               if (showHighlightedRange){
                   // start begins above any index and end below, so min and max find the first and
                   // last matching child; with no match the loop in setButtonSelections does not
                   // run and nothing is selected.
                   int start = mContainer.getChildCount();
                   int end = -1;
                   // Cleared before the scan so the old range does not merge with the new one.
                   clearAllButtonSelections();
                   for (int i=0;i<mContainer.getChildCount(); i++){
                       String displayText=((SelectableButton) mContainer.getChildAt(i)).getText();
                       String paramTag= ((SelectableButton) mContainer.getChildAt(i)).getParamTag();
                       // Range mode selects the whole span between the first and last match;
                       // matches at children 1 and 3 select 1 to 3 and dim 2, while the label list
                       // holds only the matched buttons' texts.
                       if (selectedItems.contains(paramTag)){
                           allItemsSelectedList.add(paramTag);
                           selectedListLabel.add(displayText);
                           start= Math.min(start,i);
                           end= Math.max(end, i);
                       }
                   }
                   try{
                       setButtonSelections(start, end);
                   }catch (NullPointerException | IndexOutOfBoundsException ignore){

                   }
               }else {
                   // Free mode turns matches on but leaves other buttons as they were.
                   for (int i = 0; i< mContainer.getChildCount(); i++){

                       SelectableButton button= (SelectableButton) mContainer.getChildAt(i);
                       String paramTag=button.getParamTag();
                       String displayText=button.getText();
                       if (selectedItems.contains(paramTag)){
                           allItemsSelectedList.add(paramTag);
                           selectedListLabel.add(displayText);
                           button.setButtonSelected(true);
                       }
                   }
               }
                   setSelectedSearchParams(selectedListLabel);

           }
       });
    }

    /**
     * Inclusive range: the endpoints keep full alpha and are appended to selectionRange, start
     * first, and interior buttons are dimmed to 0.65. When start equals end, that button is
     * recorded once. Both callers empty selectionRange before calling, since this only appends.
     */
    private void setButtonSelections(int start, int end){
        for (int i = start; i <= end; i++){
            SelectableButton mButton = (SelectableButton) mContainer.getChildAt(i);
            mButton.setButtonSelected(true);
            if (i == start || i == end){
                selectionRange.add(i);
                mButton.setAlpha(1);
            }else{
                mButton.setAlpha(0.65f);
            }
        }
    }

    public boolean shouldSendAllSelectedButtonsAsParams(){
        return sendAllSelectedButtonsAsParams;
    }

    /**
     * When true, the listener receives every selected tag instead of the mode-specific list.
     */
    public void setSelectedButtonsParamsCriteria(boolean sendAsPrams){
        sendAllSelectedButtonsAsParams = sendAsPrams;
    }

    public boolean showSelectedSearchParam(){
        return showSelectedSearchParam;
    }

    /**
     * Only decides whether a non-empty summary line becomes visible on its next update; the line
     * currently shown is not redrawn.
     */
    public void setSelectedSearchParamVisibility(boolean value){
        showSelectedSearchParam = value;
    }

}
