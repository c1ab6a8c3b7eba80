package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.JsonHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.VendorDisclosuresAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.VendorDomainsUsedAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.view.TextViewUtils

internal class VendorDisclosureLoader(
    private val fragment: VendorDetailFragment,
    private val vendor: JSONObject?
) {
    fun onDisclosureFetched(disclosure: JSONObject?) {
        OTLogger.d("VendorDetail", 3, "onDisclosureFetched: $disclosure")

        // Null input leaves every view untouched, and a null vendorProperty on the fragment does
        // the same.
        if (disclosure == null) {
            return
        }

        val vendorProperty = fragment.vendorProperty ?: return

        // Built before any checks, so it exists even when the disclosures list ends up hidden.
        val disclosuresAdapter = VendorDisclosuresAdapter(
            disclosure,
            vendorProperty,
            vendor,
            fragment.otConfiguration,
            fragment.vendorDetailData
        )


        // getJSONArray throws JSONException when a key holds a non-array value. The catch only
        // logs it, leaving the views in whatever state earlier steps set.
        try {
            if (JsonHelper.isEmpty(disclosure)) {
                fragment.disclosureLyt.visibility = View.GONE
            }

            // Example: {"domains":[a,b]} has no "disclosures" key, so this block is skipped, yet
            // the domains branch below still makes disclosureLyt visible.
            if (!JsonHelper.isEmpty(disclosure) && disclosure.has("disclosures") && disclosure.getJSONArray("disclosures").length() > 0) {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.disclosureLabel.visibility = View.VISIBLE
                fragment.disclosureRv.layoutManager = LinearLayoutManager(fragment.disclosureRv.context)
                fragment.disclosureRv.adapter = disclosuresAdapter
            }
            val domainsUsedJson = if (disclosure.has("domains"))
                disclosure.getJSONArray("domains")
            else
                JSONArray()


            if (domainsUsedJson != null && domainsUsedJson.length() > 0) {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.domainUsedTitle.visibility = View.VISIBLE
                fragment.domainUsedTitle.text = fragment.vendorDetailData?.domainsUsed
                 TextViewUtils.setHeading(fragment.domainUsedTitle,true)
                // Null when vendorDetailData is null, which also leaves the title text null; the
                // list then gets no adapter.
                val domainUsedAdapter: VendorDomainsUsedAdapter? =
                    fragment.vendorDetailData?.let { vendorDetailData->
                        VendorDomainsUsedAdapter(
                            domainsUsedJson, vendorDetailData, vendorProperty,fragment.otConfiguration
                            )
                    }

                fragment.domainUsedRv.layoutManager = LinearLayoutManager(fragment.domainUsedRv.context)
                fragment.domainUsedRv.adapter = domainUsedAdapter

            }else {
                fragment.domainUsedTitle.visibility = View.GONE
                OTLogger.d("VendorDetail", 3, "empty domains for vendor id ${fragment.vendorId}")
            }
        } catch (e: JSONException) {
            OTLogger.h("VendorDetail", "showVendorDisclosureDetails: $e")
        }
    }
}
