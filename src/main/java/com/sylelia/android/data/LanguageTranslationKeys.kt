/*
 * Declares one stateless object that holds several hundred compile-time string constants, each of
 * which a caller reads as a qualified name such as LanguageTranslationKeys.search to get a key
 * string. In all but a few entries the literal is spelled exactly as the identifier, so a key
 * found in code can be matched to its name by plain text search. There are no methods, no shared
 * mutable state and no required call order. Because every member is a const val String, the
 * compiler inlines the literal at each use site, so a changed value reaches dependent code only
 * when that code is recompiled. The section comments inside the object only group lines for
 * reading; they create no nested scope, and all keys share one flat namespace.
 */
package com.sylelia.android.data

/**
 * File containing all the keys to be translated
 */
object LanguageTranslationKeys {

    /**
     * Sits above the first section comment, but since those comments carry no scope, its position
     * in the list has no effect on how callers reach it or on its value.
     */
    const val vdb_now_supports = "vdb_now_supports"

    // Common
    const val customapp_contact_email_subject = "customapp_contact_email_subject"
    /**
     * Differs from the customapp_ entry just above only by its prefix, so the two are separate
     * strings, and any code that compares or looks up by key treats them as unrelated entries.
     */
    const val vdb_contact_email_subject = "vdb_contact_email_subject"
    /**
     * LanguageTranslationKeys.search evaluates to the literal "search"; being a const val, it can
     * also appear where Kotlin demands a compile-time constant, such as an annotation argument,
     * which a plain val could not.
     */
    const val search = "search"
    const val results = "results"
    /**
     * ok, okay (further down) and okay_got_it are three distinct literals; picking one over
     * another changes which key is used, even though the names look interchangeable.
     */
    const val ok = "ok"
    const val ask = "ask"
    /**
     * cancel, cancel_and_go_back, cancel_all, cancel_request and cancelled all exist as separate
     * keys, so a rename of one leaves the others untouched.
     */
    const val cancel = "cancel"
    const val cancel_and_go_back = "cancel_and_go_back"
    const val submit = "submit"
    const val please_email_them_below = "please_email_them_below"
    const val delete_account = "delete_account"
    /**
     * The literal is wrapped onto the next line only for width; it is still one string equal to
     * the name, with no concatenation or whitespace added.
     */
    const val delete_account_confirmation_message =
        "delete_account_confirmation_message"
    const val account_delete_success_message =
        "account_delete_success_message"
    /**
     * These two use the short prefix pwd_, while password, password_required and
     * incorrect_password further down are spelled out in full, so a search for one spelling will
     * not find the other group.
     */
    const val pwd_short = "pwd_short"
    const val pwd_no_number = "pwd_no_number"
    const val emails_dont_match = "emails_dont_match"
    /**
     * email_invalid, email_not_valid and enter_valid_email are three different literals; code
     * comparing against one of them will not match the other two.
     */
    const val email_invalid = "email_invalid"

    //login
    const val login_title_text = "login_title_text"
    /**
     * Username and password requirements have parallel keys elsewhere (please_enter_username,
     * password_required); each is a separate string, not an alias.
     */
    const val login_username_required = "login_username_required"
    const val login_password_required = "login_password_required"
    const val login_hint_pwd = "login_hint_pwd"
    const val login_hint_username = "login_hint_username"
    const val populate_username = "populate_username"
    const val login_already_member_label = "login_already_member_label"
    const val login_not_registered_label = "login_not_registered_label"
    const val login_button = "login_button"
    const val login_forgot_password_button = "login_forgot_password_button"
    const val error_creating_user = "error_creating_user"
    /**
     * Listed among the login entries, but the heading above is only a comment, so this key is
     * reached as LanguageTranslationKeys.pendant exactly like any other member.
     */
    const val pendant = "pendant"

    /**
     * Blank lines such as the one above only separate blocks visually; they do not change
     * grouping, ordering or values.
     */
    const val login_failed_dialog_title = "login_failed_dialog_title"
    const val invalid_name = "invalid_name"
    const val login_login_button_caption = "login_login_button_caption"
    const val login_signup_button_caption = "login_signup_button_caption"
    /**
     * rename_collection, change_collection_name and rename are three separate keys; changing one
     * value does not affect the others.
     */
    const val rename_collection = "rename_collection"
    const val signup_registration_form_header = "signup_registration_form_header"
    const val signup_submit_button_caption = "signup_submit_button_caption"
    const val pending_activation_message = "pending_activation_message"
    const val registering_user = "registering_user"
    const val user_already_registered = "user_already_registered"
    /**
     * submit_question, ask_a_question and submit_question_confirmation_message are independent
     * literals, each resolved on its own.
     */
    const val submit_question = "submit_question"
    const val view_details = "view_details"
    const val type_to_search_by_brand_name =
        "type_to_search_by_brand_name"
    /**
     * Shares the jew_ prefix with jew_requested, while pick_a_date_to_hold_jew carries it as a
     * suffix; all three are spelled exactly as declared.
     */
    const val jew_message = "jew_message"
    const val diamond = "diamond"
    const val are_you_sure = "are_you_sure"
    const val powered_by_vdb = "powered_by_vdb"

    const val notification_blocked = "notification_blocked"
    const val pending_verification_message =
        "pending_verification_message"
    const val resend_verification = "resend_verification"
    const val go_to_login = "go_to_login"
    const val subscribe_to_newsletter = "subscribe_to_newsletter"
    /**
     * Differs from subscribe_to_newsletter only by the inserted vdb_ segment, which is enough to
     * make it a separate key.
     */
    const val subscribe_to_vdb_newsletter =
        "subscribe_to_vdb_newsletter"
    const val unregistered_user_message =
        "unregistered_user_message"
    const val form_title = "form_title"
    const val form_first_name = "form_first_name"
    const val form_last_name = "form_last_name"

    /**
     * form_company, form_company_name and form_company_name_optional (in the sorted block below)
     * are three literals; the _optional suffix produces a wholly new key rather than a flag on an
     * existing one.
     */
    const val form_company = "form_company"
    const val form_company_name = "form_company_name"
    const val form_street_address = "form_street_address"
    const val form_city = "form_city"
    const val form_state = "form_state"
    const val form_postal = "form_postal"
    const val form_country = "form_country"
    /**
     * form_website and the plain website key further down are distinct strings, so the form and
     * non-form variants can be changed independently.
     */
    const val form_website = "form_website"
    const val form_primary_phone = "form_primary_phone"
    const val form_secondary_phone = "form_secondary_phone"
    const val form_email = "form_email"
    const val your_email_can_be_used = "your_email_can_be_used"
    const val form_how_did = "form_how_did"
    /**
     * form_primary_phone_empty and form_primary_phone_custom both extend form_primary_phone; each
     * suffix gives a separate key, not a variant of one.
     */
    const val form_primary_phone_empty =
        "form_primary_phone_empty"
    const val form_empty_error = "form_empty_error"

    /**
     * This key says phone_type in the singular, while form_equal_phone_types_error below uses
     * types; the one-letter difference keeps them distinct.
     */
    const val form_phone_type_error = "form_phone_type_error"
    const val cannot_validate_user = "cannot_validate_user"

    // Error Message
    const val form_username = "form_username"
    /**
     * Each retype_ key pairs with the plain form_ key before it; both members of a pair must keep
     * different values or comparisons between them would collide.
     */
    const val form_retype_username = "form_retype_username"
    const val username_not_match = "username_not_match"
    const val form_password = "form_password"
    const val form_retype_password = "form_retype_password"
    const val password_does_not_match = "password_does_not_match"
    const val send_a_quote = "send_a_quote"
    const val error_sending_message = "error_sending_message"
    const val no_internet = "no_internet"
    const val network_error = "network_error"
    const val systems_error = "systems_error"
    /**
     * all and stones sit under an error-message heading, which shows that the headings do not
     * reliably describe what follows them.
     */
    const val all = "all"
    const val stones = "stones"
    const val price_per_carat_offer =
        "price_per_carat_offer"

    //Email Related Value
    const val thankyou_success_message =
        "thankyou_success_message"

    //Bread Crumb
    const val message = "message"
    /**
     * settings here and setting further down differ by one letter and are therefore two different
     * keys.
     */
    const val settings = "settings"
    /**
     * The bread_crumb_ alerts here, bread_crumb_price_mode_alert below and
     * message_bread_crumb_alert later do not share a common prefix position, so a search must
     * cover both word orders.
     */
    const val bread_crumb_group_change_alert =
        "bread_crumb_group_change_alert"



    // My_Profile Section
    const val contact = "contact"
    /**
     * The two replace_ confirmations differ only in the middle word; any new field of this kind
     * would need its own constant following the same replace_<field>_confirmation pattern.
     */
    const val replace_name_confirmation =
        "replace_name_confirmation"
    const val replace_email_confirmation =
        "replace_email_confirmation"


    const val bread_crumb_price_mode_alert =
        "bread_crumb_price_mode_alert"


    const val cancel_all = "cancel_all"
    /**
     * yes and no are legal identifiers because neither is a Kotlin keyword, so they need no
     * backquotes.
     */
    const val yes = "yes"
    const val no = "no"
    const val issue_report_failed_to_submit =
        "issue_report_failed_to_submit"

    // Show_Case Text
    const val add_your_personalization =
        "add_your_personalization"
    /**
     * The _optional suffix turns add_your_personalization into a second, separate key; the same
     * suffix appears on city_optional, state_optional and your_comment_optional.
     */
    const val add_your_personalization_optional =
        "add_your_personalization_optional"
    const val drat_priority = "drat_priority"
    const val estimated_delivery = "estimated_delivery"
    const val request = "request"
    const val select_issue_type = "select_issue_type"
    const val comments = "comments"
    const val issue_description = "issue_description"
    const val enter_report_or_stock_number =
        "enter_report_or_stock_number"
    const val please_select = "please_select"
    /**
     * Begins with add_markup, while changing_markup and markup_change_error below put the word
     * elsewhere, so no single prefix collects all markup keys.
     */
    const val add_markup_price_percent =
        "add_markup_price_percent"

    // Chat
    const val view = "view"

    // HelpAlert
    const val help_query = "help_query"

    // Error Message
    const val no_image_available = "no_image_available"
    /**
     * Follows a second error-message heading with the same label as the earlier one; the two
     * blocks are not linked, and hours here and days elsewhere are unrelated keys.
     */
    const val hours = "hours"
    const val estimated_total_price =
        "estimated_total_price"
    const val combination_not_found =
        "combination_not_found"
    /**
     * cant_cancel_request, cant_accept_request and request_cant_be_accepted use different word
     * orders and are three separate strings.
     */
    const val cant_cancel_request = "cant_cancel_request"
    const val modify_hold_request = "modify_hold_request"

    //ContactForm
    const val help_query_supplier = "help_query_supplier"
    const val question_about_rbr_item =
        "question_about_rbr_item"
    const val question_about_order = "question_about_order"
    const val message_did_not_send = "message_did_not_send"
    const val name = "name"

    //Diamond_Details RequestList
    const val request_id = "request_id"
    const val request_date = "request_date"
    /**
     * An empty-offer message is its own key, separate from ask_for_valid_values and
     * this_is_a_mandatory_field in the sorted block.
     */
    const val offer_price_cannot_be_empty =
        "offer_price_cannot_be_empty"

    //Cancel Request
    const val request_comments = "request_comments"
    /**
     * request_cancelled and the plain cancelled key further down are different literals.
     */
    const val request_cancelled = "request_cancelled"

    //Jewelry Details RequestList
    const val modify_buy_request = "modify_buy_request"
    const val share_buy_request = "share_buy_request"
    const val contact_us_for_purchase =
        "contact_us_for_purchase"
    const val request_pending = "request_pending"
    /**
     * buy_request_pending extends request_pending on the left, so a prefix search for request_
     * will not find it.
     */
    const val buy_request_pending = "buy_request_pending"
    const val request_cant_be_accepted =
        "request_cant_be_accepted"
    const val request_submitted_successfully =
        "request_submitted_successfully"
    const val configure_your_item = "configure_your_item"

    const val order_confirmed = "order_confirmed"
    const val transaction_failed = "transaction_failed"
    const val please_click_below_for_more_details = "please_click_below_for_more_details"

    const val no_info_available = "no_info_available"
    const val diamond_details = "diamond_details"
    /**
     * accept_all and decline_all pair with withdraw_all later; each is an independent literal.
     */
    const val accept_all = "accept_all"
    const val decline_all = "decline_all"
    const val mark_as_accepted = "mark_as_accepted"
    const val items_selected = "items_selected"
    const val done = "done"
    const val remove_from_bulk_request = "remove_from_bulk_request"
    const val discount = "discount"
    const val price = "price"
    /**
     * price_per_carat and price_per_carat_offer near the top share a stem but not a value.
     */
    const val price_per_carat = "price_per_carat"
    const val total_price = "total_price"
    /**
     * The literal keeps the camelCase spelling stockNumber; strings compare case-sensitively, so a
     * lowercase stocknumber would be a different key.
     */
    const val stockNumber = "stockNumber"
    const val buy_request = "buy_request"
    const val jewelry_details = "jewelry_details"
    const val center_stone = "center_stone"
    const val side_stone = "side_stone"
    const val product_details = "product_details"
    const val setting_details = "setting_details"
    const val diamond_search = "diamond_search"
    const val modify_search = "modify_search"
    const val add_to_request_list = "add_to_request_list"
    const val delete_saved_search_dialog_title =
        "delete_saved_search_dialog_title"
    const val delete_saved_search_confirmation_msg =
        "delete_saved_search_confirmation_msg"
    const val share_diamond_details =
        "share_diamond_details"
    const val more = "more"
    const val measurements = "measurements"
    const val native_share_type_question =
        "native_share_type_question"
    const val share_link_using = "share_link_using"
    /**
     * Adds _collection to native_share_type_question above; the suffix yields a separate key, not
     * a parameter of the first.
     */
    const val native_share_type_question_collection = "native_share_type_question_collection"
    const val share_collection = "share_collection"
    const val brand = "brand"
    const val color = "color"
    const val cut = "cut"
    const val clarity = "clarity"
    const val multiple = "multiple"
    const val ratio_to = "ratio_to"
    const val fancy = "fancy"
    const val fancy_color = "fancy_color"
    const val intensity = "intensity"
    const val overtone = "overtone"
    const val proceed_without_login =
        "proceed_without_login"
    const val certificate = "certificate"
    const val total_weight = "total_weight"
    const val unit_price = "unit_price"
    const val stones_details = "stones_details"
    const val more_info_dialog_title =
        "more_info_dialog_title"
    const val start_video_chat = "start_video_chat"
    const val proceed_to_checkout =
        "proceed_to_checkout"
    const val go_back = "go_back"
    /**
     * Same idea as request_cant_be_accepted earlier, but with different words, so both exist side
     * by side.
     */
    const val cant_accept_request =
        "cant_accept_request"
    const val accept_buy_request = "accept_buy_request"
    const val share_gemstone_details =
        "share_gemstone_details"
    const val order_cart = "order_cart"
    /**
     * empty_shopping_cart_list here and empty_order_cart_list in the sorted block differ in their
     * middle word and are distinct keys.
     */
    const val empty_shopping_cart_list =
        "empty_shopping_cart_list"
    const val okay = "okay"
    const val share_jewelry_details =
        "share_jewelry_details"
    /**
     * Long identifiers are legal and cost nothing at run time; the literal is inlined exactly as
     * written.
     */
    const val you_can_choose_the_jewelry_type_using_this_button =
        "you_can_choose_the_jewelry_type_using_this_button"
    const val share_items = "share_items"
    const val failed_to_delete_collection = "failed_to_delete_collection"
    const val cancelled = "cancelled"
    const val continue_registration =
        "continue_registration"
    const val offer_accepted = "offer_accepted"
    const val declined = "declined"
    const val days = "days"
    const val item_removed_bulk_list =
        "item_removed_bulk_list"
    const val jewelry_search = "jewelry_search"
    const val pop_up_password_details =
        "pop_up_password_details"
    const val account_already_exists =
        "account_already_exists"
    const val email = "email"
    const val password = "password"
    const val sign_up = "sign_up"
    /**
     * loved_title, love_tab_title and favorites_title are three independent keys, with no shared
     * prefix.
     */
    const val loved_title = "loved_title"
    const val favorite_empty_data_title =
        "favorite_empty_data_title"
    const val success_email_confirmation_message =
        "success_email_confirmation_message"
    const val success_email_order_cart_message =
        "success_email_order_cart_message"
    const val search_results = "search_results"
    const val email_address_info =
        "email_address_info"
    const val received = "received"
    const val pending = "pending"
    const val request_list = "request_list"
    const val hold_request = "hold_request"
    const val selected = "selected"
    const val bulk_request_list = "bulk_request_list"
    /**
     * The request-list keys (jewelry, gemstones, labgrown_diamonds, and mined_diamonds in the
     * sorted block) each carry their own category word, so adding a category means adding a new
     * constant.
     */
    const val jewelry_request_list =
        "jewelry_request_list"
    const val gemstones_request_list =
        "gemstones_request_list"
    const val labgrown_diamonds_request_list =
        "labgrown_diamonds_request_list"
    const val memo_request = "memo_request"
    const val confirm_decline_request =
        "confirm_decline_request"
    const val search_already_created =
        "search_already_created"
    const val listed = "listed"
    const val empty_unified_bulk_list_heading =
        "empty_unified_bulk_list_heading"
    /**
     * your_comment_optional here and your_comments_optional further down differ by one letter and
     * are two keys.
     */
    const val your_comment_optional =
        "your_comment_optional"
    const val width = "width"
    const val depth = "depth"
    /**
     * certificate_number builds on certificate; they are separate strings.
     */
    const val certificate_number =
        "certificate_number"
    const val single_copy_stock =
        "single_copy_stock"
    const val shape = "shape"

    /**
     * pay_within here is the base of four further keys in the sorted block, each extending it with
     * a different suffix.
     */
    const val pay_within = "pay_within"
    const val exit_message = "exit_message"
    const val adding_favorites = "adding_favorites"
    const val selected_items = "selected_items"
    const val transaction_id = "transaction_id"
    const val payment_type = "payment_type"
    const val transaction_date = "transaction_date"
    const val currency = "currency"
    const val less = "less"
    const val cash_memo = "cash_memo"
    const val m = "m"
    const val update = "update"
    const val order_price = "order_price"
    /**
     * total_cw and total_weight are both present and distinct.
     */
    const val total_cw = "total_cw"
    const val email_instruction = "email_instruction"
    const val delete_collection_dialog_title = "delete_collection_dialog_title"
    const val recipient_mail_hint = "recipient_mail_hint"

    const val review = "review"
    const val submit_question_confirmation_message = "submit_question_confirmation_message"
    const val thank_you_for_your_submission = "thank_you_for_your_submission"
    /**
     * The _supplier suffix makes this a separate key from the confirmation message just before it,
     * as with help_query and help_query_supplier.
     */
    const val submit_question_confirmation_message_supplier = "submit_question_confirmation_message_supplier"
    const val other_user_request_error = "other_user_request_error"
    const val supplier_online = "supplier_online"
    const val supplier_offline = "supplier_offline"
    const val click_to_show_vendor_phone = "click_to_show_vendor_phone"
    const val pick_a_date_to_hold_gem = "pick_a_date_to_hold_gem"
    const val details = "details"
    const val accept = "accept"
    const val hide_supplier_information_when_mark_up_box_suppressed = "hide_supplier_information_when_mark_up_box_suppressed"
    /**
     * Another camelCase literal, ringSize; us_size and us_sizes elsewhere use snake case and are
     * unrelated strings.
     */
    const val ringSize = "ringSize"
    const val us_sizes = "us_sizes"
    /**
     * us_sizes_dash extends us_sizes by one segment, so the two keys never match each other.
     */
    const val us_sizes_dash = "us_sizes_dash"
    const val ring_size_share_alert = "ring_size_share_alert"
    const val search_error_message = "search_error_message"
    const val ring = "ring"
    const val tap_to_type = "tap_to_type"
    const val pair = "pair"
    const val pair_results = "pair_results"
    const val not_a_member = "not_a_member"

    const val is_jbt_listed_text = "is_jbt_listed_text"
    const val jbt_check_rating_report_text = "jbt_check_rating_report_text"
    const val check_report = "check_report"
    const val check_rating_report = "check_rating_report"
    const val jbt_number = "jbt_number"
    const val is_jbt_member_type_text = "is_jbt_member_type_text"
    const val lab_grown_diamond_search = "lab_grown_diamond_search"
    const val pick_a_date_to_hold = "pick_a_date_to_hold"
    const val pick_a_date_to_hold_jew = "pick_a_date_to_hold_jew"
    /**
     * There are four pick_a_date_to_hold keys, including the plain one and the _jew and _gem
     * variants; each differs only by suffix and must stay unique.
     */
    const val pick_a_date_to_hold_bulk_request =
        "pick_a_date_to_hold_bulk_request"
    const val time_to_hold = "time_to_hold"
    const val part_of_buying_group =
        "part_of_buying_group"
    const val buy = "buy"
    const val offer = "offer"
    const val agree = "agree"
    const val ask_a_question = "ask_a_question"
    const val your_choice = "your_choice"
    const val hold = "hold"
    const val ctw = "ctw"
    const val lab_grown_diamond = "lab_grown_diamond"
    const val signing_out = "signing_out"
    const val add_to_cart = "add_to_cart"
    const val greeting_note = "greeting_note"
    const val memo_not_accepted = "memo_not_accepted"
    const val message_bread_crumb_alert =
        "message_bread_crumb_alert"
    /**
     * Close in wording to vendor_doesnot_accept_memo further down; both use the joined doesnot
     * spelling and remain separate keys.
     */
    const val company_doesnot_accept_memo_request =
        "company_doesnot_accept_memo_request"

    //Video_Player
    const val no_video_available =
        "no_video_available"
    const val video_not_found_error = "video_not_found_error"
    const val certificate_not_available =
        "certificate_not_available"
    /**
     * img_not_available and no_image_available differ in both word order and abbreviation.
     */
    const val img_not_available = "img_not_available"

    //My Network
    const val image = "image"

    const val item_not_available = "item_not_available"

    //SearchResults
    const val metal = "metal"
    const val copied_stock = "copied_stock"
    /**
     * Pairs with max_cannot_be_less_than_min in the sorted block; each direction of the range
     * check has its own key.
     */
    const val min_cannot_be_greater_than_max = "min_cannot_be_greater_than_max"
    const val no_price_matching_the_selected_configuration = "no_price_matching_the_selected_configuration"
    const val lab_grown_diamonds_jewelry = "lab_grown_diamonds_jewelry!"
    const val authorization_from_support = "authorization_from_support"
    const val deep_link_not_present = "deep_link_not_present"
    const val change = "change"
    const val change_search_name = "change_search_name"
    const val new_search = "new_search"
    const val modify_saved_search = "modify_saved_search"
    const val items_with_pictures_try_sorting = "items_with_pictures_try_sorting"
    const val supplier_info = "supplier_info"
    const val start_searching = "start_searching"
    const val change_location = "change_location"
    const val location = "location"
    const val thank_you = "thank_you"
    const val type_an_email = "type_an_email"
    const val dismiss = "dismiss"
    const val okay_got_it = "okay_got_it"
    const val mounted = "mounted"
    const val unmounted = "unmounted"
    const val type_to_search_by_country_of_origin = "type_to_search_by_country_of_origin"
    const val add_to = "add_to"
    /**
     * single_available_item_check, bulk_available_item_check and no_available_item_check share the
     * available_item_check suffix but are three distinct literals.
     */
    const val single_available_item_check = "single_available_item_check"
    const val bulk_available_item_check = "bulk_available_item_check"
    /**
     * list_item, list_of_item, list_items and list_of_items are four distinct keys; singular and
     * plural forms never match each other.
     */
    const val list_item = "list_item"
    const val list_of_item = "list_of_item"
    const val select_single_item = "select_single_item"
    const val list_items = "list_items"
    const val list_of_items = "list_of_items"
    /**
     * to is a Kotlin infix function name, not a reserved word, so it is a legal identifier here
     * without backquotes; the same holds for at and from.
     */
    const val to = "to"
    const val no_available_item_check = "no_available_item_check"
    const val remove = "remove"
    const val request_item_from_supplier = "request_item_from_supplier"
    const val show_results_only_with_images = "show_results_only_with_images"
    const val personalizations = "personalizations"
    const val note = "note"
    /**
     * The _colon keys (here, engrave_font_colon, special_instructions_colon and
     * reference_po_colon) are separate from their plain forms engrave_text, engrave_font,
     * special_instructions and reference_po.
     */
    const val engrave_text_colon = "engrave_text_colon"
    const val engrave_font_colon = "engrave_font_colon"
    const val special_instructions = "special_instructions"



    //DiamondSearch
    const val total_carat_modification_alert = "total_carat_modification_alert"

    /**
     * diamond_not_found, gem_not_found, item_not_found and matching_pair_not_found follow one
     * pattern, but each exists as its own constant.
     */
    const val diamond_not_found = "diamond_not_found"


    const val quantity = "quantity"
    /**
     * your_completed_ring and completed_ring in the sorted block are two keys; the same pairing
     * appears for your_completed_subtype and completed_subtype.
     */
    const val your_completed_ring = "your_completed_ring"

    //JewelsBuyRequest
    const val cancel_request = "cancel_request"

    const val email_not_valid = "email_not_valid"

    const val enter_valid_email = "enter_valid_email"
    const val confirm_email_address = "confirm_email_address"



    /**
     * shopping_cart and order_cart are separate keys with no shared prefix.
     */
    const val shopping_cart = "shopping_cart"

    const val your_comments_optional = "your_comments_optional"


    const val home = "home"
    const val not_registered_yet = "not_registered_yet"
    const val shipping_address = "shipping_address"


    const val city = "city"
    const val state = "state"
    const val country = "country"
    /**
     * The _optional forms of city and state sit beside the plain forms, while form_city and
     * form_state near the top are yet another pair.
     */
    const val city_optional = "city_optional"
    const val state_optional = "state_optional"
    const val zip = "zip"
    const val website = "website"

    const val error_adding_favorite = "error_adding_favorite"
    const val adding_item_to_cart = "adding_item_to_cart"
    const val remove_from_cart = "remove_from_cart"
    const val jew_requested = "jew_requested"
    const val place_buy_request = "place_buy_request"


    const val remaining = "remaining"

    //DiamondSearch
    const val all_searched_items = "all_searched_items"
    const val items = "items"

    const val decline = "decline"
    const val please_enter_username = "please_enter_username"
    const val changing_markup = "changing_markup"
    const val please_select_ring_size = "please_select_ring_size"
    const val quote = "quote"
    const val vendor_doesnot_accept_memo = "vendor_doesnot_accept_memo"
    const val your_completed_subtype = "your_completed_subtype"
    const val please_configure_all_options_to_see_price = "please_configure_all_options_to_see_price"
    const val configuration_alert = "configuration_alert"


    const val generate_quote_and_share = "generate_quote_and_share"
    const val confirm_withdraw_bulk_request = "confirm_withdraw_bulk_request"
    const val update_required = "update_required"
    const val withdraw_offer = "withdraw_offer"
    /**
     * offer_partially_accepted_on_date and offer_accepted_on_date differ by one inserted word.
     */
    const val offer_partially_accepted_on_date = "offer_partially_accepted_on_date"
    const val decline_pop_up = "decline_pop_up"
    const val decline_pop_up_message = "decline_pop_up_message"
    const val accept_pop_up_message = "accept_pop_up_message"
    const val add_to_bulk_request = "add_to_bulk_request"
    const val confirm = "confirm"
    const val empty_bulk_list = "empty_bulk_list"
    const val adding_item_to_bulk_list = "adding_item_to_bulk_list"
    const val removing_item_from_bulk_list = "removing_item_from_bulk_list"

    /**
     * empty_unified_bulk_list, empty_bulk_list and empty_unified_bulk_list_heading are three
     * separate literals.
     */
    const val empty_unified_bulk_list = "empty_unified_bulk_list"
    const val failure_question = "failure_question"
    const val incorrect_password = "incorrect_password"
    const val report_an_issue = "report_an_issue"
    const val setting = "setting"
    const val total_amount = "total_amount"
    const val back_to_cart = "back_to_cart"


    const val discount_offer = "discount_offer"
    const val remove_favorites = "remove_favorites"
    const val check_out = "check_out"

    const val remove_multiple_favorites_unified = "remove_multiple_favorites_unified"

    const val order_cart_shipping_instructions = "order_cart_shipping_instructions"


    const val request_notify_message = "request_notify_message"

    const val modify = "modify"
    /**
     * confirm_modify_request, confirm_modify_bulk_request, confirm_modify_bulk_offer and plain
     * confirm_modify are all independent keys.
     */
    const val confirm_modify_request = "confirm_modify_request"
    const val confirm_modify_bulk_request = "confirm_modify_bulk_request"

    const val confirm_withdraw_request = "confirm_withdraw_request"
    const val confirm_modify_bulk_offer = "confirm_modify_bulk_offer"
    const val individual_offer_price_edit_message = "individual_offer_price_edit_message"
    const val total_offer_price_edit_message = "total_offer_price_edit_message"
    const val offer_accepted_on_date = "offer_accepted_on_date"
    const val total_offer_price = "total_offer_price"
    const val no_users_found_error = "no_users_found_error"
    const val withdraw_all = "withdraw_all"
    const val location_name = "location_name"
    const val available_filters = "available_filters"

    const val excel_pdf_note = "excel_pdf_note"

    const val no_result_found = "no_result_found"
    const val description = "description"

    /**
     * email_subject here and email__subject in the sorted block differ only by a doubled
     * underscore, which is enough to make them different strings.
     */
    const val email_subject = "email_subject"
    const val email_subject_required = "email_subject_required"
    const val note_engrave_text = "note_engrave_text"
    const val engrave_text = "engrave_text"
    const val engrave_font = "engrave_font"
    const val engrave_text_character_limit = "engrave_text_character_limit"
    const val add_to_favorites = "add_to_favorites"
    const val share_via_whatsapp = "share_via_whatsapp"
    const val invoice = "invoice"
    /**
     * at is not a Kotlin keyword, so it works as a plain identifier.
     */
    const val at = "at"
    const val item_cannot_be_added = "item_cannot_be_added"
    const val favorites_title = "favorites_title"
    const val collections_title = "collections_title"
    const val error_adding_items_to_collection = "error_adding_item_to_collection"
    const val error_adding_diamonds_to_collection = "error_adding_diamonds_to_collection"
    const val error_adding_gemstones_to_collection = "error_adding_gemstones_to_collection"
    const val collection_shared = "collection_shared"
    const val collection_favorites = "collection_favorites"
    /**
     * The constant holds only the key text; nothing in this object inserts a name or count into
     * it.
     */
    const val collection_name_with_item_count = "collection_name_with_item_count"
    const val create_new_collection = "create_new_collection"
    const val add_to_jewelry = "add_to_jewelry"
    const val add_to_earrings = "add_to_earrings"
    /**
     * add_to_earrings_studs extends add_to_earrings, so the two keys are distinct.
     */
    const val add_to_earrings_studs = "add_to_earrings_studs"
    const val mid_size = "mid_size"
    const val please_enter_price_greater_than = "please_enter_price_greater_than"
    const val compatible_settings = "compatible_settings"
    const val add_to_pendant_or_necklace = "add_to_pendant_or_necklace"
    const val add_to_ring = "add_to_ring"
    const val match_pair_details = "match_pair_details"
    const val matching_pair = "matching_pair"
    const val compatible_gemstones = "compatible_gemstones"
    const val matching_stone = "matching_stone"
    const val matching_pair_not_found = "matching_pair_not_found"
    const val cant_withdraw_order = "cant_withdraw_order"

    const val reference_po = "reference_po"
    /**
     * The missing space before = is formatting only; the literal still equals the name.
     */
    const val reference_po_colon= "reference_po_colon"
    const val form_business_type = "form_business_type"
    const val form_business_type_custom= "form_business_type_custom"

    /**
     * The extra space before the literal is formatting only and has no effect on the value.
     */
    const val favorite_empty_data_description =  "favorite_empty_data_description"
    const val notifications = "notifications"
    const val notification_empty_data_title = "notification_empty_data_title"
    const val notification_empty_data_description = "notification_empty_data_description"

    const val problem_delete_favorites = "problem_delete_favorites"
    const val men = "men"
    const val women = "women"
    const val bulk_actions = "bulk_actions"
    const val engrave_font_error = "engrave_font_error"
    const val request_type_invalid = "request_type_invalid"
    const val accept_hold_request = "accept_hold_request"
    const val confirm_request = "confirm_request"

    const val try_again = "try_again"
    const val language = "language"

    const val payment_details = "payment_details"
    const val auction_currency_symbol = "auction_currency_symbol"

    /**
     * decline_title sits apart from decline_pop_up and decline_pop_up_message, and all three are
     * separate keys.
     */
    const val decline_title="decline_title"
    const val accepted="accepted"
    const val orange_mode_note = "orange_mode_note"
    const val contact_us_to_add_earring_or_stud = "contact_us_to_add_earring_or_stud"
    const val password_required = "password_required"
    const val collection_empty_data_title = "collection_empty_data_title"
    const val collection_empty_data_description = "collection_empty_data_description"
    const val saved_search_empty_data_title = "saved_search_empty_data_title"
    const val saved_search_empty_data_description = "saved_search_empty_data_description"
    const val choose_search_group = "choose_search_group"

    const val select_50_item_bulk_action_label ="select_50_item_bulk_action_label"

    const val total_stones = "total_stones"
    const val share_with_prices_via_email = "share_with_prices_via_email"
    const val share_via_email_without_prices = "share_via_email_without_prices"
    /**
     * The singular price in this name and the plural prices in the two keys above are spelled as
     * declared, so these are unrelated strings.
     */
    const val share_multiple_items_via_email_without_price = "share_multiple_items_via_email_without_price"
    const val share_with_prices_via_another_app = "share_with_prices_via_another_app"
    const val share_via_another_app_without_prices = "share_via_another_app_without_prices"
    const val share_multiple_items_via_another_app_without_price = "share_multiple_items_via_another_app_without_price"
    const val share_media = "share_media"
    const val share_multiple_item_question = "share_multiple_item_question"

    const val discount_tooltip_message = "discount_tooltip_message"
    //Green mode
    const val overlay_message_when_green_mode_suppressed = "overlay_message_when_green_mode_suppressed"
    const val overlay_message_when_green_mode_and_mark_up_box_suppressed = "overlay_message_when_green_mode_and_mark_up_box_suppressed"
    const val overlay_message_when_mark_up_box_suppressed = "overlay_message_when_mark_up_box_suppressed"
    const val hide_prices_hide_supplier_information = "hide_prices_hide_supplier_information"
    const val tap_on_your_name_to_setup_markup_mode = "tap_on_your_name_to_setup_markup_mode"
    const val donot_show_this_message_again = "donot_show_this_message_again"
    const val prices_are_subject_to_change = "prices_are_subject_to_change"

    const val share_via_another_app = "share_via_another_app"

    const val organization_home_title_text = "organization_home_title_text"

    const val total_listed_price = "total_listed_price"
    const val confirm_withdraw = "confirm_withdraw"
    const val already_a_member = "already_a_member"
    const val color_tab_label = "color_tab_label"
    const val discount_based_on_latest_price_list="discount_based_on_latest_price_list"

    /**
     * From here to the end, keys run in ASCII order with _ sorting before letters: for example,
     * add_comment comes before added_to_cart, and gem_type comes before gemstone_details.
     */
    const val accept_memo_request = "accept_memo_request"
    const val accept_memo_request_pa = "accept_memo_request_pa"
    const val add_comment = "add_comment"
    const val added_to_cart = "added_to_cart"
    const val address = "address"
    const val already_registered = "already_registered"
    const val ask_for_valid_values = "ask_for_valid_values"
    const val ask_supplier = "ask_supplier"
    const val awaiting = "awaiting"
    const val back_to_search = "back_to_search"
    const val carat_range_alert_message = "carat_range_alert_message"
    const val carat_unit = "carat_unit"
    const val carat_weight = "carat_weight"
    const val cc_myself = "cc_myself"
    const val cc_sales_person = "cc_sales_person"
    const val certificate_fetch_long_wait = "certificate_fetch_long_wait"
    const val change_collection_name = "change_collection_name"
    const val chat = "chat"
    const val check_offer = "check_offer"
    const val choose_lab_grown_diamond = "choose_lab_grown_diamond"
    const val choose_pair_diamond = "choose_pair_diamond"
    const val click_here = "click_here"
    const val click_to_play = "click_to_play"
    const val cod = "cod"
    const val compatible_stones = "compatible_stones"
    const val completed_ring = "completed_ring"
    const val completed_subtype = "completed_subtype"
    const val confirm_cancel_buyer = "confirm_cancel_buyer"
    const val confirm_cancel_request = "confirm_cancel_request"
    const val confirm_delete_item = "confirm_delete_item"
    const val confirm_delete_multiple_items = "confirm_delete_multiple_items"
    const val confirm_modify = "confirm_modify"
    const val confirm_request_quote = "confirm_request_quote"
    const val contact_info = "contact_info"
    const val contact_us_text = "contact_us_text"
    const val continue_shopping = "continue_shopping"
    const val continue_text = "continue_text"
    const val country_of_origin = "country_of_origin"
    const val create_password = "create_password"
    const val create_username = "create_username"
    const val create_username_password = "create_username_password"
    const val custom_form_password_hint = "custom_form_password_hint"
    const val delete = "delete"
    const val dont_show_price_vendor_info = "dont_show_price_vendor_info"
    const val drawer_saved_search = "drawer_saved_search"
    const val edit_comment = "edit_comment"
    /**
     * The doubled underscore keeps this key distinct from email_subject; it sorts just before
     * email_excel_pdf because _ precedes e.
     */
    const val email__subject = "email__subject"
    const val email_excel_pdf = "email_excel_pdf"
    const val email_items_excel_pdf = "email_items_excel_pdf"
    const val email_required = "email_required"
    const val email_verification_message = "email_verification_message"
    const val empty_email_message = "empty_email_message"
    const val empty_order_cart_list = "empty_order_cart_list"
    const val enter_saved_search_name = "enter_saved_search_name"
    const val error_request_buy = "error_request_buy"
    const val expired = "expired"
    const val failure_message = "failure_message"
    const val find_match = "find_match"
    const val for_diamond_only = "for_diamond_only"
    const val for_setting_only = "for_setting_only"
    const val form_company_name_optional = "form_company_name_optional"
    const val form_country_optional = "form_country_optional"
    const val form_equal_phone_types_error = "form_equal_phone_types_error"
    const val form_password_hint = "form_password_hint"
    const val form_phone_type = "form_phone_type"
    const val form_primary_phone_custom = "form_primary_phone_custom"
    const val form_street_address_custom = "form_street_address_custom"
    const val form_street_address_optional = "form_street_address_optional"
    /**
     * Sorts after form_street_address_optional because for_ then form compares o before r; from is
     * also a legal identifier.
     */
    const val from = "from"
    const val gem_not_found = "gem_not_found"
    const val gem_type = "gem_type"
    const val gemstone_details = "gemstone_details"
    const val gemstone_email_body = "gemstone_email_body"
    const val gemstone_search = "gemstone_search"
    const val generate_a_quote = "generate_a_quote"
    const val go_to_product_page = "go_to_product_page"
    const val hearts_and_arrows_in_single_line = "hearts_and_arrows_in_single_line"
    const val issue_type = "issue_type"
    const val item_favorite_added = "item_favorite_added"
    const val item_favorite_removed = "item_favorite_removed"
    const val item_location = "item_location"
    const val item_not_found = "item_not_found"
    const val item_shared = "item_shared"
    const val jewelery_email_body = "jewelery_email_body"
    const val last_refreshed = "last_refreshed"
    const val length = "length"
    const val length_range_alert_message = "length_range_alert_message"
    const val length_unit = "length_unit"
    const val list_item_request_base = "list_item_request_base"
    /**
     * Placed after list_item_request_base because _ sorts before s in the ASCII ordering this
     * block uses.
     */
    const val list_items_request_base = "list_items_request_base"
    const val love_tab_title = "love_tab_title"
    const val markup_change_error = "markup_change_error"
    const val matching_stone_mp = "matching_stone_mp"
    const val max = "max"
    const val max_cannot_be_less_than_min = "max_cannot_be_less_than_min"
    const val member_login = "member_login"
    const val memo = "memo"
    const val messages = "messages"
    const val min = "min"
    const val mined_diamonds_request_list = "mined_diamonds_request_list"
    const val mobile = "mobile"
    const val my_brands = "my_brands"
    const val my_origin = "my_origin"
    const val new_collection = "new_collection"
    const val next = "next"
    const val num_of_items = "num_of_items"
    const val o = "o"
    const val office = "office"
    const val on_this_company = "on_this_company"
    const val other = "other"
    const val parcel_accept_request = "parcel_accept_request"
    const val parcel_details = "parcel_details"
    const val parcel_price_disclaimer = "parcel_price_disclaimer"
    const val partial = "partial"
    const val pay_within_days = "pay_within_days"
    /**
     * The four pay_within_ keys here sort as days, days_cannot_be_zero, days_of_invoice, then
     * num_days, since _c precedes _o and d precedes n.
     */
    const val pay_within_days_cannot_be_zero = "pay_within_days_cannot_be_zero"
    const val pay_within_days_of_invoice = "pay_within_days_of_invoice"
    const val pay_within_num_days = "pay_within_num_days"
    const val payment_failure_message = "payment_failure_message"
    const val payment_terms = "payment_terms"
    const val paypal_checkout = "paypal_checkout"
    const val percent_sign = "percent_sign"
    const val phone = "phone"
    const val place_offer = "place_offer"
    const val place_order = "place_order"
    const val place_request = "place_request"
    const val place_your_request = "place_your_request"
    const val please_select_a_value_for_all_options = "please_select_a_value_for_all_options"
    const val profile = "profile"
    const val quote_comments = "quote_comments"
    /**
     * The quote_confirmation_ keys sort as first_button, message, second_button, title, so new
     * entries must be slotted by that same character order.
     */
    const val quote_confirmation_first_button = "quote_confirmation_first_button"
    const val quote_confirmation_message = "quote_confirmation_message"
    const val quote_confirmation_second_button = "quote_confirmation_second_button"
    const val quote_confirmation_title = "quote_confirmation_title"
    const val recipient_email = "recipient_email"
    const val recipient_name = "recipient_name"
    const val recipient_phone_number = "recipient_phone_number"
    const val register_form = "register_form"
    const val removing_favorite = "removing_favorite"
    const val rename = "rename"
    const val reset_error_dialog_content = "reset_error_dialog_content"
    const val reset_password_here = "reset_password_here"
    const val reset_success_dialog_content = "reset_success_dialog_content"
    const val reset_success_dialog_title = "reset_success_dialog_title"
    const val save = "save"
    const val save_password = "save_password"
    const val saved_search_success = "saved_search_success"
    const val see_buy_request = "see_buy_request"
    const val see_size_conversion_chart = "see_size_conversion_chart"
    const val select_color = "select_color"
    const val select_gemstone_type = "select_gemstone_type"
    const val select_items_for_bulk_actions = "select_items_for_bulk_actions"
    const val select_setting = "select_setting"
    const val send = "send"
    const val send_again = "send_again"
    const val send_email = "send_email"
    const val send_request = "send_request"
    const val sent = "sent"
    const val sharable_link = "sharable_link"
    const val share = "share"
    const val share_alert = "share_alert"
    const val share_completed_jewelry = "share_completed_jewelry"
    const val share_email_message = "share_email_message"
    const val share_lab_grown_details = "share_lab_grown_details"
    const val share_multiple_items_via_another_app = "share_multiple_items_via_another_app"
    const val share_multiple_items_via_email = "share_multiple_items_via_email"
    const val share_using = "share_using"
    /**
     * share_via_email sorts after share_using because u precedes v; the priced and unpriced share
     * keys above are separate literals.
     */
    const val share_via_email = "share_via_email"
    const val show_base_price = "show_base_price"
    const val show_markup_price = "show_markup_price"
    const val show_more = "show_more"
    const val show_only_available_items = "show_only_available_items"
    const val show_total_price_label = "show_total_price_label"
    const val special_instructions_colon = "special_instructions_colon"
    const val start_over = "start_over"
    const val status = "status"
    const val still_to_implement_for_memo_bulk_request = "still_to_implement_for_memo_bulk_request"
    const val stock = "stock"
    const val stone_details = "stone_details"
    const val style = "style"
    const val subtotal = "subtotal"
    const val switch_match_pair_stone_message = "switch_match_pair_stone_message"
    const val table = "table"
    const val tap_to_add_comment = "tap_to_add_comment"
    const val terms_dialog_title = "terms_dialog_title"
    const val thank_you_for_your_feedback = "thank_you_for_your_feedback"
    const val this_is_a_mandatory_field = "this_is_a_mandatory_field"
    const val total = "total"
    const val total_price_offer = "total_price_offer"
    const val treatment = "treatment"
    const val treatment_notes = "treatment_notes"
    const val type = "type"
    const val type_a_name = "type_a_name"
    /**
     * us_size here and us_sizes earlier are two keys; the trailing s alone makes them differ.
     */
    const val us_size = "us_size"
    const val video = "video"
    const val whats_app = "whats_app"
    const val whatsapp_not_found = "whatsapp_not_found"
    const val width_range_alert_message = "width_range_alert_message"
    const val withdraw = "withdraw"
    const val withdrawn = "withdrawn"
    /**
     * Last entry of the sorted block; your_choice appears earlier, outside this block, so the two
     * are not adjacent.
     */
    const val your_initial_choice = "your_initial_choice"



}
