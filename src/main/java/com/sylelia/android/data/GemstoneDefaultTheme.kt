/*
 * Supplies one fixed set of theme values by assigning fields inherited from CustomTheme in its
 * initializer. getInstance hands out a single lazily created instance. Nearly every value is a hex
 * colour string of six or eight digits; status_bar_type and global_status_bar_type hold the word
 * "light". Many colours recur as separate literals in several fields, so changing one shade means
 * editing each field that repeats it.
 */
package com.sylelia.android.data

/**
 * The init block runs after CustomTheme's constructor, so these assignments replace any values the
 * superclass sets for the same fields.
 */
class GemstoneDefaultTheme : CustomTheme() {

    companion object {

        /**
         * Private, so getInstance is the only place that creates or reads it.
         */
        private var gemstoneDefaultTheme: GemstoneDefaultTheme? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards, so every
         * caller shares one set of mutable fields.
         */
        fun getInstance(): GemstoneDefaultTheme? {

            if (gemstoneDefaultTheme == null) {
                gemstoneDefaultTheme = GemstoneDefaultTheme()
            }
            return gemstoneDefaultTheme

        }
    }

    init {
        // main_bg_sub_font_color "#B31F2038" repeats main_bg_font_color's six digits behind a
        // leading B3 byte. Read as #AARRGGBB, that is the same colour at partial opacity.
        main_bg_color = "#FFFFFF"
        main_bg_font_color = "#1F2038"
        main_bg_sub_font_color = "#B31F2038"
        main_bg_font_label_color = "#4A4A4A"
        main_bg_icon_color = "#1F2038"


        // The menu font, static font and icon share one value, so text and icons on the menu
        // match.
        menu_bg_color = "#3D4257"
        menu_bg_font_color = "#FFFFFF"
        menu_btn_static_font_color = "#FFFFFF"
        menu_bg_icon_color = "#FFFFFF"


        // Action buttons have static, hover and active states, each with fill, font and icon. The
        // hover state uses a single value for all three.
        action_btn_static_color = "#4670B6"
        action_btn_static_font_color = "#FFFFFF"
        action_btn_static_icon_color = "#FFFFFF"
        action_btn_hover_color = "#F8E71C"
        action_btn_hover_font_color = "#F8E71C"
        action_btn_hover_icon_color = "#F8E71C"
        action_btn_active_color = "#2B4C94"
        action_btn_active_color_font_color = "#FFFFFF"
        action_btn_active_color_icon_color = "#FFFFFF"
        // option_btn_on_color_transparency is eight digits with the same leading B3 byte as
        // main_bg_sub_font_color. Its remaining digits differ from option_btn_on_color.
        option_btn_off_color = "#FCFDFE"
        option_btn_off_font_color = "#626273"
        option_btn_off_icon_color = "#626273"
        option_btn_on_color = "#4977C4"
        option_btn_on_color_transparency = "#B3BA82D1"
        option_btn_on_font_color = "#FFFFFF"
        option_btn_on_icon_color = "#FFFFFF"

        // Menu buttons follow the same static, hover and active layout as the action buttons, and
        // hover again uses one value for fill, font and icon.
        menu_btn_color = "#505568"
        menu_btn_font_color = "#FFFFFF"
        menu_btn_icon_color = "#FFFFFF"
        menu_btn_hover_color = "#D2D2D2"
        menu_btn_hover_font_color = "#D2D2D2"
        menu_btn_hover_icon_color = "#D2D2D2"
        menu_btn_active_color = "#204D99"
        menu_btn_active_font_color = "#FFFFFF"
        menu_btn_active_icon_color = "#FFFFFF"
        // Eight digits with a leading 14 byte over a dark colour.
        main_bg_highlight = "#14161E2C"

        // Drop menus carry three groups: the unqualified drop_menu values, a static state and an
        // active state.
        drop_menu_bg_color = "#4670B6"
        drop_menu_font_color = "#FFFFFF"
        drop_menu_icon_color = "#FFFFFF"
        drop_menu_static_bg_color = "#C8C8C9"
        drop_menu_static_font_color = "#292735"
        drop_menu_static_icon_color = "#1F2038"

        drop_menu_active_bg_color = "#204D99"
        drop_menu_active_font_color = "#FFFFFF"
        drop_menu_active_icon_color = "#FFFFFF"

        // D8394C and 67B314 recur below in the error and success line colours, the negative and
        // positive action buttons and the global failure and success icons. Each field is a
        // separate literal.
        alert_button_red = "#D8394C"
        alert_button_orange = "#F5A623"
        alert_button_green = "#67B314"

        // The fill matches action_btn_static_color, while font and icon use a different value.
        action_button_secondary_color = "#4670B6"

        action_button_secondary_font_color = "#090909"
        action_button_secondary_icon_color = "#090909"


        // These are the disabled and hover values for option buttons, separate from the on and off
        // values above.
        option_button_disable_color = "#A5A8B1"
        option_button_disable_font_color = "#ffffff"
        option_button_disable_icon_color = "#F7F7FA"

        option_button_hover_color = "#B39AC1"
        option_button_hover_font_color = "#ffffff"
        option_button_hover_icon_color = "#ffffff"

        // The static filter button values equal menu_btn_color and its font and icon, and the
        // active fill equals menu_btn_active_color.
        filter_button_static_color = "#505568"
        filter_button_static_font_color = "#FFFFFF"
        filter_button_static_icon_color = "#FFFFFF"

        filter_button_active_color = "#204D99"
        filter_button_active_font_color = "#FFFFFF"
        filter_button_active_icon_color = "#FFFFFF"

        // Input fields have five states (static, active, error, success, disable), each with
        // background, line and font.
        input_field_static_bg_color = "#FFFFFF"
        input_field_static_line_color = "#BFBFC3"
        input_field_static_font_color = "#767677"

        input_field_active_bg_color = "#FBFCFD"
        input_field_active_line_color = "#4670B6"
        input_field_active_font_color = "#1F2038"

        input_field_error_bg_color = "#ffffff"
        input_field_error_line_color = "#D8394C"
        input_field_error_font_color = "#BFBFC3"

        input_field_success_bg_color = "#ffffff"
        input_field_success_line_color = "#67B314"
        input_field_success_font_color = "#BFBFC3"

        // The disabled values put a leading 80 byte over the same digits as the static background
        // and line, FFFFFF and BFBFC3.
        input_field_disable_bg_color = "#80ffffff"
        input_field_disable_line_color = "#80BFBFC3"
        input_field_disable_font_color = "#BFBFC3"


        // Form fields use the same five states as input fields but hold their own values. For
        // example, the active line is 373640 here versus 4670B6 for inputs.
        form_field_static_bg_color = "#ffffff"
        form_field_static_line_color = "#BFBFC3"
        form_field_static_font_color = "#000000"

        form_field_active_bg_color = "#ffffff"
        form_field_active_line_color = "#373640"
        form_field_active_font_color = "#BFBFC3"

        form_field_error_bg_color = "#ffffff"
        form_field_error_line_color = "#D8394C"
        form_field_error_font_color = "#BFBFC3"

        form_field_success_bg_color = "#ffffff"
        form_field_success_line_color = "#67B314"
        form_field_success_font_color = "#BFBFC3"

        form_field_disable_bg_color = "#ffffff"
        form_field_disable_line_color = "#BFBFC3"
        form_field_disable_font_color = "#BFBFC3"


        // The buy, memo and hold buttons each have a static and an active state with fill, font
        // and icon.
        bmh_button_buy_static_color = "#5cb8a6"
        bmh_button_buy_static_font_color = "#ffffff"
        bmh_button_buy_static_icon_color = "#ffffff"
        bmh_button_memo_static_color = "#AF62C8"
        bmh_button_memo_static_font_color = "#ffffff"
        bmh_button_memo_static_icon_color = "#ffffff"
        bmh_button_hold_static_color = "#d8394c"
        bmh_button_hold_static_font_color = "#ffffff"
        bmh_button_hold_static_icon_color = "#ffffff"
        bmh_button_buy_active_color = "#438d80"
        bmh_button_buy_active_font_color = "#ffffff"
        bmh_button_buy_active_icon_color = "#ffffff"
        bmh_button_memo_active_color = "#4c2758"
        bmh_button_memo_active_font_color = "#ffffff"
        bmh_button_memo_active_icon_color = "#ffffff"
        bmh_button_hold_active_color = "#980117"
        bmh_button_hold_active_font_color = "#ffffff"
        bmh_button_hold_active_icon_color = "#ffffff"

        // A word rather than a colour; the same value is given to global_status_bar_type at the
        // end.
        status_bar_type = "light"
        scale_line = "#1F2038"

        // Each price mode (white, orange, green) has off and on values. Each off background puts a
        // leading 33 byte over the on background's digits: "#33F5A623" versus "#F5A623", and
        // likewise 33FFFFFF and 3367B314.
        menu_white_price_mode_off = "#33FFFFFF"
        menu_white_price_mode_off_icon = "#FFFFFF"
        menu_white_price_mode_off_font = "#FFFFFF"
        menu_white_price_mode_on = "#FFFFFF"
        menu_white_price_mode_on_icon = "#626273"
        menu_white_price_mode_on_font = "#4670B6"
        menu_orange_price_mode_off = "#33F5A623"
        menu_orange_price_mode_off_icon = "#FFFFFF"
        menu_orange_price_mode_off_font = "#FFFFFF"
        menu_orange_price_mode_on = "#F5A623"
        menu_orange_price_mode_on_icon = "#FFFFFF"
        menu_orange_price_mode_on_font = "#FFFFFF"
        menu_green_price_mode_off = "#3367B314"
        menu_green_price_mode_off_icon = "#FFFFFF"
        menu_green_price_mode_off_font = "#FFFFFF"
        menu_green_price_mode_on = "#67B314"
        menu_green_price_mode_on_icon = "#FFFFFF"
        menu_green_price_mode_on_font = "#FFFFFF"

        // On and off swap the two values: on fills D75161 with a white outline, and off fills
        // white with a D75161 outline.
        heart_bg_on_icon_color = "#D75161"
        heart_outline_on_icon_color  = "#ffffff"
        heart_bg_off_icon_color = "#FFFFFF"
        heart_outline_off_icon_color = "#D75161"


        // The not_btn states are unread, active and read, and each fontIcon value is FFFFFF.
        not_btn_unread = "#505666"
        not_btn_unread_fontIcon = "#FFFFFF"
        not_btn_active = "#265394"
        not_btn_active_fontIcon = "#FFFFFF"
        not_btn_read = "#777c88"
        not_btn_read_fontIcon = "#FFFFFF"
        not_icon_bg_color_read = "#a5a8b0"

        // Each of these buttons pairs a static and an active fill, and every font is FFFFFF.
        positive_action_btn_static_color = "#67B314"     //green
        positive_action_btn_static_font_color = "#FFFFFF"
        positive_action_btn_active_color = "#5B9D12"     //green
        positive_action_btn_active_font_color = "#FFFFFF"

        negative_action_btn_static_color = "#D8394C"     //red
        negative_action_btn_static_font_color = "#FFFFFF"
        negative_action_btn_active_color = "#B2303F"
        negative_action_btn_active_font_color = "#FFFFFF"

        // chat_sent_bg equals option_btn_on_color, 4977C4.
        chat_bg = "#ffffff"
        chat_bg_font = "#000000"
        chat_sent_bg = "#4977C4"
        chat_sent_font = "#FFFFFF"
        chat_received_bg = "#e5e5ea"
        chat_received_font = "#000000"
        // Both action button _bottom values equal their top values. Each bmh _bottom value reuses
        // a fill set above for the same button, but from the other state: buy active bottom is the
        // buy static top.
        action_btn_active_color_bottom = "#2B4C94"
        action_btn_static_color_bottom = "#4670B6"
        bmh_button_buy_active_color_bottom = "#5CB8A6"
        bmh_button_buy_static_color_bottom = "#438D80"
        bmh_button_hold_active_color_bottom = "#D8394C"
        bmh_button_hold_static_color_bottom = "#980117"
        bmh_button_memo_active_color_bottom = "#AF62C8"
        bmh_button_memo_static_color_bottom = "#4C2758"
        main_bg_color_bottom = "#E0E0E0"
        option_btn_off_color_bottom = "#A1A4AD"
        option_btn_on_color_bottom = "#112D5C"


        // One halo value for buttons on the main background and one for buttons on the menu
        // background.
        btn_halo_color_for_main_bg = "#DCE0E7"
        btn_halo_color_for_menu_bg = "#797D8A"

        // Eight digits with a leading 80 byte over 000000.
        drop_shadow_color = "#80000000"

        // The orange value equals menu_orange_price_mode_on, while the green one differs from
        // menu_green_price_mode_on.
        menu_green_price_mode_hamburger_icon_color = "#7ED321"
        menu_orange_price_mode_hamburger_icon_color = "#F5A623"

        // On and off swap the two values between background and icon.
        add_to_list_btn_on_bg_color = "#56AE13"
        add_to_list_btn_on_icon_color = "#FFFFFF"
        add_to_list_btn_off_bg_color = "#FFFFFF"
        add_to_list_btn_off_icon_color = "#56AE13"

        // Only the on state has an extra _top value besides its background.
        menu_button_product_on_bg_top = "#345488"
        menu_button_product_on_bg = "#5691F1"
        menu_button_product_off_bg = "#4670B6"
        menu_button_product_on_icon = "#FFFFFF"
        menu_button_product_off_icon = "#FFFFFF"

        // The global_ values form a second family beside the unprefixed ones. Here the background
        // and its _bottom are equal.
        global_main_bg_color = "#F4F3F3"
        global_main_bg_color_bottom = "#F4F3F3"
        global_cart_icon_color = "#5CB8A6"

        global_main_bg_highlight    = "#EDEDEC"
        global_main_bg_font_color  = "#373640"
        global_main_bg_font_label_color = "#706F76"
        global_main_bg_icon_color   ="#5CB8A6"

        // Static and active share every value, so these fields alone give no visible change
        // between the two states.
        global_action_btn_static_color   ="#382F3A"
        global_action_btn_static_font_color   ="#FFFFFF"
        global_action_btn_static_color_bottom   ="#382F3A"

        global_action_btn_static_icon_color   ="#FFFFFF"
        global_action_btn_active_color   ="#382F3A"
        global_action_btn_active_font_color   ="#FFFFFF"
        global_action_btn_active_icon_color   ="#FFFFFF"
        global_action_btn_active_color_bottom   ="#382F3A"

        // Global drop menus have only static and active states, each with background and font.
        global_drop_menu_static_bg_color   ="#E5E5E5"
        global_drop_menu_static_font_color   ="#4F4E57"
        global_drop_menu_active_bg_color   ="#5CB8A6"
        global_drop_menu_active_font_color  ="#FFFFFF"

        // These reuse 67B314 and D8394C from the alert and action button colours.
        global_success_icon_color   ="#67B314"
        global_failure_font_color  = "#D8394C"
        global_failure_icon_color  = "#D8394C"
        global_action_button_secondary_color = "#373640"
        global_action_button_secondary_font_color = "#373640"

        heart_arrow_icon_color="#D8394C"

        // These are the global menu buttons: static secondary, active, product secondary and
        // tertiary active, each with a background and a combined font and icon value.
        global_menu_button_static_secondary_bg_color = "#312F3C"

        global_menu_button_static_secondary_font_icon_color = "#FFFFFF"
        global_menu_btn_active_bg_color = "#23222E"
        global_menu_btn_active_font_icon_color = "#FFFFFF"
        global_menu_button_product_secondary_bg_color = "#204D99"
        global_menu_button_product_secondary_font_icon_color = "#FFFFFF"
        global_menu_btn_tertiary_active_bg_color = "#5691F1"
        global_menu_btn_tertiary_active_font_icon_color = "#FFFFFF"

        // The static background and line match input_field_static values, but the font differs:
        // 706F76 versus 767677.
        global_input_field_static_bg_color = "#FFFFFF"
        global_input_field_static_line_color = "#BFBFC3"
        global_input_field_static_font_color = "#706F76"
        global_input_field_active_bg_color = "#FBFCFD"
        global_input_field_active_line_color = "#869CC1"
        global_input_field_active_font_color = "#292735"

        // Active and static swap 5679CF and FFFFFF between the fill and the font and icon.
        global_option_btn_active_color = "#5679CF"
        global_option_btn_active_font_color = "#FFFFFF"
        global_option_btn_active_icon_color = "#FFFFFF"
        global_option_btn_active_color_bottom = "#5679CF"


        global_option_btn_static_color = "#FFFFFF"
        global_option_btn_static_font_color = "#5679CF"
        global_option_btn_static_icon_color = "#5679CF"
        global_option_btn_static_color_bottom = "#FFFFFF"

        global_option_btn_static_color_bottom = "#FFFFFF"
        global_auction_card_font_color = "#000000"

        // Filter headers and filter lists each get background, font and icon values. The header
        // adds an action colour and the list adds a label colour.
        global_filter_header_bg_color ="#F3F4F5"
        global_filter_header_bg_font_color  ="#000000"
        global_filter_header_bg_icon_color  ="#000000"
        global_filter_header_bg_action_color="#0079FF"

        global_filter_list_bg_color ="#FFFFFF"
        global_filter_list_bg_font_color  ="#000000"
        global_filter_list_bg_label_color    ="#858585"
        global_filter_list_bg_icon_color  ="#858585"

        // Carousel background, font and icon.
        global_carousel_bg_color = "#FCFCFC"
        global_carousel_bg_font_color= "#858585"
        global_carousel_bg_icon_color= "#D1DAF0"

        // The success status equals global_success_icon_color, and lost equals the failure colour
        // D8394C.
        global_status_success_icon_color = "#67B314"
        global_status_lost_icon_color = "#D8394C"
        global_status_outbid_icon_color = "#F5A623"
        global_status_won_icon_color = "#EED20B"

        // Background and font for popups.
        popup_bg_color="#2E427C"
        popup_bg_font_color="#FFFFFF"

        // The secondary and active popup buttons share FF7900 fills and FFFFFF fonts.
        global_auction_card_label_color = "#858585"
        global_popup_action_button_secondary_font_color = "#FFFFFF"
        global_popup_action_btn_active_font_color = "#FFFFFF"
        global_popup_action_button_secondary_color = "#FF7900"
        global_popup_action_btn_active_color = "#FF7900"

        global_line_separator = "#BFBFBF"
        image_placeholder_color = "#E4E6E9"

        // Eight digits with a leading E6 byte over 000000; the font is FFFFFF.
        tool_tip_bg="#E6000000"
        tool_tip_font="#FFFFFF"


        // Background and icon values for the banner, plus a separate background and font for its
        // info area.
        banner_bg_color = "#030A26"
        banner_icon_color = "#FFFFFF"
        banner_info_bg_color = "#050816"
        banner_info_font_color = "#FFFFFF"

        image_bg_color = "#FFFFFF"
        global_failure_icon_bg_color ="#D8394C"
        hyperlink_font_color ="#4670B6"

        // One value per menu_switch suffix. The gem value matches action_btn_static_color apart
        // from letter case, and the jew value matches the bmh buy static fill.
        menu_switch_diam = "#804294"
        menu_switch_gem = "#4670b6"
        menu_switch_jew = "#5cb8a6"
        menu_switch_lab = "#E08362"

        // Background and font for the video chat available indicator.
        video_chat_available_bg_color = "#4EC123"
        video_chat_available_font_color = "#FFFFFF"

        // Static and active states, each with background and font.
        fab_static_bg = "#753E85"
        fab_static_font = "#FFFFFF"
        fab_active_bg = "#663476"
        fab_active_font = "#FFFFFF"

        // Outer and inner values for the slide button, followed by the slider's background and
        // range.
        slide_button_outer = "#FFFFFF"
        slide_button_inner = "#847C88"

        slider_bg = "#FFFFFF"
        slider_range = "#8E60A1"

        alert_button_orange_icon_font = "#FFFFFF"

        // link_font_color is 4977C4, while hyperlink_font_color above is 4670B6, so the two link
        // fields do not match.
        link_font_color = "#4977C4"
        global_icon_xl_color = "#C2C2C4"
        global_main_bg_secondary_highlight_color="#D7D7DA"
        global_card_bg_color="#F8F9F9"

        // The _bottom values swap the top fills: active bottom equals the static fill 4977C4, and
        // static bottom equals the active fill 112D5C.
        contact_btn_static_color="#4977C4"
        contact_button_static_font_color="#FFFFFF"
        contact_button_static_icon_color="#FFFFFF"
        contact_btn_active_color="#112D5C"
        contact_button_active_font_color="#FFFFFF"
        contact_button_active_icon_color="#FFFFFF"
        contact_button_active_color_bottom ="#4977C4"
        contact_button_static_color_bottom ="#112D5C"

        // Matches status_bar_type, so both status bar fields read "light".
        global_status_bar_type="light"
        alert_button_font_color="#FFFFFF"
    }



}
