/*
 * Holds the app's organization configuration and answers feature and branding questions from it.
 * One shared instance is cached in the companion object, loaded from the database DAO on first
 * use, and rebuilt as a blank default when nothing is stored. Nested JSON blocks exist twice: once
 * as Gson-parsed JsonObject fields and once as string copies that saveSettings writes. The getters
 * reparse the string copy whenever the object field is null. Most accessors read one key from the
 * organization JSON and return a fixed default when the organization, the "settings" object or the
 * key is absent.
 */
package com.sylelia.android.data

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Serves both as the Gson target for the server response and as the stored database row, so the
 * JsonObject fields and their string copies must stay in step through saveSettings.
 */
class CustomApp   {

    @JvmField
    var id : Int = 0
    @JvmField
    var company_name : String? = null
    @JvmField
    var customHomePageTitle : String? = null
    @JvmField
    @SerializedName("organization")
    var organization : JsonObject? = null
    @JvmField
    var organizationResponse: String? = null
    @JvmField
    @SerializedName("allow_custom_theme_types")
    var allowCustomThemeTypes : JsonObject? = null
    @JvmField
    var allowedCustomThemeResponse: String? = null
    @JvmField
    @SerializedName("required_fields")
    var requiredFields : JsonObject? = null
    @JvmField
    var requiredFieldsResponse: String? = null
    @JvmField
    @SerializedName("show_powered_by_vdb")
    var showPoweredByVdb : Boolean = true
    @JvmField
    var message: String?=null
    @JvmField
    var logo_url : String? = null
    @JvmField
    var theme : CustomTheme? = null
    @JvmField
    var gemstone_theme : CustomTheme? = null
    @JvmField
    var jewelry_theme : CustomTheme? = null
    @JvmField
    var lab_grown_theme : CustomTheme? =null
    /**
     * True for any freshly constructed instance, including the blank fallback made by instance;
     * saveSettings sets it to false before storing.
     */
    @JvmField
    var isDefault = true
    @JvmField
    @SerializedName("pre_login_keys")
    var pre_login_keys : JsonObject? = null
    @JvmField
    var version : Int = 0

    companion object{

        /**
         * These strings pick the default address in getEmail and also serve as the key looked up
         * in the organization's "emails" object.
         */
        const val EMAIL_TYPE_CONTACT_US = "contact_us"
        const val EMAIL_TYPE_SUPPORT = "support"
        const val EMAIL_TYPE_SYSTEM = "system"

        /**
         * Replaces the cache with whatever the DAO holds, possibly null; the database and DAO must
         * both exist, or the `!!` throws.
         */
        @JvmStatic
        fun fetch(){
            customApp =   DataModule.getAppDatabase()!!.customAppDao()!!.customApp
        }

        @JvmStatic
        fun deleteAll(){

            customApp = null
            DataModule.getAppDatabase()!!.customAppDao()!!.delete()
        }

        /**
         * Shared by fetch, deleteAll and instance; null means "not loaded yet".
         */
        private var customApp: CustomApp? = null

        @JvmStatic
        val instance: CustomApp
            get() {
                if (customApp == null){
                    fetch()
                    if (customApp == null){
                        customApp = CustomApp()
                    }
                }

                return customApp!!

            }
    }

    /**
     * When it falls back to the string, each call parses a new JsonObject, so edits to the
     * returned object are not kept.
     */
    fun getOrganization(): JsonObject? {
        if (organization != null){
            return organization!!
        }else if (organizationResponse != null){
            return ClassUtils.gson.fromJson(organizationResponse, JsonObject::class.java)
        }else{
            return null
        }
    }

    /**
     * Any failure gives null: no organization, no "name" key, or a value that is not a string.
     */
    fun getOrganisationName(): String? {
        try {
            return getOrganization()!!.get("name").asString
        }catch (ex: Exception){
            return null
        }
    }

    /**
     * Returns 0 when the organization or its "id" is missing or unreadable.
     */
    fun getOrganisationId(): Int{
        try {
            return getOrganization()!!.get("id").asInt
        }catch (ex: Exception){
            return 0
        }


    }

    fun getAllowedCustomThemes(): JsonObject? {
        if (allowCustomThemeTypes != null){
            return allowCustomThemeTypes
        }else if (allowedCustomThemeResponse != null){
            return ClassUtils.gson.fromJson(allowedCustomThemeResponse, JsonObject::class.java)
        }else{
            return null
        }
    }
    fun getRequiredFields(): JsonObject? {
        if (requiredFields != null){
            return requiredFields!!
        }else if (requiredFieldsResponse != null){
            return ClassUtils.gson.fromJson(requiredFieldsResponse, JsonObject::class.java)
        }else{
            return null
        }
    }

    /**
     * Only the four listed product types are looked up; null or any other type gives false. A
     * missing key also gives false, e.g. {"jewelry":true} with "diamond".
     */
    fun customizeTheme(productType : String?) : Boolean {

        try {

            when (productType) {

                "jewelry" -> {
                    return getAllowedCustomThemes()!!.get("jewelry").asBoolean
                }
                "lab_grown_diamond" -> {
                    return getAllowedCustomThemes()!!.get("lab_grown_diamond").asBoolean
                }
                "diamond" -> {
                    return getAllowedCustomThemes()!!.get("diamond").asBoolean
                }
                "gemstone" -> {
                    return getAllowedCustomThemes()!!.get("gemstone").asBoolean
                }


            }
            return false
        }catch (ex : Exception){
            return false
        }

    }

    /**
     * Defaults to true on any failure, unlike the other organization flags here, which default to
     * false.
     */
    fun  allowCompanyName() : Boolean {
        try {
            return getOrganization()!!.get("allow_company_name").asBoolean
        }catch (ex: Exception){
            return true
        }

    }

    /**
     * Only a NullPointerException is caught, which covers a missing organization, a missing
     * "settings" object or a missing key.
     */
    fun suppressSignUp() : Boolean {
        try {
            return getOrganization()!!.getAsJsonObject("settings").get("suppress_sign_up").asBoolean!!
        }
        catch (e: NullPointerException){
            return false
        }
    }

    fun allowPublicLogin() : Boolean{
        try {
            return getOrganization()!!.getAsJsonObject("settings").get("allow_public_login").asBoolean
        }catch (e: NullPointerException){
            return false
        }

    }


    fun showPublicHomePage() : Boolean{

        try {
            // Both conditions must hold, e.g. enable_external_landing_page=true with an empty
            // external_landing_page_url returns false.
            if (getOrganization()!!.getAsJsonObject("settings").get("enable_external_landing_page").asBoolean &&
                    !TextUtils.isEmpty(getOrganization()!!.get("external_landing_page_url").asString)){
                return true
            }else{
                return false
            }
        }catch (e: NullPointerException){
            return false
        }

    }

    fun isPrivateLoginAndPublicHomePage() : Boolean {
        return !allowPublicLogin() && showPublicHomePage()
    }

    fun isPublicLoginAndPublicHomePage() : Boolean {
        return allowPublicLogin() && showPublicHomePage()
    }

    fun getPublicHomePageUrl() : String? {

        return try {
            getOrganization()!!.get("external_landing_page_url").asString
        }catch (e: NullPointerException){
            null
        }
    }

    fun showPrivateHomePage() : Boolean{
        try {
            // Either the organization flag or the signed-in user's setting enables it, but
            // custom_homepage_url must still be non-empty.
            if ((getOrganization()!!.getAsJsonObject("settings").get("custom_homepage").asBoolean
                            || SignedUser.showPrivateHomePage()) &&
                    !TextUtils.isEmpty(getOrganization()!!.get("custom_homepage_url").asString)){
                return true
            }else{
                return false
            }
        }catch (e: NullPointerException){
            return false
        }

    }

    fun getPrivateHomePageUrl() : String? {

        return try {
            getOrganization()!!.get("custom_homepage_url").asString
        }catch (e: NullPointerException){
            null
        }
    }

    fun isPrivateLoginAndPrivateHomePage() : Boolean {
        return !allowPublicLogin() && showPrivateHomePage()
    }

    /**
     * Stays empty unless public login is allowed and "settings" carries a public_key.
     */
    fun getPublicKey() : String {
        var publicKey = ""
        try {
            if (allowPublicLogin()) {
                publicKey = getOrganization()!!.getAsJsonObject("settings")
                        .get("public_key").asString!!
            }
        }catch (e: NullPointerException){
            publicKey = ""
        }
        return publicKey
    }

    fun makeCompanyFieldMandatory() : Boolean {

        try {
            return getOrganization()!!.getAsJsonObject("settings").get("company_name_required").asBoolean
        }catch (e : NullPointerException){
            return false
        }

    }

    fun makePhoneFieldMandatory() : Boolean {

        try {
            return getRequiredFields()!!.get("phone").asBoolean
        }catch (e : NullPointerException){
            return false
        }

    }

    /**
     * Starts from the DataModule default for the type: system uses SYSTEM_EMAIL, while support and
     * contact_us both use SUPPORT_EMAIL. The organization's "emails" entry for that type then
     * replaces it. Example: support type with emails.support set returns the organization address
     * in a custom application and SUPPORT_EMAIL otherwise. An unknown type returns "", and a null
     * DataModule default is caught and also returns "". The context must be non-null.
     */
    fun getEmail(emailType: String?, context: Context?): String {

        var tempEmail = ""
        var email = ""
        try {
            var emailTypeKey: String? = null
            when (emailType) {
                EMAIL_TYPE_SYSTEM -> {
                    tempEmail = DataModule.SYSTEM_EMAIL!!
                    emailTypeKey = EMAIL_TYPE_SYSTEM
                }
                EMAIL_TYPE_SUPPORT -> {
                    tempEmail = DataModule.SUPPORT_EMAIL!!
                    emailTypeKey = EMAIL_TYPE_SUPPORT
                }
                EMAIL_TYPE_CONTACT_US -> {
                    tempEmail = DataModule.SUPPORT_EMAIL!!
                    emailTypeKey = EMAIL_TYPE_CONTACT_US
                }
                else -> {
                    tempEmail = ""
                }
            }

            // The default is copied first so that a missing organization entry leaves it in place.
            email = tempEmail

            // The organization's own address replaces the default one when it is set
            if (emailTypeKey != null) {
                try {
                    email = getOrganization()!!.getAsJsonObject("emails").get(emailTypeKey)
                            .asString!!
                } catch (ignored: NullPointerException) {
                }

            }
        }catch (e : NullPointerException){
            return ""
        }

        // Non-custom applications always get the DataModule default, even when the organization
        // supplies its own address.
        if (CustomSettings.isCustomApplication(context!!)) {
            return email
        } else {
            return tempEmail
        }

    }


    /**
     * The JSON blocks are serialized first so the stored row keeps them as strings. deleteAll then
     * clears both the cache and the existing rows, so the table holds only this object. After this
     * runs, the cache is null and the next instance call reloads from the database.
     */
    fun saveSettings(){

        if (organization != null){
            organizationResponse = organization!!.toString()
        }
        if (allowCustomThemeTypes != null){
            allowedCustomThemeResponse = allowCustomThemeTypes!!.toString()
        }
        if (requiredFields != null){
            requiredFieldsResponse = requiredFields!!.toString()
        }
        isDefault = false
        deleteAll()
        DataModule.getAppDatabase()!!.customAppDao()!!.insert(this)
    }

    /**
     * A custom theme is used only when it is set and customizeTheme allows that product type;
     * otherwise the matching default theme applies. Null or unknown types get the diamond default.
     */
    fun getTheme(productType: String?): CustomTheme {
        val customize: Boolean = customizeTheme(productType)
        return when(productType) {
            "diamond" -> if (theme != null && customize) theme!! else DiamondDefaultTheme.instance!!
            "gemstone" -> if (gemstone_theme != null && customize) gemstone_theme!! else GemstoneDefaultTheme.getInstance()!!
            "lab_grown_diamond" -> if (lab_grown_theme != null && customize) lab_grown_theme!! else LabgrownDefaultTheme.getInstance()!!
            "jewelry" -> if (jewelry_theme != null && customize) jewelry_theme!! else JewelryDefaultTheme.getInstance()!!
            else -> DiamondDefaultTheme.instance!!
        }
    }

    fun showAddressFields() : Boolean{

        return try {
            getOrganization()!!.getAsJsonObject("settings").get("collect_address").asBoolean
        }catch (e : NullPointerException){
            false
        }

    }


    fun showRequiredAddressFields() : Boolean{

        return try {
            getOrganization()!!.getAsJsonObject("settings").get("collect_address_required").asBoolean
        }catch (e : NullPointerException){
            false
        }

    }

    /**
     * The public home page takes precedence; the private one is checked only when the public one
     * is off.
     */
    fun showHomePage():Boolean {
        return if (showPublicHomePage())
            return showPublicHomePage()
        else
            showPrivateHomePage()
    }
    fun getCustomRedirectUrl(): String? {

        return try {
            getOrganization()!!.getAsJsonObject("settings").get("site_redirect_url").asString
        }catch (e : NullPointerException){
            null
        }
    }

    fun showBusinessTypeFieldOnRegistration() : Boolean{
        return try {
            getOrganization()!!.getAsJsonObject("settings").get("collect_registration_type").asBoolean
        }catch (e : NullPointerException){
            false
        }
    }

    fun makeBusinessTypeFieldMandatory() : Boolean{
        return try {
            getOrganization()!!.getAsJsonObject("settings").get("collect_registration_type_required").asBoolean
        }catch (e : NullPointerException){
            false
        }
    }

    fun showWebSignUpView() : Boolean{
        return try {
            getOrganization()!!.getAsJsonObject("settings").get("use_web_page_for_registration").asBoolean
        }catch (e : NullPointerException){
            false
        }
    }

    /**
     * When pre_login_keys was not parsed in, falls back to the "pre_login_keys" object inside
     * PreLoginKeysJson.instance. A syntax error or missing key leaves the result null.
     */
    fun getPreLoginJsonObject(): JsonObject? {

        var preLoginKeysObject = pre_login_keys
        if (pre_login_keys == null) {
            val preLoginKeysJson = PreLoginKeysJson.instance

            try {
                preLoginKeysObject = ClassUtils.gson.fromJson(preLoginKeysJson, JsonObject::class.java).get("pre_login_keys").asJsonObject

            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }

        return preLoginKeysObject

    }

    fun enableLanguageTranslation() : Boolean{
        return try {
            getOrganization()!!.get("enable_language_translation").asBoolean

        }catch (e : NullPointerException){
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns an empty list when the organization or "supported_language" is missing or the array
     * cannot be parsed.
     */
    fun getSupportedLanguage() : ArrayList<LanguageInformation>{
        var supportedLanguage = ArrayList<LanguageInformation>()
        try {
            val supportedLanguages = getOrganization()!!.get("supported_language").asJsonArray
            supportedLanguage = ClassUtils.gsonWithoutExpose.fromJson(supportedLanguages.toString(), object : TypeToken<java.util.ArrayList<LanguageInformation>?>() {}.type)

        }catch (e : Exception){
            e.printStackTrace()
        }
        return supportedLanguage
    }

    /**
     * Returns the translatedTitle of the first language whose code equals the locale; no match or
     * any failure gives "English".
     */
    fun getLanguage(locale : String?) : String{
        try {
            val supportedLanguages = getOrganization()!!.get("supported_language").asJsonArray
            val languages = ClassUtils.gsonWithoutExpose.fromJson<ArrayList<LanguageInformation>>(supportedLanguages.toString(), object : TypeToken<ArrayList<LanguageInformation?>?>() {}.getType())

            for (language in languages) {
                if (TextUtils.equals(language.code, locale)) {
                    return language.translatedTitle!!
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return "English"
    }

    /**
     * Returns "" when the organization or "locale" is missing.
     */
    fun getLocale() : String{
        return try {
            getOrganization()!!.get("locale").asString!!
        }catch (e : NullPointerException){
            e.printStackTrace()
            ""
        }
    }

    fun suppressShadowOnButtons() : Boolean{
        return try {
            getOrganization()!!.getAsJsonObject("settings").get("suppress_shadow_visibility").asBoolean
        }catch (e : NullPointerException){
            false
        }
    }

    fun setCustomHomePageTitle(title: String?) {

        customHomePageTitle = title

    }

    private fun getCustomHomePageTitle(): String? {
        return customHomePageTitle
    }


    /**
     * Without a signed-in user, the title comes from the organization's custom text; with one, it
     * is whatever was last passed to setCustomHomePageTitle.
     */
    fun getHomePageTitle(): String? {
        return if (SignedUser.getUser() == null) getHomeTitle() else getCustomHomePageTitle()

    }

    /**
     * An empty or missing organization_home_title_text falls back to company_name, which may
     * itself be null.
     */
    private fun getHomeTitle(): String? {
        try {
            val homeTitle = getOrganization()!!.getAsJsonObject("custom_text").get("organization_home_title_text").asString
            if (!TextUtils.isEmpty(homeTitle))
                return homeTitle
        } catch (e: NullPointerException) {
        }

        return company_name
    }

    fun isJewelryBuilderEnabled(): Boolean {
        return try {
            getOrganization()!!.getAsJsonObject("settings").get("enable_jewelry_builder").asBoolean
        }catch (e : NullPointerException){
            false
        }
    }

    fun isJewelryHybridModeEnabled(): Boolean {
        return try {
            getOrganization()!!.getAsJsonObject("settings").get("enable_hybrid_jewelry_mode").asBoolean
        }catch (e : NullPointerException){
            false
        }
    }

}
