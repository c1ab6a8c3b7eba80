/*
 * Shows a bottom sheet listing consent purposes, with a title, optional texts, a powered-by label
 * and a save button. onCreate runs first: it builds the SDK when a context is stored, takes its
 * UCP handler and creates a helper. onCreateView then inflates and binds the views, styles them
 * from the c0_2 property read for the context, and fills the list through an adapter given that
 * handler. Save stores consent and closes the sheet; close, action 1 and the key listeners also
 * dismiss it.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.v_2
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.q_2
import com.lansano.otpublishers.headless.UI.Helper.r_2
import com.lansano.otpublishers.headless.UI.UIProperty.c0_2
import app.rum.webrequest.ClickTrace
import uk.co.welnevio.android.R

@Suppress("TooManyFunctions")
class PurposesBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    com.lansano.otpublishers.headless.UI.a_2 {

    var bottomSheet: BottomSheetDialog? = null
    /**
     * Filled from getContext() in onCreateView. onCreate reads it, so the SDK is built there only
     * if a value is already stored.
     */
    private var context: Context? = null
    lateinit var recyclerView:RecyclerView
    lateinit var title:TextView
    lateinit var mainText:TextView
    lateinit var mainInfoText:TextView
    lateinit var closeConsentPref: ImageView
    lateinit var headerDivider: View
    lateinit var otPoweredByLogo: TextView
    var uiProperty: c0_2? = null
    lateinit var saveConsentPreferences:Button
    var ucpHandler: v_2? = null
    var uiHelper: r_2? = null
    var sdk: OTPublishersHeadlessSDK? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        context = getContext()
        context?.let {

            val view: View
            // When d_2.y holds for the context, the layout is inflated through a wrapper from
            // q_2.a with the AppCompat light no-action-bar theme; otherwise the given inflater is
            // used.
            if (com.lansano.otpublishers.headless.Internal.d_2.y(it)) {
                val contextThemeWrapper = q_2.a(it, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                view = contextThemeWrapper.inflate(R.layout.fragment_ot_uc_purposes, container, false)
            } else {
                view = inflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)
            }
            r_2.a(it, null)

            recyclerView = view.findViewById(R.id.consent_preferences_list)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)

            title = view.findViewById(R.id.title)
            saveConsentPreferences = view.findViewById(R.id.btn_save_consent_preferences)
            mainText = view.findViewById(R.id.consent_preferences_title)
            mainInfoText = view.findViewById(R.id.consent_preferences_description)
            closeConsentPref = view.findViewById(R.id.close_cp)
            headerDivider = view.findViewById(R.id.header_rv_divider)
            closeConsentPref.setOnClickListener(CloseClickListener(this))
            otPoweredByLogo = view.findViewById(R.id.view_powered_by_logo)

            saveConsentPreferences.setOnClickListener(this)
            // A view keeps one click listener, so this replaces the CloseClickListener set above
            // and close_cp clicks reach onClick below.
            closeConsentPref.setOnClickListener(this)

            val property = com.lansano.otpublishers.headless.cmp.d_2.c(it)
            uiProperty = property

            title.text = property.c
            title.setTextColor(Color.DKGRAY)

            // This uses let, not ?.let, so the block runs even without a style. mainText shows
            // only when the style exists and its d equals "true" ignoring case: "TRUE" shows, and
            // null hides.
            uiProperty?.e.let { mainPropertyStyle ->
                mainText.isVisible = mainPropertyStyle != null &&
                    true.toString().equals(mainPropertyStyle.d, true)

                mainText.setTextColor(Color.DKGRAY)
                // uiHelper is assigned in onCreate, which runs before onCreateView, so the style's
                // e is applied once onCreate has finished.
                if (uiHelper != null) r_2.w(it, mainText, mainPropertyStyle?.e)
            }

            uiProperty?.f.let { mainInfoPropertyStyle ->

                mainInfoText.isVisible = mainInfoPropertyStyle != null &&
                    true.toString().equals(mainInfoPropertyStyle.d, true)

                mainInfoText.setTextColor(Color.DKGRAY)
                if (uiHelper != null) r_2.w(it, mainInfoText, mainInfoPropertyStyle?.e)
            }

            // Comparing with true hides the label when uiProperty or d is null.
            otPoweredByLogo.isVisible = uiProperty?.d == true
            otPoweredByLogo.text  = requireContext().getString(R.string.ot_powered_by_one_trust)

            // The divider hides only for a non-null empty h. A null h leaves it visible.
            if (uiProperty?.h?.isEmpty() == true) {
                headerDivider.visibility = View.GONE
            }

            var adapter: com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.d_2? = null
            // Without a ucpHandler, the adapter stays null and the list shows no rows.
            ucpHandler?.let {p->
                adapter =  com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.d_2(
                    it, uiProperty, this, p
                )
            }

            recyclerView.adapter = adapter
            saveConsentPreferences.background.setTint(resources.getColor(R.color.colorPrimaryOT))
            saveConsentPreferences.setTextColor(resources.getColor(R.color.whiteOT))
            saveConsentPreferences.text = "Save My Choices"
            return view
        }
        // Reached only when getContext() is null. The layout is returned with no views bound and
        // no listeners set.
        return inflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across activity recreation, so sdk, ucpHandler and the other fields
        // survive a configuration change.
        retainInstance = true

        val savedContext = context
        if (savedContext != null && sdk == null) {
            sdk = OTPublishersHeadlessSDK(savedContext)
        }
        sdk?.let { ucpHandler = it.getUcpHandler() }
        uiHelper = r_2()
        com.lansano.otpublishers.headless.UI.mobiledatautils.e_2.f(this, activity, "OT_UC_PURPOSES")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // A b_2 built with this fragment is attached before the dialog is returned.
        dialog.setOnShowListener(b_2(this))
        return dialog
    }

    override fun a(action: Int) {
        // Only action 1 closes the sheet; other values are ignored.
        if (action == 1) {
            dismiss()
        }
    }

    override fun onClick(view: View) {
        ClickTrace.enter(view)
        try {
            when (view.id) {
                R.id.btn_save_consent_preferences -> {
                    // Consent is saved with this label before dismiss runs.
                    sdk!!.saveConsent("UC Preference Center - Confirm")
                    dismiss()
                }
                R.id.close_cp -> dismiss()
            }
        } finally {
            // Runs after either branch or an exception, pairing with enter above.
            ClickTrace.exit()
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies r_2.r to the activity and bottomSheet after a configuration change, but only
        // when onCreate has set uiHelper.
        if (uiHelper != null) r_2.r(activity, bottomSheet)
    }
 

}
