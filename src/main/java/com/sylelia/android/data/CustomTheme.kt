/*
 * Holds a colour theme as nullable strings and turns them into a VdbColors of integer colours.
 * Gson fills the strings, either under the key given by @SerializedName or, where that annotation
 * is absent, with no key annotation at all. Callers go through getColors, which calls parseColors
 * once and caches the result in colors; later calls return that same object whatever productType
 * they pass. parseColors builds a fresh VdbColors, stores it in the cache before filling it, then
 * converts the listed strings with Color.parseColor, each in its own try block. When a parse
 * throws, only that field takes the value of the same name from
 * DefaultTheme.getColors(productType), so one theme can mix its own colours with defaults.
 */
package com.sylelia.android.data

import android.graphics.Color
import com.google.gson.annotations.SerializedName

/**
 * Theme colour values keyed by their theme names, plus the company id and the
 * parsed colours, which are built on first use by [getColors].
 */
open class CustomTheme(
    @SerializedName("menu_bg_color") @JvmField var menu_bg_color: String? = null,
    @SerializedName("menu_bg_font_color") @JvmField var menu_bg_font_color: String? = null,
    @SerializedName("menu_bg_icon_color") @JvmField var menu_bg_icon_color: String? = null,
    @SerializedName("main_bg_color") @JvmField var main_bg_color: String? = null,
    @SerializedName("main_bg_font_color") @JvmField var main_bg_font_color: String? = null,
    @SerializedName("main_bg_icon_color") @JvmField var main_bg_icon_color: String? = null,
    @SerializedName("main_bg_highlight") @JvmField var main_bg_highlight: String? = null,
    @SerializedName("main_bg_font_label_color") @JvmField var main_bg_font_label_color: String? = null,
    @SerializedName("main_bg_color_bottom") @JvmField var main_bg_color_bottom: String? = null,
    @SerializedName("form_field_static_bg_color") @JvmField var form_field_static_bg_color: String? = null,
    @SerializedName("form_field_static_line_color") @JvmField var form_field_static_line_color: String? = null,
    @SerializedName("form_field_static_font_color") @JvmField var form_field_static_font_color: String? = null,
    @SerializedName("form_field_active_bg_color") @JvmField var form_field_active_bg_color: String? = null,
    @SerializedName("form_field_active_line_color") @JvmField var form_field_active_line_color: String? = null,
    @SerializedName("form_field_active_font_color") @JvmField var form_field_active_font_color: String? = null,
    @SerializedName("form_field_error_bg_color") @JvmField var form_field_error_bg_color: String? = null,
    @SerializedName("form_field_error_line_color") @JvmField var form_field_error_line_color: String? = null,
    @SerializedName("form_field_error_font_color") @JvmField var form_field_error_font_color: String? = null,
    @SerializedName("form_field_success_bg_color") @JvmField var form_field_success_bg_color: String? = null,
    @SerializedName("form_field_success_line_color") @JvmField var form_field_success_line_color: String? = null,
    @SerializedName("form_field_success_font_color") @JvmField var form_field_success_font_color: String? = null,
    @SerializedName("form_field_disable_bg_color") @JvmField var form_field_disable_bg_color: String? = null,
    @SerializedName("form_field_disable_line_color") @JvmField var form_field_disable_line_color: String? = null,
    @SerializedName("form_field_disable_font_color") @JvmField var form_field_disable_font_color: String? = null,
    @SerializedName("menu_btn_static_font_color") @JvmField var menu_btn_static_font_color: String? = null,
    @SerializedName("menu_btn_active_color") @JvmField var menu_btn_active_color: String? = null,
    @SerializedName("menu_btn_active_font_color") @JvmField var menu_btn_active_font_color: String? = null,
    @SerializedName("menu_btn_active_icon_color") @JvmField var menu_btn_active_icon_color: String? = null,
    @SerializedName("menu_btn_hover_color") @JvmField var menu_btn_hover_color: String? = null,
    @SerializedName("menu_btn_hover_font_color") @JvmField var menu_btn_hover_font_color: String? = null,
    @SerializedName("menu_btn_hover_icon_color") @JvmField var menu_btn_hover_icon_color: String? = null,
    @SerializedName("option_btn_off_font_color") @JvmField var option_btn_off_font_color: String? = null,
    @SerializedName("option_btn_off_icon_color") @JvmField var option_btn_off_icon_color: String? = null,
    @SerializedName("option_btn_on_font_color") @JvmField var option_btn_on_font_color: String? = null,
    @SerializedName("option_btn_on_icon_color") @JvmField var option_btn_on_icon_color: String? = null,

    @SerializedName("chat_sent_bg") @JvmField var chat_sent_bg: String? = null,
    @SerializedName("chat_sent_font") @JvmField var chat_sent_font: String? = null,
    @SerializedName("chat_received_bg") @JvmField var chat_received_bg: String? = null,
    @SerializedName("chat_received_font") @JvmField var chat_received_font: String? = null,
    @SerializedName("chat_bg") @JvmField var chat_bg: String? = null,
    @SerializedName("chat_bg_font") @JvmField var chat_bg_font: String? = null,

    @SerializedName("drop_shadow_color") @JvmField var drop_shadow_color: String? = null,
    @SerializedName("heart_bg_on_icon_color") @JvmField var heart_bg_on_icon_color: String? = null,
    @SerializedName("heart_bg_off_icon_color") @JvmField var heart_bg_off_icon_color: String? = null,
    @SerializedName("heart_outline_on_icon_color") @JvmField var heart_outline_on_icon_color: String? = null,
    @SerializedName("heart_outline_off_icon_color") @JvmField var heart_outline_off_icon_color: String? = null,
    @SerializedName("not_btn_unread") @JvmField var not_btn_unread: String? = null,
    @SerializedName("not_btn_read") @JvmField var not_btn_read: String? = null,
    @SerializedName("not_btn_unread_fontIcon") @JvmField var not_btn_unread_fontIcon: String? = null,
    @SerializedName("not_btn_read_fontIcon") @JvmField var not_btn_read_fontIcon: String? = null,
    @SerializedName("not_btn_active") @JvmField var not_btn_active: String? = null,
    @SerializedName("not_btn_active_fontIcon") @JvmField var not_btn_active_fontIcon: String? = null,
    @SerializedName("not_icon_bg_color_read") @JvmField var not_icon_bg_color_read: String? = null,

    @SerializedName("btn_halo_color_for_main_bg") @JvmField var btn_halo_color_for_main_bg: String? = null,
    @SerializedName("btn_halo_color_for_menu_bg") @JvmField var btn_halo_color_for_menu_bg: String? = null,
    @SerializedName("metal_btn_off_bg") @JvmField var metal_btn_off_bg: String? = null,
    @SerializedName("metal_btn_off_bg_bottom") @JvmField var metal_btn_off_bg_bottom: String? = null,
    @SerializedName("metal_btn_off_font") @JvmField var metal_btn_off_font: String? = null,

    @SerializedName("input_field_static_bg_color") @JvmField var input_field_static_bg_color: String? = null,
    @SerializedName("input_field_active_bg_color") @JvmField var input_field_active_bg_color: String? = null,
    @SerializedName("input_field_static_line_color") @JvmField var input_field_static_line_color: String? = null,
    @SerializedName("input_field_active_line_color") @JvmField var input_field_active_line_color: String? = null,
    @SerializedName("input_field_static_font_color") @JvmField var input_field_static_font_color: String? = null,
    @SerializedName("input_field_active_font_color") @JvmField var input_field_active_font_color: String? = null,
    @SerializedName("input_field_error_bg_color") @JvmField var input_field_error_bg_color: String? = null,
    @SerializedName("input_field_error_line_color") @JvmField var input_field_error_line_color: String? = null,
    @SerializedName("input_field_error_font_color") @JvmField var input_field_error_font_color: String? = null,
    @SerializedName("input_field_success_bg_color") @JvmField var input_field_success_bg_color: String? = null,
    @SerializedName("input_field_success_line_color") @JvmField var input_field_success_line_color: String? = null,
    @SerializedName("input_field_success_font_color") @JvmField var input_field_success_font_color: String? = null,
    @SerializedName("input_field_disable_bg_color") @JvmField var input_field_disable_bg_color: String? = null,
    @SerializedName("input_field_disable_line_color") @JvmField var input_field_disable_line_color: String? = null,
    @SerializedName("input_field_disable_font_color") @JvmField var input_field_disable_font_color: String? = null,

    @SerializedName("option_button_hover_color") @JvmField var option_button_hover_color: String? = null,
    @SerializedName("option_button_hover_font_color") @JvmField var option_button_hover_font_color: String? = null,
    @SerializedName("option_button_hover_icon_color") @JvmField var option_button_hover_icon_color: String? = null,
    @SerializedName("option_button_disable_color") @JvmField var option_button_disable_color: String? = null,
    @SerializedName("option_button_disable_font_color") @JvmField var option_button_disable_font_color: String? = null,
    @SerializedName("option_button_disable_icon_color") @JvmField var option_button_disable_icon_color: String? = null,

    @SerializedName("status_bar_type") @JvmField var status_bar_type: String? = null,
    @SerializedName("contact_btn_static_color") @JvmField var contact_btn_static_color: String? = null,
    @SerializedName("contact_btn_active_color") @JvmField var contact_btn_active_color: String? = null,

    @SerializedName("action_btn_static_color") @JvmField var action_btn_static_color: String? = null,
    @SerializedName("action_btn_static_font_color") @JvmField var action_btn_static_font_color: String? = null,
    @SerializedName("action_btn_static_icon_color") @JvmField var action_btn_static_icon_color: String? = null,
    @SerializedName("action_btn_active_color") @JvmField var action_btn_active_color: String? = null,
    @SerializedName("action_btn_active_font_color") @JvmField var action_btn_active_font_color: String? = null,
    @SerializedName("action_btn_active_icon_color") @JvmField var action_btn_active_icon_color: String? = null,
    @SerializedName("action_btn_static_color_bottom") @JvmField var action_btn_static_color_bottom: String? = null,
    @SerializedName("action_btn_active_color_bottom") @JvmField var action_btn_active_color_bottom: String? = null,
    @SerializedName("action_btn_active_color_font_color") @JvmField var action_btn_active_color_font_color: String? = null,
    @SerializedName("action_btn_active_color_icon_color") @JvmField var action_btn_active_color_icon_color: String? = null,

    @SerializedName("action_btn_hover_color") @JvmField var action_btn_hover_color: String? = null,
    @SerializedName("action_btn_hover_font_color") @JvmField var action_btn_hover_font_color: String? = null,
    @SerializedName("action_btn_hover_icon_color") @JvmField var action_btn_hover_icon_color: String? = null,

    @SerializedName("contact_button_static_color_bottom") @JvmField var contact_button_static_color_bottom: String? = null,
    @SerializedName("contact_button_static_font_color") @JvmField var contact_button_static_font_color: String? = null,
    @SerializedName("contact_button_static_icon_color") @JvmField var contact_button_static_icon_color: String? = null,
    @SerializedName("contact_button_active_color_bottom") @JvmField var contact_button_active_color_bottom: String? = null,
    @SerializedName("contact_button_active_font_color") @JvmField var contact_button_active_font_color: String? = null,
    @SerializedName("contact_button_active_icon_color") @JvmField var contact_button_active_icon_color: String? = null,

    @SerializedName("alert_button_red") @JvmField var alert_button_red: String? = null,
    @SerializedName("alert_button_orange") @JvmField var alert_button_orange: String? = null,
    @SerializedName("alert_button_green") @JvmField var alert_button_green: String? = null,

    @SerializedName("option_btn_off_color") @JvmField var option_btn_off_color: String? = null,
    @SerializedName("option_btn_off_color_bottom") @JvmField var option_btn_off_color_bottom: String? = null,
    @SerializedName("option_btn_on_color") @JvmField var option_btn_on_color: String? = null,
    @SerializedName("option_btn_on_color_bottom") @JvmField var option_btn_on_color_bottom: String? = null,

    @SerializedName("positive_action_btn_static_color") @JvmField var positive_action_btn_static_color: String? = null,
    @SerializedName("positive_action_btn_static_font_color") @JvmField var positive_action_btn_static_font_color: String? = null,
    @SerializedName("positive_action_btn_active_color") @JvmField var positive_action_btn_active_color: String? = null,
    @SerializedName("positive_action_btn_active_font_color") @JvmField var positive_action_btn_active_font_color: String? = null,

    @SerializedName("filter_button_active_color") @JvmField var filter_button_active_color: String? = null,
    @SerializedName("filter_button_active_font_color") @JvmField var filter_button_active_font_color: String? = null,
    @SerializedName("filter_button_active_icon_color") @JvmField var filter_button_active_icon_color: String? = null,
    @SerializedName("filter_button_static_color") @JvmField var filter_button_static_color: String? = null,
    @SerializedName("filter_button_static_font_color") @JvmField var filter_button_static_font_color: String? = null,
    @SerializedName("filter_button_static_icon_color") @JvmField var filter_button_static_icon_color: String? = null,

    @SerializedName("negative_action_btn_static_color") @JvmField var negative_action_btn_static_color: String? = null,
    @SerializedName("negative_action_btn_static_font_color") @JvmField var negative_action_btn_static_font_color: String? = null,
    @SerializedName("negative_action_btn_active_color") @JvmField var negative_action_btn_active_color: String? = null,
    @SerializedName("negative_action_btn_active_font_color") @JvmField var negative_action_btn_active_font_color: String? = null,

    @SerializedName("menu_btn_color") @JvmField var menu_btn_color: String? = null,
    @SerializedName("menu_btn_font_color") @JvmField var menu_btn_font_color: String? = null,
    @SerializedName("menu_btn_icon_color") @JvmField var menu_btn_icon_color: String? = null,

    @SerializedName("menu_green_price_mode_on") @JvmField var menu_green_price_mode_on: String? = null,
    @SerializedName("menu_green_price_mode_on_icon") @JvmField var menu_green_price_mode_on_icon: String? = null,
    @SerializedName("menu_green_price_mode_off") @JvmField var menu_green_price_mode_off: String? = null,
    @SerializedName("menu_green_price_mode_off_icon") @JvmField var menu_green_price_mode_off_icon: String? = null,
    @SerializedName("menu_green_price_mode_on_font") @JvmField var menu_green_price_mode_on_font: String? = null,
    @SerializedName("menu_green_price_mode_off_font") @JvmField var menu_green_price_mode_off_font: String? = null,
    @SerializedName("menu_green_price_mode_hamburger_icon_color") @JvmField var menu_green_price_mode_hamburger_icon_color: String? = null,

    @SerializedName("menu_orange_price_mode_on") @JvmField var menu_orange_price_mode_on: String? = null,
    @SerializedName("menu_orange_price_mode_on_icon") @JvmField var menu_orange_price_mode_on_icon: String? = null,
    @SerializedName("menu_orange_price_mode_off") @JvmField var menu_orange_price_mode_off: String? = null,
    @SerializedName("menu_orange_price_mode_off_icon") @JvmField var menu_orange_price_mode_off_icon: String? = null,
    @SerializedName("menu_orange_price_mode_on_font") @JvmField var menu_orange_price_mode_on_font: String? = null,
    @SerializedName("menu_orange_price_mode_off_font") @JvmField var menu_orange_price_mode_off_font: String? = null,
    @SerializedName("menu_orange_price_mode_hamburger_icon_color") @JvmField var menu_orange_price_mode_hamburger_icon_color: String? = null,

    @SerializedName("menu_white_price_mode_on") @JvmField var menu_white_price_mode_on: String? = null,
    @SerializedName("menu_white_price_mode_on_icon") @JvmField var menu_white_price_mode_on_icon: String? = null,
    @SerializedName("menu_white_price_mode_off") @JvmField var menu_white_price_mode_off: String? = null,
    @SerializedName("menu_white_price_mode_off_icon") @JvmField var menu_white_price_mode_off_icon: String? = null,
    @SerializedName("menu_white_price_mode_on_font") @JvmField var menu_white_price_mode_on_font: String? = null,
    @SerializedName("menu_white_price_mode_off_font") @JvmField var menu_white_price_mode_off_font: String? = null,

    @SerializedName("bmh_button_buy_static_color") @JvmField var bmh_button_buy_static_color: String? = null,
    @SerializedName("bmh_button_buy_static_color_bottom") @JvmField var bmh_button_buy_static_color_bottom: String? = null,
    @SerializedName("bmh_button_buy_static_font_color") @JvmField var bmh_button_buy_static_font_color: String? = null,
    @SerializedName("bmh_button_buy_static_icon_color") @JvmField var bmh_button_buy_static_icon_color: String? = null,
    @SerializedName("bmh_button_buy_active_color") @JvmField var bmh_button_buy_active_color: String? = null,
    @SerializedName("bmh_button_buy_active_color_bottom") @JvmField var bmh_button_buy_active_color_bottom: String? = null,
    @SerializedName("bmh_button_buy_active_font_color") @JvmField var bmh_button_buy_active_font_color: String? = null,
    @SerializedName("bmh_button_buy_active_icon_color") @JvmField var bmh_button_buy_active_icon_color: String? = null,

    @SerializedName("bmh_button_hold_static_color") @JvmField var bmh_button_hold_static_color: String? = null,
    @SerializedName("bmh_button_hold_static_color_bottom") @JvmField var bmh_button_hold_static_color_bottom: String? = null,
    @SerializedName("bmh_button_hold_static_font_color") @JvmField var bmh_button_hold_static_font_color: String? = null,
    @SerializedName("bmh_button_hold_static_icon_color") @JvmField var bmh_button_hold_static_icon_color: String? = null,
    @SerializedName("bmh_button_hold_active_color") @JvmField var bmh_button_hold_active_color: String? = null,
    @SerializedName("bmh_button_hold_active_color_bottom") @JvmField var bmh_button_hold_active_color_bottom: String? = null,
    @SerializedName("bmh_button_hold_active_font_color") @JvmField var bmh_button_hold_active_font_color: String? = null,
    @SerializedName("bmh_button_hold_active_icon_color") @JvmField var bmh_button_hold_active_icon_color: String? = null,

    @SerializedName("bmh_button_memo_static_color") @JvmField var bmh_button_memo_static_color: String? = null,
    @SerializedName("bmh_button_memo_static_color_bottom") @JvmField var bmh_button_memo_static_color_bottom: String? = null,
    @SerializedName("bmh_button_memo_static_font_color") @JvmField var bmh_button_memo_static_font_color: String? = null,
    @SerializedName("bmh_button_memo_static_icon_color") @JvmField var bmh_button_memo_static_icon_color: String? = null,
    @SerializedName("bmh_button_memo_active_color") @JvmField var bmh_button_memo_active_color: String? = null,
    @SerializedName("bmh_button_memo_active_color_bottom") @JvmField var bmh_button_memo_active_color_bottom: String? = null,
    @SerializedName("bmh_button_memo_active_font_color") @JvmField var bmh_button_memo_active_font_color: String? = null,
    @SerializedName("bmh_button_memo_active_icon_color") @JvmField var bmh_button_memo_active_icon_color: String? = null,

    @SerializedName("drop_menu_bg_color") @JvmField var drop_menu_bg_color: String? = null,
    @SerializedName("drop_menu_font_color") @JvmField var drop_menu_font_color: String? = null,
    @SerializedName("drop_menu_icon_color") @JvmField var drop_menu_icon_color: String? = null,
    @SerializedName("drop_menu_active_bg_color") @JvmField var drop_menu_active_bg_color: String? = null,
    @SerializedName("drop_menu_active_font_color") @JvmField var drop_menu_active_font_color: String? = null,
    @SerializedName("drop_menu_active_icon_color") @JvmField var drop_menu_active_icon_color: String? = null,
    @SerializedName("drop_menu_static_bg_color") @JvmField var drop_menu_static_bg_color: String? = null,
    @SerializedName("drop_menu_static_font_color") @JvmField var drop_menu_static_font_color: String? = null,
    @SerializedName("drop_menu_static_icon_color") @JvmField var drop_menu_static_icon_color: String? = null,

    // Heart arrow icon color
    @JvmField var heart_arrow_icon_color: String? = null,

    @SerializedName("action_button_secondary_color") @JvmField var action_button_secondary_color: String? = null,
    @SerializedName("action_button_secondary_font_color") @JvmField var action_button_secondary_font_color: String? = null,
    @SerializedName("action_button_secondary_icon_color") @JvmField var action_button_secondary_icon_color: String? = null,
    @JvmField var add_to_list_btn_off_bg_color: String? = null,
    @JvmField var add_to_list_btn_off_icon_color: String? = null,
    @JvmField var add_to_list_btn_on_bg_color: String? = null,
    @JvmField var add_to_list_btn_on_icon_color: String? = null,
    @JvmField var alert_button_font_color: String? = null,
    @JvmField var alert_button_orange_icon_font: String? = null,
    @JvmField var banner_bg_color: String? = null,
    @JvmField var banner_icon_color: String? = null,
    @JvmField var banner_info_bg_color: String? = null,
    @JvmField var banner_info_font_color: String? = null,
    @JvmField var fab_active_bg: String? = null,
    @JvmField var fab_active_font: String? = null,
    @JvmField var fab_static_bg: String? = null,
    @JvmField var fab_static_font: String? = null,
    @JvmField var global_action_btn_active_color: String? = null,
    @JvmField var global_action_btn_active_color_bottom: String? = null,
    @JvmField var global_action_btn_active_font_color: String? = null,
    @JvmField var global_action_btn_active_icon_color: String? = null,
    @JvmField var global_action_btn_static_color: String? = null,
    @JvmField var global_action_btn_static_color_bottom: String? = null,
    @JvmField var global_action_btn_static_font_color: String? = null,
    @JvmField var global_action_btn_static_icon_color: String? = null,
    @JvmField var global_action_button_secondary_color: String? = null,
    @JvmField var global_action_button_secondary_font_color: String? = null,
    @JvmField var global_auction_card_font_color: String? = null,
    @JvmField var global_auction_card_label_color: String? = null,
    @JvmField var global_card_bg_color: String? = null,
    @JvmField var global_carousel_bg_color: String? = null,
    @JvmField var global_carousel_bg_font_color: String? = null,
    @JvmField var global_carousel_bg_icon_color: String? = null,
    @JvmField var global_cart_icon_color: String? = null,
    @JvmField var global_drop_menu_active_bg_color: String? = null,
    @JvmField var global_drop_menu_active_font_color: String? = null,
    @JvmField var global_drop_menu_static_bg_color: String? = null,
    @JvmField var global_drop_menu_static_font_color: String? = null,
    @JvmField var global_failure_font_color: String? = null,
    @JvmField var global_failure_icon_bg_color: String? = null,
    @JvmField var global_failure_icon_color: String? = null,
    @JvmField var global_filter_header_bg_action_color: String? = null,
    @JvmField var global_filter_header_bg_color: String? = null,
    @JvmField var global_filter_header_bg_font_color: String? = null,
    @JvmField var global_filter_header_bg_icon_color: String? = null,
    @JvmField var global_filter_list_bg_color: String? = null,
    @JvmField var global_filter_list_bg_font_color: String? = null,
    @JvmField var global_filter_list_bg_icon_color: String? = null,
    @JvmField var global_filter_list_bg_label_color: String? = null,
    @JvmField var global_icon_xl_color: String? = null,
    @JvmField var global_input_field_active_bg_color: String? = null,
    @JvmField var global_input_field_active_font_color: String? = null,
    @JvmField var global_input_field_active_line_color: String? = null,
    @JvmField var global_input_field_static_bg_color: String? = null,
    @JvmField var global_input_field_static_font_color: String? = null,
    @JvmField var global_input_field_static_line_color: String? = null,
    @JvmField var global_line_separator: String? = null,
    @JvmField var global_main_bg_color: String? = null,
    @JvmField var global_main_bg_color_bottom: String? = null,
    @JvmField var global_main_bg_font_color: String? = null,
    @JvmField var global_main_bg_font_label_color: String? = null
) {
    // The fields from here down to video_chat_available_font_color are declared in the class body,
    // not the constructor, so they can only be set after construction: by plain assignment, or by
    // a deserializer such as Gson writing the public fields directly. Every constructor parameter
    // has a default, so Kotlin also emits a no-argument constructor, and all of these start as
    // null until set.
    @JvmField var global_main_bg_highlight: String? = null
    // Like the other body fields, this keeps its null default unless something assigns it.
    // parseColors then treats it as an unparseable value and copies the default theme's
    // global_main_bg_icon_color.
    @JvmField var global_main_bg_icon_color: String? = null
    // Read by one of the last blocks of parseColors. Its order there does not matter, because no
    // block reads another VdbColors field.
    @JvmField var global_main_bg_secondary_highlight_color: String? = null
    @JvmField var global_menu_btn_active_bg_color: String? = null
    @JvmField var global_menu_btn_active_font_icon_color: String? = null
    @JvmField var global_menu_btn_tertiary_active_bg_color: String? = null
    @JvmField var global_menu_btn_tertiary_active_font_icon_color: String? = null
    @JvmField var global_menu_button_product_secondary_bg_color: String? = null
    @JvmField var global_menu_button_product_secondary_font_icon_color: String? = null
    @JvmField var global_menu_button_static_secondary_bg_color: String? = null
    @JvmField var global_menu_button_static_secondary_font_icon_color: String? = null
    // The eight global_option_btn values are parsed as a run near the end of parseColors. The top
    // and _bottom variants each fall back separately.
    @JvmField var global_option_btn_active_color: String? = null
    @JvmField var global_option_btn_active_color_bottom: String? = null
    @JvmField var global_option_btn_active_font_color: String? = null
    @JvmField var global_option_btn_active_icon_color: String? = null
    @JvmField var global_option_btn_static_color: String? = null
    @JvmField var global_option_btn_static_color_bottom: String? = null
    @JvmField var global_option_btn_static_font_color: String? = null
    @JvmField var global_option_btn_static_icon_color: String? = null
    // The four global_popup values are parsed in an order that differs from their declaration
    // order here. That is harmless, since each block only writes its own field.
    @JvmField var global_popup_action_btn_active_color: String? = null
    @JvmField var global_popup_action_btn_active_font_color: String? = null
    @JvmField var global_popup_action_button_secondary_color: String? = null
    @JvmField var global_popup_action_button_secondary_font_color: String? = null
    // Copied into VdbColors as text rather than passed to Color.parseColor, in the same way as
    // status_bar_type.
    @JvmField var global_status_bar_type: String? = null
    @JvmField var global_status_lost_icon_color: String? = null
    @JvmField var global_status_outbid_icon_color: String? = null
    @JvmField var global_status_success_icon_color: String? = null
    @JvmField var global_status_won_icon_color: String? = null
    @JvmField var global_success_icon_color: String? = null
    // Parsed near the end of parseColors. A lowercase value such as "#0a84ff" is accepted, because
    // hex digits in either case are read the same way.
    @JvmField var hyperlink_font_color: String? = null
    @JvmField var image_bg_color: String? = null
    @JvmField var image_placeholder_color: String? = null
    @JvmField var link_font_color: String? = null
    @JvmField var main_bg_sub_font_color: String? = null
    @JvmField var menu_button_product_off_bg: String? = null
    @JvmField var menu_button_product_off_icon: String? = null
    @JvmField var menu_button_product_on_bg: String? = null
    @JvmField var menu_button_product_on_bg_top: String? = null
    @JvmField var menu_button_product_on_icon: String? = null
    // The four menu_switch values are parsed one after another in parseColors. Each accepts the
    // same "#RRGGBB" or "#AARRGGBB" forms as every other colour.
    @JvmField var menu_switch_diam: String? = null
    @JvmField var menu_switch_gem: String? = null
    @JvmField var menu_switch_jew: String? = null
    @JvmField var menu_switch_lab: String? = null
    // Parsed with Color.parseColor like the rest, so any alpha must come from an #AARRGGBB string.
    // For example, "#80FFFFFF" yields 0x80FFFFFF, while "#FFFFFF" yields the fully opaque
    // 0xFFFFFFFF.
    @JvmField var option_btn_on_color_transparency: String? = null
    @JvmField var popup_bg_color: String? = null
    @JvmField var popup_bg_font_color: String? = null
    // This is the only body field with an explicit @SerializedName, and its key matches the field
    // name.
    @SerializedName("scale_line") @JvmField var scale_line: String? = null
    @JvmField var slide_button_inner: String? = null
    @JvmField var slide_button_outer: String? = null
    @JvmField var slider_bg: String? = null
    @JvmField var slider_range: String? = null
    @JvmField var tool_tip_bg: String? = null
    @JvmField var tool_tip_font: String? = null
    @JvmField var video_chat_available_bg_color: String? = null
    @JvmField var video_chat_available_font_color: String? = null
    // A plain Kotlin property rather than a @JvmField, so Java code sees it through a getter and
    // setter. It stays 0 until assigned, and parseColors never reads it.
    var company_id: Int = 0

    // Cache shared by getColors and parseColors. While it is null, the next getColors call parses.
    // Because it is a public var, assigning null forces a fresh parse, with the productType given
    // on that next call.
    var colors: VdbColors? = null

    /** Returns the parsed colours, parsing them for [productType] on first use. */
    fun getColors(productType: String?): VdbColors? {
        // Only a null cache triggers parsing, so productType matters only on the call that fills
        // it. For example, getColors("A") parses with "A"; a later getColors("B") returns the same
        // object built for "A".
        if (colors == null) {
            // parseColors assigns the cache itself and returns nothing, so the result is read back
            // from the field on the next line.
            parseColors(productType)
        }
        // After parseColors has run, this holds the instance it created, because that instance is
        // stored before any field is parsed. The nullable type follows the field's declaration.
        return colors
    }

    // Converts each colour string into a colour on a new VdbColors instance, falling back to the
    // default theme's value when a string cannot be parsed.
    fun parseColors(productType: String?) {
        // A new instance on every call, so calling parseColors again replaces the cached object
        // instead of updating it. Holders of the old object keep the old values. Any VdbColors
        // field without a block below keeps whatever VdbColors itself starts it with.
        val colors = VdbColors()
        // The instance is cached before its fields are filled. If anything thrown inside a catch
        // escapes, for example from DefaultTheme.getColors, parseColors stops there and the cache
        // keeps a partly filled object. getColors then returns it without reparsing.
        this.colors = colors

        // status_bar_type is copied as text rather than parsed, so a value such as "light" reaches
        // VdbColors unchanged.
        try {
            colors.status_bar_type = status_bar_type
        } catch (e: Exception) {
            // The fallback reads the field of the same name from the default theme for the
            // productType passed to parseColors.
            colors.status_bar_type = DefaultTheme.getColors(productType).status_bar_type
        }

        // Each block below follows one pattern. Color.parseColor turns "#RRGGBB" or "#AARRGGBB"
        // into an ARGB Int, and any Exception it throws is caught so that only this field falls
        // back. For example, "#1A2B3C" gives 0xFF1A2B3C, while "#12345" has a length the parser
        // rejects, so scale_line takes the default.
        try {
            colors.scale_line = Color.parseColor(scale_line)
        } catch (e: Exception) {
            // DefaultTheme.getColors is called afresh inside each catch. A field that falls back
            // therefore depends on productType, while a successfully parsed field does not.
            colors.scale_line = DefaultTheme.getColors(productType).scale_line
        }
        // Six-digit strings gain a full alpha byte. For example, "#000000" becomes 0xFF000000,
        // which is -16777216 as a signed Int.
        try {
            colors.main_bg_color = Color.parseColor(main_bg_color)
        } catch (e: Exception) {
            // The exception variable is not used and nothing is logged, so a theme with a bad
            // main_bg_color shows no sign of it beyond using the default colour.
            colors.main_bg_color = DefaultTheme.getColors(productType).main_bg_color
        }
        // A hex string must start with '#'. Without it, as in "FFFFFF", the text is looked up as a
        // colour name and the parse throws, so the default is used.
        try {
            colors.main_bg_font_color = Color.parseColor(main_bg_font_color)
        } catch (e: Exception) {
            colors.main_bg_font_color = DefaultTheme.getColors(productType).main_bg_font_color
        }
        try {
            colors.main_bg_font_color = Color.parseColor(main_bg_font_color)
        } catch (e: Exception) {
            colors.main_bg_font_color = DefaultTheme.getColors(productType).main_bg_font_color
        }
        // Each label colour is resolved on its own, so a bad value here does not affect
        // main_bg_font_color parsed just above.
        try {
            colors.main_bg_font_label_color = Color.parseColor(main_bg_font_label_color)
        } catch (e: Exception) {
            colors.main_bg_font_label_color = DefaultTheme.getColors(productType).main_bg_font_label_color
        }
        // Besides hex, Color.parseColor accepts a small set of names such as "red" or "navy", so a
        // name in the theme is kept rather than replaced by the default.
        try {
            colors.main_bg_icon_color = Color.parseColor(main_bg_icon_color)
        } catch (e: Exception) {
            colors.main_bg_icon_color = DefaultTheme.getColors(productType).main_bg_icon_color
        }
        // The three menu_bg values, background, font and icon, are parsed in sequence but
        // independently. One bad string affects only its own field.
        try {
            colors.menu_bg_color = Color.parseColor(menu_bg_color)
        } catch (e: Exception) {
            colors.menu_bg_color = DefaultTheme.getColors(productType).menu_bg_color
        }
        // A string with surrounding spaces, such as " #FFFFFF", does not start with '#', fails the
        // name lookup and falls back.
        try {
            colors.menu_bg_font_color = Color.parseColor(menu_bg_font_color)
        } catch (e: Exception) {
            colors.menu_bg_font_color = DefaultTheme.getColors(productType).menu_bg_font_color
        }
        // Last of the menu_bg group. No later block reads menu_bg_icon_color, so moving this block
        // does not change the result.
        try {
            colors.menu_bg_icon_color = Color.parseColor(menu_bg_icon_color)
        } catch (e: Exception) {
            colors.menu_bg_icon_color = DefaultTheme.getColors(productType).menu_bg_icon_color
        }
        // The action_btn blocks start here. Static, hover and active values are parsed separately,
        // so a theme can override only the hover state and inherit the rest.
        try {
            colors.action_btn_static_color = Color.parseColor(action_btn_static_color)
        } catch (e: Exception) {
            colors.action_btn_static_color = DefaultTheme.getColors(productType).action_btn_static_color
        }
        // "#FFFFFF" parses to 0xFFFFFFFF, which is -1 as a signed Int. A caller comparing against
        // -1 is therefore comparing against white.
        try {
            colors.action_btn_static_font_color = Color.parseColor(action_btn_static_font_color)
        } catch (e: Exception) {
            colors.action_btn_static_font_color = DefaultTheme.getColors(productType).action_btn_static_font_color
        }
        // Only Exception is caught. An Error raised during parsing is not caught here and would
        // leave the cache partly filled.
        try {
            colors.action_btn_static_icon_color = Color.parseColor(action_btn_static_icon_color)
        } catch (e: Exception) {
            colors.action_btn_static_icon_color = DefaultTheme.getColors(productType).action_btn_static_icon_color
        }
        // The hover colour is independent of action_btn_static_color. Neither value is derived
        // from the other.
        try {
            colors.action_btn_hover_color = Color.parseColor(action_btn_hover_color)
        } catch (e: Exception) {
            colors.action_btn_hover_color = DefaultTheme.getColors(productType).action_btn_hover_color
        }
        // A non-hex digit, as in "#GG0000", makes the hex read throw NumberFormatException. That
        // is an Exception, so it is caught and the field falls back.
        try {
            colors.action_btn_hover_font_color = Color.parseColor(action_btn_hover_font_color)
        } catch (e: Exception) {
            colors.action_btn_hover_font_color = DefaultTheme.getColors(productType).action_btn_hover_font_color
        }
        // Last hover value of the action_btn group; any failure here falls back for this field
        // alone.
        try {
            colors.action_btn_hover_icon_color = Color.parseColor(action_btn_hover_icon_color)
        } catch (e: Exception) {
            colors.action_btn_hover_icon_color = DefaultTheme.getColors(productType).action_btn_hover_icon_color
        }
        // Eight-digit strings keep their alpha. For example, "#00000000" is accepted as fully
        // transparent 0x00000000 and is not replaced by the default.
        try {
            colors.action_btn_active_color = Color.parseColor(action_btn_active_color)
        } catch (e: Exception) {
            colors.action_btn_active_color = DefaultTheme.getColors(productType).action_btn_active_color
        }
        // These active colours are read from the fields whose names contain "active_color_font"
        // and "active_color_icon", and they are written under the same names in VdbColors.
        try {
            colors.action_btn_active_color_font_color = Color.parseColor(action_btn_active_color_font_color)
        } catch (e: Exception) {
            colors.action_btn_active_color_font_color = DefaultTheme.getColors(productType).action_btn_active_color_font_color
        }
        try {
            colors.action_btn_active_color_icon_color = Color.parseColor(action_btn_active_color_icon_color)
        } catch (e: Exception) {
            colors.action_btn_active_color_icon_color = DefaultTheme.getColors(productType).action_btn_active_color_icon_color
        }
        // The option_btn off and on values follow. Each of the six is resolved by itself, so the
        // on state may come from the theme while the off state comes from the default.
        try {
            colors.option_btn_off_color = Color.parseColor(option_btn_off_color)
        } catch (e: Exception) {
            colors.option_btn_off_color = DefaultTheme.getColors(productType).option_btn_off_color
        }
        // The font colour of the off state falls back on its own, independently of
        // option_btn_off_color parsed just above.
        try {
            colors.option_btn_off_font_color = Color.parseColor(option_btn_off_font_color)
        } catch (e: Exception) {
            colors.option_btn_off_font_color = DefaultTheme.getColors(productType).option_btn_off_font_color
        }
        // "#ff8800" and "#FF8800" both give 0xFFFF8800, because hex digits are read the same in
        // either case.
        try {
            colors.option_btn_off_icon_color = Color.parseColor(option_btn_off_icon_color)
        } catch (e: Exception) {
            colors.option_btn_off_icon_color = DefaultTheme.getColors(productType).option_btn_off_icon_color
        }
        // The on colour parsed here is separate from option_btn_on_color_bottom, which is handled
        // much later with the other _bottom values.
        try {
            colors.option_btn_on_color = Color.parseColor(option_btn_on_color)
        } catch (e: Exception) {
            colors.option_btn_on_color = DefaultTheme.getColors(productType).option_btn_on_color
        }
        // The font colour of the on state; a failure sends only this value to the default theme.
        try {
            colors.option_btn_on_font_color = Color.parseColor(option_btn_on_font_color)
        } catch (e: Exception) {
            colors.option_btn_on_font_color = DefaultTheme.getColors(productType).option_btn_on_font_color
        }
        // Last of the option_btn on/off group in this part of the method.
        try {
            colors.option_btn_on_icon_color = Color.parseColor(option_btn_on_icon_color)
        } catch (e: Exception) {
            colors.option_btn_on_icon_color = DefaultTheme.getColors(productType).option_btn_on_icon_color
        }
        // The menu_btn group, covering base, hover and active, starts here. Its nine fields are
        // each parsed and defaulted on their own.
        try {
            colors.menu_btn_color = Color.parseColor(menu_btn_color)
        } catch (e: Exception) {
            colors.menu_btn_color = DefaultTheme.getColors(productType).menu_btn_color
        }
        // A value held as a named colour, such as "white", parses to the same Int as "#FFFFFF".
        try {
            colors.menu_btn_font_color = Color.parseColor(menu_btn_font_color)
        } catch (e: Exception) {
            colors.menu_btn_font_color = DefaultTheme.getColors(productType).menu_btn_font_color
        }
        // Icon colour for the base menu_btn state; a failure falls back for this field alone.
        try {
            colors.menu_btn_icon_color = Color.parseColor(menu_btn_icon_color)
        } catch (e: Exception) {
            colors.menu_btn_icon_color = DefaultTheme.getColors(productType).menu_btn_icon_color
        }
        // The menu_btn hover values are independent of the base values above, even when a theme
        // sets them to the same string.
        try {
            colors.menu_btn_hover_color = Color.parseColor(menu_btn_hover_color)
        } catch (e: Exception) {
            colors.menu_btn_hover_color = DefaultTheme.getColors(productType).menu_btn_hover_color
        }
        // Whatever exception the parse throws, the result is the same: the default theme's
        // menu_btn_hover_font_color.
        try {
            colors.menu_btn_hover_font_color = Color.parseColor(menu_btn_hover_font_color)
        } catch (e: Exception) {
            colors.menu_btn_hover_font_color = DefaultTheme.getColors(productType).menu_btn_hover_font_color
        }
        // Last hover value of the menu_btn group.
        try {
            colors.menu_btn_hover_icon_color = Color.parseColor(menu_btn_hover_icon_color)
        } catch (e: Exception) {
            colors.menu_btn_hover_icon_color = DefaultTheme.getColors(productType).menu_btn_hover_icon_color
        }
        // The menu_btn active values follow. menu_btn_static_font_color is handled far below, not
        // with this group.
        try {
            colors.menu_btn_active_color = Color.parseColor(menu_btn_active_color)
        } catch (e: Exception) {
            colors.menu_btn_active_color = DefaultTheme.getColors(productType).menu_btn_active_color
        }
        // The order of these blocks does not matter; each one writes only its own VdbColors field.
        try {
            colors.menu_btn_active_font_color = Color.parseColor(menu_btn_active_font_color)
        } catch (e: Exception) {
            colors.menu_btn_active_font_color = DefaultTheme.getColors(productType).menu_btn_active_font_color
        }
        // Icon colour for the active menu_btn state; a failure falls back for this field alone.
        try {
            colors.menu_btn_active_icon_color = Color.parseColor(menu_btn_active_icon_color)
        } catch (e: Exception) {
            colors.menu_btn_active_icon_color = DefaultTheme.getColors(productType).menu_btn_active_icon_color
        }
        // main_bg_highlight is parsed here, apart from the other main_bg values at the top. It has
        // no dependency on them.
        try {
            colors.main_bg_highlight = Color.parseColor(main_bg_highlight)
        } catch (e: Exception) {
            colors.main_bg_highlight = DefaultTheme.getColors(productType).main_bg_highlight
        }
        // The drop_menu group has nine values: plain, static and active, each with bg, font and
        // icon. All nine are parsed and defaulted separately.
        try {
            colors.drop_menu_bg_color = Color.parseColor(drop_menu_bg_color)
        } catch (e: Exception) {
            colors.drop_menu_bg_color = DefaultTheme.getColors(productType).drop_menu_bg_color
        }
        // A five-digit value such as "#FFF00" is rejected by length and replaced with the default.
        try {
            colors.drop_menu_font_color = Color.parseColor(drop_menu_font_color)
        } catch (e: Exception) {
            colors.drop_menu_font_color = DefaultTheme.getColors(productType).drop_menu_font_color
        }
        // Icon colour of the plain drop_menu set.
        try {
            colors.drop_menu_icon_color = Color.parseColor(drop_menu_icon_color)
        } catch (e: Exception) {
            colors.drop_menu_icon_color = DefaultTheme.getColors(productType).drop_menu_icon_color
        }
        // The static drop_menu values are independent of the plain drop_menu values above.
        try {
            colors.drop_menu_static_bg_color = Color.parseColor(drop_menu_static_bg_color)
        } catch (e: Exception) {
            colors.drop_menu_static_bg_color = DefaultTheme.getColors(productType).drop_menu_static_bg_color
        }
        // A failed static font colour does not affect drop_menu_static_bg_color parsed just above.
        try {
            colors.drop_menu_static_font_color = Color.parseColor(drop_menu_static_font_color)
        } catch (e: Exception) {
            colors.drop_menu_static_font_color = DefaultTheme.getColors(productType).drop_menu_static_font_color
        }
        // Last of the static drop_menu values.
        try {
            colors.drop_menu_static_icon_color = Color.parseColor(drop_menu_static_icon_color)
        } catch (e: Exception) {
            colors.drop_menu_static_icon_color = DefaultTheme.getColors(productType).drop_menu_static_icon_color
        }
        // The active drop_menu values come next. The global_drop_menu fields are separate fields,
        // parsed much later.
        try {
            colors.drop_menu_active_bg_color = Color.parseColor(drop_menu_active_bg_color)
        } catch (e: Exception) {
            colors.drop_menu_active_bg_color = DefaultTheme.getColors(productType).drop_menu_active_bg_color
        }
        // Font colour for the active drop_menu state.
        try {
            colors.drop_menu_active_font_color = Color.parseColor(drop_menu_active_font_color)
        } catch (e: Exception) {
            colors.drop_menu_active_font_color = DefaultTheme.getColors(productType).drop_menu_active_font_color
        }
        // Closes the drop_menu group. Nothing later in the method reads these values.
        try {
            colors.drop_menu_active_icon_color = Color.parseColor(drop_menu_active_icon_color)
        } catch (e: Exception) {
            colors.drop_menu_active_icon_color = DefaultTheme.getColors(productType).drop_menu_active_icon_color
        }
        // The three alert_button colours are parsed separately, so for example a theme can supply
        // only alert_button_red.
        try {
            colors.alert_button_red = Color.parseColor(alert_button_red)
        } catch (e: Exception) {
            colors.alert_button_red = DefaultTheme.getColors(productType).alert_button_red
        }
        // alert_button_orange_icon_font is a different field, handled near the end of the method,
        // not here.
        try {
            colors.alert_button_orange = Color.parseColor(alert_button_orange)
        } catch (e: Exception) {
            colors.alert_button_orange = DefaultTheme.getColors(productType).alert_button_orange
        }
        // Last of the three alert_button colours; alert_button_font_color is parsed as the
        // method's final block.
        try {
            colors.alert_button_green = Color.parseColor(alert_button_green)
        } catch (e: Exception) {
            colors.alert_button_green = DefaultTheme.getColors(productType).alert_button_green
        }
        // The action_button_secondary values are separate from the action_btn group above and from
        // global_action_button_secondary below.
        try {
            colors.action_button_secondary_color = Color.parseColor(action_button_secondary_color)
        } catch (e: Exception) {
            colors.action_button_secondary_color = DefaultTheme.getColors(productType).action_button_secondary_color
        }
        // Font colour of the secondary action button; a failure falls back for this field alone.
        try {
            colors.action_button_secondary_font_color = Color.parseColor(action_button_secondary_font_color)
        } catch (e: Exception) {
            colors.action_button_secondary_font_color = DefaultTheme.getColors(productType).action_button_secondary_font_color
        }
        // Icon colour of the secondary action button.
        try {
            colors.action_button_secondary_icon_color = Color.parseColor(action_button_secondary_icon_color)
        } catch (e: Exception) {
            colors.action_button_secondary_icon_color = DefaultTheme.getColors(productType).action_button_secondary_icon_color
        }
        // The option_button disable values, distinct from the option_btn fields above, follow;
        // each falls back on its own.
        try {
            colors.option_button_disable_color = Color.parseColor(option_button_disable_color)
        } catch (e: Exception) {
            colors.option_button_disable_color = DefaultTheme.getColors(productType).option_button_disable_color
        }
        // Font colour for the disabled option_button state.
        try {
            colors.option_button_disable_font_color = Color.parseColor(option_button_disable_font_color)
        } catch (e: Exception) {
            colors.option_button_disable_font_color = DefaultTheme.getColors(productType).option_button_disable_font_color
        }
        // Icon colour for the disabled option_button state.
        try {
            colors.option_button_disable_icon_color = Color.parseColor(option_button_disable_icon_color)
        } catch (e: Exception) {
            colors.option_button_disable_icon_color = DefaultTheme.getColors(productType).option_button_disable_icon_color
        }
        // The option_button hover values are independent of the disable values just parsed.
        try {
            colors.option_button_hover_color = Color.parseColor(option_button_hover_color)
        } catch (e: Exception) {
            colors.option_button_hover_color = DefaultTheme.getColors(productType).option_button_hover_color
        }
        // Font colour for the option_button hover state.
        try {
            colors.option_button_hover_font_color = Color.parseColor(option_button_hover_font_color)
        } catch (e: Exception) {
            colors.option_button_hover_font_color = DefaultTheme.getColors(productType).option_button_hover_font_color
        }
        // Icon colour for the option_button hover state.
        try {
            colors.option_button_hover_icon_color = Color.parseColor(option_button_hover_icon_color)
        } catch (e: Exception) {
            colors.option_button_hover_icon_color = DefaultTheme.getColors(productType).option_button_hover_icon_color
        }
        // The filter_button group has six values, static and active, each with base, font and
        // icon.
        try {
            colors.filter_button_static_color = Color.parseColor(filter_button_static_color)
        } catch (e: Exception) {
            colors.filter_button_static_color = DefaultTheme.getColors(productType).filter_button_static_color
        }
        // A value like "#80112233" keeps its alpha of 0x80 and is stored as 0x80112233.
        try {
            colors.filter_button_static_font_color = Color.parseColor(filter_button_static_font_color)
        } catch (e: Exception) {
            colors.filter_button_static_font_color = DefaultTheme.getColors(productType).filter_button_static_font_color
        }
        // Icon colour for the static filter_button state.
        try {
            colors.filter_button_static_icon_color = Color.parseColor(filter_button_static_icon_color)
        } catch (e: Exception) {
            colors.filter_button_static_icon_color = DefaultTheme.getColors(productType).filter_button_static_icon_color
        }
        // The active filter_button values do not depend on the static values above.
        try {
            colors.filter_button_active_color = Color.parseColor(filter_button_active_color)
        } catch (e: Exception) {
            colors.filter_button_active_color = DefaultTheme.getColors(productType).filter_button_active_color
        }
        // Font colour for the active filter_button state.
        try {
            colors.filter_button_active_font_color = Color.parseColor(filter_button_active_font_color)
        } catch (e: Exception) {
            colors.filter_button_active_font_color = DefaultTheme.getColors(productType).filter_button_active_font_color
        }
        // Closes the filter_button group.
        try {
            colors.filter_button_active_icon_color = Color.parseColor(filter_button_active_icon_color)
        } catch (e: Exception) {
            colors.filter_button_active_icon_color = DefaultTheme.getColors(productType).filter_button_active_icon_color
        }
        // The input_field group has fifteen values: static, active, error, success and disable,
        // each with bg, line and font. All are parsed one by one.
        try {
            colors.input_field_static_bg_color = Color.parseColor(input_field_static_bg_color)
        } catch (e: Exception) {
            colors.input_field_static_bg_color = DefaultTheme.getColors(productType).input_field_static_bg_color
        }
        // Line colour for the static input_field; a failure here does not touch the static bg or
        // font values.
        try {
            colors.input_field_static_line_color = Color.parseColor(input_field_static_line_color)
        } catch (e: Exception) {
            colors.input_field_static_line_color = DefaultTheme.getColors(productType).input_field_static_line_color
        }
        // Font colour for the static input_field state.
        try {
            colors.input_field_static_font_color = Color.parseColor(input_field_static_font_color)
        } catch (e: Exception) {
            colors.input_field_static_font_color = DefaultTheme.getColors(productType).input_field_static_font_color
        }
        // The active input_field values start here and are independent of the static ones.
        try {
            colors.input_field_active_bg_color = Color.parseColor(input_field_active_bg_color)
        } catch (e: Exception) {
            colors.input_field_active_bg_color = DefaultTheme.getColors(productType).input_field_active_bg_color
        }
        // Line colour for the active input_field state.
        try {
            colors.input_field_active_line_color = Color.parseColor(input_field_active_line_color)
        } catch (e: Exception) {
            colors.input_field_active_line_color = DefaultTheme.getColors(productType).input_field_active_line_color
        }
        // Font colour for the active input_field state.
        try {
            colors.input_field_active_font_color = Color.parseColor(input_field_active_font_color)
        } catch (e: Exception) {
            colors.input_field_active_font_color = DefaultTheme.getColors(productType).input_field_active_font_color
        }
        // The error input_field values. A theme missing these inherits them from the default for
        // the given productType.
        try {
            colors.input_field_error_bg_color = Color.parseColor(input_field_error_bg_color)
        } catch (e: Exception) {
            colors.input_field_error_bg_color = DefaultTheme.getColors(productType).input_field_error_bg_color
        }
        // Line colour for the error input_field state.
        try {
            colors.input_field_error_line_color = Color.parseColor(input_field_error_line_color)
        } catch (e: Exception) {
            colors.input_field_error_line_color = DefaultTheme.getColors(productType).input_field_error_line_color
        }
        // Font colour for the error input_field state.
        try {
            colors.input_field_error_font_color = Color.parseColor(input_field_error_font_color)
        } catch (e: Exception) {
            colors.input_field_error_font_color = DefaultTheme.getColors(productType).input_field_error_font_color
        }
        // The success input_field values follow the same bg, line, font order.
        try {
            colors.input_field_success_bg_color = Color.parseColor(input_field_success_bg_color)
        } catch (e: Exception) {
            colors.input_field_success_bg_color = DefaultTheme.getColors(productType).input_field_success_bg_color
        }
        // Line colour for the success input_field state.
        try {
            colors.input_field_success_line_color = Color.parseColor(input_field_success_line_color)
        } catch (e: Exception) {
            colors.input_field_success_line_color = DefaultTheme.getColors(productType).input_field_success_line_color
        }
        // Font colour for the success input_field state.
        try {
            colors.input_field_success_font_color = Color.parseColor(input_field_success_font_color)
        } catch (e: Exception) {
            colors.input_field_success_font_color = DefaultTheme.getColors(productType).input_field_success_font_color
        }
        // The disable input_field values close the group.
        try {
            colors.input_field_disable_bg_color = Color.parseColor(input_field_disable_bg_color)
        } catch (e: Exception) {
            colors.input_field_disable_bg_color = DefaultTheme.getColors(productType).input_field_disable_bg_color
        }
        // Line colour for the disable input_field state.
        try {
            colors.input_field_disable_line_color = Color.parseColor(input_field_disable_line_color)
        } catch (e: Exception) {
            colors.input_field_disable_line_color = DefaultTheme.getColors(productType).input_field_disable_line_color
        }
        // Font colour for the disable input_field state. The global_input_field fields are parsed
        // separately further down.
        try {
            colors.input_field_disable_font_color = Color.parseColor(input_field_disable_font_color)
        } catch (e: Exception) {
            colors.input_field_disable_font_color = DefaultTheme.getColors(productType).input_field_disable_font_color
        }
        // The form_field group mirrors input_field with fifteen fields of its own. None reuses an
        // input_field value, even when both strings are equal.
        try {
            colors.form_field_static_bg_color = Color.parseColor(form_field_static_bg_color)
        } catch (e: Exception) {
            colors.form_field_static_bg_color = DefaultTheme.getColors(productType).form_field_static_bg_color
        }
        // Line colour for the static form_field state.
        try {
            colors.form_field_static_line_color = Color.parseColor(form_field_static_line_color)
        } catch (e: Exception) {
            colors.form_field_static_line_color = DefaultTheme.getColors(productType).form_field_static_line_color
        }
        // Font colour for the static form_field state.
        try {
            colors.form_field_static_font_color = Color.parseColor(form_field_static_font_color)
        } catch (e: Exception) {
            colors.form_field_static_font_color = DefaultTheme.getColors(productType).form_field_static_font_color
        }
        // The active form_field values start here.
        try {
            colors.form_field_active_bg_color = Color.parseColor(form_field_active_bg_color)
        } catch (e: Exception) {
            colors.form_field_active_bg_color = DefaultTheme.getColors(productType).form_field_active_bg_color
        }
        // Line colour for the active form_field state.
        try {
            colors.form_field_active_line_color = Color.parseColor(form_field_active_line_color)
        } catch (e: Exception) {
            colors.form_field_active_line_color = DefaultTheme.getColors(productType).form_field_active_line_color
        }
        // Font colour for the active form_field state.
        try {
            colors.form_field_active_font_color = Color.parseColor(form_field_active_font_color)
        } catch (e: Exception) {
            colors.form_field_active_font_color = DefaultTheme.getColors(productType).form_field_active_font_color
        }
        // The error form_field values start here.
        try {
            colors.form_field_error_bg_color = Color.parseColor(form_field_error_bg_color)
        } catch (e: Exception) {
            colors.form_field_error_bg_color = DefaultTheme.getColors(productType).form_field_error_bg_color
        }
        // Line colour for the error form_field state.
        try {
            colors.form_field_error_line_color = Color.parseColor(form_field_error_line_color)
        } catch (e: Exception) {
            colors.form_field_error_line_color = DefaultTheme.getColors(productType).form_field_error_line_color
        }
        // Font colour for the error form_field state.
        try {
            colors.form_field_error_font_color = Color.parseColor(form_field_error_font_color)
        } catch (e: Exception) {
            colors.form_field_error_font_color = DefaultTheme.getColors(productType).form_field_error_font_color
        }
        // The success form_field values start here.
        try {
            colors.form_field_success_bg_color = Color.parseColor(form_field_success_bg_color)
        } catch (e: Exception) {
            colors.form_field_success_bg_color = DefaultTheme.getColors(productType).form_field_success_bg_color
        }
        // Line colour for the success form_field state.
        try {
            colors.form_field_success_line_color = Color.parseColor(form_field_success_line_color)
        } catch (e: Exception) {
            colors.form_field_success_line_color = DefaultTheme.getColors(productType).form_field_success_line_color
        }
        // Font colour for the success form_field state.
        try {
            colors.form_field_success_font_color = Color.parseColor(form_field_success_font_color)
        } catch (e: Exception) {
            colors.form_field_success_font_color = DefaultTheme.getColors(productType).form_field_success_font_color
        }
        // The disable form_field values start here.
        try {
            colors.form_field_disable_bg_color = Color.parseColor(form_field_disable_bg_color)
        } catch (e: Exception) {
            colors.form_field_disable_bg_color = DefaultTheme.getColors(productType).form_field_disable_bg_color
        }
        // Line colour for the disable form_field state.
        try {
            colors.form_field_disable_line_color = Color.parseColor(form_field_disable_line_color)
        } catch (e: Exception) {
            colors.form_field_disable_line_color = DefaultTheme.getColors(productType).form_field_disable_line_color
        }
        // Closes the form_field group. Like the rest, a bad string here changes only this one
        // field.
        try {
            colors.form_field_disable_font_color = Color.parseColor(form_field_disable_font_color)
        } catch (e: Exception) {
            colors.form_field_disable_font_color = DefaultTheme.getColors(productType).form_field_disable_font_color
        }
        // The bmh_button blocks for buy, memo and hold in the static state come first. Their
        // _bottom colours are parsed much later.
        try {
            colors.bmh_button_buy_static_color = Color.parseColor(bmh_button_buy_static_color)
        } catch (e: Exception) {
            colors.bmh_button_buy_static_color = DefaultTheme.getColors(productType).bmh_button_buy_static_color
        }
        // Font colour for the static buy button.
        try {
            colors.bmh_button_buy_static_font_color = Color.parseColor(bmh_button_buy_static_font_color)
        } catch (e: Exception) {
            colors.bmh_button_buy_static_font_color = DefaultTheme.getColors(productType).bmh_button_buy_static_font_color
        }
        // Icon colour for the static buy button.
        try {
            colors.bmh_button_buy_static_icon_color = Color.parseColor(bmh_button_buy_static_icon_color)
        } catch (e: Exception) {
            colors.bmh_button_buy_static_icon_color = DefaultTheme.getColors(productType).bmh_button_buy_static_icon_color
        }
        // memo is parsed before hold here, although hold is declared before memo. The order has no
        // effect.
        try {
            colors.bmh_button_memo_static_color = Color.parseColor(bmh_button_memo_static_color)
        } catch (e: Exception) {
            colors.bmh_button_memo_static_color = DefaultTheme.getColors(productType).bmh_button_memo_static_color
        }
        // Font colour for the static memo button.
        try {
            colors.bmh_button_memo_static_font_color = Color.parseColor(bmh_button_memo_static_font_color)
        } catch (e: Exception) {
            colors.bmh_button_memo_static_font_color = DefaultTheme.getColors(productType).bmh_button_memo_static_font_color
        }
        // Icon colour for the static memo button.
        try {
            colors.bmh_button_memo_static_icon_color = Color.parseColor(bmh_button_memo_static_icon_color)
        } catch (e: Exception) {
            colors.bmh_button_memo_static_icon_color = DefaultTheme.getColors(productType).bmh_button_memo_static_icon_color
        }
        // The static hold values close the static bmh_button run.
        try {
            colors.bmh_button_hold_static_color = Color.parseColor(bmh_button_hold_static_color)
        } catch (e: Exception) {
            colors.bmh_button_hold_static_color = DefaultTheme.getColors(productType).bmh_button_hold_static_color
        }
        // Font colour for the static hold button.
        try {
            colors.bmh_button_hold_static_font_color = Color.parseColor(bmh_button_hold_static_font_color)
        } catch (e: Exception) {
            colors.bmh_button_hold_static_font_color = DefaultTheme.getColors(productType).bmh_button_hold_static_font_color
        }
        // Icon colour for the static hold button.
        try {
            colors.bmh_button_hold_static_icon_color = Color.parseColor(bmh_button_hold_static_icon_color)
        } catch (e: Exception) {
            colors.bmh_button_hold_static_icon_color = DefaultTheme.getColors(productType).bmh_button_hold_static_icon_color
        }
        // The active bmh_button values follow in the same buy, memo, hold order.
        try {
            colors.bmh_button_buy_active_color = Color.parseColor(bmh_button_buy_active_color)
        } catch (e: Exception) {
            colors.bmh_button_buy_active_color = DefaultTheme.getColors(productType).bmh_button_buy_active_color
        }
        // Font colour for the active buy button.
        try {
            colors.bmh_button_buy_active_font_color = Color.parseColor(bmh_button_buy_active_font_color)
        } catch (e: Exception) {
            colors.bmh_button_buy_active_font_color = DefaultTheme.getColors(productType).bmh_button_buy_active_font_color
        }
        // Icon colour for the active buy button.
        try {
            colors.bmh_button_buy_active_icon_color = Color.parseColor(bmh_button_buy_active_icon_color)
        } catch (e: Exception) {
            colors.bmh_button_buy_active_icon_color = DefaultTheme.getColors(productType).bmh_button_buy_active_icon_color
        }
        // Colour for the active memo button; a failure falls back for this field alone.
        try {
            colors.bmh_button_memo_active_color = Color.parseColor(bmh_button_memo_active_color)
        } catch (e: Exception) {
            colors.bmh_button_memo_active_color = DefaultTheme.getColors(productType).bmh_button_memo_active_color
        }
        // Font colour for the active memo button.
        try {
            colors.bmh_button_memo_active_font_color = Color.parseColor(bmh_button_memo_active_font_color)
        } catch (e: Exception) {
            colors.bmh_button_memo_active_font_color = DefaultTheme.getColors(productType).bmh_button_memo_active_font_color
        }
        // Icon colour for the active memo button.
        try {
            colors.bmh_button_memo_active_icon_color = Color.parseColor(bmh_button_memo_active_icon_color)
        } catch (e: Exception) {
            colors.bmh_button_memo_active_icon_color = DefaultTheme.getColors(productType).bmh_button_memo_active_icon_color
        }
        // The active hold values close the bmh_button run.
        try {
            colors.bmh_button_hold_active_color = Color.parseColor(bmh_button_hold_active_color)
        } catch (e: Exception) {
            colors.bmh_button_hold_active_color = DefaultTheme.getColors(productType).bmh_button_hold_active_color
        }
        // Font colour for the active hold button.
        try {
            colors.bmh_button_hold_active_font_color = Color.parseColor(bmh_button_hold_active_font_color)
        } catch (e: Exception) {
            colors.bmh_button_hold_active_font_color = DefaultTheme.getColors(productType).bmh_button_hold_active_font_color
        }
        // Icon colour for the active hold button.
        try {
            colors.bmh_button_hold_active_icon_color = Color.parseColor(bmh_button_hold_active_icon_color)
        } catch (e: Exception) {
            colors.bmh_button_hold_active_icon_color = DefaultTheme.getColors(productType).bmh_button_hold_active_icon_color
        }
        // The menu_*_price_mode groups for white, orange and green follow, each with off and on in
        // base, font and icon. White has no hamburger field.
        try {
            colors.menu_white_price_mode_off = Color.parseColor(menu_white_price_mode_off)
        } catch (e: Exception) {
            colors.menu_white_price_mode_off = DefaultTheme.getColors(productType).menu_white_price_mode_off
        }
        // Font colour for white price mode off.
        try {
            colors.menu_white_price_mode_off_font = Color.parseColor(menu_white_price_mode_off_font)
        } catch (e: Exception) {
            colors.menu_white_price_mode_off_font = DefaultTheme.getColors(productType).menu_white_price_mode_off_font
        }
        // Icon colour for white price mode off.
        try {
            colors.menu_white_price_mode_off_icon = Color.parseColor(menu_white_price_mode_off_icon)
        } catch (e: Exception) {
            colors.menu_white_price_mode_off_icon = DefaultTheme.getColors(productType).menu_white_price_mode_off_icon
        }
        // The on values for white price mode are independent of the off values above.
        try {
            colors.menu_white_price_mode_on = Color.parseColor(menu_white_price_mode_on)
        } catch (e: Exception) {
            colors.menu_white_price_mode_on = DefaultTheme.getColors(productType).menu_white_price_mode_on
        }
        // Font colour for white price mode on.
        try {
            colors.menu_white_price_mode_on_font = Color.parseColor(menu_white_price_mode_on_font)
        } catch (e: Exception) {
            colors.menu_white_price_mode_on_font = DefaultTheme.getColors(productType).menu_white_price_mode_on_font
        }
        // Icon colour for white price mode on.
        try {
            colors.menu_white_price_mode_on_icon = Color.parseColor(menu_white_price_mode_on_icon)
        } catch (e: Exception) {
            colors.menu_white_price_mode_on_icon = DefaultTheme.getColors(productType).menu_white_price_mode_on_icon
        }
        // The orange price mode values start here. Its hamburger icon colour is parsed further
        // down.
        try {
            colors.menu_orange_price_mode_off = Color.parseColor(menu_orange_price_mode_off)
        } catch (e: Exception) {
            colors.menu_orange_price_mode_off = DefaultTheme.getColors(productType).menu_orange_price_mode_off
        }
        // Font colour for orange price mode off.
        try {
            colors.menu_orange_price_mode_off_font = Color.parseColor(menu_orange_price_mode_off_font)
        } catch (e: Exception) {
            colors.menu_orange_price_mode_off_font = DefaultTheme.getColors(productType).menu_orange_price_mode_off_font
        }
        // Icon colour for orange price mode off.
        try {
            colors.menu_orange_price_mode_off_icon = Color.parseColor(menu_orange_price_mode_off_icon)
        } catch (e: Exception) {
            colors.menu_orange_price_mode_off_icon = DefaultTheme.getColors(productType).menu_orange_price_mode_off_icon
        }
        // Colour for orange price mode on.
        try {
            colors.menu_orange_price_mode_on = Color.parseColor(menu_orange_price_mode_on)
        } catch (e: Exception) {
            colors.menu_orange_price_mode_on = DefaultTheme.getColors(productType).menu_orange_price_mode_on
        }
        // Font colour for orange price mode on.
        try {
            colors.menu_orange_price_mode_on_font = Color.parseColor(menu_orange_price_mode_on_font)
        } catch (e: Exception) {
            colors.menu_orange_price_mode_on_font = DefaultTheme.getColors(productType).menu_orange_price_mode_on_font
        }
        // Icon colour for orange price mode on.
        try {
            colors.menu_orange_price_mode_on_icon = Color.parseColor(menu_orange_price_mode_on_icon)
        } catch (e: Exception) {
            colors.menu_orange_price_mode_on_icon = DefaultTheme.getColors(productType).menu_orange_price_mode_on_icon
        }
        // The green price mode values start here, again with the hamburger colour handled later.
        try {
            colors.menu_green_price_mode_off = Color.parseColor(menu_green_price_mode_off)
        } catch (e: Exception) {
            colors.menu_green_price_mode_off = DefaultTheme.getColors(productType).menu_green_price_mode_off
        }
        // Font colour for green price mode off.
        try {
            colors.menu_green_price_mode_off_font = Color.parseColor(menu_green_price_mode_off_font)
        } catch (e: Exception) {
            colors.menu_green_price_mode_off_font = DefaultTheme.getColors(productType).menu_green_price_mode_off_font
        }
        // Icon colour for green price mode off.
        try {
            colors.menu_green_price_mode_off_icon = Color.parseColor(menu_green_price_mode_off_icon)
        } catch (e: Exception) {
            colors.menu_green_price_mode_off_icon = DefaultTheme.getColors(productType).menu_green_price_mode_off_icon
        }
        // Colour for green price mode on.
        try {
            colors.menu_green_price_mode_on = Color.parseColor(menu_green_price_mode_on)
        } catch (e: Exception) {
            colors.menu_green_price_mode_on = DefaultTheme.getColors(productType).menu_green_price_mode_on
        }
        // Font colour for green price mode on.
        try {
            colors.menu_green_price_mode_on_font = Color.parseColor(menu_green_price_mode_on_font)
        } catch (e: Exception) {
            colors.menu_green_price_mode_on_font = DefaultTheme.getColors(productType).menu_green_price_mode_on_font
        }
        // Icon colour for green price mode on.
        try {
            colors.menu_green_price_mode_on_icon = Color.parseColor(menu_green_price_mode_on_icon)
        } catch (e: Exception) {
            colors.menu_green_price_mode_on_icon = DefaultTheme.getColors(productType).menu_green_price_mode_on_icon
        }
        // The four heart icon colours, bg and outline, each off and on, are parsed separately.
        // heart_arrow_icon_color comes much later.
        try {
            colors.heart_bg_off_icon_color = Color.parseColor(heart_bg_off_icon_color)
        } catch (e: Exception) {
            colors.heart_bg_off_icon_color = DefaultTheme.getColors(productType).heart_bg_off_icon_color
        }
        // A failed heart_bg_on value falls back without affecting heart_bg_off parsed just above.
        try {
            colors.heart_bg_on_icon_color = Color.parseColor(heart_bg_on_icon_color)
        } catch (e: Exception) {
            colors.heart_bg_on_icon_color = DefaultTheme.getColors(productType).heart_bg_on_icon_color
        }
        // The outline colours are independent of the bg colours.
        try {
            colors.heart_outline_off_icon_color = Color.parseColor(heart_outline_off_icon_color)
        } catch (e: Exception) {
            colors.heart_outline_off_icon_color = DefaultTheme.getColors(productType).heart_outline_off_icon_color
        }
        // Last of the four heart colours in this run.
        try {
            colors.heart_outline_on_icon_color = Color.parseColor(heart_outline_on_icon_color)
        } catch (e: Exception) {
            colors.heart_outline_on_icon_color = DefaultTheme.getColors(productType).heart_outline_on_icon_color
        }
        // The not_btn values cover unread, active and read, each with a fontIcon, plus
        // not_icon_bg_color_read. There are seven in all.
        try {
            colors.not_btn_unread = Color.parseColor(not_btn_unread)
        } catch (e: Exception) {
            colors.not_btn_unread = DefaultTheme.getColors(productType).not_btn_unread
        }
        // The field name keeps its mixed case "fontIcon", matching both the JSON key and the
        // VdbColors field.
        try {
            colors.not_btn_unread_fontIcon = Color.parseColor(not_btn_unread_fontIcon)
        } catch (e: Exception) {
            colors.not_btn_unread_fontIcon = DefaultTheme.getColors(productType).not_btn_unread_fontIcon
        }
        // The active not_btn colour; its order among the not_btn blocks has no effect.
        try {
            colors.not_btn_active = Color.parseColor(not_btn_active)
        } catch (e: Exception) {
            colors.not_btn_active = DefaultTheme.getColors(productType).not_btn_active
        }
        // fontIcon colour for the active not_btn.
        try {
            colors.not_btn_active_fontIcon = Color.parseColor(not_btn_active_fontIcon)
        } catch (e: Exception) {
            colors.not_btn_active_fontIcon = DefaultTheme.getColors(productType).not_btn_active_fontIcon
        }
        // The read not_btn colour.
        try {
            colors.not_btn_read = Color.parseColor(not_btn_read)
        } catch (e: Exception) {
            colors.not_btn_read = DefaultTheme.getColors(productType).not_btn_read
        }
        // fontIcon colour for the read not_btn.
        try {
            colors.not_btn_read_fontIcon = Color.parseColor(not_btn_read_fontIcon)
        } catch (e: Exception) {
            colors.not_btn_read_fontIcon = DefaultTheme.getColors(productType).not_btn_read_fontIcon
        }
        // Closes the not_btn run.
        try {
            colors.not_icon_bg_color_read = Color.parseColor(not_icon_bg_color_read)
        } catch (e: Exception) {
            colors.not_icon_bg_color_read = DefaultTheme.getColors(productType).not_icon_bg_color_read
        }
        // The positive_action_btn values cover static and active, each with base and font.
        try {
            colors.positive_action_btn_static_color = Color.parseColor(positive_action_btn_static_color)
        } catch (e: Exception) {
            colors.positive_action_btn_static_color = DefaultTheme.getColors(productType).positive_action_btn_static_color
        }
        // Font colour for the static positive action button.
        try {
            colors.positive_action_btn_static_font_color = Color.parseColor(positive_action_btn_static_font_color)
        } catch (e: Exception) {
            colors.positive_action_btn_static_font_color = DefaultTheme.getColors(productType).positive_action_btn_static_font_color
        }
        // Colour for the active positive action button.
        try {
            colors.positive_action_btn_active_color = Color.parseColor(positive_action_btn_active_color)
        } catch (e: Exception) {
            colors.positive_action_btn_active_color = DefaultTheme.getColors(productType).positive_action_btn_active_color
        }
        // Font colour for the active positive action button.
        try {
            colors.positive_action_btn_active_font_color = Color.parseColor(positive_action_btn_active_font_color)
        } catch (e: Exception) {
            colors.positive_action_btn_active_font_color = DefaultTheme.getColors(productType).positive_action_btn_active_font_color
        }
        // The negative_action_btn values have the same shape as the positive ones and are parsed
        // independently of them.
        try {
            colors.negative_action_btn_static_color = Color.parseColor(negative_action_btn_static_color)
        } catch (e: Exception) {
            colors.negative_action_btn_static_color = DefaultTheme.getColors(productType).negative_action_btn_static_color
        }
        // Font colour for the static negative action button.
        try {
            colors.negative_action_btn_static_font_color = Color.parseColor(negative_action_btn_static_font_color)
        } catch (e: Exception) {
            colors.negative_action_btn_static_font_color = DefaultTheme.getColors(productType).negative_action_btn_static_font_color
        }
        // Colour for the active negative action button.
        try {
            colors.negative_action_btn_active_color = Color.parseColor(negative_action_btn_active_color)
        } catch (e: Exception) {
            colors.negative_action_btn_active_color = DefaultTheme.getColors(productType).negative_action_btn_active_color
        }
        // Font colour for the active negative action button.
        try {
            colors.negative_action_btn_active_font_color = Color.parseColor(negative_action_btn_active_font_color)
        } catch (e: Exception) {
            colors.negative_action_btn_active_font_color = DefaultTheme.getColors(productType).negative_action_btn_active_font_color
        }
        // menu_btn_static_font_color is parsed here on its own, apart from the menu_btn group
        // earlier in the method.
        try {
            colors.menu_btn_static_font_color = Color.parseColor(menu_btn_static_font_color)
        } catch (e: Exception) {
            colors.menu_btn_static_font_color = DefaultTheme.getColors(productType).menu_btn_static_font_color
        }
        // The six chat colours follow. Each one can fall back by itself.
        try {
            colors.chat_bg = Color.parseColor(chat_bg)
        } catch (e: Exception) {
            colors.chat_bg = DefaultTheme.getColors(productType).chat_bg
        }
        // Font colour on the chat background.
        try {
            colors.chat_bg_font = Color.parseColor(chat_bg_font)
        } catch (e: Exception) {
            colors.chat_bg_font = DefaultTheme.getColors(productType).chat_bg_font
        }
        // Background colour for sent chat messages.
        try {
            colors.chat_sent_bg = Color.parseColor(chat_sent_bg)
        } catch (e: Exception) {
            colors.chat_sent_bg = DefaultTheme.getColors(productType).chat_sent_bg
        }
        // Font colour for sent chat messages.
        try {
            colors.chat_sent_font = Color.parseColor(chat_sent_font)
        } catch (e: Exception) {
            colors.chat_sent_font = DefaultTheme.getColors(productType).chat_sent_font
        }
        // Background colour for received chat messages.
        try {
            colors.chat_received_bg = Color.parseColor(chat_received_bg)
        } catch (e: Exception) {
            colors.chat_received_bg = DefaultTheme.getColors(productType).chat_received_bg
        }
        // Font colour for received chat messages.
        try {
            colors.chat_received_font = Color.parseColor(chat_received_font)
        } catch (e: Exception) {
            colors.chat_received_font = DefaultTheme.getColors(productType).chat_received_font
        }
        // The _bottom values are gathered here. Each is parsed apart from its top counterpart, so
        // one of a pair can come from the theme and the other from the default.
        try {
            colors.action_btn_active_color_bottom = Color.parseColor(action_btn_active_color_bottom)
        } catch (e: Exception) {
            colors.action_btn_active_color_bottom = DefaultTheme.getColors(productType).action_btn_active_color_bottom
        }
        // With an invalid action_btn_static_color_bottom but a valid action_btn_static_color, only
        // the bottom value is defaulted.
        try {
            colors.action_btn_static_color_bottom = Color.parseColor(action_btn_static_color_bottom)
        } catch (e: Exception) {
            colors.action_btn_static_color_bottom = DefaultTheme.getColors(productType).action_btn_static_color_bottom
        }
        // The bmh_button _bottom colours start here; their top colours were parsed earlier.
        try {
            colors.bmh_button_buy_active_color_bottom = Color.parseColor(bmh_button_buy_active_color_bottom)
        } catch (e: Exception) {
            colors.bmh_button_buy_active_color_bottom = DefaultTheme.getColors(productType).bmh_button_buy_active_color_bottom
        }
        // Bottom colour for the static buy button.
        try {
            colors.bmh_button_buy_static_color_bottom = Color.parseColor(bmh_button_buy_static_color_bottom)
        } catch (e: Exception) {
            colors.bmh_button_buy_static_color_bottom = DefaultTheme.getColors(productType).bmh_button_buy_static_color_bottom
        }
        // Bottom colour for the active hold button.
        try {
            colors.bmh_button_hold_active_color_bottom = Color.parseColor(bmh_button_hold_active_color_bottom)
        } catch (e: Exception) {
            colors.bmh_button_hold_active_color_bottom = DefaultTheme.getColors(productType).bmh_button_hold_active_color_bottom
        }
        // Bottom colour for the static hold button.
        try {
            colors.bmh_button_hold_static_color_bottom = Color.parseColor(bmh_button_hold_static_color_bottom)
        } catch (e: Exception) {
            colors.bmh_button_hold_static_color_bottom = DefaultTheme.getColors(productType).bmh_button_hold_static_color_bottom
        }
        // Bottom colour for the active memo button.
        try {
            colors.bmh_button_memo_active_color_bottom = Color.parseColor(bmh_button_memo_active_color_bottom)
        } catch (e: Exception) {
            colors.bmh_button_memo_active_color_bottom = DefaultTheme.getColors(productType).bmh_button_memo_active_color_bottom
        }
        // Bottom colour for the static memo button.
        try {
            colors.bmh_button_memo_static_color_bottom = Color.parseColor(bmh_button_memo_static_color_bottom)
        } catch (e: Exception) {
            colors.bmh_button_memo_static_color_bottom = DefaultTheme.getColors(productType).bmh_button_memo_static_color_bottom
        }
        // main_bg_color_bottom is resolved separately from main_bg_color near the top of the
        // method.
        try {
            colors.main_bg_color_bottom = Color.parseColor(main_bg_color_bottom)
        } catch (e: Exception) {
            colors.main_bg_color_bottom = DefaultTheme.getColors(productType).main_bg_color_bottom
        }
        // Bottom colour for option_btn in the off state.
        try {
            colors.option_btn_off_color_bottom = Color.parseColor(option_btn_off_color_bottom)
        } catch (e: Exception) {
            colors.option_btn_off_color_bottom = DefaultTheme.getColors(productType).option_btn_off_color_bottom
        }
        // Bottom colour for option_btn in the on state; option_btn_on_color_transparency is a
        // separate field parsed later.
        try {
            colors.option_btn_on_color_bottom = Color.parseColor(option_btn_on_color_bottom)
        } catch (e: Exception) {
            colors.option_btn_on_color_bottom = DefaultTheme.getColors(productType).option_btn_on_color_bottom
        }
        // The two btn_halo colours are parsed independently of each other.
        try {
            colors.btn_halo_color_for_main_bg = Color.parseColor(btn_halo_color_for_main_bg)
        } catch (e: Exception) {
            colors.btn_halo_color_for_main_bg = DefaultTheme.getColors(productType).btn_halo_color_for_main_bg
        }
        // Halo colour for buttons on the menu background.
        try {
            colors.btn_halo_color_for_menu_bg = Color.parseColor(btn_halo_color_for_menu_bg)
        } catch (e: Exception) {
            colors.btn_halo_color_for_menu_bg = DefaultTheme.getColors(productType).btn_halo_color_for_menu_bg
        }
        // drop_shadow_color is parsed like any colour, so a shadow with alpha needs the
        // eight-digit form, for example "#40000000" for 0x40000000.
        try {
            colors.drop_shadow_color = Color.parseColor(drop_shadow_color)
        } catch (e: Exception) {
            colors.drop_shadow_color = DefaultTheme.getColors(productType).drop_shadow_color
        }
        // The three metal_btn_off values follow; the bg and its _bottom fall back separately.
        try {
            colors.metal_btn_off_bg = Color.parseColor(metal_btn_off_bg)
        } catch (e: Exception) {
            colors.metal_btn_off_bg = DefaultTheme.getColors(productType).metal_btn_off_bg
        }
        // Bottom colour for metal_btn_off.
        try {
            colors.metal_btn_off_bg_bottom = Color.parseColor(metal_btn_off_bg_bottom)
        } catch (e: Exception) {
            colors.metal_btn_off_bg_bottom = DefaultTheme.getColors(productType).metal_btn_off_bg_bottom
        }
        // Font colour for metal_btn_off.
        try {
            colors.metal_btn_off_font = Color.parseColor(metal_btn_off_font)
        } catch (e: Exception) {
            colors.metal_btn_off_font = DefaultTheme.getColors(productType).metal_btn_off_font
        }
        // The hamburger icon colours for orange and green price mode are parsed here, after their
        // groups.
        try {
            colors.menu_orange_price_mode_hamburger_icon_color = Color.parseColor(menu_orange_price_mode_hamburger_icon_color)
        } catch (e: Exception) {
            colors.menu_orange_price_mode_hamburger_icon_color = DefaultTheme.getColors(productType).menu_orange_price_mode_hamburger_icon_color
        }
        // Hamburger icon colour for green price mode.
        try {
            colors.menu_green_price_mode_hamburger_icon_color = Color.parseColor(menu_green_price_mode_hamburger_icon_color)
        } catch (e: Exception) {
            colors.menu_green_price_mode_hamburger_icon_color = DefaultTheme.getColors(productType).menu_green_price_mode_hamburger_icon_color
        }
        // The contact button values mix two name forms, contact_btn and contact_button. Each
        // string is read from the field written here.
        try {
            colors.contact_btn_static_color = Color.parseColor(contact_btn_static_color)
        } catch (e: Exception) {
            colors.contact_btn_static_color = DefaultTheme.getColors(productType).contact_btn_static_color
        }
        // Font colour for the static contact button.
        try {
            colors.contact_button_static_font_color = Color.parseColor(contact_button_static_font_color)
        } catch (e: Exception) {
            colors.contact_button_static_font_color = DefaultTheme.getColors(productType).contact_button_static_font_color
        }
        // Icon colour for the static contact button.
        try {
            colors.contact_button_static_icon_color = Color.parseColor(contact_button_static_icon_color)
        } catch (e: Exception) {
            colors.contact_button_static_icon_color = DefaultTheme.getColors(productType).contact_button_static_icon_color
        }
        // Colour for the active contact button.
        try {
            colors.contact_btn_active_color = Color.parseColor(contact_btn_active_color)
        } catch (e: Exception) {
            colors.contact_btn_active_color = DefaultTheme.getColors(productType).contact_btn_active_color
        }
        // Font colour for the active contact button.
        try {
            colors.contact_button_active_font_color = Color.parseColor(contact_button_active_font_color)
        } catch (e: Exception) {
            colors.contact_button_active_font_color = DefaultTheme.getColors(productType).contact_button_active_font_color
        }
        // Icon colour for the active contact button.
        try {
            colors.contact_button_active_icon_color = Color.parseColor(contact_button_active_icon_color)
        } catch (e: Exception) {
            colors.contact_button_active_icon_color = DefaultTheme.getColors(productType).contact_button_active_icon_color
        }
        // Bottom colours for the contact button; each is resolved apart from its top colour.
        try {
            colors.contact_button_active_color_bottom = Color.parseColor(contact_button_active_color_bottom)
        } catch (e: Exception) {
            colors.contact_button_active_color_bottom = DefaultTheme.getColors(productType).contact_button_active_color_bottom
        }
        // Bottom colour for the static contact button.
        try {
            colors.contact_button_static_color_bottom = Color.parseColor(contact_button_static_color_bottom)
        } catch (e: Exception) {
            colors.contact_button_static_color_bottom = DefaultTheme.getColors(productType).contact_button_static_color_bottom
        }
        // The four add_to_list values come from constructor parameters without @SerializedName.
        try {
            colors.add_to_list_btn_off_bg_color = Color.parseColor(add_to_list_btn_off_bg_color)
        } catch (e: Exception) {
            colors.add_to_list_btn_off_bg_color = DefaultTheme.getColors(productType).add_to_list_btn_off_bg_color
        }
        // Background colour for add_to_list in the on state.
        try {
            colors.add_to_list_btn_on_bg_color = Color.parseColor(add_to_list_btn_on_bg_color)
        } catch (e: Exception) {
            colors.add_to_list_btn_on_bg_color = DefaultTheme.getColors(productType).add_to_list_btn_on_bg_color
        }
        // Icon colour for add_to_list in the off state.
        try {
            colors.add_to_list_btn_off_icon_color = Color.parseColor(add_to_list_btn_off_icon_color)
        } catch (e: Exception) {
            colors.add_to_list_btn_off_icon_color = DefaultTheme.getColors(productType).add_to_list_btn_off_icon_color
        }
        // Icon colour for add_to_list in the on state.
        try {
            colors.add_to_list_btn_on_icon_color = Color.parseColor(add_to_list_btn_on_icon_color)
        } catch (e: Exception) {
            colors.add_to_list_btn_on_icon_color = DefaultTheme.getColors(productType).add_to_list_btn_on_icon_color
        }
        // The menu_button_product values follow; the on state has both a bg and a bg_top, each
        // parsed separately.
        try {
            colors.menu_button_product_on_bg_top = Color.parseColor(menu_button_product_on_bg_top)
        } catch (e: Exception) {
            colors.menu_button_product_on_bg_top = DefaultTheme.getColors(productType).menu_button_product_on_bg_top
        }
        // Background colour for menu_button_product in the on state.
        try {
            colors.menu_button_product_on_bg = Color.parseColor(menu_button_product_on_bg)
        } catch (e: Exception) {
            colors.menu_button_product_on_bg = DefaultTheme.getColors(productType).menu_button_product_on_bg
        }
        // Background colour for menu_button_product in the off state.
        try {
            colors.menu_button_product_off_bg = Color.parseColor(menu_button_product_off_bg)
        } catch (e: Exception) {
            colors.menu_button_product_off_bg = DefaultTheme.getColors(productType).menu_button_product_off_bg
        }
        // Icon colour for menu_button_product in the on state.
        try {
            colors.menu_button_product_on_icon = Color.parseColor(menu_button_product_on_icon)
        } catch (e: Exception) {
            colors.menu_button_product_on_icon = DefaultTheme.getColors(productType).menu_button_product_on_icon
        }
        // Icon colour for menu_button_product in the off state.
        try {
            colors.menu_button_product_off_icon = Color.parseColor(menu_button_product_off_icon)
        } catch (e: Exception) {
            colors.menu_button_product_off_icon = DefaultTheme.getColors(productType).menu_button_product_off_icon
        }
        // The global_* colours begin here. They are separate fields from the unprefixed ones
        // above, and no unprefixed value is reused when a global one fails.
        try {
            colors.global_main_bg_color = Color.parseColor(global_main_bg_color)
        } catch (e: Exception) {
            colors.global_main_bg_color = DefaultTheme.getColors(productType).global_main_bg_color
        }
        // Bottom colour for the global main background, resolved apart from global_main_bg_color.
        try {
            colors.global_main_bg_color_bottom = Color.parseColor(global_main_bg_color_bottom)
        } catch (e: Exception) {
            colors.global_main_bg_color_bottom = DefaultTheme.getColors(productType).global_main_bg_color_bottom
        }
        // global_cart_icon_color is parsed here among the global_main_bg values.
        try {
            colors.global_cart_icon_color = Color.parseColor(global_cart_icon_color)
        } catch (e: Exception) {
            colors.global_cart_icon_color = DefaultTheme.getColors(productType).global_cart_icon_color
        }
        // Highlight colour on the global main background.
        try {
            colors.global_main_bg_highlight = Color.parseColor(global_main_bg_highlight)
        } catch (e: Exception) {
            colors.global_main_bg_highlight = DefaultTheme.getColors(productType).global_main_bg_highlight
        }
        // Font colour on the global main background.
        try {
            colors.global_main_bg_font_color = Color.parseColor(global_main_bg_font_color)
        } catch (e: Exception) {
            colors.global_main_bg_font_color = DefaultTheme.getColors(productType).global_main_bg_font_color
        }
        // Label font colour on the global main background.
        try {
            colors.global_main_bg_font_label_color = Color.parseColor(global_main_bg_font_label_color)
        } catch (e: Exception) {
            colors.global_main_bg_font_label_color = DefaultTheme.getColors(productType).global_main_bg_font_label_color
        }
        // Icon colour on the global main background.
        try {
            colors.global_main_bg_icon_color = Color.parseColor(global_main_bg_icon_color)
        } catch (e: Exception) {
            colors.global_main_bg_icon_color = DefaultTheme.getColors(productType).global_main_bg_icon_color
        }
        // The global_action_btn values, static and active with base, font, bottom and icon, each
        // fall back on their own.
        try {
            colors.global_action_btn_static_color = Color.parseColor(global_action_btn_static_color)
        } catch (e: Exception) {
            colors.global_action_btn_static_color = DefaultTheme.getColors(productType).global_action_btn_static_color
        }
        // Font colour for the static global action button.
        try {
            colors.global_action_btn_static_font_color = Color.parseColor(global_action_btn_static_font_color)
        } catch (e: Exception) {
            colors.global_action_btn_static_font_color = DefaultTheme.getColors(productType).global_action_btn_static_font_color
        }
        // Bottom colour for the static global action button.
        try {
            colors.global_action_btn_static_color_bottom = Color.parseColor(global_action_btn_static_color_bottom)
        } catch (e: Exception) {
            colors.global_action_btn_static_color_bottom = DefaultTheme.getColors(productType).global_action_btn_static_color_bottom
        }
        // Icon colour for the static global action button.
        try {
            colors.global_action_btn_static_icon_color = Color.parseColor(global_action_btn_static_icon_color)
        } catch (e: Exception) {
            colors.global_action_btn_static_icon_color = DefaultTheme.getColors(productType).global_action_btn_static_icon_color
        }
        // The active global_action_btn values start here.
        try {
            colors.global_action_btn_active_color = Color.parseColor(global_action_btn_active_color)
        } catch (e: Exception) {
            colors.global_action_btn_active_color = DefaultTheme.getColors(productType).global_action_btn_active_color
        }
        // Font colour for the active global action button.
        try {
            colors.global_action_btn_active_font_color = Color.parseColor(global_action_btn_active_font_color)
        } catch (e: Exception) {
            colors.global_action_btn_active_font_color = DefaultTheme.getColors(productType).global_action_btn_active_font_color
        }
        // Icon colour for the active global action button.
        try {
            colors.global_action_btn_active_icon_color = Color.parseColor(global_action_btn_active_icon_color)
        } catch (e: Exception) {
            colors.global_action_btn_active_icon_color = DefaultTheme.getColors(productType).global_action_btn_active_icon_color
        }
        // Bottom colour for the active global action button.
        try {
            colors.global_action_btn_active_color_bottom = Color.parseColor(global_action_btn_active_color_bottom)
        } catch (e: Exception) {
            colors.global_action_btn_active_color_bottom = DefaultTheme.getColors(productType).global_action_btn_active_color_bottom
        }
        // The four global_drop_menu values cover static and active, each with bg and font.
        try {
            colors.global_drop_menu_static_bg_color = Color.parseColor(global_drop_menu_static_bg_color)
        } catch (e: Exception) {
            colors.global_drop_menu_static_bg_color = DefaultTheme.getColors(productType).global_drop_menu_static_bg_color
        }
        // Font colour for the static global drop menu.
        try {
            colors.global_drop_menu_static_font_color = Color.parseColor(global_drop_menu_static_font_color)
        } catch (e: Exception) {
            colors.global_drop_menu_static_font_color = DefaultTheme.getColors(productType).global_drop_menu_static_font_color
        }
        // Background colour for the active global drop menu.
        try {
            colors.global_drop_menu_active_bg_color = Color.parseColor(global_drop_menu_active_bg_color)
        } catch (e: Exception) {
            colors.global_drop_menu_active_bg_color = DefaultTheme.getColors(productType).global_drop_menu_active_bg_color
        }
        // Font colour for the active global drop menu.
        try {
            colors.global_drop_menu_active_font_color = Color.parseColor(global_drop_menu_active_font_color)
        } catch (e: Exception) {
            colors.global_drop_menu_active_font_color = DefaultTheme.getColors(productType).global_drop_menu_active_font_color
        }
        // global_success_icon_color is separate from global_status_success_icon_color, which is
        // parsed below.
        try {
            colors.global_success_icon_color = Color.parseColor(global_success_icon_color)
        } catch (e: Exception) {
            colors.global_success_icon_color = DefaultTheme.getColors(productType).global_success_icon_color
        }
        // The global_failure icon and font colours fall back independently; the icon bg is parsed
        // near the end.
        try {
            colors.global_failure_icon_color = Color.parseColor(global_failure_icon_color)
        } catch (e: Exception) {
            colors.global_failure_icon_color = DefaultTheme.getColors(productType).global_failure_icon_color
        }
        // Font colour for global failure.
        try {
            colors.global_failure_font_color = Color.parseColor(global_failure_font_color)
        } catch (e: Exception) {
            colors.global_failure_font_color = DefaultTheme.getColors(productType).global_failure_font_color
        }
        // The two global_action_button_secondary values; the popup versions are separate fields.
        try {
            colors.global_action_button_secondary_color = Color.parseColor(global_action_button_secondary_color)
        } catch (e: Exception) {
            colors.global_action_button_secondary_color = DefaultTheme.getColors(productType).global_action_button_secondary_color
        }
        // Font colour for the global secondary action button.
        try {
            colors.global_action_button_secondary_font_color = Color.parseColor(global_action_button_secondary_font_color)
        } catch (e: Exception) {
            colors.global_action_button_secondary_font_color = DefaultTheme.getColors(productType).global_action_button_secondary_font_color
        }
        // heart_arrow_icon_color has no @SerializedName, unlike the other heart fields.
        try {
            colors.heart_arrow_icon_color = Color.parseColor(heart_arrow_icon_color)
        } catch (e: Exception) {
            colors.heart_arrow_icon_color = DefaultTheme.getColors(productType).heart_arrow_icon_color
        }
        // The global_menu_button and global_menu_btn values follow. Each pairs a bg with a
        // combined font_icon colour.
        try {
            colors.global_menu_button_static_secondary_bg_color = Color.parseColor(global_menu_button_static_secondary_bg_color)
        } catch (e: Exception) {
            colors.global_menu_button_static_secondary_bg_color = DefaultTheme.getColors(productType).global_menu_button_static_secondary_bg_color
        }
        // Combined font and icon colour for the static secondary global menu button.
        try {
            colors.global_menu_button_static_secondary_font_icon_color = Color.parseColor(global_menu_button_static_secondary_font_icon_color)
        } catch (e: Exception) {
            colors.global_menu_button_static_secondary_font_icon_color = DefaultTheme.getColors(productType).global_menu_button_static_secondary_font_icon_color
        }
        // Background colour for the active global menu button.
        try {
            colors.global_menu_btn_active_bg_color = Color.parseColor(global_menu_btn_active_bg_color)
        } catch (e: Exception) {
            colors.global_menu_btn_active_bg_color = DefaultTheme.getColors(productType).global_menu_btn_active_bg_color
        }
        // Combined font and icon colour for the active global menu button.
        try {
            colors.global_menu_btn_active_font_icon_color = Color.parseColor(global_menu_btn_active_font_icon_color)
        } catch (e: Exception) {
            colors.global_menu_btn_active_font_icon_color = DefaultTheme.getColors(productType).global_menu_btn_active_font_icon_color
        }
        // Background colour for the product secondary global menu button.
        try {
            colors.global_menu_button_product_secondary_bg_color = Color.parseColor(global_menu_button_product_secondary_bg_color)
        } catch (e: Exception) {
            colors.global_menu_button_product_secondary_bg_color = DefaultTheme.getColors(productType).global_menu_button_product_secondary_bg_color
        }
        // Combined font and icon colour for the product secondary global menu button.
        try {
            colors.global_menu_button_product_secondary_font_icon_color = Color.parseColor(global_menu_button_product_secondary_font_icon_color)
        } catch (e: Exception) {
            colors.global_menu_button_product_secondary_font_icon_color = DefaultTheme.getColors(productType).global_menu_button_product_secondary_font_icon_color
        }
        // The tertiary active values are independent of the plain active values above.
        try {
            colors.global_menu_btn_tertiary_active_bg_color = Color.parseColor(global_menu_btn_tertiary_active_bg_color)
        } catch (e: Exception) {
            colors.global_menu_btn_tertiary_active_bg_color = DefaultTheme.getColors(productType).global_menu_btn_tertiary_active_bg_color
        }
        // Combined font and icon colour for the tertiary active global menu button.
        try {
            colors.global_menu_btn_tertiary_active_font_icon_color = Color.parseColor(global_menu_btn_tertiary_active_font_icon_color)
        } catch (e: Exception) {
            colors.global_menu_btn_tertiary_active_font_icon_color = DefaultTheme.getColors(productType).global_menu_btn_tertiary_active_font_icon_color
        }
        // The six global_input_field values, static and active with font, line and bg, are parsed
        // in an order different from their declaration.
        try {
            colors.global_input_field_static_font_color = Color.parseColor(global_input_field_static_font_color)
        } catch (e: Exception) {
            colors.global_input_field_static_font_color = DefaultTheme.getColors(productType).global_input_field_static_font_color
        }
        // Font colour for the active global input field.
        try {
            colors.global_input_field_active_font_color = Color.parseColor(global_input_field_active_font_color)
        } catch (e: Exception) {
            colors.global_input_field_active_font_color = DefaultTheme.getColors(productType).global_input_field_active_font_color
        }
        // Line colour for the static global input field.
        try {
            colors.global_input_field_static_line_color = Color.parseColor(global_input_field_static_line_color)
        } catch (e: Exception) {
            colors.global_input_field_static_line_color = DefaultTheme.getColors(productType).global_input_field_static_line_color
        }
        // Line colour for the active global input field.
        try {
            colors.global_input_field_active_line_color = Color.parseColor(global_input_field_active_line_color)
        } catch (e: Exception) {
            colors.global_input_field_active_line_color = DefaultTheme.getColors(productType).global_input_field_active_line_color
        }
        // Background colour for the static global input field.
        try {
            colors.global_input_field_static_bg_color = Color.parseColor(global_input_field_static_bg_color)
        } catch (e: Exception) {
            colors.global_input_field_static_bg_color = DefaultTheme.getColors(productType).global_input_field_static_bg_color
        }
        // Background colour for the active global input field.
        try {
            colors.global_input_field_active_bg_color = Color.parseColor(global_input_field_active_bg_color)
        } catch (e: Exception) {
            colors.global_input_field_active_bg_color = DefaultTheme.getColors(productType).global_input_field_active_bg_color
        }
        // The eight global_option_btn values start here, active first, then static.
        try {
            colors.global_option_btn_active_color = Color.parseColor(global_option_btn_active_color)
        } catch (e: Exception) {
            colors.global_option_btn_active_color = DefaultTheme.getColors(productType).global_option_btn_active_color
        }
        // Font colour for the active global option button.
        try {
            colors.global_option_btn_active_font_color = Color.parseColor(global_option_btn_active_font_color)
        } catch (e: Exception) {
            colors.global_option_btn_active_font_color = DefaultTheme.getColors(productType).global_option_btn_active_font_color
        }
        // Icon colour for the active global option button.
        try {
            colors.global_option_btn_active_icon_color = Color.parseColor(global_option_btn_active_icon_color)
        } catch (e: Exception) {
            colors.global_option_btn_active_icon_color = DefaultTheme.getColors(productType).global_option_btn_active_icon_color
        }
        // Bottom colour for the active global option button.
        try {
            colors.global_option_btn_active_color_bottom = Color.parseColor(global_option_btn_active_color_bottom)
        } catch (e: Exception) {
            colors.global_option_btn_active_color_bottom = DefaultTheme.getColors(productType).global_option_btn_active_color_bottom
        }
        // The static global_option_btn values start here.
        try {
            colors.global_option_btn_static_color = Color.parseColor(global_option_btn_static_color)
        } catch (e: Exception) {
            colors.global_option_btn_static_color = DefaultTheme.getColors(productType).global_option_btn_static_color
        }
        // Font colour for the static global option button.
        try {
            colors.global_option_btn_static_font_color = Color.parseColor(global_option_btn_static_font_color)
        } catch (e: Exception) {
            colors.global_option_btn_static_font_color = DefaultTheme.getColors(productType).global_option_btn_static_font_color
        }
        // Icon colour for the static global option button.
        try {
            colors.global_option_btn_static_icon_color = Color.parseColor(global_option_btn_static_icon_color)
        } catch (e: Exception) {
            colors.global_option_btn_static_icon_color = DefaultTheme.getColors(productType).global_option_btn_static_icon_color
        }
        // Bottom colour for the static global option button.
        try {
            colors.global_option_btn_static_color_bottom = Color.parseColor(global_option_btn_static_color_bottom)
        } catch (e: Exception) {
            colors.global_option_btn_static_color_bottom = DefaultTheme.getColors(productType).global_option_btn_static_color_bottom
        }
        // global_auction_card_font_color is parsed here; its label colour is parsed further down.
        try {
            colors.global_auction_card_font_color = Color.parseColor(global_auction_card_font_color)
        } catch (e: Exception) {
            colors.global_auction_card_font_color = DefaultTheme.getColors(productType).global_auction_card_font_color
        }
        // The global_filter_header values (font, icon, action, bg) follow; each falls back alone.
        try {
            colors.global_filter_header_bg_font_color = Color.parseColor(global_filter_header_bg_font_color)
        } catch (e: Exception) {
            colors.global_filter_header_bg_font_color = DefaultTheme.getColors(productType).global_filter_header_bg_font_color
        }
        // Icon colour on the global filter header.
        try {
            colors.global_filter_header_bg_icon_color = Color.parseColor(global_filter_header_bg_icon_color)
        } catch (e: Exception) {
            colors.global_filter_header_bg_icon_color = DefaultTheme.getColors(productType).global_filter_header_bg_icon_color
        }
        // Action colour on the global filter header.
        try {
            colors.global_filter_header_bg_action_color = Color.parseColor(global_filter_header_bg_action_color)
        } catch (e: Exception) {
            colors.global_filter_header_bg_action_color = DefaultTheme.getColors(productType).global_filter_header_bg_action_color
        }
        // Background colour of the global filter header.
        try {
            colors.global_filter_header_bg_color = Color.parseColor(global_filter_header_bg_color)
        } catch (e: Exception) {
            colors.global_filter_header_bg_color = DefaultTheme.getColors(productType).global_filter_header_bg_color
        }
        // The global_filter_list values (bg, font, label, icon) follow.
        try {
            colors.global_filter_list_bg_color = Color.parseColor(global_filter_list_bg_color)
        } catch (e: Exception) {
            colors.global_filter_list_bg_color = DefaultTheme.getColors(productType).global_filter_list_bg_color
        }
        // Font colour on the global filter list.
        try {
            colors.global_filter_list_bg_font_color = Color.parseColor(global_filter_list_bg_font_color)
        } catch (e: Exception) {
            colors.global_filter_list_bg_font_color = DefaultTheme.getColors(productType).global_filter_list_bg_font_color
        }
        // Label colour on the global filter list.
        try {
            colors.global_filter_list_bg_label_color = Color.parseColor(global_filter_list_bg_label_color)
        } catch (e: Exception) {
            colors.global_filter_list_bg_label_color = DefaultTheme.getColors(productType).global_filter_list_bg_label_color
        }
        // Icon colour on the global filter list.
        try {
            colors.global_filter_list_bg_icon_color = Color.parseColor(global_filter_list_bg_icon_color)
        } catch (e: Exception) {
            colors.global_filter_list_bg_icon_color = DefaultTheme.getColors(productType).global_filter_list_bg_icon_color
        }
        // The three global_carousel values are parsed together.
        try {
            colors.global_carousel_bg_color = Color.parseColor(global_carousel_bg_color)
        } catch (e: Exception) {
            colors.global_carousel_bg_color = DefaultTheme.getColors(productType).global_carousel_bg_color
        }
        // Font colour on the global carousel background.
        try {
            colors.global_carousel_bg_font_color = Color.parseColor(global_carousel_bg_font_color)
        } catch (e: Exception) {
            colors.global_carousel_bg_font_color = DefaultTheme.getColors(productType).global_carousel_bg_font_color
        }
        // Icon colour on the global carousel background.
        try {
            colors.global_carousel_bg_icon_color = Color.parseColor(global_carousel_bg_icon_color)
        } catch (e: Exception) {
            colors.global_carousel_bg_icon_color = DefaultTheme.getColors(productType).global_carousel_bg_icon_color
        }
        // The four global_status icon colours (success, lost, outbid, won) are parsed
        // independently.
        try {
            colors.global_status_success_icon_color = Color.parseColor(global_status_success_icon_color)
        } catch (e: Exception) {
            colors.global_status_success_icon_color = DefaultTheme.getColors(productType).global_status_success_icon_color
        }
        // Icon colour for the lost status.
        try {
            colors.global_status_lost_icon_color = Color.parseColor(global_status_lost_icon_color)
        } catch (e: Exception) {
            colors.global_status_lost_icon_color = DefaultTheme.getColors(productType).global_status_lost_icon_color
        }
        // Icon colour for the outbid status.
        try {
            colors.global_status_outbid_icon_color = Color.parseColor(global_status_outbid_icon_color)
        } catch (e: Exception) {
            colors.global_status_outbid_icon_color = DefaultTheme.getColors(productType).global_status_outbid_icon_color
        }
        // Icon colour for the won status.
        try {
            colors.global_status_won_icon_color = Color.parseColor(global_status_won_icon_color)
        } catch (e: Exception) {
            colors.global_status_won_icon_color = DefaultTheme.getColors(productType).global_status_won_icon_color
        }
        // popup_bg_color and its font colour come from body fields without @SerializedName.
        try {
            colors.popup_bg_color = Color.parseColor(popup_bg_color)
        } catch (e: Exception) {
            colors.popup_bg_color = DefaultTheme.getColors(productType).popup_bg_color
        }
        // Font colour on the popup background.
        try {
            colors.popup_bg_font_color = Color.parseColor(popup_bg_font_color)
        } catch (e: Exception) {
            colors.popup_bg_font_color = DefaultTheme.getColors(productType).popup_bg_font_color
        }
        // Label colour on the global auction card, parsed apart from its font colour above.
        try {
            colors.global_auction_card_label_color = Color.parseColor(global_auction_card_label_color)
        } catch (e: Exception) {
            colors.global_auction_card_label_color = DefaultTheme.getColors(productType).global_auction_card_label_color
        }
        // The four global_popup action values are parsed in the order font, font, colour, colour,
        // which does not match their declaration order.
        try {
            colors.global_popup_action_button_secondary_font_color = Color.parseColor(global_popup_action_button_secondary_font_color)
        } catch (e: Exception) {
            colors.global_popup_action_button_secondary_font_color = DefaultTheme.getColors(productType).global_popup_action_button_secondary_font_color
        }
        // Font colour for the active global popup action button.
        try {
            colors.global_popup_action_btn_active_font_color = Color.parseColor(global_popup_action_btn_active_font_color)
        } catch (e: Exception) {
            colors.global_popup_action_btn_active_font_color = DefaultTheme.getColors(productType).global_popup_action_btn_active_font_color
        }
        // Colour for the secondary global popup action button.
        try {
            colors.global_popup_action_button_secondary_color = Color.parseColor(global_popup_action_button_secondary_color)
        } catch (e: Exception) {
            colors.global_popup_action_button_secondary_color = DefaultTheme.getColors(productType).global_popup_action_button_secondary_color
        }
        // Colour for the active global popup action button.
        try {
            colors.global_popup_action_btn_active_color = Color.parseColor(global_popup_action_btn_active_color)
        } catch (e: Exception) {
            colors.global_popup_action_btn_active_color = DefaultTheme.getColors(productType).global_popup_action_btn_active_color
        }
        // global_line_separator is an ordinary colour here; a semi-transparent line needs the
        // eight-digit form.
        try {
            colors.global_line_separator = Color.parseColor(global_line_separator)
        } catch (e: Exception) {
            colors.global_line_separator = DefaultTheme.getColors(productType).global_line_separator
        }
        // image_placeholder_color and image_bg_color are separate blocks, parsed apart from each
        // other.
        try {
            colors.image_placeholder_color = Color.parseColor(image_placeholder_color)
        } catch (e: Exception) {
            colors.image_placeholder_color = DefaultTheme.getColors(productType).image_placeholder_color
        }
        // The two tool_tip values, bg and font, fall back independently.
        try {
            colors.tool_tip_bg = Color.parseColor(tool_tip_bg)
        } catch (e: Exception) {
            colors.tool_tip_bg = DefaultTheme.getColors(productType).tool_tip_bg
        }
        // Font colour for the tool tip.
        try {
            colors.tool_tip_font = Color.parseColor(tool_tip_font)
        } catch (e: Exception) {
            colors.tool_tip_font = DefaultTheme.getColors(productType).tool_tip_font
        }
        // The four banner values follow; the info variants are independent of the plain ones.
        try {
            colors.banner_bg_color = Color.parseColor(banner_bg_color)
        } catch (e: Exception) {
            colors.banner_bg_color = DefaultTheme.getColors(productType).banner_bg_color
        }
        // Icon colour for the banner.
        try {
            colors.banner_icon_color = Color.parseColor(banner_icon_color)
        } catch (e: Exception) {
            colors.banner_icon_color = DefaultTheme.getColors(productType).banner_icon_color
        }
        // Background colour for the info banner.
        try {
            colors.banner_info_bg_color = Color.parseColor(banner_info_bg_color)
        } catch (e: Exception) {
            colors.banner_info_bg_color = DefaultTheme.getColors(productType).banner_info_bg_color
        }
        // Font colour for the info banner.
        try {
            colors.banner_info_font_color = Color.parseColor(banner_info_font_color)
        } catch (e: Exception) {
            colors.banner_info_font_color = DefaultTheme.getColors(productType).banner_info_font_color
        }
        // Background colour for images.
        try {
            colors.image_bg_color = Color.parseColor(image_bg_color)
        } catch (e: Exception) {
            colors.image_bg_color = DefaultTheme.getColors(productType).image_bg_color
        }
        // The failure icon background is parsed here, far from the other global_failure values;
        // order has no effect.
        try {
            colors.global_failure_icon_bg_color = Color.parseColor(global_failure_icon_bg_color)
        } catch (e: Exception) {
            colors.global_failure_icon_bg_color = DefaultTheme.getColors(productType).global_failure_icon_bg_color
        }
        // hyperlink_font_color and link_font_color are separate fields, each with its own block.
        try {
            colors.hyperlink_font_color = Color.parseColor(hyperlink_font_color)
        } catch (e: Exception) {
            colors.hyperlink_font_color = DefaultTheme.getColors(productType).hyperlink_font_color
        }
        // The four menu_switch colours come next, each with its own fallback.
        try {
            colors.menu_switch_diam = Color.parseColor(menu_switch_diam)
        } catch (e: Exception) {
            colors.menu_switch_diam = DefaultTheme.getColors(productType).menu_switch_diam
        }
        // Colour for menu_switch_gem.
        try {
            colors.menu_switch_gem = Color.parseColor(menu_switch_gem)
        } catch (e: Exception) {
            colors.menu_switch_gem = DefaultTheme.getColors(productType).menu_switch_gem
        }
        // Colour for menu_switch_jew.
        try {
            colors.menu_switch_jew = Color.parseColor(menu_switch_jew)
        } catch (e: Exception) {
            colors.menu_switch_jew = DefaultTheme.getColors(productType).menu_switch_jew
        }
        // Colour for menu_switch_lab.
        try {
            colors.menu_switch_lab = Color.parseColor(menu_switch_lab)
        } catch (e: Exception) {
            colors.menu_switch_lab = DefaultTheme.getColors(productType).menu_switch_lab
        }
        // The two video_chat_available values fall back independently.
        try {
            colors.video_chat_available_bg_color = Color.parseColor(video_chat_available_bg_color)
        } catch (e: Exception) {
            colors.video_chat_available_bg_color = DefaultTheme.getColors(productType).video_chat_available_bg_color
        }
        // Font colour for the available video chat state.
        try {
            colors.video_chat_available_font_color = Color.parseColor(video_chat_available_font_color)
        } catch (e: Exception) {
            colors.video_chat_available_font_color = DefaultTheme.getColors(productType).video_chat_available_font_color
        }
        // main_bg_sub_font_color is a body field, parsed here rather than with the other main_bg
        // values.
        try {
            colors.main_bg_sub_font_color = Color.parseColor(main_bg_sub_font_color)
        } catch (e: Exception) {
            colors.main_bg_sub_font_color = DefaultTheme.getColors(productType).main_bg_sub_font_color
        }
        // The alpha, if any, has to be in the string itself; nothing here derives it from
        // option_btn_on_color.
        try {
            colors.option_btn_on_color_transparency = Color.parseColor(option_btn_on_color_transparency)
        } catch (e: Exception) {
            colors.option_btn_on_color_transparency = DefaultTheme.getColors(productType).option_btn_on_color_transparency
        }
        // The four fab values cover static and active, each with bg and font.
        try {
            colors.fab_static_bg = Color.parseColor(fab_static_bg)
        } catch (e: Exception) {
            colors.fab_static_bg = DefaultTheme.getColors(productType).fab_static_bg
        }
        // Font colour for the static fab.
        try {
            colors.fab_static_font = Color.parseColor(fab_static_font)
        } catch (e: Exception) {
            colors.fab_static_font = DefaultTheme.getColors(productType).fab_static_font
        }
        // Background colour for the active fab.
        try {
            colors.fab_active_bg = Color.parseColor(fab_active_bg)
        } catch (e: Exception) {
            colors.fab_active_bg = DefaultTheme.getColors(productType).fab_active_bg
        }
        // Font colour for the active fab.
        try {
            colors.fab_active_font = Color.parseColor(fab_active_font)
        } catch (e: Exception) {
            colors.fab_active_font = DefaultTheme.getColors(productType).fab_active_font
        }
        // The slide_button outer and inner values, then the two slider values, each fall back
        // separately.
        try {
            colors.slide_button_outer = Color.parseColor(slide_button_outer)
        } catch (e: Exception) {
            colors.slide_button_outer = DefaultTheme.getColors(productType).slide_button_outer
        }
        // Colour for slide_button_inner.
        try {
            colors.slide_button_inner = Color.parseColor(slide_button_inner)
        } catch (e: Exception) {
            colors.slide_button_inner = DefaultTheme.getColors(productType).slide_button_inner
        }
        // Background colour for the slider.
        try {
            colors.slider_bg = Color.parseColor(slider_bg)
        } catch (e: Exception) {
            colors.slider_bg = DefaultTheme.getColors(productType).slider_bg
        }
        // Colour for the slider range.
        try {
            colors.slider_range = Color.parseColor(slider_range)
        } catch (e: Exception) {
            colors.slider_range = DefaultTheme.getColors(productType).slider_range
        }
        // alert_button_orange_icon_font is separate from alert_button_orange parsed near the top.
        try {
            colors.alert_button_orange_icon_font = Color.parseColor(alert_button_orange_icon_font)
        } catch (e: Exception) {
            colors.alert_button_orange_icon_font = DefaultTheme.getColors(productType).alert_button_orange_icon_font
        }
        // link_font_color is parsed apart from hyperlink_font_color above.
        try {
            colors.link_font_color = Color.parseColor(link_font_color)
        } catch (e: Exception) {
            colors.link_font_color = DefaultTheme.getColors(productType).link_font_color
        }
        // Secondary highlight colour on the global main background.
        try {
            colors.global_main_bg_secondary_highlight_color = Color.parseColor(global_main_bg_secondary_highlight_color)
        } catch (e: Exception) {
            colors.global_main_bg_secondary_highlight_color = DefaultTheme.getColors(productType).global_main_bg_secondary_highlight_color
        }
        // Colour for global_icon_xl.
        try {
            colors.global_icon_xl_color = Color.parseColor(global_icon_xl_color)
        } catch (e: Exception) {
            colors.global_icon_xl_color = DefaultTheme.getColors(productType).global_icon_xl_color
        }
        // Background colour for global cards.
        try {
            colors.global_card_bg_color = Color.parseColor(global_card_bg_color)
        } catch (e: Exception) {
            colors.global_card_bg_color = DefaultTheme.getColors(productType).global_card_bg_color
        }
        // Like status_bar_type, this is copied as text rather than parsed.
        try {
            colors.global_status_bar_type = global_status_bar_type
        } catch (e: Exception) {
            colors.global_status_bar_type = DefaultTheme.getColors(productType).global_status_bar_type
        }
        // The final block. When it ends, the cached VdbColors holds every value this method sets,
        // from the theme or from the default.
        try {
            colors.alert_button_font_color = Color.parseColor(alert_button_font_color)
        } catch (e: Exception) {
            colors.alert_button_font_color = DefaultTheme.getColors(productType).alert_button_font_color
        }
    }
}
