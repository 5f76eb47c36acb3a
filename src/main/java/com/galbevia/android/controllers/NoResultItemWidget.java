/*
 * Shows an empty-result block made of an icon, a title and a description, tinted with the color
 * set of the hosting activity. The icon and texts come from XML attributes or from setters. The
 * title and description are pushed into their views each time the widget attaches to a window. The
 * HTML description setters replace every link span with a ClickableSpan. That span hands the link
 * target to one of two listener fields instead of opening it, and those fields are read only when
 * the link is clicked.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.utils.ViewUtils;

public class NoResultItemWidget extends LinearLayout {

    private int mIcon;
    private String mTitle;
    private String mTitleDescription;

    private TextView mLabelView;
    private TextView mLabelDescriptionView;
    private View mLogoNoResult;
    private LinearLayout mContainer;
    private Drawable mDefaultDrawable;
    private VdbColors vdbColors;

    /**
     * Code-only constructor: the icon stays 0 and the title texts stay null until setters supply
     * them. Inflating with attachToRoot true makes the layout child 0, which initialize then
     * receives.
     */
    public NoResultItemWidget(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.no_result_item, this, true);
        initialize(getChildAt(0));
    }

    public NoResultItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The raw indices must match positions in the NoSearchResultWidget styleable array.
        // Attributes that are absent leave the icon at 0 and the strings null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoSearchResultWidget, 0, 0);
        mIcon = a.getResourceId(1, 0);
        mTitle = a.getString(3);
        mTitleDescription = a.getString(2);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.no_result_item, this, true);
        initialize(getChildAt(0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach rewrites both label texts from the fields. Description text set earlier
        // through setDescriptionText is therefore replaced by mTitleDescription when the widget is
        // attached.
        setViews();
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
        applyIcon();
    }

    /**
     * An icon of 0 means none, so the layout's own image stays. The icon is also skipped when the
     * logo view is not an ImageView.
     */
    private void applyIcon() {
        if (mIcon != 0 && mLogoNoResult instanceof ImageView) {
            ((ImageView) mLogoNoResult).setImageResource(mIcon);
        }
    }

    /**
     * Runs once per constructor, after inflation. Both tint steps depend on the colors read here.
     */
    private void initialize(View view) {
        vdbColors = ViewUtils.getActivity(getContext()).mColors;

        // Looked up from the widget itself rather than from the passed child, so the container id
        // can sit anywhere in the inflated tree.
        mContainer = findViewById(R.id.container);
        mLabelView = view.findViewById(R.id.label);
        mLabelDescriptionView = view.findViewById(R.id.label_description);
        mLogoNoResult = view.findViewById(R.id.logo_noresult);
        if(mLogoNoResult != null && mLogoNoResult instanceof ImageView) {
            // mutate() followed by a fresh drawable from its constant state gives this widget its
            // own instance. The color filter below then does not alter other users of the same
            // image resource.
            mDefaultDrawable = ((ImageView) mLogoNoResult).getDrawable().mutate().getConstantState().newDrawable();
        }

        if(mLogoNoResult instanceof ImageView) {
            ((ImageView) mLogoNoResult).setImageDrawable(CustomSettings.setDrawableColorFilter(mDefaultDrawable, vdbColors.main_bg_highlight, PorterDuff.Mode.SRC_ATOP));
        }

        // FONT COLOR
        if(mLabelView instanceof TextView){
            mLabelView.setTextColor(vdbColors.main_bg_font_color);
        }
        if(mLabelDescriptionView instanceof TextView){
            mLabelDescriptionView.setTextColor(vdbColors.main_bg_font_color);
        }
    }

    private void setViews() {
        applyIcon();

        // Title
        mLabelView.setText(mTitle);

        // Title description
        mLabelDescriptionView.setText(mTitleDescription);
    }

    /**
     * Takes a pixel width. Forcing two lines and centering keeps the label the same height whether
     * the title wraps or not.
     */
    public void updateLabelViewLayoutParams(int pWidth) {
        mLabelView.setWidth(pWidth);
        mLabelView.setMinLines(2);
        mLabelView.setGravity(Gravity.CENTER);
    }

    @Override
    public void setSelected(boolean pSelected) {
        super.setSelected(pSelected);
        // Mirrors selected and activated onto the inner container, so its state-list background
        // follows this widget's selection.
        mContainer.setSelected(pSelected);
        mContainer.setActivated(pSelected);
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the description view itself, not its text, so callers can restyle it directly.
     */
    public TextView getTitleDescription(){
        return mLabelDescriptionView;
    }

    public void setTitle(String mTitle) {
        // The field is kept as well, so the next attach shows this title instead of the XML one.
        this.mTitle = mTitle;
        mLabelView.setText(mTitle);
    }

    public void setDescriptionText(String text){
        // Null or empty input changes nothing, so the previous description stays.
        if (text != null && !text.isEmpty()) {

            // Anchor tags become URLSpans. For example, "Tap <a href=\"u\">here</a>" yields the
            // text "Tap here" with one span from 4 to 8.
            Spanned htmlText = Html.fromHtml(text);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(htmlText);
            URLSpan[] urls = strBuilder.getSpans(0, htmlText.length(), URLSpan.class);

            for(final URLSpan span : urls) {
                int start = strBuilder.getSpanStart(span);
                int end = strBuilder.getSpanEnd(span);
                int flags = strBuilder.getSpanFlags(span);

                ClickableSpan clickable = new ClickableSpan() {
                    public void onClick(View view) {
                        // The listener is read at click time. With no listener set, the click does
                        // nothing.
                        if (NoResultItemWidget.this.onDescriptionLinkClickListener != null)
                            onDescriptionLinkClickListener.onDescriptionLinkClicked(span.getURL());
                    }
                };

                strBuilder.setSpan(clickable, start, end, flags);
                // Removing the URLSpan leaves the custom span as the only clickable span on that
                // range, so the link is not opened by the default URL handler.
                strBuilder.removeSpan(span);
            }

            mLabelDescriptionView.setText(strBuilder);
            // This overrides the theme font color set in initialize, for plain text and link text
            // alike.
            mLabelDescriptionView.setTextColor(getResources().getColor(R.color.admin_green));
            mLabelDescriptionView.setLinkTextColor(getResources().getColor(R.color.admin_green));
            // Without LinkMovementMethod the TextView delivers no clicks to the spans.
            mLabelDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Stores the listener that the spans in setPublicLoginText call. Links are not underlined. The
     * target widget is made visible even when the text is empty and nothing is set.
     */
    public void setDescriptionText(VdbTextWidget widget, String text, onLinkClickListener pOnLinkClickListener) {
        this.onLinkClickListener = pOnLinkClickListener;
        setPublicLoginText(widget, text, false);
        widget.setVisibility(View.VISIBLE);
    }

    /**
     * Same link conversion as above, but applied to a caller-supplied text widget, with link
     * styling taken from the color set.
     */
    public void setPublicLoginText(VdbTextWidget widget, String text, final boolean do_underline) {

        if (text != null && !text.isEmpty()) {
            Spanned htmlText = Html.fromHtml(text);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(htmlText);
            URLSpan[] urls = strBuilder.getSpans(0, htmlText.length(), URLSpan.class);

            widget.setTextColor(vdbColors.main_bg_font_color);

            for(final URLSpan span : urls) {
                int start = strBuilder.getSpanStart(span);
                int end = strBuilder.getSpanEnd(span);
                int flags = strBuilder.getSpanFlags(span);

                ClickableSpan clickable = new ClickableSpan() {
                    public void onClick(View view) {
                        // Links with an empty target are ignored.
                        if(!TextUtils.isEmpty(span.getURL()))
                            onLinkClickListener.onPublicLinkClicked(span.getURL());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The link is drawn with this underline choice and the hyperlink color,
                        // instead of the default link look.
                        ds.setUnderlineText(do_underline);
                        ds.setColor(vdbColors.hyperlink_font_color);
                    }
                };

                strBuilder.setSpan(clickable, start, end, flags);
                strBuilder.removeSpan(span);
            }

            widget.setText(strBuilder);
            // A transparent highlight hides the colored background that LinkMovementMethod
            // otherwise shows while a link is pressed.
            widget.setHighlightColor(Color.TRANSPARENT);
            widget.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    //--------------------------------------------------------------------------------------
    // interface
    //--------------------------------------------------------------------------------------

    onDescriptionLinkClickListener onDescriptionLinkClickListener;
    /**
     * Receives the link target of a link tapped in this widget's own description.
     */
    public interface onDescriptionLinkClickListener {
        void onDescriptionLinkClicked(String url);
    }

    /**
     * Set only through setDescriptionText with a text widget. Later calls replace it, and clicks
     * on earlier spans use the newest listener.
     */
    onLinkClickListener onLinkClickListener;
    public interface onLinkClickListener {
        void onPublicLinkClicked(String url);
    }
}
