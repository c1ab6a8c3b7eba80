/*
 * Renders purpose names as RecyclerView rows, with an optional summary description, an optional
 * summary title and a powered-by logo at the end. Every row inflates the same layout, and
 * onBindViewHolder chooses by position which views to show: position 0 is the description, 1 is
 * the title, 2 through n+1 are the purposes and n+2 is the logo. The description and title take
 * their styles from uiProperty, while purpose rows are styled from vendorDetailsProperty through
 * applyDetailsStyle, whose font lookup reads otConfiguration. An error while binding a row is
 * logged rather than thrown.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.TextViewUtils
import com.lansano.otpublishers.headless.Internal.CommonStringUtils
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.TypefaceHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailProperty
import com.lansano.otpublishers.headless.cmp.constants.Utf8Util
import com.lansano.otpublishers.headless.cmp.ui.CmpViewHelper
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONArray
import uk.co.welnevio.android.R
import uk.co.welnevio.android.R.id as ViewIds

class IabIllustrationPurposeAdapter(
    val context: Context,
    val purposes: JSONArray?,
    val colorHex: String?,
    val vendorDetailsProperty: VendorDetailProperty?,
    val otConfiguration: OTConfiguration?,
    val uiProperty: VendorDetailProperty,
    val pcData: PCData,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val summaryTitle = ""
    val summaryDescription = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.ot_iab_illustration_details_purpose_item, parent, false
        )
        return IllustrationPurposeViewHolder(v)
    }

    /**
     * Three fixed rows are added around the purposes, so 4 purposes give 7 rows; purposes must be
     * non-null here and in onBindViewHolder, or the !! throws.
     */
    override fun getItemCount(): Int {
        return purposes!!.length() + 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as IllustrationPurposeViewHolder
        val poweredBy = h.poweredByLogo
        val purpose = h.purposeItem
        val description = h.descriptionView
        val header = h.sdkListTitle
        // Each branch below changes visibility only on the views it names and leaves the rest as
        // they were, so keeping this holder out of reuse stops one kind of row from showing views
        // left over from another.
        h.setIsRecyclable(false)
        try {
            val data = purposes!!.length()
            val otConfig = otConfiguration
            // Last row: with 4 purposes, position 6 (4 + 2) shows only the powered-by logo.
            if (position == data + 2) {
                // show powered by logo
                purpose.visibility = View.GONE
                header.visibility = View.GONE
                description.visibility = View.GONE
                CmpViewHelper.applyPoweredByStyle(poweredBy, otConfig, pcData.poweredByLogoProperty)
            } else if (position > 1) { // show purpose items
                val color = colorHex
                val ctx = context
                // The first purpose row hides its divider.
                if (position == 2) {
                    h.divider.visibility = View.GONE
                }
                h.itemHeader.visibility = View.VISIBLE
                // Purposes start at position 2, so with 4 purposes positions 2 to 5 read indices 0
                // to 3.
                val item = purposes.getString(position - 2)
                UIHelper.applyText(ctx, purpose, item)
                // A malformed colorHex makes parseColor throw, and the catch below logs it after
                // the text has already been set.
                purpose.setTextColor(Color.parseColor(color))
                // Purpose rows get font styling only when vendorDetailsProperty was given;
                // otherwise they keep the layout defaults and the color above.
                if (vendorDetailsProperty != null) {
                    applyDetailsStyle(h)
                }
            } else {
                if (position == 0) {
                    purpose.visibility = View.GONE
                    header.visibility = View.GONE
                    poweredBy.visibility = View.GONE
                    // show description if exists
                    if (!CommonStringUtils.isNullOrEmpty(summaryDescription)) {
                        description.visibility = View.VISIBLE
                        UIHelper.applyText(context, description, summaryDescription)
                        description.setTextColor(Color.parseColor(colorHex))
                        // The configured font, text color and size are applied after the colorHex
                        // color, so a color set by applyTextColor takes precedence.
                        UIHelper.applyFontProperty(
                            description, uiProperty.summaryDescriptionProperty.fontProperty, otConfiguration
                        )
                        UIHelper.applyTextColor(description, uiProperty.summaryDescriptionProperty.textColor)
                        applyFontSize(description, uiProperty.summaryDescriptionProperty)
                    } else {
                        description.visibility = View.GONE
                    }
                } else if (position == 1) {
                    purpose.visibility = View.GONE
                    description.visibility = View.GONE
                    poweredBy.visibility = View.GONE
                    // show SDK header
                    if (!CommonStringUtils.isNullOrEmpty(summaryTitle)) {
                        header.visibility = View.VISIBLE
                        header.text = summaryTitle
                        header.setTextColor(Color.TRANSPARENT)
                        TextViewUtils.setTextBold(header, true)
                        UIHelper.applyFontProperty(
                            header, uiProperty.summaryTitleProperty.fontProperty, otConfiguration
                        )
                        UIHelper.applyTextColor(header, uiProperty.summaryTitleProperty.textColor)
                        applyFontSize(header, uiProperty.summaryTitleProperty)
                    } else {
                        header.visibility = View.GONE
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches every exception from binding, including color and font-size parse errors, so
            // a bad row is only logged; views set before the failure stay as set.
            ConsentErrorLogger.logError("error while rendering purpose items in Illustrations screen ", ex.message, "OneTrust")
        }
    }

    /**
     * Styles a purpose row from vendorDetailsProperty.summaryDescriptionProperty; a null property
     * skips all styling, and because of the early returns only one typeface rule runs per call.
     */
    fun applyDetailsStyle(viewHolder: IllustrationPurposeViewHolder) {
        val uiProperty = vendorDetailsProperty
        Utf8Util.logNullValue(uiProperty, "vendorDetailsUIProperty")
        val titleProperty = uiProperty?.summaryDescriptionProperty
        if (titleProperty != null) {
            applyFontSize(viewHolder.purposeItem, titleProperty)
        }
        // apply text color
        titleProperty?.textColor?.let {
            UIHelper.applyTextColor(
                viewHolder.purposeItem, it
            )
        }

        // apply font: configured typeface first, then font family, then style only
        if (titleProperty != null) {
            val fontProperty = titleProperty.fontProperty
            val view = viewHolder.purposeItem
            val fontName = fontProperty.fontName
            if (!CommonStringUtils.isNullOrEmpty(fontName)) {
                // Falls through to the family and style rules when otConfiguration is null or has
                // no typeface under fontName.
                val typeface = otConfiguration?.getOtTypeFaceMap(fontName)
                if (typeface != null) {
                    view.typeface = typeface
                    return
                }
            }
            // The style is resolved first because both remaining rules use it.
            val style = FontProperty.resolveTypefaceStyle(view, fontProperty.fontStyle)
            if (!CommonStringUtils.isNullOrEmpty(fontProperty.fontFamily)) {
                view.typeface = Typeface.create(fontProperty.fontFamily, style)
                return
            }
            TypefaceHelper.setTypefaceStyle(view, style)
        }
    }

    /**
     * All row kinds share this layout, and the bound position decides which of these views are
     * visible.
     */
    class IllustrationPurposeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val purposeItem: TextView = view.findViewById(ViewIds.iab_illustration_purpose_item)
        val itemHeader: RelativeLayout = view.findViewById(ViewIds.iab_illustration_item_header)
        val divider: View = view.findViewById(ViewIds.iab_illustration_purpose_item_divider)
        val descriptionView: TextView = view.findViewById(ViewIds.general_vendor_description)
        val sdkListTitle: TextView = view.findViewById(ViewIds.general_vendor_sdk_list_title)
        val poweredByLogo: TextView = view.findViewById(ViewIds.view_powered_by_logo)
    }

    companion object {

        /**
         * Reads the size string as scaled pixels through TextView.setTextSize, so "14" gives 14sp;
         * an empty or null size leaves the size unchanged, and a non-numeric one makes toFloat
         * throw NumberFormatException to the caller.
         */
        @JvmStatic
        fun applyFontSize(view: TextView, uiProperty: TextProperty) {
            if (!CommonStringUtils.isNullOrEmpty(uiProperty.fontProperty.fontSize)) {
                Utf8Util.logNullValue(uiProperty.fontProperty.fontSize, "uiProperty.fontProperty.fontSize")
                val fontSize: String? = uiProperty.fontProperty.fontSize
                if (fontSize != null) {
                    view.textSize = fontSize.toFloat()
                }
            }
        }
    }
}
