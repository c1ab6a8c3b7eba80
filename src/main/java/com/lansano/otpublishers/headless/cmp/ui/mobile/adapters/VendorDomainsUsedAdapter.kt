/*
 * Fills one row per entry of a vendor's domains JSON array, showing a domain and what it is used
 * for on the vendor details screen. RecyclerView asks getItemCount for the row count, inflates
 * rows through onCreateViewHolder and fills them in onBindViewHolder. Binding reads the entry's
 * "domain" and "use" strings and shows or hides each label/value pair. Each visible view is styled
 * by applyTextProperties from the same details summary description text property.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.CommonStringUtils
import com.lansano.otpublishers.headless.Internal.Helper.LogHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.TypefaceHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import uk.co.welnevio.android.R

/**
 * An [RecyclerView.Adapter] to handle the domains used by a vendor
 * on the vendor details screen
 *
 * @param domains [JSONArray] to be populated
 * @param vendorDetailData [VendorDetailData] text and theme data for populating the views
 */
class VendorDomainsUsedAdapter(
    private val domains: JSONArray?,
    private val vendorDetailData: VendorDetailData,
    private val detailsUIProperty: VendorDetailProperty,
    private val otConfiguration: OTConfiguration?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null domains array makes the !! throw, which is caught here, so the list shows zero rows
     * instead of failing.
     */
    override fun getItemCount(): Int {
        return try {
            domains!!.length()
        } catch (e: Exception) {
            OTLogger.d(
                "OneTrust",
                6,
                "Error on populating domains used"
            )
            0
        }
    }

    /**
     * ViewHolder [RecyclerView.ViewHolder] which holds the item view
     * of the vendor domains used adapter
     */
    class DomainsUsedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The four views form two label/value pairs, domain and use, and binding shows or hides
         * each pair together.
         */
        val domainLabel: TextView = itemView.findViewById(R.id.domain_label)
        val domainValue: TextView = itemView.findViewById(R.id.domain_value)
        val usedLabel: TextView = itemView.findViewById(R.id.used_label)
        val usedValue: TextView = itemView.findViewById(R.id.used_val)
    }

    /**
     * Every row uses the same layout, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_vendor_domains_used_item, parent, false)

        return DomainsUsedViewHolder(item)
    }

    /**
     * An entry with both keys shows both pairs. An entry with only "domain" hides the use pair. An
     * entry with neither key shows no text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val domainsHolder = holder as DomainsUsedViewHolder
        val used = domainsHolder.usedValue
        val usedTitle = domainsHolder.usedLabel
        val domain = domainsHolder.domainValue
        val domainTitle = domainsHolder.domainLabel
        val obj: JSONObject
        try {
            // The entry is read at adapterPosition rather than the position argument. An index
            // outside the array, such as -1 for a detached holder, raises JSONException, which is
            // logged before the row is left unbound.
            obj = domains!!.getJSONObject(domainsHolder.adapterPosition)
        } catch (e: JSONException) {
            LogHelper.logError("Error on populating disclosures, err : ", e.message, "OneTrust")
            return
        }
        vendorDetailData ?: return

        try {
            if (!JsonUtils.isNullOrEmpty(obj)) {
                // optString gives an empty string for a missing or empty key, which the null/empty
                // check treats as absent, so both the label and its value are hidden.
                if (obj.has("domain") && !CommonStringUtils.isNullOrEmpty(obj.optString("domain"))) {
                    applyTextProperties(domainTitle, vendorDetailData.storageDomainText)
                    applyTextProperties(domain, obj.optString("domain"))
                    domainTitle.visibility = View.VISIBLE
                    domain.visibility = View.VISIBLE
                } else {
                    domainTitle.visibility = View.GONE
                    domain.visibility = View.GONE
                }

                // The "use" pair follows the same rule as the domain pair, independent of it. The
                // label text comes from vendorDetailData.domainUse.
                if (obj.has("use") && !CommonStringUtils.isNullOrEmpty(obj.optString("use"))) {
                    applyTextProperties(usedTitle, vendorDetailData.domainUse)
                    applyTextProperties(used, obj.optString("use"))
                    usedTitle.visibility = View.VISIBLE
                    used.visibility = View.VISIBLE
                } else {
                    usedTitle.visibility = View.GONE
                    used.visibility = View.GONE
                }
            }
        } catch (e: JSONException) {
            LogHelper.logError("Error on populating disclosures, err : ", e.message, "OneTrust")
        }
    }

    /**
     * Labels and values get identical styling, since both read
     * detailsSummaryDescriptionTextProperty.
     */
    private fun applyTextProperties(
        textView: TextView,
        text: String?
    ) {
        detailsUIProperty ?: return
        val textConfig: TextProperty = detailsUIProperty.detailsSummaryDescriptionTextProperty

        // With null or empty text, the view keeps whatever text it already had. Color, alignment
        // and font are still applied.
        if (!CommonStringUtils.isNullOrEmpty(text)) textView.text = text
        if (!CommonStringUtils.isNullOrEmpty(textConfig.textColor))
            textView.setTextColor(Color.parseColor(textConfig.textColor))


        UIHelper.setTextAlignment(textView, textConfig.textAlignment)

        // The string size is converted to a float and assigned through TextView's textSize setter,
        // which treats the number as scaled pixels. For example, "14" gives 14sp.
        if (!CommonStringUtils.isNullOrEmpty(textConfig.fontProperty.fontSize))
            textConfig.fontProperty.fontSize?.let { textView.textSize = it.toFloat() }
        val fontProperty: FontProperty = textConfig.fontProperty
        val fontFamily = fontProperty.fontName
        // A font name that maps to a typeface in the OTConfiguration wins and returns at once, so
        // fontStyle and fontFamily are then ignored. When there is no configuration or no mapping,
        // the code falls through to the style handling below.
        if (!CommonStringUtils.isNullOrEmpty(fontFamily)) {
            val typeface = otConfiguration?.getOtTypeFaceMap(fontFamily)
            if (typeface != null) {
                textView.typeface = typeface
                return
            }
        }
        // The style is resolved against the view before a typeface is chosen, so the same style is
        // used whether a family is given or not.
        val fontStyle =
            FontProperty.getTypefaceStyle(textView, fontProperty.fontStyle)
        // A named family creates a new typeface in that style. Without one, TypefaceHelper applies
        // the style to the view's current typeface.
        if (!CommonStringUtils.isNullOrEmpty(fontProperty.fontFamily))
            textView.typeface = Typeface.create(fontProperty.fontFamily, fontStyle)
        else
            TypefaceHelper.applyTypefaceStyle(textView, fontStyle)

    }
}
