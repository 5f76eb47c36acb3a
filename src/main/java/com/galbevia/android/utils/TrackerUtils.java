/*
 * Sends analytics and crash-reporting data. trackUser pushes the signed-in user's profile as
 * Segment traits and as Crashlytics keys. trackEvent builds a Segment event whose properties
 * combine device and app details, the signed-in user's identity and values supplied by the caller.
 * sendSearchParamsEvent instead turns each chosen search filter into a separate action through
 * FireBaseAnalyticsUtil. getProductType maps a lowercase product key to a display label that feeds
 * the product_type_enum property. Every method is static and reads shared state only from
 * SignedUser and CustomSettings, so the class holds no state of its own.
 */
package com.galbevia.android.utils;

import android.content.Context;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.segment.analytics.Analytics;
import com.segment.analytics.Options;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.sylelia.android.data.CustomSettings;
import com.sylelia.android.data.SearchParams;
import com.sylelia.android.data.SignedUser;
import com.sylelia.android.data.User;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TrackerUtils {
    /**
     * Event names passed to trackEvent as eventName; the string value, not the constant name, is
     * what Segment receives as the event name.
     */
    public static final String EVENT_CONTACT_CALL_FUNCTIONALITY = "Contact Vendor Through Call";
    public static final String EVENT_CONTACT_WHATSAPP_FUNCTIONALITY = "Contact Vendor Through WhatsApp";
    public static final String EVENT_CONTACT_EMAIL_FUNCTIONALITY = "Contact Vendor Through E-mail";
    public static final String EVENT_CONTACT_SHARE_FUNCTIONALITY = "Share Contact Vendor Information";
    public static final String EVENT_CONTACT_FUNCTIONALITY = "Detail Contact Button Click";
    public static final String EVENT_BUTTON_CLICK = "button_click";
    public static final String EVENT_VENDOR_PROFILE_VIEWED = "Vendor Profile Viewed";
    public static final String EVENT_CONTACT_VIEW_BANNER = "View Banner";

    /**
     * Does nothing for a null user. Otherwise the Segment identify call runs only when
     * isSegmentEnabled() is true, while the Crashlytics user id and keys are set either way.
     */
    public static void trackUser(User user, Context context) {
        if (user != null) {
            if(isSegmentEnabled()) {
            Traits userData = new Traits();

            userData.putName(user.getName());
            userData.putEmail(user.getMail());
            userData.put("user_email", user.getMail());
            // Non-custom builds report a fixed organisation id of 1 and a fixed organisation name.
            // Custom builds take both values from CustomSettings.getCustomApp(), which must then
            // return a non-null object.
            userData.put("user_organization_id", CustomSettings.isCustomApplication(context) ? CustomSettings.getCustomApp().getOrganisationId() : 1);
            userData.put("user_organization_name", CustomSettings.isCustomApplication(context) ? CustomSettings.getCustomApp().getOrganisationName() : "VDB Inc.");
            userData.put("user_company_name", user.getCompanyName());
            userData.put("city", user.getCity());
            userData.put("state", user.getState());
            userData.put("country", user.getCountry());
            userData.put("pricing_group", user.getPricingGroup());
            userData.put("sales_person", user.getSalesPerson());
            // The same literal version is also written in trackEvent; change both together to keep
            // user traits and event properties in agreement.
            userData.put("app_version", "3.9.3");
            userData.put("device", Build.MODEL);
            userData.putValue("os", Build.VERSION.RELEASE);

            // The numeric user id is turned into a string with String.valueOf before being sent as
            // the Segment user id.
            Analytics.with(context).identify(String.valueOf(user.getUserId()), userData, new Options());
        }
            // Sits outside the Segment check but inside the null check, so crash reports stay tied
            // to the user even when Segment is switched off.
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getUserId()));
            FirebaseCrashlytics.getInstance().setCustomKey("userName", user.getName());
            FirebaseCrashlytics.getInstance().setCustomKey("userEmail", user.getMail());

        }
    }

    /**
     * Formats the current time in the device's default time zone and locale, following the pattern
     * below with a numeric offset such as +0530 at the end. The Timestamp-to-Date step only wraps
     * the same millisecond value. A new SimpleDateFormat is built on each call, so no instance of
     * that non-thread-safe class is shared between threads.
     */
    public static String getFormattedTime() {
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        Date date = new Date(ts.getTime());
        String pattern = "yyyy-MM-dd HH:mm:ss Z";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Builds the properties in a fixed order: device and app fields first, then user fields when
     * someone is signed in, then every entry of props. Because props comes last, a caller's key
     * such as "os" replaces the built-in value. props must be non-null, and this call empties it,
     * so the caller cannot reuse the same map afterwards. Nothing is sent when isSegmentEnabled()
     * is false.
     */
    public static void trackEvent(String eventName, Context context, HashMap<String, Object> props, int priceMode, String productType) {
        if(isSegmentEnabled()) {
                Properties properties = new Properties();
                properties.putValue("device", Build.MODEL);
                properties.putValue("os", Build.VERSION.RELEASE);
                properties.put("app_version", "3.9.3");
                properties.putValue("timestamp", getFormattedTime());
                // priceMode is written twice: as price_mode here, and as user_price_mode below,
                // which is added only for a signed-in user.
                properties.put("price_mode", priceMode);

                if (SignedUser.getUser() != null) {
                    User user = SignedUser.getUser();
                    // Re-identifies the signed-in user before every tracked event, so the Segment
                    // traits and Crashlytics keys are refreshed with each event.
                    trackUser(user, context);
                    properties.putValue("user_id", user.getUserId());
                    properties.putValue("user_company_id", user.getCompanyId());
                    properties.putValue("user_company_name", user.getCompany());
                    properties.putValue("user_name", user.getName());
                    properties.putValue("user_email", user.getMail());
                    properties.put("user_price_mode", priceMode);
                    properties.putValue("user_organization_id", CustomSettings.isCustomApplication(context) ? CustomSettings.getCustomApp().getOrganisationId() : 1);
                    properties.putValue("user_organization_name", CustomSettings.isCustomApplication(context) ? CustomSettings.getCustomApp().getOrganisationName() : "VDB Inc.");
                    properties.putValue("product_type", productType);

                    // productType must be non-null here because getProductType switches on it. For
                    // example, "gemstone" becomes "Gemstone" before the lookup, and any unmatched
                    // key is treated as "Lab grown".
                    properties.putValue("product_type_enum", AdvertisementEnumerations.Companion.getProductTypeEnum(getProductType(productType)));
                }

                // Each entry is copied and then removed through the iterator, which shrinks the
                // HashMap during iteration without a ConcurrentModificationException.
                Iterator<Map.Entry<String, Object>> iterator = props.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    properties.putValue(entry.getKey(), entry.getValue());
                    iterator.remove();
                }
                Analytics.with(context).track(eventName, properties);
            }
    }


    /**
     * Sends one "search_action" action for each selected value, labelled with a filter prefix plus
     * the value. For example, shapes ["Round","Oval"] give set_shape_Round and set_shape_Oval.
     * List filters that are null or empty are skipped, but params itself must be non-null.
     */
    public static void sendSearchParamsEvent(SearchParams params) {
        FireBaseAnalyticsUtil analyticsUtil = new FireBaseAnalyticsUtil();

        if(params.shapes != null && !params.shapes.isEmpty()){
            for (int i = 0; i < params.shapes.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_shape_" + params.shapes.get(i), "set_param");
            }
        }

        if(params.enhancements != null && !params.enhancements.isEmpty()){
            for (int i = 0; i < params.enhancements.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_treatments_" + params.enhancements.get(i), "set_param");
            }
        }

        if(params.simpleColors != null && !params.simpleColors.isEmpty()){
            for (int i = 0; i < params.simpleColors.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_color_" + params.simpleColors.get(i), "set_param");
            }
        }

        if(params.clarities != null && !params.clarities.isEmpty()){
            for (int i = 0; i < params.clarities.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_clarity_" + params.clarities.get(i), "set_param");
            }
        }

        if(params.cutGrades != null && !params.cutGrades.isEmpty()){
            for (int i = 0; i < params.cutGrades.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_cut_" + params.cutGrades.get(i), "set_param");
            }
        }

        // Polish is read as a range from the first two elements: index 0 is reported as min and
        // index 1, if present, as max. Any further elements are ignored.
        if(params.polishes != null && !params.polishes.isEmpty()){
            analyticsUtil.setAction("search_action",
                    "set_polish_min_" + params.polishes.get(0), "set_param");
            if(params.polishes.size() > 1){
                analyticsUtil.setAction("search_action",
                        "set_polish_max_" + params.polishes.get(1), "set_param");
            }

        }

        if(params.symmetries != null && !params.symmetries.isEmpty()){
            analyticsUtil.setAction("search_action",
                    "set_symmetry_min_" + params.symmetries.get(0), "set_param");
            if(params.symmetries.size() > 1){
                analyticsUtil.setAction("search_action",
                        "set_symmetry_max_" + params.symmetries.get(1), "set_param");
            }
        }

        // fancyColors1 and fancyColors2 share the set_fancy_ prefix, so the resulting actions do
        // not record which list a value came from.
        if(params.fancyColors1 != null && !params.fancyColors1.isEmpty()){
            for (int i = 0; i < params.fancyColors1.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_fancy_" + params.fancyColors1.get(i), "set_param");
            }
        }

        if(params.fancyColors2 != null && !params.fancyColors2.isEmpty()){
            for (int i = 0; i < params.fancyColors2.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_fancy_" + params.fancyColors2.get(i), "set_param");
            }
        }

        if(params.labs != null && !params.labs.isEmpty()){
            for (int i = 0; i < params.labs.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_lab_" + params.labs.get(i), "set_param");
            }
        }

        // Unlike polish and symmetry, index 0 here is labelled fluor_max and index 1 fluor_min.
        if(params.fluorescences != null && !params.fluorescences.isEmpty()){
            analyticsUtil.setAction("search_action",
                    "set_fluor_max_" + params.fluorescences.get(0), "set_param");
            if(params.fluorescences.size() > 1){
                analyticsUtil.setAction("search_action",
                        "set_fluor_min_" + params.fluorescences.get(1), "set_param");
            }

        }

        if(params.suppliers != null && !params.suppliers.isEmpty()){
            for (int i = 0; i < params.suppliers.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_supplier_" + params.suppliers.get(i), "set_param");
            }
        }

        if(params.quality_grade != null && !params.quality_grade.isEmpty()){
            for (int i = 0; i < params.quality_grade.size(); i++) {
                analyticsUtil.setAction("search_action",
                        "set_quality_grade_" + params.quality_grade.get(i), "set_param");
            }
        }

        // These nine actions are sent on every call, whichever filters were chosen, with each
        // value appended in its string form.
        analyticsUtil.setAction("search_action", "min_carat_" + params.minCarat, "set_param");
        analyticsUtil.setAction("search_action", "max_carat_" + params.maxCarat, "set_param");
        analyticsUtil.setAction("search_action", "min_budget_" + params.minBudget, "set_param");
        analyticsUtil.setAction("search_action", "max_budget_" + params.maxBudget, "set_param");
        analyticsUtil.setAction("search_action", "min_depth_" + params.minDepth, "set_param");
        analyticsUtil.setAction("search_action", "max_depth_" + params.maxDepth, "set_param");
        analyticsUtil.setAction("search_action", "min_table_" + params.minTable, "set_param");
        analyticsUtil.setAction("search_action", "max_table_" + params.maxTable, "set_param");
        analyticsUtil.setAction("search_action", "gem_type_" + params.gem_type, "set_param");


    }

    /**
     * Matches keys exactly and case-sensitively: "diamond" gives "Diamond", while "Diamond" falls
     * to the default. A null selection throws NullPointerException from the String switch.
     */
    public static String getProductType(String selection) {

        switch (selection) {
            case "jewelry": {
                return "Jewelry";
            }

            case "diamond": {
                return "Diamond";
            }

            case "gemstone": {
                return "Gemstone";
            }
            default: {
                return "Lab grown";
            }

        }
    }

    /**
     * Fixed to true, so every Segment branch in this class runs. This method is the single switch
     * for turning Segment tracking off.
     */
    public static boolean isSegmentEnabled() {
        return true;
    }


}
