/*
 * Renders a vendor's purposes in a RecyclerView, with a description row and an SDK list title row
 * ahead of the purpose strings from a JSONArray and one row after them. Every position inflates
 * the same item layout, and onBindViewHolder uses the position to choose which views in that
 * layout to show and how to style them. The two header rows take font, alignment and size from
 * purposeDetailProperty, while purpose rows are styled from vendorDetailProperty through
 * applyTextStyle. applyTextSize is shared by both paths and is also exposed statically.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.CommonStringUtils
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.TypefaceHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailProperty
import org.json.JSONArray
import uk.co.welnevio.android.R
import app.view.TextViewUtils

internal class VendorDetailPurposeAdapter(
    private val context: Context,
    private val purposes: JSONArray,
    private val textColor: String?,
    private val vendorDetailProperty: VendorDetailProperty?,
    private val otConfiguration: OTConfiguration?,
    private val titleText: String,
    private val purposeDetailProperty: VendorDetailProperty,
    private val descriptionText: String,
) : RecyclerView.Adapter<VendorDetailPurposeAdapter.PurposeViewHolder>() {

    /**
     * One holder wraps all four views of the item layout; each position shows only the subset it
     * needs and hides the others.
     */
    internal class PurposeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val purposeItemView: TextView =
            itemView.findViewById(R.id.vd_purpose_item)
        val descriptionView: TextView =
            itemView.findViewById(R.id.general_vendor_description)
        val sdkListTitleView: TextView =
            itemView.findViewById(R.id.general_vendor_sdk_list_title)
        val poweredByLogoView: TextView =
            itemView.findViewById(R.id.view_powered_by_logo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder {
        // viewType is ignored because every row uses this single layout, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        return PurposeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.ot_general_vendor_details_purpose_item,
                    parent, false
                )
        )
    }

    // Description and SDK list title come first, the purposes follow, then one trailing empty item.
    override fun getItemCount(): Int {
        // For example, 3 purposes give a count of 6: position 0 is the description, 1 is the
        // title, 2 to 4 are purposes 0 to 2, and 5 is the trailing item.
        return purposes.length() + 3
    }

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        val localTitleText = titleText
        val localDescriptionText = descriptionText

        // Positions 0 and 1 hide views, but the purpose branch never restores visibility, so
        // keeping the holder out of recycling stops a hidden view from reappearing at another
        // position.
        holder.setIsRecyclable(false)

        val poweredByLogoItem = holder.poweredByLogoView
        val purposeItem = holder.purposeItemView

        val descriptionItem = holder.descriptionView
        val sdkListtitle = holder.sdkListTitleView

        try {
            // The last position is checked first so that it never reaches the purposes.getString
            // lookup, whose index would be past the end of the array.
            if (position == purposes.length() + 2) {
                purposeItem.visibility = View.GONE
                sdkListtitle.visibility = View.GONE
                descriptionItem.visibility = View.GONE
                return
            }

            val purposesColor = textColor

            // Purpose rows are offset by the two header rows, so position 2 reads index 0.
            if (position > 1) {
                purposeItem.text = purposes.getString(position - 2)
                purposeItem.setTextColor(Color.parseColor(purposesColor))
                // The array holds the start, top, end and bottom drawables, and any of them may be
                // null. SRC_IN recolors each one to the text color, so icons match the text.
                for (rd in purposeItem.compoundDrawablesRelative) {
                    rd?.colorFilter = PorterDuffColorFilter(
                        Color.parseColor(purposesColor),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // Purpose rows get font styling only when vendorDetailProperty is set; otherwise
                // only the color is applied.
                if (vendorDetailProperty != null) {
                    applyTextStyle(holder)
                }
            } else {
                val ot = otConfiguration
                val props = purposeDetailProperty
                if (position == 0) {
                    purposeItem.visibility = View.GONE
                    sdkListtitle.visibility = View.GONE
                    poweredByLogoItem.visibility = View.GONE
                    // An empty or null description hides the whole row rather than showing a blank
                    // line.
                    if (!CommonStringUtils.isNullOrEmpty(localDescriptionText)) {
                        descriptionItem.visibility = View.VISIBLE
                        UIHelper.setText(context, descriptionItem, localDescriptionText)
                        descriptionItem.setTextColor(Color.parseColor(purposesColor))
                        UIHelper.applyFont(
                            descriptionItem,
                            props.detailsSummaryDescriptionTextProperty.fontProperty,
                            ot
                        )
                        UIHelper.applyTextAlignment(
                            descriptionItem,
                            props.detailsSummaryDescriptionTextProperty.textAlignment
                        )
                        applyTextSize(
                            descriptionItem,
                            props.detailsSummaryDescriptionTextProperty
                        )
                    } else {
                        descriptionItem.visibility = View.GONE
                    }
                } else if (position == 1) {
                    purposeItem.visibility = View.GONE
                    descriptionItem.visibility = View.GONE
                    poweredByLogoItem.visibility = View.GONE
                    if (!CommonStringUtils.isNullOrEmpty(localTitleText)) {
                        sdkListtitle.visibility = View.VISIBLE
                        sdkListtitle.text = localTitleText
                        // The title sets its color only when one is given, so a missing color
                        // leaves the layout's default in place.
                        if (!purposesColor.isNullOrEmpty()) {
                            sdkListtitle.setTextColor(Color.parseColor(purposesColor))
                        }
                        TextViewUtils.setAccessibilityHeading(sdkListtitle, true)
                        UIHelper.applyFont(
                            sdkListtitle,
                            props.detailsSummaryTitleTextProperty.fontProperty,
                            ot
                        )
                        UIHelper.applyTextAlignment(
                            sdkListtitle,
                            props.detailsSummaryTitleTextProperty.textAlignment
                        )
                        applyTextSize(sdkListtitle, props.detailsSummaryTitleTextProperty)
                    } else {
                        sdkListtitle.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while binding, such as an unparsable color string or a JSON lookup
            // error, is logged instead of thrown, so the row stays partly styled and does not
            // crash the list.
            ConsentErrorLogger.logError(
                "error while rendering purpose items in Vendor detail screen ",
                e.message,
                "OneTrust"
            )
        }
    }

    /**
     * Styles a purpose row's text from vendorDetailProperty's description text property. It sets
     * size and alignment first, then picks a typeface.
     */
    private fun applyTextStyle(holder: PurposeViewHolder) {
        val property: VendorDetailProperty? = vendorDetailProperty
        property?.let {
            it.detailsSummaryDescriptionTextProperty?.let { tp ->
                val textView = holder.purposeItemView
                applyTextSize(textView, tp)
                UIHelper.applyTextAlignment(textView, tp.textAlignment)

                val font = tp.fontProperty
                // A configured custom typeface wins; otherwise fall back to the font family or style.
                if (!CommonStringUtils.isNullOrEmpty(font.customFontKey)) {
                    // The custom font key is looked up in the OTConfiguration typeface map. When a
                    // typeface is found, the method returns early and skips the family and style
                    // fallback below.
                    val tf: Typeface? = otConfiguration?.getOtTypeFaceMap(font.customFontKey)
                    if (tf != null) {
                        textView.typeface = tf
                        return
                    }
                }
                // The style is resolved against the TextView. If a font family is named, it builds
                // a new Typeface with that style; if not, it applies the style to the current
                // typeface through TypefaceHelper.
                val fontStyle = FontProperty.resolveStyle(
                    textView,
                    font.fontStyle
                )
                if (!CommonStringUtils.isNullOrEmpty(font.fontFamily))
                    textView.typeface =
                        Typeface.create(font.fontFamily, fontStyle)
                else {
                    TypefaceHelper.applyStyle(
                        textView,
                        fontStyle
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyTextSize(
            textView: TextView,
            properties: TextProperty,
        ) {
            // fontSize is a string. A number such as "14" sets 14 scaled pixels, while an empty or
            // non-numeric value such as "14px" leaves the current size unchanged.
            properties.fontProperty.fontSize?.let {
                if (it.isNotEmpty()) {
                    it.toFloatOrNull()?.let { size ->
                        textView.textSize = size.toFloat()
                    }
                }
            }
        }
    }

}
