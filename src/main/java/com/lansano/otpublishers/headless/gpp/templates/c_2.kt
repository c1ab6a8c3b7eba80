/*
 * Turns app analytics events into tracking-pixel calls, builds a Colorado-template GPP string from
 * consent data stored in SharedPreferences, and converts drawables to bitmaps. The single
 * constructor value a is cast to a different type in each method: BaseUrlProvider in onTrack,
 * Context in m and n, and su.a_2 in o. onTrack reads event fields through the companion helper p,
 * joins a base domain with a page path from GlobalProperties, and hands a PixelObject to
 * BrPixelHolder.sharedHelper. m picks the active profile's preferences and, when the stored
 * template is Colorado, calls n. n decodes stored JSON, reads consent for each category, and
 * passes the field values through encoders into the string that m then writes to the default
 * shared preferences.
 */
package com.lansano.otpublishers.headless.gpp.templates

import analytics2.AnalyticsListener
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.preference.PreferenceManager
import android.util.Log
import app.analytics.BaseUrlProvider
import app.appcontrol.AppConfigSource
import app.appcontrol.AppControlState
import app.pixel.BrPixelHolder
import app.tracking.GlobalProperties
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import cv.b_2
import cv.g_2
import cv.h_2
import pixel.PageType
import pixel.PixelBasketItem
import pixel.PixelEventType
import pixel.PixelGroup
import pixel.PixelObject
import prefs.PreferenceWriter
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AnalyticsListener. a is kept as Any and cast inside each method, so a value of the
 * wrong type only fails with ClassCastException when that method runs, not at construction.
 */
class c_2(@JvmField val a: Any) : AnalyticsListener {

    /**
     * Each event name maps to one PixelObject shape, and names that are not listed fall through
     * the when and send nothing. Every branch reads its fields with p, so values arrive with
     * spaces turned into dashes, and absent keys become empty strings through the elvis defaults.
     */
    override fun onTrack(name: String, data: Map<String, Any?>?) {
        // The base domain comes from the default config of AppControlState.instance, passed
        // through the provider's resolve. It is recomputed on every event, so a config change
        // applies to the next call.
        val BASE_DOMAIN = (a as BaseUrlProvider).resolve(
            AppConfigSource.createDefaultConfig(AppControlState.instance).settings.network.web.baseDomain
        )
        // The properties map is copied with toMap while the GlobalProperties monitor is held, so p
        // reads a snapshot rather than the live map. A missing synthetic_page_url gives an empty
        // path, and url then equals the base domain alone.
        val pageUrl = p("synthetic_page_url", synchronized(GlobalProperties) { GlobalProperties.properties.toMap() }) ?: ""
        // The two parts are joined with no separator, so the stored path must carry its own
        // leading slash if one is needed.
        val url = "$BASE_DOMAIN$pageUrl"

        when (name) {
            "view_item" -> {
                // The four product values come from just two keys of data, item_name and item_id;
                // an item named "Blue Shirt" arrives as "Blue-Shirt".
                val productTitle = p("item_name", data) ?: ""
                val productLink = p("item_id", data) ?: ""
                val productId = p("item_name", data) ?: ""
                val productSku = p("item_id", data) ?: ""

                // Each branch checks brPixel before it uses sharedHelper. When brPixel is null the
                // event is logged under pixelTag and dropped, and nothing is kept for a later
                // retry.
                if (BrPixelHolder.brPixel != null) {
                    BrPixelHolder.sharedHelper.track(
                        PixelObject(
                            type = PixelEventType.PAGE_VIEW,
                            pageType = PageType.PRODUCT_PAGE,
                            pageTitle = productTitle,
                            pageUrl = url,
                            productId = productLink,
                            productTitle = productId,
                            productSku = productSku
                        )

                    )
                } else Log.e(BrPixelHolder.pixelTag, "Pixel Tracker not initialised")
            }
            "homepage_appear" -> {
                // pixel_title gives the home page title. Only the title and url are set, so the
                // other PixelObject fields keep their declared defaults.
                val pageTitle = p("pixel_title", data) ?: ""
                if (BrPixelHolder.brPixel != null) {
                    BrPixelHolder.sharedHelper.track(
                        PixelObject(
                            type = PixelEventType.PAGE_VIEW,
                            pageType = PageType.HOME_PAGE,
                            pageTitle = pageTitle,
                            pageUrl= url
                        )
                    )
                } else Log.e(BrPixelHolder.pixelTag, "Pixel Tracker not initialised")
            }
            "header" -> {
                // Header events are sent as category page views: nav_product_link becomes the page
                // title, pixel_category the category name, and pixel_categoryID the category id.
                val categoryTitle = p("nav_product_link", data) ?: ""
                val categorySlug = p("pixel_category", data) ?: ""
                val categoryId = p("pixel_categoryID", data) ?: ""
                if (BrPixelHolder.brPixel != null) {
                    BrPixelHolder.sharedHelper.track(
                        PixelObject(
                            type = PixelEventType.PAGE_VIEW,
                            pageType = PageType.CATEGORY_PAGE,
                            pageTitle = categoryTitle,
                            pageUrl= url,
                            categoryId = categoryId,
                            categoryName = categorySlug
                        )
                    )
                } else Log.e(BrPixelHolder.pixelTag, "Pixel Tracker not initialised")
            }
            "search" -> {
                val pageTitle = p("pixel_title", data) ?: ""
                // The translated search term is used, so "red shoes" is sent as "red-shoes" after
                // p runs.
                val searchTerm = p("search_term_translated", data) ?: ""
                if (BrPixelHolder.brPixel != null) {
                    BrPixelHolder.sharedHelper.track(
                        PixelObject(
                            type = PixelEventType.PAGE_VIEW,
                            pageType = PageType.SEARCH_PAGE,
                            pageTitle = pageTitle,
                            pageUrl= url,
                            searchTerm = searchTerm,
                        )
                    )
                } else Log.e(BrPixelHolder.pixelTag, "Pixel Tracker not initialised")
            }
            "add_to_cart" -> {
                // Cart additions go out as an EVENT in the CART group with the product page type.
                // The product fields again come only from item_name and item_id.
                val productId = p("item_name", data) ?: ""
                val productTitle = p("item_id", data) ?: ""
                val productName = p("item_name", data) ?: ""
                val productLink = p("item_id", data) ?: ""
                if (BrPixelHolder.brPixel != null) {
                    BrPixelHolder.sharedHelper.track(
                        PixelObject(
                            type = PixelEventType.EVENT,
                            pageType = PageType.PRODUCT_PAGE,
                            pageTitle = productId,
                            pageUrl= url,
                            eventGroup = PixelGroup.CART,
                            productId = productTitle,
                            productTitle = productName,
                            productSku = productLink,
                        )
                    )
                } else Log.e(BrPixelHolder.pixelTag, "Pixel Tracker not initialised")
            }
            "purchase" -> {
                // For purchases, pixel_title is sent as the page title and value as orderValue,
                // both as strings; a numeric value such as 49.5 arrives as "49.5".
                val orderNumber = p("pixel_title", data) ?: ""
                val orderValue = p("value", data) ?: ""
                val transactionID = p("transaction_id", data) ?: ""
                // A missing items value, or one that is not a list, yields an empty list, so the
                // conversion is still sent with no basket items.
                val products = data?.get("items") as? List<Map<String, Any?>> ?: emptyList()
                val productList = mutableListOf<PixelBasketItem>()

                // Each entry becomes one PixelBasketItem. The id, name and variant are used only
                // if they are Strings, so a numeric item_id turns into an empty string.
                for (product in products) {
                    val productId = product["item_id"] as? String ?: ""
                    val productName = product["item_name"] as? String ?: ""
                    val productVariant = product["item_variant"] as? String ?: ""
                    // Quantity and price accept any type through toString and default to "0" when
                    // absent, so quantity 2 and price 19.99 become "2" and "19.99". Unlike values
                    // read with p, these keep their spaces.
                    val productQuantity = product["quantity"]?.toString() ?: "0"
                    val productPrice = product["price"]?.toString() ?: "0"

                    productList.add(
                        PixelBasketItem(
                            productID = productId,
                            productName = productName,
                            productVariant = productVariant,
                            productQuantity = productQuantity,
                            productPrice = productPrice,
                        )
                    )
                }

                // The purchase is sent as a PAGE_VIEW with the CONVERSION page type and
                // isConversion set to 1.
                if (BrPixelHolder.brPixel != null) {
                    BrPixelHolder.sharedHelper.track(
                        PixelObject(
                            type = PixelEventType.PAGE_VIEW,
                            pageType = PageType.CONVERSION,
                            pageTitle = orderNumber,
                            pageUrl= url,
                            isConversion = 1,
                            orderValue = orderValue,
                            transactionID = transactionID,
                            basketItems = productList,
                        )
                    )
                } else Log.e(BrPixelHolder.pixelTag, "Pixel Tracker not initialised")
            }
        }
    }

    /**
     * User properties are ignored by this listener.
     */
    override fun onUserProperty(name: String, value: String) {}

    /**
     * Computes and stores the Colorado string when the stored settings call for it. All work after
     * the Context cast runs inside one try, so any exception there is logged and nothing is
     * written.
     */
    fun m() {
        // Two sets of helpers are tracked. One set is chosen from consentPrefs and supplies the
        // template type and the US national flag; the other is chosen from utilityPreference for
        // the enable check. Both stay null unless the multi-profile setting is on.
        var activeProfileHelper: SharedPreferences? = null
        var legacyProfileHelper: SharedPreferences? = null
        var isMultiProfileOn = false
        var utilityActiveProfileHelper: SharedPreferences? = null
        var utilityLegacyProfileHelper: SharedPreferences? = null
        var isUtilityMultiProfileOn = false

        // a must be a Context here. The cast sits before the try, so a wrong type throws to the
        // caller instead of being logged.
        val context: Context = a as Context

        try {
            // This is the base store for the default user. In the multi-profile case it also
            // supplies OT_ACTIVE_PROFILE_ID, which picks the profile-specific store.
            val consentPrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

            // The static cmp.g_2.a flag selects the store set: when it is true, the
            // .OT_CMP_DEFAULT_USER store and the a_2 helper are used; otherwise, the
            // OTT_DEFAULT_USER store and the h_2 helper. Every later selection tests the same
            // flag, so the matching helper variable is read.
            if (com.lansano.otpublishers.headless.cmp.g_2.a) {
                val prefs = com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, 0, ".OT_CMP_DEFAULT_USER")
                val buffer = prefs.b()
                val isMultiProfileEnabled = buffer.getString("OT_ENABLE_MULTI_PROFILE", "false")

                // A missing OT_ENABLE_MULTI_PROFILE key defaults to the string "false", which
                // b_2.a receives. The profile store is built only when b_2.a accepts the value.
                if (com.lansano.otpublishers.headless.Internal.b_2.a(isMultiProfileEnabled)) {
                    isMultiProfileOn = true
                    // If no active profile id is stored, the getString default is passed on to the
                    // helper as the id.
                    val activeProfileId = consentPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.d("", 3, "activeprofileId = $activeProfileId")
                    activeProfileHelper = com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, consentPrefs, activeProfileId)
                }
            } else {
                val commonprefs = com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, 0, "OTT_DEFAULT_USER")
                if (com.lansano.otpublishers.headless.Internal.b_2.a(commonprefs.b().getString("OT_ENABLE_MULTI_PROFILE", "false"))) {
                    isMultiProfileOn = true
                    val activeProfileId = consentPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                    legacyProfileHelper = com.lansano.otpublishers.headless.Internal.Preferences.h_2(context, consentPrefs, activeProfileId)
                }
            }

            val utilityPreference = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

            // The same selection is repeated for the utility store, and it sets only the utility
            // variables.
            if (com.lansano.otpublishers.headless.cmp.g_2.a) {
                val utilityPrefs = com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, 0, ".OT_CMP_DEFAULT_USER")
                if (com.lansano.otpublishers.headless.Internal.b_2.a(utilityPrefs.b().getString("OT_ENABLE_MULTI_PROFILE", "false"))) {
                    isUtilityMultiProfileOn = true
                    val activeProfileId = utilityPreference.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.d("", 3, "activeprofileId = $activeProfileId")
                    utilityActiveProfileHelper = com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, utilityPreference, activeProfileId)
                }
            } else {
                val utilityCommonPrefs = com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, 0, "OTT_DEFAULT_USER")
                if (com.lansano.otpublishers.headless.Internal.b_2.a(utilityCommonPrefs.b().getString("OT_ENABLE_MULTI_PROFILE", "false"))) {
                    isUtilityMultiProfileOn = true
                    val activeProfileId = utilityPreference.getString("OT_ACTIVE_PROFILE_ID", "")
                    utilityLegacyProfileHelper = com.lansano.otpublishers.headless.Internal.Preferences.h_2(context, utilityPreference, activeProfileId)
                }
            }

            com.lansano.otpublishers.headless.gpp.c_2(context)

            // The choice of store mirrors the branches above. When multi-profile is on but its
            // helper is null, the ?. call yields null, the ?: turns it into false, and the method
            // ends without writing.
            val useStub = if (com.lansano.otpublishers.headless.cmp.g_2.a && isUtilityMultiProfileOn) utilityActiveProfileHelper
            else if (isUtilityMultiProfileOn) utilityLegacyProfileHelper
            else utilityPreference

            val isStubEnabled = useStub?.getBoolean("", false) ?: false

            if (isStubEnabled) {
                // The template type comes from the consentPrefs side, chosen by the same flag and
                // multi-profile rule as useStub.
                val templateType = if (com.lansano.otpublishers.headless.cmp.g_2.a && isMultiProfileOn)
                    activeProfileHelper?.getString("OT_TEMPLATE_TYPE", "")
                else if (isMultiProfileOn) legacyProfileHelper?.getString("OT_TEMPLATE_TYPE", "")
                else consentPrefs.getString("OT_TEMPLATE_TYPE", "")

                // When d_2.p flags templateType the empty string is used; otherwise a null value
                // also becomes empty through orEmpty, so gppTemplateType is never null.
                val templateTypeValue = if (com.lansano.otpublishers.headless.Internal.d_2.p(templateType)) "" else templateType.orEmpty()

                // This flag is read from the same store as the template type. A null helper or a
                // missing key gives false.
                val isUSNational = (if (com.lansano.otpublishers.headless.cmp.g_2.a && isMultiProfileOn) activeProfileHelper
                else if (isMultiProfileOn) legacyProfileHelper
                else consentPrefs)?.getBoolean("OT_USE_GPP_USNATIONAL", false) ?: false

                // The US national flag overrides the stored template type
                val gppTemplateType = if (isUSNational) "USNATIONAL" else templateTypeValue

                // The comparison ignores case, so "colorado" and "Colorado" both match. Any other
                // value, including USNATIONAL from the override, leaves the stored string
                // untouched.
                if ("COLORADO".equals(gppTemplateType, ignoreCase = true)) {
                    // n is called only on this path, and a JSONException it throws is caught by
                    // the outer catch.
                    val gppString = n()
                    OTLogger.d("OneTrust", Log.INFO, "Gpp - CPA (Colorado) String : $gppString")
                    // The result is written to the default shared preferences only when d_2.p does
                    // not flag it; otherwise any earlier stored value stays in place.
                    if (!com.lansano.otpublishers.headless.Internal.d_2.p(gppString)) {
                        PreferenceWriter.putString(PreferenceManager.getDefaultSharedPreferences(context), "", gppString)
                    }
                }
            }
        } catch (exception: Exception) {
            // Errors are only logged, and the caller gets no signal that the string was not
            // updated.
            OTLogger.d("OneTrust", Log.ERROR, "computeColoradoString failed:$exception")
        }
    }

    /**
     * Builds the Colorado string from stored JSON and consent state. JSONException escapes from
     * getJSONObject when categoryIds or general is present but is not an object; malformed JSON
     * text itself is caught below.
     */
    @Throws(JSONException::class)
    fun n(): String {
        var activeProfileHelper: SharedPreferences? = null
        var legacyProfileHelper: SharedPreferences? = null
        var isMultiProfileOn = false

        val context: Context = a as Context

        val otConsentSDKCommonPreference = "com.lansano.otpublishers.headless.preference"
        val DEFAULT_USER = "OTT_DEFAULT_USER"
        val OT_ENABLE_MULTI_PROFILE_CONST = "OT_ENABLE_MULTI_PROFILE"
        val OT_CMP_DEFAULT_USER_CONSTANT = ".OT_CMP_DEFAULT_USER"
        val ACTIVE_PROFILE_ID_CONST = "OT_ACTIVE_PROFILE_ID"

        // This is the same default-user store that m uses, and the store and helper selection
        // below follows m's first block.
        val consentPrefs = context.getSharedPreferences(otConsentSDKCommonPreference + DEFAULT_USER, Context.MODE_PRIVATE)

        if (com.lansano.otpublishers.headless.cmp.g_2.a) {
            val prefs = com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, Context.MODE_PRIVATE, OT_CMP_DEFAULT_USER_CONSTANT)
            val buffer = prefs.b()

            if (com.lansano.otpublishers.headless.Internal.Helper.f_2.b(false, buffer, OT_ENABLE_MULTI_PROFILE_CONST)) {
                isMultiProfileOn = true
                val activeProfileId = consentPrefs.getString(ACTIVE_PROFILE_ID_CONST, "")
                OTLogger.d("", Log.DEBUG, "activeprofileId = $activeProfileId")
                activeProfileHelper = com.lansano.otpublishers.headless.Internal.Preferences.a_2(context, consentPrefs, activeProfileId)
            }
        } else {
            val commonprefs = com.lansano.otpublishers.headless.Internal.Preferences.e_2(context, Context.MODE_PRIVATE, DEFAULT_USER)
            if (com.lansano.otpublishers.headless.Internal.Helper.f_2.b(false, commonprefs.b(), OT_ENABLE_MULTI_PROFILE_CONST)) {
                isMultiProfileOn = true
                val activeProfileId = consentPrefs.getString(ACTIVE_PROFILE_ID_CONST, "")
                legacyProfileHelper = com.lansano.otpublishers.headless.Internal.Preferences.h_2(context, consentPrefs, activeProfileId)
            }
        }

        com.lansano.otpublishers.headless.gpp.c_2(context)

        // Despite its name, templateType holds the chosen SharedPreferences store, not a template
        // string. It is null only when the chosen helper variable is null.
        val templateType = if (com.lansano.otpublishers.headless.cmp.g_2.a && isMultiProfileOn) activeProfileHelper
        else if (isMultiProfileOn) legacyProfileHelper
        else consentPrefs

        // A null store or a missing OT_GPP_SERVER_DATA key gives no text and so an empty
        // JSONObject. Text that cannot be parsed is logged and also becomes an empty object, and
        // both cases then return an empty string at the categoryIds check.
        val strJSONGraph = templateType?.getString("OT_GPP_SERVER_DATA", "")
        val objCompleteProfileJSON = if (strJSONGraph != null && com.lansano.otpublishers.headless.Internal.d_2.p(strJSONGraph).not())
            try {
                JSONObject(strJSONGraph)
            } catch (exception: JSONException) {
                com.lansano.otpublishers.headless.Internal.Helper.i0_2.a("GPPStringHandlergetGppData failed :", exception, 6, "OneTrust")
                JSONObject()
            }
        else
            JSONObject()

        // There are two early exits: no categoryIds key, or a categoryIds object that a_2.d flags.
        // Both return an empty string before any consent is read.
        if (!objCompleteProfileJSON.has("categoryIds")) {
            return ""
        }

        val categoryIds = objCompleteProfileJSON.getJSONObject("categoryIds")
        // general falls back to an empty object when it is absent or flagged by a_2.d.
        // sensitiveDataProcessApplicable is then read as false, so all seven sensitive fields stay
        // 0.
        val general = if (objCompleteProfileJSON.has("general") && !com.lansano.otpublishers.headless.Internal.a_2.d(objCompleteProfileJSON.getJSONObject("general")))
            objCompleteProfileJSON.getJSONObject("general")
        else JSONObject()

        if (com.lansano.otpublishers.headless.Internal.a_2.d(categoryIds)) {
            return ""
        }

        // Category ids from the JSON are passed to the e_2 reader: its c method feeds the notice
        // fields, and its a method feeds the opt-out and child values.
        val consentReader = com.lansano.otpublishers.headless.gpp.e_2(context)
        val salePI = categoryIds.optString("salePI")
        val targetedAd = categoryIds.optString("targetedAd")

        // sharingNotice is 1 when c is true for either id. With c(salePI) true and c(targetedAd)
        // false, sharingNotice and saleOptOutNotice are 1 and targetingAdNotice is 0.
        val sharingNotice = if (consentReader.c(salePI) || consentReader.c(targetedAd)) 1 else 0
        val saleOptOutNotice = if (consentReader.c(categoryIds.optString("salePI"))) 1 else 0
        val targetingAdNotice = if (consentReader.c(categoryIds.optString("targetedAd"))) 1 else 0
        // These hold whatever Int the reader's a method returns, whereas the notice fields are
        // limited to 1 or 0.
        val saleOptOut = consentReader.a(salePI)
        val targetOptOut = consentReader.a(targetedAd)
        val knownChildApplicable = consentReader.a(categoryIds.optString("knownChildSell"))

        // The seven sensitive categories start at 0 and are read only when general has
        // sensitiveDataProcessApplicable set to true; a missing key counts as false.
        var race = 0
        var religion = 0
        var health = 0
        var sexualOrientation = 0
        var immigration = 0
        var genetic = 0
        var biometric = 0

        if (general.optBoolean("sensitiveDataProcessApplicable")) {
            race = consentReader.a(categoryIds.optString("race"))
            religion = consentReader.a(categoryIds.optString("religion"))
            health = consentReader.a(categoryIds.optString("health"))
            sexualOrientation = consentReader.a(categoryIds.optString("sexualOrientation"))
            immigration = consentReader.a(categoryIds.optString("immigration"))
            genetic = consentReader.a(categoryIds.optString("genetic"))
            biometric = consentReader.a(categoryIds.optString("biometric"))
        }

        val sensitiveDataMapBitSet = HashMap<String, Any>()
        a_2.a(race, sensitiveDataMapBitSet, "", religion, "")
        a_2.a(health, sensitiveDataMapBitSet, "", sexualOrientation, "")
        a_2.a(immigration, sensitiveDataMapBitSet, "", genetic, "")
        sensitiveDataMapBitSet[""] = biometric
        val emptyArray = arrayOf("", "", "", "", "", "", "")
        val sensitiveData8Mask = com.lansano.otpublishers.headless.gpp.e_2.b(sensitiveDataMapBitSet, emptyArray)

        val mspaCovered = if (general.optBoolean("")) 1 else 2
        val mspaMode: String? = if (general.optBoolean("")) general.optString("mspaOptionMode") else null

        // Both MSPA mode values stay 0 unless the block below runs.
        var mspaOptOutMode = 0
        var mspaServiceProvMode = 0

        // When this block runs, an exact, case-sensitive "Opt-Out" gives mspaOptOutMode 1 and
        // mspaServiceProvMode 2, and any other mode that d_2.p does not flag gives 2 and 1.
        if (general.optBoolean("") && mspaMode != null && com.lansano.otpublishers.headless.Internal.d_2.p(mspaMode).not()) {
            val optOutMode = mspaMode == "Opt-Out"
            mspaOptOutMode = if (optOutMode) 1 else 2
            mspaServiceProvMode = if (optOutMode) 2 else 1
        }

        // Each field is stored as the string from g_2.a, except sensitiveDataOptOut, which is the
        // toString of the mask from e_2.b. The Version field always gets g_2.a(1, 6).
        val map = HashMap<String, String>()
        map["Version"] = com.lansano.otpublishers.headless.gpp.g_2.a(1, 6)
        map["sharingNotice"] = com.lansano.otpublishers.headless.gpp.g_2.a(sharingNotice, 2)
        map["saleOptOutNotice"] = com.lansano.otpublishers.headless.gpp.g_2.a(saleOptOutNotice, 2)
        map["targetingAdNotice"] = com.lansano.otpublishers.headless.gpp.g_2.a(targetingAdNotice, 2)
        map["saleOptOut"] = com.lansano.otpublishers.headless.gpp.g_2.a(saleOptOut, 2)
        map["targetOptOut"] = com.lansano.otpublishers.headless.gpp.g_2.a(targetOptOut, 2)
        map["knownChildApplicable"] = com.lansano.otpublishers.headless.gpp.g_2.a(knownChildApplicable, 2)
        map["sensitiveDataOptOut"] = sensitiveData8Mask.toString()
        map["mspaCovered"] = com.lansano.otpublishers.headless.gpp.g_2.a(mspaCovered, 2)
        map["mspaOptOutMode"] = com.lansano.otpublishers.headless.gpp.g_2.a(mspaOptOutMode, 2)
        map["mspaServiceProvMode"] = com.lansano.otpublishers.headless.gpp.g_2.a(mspaServiceProvMode, 2)

        // HashMap keeps no order, so this array is the only field order handed to f_2.c. It places
        // sensitiveDataOptOut before knownChildApplicable, which differs from the order in which
        // the map was filled.
        val encodedValue = com.lansano.otpublishers.headless.gpp.f_2.c(
            map,
            arrayOf(
                "Version",
                "sharingNotice",
                "saleOptOutNotice",
                "targetingAdNotice",
                "saleOptOut",
                "targetOptOut",
                "sensitiveDataOptOut",
                "knownChildApplicable",
                "mspaCovered",
                "mspaOptOutMode",
                "mspaServiceProvMode"
            )
        )
        // The encoded value goes through a_2.a once more before it is returned to the caller.
        return com.lansano.otpublishers.headless.gpp.a_2.a(encodedValue)
    }

    /**
     * Returns a Bitmap for drawable at the given config and size. It reuses the drawable's own
     * bitmap when that bitmap already fits, and otherwise renders the drawable into a new bitmap
     * taken from the su.a_2 held in a.
     */
    fun o(
        drawable: Drawable,
        config: Bitmap.Config,
        size: h_2,
        scale: g_2,
        allowRgb565: Boolean
    ): Bitmap {
        // Reuse needs the bitmap's config to equal config after the same ARGB_8888 substitution
        // used below. It also needs one of three things: allowRgb565 is true, size is a b_2, or
        // size equals what uu.d_2.a yields for the bitmap's own width and height.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config == (if (gv.a_2.d(config)) Bitmap.Config.ARGB_8888 else config) &&
                (allowRgb565 || size is b_2 || size == uu.d_2.a(bitmap.width, bitmap.height, size, scale))
            ) {
                return bitmap
            }
        }

        // mutate is called before the bounds change so that changes apply to this drawable rather
        // than to state shared with others loaded from the same resource.
        val mutableDrawable = drawable.mutate()
        // Dimensions come from the backing bitmap when there is one, and otherwise from the
        // intrinsic size. A non-positive result, as reported by drawables without a natural size,
        // is replaced with 512, so the target size is never computed from zero or a negative
        // value.
        var srcWidth = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
        if (srcWidth <= 0) {
            srcWidth = 512
        }
        var srcHeight = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
        if (srcHeight <= 0) {
            srcHeight = 512
        }
        // The target pixel size comes from uu.d_2.a using the source dimensions, size and scale.
        // Its a and b fields serve as the width and height of the new bitmap and of the draw
        // bounds.
        val pixelSize = uu.d_2.a(
            srcWidth,
            srcHeight,
            size,
            scale,
        )
        val dstWidth = pixelSize.a
        val dstHeight = pixelSize.b
        val safeConfig = if (gv.a_2.d(config)) Bitmap.Config.ARGB_8888 else config
        // a must be an su.a_2 here, or the cast throws ClassCastException.
        val bitmap = (a as su.a_2).e(dstWidth, dstHeight, safeConfig)

        // The four coordinates are copied to locals because bounds returns the drawable's own
        // Rect, which setBounds overwrites in place.
        val initialBounds = mutableDrawable.bounds
        val initialLeft = initialBounds.left
        val initialTop = initialBounds.top
        val initialRight = initialBounds.right
        val initialBottom = initialBounds.bottom
        // The bounds are stretched to the full target so that draw fills the whole bitmap. They
        // are then restored, so a drawable shown elsewhere keeps its layout.
        mutableDrawable.setBounds(0, 0, dstWidth, dstHeight)
        mutableDrawable.draw(Canvas(bitmap))
        mutableDrawable.setBounds(initialLeft, initialTop, initialRight, initialBottom)
        return bitmap
    }

    /**
     * p is static, and onTrack uses it for both the event data and the global properties map.
     */
    companion object {
        // Looks up a value and replaces its spaces with dashes
        @JvmStatic
        fun p(key: String, map: Map<String, *>?): String? {
            // A null map or a missing key yields null, and non-string values go through toString
            // first. For example, the value 42 becomes "42" and "New Arrivals" becomes
            // "New-Arrivals"; only space characters are replaced, and tabs stay.
            val value = map?.get(key)?.toString()
            val formattedValue = value?.replace(" ", "-")
            return formattedValue
        }
    }
}
