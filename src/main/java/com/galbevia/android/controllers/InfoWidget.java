/*
 * Builds a key/value row by inflating a layout into this LinearLayout, taking its key, value and
 * separator views by child position, and styling them from XML attributes or constructor arguments
 * plus the hosting activity's color palette. The constructors only fill fields; initialize then
 * applies them once, and the public setters act directly on the views afterwards. In matrix mode a
 * second key, value and separator view (the match views) mirror most styling and text calls, gated
 * by setMatrixCondition. The value child may be an EditText, whose edits are reported through
 * OnTextChanged, or a text view, whose taps go to the nested OnClickListener. Tooltip icons and
 * clickable or dialable text are delegated to ViewUtils and VdbTextWidget.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

/**
 * Only the three-argument constructor can turn on matrix mode; the XML and one- and two-argument
 * constructors always inflate with the single key/value arrangement.
 */
public class InfoWidget extends LinearLayout {

    /**
     * Codes compared against the custom key, value and background color attributes in
     * setCustomSettings. Several names share a number (1, 2 and 3 each appear more than once), so
     * the switch case that matches the number decides which palette color is used, whatever the
     * name says.
     */
    public static final int MAIN_BG_HIGHLIGHT_COLOR = 1;
    public static final int MAIN_BG_FONT_LABEL_COLOR = 3;
    public static final int DROP_DOWN_ACTIVE_FONT_COLOR = 1;
    public static final int DROP_DOWN_ACTIVE_BG_COLOR = 2;
    public static final int MAIN_BG_FONT_COLOR = 3;
    public static final int GLOBAL_MAIN_BG_FONT_LABEL_COLOR = 2;
    public static final int GLOBAL_MAIN_BG_HIGHLIGHT_COLOR = 3;
    public static final int GLOBAL_MAIN_BG_FONT_COLOR = 2;
    public static final int GLOBAL_DROP_DOWN_ACTIVE_BG_COLOR = 4;


    /**
     * Palette taken from the hosting activity in every constructor; setCustomSettings and the
     * tooltip helpers read their colors from it.
     */
    private final VdbColors vdbColors;
    private TextView mKeyTextView, mValueTextView, mKeyMatchTextView, mValueTextMatchView;
    private SeparatorView separatorView, separatorMatchView;
    private String keyText;
    private String valueText;
    private String keyTextStyle;
    private String valueTextStyle;
    private boolean hideKey;

    private OnClickListener mClickListener;
    private int infoColor, infoValueColor, infoKeyColor;
    private int infoLayout;
    private boolean valueTextAllCaps;
    private float valueTextSize;
    private boolean hideLink;
    private String autoLink;
    private String defaultValue = "";
    private float keyWidth;
    private float keyTextSize;
    private boolean keyTextAllCaps;
    private String keyTextAlignment;
    private String valueTextAlignment;
    private boolean emailWithBody, infoClickable = true;
    private boolean showUnderLine;
    private OnTextChanged mListener;
    private boolean centreAlignDefaultValues;
    public String valueEllipsize;
    private int customInfoWidgetBackgroundColor, customKeyColor, customValueColor;
    private int typographyStyle;
    private int valueTypographyStyle;
    /**
     * Set only by the three-argument constructor; setMatrixCondition also needs at least one match
     * view to exist before match views are touched.
     */
    boolean isMatrixUI;
    VdbTextWidget.onCallBackClickListener onCallBackClickListener;

    public InfoWidget(Context context) {
        super(context, null);
        vdbColors = ViewUtils.getActivity(context).mColors;
        infoLayout = 0;
        initialize(context, false);
    }

    public InfoWidget(Context context, int layout) {
        super(context, null);
        vdbColors = ViewUtils.getActivity(context).mColors;
        infoLayout = layout;
        initialize(context, false);
    }

    /**
     * With isMatrixUI true the inflated layout must hold six children in the order key, match key,
     * value, match value, separator, match separator, because initialize casts them by position.
     */
    public InfoWidget(Context context, int layout, boolean isMatrixUI) {
        super(context, null);
        vdbColors = ViewUtils.getActivity(context).mColors;
        infoLayout = layout;
        this.isMatrixUI = isMatrixUI;
        initialize(context, isMatrixUI);
    }

    /**
     * Reads every option from the infoOptions styleable by index, then recycles the TypedArray
     * before initialize uses the fields. Absent string attributes come back as null, absent colors
     * and ints as 0, and 0 means "not set" in the later checks.
     */
    public InfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        infoClickable = true;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.infoOptions, 0, 0);
        keyText = t.getString(12);
        valueText = t.getString(20);
        hideKey = t.getBoolean(4, false);
        hideLink = t.getBoolean(5, false);
        autoLink = t.getString(6);
        infoColor = t.getColor(9, 0);
        infoLayout = t.getResourceId(19, 0);
        infoKeyColor = t.getColor(13, 0);
        infoValueColor = t.getColor(21, 0);
        keyTextStyle = t.getString(17);
        valueTextStyle = t.getString(26);
        // getDimension returns pixels, and dividing by scaledDensity turns them back into the unit
        // setTextSize(float) expects. For example, 24px at scaled density 2.0 gives 12, which is
        // applied as 12sp.
        keyTextSize = t.getDimension(16, 0) / getResources().getDisplayMetrics().scaledDensity;
        keyWidth = t.getDimension(18, 0);
        valueTextSize = t.getDimension(25, 0) / getResources().getDisplayMetrics().scaledDensity;
        keyTextAllCaps = t.getBoolean(15, false);
        valueTextAllCaps = t.getBoolean(24, false);
        keyTextAlignment = t.getString(14);
        valueTextAlignment = t.getString(23);
        valueEllipsize = t.getString(11);
        t.getInteger(22, Gravity.START);
        emailWithBody = t.getBoolean(3, false);
        infoClickable = t.getBoolean(8, true);
        defaultValue = t.getString(10);
        // These three codes select palette colors in setCustomSettings; 0 leaves the palette
        // defaults in place.
        customInfoWidgetBackgroundColor = t.getInt(0, 0);
        customKeyColor = t.getInt(1, 0);
        customValueColor = t.getInt(2, 0);
        // valueTypographyStyle 0 means the value view falls back to typographyStyle at the end of
        // initialize.
        typographyStyle = t.getInt(27, 0);
        valueTypographyStyle = t.getInt(28, 0);
        t.recycle();
        initialize(context, false);
    }

    /**
     * Fired with the link type when a link set through setJewelrySelectorLink is tapped; it is
     * read at click time, so it may be registered before or after the link text is set.
     */
    onJewelrySelectorLinkClickListener onJewelrySelectorLinkClickListener;

    public void setOnJewelrySelectorLinkClickListener(onJewelrySelectorLinkClickListener listener) {
        this.onJewelrySelectorLinkClickListener = listener;
    }

    /**
     * Inflates the layout, binds child views by index and applies every stored option in a fixed
     * order: sizes and styles, width, alignment, text, value-view setup, palette colors, attribute
     * colors, link detection, then typography. Later steps override earlier ones, so moving the
     * color steps changes which color wins.
     */
    private void initialize(Context context, boolean isMatrix) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A layout id of 0 (the default) selects diamod_info_item; the inflated root becomes child
        // 0 of this widget, and all key and value views are looked up inside it.
        inflater.inflate(infoLayout == 0 ? R.layout.diamod_info_item : infoLayout, this, true);
        ViewGroup layout = (ViewGroup) getChildAt(0);
        // Matrix layout positions: 0 key, 1 match key, 4 and 5 separators; values at 2 and 3 are
        // bound further down. The single layout uses 0 key, 1 value, 2 separator.
        if (isMatrix) {
            mKeyTextView = (VdbTextWidget) layout.getChildAt(0);
            mKeyMatchTextView = (VdbTextWidget) layout.getChildAt(1);
            separatorView = (SeparatorView) layout.getChildAt(4);
            separatorMatchView = (SeparatorView) layout.getChildAt(5);
            // A repeat limit of -1 makes the marquee run forever, and selecting the view is what
            // lets a marquee scroll without focus.
            mKeyMatchTextView.setMarqueeRepeatLimit(-1);
            mKeyMatchTextView.setSelected(true);
        } else {
            mKeyTextView = (VdbTextWidget) layout.getChildAt(0);
            separatorView = (SeparatorView) layout.getChildAt(2);
        }
        mKeyTextView.setMarqueeRepeatLimit(-1);
        mKeyTextView.setSelected(true);
        if (keyTextSize != 0) {

            mKeyTextView.setTextSize(keyTextSize);
            // setMatrixCondition is already true here in matrix mode because mKeyMatchTextView was
            // just bound, so match views receive the same size and style.
            if (setMatrixCondition())
                mKeyMatchTextView.setTextSize(keyTextSize);
        }
        if (!TextUtils.isEmpty(keyTextStyle)) {
            ((VdbTextWidget) mKeyTextView).setTextStyle(getTextStyleFromString(keyTextStyle));
            if (setMatrixCondition())
                ((VdbTextWidget) mKeyMatchTextView).setTextStyle(getTextStyleFromString(keyTextStyle));
        }

        // keyWidth came from getDimension in pixels; setKeyWidth casts it to int and passes it
        // through ViewUtils.parseDpValues before using it as the layout width.
        if (keyWidth != 0) {
            setKeyWidth(keyWidth);
        }
        setTextAlignment(mKeyTextView, keyTextAlignment);
        mKeyTextView.setAllCaps(keyTextAllCaps);
        mKeyTextView.setText(keyText);
        // Hiding uses GONE, so the key takes no space; setKeyText later makes it visible again.
        if (hideKey) {
            mKeyTextView.setVisibility(View.GONE);
            if (setMatrixCondition())
                mKeyMatchTextView.setVisibility(View.GONE);
        }
        // The type of child 1 decides the mode: an EditText gets the change watcher, anything else
        // that is a TextView gets ellipsis, style, alignment and click handling. In matrix mode
        // child 1 is the match key, so the value views come from positions 2 and 3.
        if (layout.getChildAt(1) instanceof EditText) {
            mValueTextView = (EditText) layout.getChildAt(1);
            mValueTextView.clearFocus();
            // The watcher reports the text to mListener while it changes and rewrites the Editable
            // afterwards.
            mValueTextView.addTextChangedListener(new TextWatcher() {

                // Guards against re-entry, because replacing text inside afterTextChanged fires
                // this watcher again before replace returns.
                private boolean isEditing = false;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mListener != null) {
                        String text = s.toString();
                        // An empty field or a lone "." is reported as "0", so the listener always
                        // receives a string that reads as a number, e.g. deleting the last digit
                        // sends "0".
                        if (text.isEmpty() || text.equals(".")) {
                            text = "0";
                        }
                        mListener.textChanged(text);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keep the field non-empty and strip a leading zero
                    if (s.length() == 0) {
                        s.append("0");
                    } else {
                        // Example: "0" followed by typing 7 gives "07"; the first character is
                        // removed, leaving "7", and the nested callback from that replace sees
                        // isEditing true and changes nothing.
                        if (!isEditing) {
                            if (s.charAt(0) == '0') {
                                isEditing = true;
                                s.replace(0, 1, "");
                                isEditing = false;
                            }
                        }
                    }
                }
            });
        } else if (layout.getChildAt(1) instanceof TextView) {
            if (setMatrixCondition()) {
                mValueTextView = (TextView) layout.getChildAt(2);
                mValueTextMatchView = (TextView) layout.getChildAt(3);
                mValueTextMatchView.setMarqueeRepeatLimit(-1);
                mValueTextMatchView.setSelected(true);
            } else {
                mValueTextView = (TextView) layout.getChildAt(1);
            }
            mValueTextView.setMarqueeRepeatLimit(-1);
            mValueTextView.setSelected(true);
            // Runs when valueEllipsize is null or non-empty and skips only for an empty string;
            // null ends up as MARQUEE in setEllipsize(String).
            if (!TextUtils.isEmpty(valueEllipsize) || valueEllipsize == null)
                setEllipsize(valueEllipsize);
            if (!TextUtils.isEmpty(valueTextStyle)) {
                ((VdbTextWidget) mValueTextView).setTextStyle(getTextStyleFromString(valueTextStyle));
                if (setMatrixCondition())
                    ((VdbTextWidget) mValueTextMatchView).setTextStyle(getTextStyleFromString(valueTextStyle));
            }
            setTextAlignment(mValueTextView, valueTextAlignment);
            // Click handlers are attached once here but read mClickListener at click time, so
            // setOnClickListener may be called after construction. With infoClickable false no
            // handler is attached at all.
            if (infoClickable) {
                mValueTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListener != null) mClickListener.onClicked();
                    }
                });
                if (setMatrixCondition()) {
                    mValueTextMatchView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mClickListener != null) mClickListener.onClicked();
                        }
                    });
                }
            }
        }
        // valueTextSize is already divided by scaledDensity in the XML constructor, so the
        // non-zero number is applied as sp.
        if (valueTextSize != 0) {
            mValueTextView.setTextSize(valueTextSize);
            if (setMatrixCondition())
                mValueTextMatchView.setTextSize(valueTextSize);
        }

        mValueTextView.setAllCaps(valueTextAllCaps);
        mValueTextView.setText(valueText);
        if (setMatrixCondition()) {
            mValueTextMatchView.setAllCaps(valueTextAllCaps);
            mValueTextMatchView.setText(valueText);
        }


        // Palette defaults and custom color codes are applied first so that the explicit
        // infoColor, infoKeyColor and infoValueColor below override them.
        setCustomSettings();

        // infoColor paints both key and value; infoKeyColor and infoValueColor run after it, so
        // each wins on its own side when set.
        if (infoColor != 0) {
            mKeyTextView.setTextColor(infoColor);
            mValueTextView.setTextColor(infoColor);
            if (setMatrixCondition()) {
                mKeyMatchTextView.setTextColor(infoColor);
                mValueTextMatchView.setTextColor(infoColor);
            }
        }
        if (infoKeyColor != 0) {
            mKeyTextView.setTextColor(infoKeyColor);
            if (setMatrixCondition())
                mKeyMatchTextView.setTextColor(infoKeyColor);
        }
        if (infoValueColor != 0) {
            mValueTextView.setTextColor(infoValueColor);
            if (setMatrixCondition())
                mValueTextMatchView.setTextColor(infoValueColor);
        }

        // Link detection is applied only when neither hideLink nor emailWithBody is set. Null or
        // empty autoLink gives mask 0; "email", "phone", "map" and "url" pick the matching Linkify
        // flag case-insensitively, and any other text gives Linkify.ALL, e.g. "web" turns on all
        // link types.
        if (!hideLink && !emailWithBody) {
            mValueTextView.setAutoLinkMask(TextUtils.isEmpty(autoLink) ? 0 : autoLink.equalsIgnoreCase("email") ? Linkify.EMAIL_ADDRESSES :
                    autoLink.equalsIgnoreCase("phone") ? Linkify.PHONE_NUMBERS :
                            autoLink.equalsIgnoreCase("map") ? Linkify.MAP_ADDRESSES :
                                    autoLink.equalsIgnoreCase("url") ? Linkify.WEB_URLS : Linkify.ALL);

        }
        setKeyTypographyStyle(typographyStyle);
        // A value style of 0 reuses the key style, so one typography attribute styles both views.
        if (valueTypographyStyle == 0) {
            setValueTypographyStyle(typographyStyle);
        } else {
            setValueTypographyStyle(valueTypographyStyle);
        }

    }

    /**
     * Does nothing when no separator was bound; the match separator is hidden only when matrix
     * mode holds.
     */
    public void hideSeparator() {
        if (separatorView != null) {
            separatorView.setVisibility(View.GONE);
            if (setMatrixCondition())
                separatorMatchView.setVisibility(View.GONE);
        }
    }

    public void showSeparator() {
        if (separatorView != null) {
            separatorView.setVisibility(View.VISIBLE);
            if (setMatrixCondition())
                separatorMatchView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts both sides from the palette label and font colors, then applies the custom codes.
     * Only the main key and value views take the custom codes; match views keep the palette
     * defaults.
     */
    private void setCustomSettings() {
        mKeyTextView.setTextColor(vdbColors.main_bg_font_label_color);
        mValueTextView.setTextColor(vdbColors.main_bg_font_color);
        if (setMatrixCondition()) {
            mKeyMatchTextView.setTextColor(vdbColors.main_bg_font_label_color);
            mValueTextMatchView.setTextColor(vdbColors.main_bg_font_color);
        }
        // 1 selects the drop menu active font color, 2 the global label color, 3 the main font
        // color; any other non-zero code leaves the default.
        if (customKeyColor != 0) {
            switch (customKeyColor) {
                case MAIN_BG_HIGHLIGHT_COLOR:
                    mKeyTextView.setTextColor(vdbColors.drop_menu_active_font_color);
                    break;
                case GLOBAL_MAIN_BG_FONT_LABEL_COLOR:
                    mKeyTextView.setTextColor(vdbColors.global_main_bg_font_label_color);
                    break;
                case MAIN_BG_FONT_COLOR:
                    mKeyTextView.setTextColor(vdbColors.main_bg_font_color);
                    break;
            }
        }
        // Same codes as the key, but 2 maps to the global font color and 3 to the label color.
        if (customValueColor != 0) {
            switch (customValueColor) {
                case MAIN_BG_HIGHLIGHT_COLOR:
                    mValueTextView.setTextColor(vdbColors.drop_menu_active_font_color);
                    break;
                case GLOBAL_MAIN_BG_FONT_LABEL_COLOR:
                    mValueTextView.setTextColor(vdbColors.global_main_bg_font_color);
                    break;
                case MAIN_BG_FONT_COLOR:
                    mValueTextView.setTextColor(vdbColors.main_bg_font_label_color);
                    break;
            }
        }
        // Codes 1 to 4 pick a palette background; any other non-zero code leaves colorId at 0, and
        // setBackgroundColor(0) paints a fully transparent background.
        if (customInfoWidgetBackgroundColor != 0) {
            int colorId = 0;
            switch (customInfoWidgetBackgroundColor) {
                case MAIN_BG_HIGHLIGHT_COLOR:
                    colorId = vdbColors.main_bg_highlight;
                    break;
                case GLOBAL_MAIN_BG_FONT_LABEL_COLOR:
                    colorId = vdbColors.drop_menu_active_bg_color;
                    break;
                case GLOBAL_MAIN_BG_HIGHLIGHT_COLOR:
                    colorId = vdbColors.global_main_bg_highlight;
                    break;
                case GLOBAL_DROP_DOWN_ACTIVE_BG_COLOR:
                    colorId = vdbColors.global_drop_menu_active_bg_color;
                    break;

            }

            setBackgroundColor(colorId);
        }
    }


    public void setValueEllipsize(String valueEllipsize) {
        this.valueEllipsize = valueEllipsize;
    }

    private void setEllipsize(String valueEllipsize) {
        TextUtils.TruncateAt truncateAt = valueEllipsize == null ? TextUtils.TruncateAt.MARQUEE : valueEllipsize.equalsIgnoreCase("@null") ? null : valueEllipsize.equalsIgnoreCase("end") ? TextUtils.TruncateAt.END :
                valueEllipsize.equalsIgnoreCase("middle") ? TextUtils.TruncateAt.MIDDLE :
                        valueEllipsize.equalsIgnoreCase("start") ? TextUtils.TruncateAt.START :
                                TextUtils.TruncateAt.MARQUEE;
        setEllipsize(truncateAt);
    }

    /**
     * A null mode also turns single-line off, so the value can wrap; any non-null mode forces one
     * line so the truncation can apply. Only the main value view is changed.
     */
    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
        mValueTextView.setSingleLine(truncateAt != null);
        mValueTextView.setEllipsize(truncateAt);
    }

    /**
     * Single-line is required for a marquee; the key view was already selected in initialize,
     * which is what makes it scroll.
     */
    public void enableKeyMarquee() {
        mKeyTextView.setSingleLine(true);
        mKeyTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public void enableKeyMarqueeMatch() {
        mKeyMatchTextView.setSingleLine(true);
        mKeyMatchTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * Selection is set again here because the marquee only scrolls while the view is selected or
     * focused.
     */
    public void enableValueMarquee() {
        mValueTextView.setSelected(true);
        mValueTextView.setSingleLine(true);
        mValueTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * true removes truncation and allows wrapping; false restores a single-line marquee.
     */
    public void disableMarquee(boolean removeMarquee) {
        setEllipsize(removeMarquee ? null : TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * Unlike setEllipsize, this also releases the match value view.
     */
    public void setMultiLine() {
        mValueTextView.setSingleLine(false);
        mValueTextView.setEllipsize(null);
        if (setMatrixCondition()) {
            mValueTextMatchView.setSingleLine(false);
            mValueTextMatchView.setEllipsize(null);
        }
    }

    /**
     * Adds a rule only when the view sits in a RelativeLayout and an alignment is given.
     * "center_horizontal", "center_vertical" and "center" map to their centering rules, and any
     * other text aligns to the parent's left.
     */
    private void setTextAlignment(TextView view, String textAlignment) {
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams && (!TextUtils.isEmpty(textAlignment))) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(textAlignment.equalsIgnoreCase("center_horizontal") ?
                            RelativeLayout.CENTER_HORIZONTAL :
                            textAlignment.equalsIgnoreCase("center_vertical") ?
                                    RelativeLayout.CENTER_VERTICAL :
                                    textAlignment.equalsIgnoreCase("center") ?
                                            RelativeLayout.CENTER_IN_PARENT :
                                            RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
        }
    }

    /**
     * Case-insensitive; "bold|italic" and "italic|bold" both give BOLD_ITALIC, and any
     * unrecognised text gives NORMAL.
     */
    private int getTextStyleFromString(String style) {
        return style.equalsIgnoreCase("bold") ? Typeface.BOLD : style.equalsIgnoreCase("italic") ? Typeface.ITALIC : style.equalsIgnoreCase("bold|italic") || style.equalsIgnoreCase("italic|bold") ? Typeface.BOLD_ITALIC : Typeface.NORMAL;
    }

    /**
     * Takes the nested OnClickListener, not View.OnClickListener, so it stores the callback used
     * by the value view handlers attached in initialize.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * matchScreen chooses whether the handler goes on the main key or the match key view; the
     * other view keeps any earlier handler.
     */
    public void setKeyClickListener(OnClickListener listener, boolean matchScreen) {
        if (!matchScreen) {
            mKeyTextView.setOnClickListener(v -> {
                if (listener != null) listener.onClicked();
            });
        } else {
            mKeyMatchTextView.setOnClickListener(v -> {
                if (listener != null) listener.onClicked();
            });
        }
    }

    /**
     * Hides only the main key view, leaving the match key as it is.
     */
    public void hideKey() {
        mKeyTextView.setVisibility(View.GONE);
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * VdbTextWidget renders the number as dialable text with underline; a plain text view just
     * shows it.
     */
    public void setTextToDial(String text) {
        if (mValueTextView instanceof VdbTextWidget)
            ((VdbTextWidget) mValueTextView).setTextToDial(text, true);
        else
            mValueTextView.setText(text);
    }

    /**
     * On a VdbTextWidget the text is turned into selector links whose taps are forwarded to
     * onJewelrySelectorLinkClickListener; otherwise the text is shown unchanged.
     */
    public void setJewelrySelectorLink(String text) {
        if (mValueTextView instanceof VdbTextWidget) {
            ((VdbTextWidget) mValueTextView).setLinkForJewelrySelector(text);
            ((VdbTextWidget) mValueTextView).setJewelrySelectorLinkClickListener(linkType -> {
                if (onJewelrySelectorLinkClickListener != null)
                    onJewelrySelectorLinkClickListener.onLinkClicked(linkType);
            });
        } else
            mValueTextView.setText(text);
    }

    public void setTextToDialWithoutUnderline(String text) {
        if (mValueTextView instanceof VdbTextWidget)
            ((VdbTextWidget) mValueTextView).setTextToDial(text, false);
        else
            mValueTextView.setText(text);
    }

    public String getValueText() {
        return mValueTextView.getText().toString();
    }

    /**
     * In normal mode a null or empty value shows defaultValue, e.g. "" with defaultValue "-"
     * displays "-".
     */
    public void setValueText(String text) {
        if (!emailWithBody) {
            mValueTextView.setText(TextUtils.isEmpty(text) ? defaultValue : text);
        } else {
            // In email mode the whole text is underlined, and an empty value leaves the previous
            // text on screen.
            if (!TextUtils.isEmpty(text)) {
                SpannableString content = new SpannableString(text);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                mValueTextView.setText(content);
            }
        }
        // When centring default values, 20 pixels of right padding are applied only while the view
        // shows "-" and a default exists; otherwise all padding is reset to zero.
        if (centreAlignDefaultValues) {
            if (!TextUtils.isEmpty(defaultValue) && TextUtils.equals(mValueTextView.getText(), "-"))
                mValueTextView.setPadding(0, 0, 20, 0);
            else
                mValueTextView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Same rules as setValueText, applied to the match value view; that view exists only in matrix
     * mode.
     */
    public void setValueMatchText(String text) {
        if (!emailWithBody) {
            mValueTextMatchView.setText(TextUtils.isEmpty(text) ? defaultValue : text);
        } else {
            if (!TextUtils.isEmpty(text)) {
                SpannableString content = new SpannableString(text);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                mValueTextMatchView.setText(content);
            }
        }
        if (centreAlignDefaultValues) {
            if (!TextUtils.isEmpty(defaultValue) && TextUtils.equals(mValueTextMatchView.getText(), "-"))
                mValueTextMatchView.setPadding(0, 0, 20, 0);
            else
                mValueTextMatchView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The resource goes in the left (start) slot; the 0 arguments leave the other three slots
     * without a drawable.
     */
    public void setIntrinsicDrawable(int resource, int padding) {
        mValueTextView.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
        mValueTextView.setCompoundDrawablePadding(padding);
    }

    public void setIntrinsicDrawableMatch(int resource, int padding) {
        mValueTextMatchView.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
        mValueTextMatchView.setCompoundDrawablePadding(padding);
    }

    /**
     * Places the icon in the right slot instead, with the same padding between icon and text.
     */
    public void setIntrinsicDrawableRightAlign(int resource, int padding) {
        mValueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0);
        mValueTextView.setCompoundDrawablePadding(padding);
    }

    public void setIntrinsicDrawableRightAlignMatch(int resource, int padding) {
        mValueTextMatchView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0);
        mValueTextMatchView.setCompoundDrawablePadding(padding);
    }


    public View getValueView() {
        return mValueTextView;
    }

    /**
     * Moves focus to the value view first, so an editable value gets the cursor, then lets the
     * layout handle its own focus request.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        mValueTextView.requestFocus();
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public void setKeyTextColor(int colorId) {
        mKeyTextView.setTextColor(colorId);
        if (setMatrixCondition())
            mKeyMatchTextView.setTextColor(colorId);
    }

    public void setValueTextColor(int colorId) {
        mValueTextView.setTextColor(colorId);
        if (setMatrixCondition())
            mValueTextMatchView.setTextColor(colorId);
    }

    /**
     * Both widths pass through ViewUtils.parseDpValues, whereas setWidgetKeyWidth assigns the raw
     * number to the layout width.
     */
    public void setKeyWidth(float width) {
        if (mKeyTextView != null) {
            ViewGroup.LayoutParams params = mKeyTextView.getLayoutParams();
            params.width = ViewUtils.parseDpValues((int) width);
            mKeyTextView.setLayoutParams(params);
        }
        if (setMatrixCondition()) {
            if (mKeyTextView != null) {
                ViewGroup.LayoutParams params = mKeyMatchTextView.getLayoutParams();
                params.width = ViewUtils.parseDpValues((int) width);
                mKeyMatchTextView.setLayoutParams(params);
            }
        }
    }

    /**
     * Applies the number directly as the layout width of the main key view only.
     */
    public void setWidgetKeyWidth(float width) {
        if (mKeyTextView != null) {
            ViewGroup.LayoutParams params = mKeyTextView.getLayoutParams();
            params.width = (int) width;
            mKeyTextView.setLayoutParams(params);
        }
    }

    /**
     * setTextSize(float) treats the number as sp; the match key view is not resized.
     */
    public void setKeyTextSize(float textSize) {
        if (mKeyTextView != null)
            mKeyTextView.setTextSize(textSize);
    }

    public void setValueTextSize(float textSize) {
        if (mValueTextView != null)
            mValueTextView.setTextSize(textSize);
    }

    public void setInfoLayout(int resId) {
        infoLayout = resId;
    }

    public void setFontLightForValue() {
        if (mValueTextView instanceof VdbTextWidget)
            ((VdbTextWidget) mValueTextView).setLightFont();
    }

    /**
     * Limits the main value view to the given line count and ends overflowing text with an
     * ellipsis.
     */
    public void setValueTextMaxLines(int lines) {
        if (mValueTextView != null) {
            mValueTextView.setMaxLines(lines);
            mValueTextView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public TextView getValueTextView() {
        return mValueTextView;
    }

    public TextView getKeyTextView() {
        return mKeyTextView;
    }

    public TextView getMatchKeyTextView() {
        return mKeyMatchTextView;
    }

    public void setDefaultValuesCentreAligned(boolean centreAlignDefaultValues) {
        this.centreAlignDefaultValues = centreAlignDefaultValues;
    }

    public String getKeyText() {
        return mKeyTextView.getText().toString();
    }

    /**
     * Forces the key visible, overriding a hideKey attribute or an earlier hideKey call.
     */
    public void setKeyText(String keyText) {
        mKeyTextView.setVisibility(VISIBLE);
        mKeyTextView.setText(keyText);
    }

    public void setKeyMatchText(String keyText) {
        mKeyMatchTextView.setVisibility(VISIBLE);
        mKeyMatchTextView.setText(keyText);
    }

    public void showUnderLine(boolean showUnderLine) {
        this.showUnderLine = showUnderLine;
    }

    /**
     * isMatrixView picks the match or main value view; VdbTextWidget renders clickable text, and
     * any other text view shows the text as is.
     */
    public void setClickableText(String description, boolean isMatrixView) {
        if (isMatrixView) {
            if (mValueTextMatchView instanceof VdbTextWidget) {
                ((VdbTextWidget) mValueTextMatchView).setClickableText(description);
            } else {
                mValueTextMatchView.setText(description);
            }
        } else {
            if (mValueTextView instanceof VdbTextWidget) {
                ((VdbTextWidget) mValueTextView).setClickableText(description);
            } else {
                mValueTextView.setText(description);
            }
        }
    }

    /**
     * Same selection as setClickableText, with the VdbTextWidget rendering the text underlined.
     */
    public void setClickableTextWithUnderLine(String valueText, boolean
            isMatrixView) {
        if (isMatrixView) {
            if (mValueTextMatchView instanceof VdbTextWidget) {
                ((VdbTextWidget) mValueTextMatchView).setClickableTextWithUnderLine(valueText);
            } else {
                mValueTextMatchView.setText(valueText);
            }
        } else {
            if (mValueTextView instanceof VdbTextWidget) {
                ((VdbTextWidget) mValueTextView).setClickableTextWithUnderLine(valueText);
            } else {
                mValueTextView.setText(valueText);
            }
        }
    }

    /**
     * In a custom application the plain value path is used with no tooltip; otherwise the text is
     * underlined and ViewUtils attaches a timed tooltip to this widget.
     */
    public void setValueTextWithTooltip(String valueText, String toolTipMessage) {
        if (CustomSettings.isCustomApplication(getContext())) {
            setValueText(valueText);

        } else {
            setClickableTextWithUnderLine(valueText, false);
            ViewUtils.setTimerToolTip(getContext(), toolTipMessage, this, vdbColors);
        }
    }

    /**
     * Outside a custom application, keyText is passed to setClickableText for the main value view,
     * and a tooltip icon is then appended to whatever the key view already shows.
     */
    public void setKeyWithToolTipAndDrawable(String keyText, String toolTipMessage, int drawable) {
        if (CustomSettings.isCustomApplication(getContext())) {
            setValueText(keyText);

        } else {
            setClickableText(keyText, false);
            // Two spaces are appended: the first stays as a gap and the second is replaced by the
            // icon.
            SpannableString spanString = new SpannableString(getKeyText() + "  ");

            Drawable toolTipDrawable = getResources().getDrawable(drawable);
            // The icon is drawn at 75% of its intrinsic size, e.g. 24 by 24 pixels becomes 18 by
            // 18, and tinted with the action button color.
            toolTipDrawable.setBounds(0, 0, (int) (toolTipDrawable.getIntrinsicWidth() * 0.75), (int) (toolTipDrawable.getIntrinsicHeight() * 0.75));
            toolTipDrawable.setColorFilter(vdbColors.action_btn_static_color, PorterDuff.Mode.SRC_ATOP);

            ImageSpan span = new ImageSpan(toolTipDrawable, ImageSpan.ALIGN_BOTTOM);

            // For a key of length 5 the string has length 7 and the span covers index 6, the
            // second appended space.
            spanString.setSpan(span, getKeyText().length() + 1, getKeyText().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getKeyTextView().setText(spanString);
            ViewUtils.setKeyTimerToolTip(getContext(), toolTipMessage, this, vdbColors);
        }
    }

    /**
     * Matrix counterpart: text goes to the match value view, and the icon is appended to the match
     * key's current text.
     */
    public void setKeyWithToolTipAndDrawableMatrix(String keyText, String toolTipMessage, int drawable) {
        if (CustomSettings.isCustomApplication(getContext())) {
            setValueText(keyText);

        } else {
            setClickableText(keyText, true);
            SpannableString spanString = new SpannableString(getMatchKeyTextView().getText() + "  ");

            Drawable toolTipDrawable = getResources().getDrawable(drawable);
            toolTipDrawable.setBounds(0, 0, (int) (toolTipDrawable.getIntrinsicWidth() * 0.75), (int) (toolTipDrawable.getIntrinsicHeight() * 0.75));
            toolTipDrawable.setColorFilter(vdbColors.action_btn_static_color, PorterDuff.Mode.SRC_ATOP);

            ImageSpan span = new ImageSpan(toolTipDrawable, ImageSpan.ALIGN_BOTTOM);

            spanString.setSpan(span, getMatchKeyTextView().getText().length() + 1, getMatchKeyTextView().getText().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getMatchKeyTextView().setText(spanString);
            ViewUtils.setKeyTimerToolTipMatrix(getContext(), toolTipMessage, this, vdbColors);
        }
    }

    /**
     * Matrix counterpart of setValueTextWithTooltip, underlining the match value view; the custom
     * application path still sets the main value view.
     */
    public void setValueTextWithTooltipMatrix(String valueText, String toolTipMessage) {
        if (CustomSettings.isCustomApplication(getContext())) {
            setValueText(valueText);

        } else {
            setClickableTextWithUnderLine(valueText, true);
            ViewUtils.setTimerToolTip(getContext(), toolTipMessage, this, vdbColors);
        }
    }

    /**
     * Sets the same gravity on the main key and value views; match views are unchanged.
     */
    public void setKeyValueGravity(int gravity) {
        if (mKeyTextView != null)
            mKeyTextView.setGravity(gravity);
        if (mValueTextView != null)
            mValueTextView.setGravity(gravity);
    }

    /**
     * Styles of 0 or below are ignored, which is how initialize skips typography when the
     * attribute is missing.
     */
    public void setKeyTypographyStyle(int style) {
        if (style > 0) {
            if (mKeyTextView != null && mKeyTextView instanceof TextView) {
                ((VdbTextWidget) mKeyTextView).setTypographyStyle(style);
                if (setMatrixCondition())
                    ((VdbTextWidget) mKeyMatchTextView).setTypographyStyle(style);
            }
        }
    }

    /**
     * Applies only when the value view is a VdbTextWidget, so an EditText value is never given a
     * typography style.
     */
    public void setValueTypographyStyle(int style) {
        if (style > 0) {
            if (mValueTextView != null && mValueTextView instanceof VdbTextWidget) {
                ((VdbTextWidget) mValueTextView).setTypographyStyle(style);
                if (setMatrixCondition())
                    ((VdbTextWidget) mValueTextMatchView).setTypographyStyle(style);
            }
        }
    }


    /**
     * Callback for taps on links created by setJewelrySelectorLink; linkType is whatever
     * VdbTextWidget reports.
     */
    public interface onJewelrySelectorLinkClickListener {
        void onLinkClicked(String linkType);
    }

    /**
     * True only in matrix mode and once at least one match view is bound; every match view call in
     * this class is guarded by it.
     */
    public boolean setMatrixCondition() {
        return isMatrixUI && (mValueTextMatchView != null || mKeyMatchTextView != null);
    }

    /**
     * Registers the dial callback on the main value view, which must be a VdbTextWidget for the
     * cast to succeed.
     */
    public void setDialCallBack(VdbTextWidget.onCallBackClickListener onCallBackClickListener) {
        if (mValueTextView != null) {
            ((VdbTextWidget) mValueTextView).setCallBackClickListener(onCallBackClickListener);
        }
    }

    /**
     * Receives the value text on every edit, with an empty or "." value reported as "0".
     */
    public interface OnTextChanged {
        void textChanged(String text);
    }

    /**
     * Simpler than View.OnClickListener: the callback gets no view, so a shared listener cannot
     * tell which view was tapped.
     */
    public interface OnClickListener {
        void onClicked();
    }
}
