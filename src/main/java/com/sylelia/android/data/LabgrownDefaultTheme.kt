/*
 * Defines the default color palette for one app theme by filling the color fields inherited from
 * CustomTheme inside a single init block, and hands out one shared copy through a lazily created
 * companion instance. Values are hex strings: six digits give an opaque RGB color, while eight
 * digits put an alpha byte first in Android's #AARRGGBB form. Most groups set a static, active or
 * hover color together with matching font and icon colors, and several colors recur across groups.
 * Construction is private, so getInstance is the only way to obtain the theme.
 */
package com.sylelia.android.data

/**
 * The private constructor keeps outside code from building extra copies; all state lives in the
 * CustomTheme fields that the init block overwrites.
 */
class LabgrownDefaultTheme private constructor() : CustomTheme() {
    /**
     * Runs once per object, when getInstance first constructs it; later readers see these values
     * unless other code reassigns the inherited fields.
     */
    init {
        main_bg_color = "#F5F5F5"
        main_bg_font_color = "#373640"
        // Eight-digit value: alpha B3 is 179 of 255, about 70% opacity, over the same #373640 used
        // for main_bg_font_color, giving a faded secondary text color.
        main_bg_sub_font_color = "#B3373640"
        main_bg_font_label_color = "#5F5E60"
        main_bg_icon_color = "#373640"

        menu_bg_color = "#625A65"
        menu_bg_font_color = "#FFFFFF"
        menu_btn_static_font_color = "#FFFFFF"
        menu_bg_icon_color = "#FFFFFF"

        action_btn_static_color = "#E08262"
        action_btn_static_font_color = "#FFFFFF"
        action_btn_static_icon_color = "#FFFFFF"

        action_btn_hover_color = "#F8E71C"
        action_btn_hover_font_color = "#F8E71C"
        action_btn_hover_icon_color = "#F8E71C"

        action_btn_active_color = "#D16E45"
        action_btn_active_color_font_color = "#FFFFFF"
        action_btn_active_color_icon_color = "#FFFFFF"

        option_btn_off_color = "#FFFFFF"
        option_btn_off_font_color = "#4F4E57"
        option_btn_off_icon_color = "#4F4E57"

        option_btn_on_color = "#FF9B71"
        // A different RGB (BA82D1) from option_btn_on_color, with alpha B3 for about 70% opacity
        // where the color above is fully opaque.
        option_btn_on_color_transparency = "#B3BA82D1"
        option_btn_on_font_color = "#FFFFFF"
        option_btn_on_icon_color = "#FFFFFF"

        menu_btn_color = "#383643"
        menu_btn_font_color = "#FFFFFF"
        menu_btn_icon_color = "#FFFFFF"

        menu_btn_hover_color = "#D2D2D2"
        menu_btn_hover_font_color = "#D2D2D2"
        menu_btn_hover_icon_color = "#D2D2D2"

        menu_btn_active_color = "#E08362"
        menu_btn_active_font_color = "#FFFFFF"
        menu_btn_active_icon_color = "#FFFFFF"

        // Alpha 14 is 20 of 255, about 8% opacity, so this highlight only slightly tints what sits
        // beneath it.
        main_bg_highlight = "#14292735"

        drop_menu_bg_color = "#E08362"
        drop_menu_font_color = "#FFFFFF"
        drop_menu_icon_color = "#FFFFFF"

        drop_menu_static_bg_color = "#CEC1BC"
        drop_menu_static_font_color = "#373640"
        drop_menu_static_icon_color = "#373640"

        drop_menu_active_bg_color = "#E08362"
        drop_menu_active_font_color = "#FFFFFF"
        drop_menu_active_icon_color = "#FFFFFF"

        // Shared status colors: this red, orange and green reappear below in error and success
        // lines, price-mode menus, positive and negative buttons and status icons.
        alert_button_red = "#D8394C"
        alert_button_orange = "#F5A623"
        alert_button_green = "#67B314"

        action_button_secondary_color = "#9D939F"
        action_button_secondary_font_color = "#373640"
        action_button_secondary_icon_color = "#373640"

        option_button_disable_color = "#A59893"
        option_button_disable_font_color = "#F7F7FA"
        option_button_disable_icon_color = "#F7F7FA"

        option_button_hover_color = "#B39AC1"
        option_button_hover_font_color = "#ffffff"
        option_button_hover_icon_color = "#ffffff"

        filter_button_static_color = "#383643"
        filter_button_static_font_color = "#FFFFFF"
        filter_button_static_icon_color = "#FFFFFF"

        filter_button_active_color = "#E08362"
        filter_button_active_font_color = "#FFFFFF"
        filter_button_active_icon_color = "#FFFFFF"

        // Each input field state sets background, line and font; the background is white in every
        // state, and only the disable state makes it translucent, so the line color (grey, dark,
        // red, green) carries most of the state.
        input_field_static_bg_color = "#FFFFFF"
        input_field_static_line_color = "#98979D"
        input_field_static_font_color = "#767677"

        input_field_active_bg_color = "#FFFFFF"
        input_field_active_line_color = "#373640"
        input_field_active_font_color = "#373640"

        input_field_error_bg_color = "#ffffff"
        input_field_error_line_color = "#D8394C"
        input_field_error_font_color = "#9B9B9B"

        input_field_success_bg_color = "#ffffff"
        input_field_success_line_color = "#67B314"
        input_field_success_font_color = "#9B9B9B"

        // Alpha 80 is 128 of 255, about 50%, so disabled fields get a half-transparent white
        // background and line.
        input_field_disable_bg_color = "#80ffffff"
        input_field_disable_line_color = "#80BFBFC3"
        input_field_disable_font_color = "#BFBFC3"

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

        // The bmh groups come in static and active pairs per button, with the active color a
        // darker shade of the same hue, for example buy #5cb8a6 static against #438d80 active.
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

        // Unlike its neighbours, this field holds a word rather than a hex color, as does
        // global_status_bar_type near the end.
        status_bar_type = "light"

        scale_line = "#373640"

        // Each price-mode pair uses the on color at alpha 33 (51 of 255, 20% opacity) as its off
        // color, so orange off #33F5A623 is #F5A623 at one fifth strength; white and green follow
        // the same rule.
        menu_white_price_mode_off = "#33FFFFFF"
        menu_white_price_mode_off_icon = "#FFFFFF"
        menu_white_price_mode_off_font = "#FFFFFF"

        menu_white_price_mode_on = "#FFFFFF"
        menu_white_price_mode_on_icon = "#E08362"
        menu_white_price_mode_on_font = "#373640"

        menu_orange_price_mode_off = "#33F5A623"
        menu_orange_price_mode_off_icon = "#F5A623"
        menu_orange_price_mode_off_font = "#FFFFFF"

        menu_orange_price_mode_on = "#F5A623"
        menu_orange_price_mode_on_icon = "#FFFFFF"
        menu_orange_price_mode_on_font = "#FFFFFF"

        menu_green_price_mode_off = "#3367B314"
        menu_green_price_mode_off_icon = "#67B314"
        menu_green_price_mode_off_font = "#FFFFFF"

        menu_green_price_mode_on = "#67B314"
        menu_green_price_mode_on_icon = "#FFFFFF"
        menu_green_price_mode_on_font = "#FFFFFF"

        // The on and off heart states swap the same two colors between background and outline.
        heart_bg_on_icon_color = "#CD384C"
        heart_outline_on_icon_color = "#F5F5F5"

        heart_bg_off_icon_color = "#F5F5F5"
        heart_outline_off_icon_color = "#CD384C"

        not_btn_unread = "#726A74"
        not_btn_unread_fontIcon = "#FFFFFF"

        not_btn_active = "#E08362"
        not_btn_active_fontIcon = "#FFFFFF"

        not_btn_read = "#817B83"
        not_btn_read_fontIcon = "#FFFFFF"

        not_icon_bg_color_read = "#8D888F"

        // For both positive and negative buttons the active color is a darker shade of the static
        // one, with white text in both states.
        positive_action_btn_static_color = "#67B314"
        positive_action_btn_static_font_color = "#FFFFFF"

        positive_action_btn_active_color = "#5B9D12"
        positive_action_btn_active_font_color = "#FFFFFF"

        negative_action_btn_static_color = "#D8394C"
        negative_action_btn_static_font_color = "#FFFFFF"

        negative_action_btn_active_color = "#B2303F"
        negative_action_btn_active_font_color = "#FFFFFF"

        chat_bg = "#ffffff"
        chat_bg_font = "#000000"

        chat_sent_bg = "#FF9B71"
        chat_sent_font = "#FFFFFF"

        chat_received_bg = "#e5e5ea"
        chat_received_font = "#000000"


        // These bottom colors pair with top colors set earlier: the action button bottoms equal
        // their top values, while the bmh bottoms swap them, so buy active bottom #5CB8A6 matches
        // the static buy color and buy static bottom #438D80 matches the active one.
        action_btn_active_color_bottom = "#D16E45"
        action_btn_static_color_bottom = "#E08262"

        bmh_button_buy_active_color_bottom = "#5CB8A6"
        bmh_button_buy_static_color_bottom = "#438D80"
        bmh_button_hold_active_color_bottom = "#D8394C"
        bmh_button_hold_static_color_bottom = "#980117"
        bmh_button_memo_active_color_bottom = "#AF62C8"
        bmh_button_memo_static_color_bottom = "#4C2758"
        main_bg_color_bottom = "#DACECA"
        option_btn_off_color_bottom = "#DADADA"
        option_btn_on_color_bottom = "#9B4D41"


        btn_halo_color_for_main_bg = "#D4D4D4"
        btn_halo_color_for_menu_bg = "#A4A0A5"

        // Alpha 4D is 77 of 255, about 30% opaque black.
        drop_shadow_color = "#4D000000"

        menu_green_price_mode_hamburger_icon_color = "#7ED321"
        menu_orange_price_mode_hamburger_icon_color = "#F5A623"

        contact_btn_static_color = "#4977C4"
        contact_button_static_font_color = "#FFFFFF"
        contact_button_static_icon_color = "#FFFFFF"

        contact_btn_active_color = "#112D5C"
        contact_button_active_font_color = "#FFFFFF"
        contact_button_active_icon_color = "#FFFFFF"

        // Like the bmh bottoms, the contact bottoms swap with the top colors: active bottom
        // #4977C4 is the static color.
        contact_button_active_color_bottom = "#4977C4"
        contact_button_static_color_bottom = "#112D5C"

        add_to_list_btn_on_bg_color = "#56AE13"
        add_to_list_btn_on_icon_color = "#FFFFFF"

        add_to_list_btn_off_bg_color = "#FFFFFF"
        add_to_list_btn_off_icon_color = "#56AE13"

        menu_button_product_on_bg_top = "#9B4D41"
        menu_button_product_on_bg = "#FF9B71"
        menu_button_product_off_bg = "#E08362"
        menu_button_product_on_icon = "#FFFFFF"
        menu_button_product_off_icon = "#FFFFFF"

        // The global_ fields form a second palette alongside the earlier fields; for example
        // main_bg_color is #F5F5F5 while global_main_bg_color is #F4F3F3.
        global_main_bg_color = "#F4F3F3"
        global_main_bg_color_bottom = "#F4F3F3"
        global_cart_icon_color = "#5CB8A6"
        global_main_bg_highlight = "#EDEDEC"
        global_main_bg_font_color = "#373640"
        global_main_bg_font_label_color = "#706F76"
        global_main_bg_icon_color = "#5CB8A6"
        global_action_btn_static_color = "#382F3A"
        global_action_btn_static_font_color = "#FFFFFF"
        global_action_btn_static_color_bottom = "#382F3A"
        global_action_btn_static_icon_color = "#FFFFFF"

        global_action_btn_active_color = "#382F3A"
        global_action_btn_active_font_color = "#FFFFFF"
        global_action_btn_active_icon_color = "#FFFFFF"
        global_action_btn_active_color_bottom = "#382F3A"

        global_drop_menu_static_bg_color = "#E5E5E5"
        global_drop_menu_static_font_color = "#4F4E57"

        global_drop_menu_active_bg_color = "#5CB8A6"
        global_drop_menu_active_font_color = "#FFFFFF"

        global_success_icon_color = "#67B314"
        global_failure_font_color = "#D8394C"
        global_failure_icon_color = "#D8394C"
        global_action_button_secondary_color = "#373640"

        global_action_button_secondary_font_color = "#373640"

        heart_arrow_icon_color = "#D8394C"

        global_menu_button_static_secondary_bg_color = "#312F3C"
        global_menu_button_static_secondary_font_icon_color = "#FFFFFF"


        global_menu_btn_active_bg_color = "#23222E"
        global_menu_btn_active_font_icon_color = "#FFFFFF"

        global_menu_button_product_secondary_bg_color = "#C86F4F"
        global_menu_button_product_secondary_font_icon_color = "#FFFFFF"

        global_menu_btn_tertiary_active_bg_color = "#FF9B71"
        global_menu_btn_tertiary_active_font_icon_color = "#FFFFFF"


        // These mirror the earlier static and active input field colors, except that the static
        // font here is #373640 instead of #767677.
        global_input_field_static_bg_color = "#FFFFFF"
        global_input_field_static_line_color = "#98979D"
        global_input_field_static_font_color = "#373640"

        global_input_field_active_bg_color = "#FFFFFF"
        global_input_field_active_line_color = "#373640"
        global_input_field_active_font_color = "#373640"


        // In the global option buttons the static and active states swap background and
        // foreground: #5679CF fills the active button and colors the static button's text and
        // icons on white.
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

        global_filter_header_bg_color = "#F3F4F5"
        global_filter_header_bg_font_color = "#000000"
        global_filter_header_bg_icon_color = "#000000"
        global_filter_header_bg_action_color = "#0079FF"

        global_filter_list_bg_color = "#FFFFFF"
        global_filter_list_bg_font_color = "#000000"
        global_filter_list_bg_label_color = "#858585"
        global_filter_list_bg_icon_color = "#858585"

        global_carousel_bg_color = "#FCFCFC"
        global_carousel_bg_font_color = "#858585"
        global_carousel_bg_icon_color = "#D1DAF0"

        // Status icons reuse the green, red and orange of the alert_button values, with a separate
        // yellow for won.
        global_status_success_icon_color = "#67B314"
        global_status_lost_icon_color = "#D8394C"
        global_status_outbid_icon_color = "#F5A623"
        global_status_won_icon_color = "#EED20B"

        popup_bg_color = "#2E427C"
        popup_bg_font_color = "#FFFFFF"

        global_auction_card_label_color = "#858585"

        global_popup_action_button_secondary_font_color = "#FFFFFF"
        global_popup_action_btn_active_font_color = "#FFFFFF"
        global_popup_action_button_secondary_color = "#FF7900"
        global_popup_action_btn_active_color = "#FF7900"

        global_line_separator = "#BFBFBF"

        image_placeholder_color = "#E4E6E9"

        // Alpha E6 is 230 of 255, about 90% opaque black behind white tooltip text.
        tool_tip_bg = "#E6000000"
        tool_tip_font = "#FFFFFF"


        banner_bg_color = "#030A26"
        banner_icon_color = "#FFFFFF"
        banner_info_bg_color = "#050816"
        banner_info_font_color = "#FFFFFF"
        image_bg_color =  "#FFFFFF"
        global_failure_icon_bg_color =  "#D8394C"
        hyperlink_font_color =  "#D16E45"

        menu_switch_diam =  "#804294"
        menu_switch_gem =  "#4670b6"
        menu_switch_jew =  "#5cb8a6"
        // Four menu_switch colors, one per suffix as named; the lab entry reuses #E08362, the
        // accent also used for menu_btn_active_color and the drop menus.
        menu_switch_lab =  "#E08362"

        video_chat_available_bg_color = "#4EC123"
        video_chat_available_font_color = "#FFFFFF"

        fab_static_bg = "#753E85"
        fab_static_font =  "#FFFFFF"
        fab_active_bg =  "#663476"
        fab_active_font =  "#FFFFFF"

        slide_button_outer =  "#FFFFFF"
        slide_button_inner =  "#847C88"

        slider_bg = "#FFFFFF"
        slider_range =  "#DF8261"
        alert_button_orange_icon_font = "#FFFFFF"
        link_font_color =  "#FF9B71"
        global_icon_xl_color =  "#C2C2C4"
        global_main_bg_secondary_highlight_color =  "#D7D7DA"
        global_card_bg_color =  "#F8F9F9"
        // Like status_bar_type, this holds a word rather than a color.
        global_status_bar_type =  "light"
        alert_button_font_color =  "#FFFFFF"
    }

    companion object {
        /**
         * Holds the single shared instance and stays null until getInstance first runs.
         */
        private var labgrownDefaultTheme: LabgrownDefaultTheme? = null
        /**
         * Creates the theme on the first call and returns that same object afterwards; the return
         * type is nullable, so callers need a safe call or !!.
         */
        fun getInstance(): LabgrownDefaultTheme? {
            if (labgrownDefaultTheme == null) {
                labgrownDefaultTheme = LabgrownDefaultTheme()
            }
            return labgrownDefaultTheme
        }
    }
}
