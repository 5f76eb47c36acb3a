/*
 * Wraps an inflated VdbButtonWidget in a RelativeLayout as a toggle-style choice button. setText
 * must run first, because it looks up the inner button and attaches the click handler that the
 * other methods depend on. A click reports the button text, this view's tag and the view itself to
 * the registered listener. Activation state lives on the inner button.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galbevia.android.R;

public class SelectableButton extends RelativeLayout {

    private VdbButtonWidget selectableButton;
    private OnButtonSelected mListener;

    interface OnButtonSelected{
        void selected(String btnText, Object tag, SelectableButton button);
    }

    private String paramTag;


    public SelectableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /***
     * Binds the inner button (call after the layout is inflated) and sets its text.
     * @param text to appear on the button.
     */
    public void setText(String text){
        // Each call looks the child up again and replaces its click listener.
        selectableButton = findViewById(R.id.selectable_custom_button);
        selectableButton.setBtnText(text);

        selectableButton.setOnClickListener(v -> {
            if(mListener != null){
                // Sends this layout's tag, not the inner button's; paramTag is a separate value.
                mListener.selected(((VdbButtonWidget) v).getBtnText(), getTag(), this);
            }
        });
    }


    public void setSelectionListener(OnButtonSelected selectedListener) {
        this.mListener = selectedListener;
    }

    public void setParamTag(String paramTag) {
        this.paramTag = paramTag;
    }

    public String getParamTag() {
        return paramTag;
    }

    public void toggleActivation(){
        selectableButton.setActivated(!selectableButton.isActivated());
    }

    public void setButtonSelected(boolean isSelected){
        selectableButton.setActivated(isSelected);
    }

    @Override
    public boolean isActivated(){
        // Reports false until setText has bound the inner button.
        return selectableButton != null && selectableButton.isActivated();
    }

    public String getText(){
        return selectableButton.getText().toString();
    }

    public void setButtonDimension() {
        // Posting delays the width change until the button's next message-queue turn, after
        // layout.
        selectableButton.post(() -> selectableButton.redesignWrapWidth(24));
    }
}
