/*
 * Collects the app's shared fixed values in one singleton: bundle, intent-extra and preference
 * keys, request-parameter names for diamond, gemstone and jewelry searches and carts, label lookup
 * keys, status and action strings, integer codes, style codes and a few numeric limits. Every
 * member except one mutable flag is a const val, so each use site has the value copied into it at
 * compile time, and changing a value means recompiling every module that reads it. Strings are
 * compared by exact, case-sensitive equality, and several constants share a value, so code that
 * receives one of these strings cannot tell which constant produced it.
 */
package com.sylelia.android.data

@Suppress("kDocMissingDocumentation")
object Constants {
    const val NAVIGATE_TO_SEARCH_RESULT = "navigate_to_search_result"
    /**
     * These codes run 199 to 203 in a row and differ from the other integer codes here (300, 1234,
     * 4524, 15725), so a single result handler can tell any two of them apart. None equals
     * Activity.RESULT_OK (-1) or RESULT_CANCELED (0), so a code from 200 to 203 returned as a
     * result code never reads as a platform outcome.
     */
    const val REQUEST_CODE_PRODUCT_SEARCH = 199
    const val COLLECTION_ACTION_PERFORMED = 200
    const val MODIFY_ACTION_PERFROMED = 201
    const val BACK_PRESSED_ACTION_PERFORMED = 202
    const val NEW_SEARCH_ACTION_PERFROMED = 203
    const val ALL = "all"
    const val FORCE_EXTERNAL_OPTIMIZED = "force_external_optimized"
    const val PLAY_EXTERNAL_OPTIMIZED = "play_external_optimized"
    /**
     * The brackets are part of the key and follow the nested form-field convention, so
     * "session[username]" names the username field inside a session group. URLEncoder.encode turns
     * the brackets into %5B and %5D, and a server expecting the nested form decodes them back.
     */
    const val SESSION_USERNAME = "session[username]"
    const val SESSION_PASSWORD = "session[password]"
    const val SESSION_PUBLIC_TOKEN = "session[public_token]"
    const val SESSION_INSTALL_ID = "session[installation_identifier]"
    /**
     * The value is "buy_" followed by the product word. BUY_GEM's value spells the product out in
     * full as "gemstone", so a name built from the constant's own suffix would not match.
     */
    const val BUY_JEWELRY = "buy_jewelry"
    const val BUY_DIAMOND = "buy_diamond"
    const val BUY_LAB_GROWN_DIAMOND = "buy_lab_grown_diamond"
    const val BUY_GEM = "buy_gemstone"
    /**
     * These three values share the "choose_" prefix. The lab-grown value uses the same product
     * word as LAB_GROWN_DIAMOND, "lab_grown_diamond".
     */
    const val CHOOSE_NATURAL_DIAMOND = "choose_natural_diamond"
    const val CHOOSE_LAB_GROWN_DIAMOND = "choose_lab_grown_diamond"
    const val CHOOSE_GEMSTONE = "choose_gemstone"
    const val ADD_TO_PENDANT = "add_to_pendant"
    const val ADD_TO_RING = "add_to_ring"
    const val IS_BULK_ITEM_REQUEST = "bulk_item_request"
    const val IS_FROM_MATCHING_PAIR = "is_from_matching_pair"
    const val ALL4VDB = "all4vdb"
    /**
     * These code strings are case-sensitive, and the digit sits in a different place depending on
     * the group. BL and PC put it last ("BL1", "PC3"). PP, P and PR put it first ("1PP", "9P",
     * "4PR"). BL and PC have three codes each, C has eight, and PP, P and PR each have nine,
     * numbered 1 to 9.
     */
    const val BL_1 = "BL1"
    const val BL_2 = "BL2"
    const val BL_3 = "BL3"
    const val C1 = "C1"
    const val C2 = "C2"
    const val C3 = "C3"
    const val C4 = "C4"
    const val C5 = "C5"
    const val C6 = "C6"
    const val C7 = "C7"
    const val C8 = "C8"
    const val PP_1 = "1PP"
    const val PP_2 = "2PP"
    const val PP_3 = "3PP"
    const val PP_4 = "4PP"
    const val PP_5 = "5PP"
    const val PP_6 = "6PP"
    const val PP_7 = "7PP"
    const val PP_8 = "8PP"
    const val PP_9 = "9PP"
    const val PC_1 = "PC1"
    const val PC_2 = "PC2"
    const val PC_3 = "PC3"
    const val P_1 = "1P"
    const val P_2 = "2P"
    const val P_3 = "3P"
    const val P_4 = "4P"
    const val P_5 = "5P"
    const val P_6 = "6P"
    const val P_7 = "7P"
    const val P_8 = "8P"
    const val P_9 = "9P"
    const val PR_1 = "1PR"
    const val PR_2 = "2PR"
    const val PR_3 = "3PR"
    const val PR_4 = "4PR"
    const val PR_5 = "5PR"
    const val PR_6 = "6PR"
    const val PR_7 = "7PR"
    const val PR_8 = "8PR"
    const val PR_9 = "9PR"
    /**
     * These are the same two numbers as ON_HAND (1) and OUT_ON_MEMO (0), so an integer holding 1
     * or 0 does not show which pair it came from.
     */
    const val AVAILABLE = 1
    const val UNAVAILABLE = 0
    /**
     * The twenty text-style codes from here to BTN_LABEL_18M are declared out of order but fill
     * 100 to 119 exactly, with no gap and no repeat. A switch on them therefore has exactly one
     * branch per style. A new style must take 120 or higher to stay distinct.
     */
    const val INPUT_TEXT_16R = 103
    const val BODY_14R = 104
    const val BODY_B = 116
    const val BODY_M = 107
    const val BODY_R = 112
    const val H1_TITLE_20M = 100
    const val H1_TITLE_20B = 119
    const val H2_R = 114
    const val H2_M = 113
    const val H3_M = 110
    const val H3_R = 109
    const val LINE_SPACING_H3_R = 117
    const val H3_SUBTITLE_16B = 102
    const val LEAD_M = 108
    const val MINOR_M = 106
    const val MINOR_R = 115
    const val LARGE_M = 118
    const val LARGE_B = 111
    const val SMALL_LABEL_12M = 105
    const val BTN_LABEL_18M = 101
    /**
     * All three gaps are negative floats, and their magnitudes shrink from 550 to 450 to 200. A
     * larger gap therefore moves a view further in the negative direction when it is applied as an
     * offset.
     */
    const val EDIT_TEXT_KEYBOARD_GAP = -550f
    const val EDIT_TEXT_LARGE_KEYBOARD_GAP = -450f
    const val EDIT_TEXT_MEDIUM_KEYBOARD_GAP = -200f
    /**
     * Unlike the gaps above, the padding is a positive Int, so it must be converted before it is
     * mixed with the Float gaps.
     */
    const val EDIT_TEXT_PADDING = 40
    const val CUSTOM = "Custom"
    /**
     * The value "request" is the same string as BULK_REQUEST_TYPE, so the two constants are
     * interchangeable in comparisons.
     */
    const val REQUEST = "request"
    /**
     * The hold values put the action before the product ("bulk_hold_gemstone"), and so do the buy
     * and quote families below. The memo family instead puts the product before the action
     * ("bulk_gemstone_memo"). These values can't be built by joining an action and a product in
     * one fixed order.
     */
    const val BULK_HOLD_REQUEST_GEMSTONE = "bulk_hold_gemstone"
    const val BULK_HOLD_REQUEST_DIAMOND = "bulk_hold_diamond"
    const val BULK_HOLD_REQUEST_LAB_GROWN_DIAMOND = "bulk_hold_lab_grown_diamond"
    const val BULK_HOLD_REQUEST_JEWELRY = "bulk_hold_jewelry"
    /**
     * Here the product comes before "memo". A string such as "bulk_memo_diamond" matches none of
     * these four constants.
     */
    const val BULK_MEMO_REQUEST_GEMSTONE = "bulk_gemstone_memo"
    const val BULK_MEMO_REQUEST_DIAMOND = "bulk_diamond_memo"
    const val BULK_MEMO_REQUEST_LAB_GROWN_DIAMOND = "bulk_lab_grown_diamond_memo"
    const val BULK_MEMO_REQUEST_JEWELRY = "bulk_jewelry_memo"
    const val BULK_BUY_REQUEST_GEMSTONE = "bulk_buy_gemstone"
    const val BULK_BUY_REQUEST_DIAMOND = "bulk_buy_diamond"
    const val BULK_BUY_REQUEST_LAB_GROWN_DIAMOND = "bulk_buy_lab_grown_diamond"
    const val BULK_BUY_REQUEST_JEWELRY = "bulk_buy_jewelry"
    /**
     * Each value starts with "bulk_quote_" even though the constant names say SEND_A_QUOTE.
     * SEND_A_QUOTE itself holds the unrelated text "Send a Quote BRQ".
     */
    const val SEND_A_QUOTE_GEM = "bulk_quote_gemstone"
    const val SEND_A_QUOTE_DIAMOND = "bulk_quote_diamond"
    const val SEND_A_QUOTE_LAB_GROWN_DIAMOND = "bulk_quote_lab_grown_diamond"
    const val SEND_A_QUOTE_JEWELRY = "bulk_quote_jewelry"
    /**
     * "Buy" is also the value of BUY, so the two compare equal. The other parcel values are single
     * camel-case words with no spaces.
     */
    const val PARCEL_BUY = "Buy"
    const val PARCEL_BUY_INIT = "ParcelBuyInit"
    const val PARCEL_BUY_REQUEST = "BuyRequest"
    const val PARCEL_PLACE_OFFER = "PlaceOffer"
    const val PARCEL_MODIFY_BUY_REQUEST = "ModifyBuyRequest"
    /**
     * These values end in " RB", and REQUEST_RRB ends in " RRB". A check on the three-character
     * ending " RB" would still catch " RRB", because "Request RRB" ends with "RB" after its extra
     * R.
     */
    const val ASK_RB = "Ask RB"
    const val REQUEST_RRB = "Request RRB"
    const val BUY_RB = "Buy RB"
    const val HOLD_RB = "Hold RB"
    const val MEMO_RB = "Memo RB"
    const val CONTACT_RB = "Contact RB"
    const val SEND_A_QUOTE = "Send a Quote BRQ"
    /**
     * Several of these values are prefixes of others: "Cancel" begins "Cancel Request" and "Cancel
     * All", "Withdraw" begins "Withdraw All", "Accept" begins "Accept All", and "Decline" begins
     * "Decline All". Only exact equality separates them, and a startsWith check on the short form
     * also matches the long one.
     */
    const val HIDE_CANCEL_BUTTON = "Cancel"
    const val HIDE_WITHDRAW_BUTTON = "Withdraw"
    const val HIDE_ACCEPT_BUTTON = "Accept"
    const val HIDE_CANCEL_REQUEST_BUTTON = "Cancel Request"
    const val HIDE_MODIFY_BUTTON = "Modify"
    const val HIDE_MESSAGE_BUYER_BUTTON = "Message Buyer"
    const val HIDE_MESSAGE_SELLER_BUTTON = "Message Seller"
    const val HIDE_CHAT_BUTTON = "Chat"
    const val HIDE_STATUS_INDICATOR_BUTTON = "Request Status Indicator"
    /**
     * "Num Of Items" differs from NUM_OF_ITEMS_BULK_REQUEST's "Number Of Items BR" in both the
     * word and the suffix, so a lookup under one key doesn't find an entry stored under the other.
     */
    const val NUM_OF_ITEMS = "Num Of Items"
    const val TOTAL_OFFER_PRICE = "Total Offer Price"
    const val HIDE_DECLINE_BUTTON = "Decline"
    const val HIDE_CANCEL_ALL_BUTTON = "Cancel All"
    const val HIDE_WITHDRAW_ALL_BUTTON = "Withdraw All"
    const val HIDE_ACCEPT_ALL_BUTTON = "Accept All"
    const val HIDE_DECLINE_ALL_BUTTON = "Decline All"
    const val HIDE_REQUEST_ITEM_BUTTON = "Request Item from Supplier"
    const val ESTIMATED_PRICE_BR = "Estimated Price BR"
    const val HIDE_TOTAL_LISTED_PRICE_BULK_REQUEST = "Hide Total Listed Price BR"
    const val TOTAL_LISTED_PRICE_BULK_REQUEST = "Total Listed Price BR"
    const val INDIVIDUAL_OFFER_PRICE_POP_UP_ALERT_MESSAGE = "Individual Offer Price Alert Message BR"
    const val TOTAL_OFFER_PRICE_POP_UP_ALERT_MESSAGE = "Total Offer Price Alert Message BR"
    const val TOTAL_DISCOUNT_ALERT_MESSAGE_BR = "Total Discount Alert Message BR"
    const val INDIVIDUAL_OFFER_PRICE_DISCOUNT_ALERT_MESSAGE_BR = "Individual Offer Price Discount Alert Message BR"
    const val TOTAL_OFFER_PRICE_DISCOUNT_ALERT_MESSAGE_BR = "Total Offer Price Discount Alert Message BR"
    const val PRODUCT_BULK_LIST_CUSTOM_TITLE = "Product Bulk List Custom Title BR"
    const val PRODUCT_QUOTE_LIST_CUSTOM_TITLE = "Product Quote List Custom Title BR"
    const val UNIFIED_BULK_LIST_CUSTOM_TITLE = "Unified Bulk List Custom Title BR"
    const val PRODUCT_QUOTE_CUSTOM_TITLE = "Product Quote Custom Title BR"
    const val EDIT_TOTAL_OFFER_PRICE_POP_UP_ALERT_TITLE_BULK_REQUEST = "Total Offer Price Pop Up Title BR"
    /**
     * Each of these label keys is "Label " followed by an input-field key defined nearby. For
     * example, "Label InputFieldDiscount" is "Label " plus INPUT_FIELD_OFFER_DISCOUNT_B, and
     * "Label InputFieldPaywithin" is "Label " plus INPUT_FIELD_PAY_WITHIN_B. The two lists have to
     * be renamed together.
     */
    const val DISCOUNT_OFFER_INPUT_FIELD_LABEL = "Label InputFieldTotalDiscount"
    const val DISCOUNT_INPUT_FIELD_LABEL = "Label InputFieldDiscount"
    const val TOTAL_OFFER_INPUT_FIELD_LABEL = "Label InputFieldTotalOfferPrice"
    const val OFFER_PRICE_INPUT_FIELD_LABEL = "Label InputFieldTotalPrice"
    const val PCT_INPUT_FIELD_LABEL = "Label InputFieldPricePC"
    const val PAY_WITHIN_INPUT_FIELD_LABEL = "Label InputFieldPaywithin"
    const val RECIPIENT_NAME_INPUT_FIELD_LABEL = "Label InputFieldRecipientName"
    const val RECIPIENT_EMAIL_INPUT_FIELD_LABEL = "Label InputFieldRecipientEmail"
    const val RECIPIENT_NUMBER_INPUT_FIELD_LABEL = "Label InputFieldRecipientNumber"
    const val TOTAL_PRICE_BULK_REQUEST = "Total Price BR"
    const val TOTAL_OFFER_PRICE_BULK_REQUEST = "Total Offer Price BR"
    const val TOTAL_CARAT_BR = "Total Carat BR"
    const val QUANTITY_BR = "Quantity BR"
    const val NUM_OF_ITEMS_BULK_REQUEST = "Number Of Items BR"
    const val ITEM_PRICE_BR = "Item Price BR"
    const val PRICE_PER_CARAT_BULK_REQUEST = "Price Per Carat BR"
    const val ESTIMATED_TOTAL_PRICE_BR = "Estimated Total Price BR"
    const val HIDE_TOTAL_PRICE_BULK_REQUEST = "Hide Total Price BR"
    const val HIDE_TOTAL_OFFER_PRICE_BULK_REQUEST = "Hide Total Offer Price BR"
    const val INPUT_FIELD_REQUESTED_TOTAL_CARAT = "InputFieldRequestedTotalCarat"
    const val INPUT_FIELD_REQUESTED_TOTAL_QUANTITY = "InputFieldRequestedTotalQuantity"
    const val INPUT_FIELD_OFFER_PC_B = "InputFieldPricePC"
    /**
     * These are single camel-case keys. The display words for the same three payment types are
     * PAYMENT_TYPE_CASH_MEMO, PAYMENT_TYPE_INVOICE and PAYMENT_TYPE_COD, defined further down.
     */
    const val PAYMENT_TYPE_CASH_MEMO_B = "PaymentTypeCashmemo"
    const val PAYMENT_TYPE_INVOICE_B = "PaymentTypeInvoice"
    const val PAYMENT_TYPE_COD_B = "PaymentTypeCod"
    /**
     * Unlike the other input-field keys, this one has a space after "InputField".
     */
    const val INPUT_FIELD_COMMENTS_CART = "InputField Comments"
    const val INPUT_FIELD_PAY_WITHIN_B = "InputFieldPaywithin"
    const val INPUT_FIELD_QUOTE_BULK_OFFER_DISCOUNT_B = "InputFieldDiscountTF"
    const val INPUT_FIELD_OFFER_DISCOUNT_B = "InputFieldDiscount"
    const val INPUT_FIELD_TOTAL_PRICE_B = "InputFieldTotalPrice"
    const val BUTTON_LONG_NAME = "button_long_name"
    const val BUTTON_NAME = "button_name"
    const val HIDE_BUDGET_SCALE = "HideBudgetScale"
    const val HIDE_CARAT_SCALE = "HideCaratScale"
    /**
     * These values use different casing: "engagement_ring" and "earrings" are lower case, but
     * "Pendant" starts with a capital. A case-sensitive check against "pendant" therefore fails.
     */
    const val RING_OPTION = "engagement_ring"
    const val EARRINGS_OPTION = "earrings"
    const val PENDANT_NECKLACE_OPTION = "Pendant"
    const val USER_TOKEN = "user_token"
    const val USER_ID = "user_id"
    /**
     * This value is upper case, while most keys in this object are lower snake case, so it must be
     * written exactly as shown.
     */
    const val CART_ITEM_LIST = "CART_ITEM_LIST"
    const val LANGUAGE_SO = "Language SO"
    const val CURRENCY_SO = "Currency SO"
    const val MULTIPLE_CURRENCY = "multiple_currency"
    const val STONE_W = "Stone W"
    const val LAB_W = "Lab W"
    const val MIX_MULTIPLE = "mix_multiple"
    const val VISIBILITY_PRIVATE = "visibility_private"
    const val VISIBILITY_PUBLIC = "visibility_public"
    const val SHARE = "share"
    const val TYPE_W = "Type W"
    /**
     * These three metal names, and PLATINUM further down, are title-case display words with
     * spaces, not snake-case keys.
     */
    const val ROSE_GOLD = "Rose Gold"
    const val WHITE_GOLD = "White Gold"
    const val YELLOW_GOLD = "Yellow Gold"
    const val COLOR_W = "Color W"
    const val COLOR_ENHANCED_T_W = "Color Enhanced T W"
    const val INTENSITY = "Intensity"
    const val FANCY_COLOR_W = "FancyColor W"
    const val CLARITY_INCLUSION = "Clarity Inclusion I W"
    const val CLARITY_W = "Clarity W"
    const val CLARITY_ENHANCED_T_W = "Clarity Enhanced T W"
    /**
     * From here on, many keys share a base word and differ only in a trailing code, as in "Color
     * D", "Color MP" and "Color RL". These are distinct strings, so an entry stored under one is
     * never found by a lookup with another.
     */
    const val CERTIFICATION_D = "Certification D"
    const val CERT_M_W = "Cert M W"
    const val STATUS_MP = "Status MP"
    const val Lab_RL = "Lab RL"
    const val Supplier_SM = "Supplier SM"
    const val STATUS_RL = "Status RL"
    const val Certification_RL = "Certification RL"
    const val GIRDLE_CONDITION_MP = "GirdleCondition MP"
    const val CPS_W = "Cps W"
    const val LUSTER_D = "Luster D"
    const val CROWN_D = "Crown D"
    const val PAVILION_D = "Pavilion D"
    const val HEARTS_AND_ARROWS = "Hearts and Arrows"
    const val INDENTED_NATURAL_D = "Indented Natural D"
    const val KEY_TO_SYMBOL_D = "Key To Symbol D"
    const val DOR_D = "Dor D"
    const val LOCATION_BLACK_D = "Location Black D"
    const val SURFACE_GRAINING_D = "Surface Graining D"
    const val BROWN_INCLUSION = "Brown I W"
    /**
     * Notification channel ids must be unique within the app. Once a channel has been created on a
     * device, the app can't change its importance, so a different importance needs a new id.
     */
    const val VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance"
    const val VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance"
    const val TYPE_D = "Type D"
    const val ICON = "icon"
    /**
     * These color names end in " A" and keep their spaces, except PURPLISH_RED, which has no
     * suffix.
     */
    const val PURPLISH_RED = "Purplish Red"
    const val PINK_A = "Pink A"
    const val PINK_CHAMPAGNE_A = "Pink Champagne A"
    const val PURPLISH_PINK_A = "Purplish Pink A"
    const val RED_A = "Red A"
    const val BLUE_VIOLET_A = "Blue Violet A"
    /**
     * The value contains '/'. URLEncoder.encode writes it as %2F, and left raw inside a URL path
     * it would split the segment in two.
     */
    const val EXIDEAL = "Ex/Ideal"
    /**
     * Each of these values is "stock_items_cart" followed by the matching suffix constant further
     * down. For example, "stock_items_cart" + CONFIG_SKU gives exactly
     * "stock_items_cart[config][sku]", so changing one spelling without the other breaks that
     * equality.
     */
    const val STOCK_ITEM_CART_CONFIG_TOTAL_PRICE = "stock_items_cart[config][total_price]"
    const val STOCK_ITEM_CART_CONFIG_SKU = "stock_items_cart[config][sku]"
    const val STOCK_ITEM_CART_CONFIG_INTERNAL_SKU = "stock_items_cart[config][internal_sku]"
    const val CART_STOCK_TYPE_PARAM = "stock_items_cart[stock_type]"
    const val CART_STOCK_ITEM_ID_PARAM = "stock_items_cart[stock_item_id]"
    const val CART_TYPE_PARAM = "stock_items_cart[cart_type]"
    const val CART_PRICE_MODE_PARAM = "stock_items_cart[price_mode]"
    /**
     * "cart_type" is the bare field name. CART_TYPE_PARAM wraps the same word inside the
     * stock_items_cart group.
     */
    const val CART_TYPE = "cart_type"
    const val ID = "id"

    const val MYSELF = "myself"
    const val SALESPERSON = "salesperson"
    const val PURCHASING_AGENT = "purchasing_agent"
    /**
     * These two values select what is emailed: every searched item, or only the selected ones.
     */
    const val ALL_SEARCH_ITEMS = "email_searched_items"
    const val SELECTED_ITEMS = "email_selected_items"
    const val EMAIL_ADDRESS = "email_address"
    const val PLEASE_EMAIL = 2
    /**
     * The lower-case media type words "pdf", "image" and "video" are distinct, and each must match
     * exactly.
     */
    const val Media = "media"
    const val MEDIA_TYPE_PDF = "pdf"
    const val MEDIA_TYPE_IMAGE = "image"
    const val MEDIA_TYPE_VIDEO = "video"
    const val PARENT_ITEM_ID = "parent_item_id"
    const val MISSED_CALL_COUNT = "MissedCallCount"

    const val RAPNET_PRICE_D = "Rapnet Price D"
    const val PRODUCT_DETAIL_BUNDLE = "product_detail_bundle"
    const val DEEPLINK_URL = "deeplink_url"
    /**
     * Extra names that start with the shared package-style prefix cannot collide with extras that
     * other apps place in the same Intent. REQUEST_SOURCE further down has no prefix, so it does
     * not have that separation.
     */
    const val REQUEST_DIAMOND_BUNDLE = "com.galbevia.android.REQUEST_DIAMOND_BUNDLE"
    /**
     * Each of these six keys ends in " DCD" after a one-word subject.
     */
    const val IMAGE_DCD = "Image DCD"
    const val VIDEO_DCD = "Video DCD"
    const val CERTIFICATE_DCD = "Certificate DCD"
    const val INFO_DCD = "Info DCD"
    const val MATCHPAIR_DCD = "MatchPair DCD"
    const val SHARE_DCD = "Share DCD"
    const val CARAT_D = "Carat D"
    const val TABLE_INCLUSION_D = "Table Inclusion D"
    const val TABLE_OPEN_D = "Table Open D"
    const val TABLE_D = "Table D"
    const val CULET_D = "Culet D"
    const val POLISH_D = "Polish D"
    const val CUT_D = "Cut D"
    const val SYMMETRY_D = "Symmetry D"
    const val DEPTH_D = "Depth D"
    const val LOCATION_D = "Location D"
    const val INCLUSION_OPEN_D = "Inclusion Open D"
    const val INCLUSION_BLACK_D = "Inclusion Black D"
    const val LASER_INSCRIPTION_D = "Laser Inscription D"
    const val PAVALLION_OPEN_D = "Pavallion Open D"
    const val OVERTONE = "Overtone"
    const val INTENSITY_BLACK_CODE_D = "Intensity Black Code D"
    const val FLUOR_D = "Fluorescense D"
    const val COLOR_D = "Color D"
    const val COLOURED_INCLUSION_D = "Coloured Inclusion D"
    const val TINGE_D = "Tinge D"
    const val CUSTOM_CART_HEADER_TITLE = "HeaderTitle"
    const val TREATMENT_D = "Treatment D"
    const val TREATMENT_NOTES_D = "TreatmentNotes D"
    const val SHAPE_D = "Shape D"
    const val GIRDLE_OPEN_D = "Girdle Open D"
    const val GIRDLE_D = "Girdle D"
    const val CROWN_OPEN_D = "Crown Open D"
    const val STOCK_D = "Stock D"
    /**
     * The same word "installation_identifier" appears inside the brackets of SESSION_INSTALL_ID,
     * so the two keys refer to one field, in bare and nested form.
     */
    const val INSTALLATION_IDENTIFIER = "installation_identifier"
    const val TABLE_MP = "Table MP"
    const val DEPTH_MP = "Depth MP"
    const val POLISH_MP = "Polish MP"
    const val CUT_MP = "Cut MP"
    const val SYMMETRY_MP = "Symmetry MP"
    const val RATIO_MP = "Ratio MP"
    const val CARAT_MP = "Carat MP"
    /**
     * ORANGE is a lower-case string, while the price modes below are integers. Orange is 2, not
     * the middle value, because white takes 1 and green takes 0. Code that orders the modes must
     * use these numbers rather than the order the colors are declared in.
     */
    const val ORANGE = "orange"
    const val PRICE_MODE_GREEN = 0
    const val PRICE_MODE_ORANGE = 2
    const val PRICE_MODE_WHITE = 1
    /**
     * With 24 items per page, 100 results fill four full pages of 24, which is 96 items, and a
     * fifth page holding the remaining 4.
     */
    const val PAGE_SIZE_VALUE = 24
    /**
     * The member levels rise from 0 to 3, so a test such as level >= REGULAR_MEMBER accepts 2 and
     * 3 and rejects 0 and 1. A new level placed between two existing ones would need the numbers
     * reassigned.
     */
    const val ENHANCED_MEMBER = 3
    const val REGULAR_MEMBER = 2
    const val RETAIL_MEMBER = 1
    const val NON_MEMBER = 0
    const val HIDEEDITICON = "hideediticon"

    const val AUCTION_ID = "auction_id"
    const val BUTTON_DESCRIPTION = "button_description"
    const val ITEM_MODIFIED = "item_modified"
    const val LOGIN = "login"
    const val SIGN_OUT = "sign_out"
    const val OWNER_INFO = "owner_info"

    const val SHOW_EXIT_DIALOG = "show_exit_dialog"

    const val MODAL = "modal"

    const val BUTTON_CLICK_TYPE = "button_click_type"

    const val ITEM_DATA_MODIFIED = "item_data_modified"

    /**
     * "CALL_SID" is an upper-case key, while VIDEO_CHAT_HISTORY next to it is lower snake case.
     */
    const val CALL_SID_KEY = "CALL_SID"
    const val VIDEO_CHAT_HISTORY = "video_chat_history"

    const val INTENSITY_BLACK_MP = "Intensity Black Code MP"
    const val FLUORESCENSE_INTENSITY_MP = "FluorescenceIntensity MP"
    const val FLUORESCENSE_COLOR_MP = "FluorescenceColor MP"
    const val GIRDLE_MIN_MP = "GirdleMin MP"
    const val GIRDLE_MAX_MP = "GirdleMax MP"
    const val CULET_SIZE_MP = "CuletSize MP"
    const val CULET_CONDITION_MP = "CuletCondition MP"
    const val GROWTH_TYPE_MP = "GrowthType MP"
    const val PAVILION_MP = "Pavilion MP"
    const val CROWN_MP = "Crown MP"
    /**
     * "Fancy Color" has a space. FANCY_COLOR_W is "FancyColor W" without one, and
     * FANCY_COLOR_SELECTED is "Fancy_Color_Selected", so the three never compare equal.
     */
    const val FANCY_COLOR = "Fancy Color"
    const val TREATMENT_MP = "Treatment MP"
    const val COLLECTION_ID = "collection_id"
    const val VENDOR_NAME_MP = "VendorName MP"

    /**
     * The value "matching_pair" differs from MATCH_PAIR's "match_pair", so each must be used where
     * its own spelling is expected.
     */
    const val MATCHING_PAIR = "matching_pair"
    const val INCLUSION_OPEN_MP = "Inclusion Open MP"
    const val INCLUSION_PATTERN_MP = "Inclusion Pattern MP"
    const val LENGTH_MP = "Length MP"
    const val GROWTH_TYPE_M_W = "GrowthType M W"
    const val DEPTH_M_W = "Depth M W"
    const val TABLE_M_W = "Table M W"
    const val INCLUSION_M_W = "Inclusion Cbb M W"
    /**
     * Contains '&'. In a URL query it must be encoded as %26 or it ends the parameter, and in HTML
     * or XML text it must be written as &amp;.
     */
    const val HEART_ARROWS = "H&A"
    /**
     * This key also contains '&', as does HA_RL, so the encoding rule noted on HEART_ARROWS
     * applies to both.
     */
    const val HEART_ARROWS_W = "H&A W"
    const val EYE_CLEAN_D = "Eye Clean D"
    const val EYE_CLEAN_M_W = "Eye Clean M W"
    const val TREATMENTS_M_W = "Treatments M W"
    const val ENHANCEMENT_W = "Enhancement W"
    const val COLOR_MP = "Color MP"

    const val QUALITY_GRADE_W = "QualityGrade W"
    /**
     * These style names are lower snake case. STYLE_RECTANGLE_TEXT_BUTTON_WITH_PRICE is this value
     * followed by "_with_price", so a startsWith check on "rectangular_text_button" matches both.
     */
    const val STYLE_RECTANGULAR_TEXT_BUTTON = "rectangular_text_button"
    const val STYLE_ROUND_TEXT_BUTTON = "round_text_button"
    const val STYLE_BG_SQUARE_ICON_BUTTON = "bg_square_icon_button"
    const val STYLE_SQUARE_ICON_BUTTON = "square_icon_button"
    const val STYLE_DROP_DOWN = "drop_down"
    const val STYLE_SLIDER = "slider"
    const val CLARITY_MP = "Clarity MP"
    const val COLOR_MR = "Color MR"
    const val CLARITY_MR = "Clarity MR"
    const val STATUS_DHV = "Status DHV"
    const val TYPE_MR = "Type MR"
    const val SIZE_CHART_URL = "https://cdn.example/docs/size-chart.html"
    const val TREATMENT_MR = "Treatment MR"

    const val CURRENCY_SYMBOL = "Currency Symbol"

    /**
     * Intent actions are matched by exact string comparison, so each of these values must be
     * identical wherever an Intent or a filter uses it.
     */
    const val ACTION_REJECT = "ACTION_REJECT"
    const val ACTION_ACCEPT = "ACTION_ACCEPT"
    const val ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN"
    const val CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE"
    const val INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE"
    const val TWILIO_ACCESS_TOKEN = "TWILIO_ACCESS_TOKEN"
    const val TWILIO_ROOM_NAME = "TWILIO_ROOM_NAME"
    const val ACTION_INCOMING_CALL_NOTIFICATION = "ACTION_INCOMING_CALL_NOTIFICATION"
    const val ACTION_OUTGOING_CALL = "ACTION_OUTGOING_CALL"
    const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
    const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"
    const val ACTION_MISSED_CALL = "ACTION_MISSED_CALL"
    const val ACTION_CALL_TIMEOUT = "ACTION_CALL_TIMEOUT"

    /**
     * "Other" differs from OTHER's "other" only in case, so the two never compare equal under ==.
     */
    const val OTHER_2 = "Other"
    const val ROOM_NAME = "socket_room_name"
    const val MEMBER_TYPE_ID = "member_type_id"

    const val TOOLBAR_TITLE = "toolbar_title"
    const val ARGYLE_SEARCH_PARAM = "vdb[argyle]"
    const val ARGYLE_W = "Argyle W"
    /**
     * Several of these values repeat. DIAMOND_LOWER_CASE, DIAMOND and DIAMOND_BUNDLE all hold
     * "diamond". JEWELRY_LOWER_CASE and JEWELRY hold "jewelry", and GEMSTONE_LOWER_CASE and
     * GEMSTONE hold "gemstone". LABGROWN_DIAMOND_LOWER_CASE equals LAB_GROWN_DIAMOND. In a Kotlin
     * when, only the first branch that matches runs, so a second branch on an equal value is never
     * reached.
     */
    const val DIAMOND_LOWER_CASE = "diamond"
    const val JEWELRY_LOWER_CASE = "jewelry"
    const val LABGROWN_DIAMOND_LOWER_CASE = "lab_grown_diamond"
    const val GEMSTONE_LOWER_CASE = "gemstone"
    const val JEWELRY = "jewelry"
    const val DIAMOND = "diamond"
    const val GEMSTONE = "gemstone"
    const val BRANDS_W = "Brands W"
    const val AS_GROWN_T_W = "As Grown T W"
    const val TREATED_T_W = "Treated T W"
    const val UNKNOWN_T_W = "Unknown T W"
    const val HEARTS_AND_ARROWS_M_W = "Hearts and Arrows M W"
    const val NO_BGM_M_W = "No Bgm M W"
    const val LESS = "Less"
    const val MORE = "More"
    /**
     * Three spellings of the price-mode key exist: "price_mode" here, "priceMode" in PRICEMODE and
     * SEARCH_REQUEST_PRICE_MODE, and the bracketed "vdb[price_mode]" search parameter. A value
     * stored under one of them can't be read back with another.
     */
    const val PRICE_MODE = "price_mode"
    const val FROM = "from"
    const val TO = "to"
    const val RANGE = "range"
    const val SCALE_TYPE = "scale_type"
    /**
     * Images are 1 and videos are 2, so an ascending sort on these numbers places images before
     * videos.
     */
    const val IMAGE_ORDER = 1
    const val VIDEO_ORDER = 2
    const val PLATINUM = "Platinum"
    const val COGNAC = "cognac"
    const val CHAMPAGNE = "champagne"
    const val ORANGE_PRICE_MODE_TEXT = "Price Mode Text"
    const val DISABLED = "disabled"
    const val ENABLED = "enabled"
    const val MORE_W = "More W"
    const val MORE_SWITCH_GROUP = "More Switch Group M W"
    /**
     * These title-case display names differ from FASHION_MEN_PARAM and FASHION_WOMEN_PARAM, which
     * hold "fashion_men" and "fashion_women".
     */
    const val FASHION_MEN = "Fashion Men"
    const val FASHION_WOMEN = "Fashion Women"
    /**
     * The watch values are single lower-case words, like WATCH_MID_SIZE ("mid") and WATCH_OFF
     * ("off") further down.
     */
    const val WATCH_MEN = "men"
    const val WATCH_WOMEN = "women"
    const val WATCH_SIZE = "watch_size"
    const val HOME_PAGE_URL = "home_page_url"
    const val MODIFIED_SLIDER = "Modified Slider"
    const val SCREEN_TYPE = "screen_type"
    const val BULK_REQUEST_TYPE = "request"
    const val SINGLE_ITEM_REQUEST = "single_item_request"

    /**
     * All of these extra names share the prefix described at REQUEST_DIAMOND_BUNDLE.
     */
    const val REQUEST_HOURS = "com.galbevia.android.REQUEST_HOURS"
    const val REQUEST_PAYMENT_TYPE = "com.galbevia.android.REQUEST_PAYMENT_TYPE"
    const val REQUEST_PAY_WITHIN = "com.galbevia.android.REQUEST_PAY_WITHIN"
    const val REQUEST_ID = "com.galbevia.android.REQUEST_ID"
    const val REQUEST_STATUS = "com.galbevia.android.REQUEST_STATUS"
    const val REQUEST_TITLE = "com.galbevia.android.REQUEST_TITLE"
    const val REQUEST_COMMENTS = "com.galbevia.android.REQUEST_COMMENTS"
    const val REQUEST_TOTAL_OFFERED_PRICE = "com.galbevia.android.REQUEST_TOTAL_OFFERED_PRICE"
    const val REQUEST_DISCOUNT = "com.galbevia.android.REQUEST_DISCOUNT"
    const val REQUEST_DATE = "com.galbevia.android.REQUEST_DATE"
    const val REQUEST_TYPE = "com.galbevia.android.REQUEST_TYPE"
    const val REQUEST_UPDATED_AT = "com.galbevia.android.REQUEST_UPDATED_AT"
    const val REQUEST_SUBJECT = "com.galbevia.android.REQUEST_SUBJECT"
    const val REQUEST_VIEW_TYPE = "com.galbevia.android.REQUEST_VIEW_TYPE"
    const val REQUEST_SOURCE = "request_source"
    /**
     * "Sent" and "Received" are capitalized. STATUS_RECEIVED holds lower-case "received", so the
     * two don't compare equal.
     */
    const val REQUEST_SENT = "Sent"
    const val REQUEST_RECEIVED = "Received"
    const val REQUEST_STOCK_ITEM_ID = "com.galbevia.android.REQUEST_STOCK_ITEM_ID"
    const val PRICEMODE = "priceMode"
    const val REQUEST_PRICE_PER_CARAT_OFFERED_PRICE = "com.galbevia.android.REQUEST_PRICE_PER_CARAT_OFFERED_PRICE"
    /**
     * These are plain strings, not ImageView.ScaleType values, so they have to be mapped before
     * they can be applied to an ImageView.
     */
    const val CENTER_CROP = "center_crop"
    const val CENTER_INSIDE = "center_inside"
    /**
     * "English" is a display name. The language code for the same language is LOCALE_ENGLISH,
     * "en".
     */
    const val ENGLISH = "English"
    const val ORIGIN_W = "Origin W"
    const val NO_GROUP_CHANGE = "no_group_change"
    const val GROUP_CHANGE = "group_change"
    const val EXHIBITOR_LIST = "exhibitor_list"
    const val EXHIBITOR_PROFILE = "Exhibitor Profile"
    const val VENDOR_ID = "vendor_id"

    const val STOCK_CART = "Stock Cart"
    const val NO_ITEMS_SELECTED = "no_items_selected"
    const val SHOW_LABGROWN_ALERT = "show_labgrown_alert"
    /**
     * "Sign Out" is display text. SIGN_OUT holds the key "sign_out".
     */
    const val SIGNOUT = "Sign Out"
    const val OTHER = "other"
    const val BROWN = "Brown"
    const val OFFICE_NUMBER_MP = "OfficeNumber MP"
    const val ADDRESS_MP = "Address MP"
    const val VENDOR_NAME = "vendor_name"
    const val VENDOR_CONTACT = "vendor_contact"
    const val VENDOR_EMAIL = "vendor_email"
    const val VENDOR_ADDRESS = "vendor_address"
    const val VENDOR_COUNTRY = "vendor_country"
    const val VENDOR_STATE = "vendor_state"
    const val VENDOR_CITY = "vendor_city"
    const val VENDOR_ZIP = "vendor_zip"
    const val VENDOR_LOCATION_NAME = "vendor_location_name"
    const val VENDOR_OFFICE = "vendor_office"
    const val VENDOR_MOBILE = "vendor_mobile"
    /**
     * "search bulk" begins with "search", so a startsWith("search") check matches both values. The
     * same holds for "switch" and "switch home".
     */
    const val PRODUCT_SEARCH = "search"
    const val PRODUCT_SEARCH_BULK = "search bulk"
    const val PRODUCT_SWITCH = "switch"
    const val PRODUCT_SWITCH_HOME = "switch home"
    const val AT = "at"
    const val VDB_PARCEL = "vdb[parcel]"
    const val VDB_FEATURED = "vdb[featured]"
    const val GLOBAL = "global"
    const val SIGN_IN = "sign_in"
    const val PAY_ONLINE = "pay_online"
    const val PAY_OFFLINE = "pay_offline"
    const val AUCTION_ITEM_DETAIL = "auction_item_detail"
    const val AUCTION_BID = "auction_bid"
    const val AUCTION_MY_BIDS = "auction_my_bids"
    const val AUCTION_RESULTS = "auction_results"
    const val AUCTION_URL = "action_url"
    const val AUCTION_BID_DETAIL = "auction_bid_detail"
    const val AUCTION_RESULT = "auction_result"
    const val AUCTION_RESULT_MY_BIDS = "auction_result_my_bids"
    const val AUCTION_LIST = "auction_list"
    const val PROFILE_PAGE = "profile_page"
    const val VDB_EXHIBITOR_INFO = "vdb_exhibitor_info"
    /**
     * These three auction states are lower-case single words.
     */
    const val AUCTION_ONGOING = "ongoing"
    const val AUCTION_UPCOMING = "upcoming"
    const val AUCTION_COMPLETED = "completed"
    const val VDB_AUCTION_HOUSE = "vdb_auction_house"
    const val LATEST_BIDS = "latest_bids"
    const val NO_BIDS = "no_bids"
    const val MY_BIDS = "my_bids"
    const val SHOW_FAVORITE_IN_TOOLBAR = "show_favorite_in_toolbar"
    const val DIAMOND_LIST = "diamond_list"
    const val JEWELRY_SEARCH_PARAM = "jewelry_search_param"
    const val SHOW_AD = "show_ad"
    const val ITEM_DELETED = "Item Deleted"
    const val SHOW_PRICE_INFO = "show_price_info"
    const val SUPPRESS_PRICE_INFO = "suppress_price_info"
    const val DIAMOND_ASK = "diamond_ask"
    const val GEMSTONE_ASK = "gemstone_ask"
    const val JEWELRY_ASK = "jewelry_ask"
    const val LAB_GROWN_DIAMOND_ASK = "lab_grown_diamond_ask"
    const val BANNER = "banner"
    const val DEFAULT_ADVERTISEMENT_INTERVAL = 0
    const val VIDEO_CALL_TYPE = "VIDEO_CALL_TYPE"
    const val VIDEO_CALL_NOTIFICATION_MESSAGE = "VIDEO_CALL_NOTIFICATION_MESSAGE"
    /**
     * It shares the value 0 with UNAVAILABLE, and its partner ON_HAND shares 1 with AVAILABLE.
     */
    const val OUT_ON_MEMO = 0
    const val LINK = "link"
    const val LAB_GROWN = "lab_grown"
    const val NATIVE = "native"
    const val LINKED_PAIR = "paired_link"
    const val SHARE_TYPE = "share_type"
    const val SHARE_VIA = "share_via"

    const val PRODUCT_NAME = "product_name"
    const val PRODUCT_DEFINITION = "product_definition"
    const val PRODUCT_ID = "product_id"
    /**
     * These four values are the possible list and grid presentation options: show both with list
     * as default, show both with grid as default, or hide one of the two.
     */
    const val SHOW_BOTH_DEFAULT_AS_LIST = "show_both_default_as_list"
    const val SUPPRESS_LIST_VIEW = "suppress_list_view"
    const val SUPPRESS_GRID_VIEW = "suppress_grid_view"
    const val SHOW_BOTH_DEFAULT_AS_GRID = "show_both_default_as_grid"
    const val SUPPRESS_MEDIA_SHARE_BUTTON = "suppress_media_share_button"
    const val SWITCH_AVAILABLE_ITEM = "switch_item"
    const val SWITCH_AVAILABLE_IMAGE = "switch_image"
    const val REPORT_MP = "Report MP"
    const val STOCK_JDH = "Stock JDH"
    const val STOCK_ITEM_TYPE = "stock_item_type"
    const val PRODUCT_TYPE = "product_type"
    const val STOCK_ITEM_ID = "stock_item_id"
    const val STOCK_TYPE = "stock_type"
    const val SHARE_POP_UP_TITLE = "share_pop_up_title"
    /**
     * NULL is the four-letter text "null", not Kotlin's null. A string template over a null
     * reference, such as "$x" with x == null, produces exactly this text, so comparing against it
     * catches that case, while x == null does not.
     */
    const val MULTIPLE = "multiple"
    const val NONE = "none"
    const val NULL = "null"
    const val UNIT_PRICE = "unit_price"
    const val TOTAL_PRICE = "Total Price"
    const val SELECTED_LOCATION = "selectedLocation"

    /**
     * Dynamic and static price are two lower snake-case words that differ only in their first
     * part.
     */
    const val DYNAMIC_PRICE = "dynamic_price"
    const val STATIC_PRICE = "static_price"
    const val EXTRA_HAS_NOTIFICATION_ERROR = "EXTRA_HAS_NOTIFICATION_ERROR"
    const val PC_MP = "PC MP"

    const val PRODUCT_STOCK_NUM = "product_stock_num"
    const val JBT_URL = "jbt_url"
    const val JBT_ID = "jbt_id"
    const val IS_RBR = "is_rbr"
    const val COMMENT = "comment"
    const val PDF_LINK = "pdf_link"
    const val REFERENCE_ID = "reference_id"
    /**
     * Both reference type values are capitalized single words, unlike the snake-case keys around
     * them.
     */
    const val REFERENCE_TYPE_STOCK_ITEM = "StockItem"
    const val REFERENCE_TYPE_COMPANY = "Company"
    const val ADDITIONAL_TEXT = "additional_text"
    const val ADDITIONAL_ATTRIBUTES = "additional_attributes"
    const val PAGE_SIZE = "page_size"
    const val PAGE_NUMBER = "page_number"
    const val AD_CLICK_EVENT = "ad_click_event"
    const val REQUEST_STOCK_ITEM = "com.galbevia.android.REQUEST_STOCK_ITEM"
    const val MAX_CARAT_VALUE = "max_carat_value"
    const val MIN_CARAT_VALUE = "min_carat_value"
    const val SPECIAL_INSTRUCTIONS = "special_instructions"
    const val DEVICE_DIMENSION = "device_dimensions"

    /**
     * The action values are "email_items" and "share_items", while the button keys nearby are
     * title-case text ending in " BA".
     */
    const val EMAIL_ITEM_ACTION = "email_items"
    const val SHARE_ITEM_ACTION = "share_items"
    const val ADD_TO_FAVORITES_BA = "Add to Favorites BA"
    const val BULK_LIST = "bulk_list"
    const val ADD_TO_BULK_REQUEST_BA = "Add to Bulk Request BA"
    const val STONE_DETAIL_MATCH_PAIR_BUTTON_CLICK = "stone_detail_match_pair_button_click"
    const val FAVORITE_CLICK_EVENT = "favorite_click_event"
    const val UNIFIED_BULK_SCREEN = "unified_bulk_screen"
    const val DETAIL_PAGE = "detail_page"
    const val REPORT_MR = "Report MR"
    const val DETAIL_CONTACT_BUTTON_CLICK = "detail_contact_button_click"
    const val STOCK_HDR = "Stock HDR"
    const val CARAT_HDR = "Carat HDR"
    const val QUANTITY_D = "Quantity D"
    const val TYPE_HDR = "Type HDR"
    const val COLOR_HDR = "Color HDR"
    const val CLARITY_HDR = "Clarity HDR"
    const val CUT_GRADE_CPS_W = "Cut Grade CPS W"
    /**
     * The value contains '+'. In form-encoded data a raw '+' decodes as a space, so it must be
     * sent as %2B, which URLEncoder.encode produces.
     */
    const val CPS_3VGPLUS_W = "CPS 3VG+ W"
    const val POLISH_CPS_W = "Polish CPS W"
    const val SYMMETRY_CPS_W = "Symmetry CPS W"
    const val RATIO_D = "Ratio D"
    const val QUANTITY_MP = "Quantity MP"
    const val Report_RL = "Report RL"
    const val Ratio_RL = "Ratio RL"
    const val Tier_D = "Tier D"
    const val PC_HDR = "PC HDR"
    const val ASK_QUESTION = "ask_question"
    const val CONTACT = "contact"
    const val SHARE_BA = "Share BA"
    const val BUTTON_LABEL_B = "ButtonLabel"
    const val EMAIL_MP = "Email MP"

    const val FILTER_LIST = "FilterList"
    const val MEASUREMENT_D = "Measurement D"
    const val ORIGIN_D = "Origin D"
    const val MEASUREMENT_MP = "Measurement MP"
    const val INTERNAL_GRAINING_D = "Internal Graining D"
    const val ORIGIN_MR = "Origin MR"
    /**
     * These category names are plural and title case, such as "Earrings". EARRINGS_OPTION uses the
     * lower-case "earrings", so the two do not match.
     */
    const val ENGAGEMENT_RINGS = "Engagement Rings"
    const val ENGAGEMENT_SEMI_MOUNT_RINGS = "Engagement Semi Mounts"
    const val NECKLACES = "Necklaces"
    const val BRACELETS = "Bracelets"
    const val EARRINGS = "Earrings"
    const val WEDDING_BAND = "Wedding Bands"
    const val WATCHES = "Watches"
    const val PEARLS = "Pearls"
    const val Measurement_RL = "Measurement RL"
    const val EXCELLENT = "Excellent"
    const val VERY_GOOD = "Very Good"
    const val IDEAL = "Ideal"
    const val ROUND = "Round"
    /**
     * This value is a single hyphen-minus character.
     */
    const val HYPHEN = "-"

    const val Symmetry_RL = "Symmetry RL"
    const val Cut_RL = "Cut RL"
    const val Polish_RL = "Polish RL"
    const val DEPTH = "Depth"
    const val Inclusion_open_RL = "Inclusion Open RL"
    const val SHAPE_MP = "Shape MP"
    const val Color_RL = "Color RL"
    const val Carat_RL = "Carat RL"
    const val Clarity_RL = "Clarity RL"
    const val AUCTION_DISCLAIMER_TEXT = "auction_disclaimer_text"
    const val SAVED_SEARCH = "saved_search"
    const val Fluorescence_RL = "Fluorescence RL"
    const val PC_MR = "PC MR"
    const val PCS_RL = "PCS RL"
    const val AUCTION_STATUS = "AUCTION_STATUS"
    const val Availability_RL = "Availability RL"
    const val AUCTION_ENDED_NO_BIDS = "auction_ended_no_bids"
    /**
     * SEARCH_PARAM_JSON ("search_param_json") and SEARCH_PARAM_BUNDLE ("search_param") are
     * separate keys, so a value stored under one is absent under the other.
     */
    const val SEARCH_PARAM_JSON = "search_param_json"
    const val SEARCH_PARAM_BUNDLE = "search_param"

    const val PRICE_MODE_CHANGE = "price_mode_change"


    const val Location_SM = "Location SM"
    const val HA_RL = "H&A RL"
    const val Location_RL = "Location RL"
    const val ITEM_LOC_RL = "ItemLoc RL"
    const val Discount_RL = "Discount RL"
    const val TotalDiscount_RL = "Total Discount RL"
    const val PRODUCT_COMPANY_NAME = "product_company_name"

    const val COMPANY_NAME = "company_name"
    /**
     * Both "Location Id" and "Company Id" contain a space and capital letters, unlike the
     * snake-case keys on either side of them.
     */
    const val LOCATION_ID = "Location Id"
    const val PRODUCT_COMPANY_ID = "product_company_id"
    const val COMPANY_ID = "Company Id"
    const val REFERRAL_ID = "referral_id"
    const val LOCATION_SUPPLIER = "LocationSupplier"

    const val LOCATION_SUPPLIER_W = "Loc/Sup W"

    /**
     * The value is a single space, so isEmpty() is false but isBlank() is true.
     */
    const val EMPTY_STRING_WITH_SPACE = " "
    /**
     * "maxCarat" and "minCarat" are camel case, while MAX_CARAT_VALUE and MIN_CARAT_VALUE hold
     * "max_carat_value" and "min_carat_value". These are four different keys.
     */
    const val MAX_CARAT = "maxCarat"

    const val MIN_CARAT = "minCarat"
    const val MIX = "mix"

    const val COLLECTION_SIZE = "collection_size"
    const val ENTER_SECOND_FLOW = "enter_second_flow"
    const val LOWERCASE_BUY = "buy"

    /**
     * 0 here and AD_ITEM's 1 are the two item kinds, so as list view-type ids they stay distinct.
     */
    const val SEARCH_RESULT_ITEM = 0
    const val AUCTION_TERMS_ACCEPTED = "auction_terms_accepted"
    const val COLLECTION_NAME = "collection_name"

    // Search Param Entries
    const val SEARCH_REQUEST_PARAM_TYPE = "vdb[search_type]"
    /**
     * Each _FROM parameter has a matching _TO for the other end of its range, and each value is
     * the bracketed field inside the "vdb" group.
     */
    const val SEARCH_REQUEST_PARAM_COLOR_FROM = "vdb[color_from]"
    const val SEARCH_REQUEST_PARAM_COLOR_TO = "vdb[color_to]"
    const val SEARCH_REQUEST_PARAM_CLARITY_FROM = "vdb[clarity_from]"
    const val SEARCH_REQUEST_PARAM_CLARITY_TO = "vdb[clarity_to]"
    const val SEARCH_REQUEST_PARAM_POLISH_FROM = "vdb[polish_from]"
    const val SEARCH_REQUEST_PARAM_POLISH_TO = "vdb[polish_to]"
    const val SEARCH_REQUEST_PARAM_SYMMETRY_FROM = "vdb[symmetry_from]"
    const val SEARCH_REQUEST_PARAM_SYMMETRY_TO = "vdb[symmetry_to]"
    const val SEARCH_REQUEST_PARAM_CUT_FROM = "vdb[cut_from]"
    const val SEARCH_REQUEST_PARAM_CUT_TO = "vdb[cut_to]"
    const val SEARCH_REQUEST_PARAM_SIZE_FROM = "vdb[size_from]"
    const val SEARCH_REQUEST_PARAM_SIZE_TO = "vdb[size_to]"
    const val SEARCH_REQUEST_PARAM_PRICE_FROM = "vdb[price_total_from]"
    const val SEARCH_REQUEST_PARAM_PRICE_TO = "vdb[price_total_to]"
    const val SEARCH_REQUEST_PARAM_PRICE_TYPE = "vdb[total_or_price_per_carat]"
    const val SEARCH_REQUEST_PARAM_DEPTH_FROM = "vdb[depth_percent_from]"
    const val SEARCH_REQUEST_PARAM_DEPTH_TO = "vdb[depth_percent_to]"
    const val SEARCH_REQUEST_PARAM_TABLE_FROM = "vdb[table_percent_from]"
    const val SEARCH_REQUEST_PARAM_TABLE_TO = "vdb[table_percent_to]"
    const val SEARCH_REQUEST_PARAM_FANCY_COLOR_FROM = "vdb[fancy_color_intensity_from]"
    const val SEARCH_REQUEST_PARAM_FANCY_COLOR_TO = "vdb[fancy_color_intensity_to]"
    /**
     * A trailing [] follows the nested form convention for a key that repeats once per value. Two
     * fluorescence intensities, for example, are sent as two entries with this same key.
     */
    const val SEARCH_REQUEST_PARAM_FLUO_INTENSITIES_ARRAY = "vdb[fluorescence_intensities][]"
    const val SEARCH_REQUEST_PARAM_PRICE_CARAT_FROM = "vdb[price_per_carat_from]"
    const val SEARCH_REQUEST_PARAM_PRICE_CARAT_TO = "vdb[price_per_carat_to]"
    const val JEWELRY_REQUEST_IS_MOUNTED = "jewelry[is_mounted]"
    const val REQUEST_PARAM_MEAS_RATIO_FROM = "vdb[meas_ratio_from]"
    const val REQUEST_PARAM_MEAS_RATIO_TO = "vdb[meas_ratio_to]"
    /**
     * These flags sit in the same "vdb" group as the range fields above.
     */
    const val SEARCH_REQUEST_PARAM_NO_BGM = "vdb[no_bgm]"
    const val SEARCH_REQUEST_PARAM_THREE_X = "vdb[three_x]"
    const val SEARCH_REQUEST_PARAM_EYE_CLEAN = "vdb[eye_clean]"
    const val SEARCH_REQUEST_PARAM_PRICE_MODE = "vdb[price_mode]"
    const val SEARCH_REQUEST_PARAM_WITH_IMAGES = "vdb[with_images]"
    const val SEARCH_REQUEST_PARAM_WITH_AVAILABLE_ITEM = "vdb[with_available_items]"
    const val SEARCH_REQUEST_PARAM_VDB_SETTING = "vdb[vdb_setting]"
    const val SEARCH_REQUEST_PARAM_VDB_CERT_NUMBER = "vdb[cert_num]"
    const val SEARCH_REQUEST_PARAM_RESULT_VIEW_TYPE = "vdb[results_view_type]"
    /**
     * The diamond and gemstone group-id keys are both array keys ending in [], but they use
     * different group names, "vdb" and "gemstone".
     */
    const val SEARCH_REQUEST_PARAM_VDB_GROUP_ID = "vdb[group_ids][]"
    const val SEARCH_REQUEST_PARAM_GEMSTONE_GROUP_ID = "gemstone[group_ids][]"
    /**
     * The page number and the page size (further down) are separate fields in the vdb group.
     * PAGE_SIZE_VALUE holds the value 24.
     */
    const val SEARCH_REQUEST_PARAM_PAGE_NUMBER = "vdb[page_number]"
    const val SEARCH_REQUEST_PARAM_VDB_LABS = "vdb[labs][]"
    const val SEARCH_REQUEST_PARAM_VDB_VENDOR_LOCATIONS = "vdb[vendor_locations][]"
    const val SEARCH_REQUEST_PARAM_PAGE_SIZE = "vdb[page_size]"

    /**
     * The switch keys are label-style text ending in " W". EIGHT_X further down holds the separate
     * short value "8x".
     */
    const val THREE_X_SWITCH = "CPS 3X W"
    const val EIGHT_X_SWITCH = "CPS 8X W"
    const val SEARCH_REQUEST_PARAM_LOCATION_FOR = "vdb[location_for]"
    // Gems Search Param Entries
    const val GEMS_REQUEST_PARAM_SIZE_FROM = "gemstone[size_from]"
    /**
     * The gemstone range fields mirror the vdb ones in the "gemstone" group, and each _FROM is
     * paired with a _TO.
     */
    const val GEMS_REQUEST_PARAM_SIZE_TO = "gemstone[size_to]"
    const val GEMS_REQUEST_PARAM_MEAS_HEIGHT_FROM = "gemstone[meas_depth_from]"
    const val GEMS_REQUEST_PARAM_MEAS_HEIGHT_TO = "gemstone[meas_depth_to]"
    const val GEMS_REQUEST_PARAM_MEAS_LENGTH_FROM = "gemstone[meas_length_from]"
    const val GEMS_REQUEST_PARAM_MEAS_LENGTH_TO = "gemstone[meas_length_to]"
    const val GEMS_REQUEST_PARAM_MEAS_WIDTH_FROM = "gemstone[meas_width_from]"
    const val GEMS_REQUEST_PARAM_MEAS_WIDTH_TO = "gemstone[meas_width_to]"
    const val GEMS_REQUEST_PARAM_TREATMENT = "gemstone[treatment]"
    const val GEMS_REQUEST_PARAM_VDB_SETTING = "gemstone[vdb_setting]"

    /**
     * This key has the same field name as the vdb cert number, but sits in the gemstone group.
     */
    const val SEARCH_REQUEST_PARAM_GEMSTONE_CERT_NUMBER = "gemstone[cert_num]"
    const val GEMS_REQUEST_PARAM_LOCATION_FOR = "gemstone[location_for]"

    const val WEB = "web"

    // Gems Search Param Entries
    const val GEMS_REQUEST_PARAM_PRICE_CARAT_FROM = "gemstone[price_per_carat_from]"
    /**
     * These price ranges complete the gemstone parameters, and each _FROM is paired with a _TO.
     */
    const val GEMS_REQUEST_PARAM_PRICE_CARAT_TO = "gemstone[price_per_carat_to]"
    const val GEMS_REQUEST_PARAM_PRICE_FROM = "gemstone[price_total_from]"
    const val GEMS_REQUEST_PARAM_PRICE_TO = "gemstone[price_total_to]"
    const val EMPTY_STRING = ""
    const val SYSTEM_SCREEN_SIZE = "system_screen_size"
    /**
     * Unlike the search parameters above, these jewelry builder keys have no bracketed group
     * prefix, so "size_from" is not the same key as "vdb[size_from]".
     */
    const val JEWELRY_BUILDER_SEARCH_PARAM_SHAPE = "shape"
    const val JEWELRY_BUILDER_SEARCH_PARAM_SIZE_FROM = "size_from"
    const val JEWELRY_BUILDER_SEARCH_PARAM_SIZE_TO = "size_to"
    const val JEWELRY_BUILDER_MEAS_LENGTH_FROM = "meas_length_from"
    const val JEWELRY_BUILDER_MEAS_LENGTH_TO = "meas_length_to"
    const val JEWELRY_BUILDER_MEAS_WIDTH_FROM = "meas_width_from"
    const val JEWELRY_BUILDER_MEAS_WIDTH_TO = "meas_width_to"
    const val OPTIONS_CLICK_EVENT = "options_click_event"
    const val SYSTEM_PLATFORM_TYPE = "3"
    const val DIAMOND_CLICK_EVENT = "diamond_click_event"
    const val TABLE = "Table"
    const val SYSTEM_APP_VERSION = "system_app_version"
    const val REMOVE_DIAMOND_EVENT = "remove_diamond_event"
    const val SEND_BEFORE_START = "send_before_start"
    const val SEND_BEFORE_END = "send_before_end"

    /**
     * These are the jewelry group's counterparts of the vdb fields, with the same field names
     * under "jewelry[...]".
     */
    const val JEWELRY_REQUEST_PARAM_PRICE_FROM = "jewelry[price_total_from]"
    const val JEWELRY_REQUEST_PARAM_PRICE_TO = "jewelry[price_total_to]"
    const val JEWELRY_REQUEST_PRICE_MODE = "jewelry[price_mode]"
    const val JEWELRY_REQUEST_PARAM_PAGE_SIZE = "jewelry[page_size]"
    const val JEWELRY_REQUEST_PARAM_VDB_GROUP_ID = "jewelry[group_ids][]"
    const val JEWELRY_REQUEST_PARAM_METALS = "jewelry[metals][]"
    const val JEWELRY_REQUEST_PARAM_BRANDS = "jewelry[brands][]"
    const val JEWELRY_REQUEST_PARAM_PAGE_NUMBER = "jewelry[page_number]"
    const val JEWELRY_REQUEST_PARAM_VDB_SETTING = "jewelry[vdb_setting]"
    const val JEWELRY_REQUEST_PARAM_LOCATION_FOR = "jewelry[location_for]"
    const val JEWELRY_REQUEST_PARAM_SIZE_TO = "jewelry[size_to]"
    const val JEWELRY_REQUEST_PARAM_SIZE_FROM = "jewelry[size_from]"
    const val JEWELRY_FEATURED = "jewelry[featured]"
    const val JEWELRY_STONE_TYPE = "jewelry[stone_type]"
    const val GEMSTONE_FEATURED = "gemstone[featured]"

    /**
     * These display names are plural ("Diamonds", "Gemstones"), while the ITEM_STOCK_TYPE_ values
     * further down are singular, except that both PRODUCT_JEWELRY and ITEM_STOCK_TYPE_JEWELRY hold
     * "Jewelry".
     */
    const val PRODUCT_JEWELRY = "Jewelry"
    const val PRODUCT_DIAMOND = "Diamonds"
    const val PRODUCT_GEMSTONE = "Gemstones"
    const val PRODUCT_LABGROWN = "Lab-Grown Diamonds"

    const val SHAPE_HDR = "Shape HDR"
    const val SHAPE_MR = "Shape MR"
    const val TIER_RL = "Tier RL"
    const val PC_DHV = "PC DHV"
    const val ASK_A_QUESTION = "ask_a_question"
    const val SEARCH_BY_CERT_NUMBER = "search_by_cert_number"
    /**
     * "Total Price RL" and "TotalPrice RL" differ only by one space, so they are separate keys.
     */
    const val Total_RL = "Total Price RL"
    const val TotalPrice_RL = "TotalPrice RL"
    const val PRODUCT_DETAILS_INFO = "product_details_info"
    const val TotalCarat_RL = "Total Carat RL"
    const val TotalPC_RL = "Price Per Carat RL"
    const val IS_PUBLIC_USER = "isPublicUser"
    const val LANGUAGE = "language"
    const val TERM_OF_USE = "Term of Use"
    const val LOGO = "logo"

    const val WATCH_MID_SIZE = "mid"
    const val WATCH_OFF = "off"

    const val LOOSE_PARCEL = "loose_parcel"
    const val DIAMOND_BUNDLE = "diamond"
    const val SHARE_TYPE_COLLECTION = "collection"
    const val SHARE_TYPE_MIX_COLLECTION = "mix_collection"

    const val COLLAPSABLE_MENU_CLICKED = "collapsable_menu_clicked"
    const val EXPAND_CLICKED = "expand_clicked"
    const val FAVORITE_CLICKED = "favorite_clicked"
    const val SHARE_CLICKED = "share_clicked"
    const val SYSTEM_PLATFORM = "system_platform"
    const val PC_RL = "PC RL"
    const val LANGUAGE_AND_CURRENCY = "Language and Currency"
    const val FANCY_COLOR_SELECTED = "Fancy_Color_Selected"
    const val EXTRA_SAME_LAUNCH = "sameLaunch"
    /**
     * If used as a permission request code, the value comes back unchanged in the permission
     * result callback, which is how that result is matched to this request.
     */
    const val REQUEST_PERMISSION_CODE = 1234
    /**
     * FileProvider.getUriForFile requires the authority it is given to equal the authority
     * declared for the provider in the manifest. A mismatch throws IllegalArgumentException.
     */
    const val FILE_PROVIDER_NAME = "com.galbevia.android.fileprovider"
    /**
     * As a constant rather than a string resource, this message shows the same English text in
     * every locale.
     */
    const val REQUEST_PERMISSION_MESSAGE = "Please provide permission for camera access"
    const val LAUNCHED_FROM_SEARCH_WHEEL = "launched_from_search_wheel"
    /**
     * Used as FileProvider subdirectories, "images" and "certificates" must fall under a path the
     * provider's path configuration exposes, or getUriForFile rejects the file.
     */
    const val SHARED_IMAGES_PATH = "images"
    const val SHARED_CERTS_PATH = "certificates"
    const val Inclusion_pattern_RL = "Inclusion Pattern RL"
    /**
     * The value ends in a lower-case "w", while the other " W" keys end in an upper-case W, and
     * string equality is case-sensitive.
     */
    const val TIER_W = "Tier w"
    const val ITEM = "item"
    const val STATUS_BAR_TYPE_DARK = "dark"
    const val STATUS_BAR_TYPE_LIGHT = "light"
    const val RING_MM = "ring_mm"
    const val MISSED = "missed"
    const val LIST_VIEW_TYPE = "list_view_type"
    const val GRID_VIEW_TYPE = "grid_view_type"
    const val ITEM_TYPE_RING_SIZE_SELECTOR = "item_type_ring_size_selector"
    const val ITEM_TYPE_CARAT_SELECTOR = "item_type_carat_selector"
    const val ITEM_TYPE_SHAPE_SELECTOR = "item_type_shape_selector"
    const val ITEM_TYPE_METAL_SELECTOR = "item_type_metal_selector"
    const val STONE_SHAPE_SELECTOR = "stone_shape_selector"
    const val JEWELRY_TYPE_EARRING = "jewelry_type_earring"
    const val FASHION_WOMEN_PARAM = "fashion_women"
    const val FASHION_MEN_PARAM = "fashion_men"
    const val RING_SIZE = "ring_size"
    /**
     * The largest of the integer codes is 15725, and this one, 4524, is also distinct from all the
     * others.
     */
    const val FILE_CHOOSER_RESULT_CODE = 4524
    const val HOME = "home"
    const val PRODUCT_TYPE_ENUM = "product_type_enum"
    const val INVESTMENT_TYPE_D = "InvestmentType D"
    const val InvestmentType_RL = "InvestmentType RL"
    const val METAL_TYPE = "metal_type"
    /**
     * STATUS_PARTIALLY_ACCEPTED contains a space and STATUS_AWAITING uses underscores, so every
     * status string must be matched exactly as written. STATUS_ACCEPTED and ACCEPTED share the
     * value "accepted".
     */
    const val STATUS_ACCEPTED = "accepted"
    const val STATUS_WITHDRAW = "withdraw"
    const val STATUS_CANCELLED = "cancelled"
    const val STATUS_EXPIRED = "expired"
    const val STATUS_PARTIALLY_ACCEPTED = "partially accepted"
    const val STATUS_PENDING = "pending"
    const val STATUS_AWAITING = "awaiting_confirmation"
    const val STATUS_RECEIVED = "received"
    /**
     * A prefix plus a lower-case name forms a resource name, for example "btn_diam_" + "round"
     * gives "btn_diam_round". Resources.getIdentifier returns 0 when no drawable has that name.
     */
    const val ARGYLE_DRAWABLE_PREFIX = "ic_argyle_"
    const val SHAPE_DRAWABLE_PREFIX = "btn_diam_"

    const val CALL_NOTIFICATION_ID = "call_notification_id"


    /**
     * These are relative asset paths. Typeface.createFromAsset resolves them from the assets root
     * and throws when the file is absent.
     */
    const val OSWALD_FONT_REGULAR = "fonts/Oswald-Regular.otf"
    const val OSWALD_FONT_BOLD = "fonts/Oswald-Bold.otf"
    const val OSWALD_FONT_LIGHT = "fonts/Oswald-Light.otf"

    /**
     * ROBOTO_FONT_FAMILY and FONT_STYLE_REGULAR are both 0, so an Int holding 0 is valid as
     * either. Medium is 2, above bold's 1, so these numbers don't follow font weight order.
     */
    const val ROBOTO_FONT_FAMILY = 0
    const val FONT_STYLE_REGULAR = 0
    const val FONT_STYLE_BOLD = 1
    const val FONT_STYLE_MEDIUM = 2

    /**
     * LOCALE, CURRENCY and TIMEZONE are bare keys. GEM_REQUEST_PRICE_MODE, placed among them, is a
     * bracketed field in the gemstone group.
     */
    const val LOCALE = "locale"
    const val CURRENCY = "currency"
    const val GEM_REQUEST_PRICE_MODE = "gemstone[price_mode]"
    const val TIMEZONE = "time_zone"
    const val CUSTOM_STROKE_WIDTH = 5
    const val STOCK_BR = "Stock BR"
    const val STOCK_MR = "Stock MR"
    const val STOCK_RL = "Stock RL"

    const val APP_TYPE = "android"
    const val ANALYTICS_APPROACH = "analytics_approach"
    const val BUYER_VIEW = "buyer_view"

    const val AD_ITEM = 1
    const val EARRING_JEWELRY_POP_UP_OPTION = "earring_jewelry_pop_up_option"


    /**
     * Each suffix completes a stock_items_cart key. Prefixing "stock_items_cart" gives the full
     * names defined at STOCK_ITEM_CART_CONFIG_TOTAL_PRICE and the two lines after it.
     */
    const val CONFIG_SKU = "[config][sku]"
    const val CONFIG_INTERNAL_SKU = "[config][internal_sku]"
    const val CONFIG_TOTAL_PRICE = "[config][total_price]"
    const val CONFIG_DATA = "config_data"

    const val PRODUCT_NAMES = "ProductNames"

    const val CLEAR_COLOR = "clearColor"
    const val SECONDARY = "secondary"
    const val TERTIARY = "tertiary"
    const val PRIMARY = "primary"

    const val VIEW_HEIGHT_20 = 20
    const val VIEW_HEIGHT_10 = 10
    const val VIEW_HEIGHT_5 = 5
    const val VIEW_HEIGHT_2 = 2

    /**
     * 422 is the HTTP status code Unprocessable Entity, which means the request was well formed
     * but its content was rejected.
     */
    const val UNPROCESSABLE_ENTITY = 422

    const val MAIN_HIGHLIGHT_COLOR = "mainHighlightColor"
    const val REPORT_D = "Report D"

    const val SEARCH_FOR_RING = "search_for_ring"
    const val SEARCH_FOR_PENDANT = "search_for_pendant"
    const val SEARCH_FOR_EARRING_STUD = "search_for_earring_stud"

    // Intensity Black Code
    const val Intensity_black_RL = "Intensity Black Code RL"

    const val Seller_RL = "Seller RL"
    /**
     * "hold_gemstone" here differs from BULK_HOLD_REQUEST_GEMSTONE's "bulk_hold_gemstone" only by
     * the "bulk_" prefix, so the two never compare equal.
     */
    const val HOLD = "Hold"
    const val HOLD_GEM = "hold_gemstone"
    const val HOLD_DIAMOND = "hold_diamond"
    const val HOLD_LAB_GROWN_DIAMOND = "hold_lab_grown_diamond"
    const val HOLD_JEWELRY = "hold_jewelry"
    const val LOWERCASE_HOLD = "hold"
    const val LOWERCASE_QUOTE = "quote"
    const val LOWERCASE_MEMO = "memo"
    /**
     * These are the display words for the three payment types. The PAYMENT_TYPE_*_B keys hold
     * camel-case identifiers for the same three.
     */
    const val PAYMENT_TYPE_CASH_MEMO = "Cash Memo"
    const val PAYMENT_TYPE_INVOICE = "Invoice"
    const val PAYMENT_TYPE_COD = "COD"
    const val DELETE_FROM_BULK_REQUEST = "delete_from_cart"
    const val ADD_TO_BULK_REQUEST = "add_to_bulk_request"
    const val ADD_TO_CART = "add_to_cart"

    const val REDIRECT_URL = "REDIRECT_URL"

    const val CHILD_ITEM_OF_BULK_REQUEST = "child_item_of_bulk_request"
    const val WHITE = "WHITE"
    const val MEMO = "Memo"


    const val AUCTION_END_DATE = "auction_end_date"
    const val TOTAL_OFFER_PRICE_CHANGED = "Total Offer Price Changed"
    const val TREATMENT_RL = "Treatments RL"

    const val REQUEST_MODIFY = "com.galbevia.android.REQUEST_MODIFY"

    /**
     * This is the only var in the object. It is one value shared by the whole process, starts as
     * false each time the process starts, and keeps whatever was last written to it until then.
     */
    var ACCESSORIES_SELECTED = false
    const val PERSONALIZATION_DATA = "personalization_data"
    const val INDIVIDUAL_OFFER_PRICE_CHANGED = "individual_offer_price_changed"
    const val ACCESSORIES = "Accessories"
    /**
     * These are two-letter language codes, which Locale accepts directly, so Locale(LOCALE_KOREAN)
     * gives the Korean locale.
     */
    const val LOCALE_ENGLISH = "en"
    const val LOCALE_CHINESE = "zh"
    const val LOCALE_KOREAN = "ko"
    const val RESET_RECYCLER_VIEW = "reset_recycler_view"
    const val SELECT_CHECKBOX_EVENT = "selection_checkbox_event"
    const val VIDEO_LINK = "video_link"
    const val VIEW = "view"
    const val RBR_CONTACT = "rbr_contact"

    const val ACCEPTED = "accepted"
    const val ACTION_CALL_BACK = "action_call_back"
    const val ACTION_NAME = "action_name"
    const val ACTION_TYPE = "action_type"
    const val ADD_FAVORITE_ACTION = "add_favorites"
    const val ADD_TO_ORDER_CART = "add_to_order_cart"
    /**
     * The value ends in '/', so joining a base URL that ends in '/', then this value, then a path
     * with no leading '/' produces single slashes, as in "base/v1/items".
     */
    const val API_VERSION = "v1/"
    /**
     * The Unicode escape stands for the almost-equal sign, so the source text stays the same
     * whatever the file encoding.
     */
    const val APPROXIMATE_SYMBOL = "\u2248"
    const val ASK_QUESTION_INPUT_FIELD = "ask_question_input_field"
    const val ASK_RB_M = "Ask RB M"
    const val ASK_SUPPLIER = "ask_supplier"
    const val AVAILABILITY_D = "Availability D"
    const val AVAILABILITY_MP = "Availability MP"
    const val AVG_CARAT_WEIGHT_D = "Avg Carat Weight D"
    const val AVG_CARAT_WEIGHT_MP = "Avg Carat Weight MP"
    const val BGM_D = "Bgm D"
    const val BGM_MP = "Bgm MP"
    const val BOOK_A_MEETING = "Book a Meeting"
    const val BREAD_CRUMB_NAME = "bread_crumb_name"
    /**
     * 1.0E8f is exactly 100,000,000 as a Float. Floats in that range are spaced 8 apart, so a
     * budget near the top can change only in steps of 8.
     */
    const val BUDGET_MAX_VALUE = 1.0E8f
    const val BUDGET_W = "Budget W"
    const val BULK_ACTION_OPTIONS = "BulkActionsOptions"
    const val BULK_REQUEST_ACTION = "bulk_request"
    const val BULK_REQUEST_CLICK_EVENT = "bulk_request_click_event"
    const val BUTTON_LOCATION = "button_location"
    const val BUY = "Buy"
    const val BUY_BRB = "Buy BRB"
    const val BUY_INITIATION_LABELS = "BuyInitiation"
    const val CALL_FROM_REVIEW = "call_from_review"
    const val CANCEL = "cancel"
    /**
     * The carat bounds are 0.0f to 1000.0f. Decimal values such as 0.3f aren't exact in binary, so
     * comparisons near a boundary should allow a small tolerance.
     */
    const val CARAT_MAX_VALUE = 1000.0f
    const val CARAT_MIN_VALUE = 0.0f
    const val CARAT_MR = "Carat MR"
    const val CARAT_RANGE = "carat_range"
    const val CARAT_SELECTOR = "carat_selector"
    const val CARAT_W = "Carat W"
    const val CARTITEM = "cartitem"
    const val CHAMELEON = "chameleon"
    const val CHAMPAGNE_A = "Champagne A"
    const val CLARITY_D = "Clarity D"
    const val COLLECTIONS = "collections"
    const val COLLECTIONS_FAVORITES = "collections_favorites"
    const val COLLECTIONS_FAVORITES_UNIFIED = "collections_favorites_unified"
    const val COLLECTION_COUNT = "collection_count"
    const val COMPACT_MODE = "compact_mode"
    const val CONNECT_JBT_ACCOUNT = "Connect JBT Account"
    const val CONTACT_TO_ADD_EARRING = "contact_to_add_earring"
    const val CONTACT_US = "contact_us"
    const val CREATE_MISSED_CALL_NOTIFICATION = "CREATE_MISSED_CALL_NOTIFICATION"
    const val CURRENT_COLLECTION_ID = "currentCollectionId"
    const val CURRENT_LIST_OF_DIAMONDS = "currentListOfDiamonds"
    const val CURRENT_LOCATION = "current_location"
    const val DELETE_ACCOUNT = "Delete Account"
    const val DEPTH_TABLE_W = "DepthTable W"
    /**
     * These three environment names are title-case words. A lookup by environment must match the
     * capital letter.
     */
    const val DEV_ENV = "Development"
    const val DIAMONDS = "diamonds"
    const val DIAMOND_LIST_BUNDLE = "diamond_list"
    const val DISCOUNT_BULK_REQUEST = "Discount BR"
    const val DISCOUNT_MP = "Discount MP"
    const val DISCOUNT_MR = "Discount MR"
    const val DRILL_T_W = "Drill T W"
    const val EIGHT_X = "8x"
    const val EMAIL = "email"
    const val EMAIL_EXCEL_BA = "Email Excel/PDF BA"
    /**
     * "UTF-8" is a charset name that Charset.forName and URLEncoder.encode(String, String) both
     * accept.
     */
    const val ENCODING_UTF8 = "UTF-8"
    const val ENGRAVE_FONT = "engrave_font"
    const val ENGRAVE_TEXT = "engrave_text"
    const val ERROR_MESSAGE_ON_LOGOUT = "error_message_on_logout"
    const val FLUOR_W = "Fluor W"
    const val FORCE_MY_BIDS = "force_my_bids"
    const val FRAGMENT_NAME = "FRAGMENT_NAME"
    const val FROM_BULK_REQUEST_LIST = "from_bulk_request_list"
    const val FROM_BUY = "buy"
    const val FROM_CART_PAGE = "from_cart_page"
    const val FROM_COMPARE = "from_compare"
    const val FROM_MATCHING_PAIR_IMAGE_CLICK = "from_matching_image_click"
    const val FROM_NOTIFICATION_PAGE = "from_notification_page"
    const val FROM_PREVIOUS_AUCTION = "from_previous_auction"
    const val FROM_SPLIT = "from_split"
    const val GEMSTONES = "gemstones"
    const val GEMS_REQUEST_PARAM_MEAS_RATIO_FROM = "gemstone[meas_ratio_from]"
    const val GEMS_REQUEST_PARAM_MEAS_RATIO_TO = "gemstone[meas_ratio_to]"
    const val GEMS_REQUEST_PARAM_PAGE_NUMBER = "gemstone[page_number]"
    const val GEMS_REQUEST_PARAM_PAGE_SIZE = "gemstone[page_size]"
    const val GEMS_REQUEST_PARAM_PRICE_TYPE = "gemstone[total_or_price_per_carat]"
    const val GLOBAL_STRING_VALUES = "global_string_values"
    /**
     * The value ends with "url=", so the document address is appended after it. That address has
     * to be percent-encoded first, or its own '&' and '?' would break the outer query.
     */
    const val GOOGLE_DOCS_URL = "https://docs.google.com/gview?embedded=true&url="
    const val GRID = "grid"
    const val GROUPID = 5
    const val GROWTH_TYPE_D = "Growth Type D"
    const val HOLD_BRB = "Hold BRB"
    const val HOME_AD = "Home"
    const val HTML_CONTENT = "html_content"
    const val INCLUSION_PATTERN_D = "Inclusion Pattern D"
    const val INCOMING = "incoming"
    const val ITEM_HEADER = "SingleItemHeader"
    const val ITEM_ID = "item_id"
    /**
     * These stock type values are capitalized type names, and LabGrownDiamond is written as one
     * word.
     */
    const val ITEM_STOCK_TYPE_DIAMOND = "Diamond"
    const val ITEM_STOCK_TYPE_GEMSTONE = "Gemstone"
    const val ITEM_STOCK_TYPE_JEWELRY = "Jewelry"
    const val ITEM_STOCK_TYPE_LAB_GROWN = "LabGrownDiamond"
    const val JEWELRY_BUILDER = "jewelry_builder"
    const val JEWELRY_BUILDER_ADD_TO_RING = "jewelry_builder_add_to_ring"
    const val JEWELRY_BUILDER_BUTTON = "jewelry_builder_button"
    const val JEWELRY_ITEM_ID = "jewelry_item_id"
    const val JEWELRY_REQUEST_AVAILABLE_ITEM = "jewelry[with_available_items]"
    const val JEWELRY_TYPE = "Type"
    const val LABEL_BUTTON_SUBMIT = "label_button_ask_question"
    const val LABEL_INPUT_EMAIL = "label_input_field_email"
    const val LABEL_INPUT_NAME = "label_input_field_name"
    const val LABEL_INPUT_PHONE_NUMBER = "label_input_field_phone"
    const val LABEL_INPUT_QUESTION = "label_input_field_question"
    /**
     * The lab-grown spellings "labgrown", "labgrowndiamond", "lab_grown", "lab-grown", "Lab grown"
     * and "lab_grown_diamond" are all different strings, so each comparison must use the exact
     * form expected.
     */
    const val LABGROWN = "labgrown"
    const val LABGROWNDIAMOND = "labgrowndiamond"
    const val LABS = "diamond_labs"
    const val LAB_D = "Lab D"
    const val LAB_GROWN_AD = "Lab grown"
    const val LAB_GROWN_DIAMOND = "lab_grown_diamond"
    const val LAB_GROWN_DIAMONDS = "lab_grown_diamonds"
    const val LAB_HYPHEN_GROWN = "lab-grown"
    const val LAB_MP = "Lab MP"
    const val LAB_MR = "Lab MR"
    const val LIST = "list"
    const val LOAD_CERT_FROM_URL_DIRECTLY = "load_cert_from_url_directly"
    const val LOCATION_W = "Location W"
    const val LOGIN_REGISTER = "Login/Register"
    const val LONG_TITLE = "long_title"
    const val MARKUP_PRICE_MR = "MarkupPrice MR"
    const val MATCH_PAIR = "match_pair"
    const val MATCH_PAIR_BUNDLE = "match_pair_bundle"
    const val MATCH_PAIR_SWITCH_STONE = "match_pair_switch_stone"
    const val MEASUREMENTS_W = "Measurements W"
    const val MEDIA_THUMB = "media_thumb"
    const val MEMO_BRB = "Memo BRB"
    /**
     * Here the product comes first ("diamond_memo"), the same order as the bulk memo family, and
     * the opposite of the hold family's "hold_diamond".
     */
    const val MEMO_DIAMOND = "diamond_memo"
    const val MEMO_GEM = "gemstone_memo"
    const val MEMO_JEWELRY = "jewelry_memo"
    const val MEMO_LAB_GROWN_DIAMOND = "lab_grown_diamond_memo"
    const val MESSAGE = "Message"
    const val METAL_COLOR = "metal_color"
    const val METAL_W = "Metal W"
    const val NEW_SEARCH = "new_search"
    const val NO = "No"
    const val NOTIFICATIONS = "notifications"
    const val NOTIFICATION_PAGE = "notification_page"
    const val NO_DISCOUNT = "no_discount"
    const val No_DATA = "no_data"
    /**
     * -1.0f is exact in binary floating point, so an == comparison against it is reliable. As a
     * negative value, it also separates from zero and positive prices in a < 0 check.
     */
    const val OFFER_PRICE_UNAVAILABLE = -1.0f
    const val ON_HAND = 1
    const val ORDER_CART = "order_cart"
    const val ORIGINAL_PRICE_MR = "OriginalPrice MR"
    const val OUTGOING = "outgoing"
    const val PAIR = "pair"
    const val PARCEL_OFFER_SIZE = "parcel_offer_size"
    const val PARCEL_QUANTITY = "parcel_quantity"
    const val PENDING_ACTION_NAME = "pending_action_name"
    const val PENDING_ACTION_TYPE = "pending_action_type"
    const val PENDING_ERROR_MESSAGE = "pending_error_message"
    const val PERSONALIZATION = "personalization"
    const val PINK_ROSE_A = "Pink Rose A"
    const val POPUP = "popup"
    const val PREFERRED_CURRENCY = "preferred_currency"
    const val PREFERRED_LOCALE = "preferred_locale"
    const val PRICE_PER_CARAT = "Price Per Carat"
    const val PRICE_PER_CARAT_BS = "P/ct BS"
    const val PRODUCTION_ENV = "Production"
    const val PRODUCT_DETAILS = "Product Details"
    const val QUALITY_GRADE_D = "QualityGrade D"
    const val QUALITY_GRADE_RL = "QualityGrade RL"
    const val QUOTE = "Quote"
    const val QUOTE_INITIATION_LABELS = "QuoteInitiation"
    const val RED = "Red"
    const val REDIRECTION = "redirection"
    const val REFERENCE_PO = "reference_po"
    const val REJECTED = "rejected"
    const val REPORT_ON_COMPANY_JBT_ID = "report_on_company_jbt_id"
    const val REQUEST_BULK_STOCK_ITEM = "com.galbevia.android.REQUEST_BULK_STOCK_ITEM"
    const val REQUEST_CANCELLED = "Cancelled"
    /**
     * Both 300 and 15725 fit within the lower 16 bits (0 to 65535) that Fragment-based
     * startActivityForResult allows for request codes.
     */
    const val REQUEST_CODE_HANDLE_DATA_ON_RESULT_SCREEN = 300
    const val REQUEST_CODE_LOGIN = 15725
    /**
     * These measurement ranges join the vdb group fields listed earlier, one _FROM and one _TO
     * each.
     */
    const val REQUEST_PARAM_MEAS_DEPTH_FROM = "vdb[meas_depth_from]"
    const val REQUEST_PARAM_MEAS_DEPTH_TO = "vdb[meas_depth_to]"
    const val REQUEST_PARAM_MEAS_LENGTH_FROM = "vdb[meas_length_from]"
    const val REQUEST_PARAM_MEAS_LENGTH_TO = "vdb[meas_length_to]"
    const val REQUEST_PARAM_MEAS_WIDTH_FROM = "vdb[meas_width_from]"
    const val REQUEST_PARAM_MEAS_WIDTH_TO = "vdb[meas_width_to]"
    const val RESOURCE_CENTER = "resource_center"
    const val RETAIL_BUY_REQUEST = "retail_buy_request"
    const val ROUTE_TO_AUCTIONS = "route_to_auctions"
    const val RapPrice_RL = "Rapnet Price RL"
    const val SEARCH_REQUEST_PARAM_GEMSTONE_RESULT_VIEW_TYPE = "gemstone[results_view_type]"
    const val SEARCH_REQUEST_PARAM_GEMSTONE_VDB_SETTING = "gemstone[vdb_setting]"
    const val SEARCH_REQUEST_PARAM_JEWELRY_RESULT_VIEW_TYPE = "jewelry[results_view_type]"
    const val SEARCH_REQUEST_PARAM_WITH_AVAILABLE_ITEM_GEMSTONE = "gemstone[with_available_items]"
    const val SEARCH_REQUEST_PARAM_WITH_IMAGES_GEMSTONE = "gemstone[with_images]"
    /**
     * This holds the same "priceMode" as PRICEMODE, so the two are interchangeable.
     */
    const val SEARCH_REQUEST_PRICE_MODE = "priceMode"
    const val SEARCH_RESULT_VIEW_TYPE = "search_result_view_type"
    const val SECONDARY_REQUEST_TYPE = "secondary_request_type"
    const val SELLER_VIEW = "seller_view"
    const val SETTINGS = "settings"
    const val SHAPE_W = "Shape W"
    /**
     * The four share options combine two channels, email and native link, with and without price.
     * Each value is a lower-case phrase containing spaces.
     */
    const val SHARE_VIA_EMAIL_WITHOUT_PRICE = "share via email without price"
    const val SHARE_VIA_EMAIL_WITH_PRICE = "share via email with price"
    const val SHARE_VIA_NATIVE_LINK_WITHOUT_PRICE = "share via native link without price"
    const val SHARE_VIA_NATIVE_LINK_WITH_PRICE = "share via native link with price"
    const val SHOPPING_CART_TYPE = "retail_order"
    const val SINGLE_ITEM_HEADER_KEY_WIDTH = 100
    const val SKIP_HOME_PAGE = "SKIP_HOME_PAGE"
    const val STAGING_ENV = "Staging"
    const val STATUS_DECLINE = "decline"
    const val STOCK_ITEM = "stock_item"
    const val STOCK_ITEM_BUNDLE = "stock_item_bundle"
    const val STOCK_MP = "Stock MP"
    const val STORE_URL = "Store Url"
    const val STRENGTH_INCLUSION = "Strength of Black I W"
    const val STYLE_RECTANGLE_TEXT_BUTTON_WITH_PRICE = "rectangular_text_button_with_price"
    const val SUPPLIER_W = "Supplier W"
    const val SUPPORTED_SHAPES = "supported_shapes"
    const val SWITCH = "switch"
    const val SWITCH_FROM_STOCK_ID = "switch_from_stock_id"
    const val SYSTEM_BROWSER = "system_browser"
    const val SYSTEM_MINIMAL_VIEW = "system_minimal_view"
    /**
     * "true" here is the same string as TRUE. It is a String, not a Boolean, and
     * "true".toBoolean() gives true.
     */
    const val SYSTEM_MINIMAL_VIEW_TYPE = "true"
    const val SYSTEM_OS = "system_os"
    const val Strength_OF_BLACK = "Strength of Black"
    const val TAB = "tab"
    const val TERMS_OF_USE = "terms_of_use"
    const val THICKNESS_MM = "thickness_mm"
    const val TOTALPRICE_BS = "TotalPrice BS"
    const val TOTAL_OFFER_PRICE_APPLIED = "total_offer_price_applied"
    const val TOTAL_PRICE_HDR = "TotalPrice HDR"
    const val TOTAL_PRICE_JDH = "TotalPrice JDH"
    const val TOTAL_PRICE_MP = "TotalPrice MP"
    const val TOTAL_PRICE_MR = "TotalPrice MR"
    const val TRANSACTION_SUCCESSFUL = "com.galbevia.android.TRANSACTION_SUCCESSFUL"
    const val TREATMENTS_W = "Treatments W"
    const val TRUE = "true"
    const val Tier_M_W = "Tier M W"
    const val TotalPrice_DHV = "TotalPrice DHV"
    const val URL = "URL"
    const val VIDEO_CALL_INVITE_LINK = "video_call_invite_link"
    const val VIDEO_TYPE = "video_type"
    /**
     * The value contains a hyphen, unlike PAIR's plain "pair".
     */
    const val V_PAIR = "v-pair"
    const val WIDTH_MM = "width_mm"
    const val WIDTH_MP = "Width MP"
    /**
     * "Yes" and NO's "No" are capitalized, so they don't equal the lower-case forms.
     */
    const val YES = "Yes"
}
