/*
 * Text view that styles itself from the hosting activity's color palette and from FontManager
 * fonts. It also turns phone numbers and HTML anchors into clickable spans that report to
 * listeners supplied by the caller. When the view is inflated from XML, the constructors run
 * setFont first, which reads the VdbTextOptions attributes and applies a typography preset and an
 * optional light face. They then run setCustomSettings, which maps the stored color codes onto
 * palette entries. Font family 0 uses FontManager's numbered fonts, and any other family loads
 * Oswald asset files. The HTML setters share one pattern: parse with Html.fromHtml, replace each
 * URLSpan with a ClickableSpan that passes the URL to a listener, set the colors, then install
 * LinkMovementMethod.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylelia.android.data.Constants;
import com.sylelia.android.data.VdbColors;
import com.galbevia.android.R;
import com.galbevia.android.VdbBaseActivity;
import com.galbevia.android.utils.ViewUtils;

public class VdbTextWidget extends androidx.appcompat.widget.AppCompatTextView {


    /**
     * Public text color codes for the vdbTextColor attribute. Together with the private codes
     * below they cover 1 to 22, the values setCustomSettings switches on; 0 means no override.
     */
    public static final int LINK_COLOR = 20;
    public static final int HYPERLINK_FONT_COLOR = 22;

    /**
     * Codes 21 and 22 both resolve to hyperlink_font_color in setCustomSettings.
     */
    public static final int OPACITY_TEXTLINK = 21;
    private static final int GLOBAL_MAIN_BG_FONT_COLOR = 4;
    private static final int GLOBAL_FAILURE_FONT_COLOR = 5;
    private static final int GLOBAL_MAIN_BG_FONT_LABEL_COLOR = 6;
    private static final int GLOBAL_FILTER_HEADER_BG_FONT_COLOR = 7;
    private static final int GLOBAL_FILTER_HEADER_BG_ACTION_COLOR = 8;
    private static final int GLOBAL_FILTER_LIST_BG_FONT_COLOR = 9;
    private static final int GLOBAL_FILTER_LIST_BG_LABEL_COLOR = 10;
    private static final int GLOBAL_CAROUSEL_BG_FONT_COLOR = 11;
    private static final int POPUP_BG_FONT_COLOR = 12;
    private static final int GLOBAL_AUCTION_CARD_FONT_COLOR = 13;
    private static final int GLOBAL_AUCTION_CARD_LABEL_COLOR = 14;
    private static final int GLOBAL_BANNER_INFO_FONT_COLOR = 15;
    private static final int DROP_MENU_STATIC_FONT_COLOR = 16;
    private static final int MAIN_BG_SUB_FONT = 17;
    private static final int OPTION_BUTTON_ON_COLOR = 18;
    private static final int ACTION_BUTTON_COLOR = 19;
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
    /**
     * Face codes passed to getTypeface and FontManager.getFont. For the Oswald family, code 2
     * loads the light face, not a medium one.
     */
    private static final int ROBOTO_REGULAR = 0;
    private static final int ROBOTO_BOLD = 1;
    private static final int ROBOTO_MEDIUM = 2;
    /**
     * These color codes reuse the values 1 to 3 and share 2 with ROBOTO_MEDIUM, but they are only
     * compared in the color switch, so the two sets never meet.
     */
    private static final int MENU_BG_FONT_COLOR = 2;
    private static final int OPTION_ON_FONT_COLOR = 3;
    private static final int MAIN_BG_FONT_LABEL_COLOR = 1;

    /**
     * Palette taken from the hosting activity at construction; every color setter below reads from
     * it.
     */
    private VdbColors vdbColors;
    /**
     * Name of a background palette entry from the vdbBackgroundColor attribute; null when the
     * attribute is absent.
     */
    private String customBackgroundColor;
    private int customTextColor;
    /**
     * Gates all of setCustomSettings. The XML default is true, but the one-argument constructor
     * never reads attributes, so the field stays false there.
     */
    private boolean customizeTextColor;
    private boolean mLightFont;
    /**
     * Face code from the textStyle attribute, used by the default typography case; 0 (regular)
     * when the view is created without attributes.
     */
    private int mFontTextStyle;
    private int mTypographyStyle;

    /**
     * Listener fields start null. The click spans read them when tapped, not when the text is set,
     * so a listener can be attached before or after the text.
     */
    onPublicLinkClickListener onPublicLinkClickListener;

    onJewelrySelectorLinkClickListener onJewelrySelectorLinkClickListener;

    onDisclaimerClickListener onDisclaimerClickListener;

    onCallBackClickListener onCallBackClickListener;

    public interface onPublicLinkClickListener {
        void onPublicLinkClicked(String url);
    }

    public interface onJewelrySelectorLinkClickListener {
        void onLinkClicked(String url);
    }

    public interface onDisclaimerClickListener {
        void onDisclaimerClicked(String url);
    }

    public interface onCallBackClickListener{
        void onCallBackClickListener();
    }

    /**
     * Replacing a listener also redirects clicks on text already shown, because the spans look up
     * the field at click time.
     */
    public void setPublicLinkClickListener(onPublicLinkClickListener onPublicLinkClickListener){
        this.onPublicLinkClickListener = onPublicLinkClickListener;
    }

    public void setJewelrySelectorLinkClickListener(onJewelrySelectorLinkClickListener onJewelrySelectorLinkClickListener){
        this.onJewelrySelectorLinkClickListener = onJewelrySelectorLinkClickListener;
    }

    public void setDisclaimerClickListener(onDisclaimerClickListener onDisclaimerClickListener) {
        this.onDisclaimerClickListener = onDisclaimerClickListener;
    }

    public void setCallBackClickListener(onCallBackClickListener onCallBackClickListener) {
        this.onCallBackClickListener = onCallBackClickListener;
    }

    /**
     * Programmatic construction only fetches the palette. No attributes are read and no typography
     * or color customization happens, so callers must style the view themselves.
     */
    public VdbTextWidget(Context context) {
        super(context);
        vdbColors = ViewUtils.getActivity(context).mColors;
    }

    /**
     * setFont must run before setCustomSettings, because the latter only reads the color fields
     * that setFont fills from the attributes.
     */
    public VdbTextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setFont(context, attrs);
        setCustomSettings();
    }

    public VdbTextWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vdbColors = ViewUtils.getActivity(context).mColors;
        setFont(context, attrs);
        setCustomSettings();
    }


    /**
     * Applies the XML color choice. Text and link colors first get main_bg_font_color, then a
     * known background name or a nonzero color code overrides it. A looked-up color of 0 counts as
     * not found, so a fully transparent black entry is never applied. For example, vdbTextColor 9
     * gives global_filter_list_bg_font_color, while an unknown code such as 30 leaves
     * main_bg_font_color in place.
     */
    private void setCustomSettings() {
        if (customizeTextColor) {
            super.setTextColor(vdbColors.main_bg_font_color);
            super.setLinkTextColor(vdbColors.main_bg_font_color);
            // Only three background names are recognized; any other string leaves bgcolor at 0 and
            // the background untouched.
            if (customBackgroundColor != null) {
                int bgcolor = 0;
                switch (customBackgroundColor) {
                    case "main_bg_highlight":
                        bgcolor = vdbColors.main_bg_highlight;
                        break;

                    case "global_main_bg_highlight":
                        bgcolor = vdbColors.global_main_bg_highlight;
                        break;

                    case "menu_bg_color":
                        bgcolor = vdbColors.menu_bg_color;
                        break;
                }
                if (bgcolor != 0) super.setBackgroundColor(bgcolor);
            }
            if (customTextColor != 0) {
                int color = 0;
                switch (customTextColor) {

                    case MENU_BG_FONT_COLOR:
                        color = vdbColors.menu_bg_font_color;
                        break;

                    case OPTION_ON_FONT_COLOR:
                        color = vdbColors.option_btn_on_font_color;
                        break;

                    case MAIN_BG_FONT_LABEL_COLOR:
                        color = vdbColors.main_bg_font_label_color;
                        break;

                    case GLOBAL_MAIN_BG_FONT_COLOR:
                        color = vdbColors.global_main_bg_font_color;
                        break;
                    case GLOBAL_FAILURE_FONT_COLOR:
                        color = vdbColors.global_failure_font_color;
                        break;
                    case GLOBAL_MAIN_BG_FONT_LABEL_COLOR:
                        color = vdbColors.global_main_bg_font_label_color;
                        break;
                    case GLOBAL_FILTER_HEADER_BG_FONT_COLOR:
                        color = vdbColors.global_filter_header_bg_font_color;
                        break;

                    case GLOBAL_FILTER_HEADER_BG_ACTION_COLOR:
                        color = vdbColors.global_filter_header_bg_action_color;
                        break;
                    case GLOBAL_FILTER_LIST_BG_FONT_COLOR:
                        color = vdbColors.global_filter_list_bg_font_color;
                        break;
                    case GLOBAL_FILTER_LIST_BG_LABEL_COLOR:
                        color = vdbColors.global_filter_list_bg_label_color;
                        break;
                    case GLOBAL_CAROUSEL_BG_FONT_COLOR:
                        color = vdbColors.global_carousel_bg_font_color;
                        break;
                    case POPUP_BG_FONT_COLOR:
                        color = vdbColors.popup_bg_font_color;
                        break;
                    case GLOBAL_AUCTION_CARD_FONT_COLOR:
                        color = vdbColors.global_auction_card_font_color;
                        break;
                    case GLOBAL_AUCTION_CARD_LABEL_COLOR:
                        color = vdbColors.global_auction_card_label_color;
                        break;

                    case GLOBAL_BANNER_INFO_FONT_COLOR:
                        color = vdbColors.banner_info_font_color;
                        break;

                    case DROP_MENU_STATIC_FONT_COLOR:
                        color = vdbColors.drop_menu_static_font_color;
                        break;

                    case MAIN_BG_SUB_FONT:
                        color = vdbColors.main_bg_sub_font_color;
                        break;

                    case OPTION_BUTTON_ON_COLOR:
                        color = vdbColors.option_btn_on_color;
                        break;

                    case ACTION_BUTTON_COLOR:
                        color = vdbColors.action_btn_static_color;
                        break;
                    case LINK_COLOR:
                        color = vdbColors.link_font_color;
                        break;
                    case OPACITY_TEXTLINK:
                        color = vdbColors.hyperlink_font_color;
                        break;
                    case HYPERLINK_FONT_COLOR:
                        color = vdbColors.hyperlink_font_color;
                        break;
                }
                // Only the text color changes here; link text keeps the main_bg_font_color set
                // above.
                if (color != 0) super.setTextColor(color);
            }
        }
    }

    /**
     * Reads every VdbTextOptions attribute in one pass and recycles the array right away, since
     * all later steps use the copied fields. The light font is applied after the typography
     * preset, so lightFont=true replaces the preset's typeface while keeping its size and spacing.
     */
    private void setFont(Context ctx, AttributeSet attrs) {
        TypedArray attrArray = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.VdbTextOptions, 0, 0);
        mLightFont = attrArray.getBoolean(R.styleable.VdbTextOptions_lightFont, false);
        customizeTextColor = attrArray.getBoolean(R.styleable.VdbTextOptions_customize, true);
        customBackgroundColor = attrArray.getString(R.styleable.VdbTextOptions_vdbBackgroundColor);
        customTextColor = attrArray.getInt(R.styleable.VdbTextOptions_vdbTextColor, 0);
        mFontTextStyle = attrArray.getInt(R.styleable.VdbTextOptions_textStyle, ROBOTO_REGULAR);
        mTypographyStyle = attrArray.getInt(R.styleable.VdbTextOptions_vdbTextTypographyStyle, 0);
        attrArray.recycle();
        setTypographyStyle(mTypographyStyle);
        if (mLightFont) {
            setLightFont();
        }
    }

    /**
     * Applies a preset of face, size and line spacing; setTextSize(float) uses scaled pixels, so
     * 20f means 20sp. Cases that share a body fall through to the same settings: BTN_LABEL_18M and
     * H2_M both give medium 18sp. A matching preset overwrites face and size but leaves color
     * alone, so this can also be called at runtime.
     */
    public void setTypographyStyle(int typographyStyle) {
        switch (typographyStyle) {

            case Constants.H1_TITLE_20M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(20f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.BTN_LABEL_18M:
            case Constants.H2_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(18f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.H3_SUBTITLE_16B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(16f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.INPUT_TEXT_16R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(16f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.BODY_14R:
            case Constants.BODY_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(14f);
                setLineSpacing(1.28f, 1f);
                break;

            case Constants.SMALL_LABEL_12M:
            case Constants.MINOR_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(12f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.BODY_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(14f);
                setLineSpacing(1.28f, 1f);
                break;

            case Constants.LEAD_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(24f);
                setLineSpacing(1.2f, 1f);
                break;

            case Constants.H3_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(16f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.H3_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(16f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.LARGE_B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(28f);
                setLineSpacing(1.2f, 1f);
                break;

            case Constants.H2_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(18f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.MINOR_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(12f);
                setLineSpacing(1f, 1f);
                break;

            case Constants.BODY_B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(14f);
                setLineSpacing(1.28f, 1f);
                break;

            // Sets face and size only; line spacing keeps whatever value the view already had.
            case Constants.LINE_SPACING_H3_R:
                setTextStyle(ROBOTO_REGULAR);
                setTextSize(16f);
                break;

            case Constants.LARGE_M:
                setTextStyle(ROBOTO_MEDIUM);
                setTextSize(28f);
                setLineSpacing(1.2f, 1f);
                break;

            case Constants.H1_TITLE_20B:
                setTextStyle(ROBOTO_BOLD);
                setTextSize(20f);
                setLineSpacing(1f, 1f);
                break;

            // An unmatched code changes neither size nor spacing. The face is reset from
            // mFontTextStyle only for font family 0; otherwise the existing typeface stays.
            default:
                if (FontManager.getInstance().getFontFamily() == 0) {
                    this.setTypeface(FontManager.getInstance().getFont(mFontTextStyle));
                }
                break;
        }
    }

    /**
     * Resolves a face code for the current font family, using the parameter, which shadows the
     * field of the same name. Family 0 passes the code straight to FontManager. Any other family
     * maps it to an Oswald asset: 0 regular, 1 bold, 2 light, anything else regular. So
     * setTextStyle(ROBOTO_MEDIUM) yields Oswald-Light outside family 0.
     */
    private Typeface getTypeface(Context context, int mFontTextStyle) {
        if (FontManager.getInstance().getFontFamily() == 0) {
            return FontManager.getInstance().getFont(mFontTextStyle);
        } else {
            switch (mFontTextStyle) {

                case 0:
                    return FontManager.getInstance().getFont(context, "fonts/Oswald-Regular.otf");
                case 1:
                    return FontManager.getInstance().getFont(context, "fonts/Oswald-Bold.otf");
                case 2:
                    return FontManager.getInstance().getFont(context, "fonts/Oswald-Light.otf");

                default:
                    return FontManager.getInstance().getFont(context, "fonts/Oswald-Regular.otf");
            }
        }
    }

    /**
     * Family 0 has no separate light face and returns the same font as ROBOTO_REGULAR.
     */
    private Typeface getTypefaceLight(Context context) {
        if (FontManager.getInstance().getFontFamily() == 0) {
            return FontManager.getInstance().getFont(ROBOTO_REGULAR);
        } else {
            return FontManager.getInstance().getFont(context, "fonts/Oswald-Light.otf");
        }
    }

    /**
     * Family 0 gets the bold face; any other family gets Oswald-Regular.
     */
    public void setBold() {
        if (FontManager.getInstance().getFontFamily() == 0) {
            this.setTypeface(FontManager.getInstance().getFont(ROBOTO_BOLD));
        } else {
            this.setTypeface(FontManager.getInstance().getFont(getContext(), "fonts/Oswald-Regular.otf"));
        }
    }

    /**
     * Changes only the typeface; size and spacing from a typography preset stay as they were.
     */
    public void setTextStyle(int mFontTextStyle) {
        this.setTypeface(getTypeface(getContext(), mFontTextStyle));
    }

    /**
     * @param phoneNo          the number to call when it is clicked
     * @param isUnderlineShown if the underline is shown
     */
    public void setTextToDial(String phoneNo, boolean isUnderlineShown) {

        // A null or empty number returns early, leaving any previous text and movement method in
        // place.
        if (phoneNo == null || phoneNo.isEmpty()) {
            return;
        }
        /*
         Shows the telephone number, optionally underlined; a click opens the dialer
         with the number.
         */
        Spannable spannable = new SpannableString(phoneNo);
        // The listener runs before the dialer intent, so it sees the tap even if startActivity
        // fails. ACTION_DIAL only opens the dialer with the number filled in; the user still has
        // to place the call.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onCallBackClickListener != null){
                    onCallBackClickListener.onCallBackClickListener();
                }
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phoneNo));
                getContext().startActivity(callIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This override does not call super, so the span applies no link color, only the
                // underline flag; the number keeps the view's text color.
                ds.setUnderlineText(isUnderlineShown);
            }
        };
        // The span covers the whole string, for example 0 to 10 for a ten-digit number, so a tap
        // anywhere on the text dials.
        spannable.setSpan(clickableSpan, 0, phoneNo.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(spannable);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each anchor is replaced by a span that reports its URL to onPublicLinkClickListener. Because
     * makeLinkClickable removes the URLSpan, tapping a link does not open it directly, and with no
     * listener set a tap does nothing.
     */
    public void setPublicLoginText(String text ){
        if (text == null || text.isEmpty()) {
            return;
        }

        CharSequence sequence = Html.fromHtml(text);
        // Html.fromHtml returns a Spanned, which has no setSpan, so a mutable builder copy is
        // needed to add and remove spans below.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Finds every anchor in the parsed text. Text without anchors yields an empty array and is
        // shown as plain, colored text.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }

        // These calls overwrite any XML color choice from setCustomSettings: main_bg_font_color
        // for text and hyperlink_font_color for links.
        super.setTextColor(vdbColors.main_bg_font_color);
        super.setLinkTextColor(vdbColors.hyperlink_font_color);
        setText(strBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());

    }
    /**
     * Same link handling and listener as setPublicLoginText, but the spans draw without an
     * underline, in hyperlink_font_color set directly on the paint rather than taken from the link
     * text color.
     */
    public void setItemLevelCommentText(String text ){
        if (text == null || text.isEmpty()) {
            return;
        }

        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(final URLSpan span : urls) {
            // Start, end and flags are read before removeSpan so the clickable span takes exactly
            // the anchor's range, for example 6 to 10 for a four-letter anchor after a
            // six-character prefix.
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (onPublicLinkClickListener != null){
                    onPublicLinkClickListener.onPublicLinkClicked(span.getURL());
                }
            }
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(vdbColors.hyperlink_font_color);
                }
        };
            strBuilder.setSpan(clickable, start, end, flags);
            strBuilder.removeSpan(span);
        }

        super.setTextColor(vdbColors.main_bg_font_color);
        super.setLinkTextColor(vdbColors.hyperlink_font_color);
        setText(strBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The span keeps ClickableSpan's default drawing: the link text color from setLinkTextColor,
     * plus an underline.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (onPublicLinkClickListener != null){
                    onPublicLinkClickListener.onPublicLinkClicked(span.getURL());
                }
            }
        };
        // The new span is added before the URLSpan is removed; both use the range read above.
        strBuilder.setSpan(clickable, start, end, flags);

        strBuilder.removeSpan(span);
    }

    /**
     * Routes anchor URLs to onJewelrySelectorLinkClickListener instead of the public link
     * listener; links are drawn underlined in the link color.
     */
    public void setLinkForJewelrySelector(String text ){
        if (text == null || text.isEmpty()) {
            return;
        }
        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeJewelrySelectorLinkUnderlined(strBuilder, span);
        }

        super.setTextColor(vdbColors.main_bg_font_color);
        super.setLinkTextColor(vdbColors.hyperlink_font_color);
        setText(strBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Unlike makeLinkClickable, the URL goes to the jewelry selector listener. Drawing uses
     * ClickableSpan's default underline and link color.
     */
    private void makeJewelrySelectorLinkUnderlined(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (onJewelrySelectorLinkClickListener != null){
                    onJewelrySelectorLinkClickListener.onLinkClicked(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);

        strBuilder.removeSpan(span);
    }


    /**
     * This method sets the font style to light
     */
    public void setLightFont() {
        // In font family 0 this gives the regular face.
        setTypeface(getTypefaceLight(getContext()));
    }

    /**
     * The text color change persists, so a later call with empty text or "-" is also shown in
     * link_font_color. No click handling is attached here; the underline is only visual.
     */
    public void setClickableTextWithUnderLine(String clickableText) {
        /*
        Shows the text underlined in the link color, unless it is empty or "-"
        */

        if (TextUtils.isEmpty(clickableText) || TextUtils.equals(clickableText, "-")) {
            setText(clickableText);
        } else {
            setTextColor(vdbColors.link_font_color);
            SpannableString spannableString = new SpannableString(clickableText);
            // Flags of 0 with a full-length range underline every character.
            spannableString.setSpan(new UnderlineSpan(), 0, clickableText.length(), 0);
            setText(spannableString);
        }
    }

    /**
     * Both branches show the text as given, without spans or a color change.
     */
    public void setClickableText(String clickableText) {
        if (TextUtils.isEmpty(clickableText) || TextUtils.equals(clickableText, "-")) {
            setText(clickableText);
        } else {
            SpannableString spannableString = new SpannableString(clickableText);
            setText(spannableString);
        }
    }


    /**
     * This method switches the font between the regular style and the light style.
     *
     * @param isBoldFont: true for the regular style, false for the light style
     */
    public void updateFontStyle(boolean isBoldFont) {
        // Passing true uses face code 0, so family 0 gets Roboto regular and other families get
        // Oswald-Regular.
        if (isBoldFont) {
            setTypeface(getTypeface(getContext(), 0));
        } else {
            setTypeface(getTypefaceLight(getContext()));
        }
    }

    /**
     * This method is used to display the medium Roboto font style
     */
    public void setMediumRobotoFontStyle() {
        // Ignores the font family setting and always asks FontManager for code 2, unlike
        // setTextStyle.
        setTypeface(FontManager.getInstance().getFont(ROBOTO_MEDIUM));
    }

    /**
     * Uses the same URLSpan swap as the other HTML setters, but reports to
     * onDisclaimerClickListener and colors the body with global_main_bg_font_color.
     */
    public void setProductDetailDisclaimer(String s) {

        CharSequence sequence = Html.fromHtml(s);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(final URLSpan span : urls) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            ClickableSpan clickable = new ClickableSpan() {
                public void onClick(View view) {
                    if (onDisclaimerClickListener != null) {
                        onDisclaimerClickListener.onDisclaimerClicked(span.getURL());
                    }
                }
            };
            strBuilder.setSpan(clickable, start, end, flags);
            // Removing the URLSpan leaves the listener's span as the only clickable span over the
            // anchor.
            strBuilder.removeSpan(span);
        }

        super.setTextColor(vdbColors.global_main_bg_font_color);
        super.setLinkTextColor(vdbColors.hyperlink_font_color);
        setText(strBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Opens a link through the activity found for the context. A hierarchical URI must carry a
     * non-empty url query parameter, whose value becomes the target. Opaque URIs, such as a mailto
     * or tel URI, skip that check and are viewed as they are. If ViewUtils finds no activity,
     * nothing starts.
     */
    public void redirectToSpecificUrl(String url, Context context){
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            // getQueryParameter returns the first url value, already percent-decoded, so an
            // encoded address in the wrapper becomes a usable target URI.
            String param = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(param)) {
                uri = Uri.parse(param);
            } else {
                // Without a non-empty "url" parameter, nothing is started.
                uri = null;
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri);
        VdbBaseActivity activity = ViewUtils.getActivity(context);
        if (activity != null) {
            activity.startActivity(intent);
        }

    }
}
