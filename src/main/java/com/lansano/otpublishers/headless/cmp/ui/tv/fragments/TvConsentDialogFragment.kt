/*
 * Hosts the TV consent UI in a full-height bottom sheet and swaps a banner or a preference center
 * into tv_main_lyt through its child fragment manager; vendor lists open as child dialogs on top.
 * onCreate picks the first screen from displayState. Child screens then call onNavigate with a
 * numeric code, which either saves consent on a background thread and dismisses, or opens another
 * screen and updates screenState. screenState is the shared record of the screen on show, and the
 * Close code reads it to choose which event to send and which state to fall back to. eventHelper
 * is created only in onCreateView, so navigation that sends events expects the view to exist.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.HeadlessEvent
import com.lansano.otpublishers.headless.Internal.Event.UIEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.Helper.OTViewInflater
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentTracker
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceBooleans
import com.lansano.otpublishers.headless.Internal.Preferences.ActiveProfileHelper
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.LegacyProfileHelper
import com.lansano.otpublishers.headless.Internal.CommonStringUtils
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.api.PcDataFetchRequest
import uk.co.welnevio.android.R
import java.util.HashMap

class TvConsentDialogFragment : BottomSheetDialogFragment() {

    /**
     * If the host did not supply one, onCreate builds a new instance from the context.
     */
    var sdk: OTPublishersHeadlessSDK? = null

    /**
     * Passed to every child screen and to each event sent through eventHelper;
     * showPreferenceCenter requires it to be non-null.
     */
    var eventListener: UIEventListener? = null

    /**
     * Read in onCreate. 0 opens the banner, and any other value opens the preference center
     * directly. The value is also copied into TvDataUtils.
     */
    var displayState = 0
    var eventHelper: UIHelper? = null
    /**
     * Written by onNavigate, onCreate and showPreferenceCenter, and read only by the Close branch
     * of onNavigate; this class uses the values 0, 1, 3, 4, 5 and 6.
     */
    var screenState = 0

    /**
     * Kept so that later calls can reach the banner's progress bar and its arguments, which hold
     * the focused-button index.
     */
    var bannerFragment: BannerTvFragment? = null
    var preferenceCenterFragment: IabContainerFragment? = null

    var otConfiguration: OTConfiguration? = null
    var hostActivity: FragmentActivity? = null
    /**
     * Read by onConfigurationChanged to resize the sheet again.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    var bottomSheetLayout: FrameLayout? = null
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Turns a navigation code from a child screen into an action. Each code matches one
     * independent if, so at most one branch runs and an unknown code does nothing. Submit codes
     * save consent with an interaction type and event name, then dismiss. Codes 15, 17 and 18 open
     * further screens, and 23 closes the current one.
     */
    fun onNavigate(navTo: Int) {

        if (navTo == 14) {
            submitAction(10, "Preference Center - Confirm")
        }
        if (navTo == 11) {
            submitAction(3, "Banner - Allow All")
        }
        if (navTo == 12) {
            submitAction(4, "Banner - Reject All")
        }
        if (navTo == 21) {
            submitAction(8, "Preference Center - Allow All")
        }
        if (navTo == 22) {
            submitAction(9, "Preference Center - Reject All")
        }
        if (navTo == 13) {
            // Codes 13 and 16 share interaction type 2 and differ only in the event name that is
            // recorded.
            submitAction(2, "Banner - Close")
        }
        if (navTo == 16) {
            submitAction(2, "Banner - Continue Without Accepting")
        }
        if (navTo == 15) {
            // Focused button 2 is stored on the banner first. fetchPreferenceCenterData(false)
            // then ends in the IAB vendor list once any required data fetch has finished.
            screenState = 3
            setFocusedButton(2)
            fetchPreferenceCenterData(false)
        }
        if (navTo == 17) {
            screenState = 5
            // The IAB list sets screenState 5 and the Google list sets 4; Close maps both back to
            // 1.
            showVendorList(null, isFiltered = false, isGoogle = false)
        }
        if (navTo == 18) {
            screenState = 4
            showVendorList(null, isFiltered = false, isGoogle = true)
        }
        if (navTo == 32) {
            submitAction(20, "VendorList - Reject All")
        }
        if (navTo == 31) {
            submitAction(19, "VendorList - Allow All")
        }
        if (navTo == 33) {
            submitAction(14, "VendorList - Confirm")
        }
        if (navTo == 23) {
            // Stays as the preference center name for every screenState except 0.
            var eventName = "Preference Center - Close"

            // These checks run in order, and later checks see the updated screenState. State 1
            // becomes 0, and state 4 or 5 becomes 1; neither value is tested again further down.
            // Example: closing the IAB vendor list at state 5 sends event 13 and sets state 1, and
            // the state-6 check then fails. If the state-0 check came after the state-1 branch,
            // closing the preference center would also send the banner close event.
            if (screenState == 0) {
                eventName = "Banner - Close"
                eventHelper!!.sendEvent(HeadlessEvent(2), eventListener)
            }

            if (screenState == 1) {
                eventName = "Preference Center - Close"
                eventHelper!!.sendEvent(HeadlessEvent(6), eventListener)
                screenState = 0
            }

            if (screenState == 3) {
                eventHelper!!.sendEvent(HeadlessEvent(13), eventListener)
                screenState = 0
            }

            if (4 == screenState || 5 == screenState) {
                eventHelper!!.sendEvent(HeadlessEvent(13), eventListener)
                screenState = 1
            }

            if (screenState == 6) {
                eventHelper!!.sendEvent(HeadlessEvent(26), eventListener)
                screenState = 1
            }

            // Closing the banner pops nothing and, because of the matching check below, does not
            // dismiss either.
            if ("Banner - Close" != eventName) {
                childFragmentManager.popBackStack()
            }

            // The whole sheet is dismissed only when the child back stack holds at most one entry.
            // The close is reported as event 17 carrying the interaction name.
            if (childFragmentManager.backStackEntryCount <= 1) {
                if ("Banner - Close" != eventName) {
                    val event = HeadlessEvent(17)
                    event.interactionName = eventName
                    eventHelper?.sendEvent(event, eventListener)
                    dismiss()
                }
            }
        }
        if (navTo == 42) {
            submitAction(22, "SDKList - Reject All")
        }
        if (navTo == 41) {
            submitAction(21, "SDKList - Allow All")
        }
        if (navTo == 43) {
            submitAction(23, "SDKList - Confirm")
        }
    }

    /**
     * Saves consent on a new thread through SaveConsentRunnable and dismisses immediately, without
     * waiting for the save to finish.
     */
    fun submitAction(interactionType: Int, eventName: String) {
        val save = SaveConsentRunnable(
            this,
            eventName,
            interactionType
        )
        Thread(save).start()
        dismiss()
    }

    /**
     * Expands the bottom sheet dialog to the full screen height
     */
    fun setupFullHeight(
        bottomSheetDialog: BottomSheetDialog?
    ) {
        // The local copy lets a missing dialog be replaced for this call only; the
        // bottomSheetDialog field is not updated.
        var bottomSheetDialog = bottomSheetDialog
        // Callers must pass a dialog or have an activity attached, otherwise the !! below throws.
        if (activity != null && bottomSheetDialog == null) {
            OTLogger.d("OTTV", 3, "setupFullHeight: null instance found, recreating bottomSheetDialog")
            bottomSheetDialog = BottomSheetDialog(
                requireActivity()
            )
        }

        // design_bottom_sheet is the Material container that holds the sheet content. When it is
        // absent, the method changes nothing.
        bottomSheetLayout = bottomSheetDialog!!.findViewById(R.id.design_bottom_sheet)

        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(
                bottomSheetLayout!!
            )
            val layoutParams = bottomSheetLayout!!.layoutParams

            // The DisplayMetrics held in windowManager is filled only when an activity is
            // attached; otherwise heightPixels stays 0 and the sheet height is set to 0.
            val windowManager = DisplayMetrics()
            //Check activity is available or not.
            if (activity != null) requireActivity().windowManager.defaultDisplay.getMetrics(
                windowManager
            ) else OTLogger.d(
                "OneTrust",
                6,
                "TV: getActivity() returned null"
            )

            val height = windowManager.heightPixels
            if (null != layoutParams) {
                layoutParams.height = height
            }
            // Setting the params back is what makes the view apply the new height.
            bottomSheetLayout!!.layoutParams = layoutParams
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            // Expanded shows the whole sheet at once instead of stopping at its peek height.
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Opens the vendor list as a child dialog. vendorType is iab, or google when isGoogle is true.
     * A filter map is applied only when one is passed.
     */
    fun showVendorList(
        filterMap: HashMap<String, String>?,
        isFiltered: Boolean,
        isGoogle: Boolean
    ) {
        // Check if a vendor list dialog is already showing to prevent duplicates
        val existingFragment = childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")
        // The isAdded check means a tag left over from a removed fragment does not block the list
        // from opening again.
        if (existingFragment != null && existingFragment.isAdded) {
            OTLogger.d("OTCMP", 3, "Vendor list fragment already showing, ignoring duplicate request")
            return
        }

        // Event 12 is sent before the sdk check, so it goes out even when no list is shown.
        eventHelper?.sendEvent(HeadlessEvent(12), eventListener)
        val sdk = this.sdk
        var vendorListDialog: FilterDialogFragment? = null
        if (sdk != null) {
            vendorListDialog = FilterDialogFragment()
            val bundle = Bundle()
            bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            vendorListDialog.arguments = bundle
            vendorListDialog.eventListener = eventListener
            vendorListDialog.consentFragment = this
            vendorListDialog.sdk = sdk
            vendorListDialog.otVendorUtils = sdk.otVendorUtils
            // isFiltered is applied only together with a non-null map; with a null map the
            // isFiltered argument is ignored.
            if (filterMap != null) {
                vendorListDialog.isFiltered = isFiltered
                vendorListDialog.filterMap = filterMap
            }
            vendorListDialog.vendorType = "iab"
            vendorListDialog.otConfiguration = otConfiguration
            if (isGoogle) {
                vendorListDialog.vendorType = "google"
            }
        }

        if (vendorListDialog != null) {
            // Uses the same tag that the duplicate check above looks up.
            vendorListDialog.show(childFragmentManager, "OT_VENDOR_LIST")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached so the fetch callback can reach SharedPreferences later.
        this.hostActivity = activity
        if (hostActivity != null && sdk == null) {
            // If sdk instance null get new instance by recreating
            sdk = OTPublishersHeadlessSDK(
                requireContext()
            )
        }
        FragmentTracker.track(
            this, activity, "OT_TV_CONTAINER"
        )
        // displayState 0 starts on the banner with screenState 0. Any other value opens the
        // preference center directly, with fromBanner set to false.
        if (displayState == 0) {
            screenState = 0
            val otConfig = otConfiguration
            val bannerFragment = BannerTvFragment()
            val bundle = Bundle()
            bundle.putString("OTBannerTVFragment", "OT_BANNER")
            bannerFragment.arguments = bundle
            bannerFragment.listener = this
            bannerFragment.otConfiguration = otConfig
            // The field must be set before the commit block runs, because setFocusedButton reads
            // it. Focused button 0 is therefore stored in the banner's arguments before the banner
            // is first shown.
            this.bannerFragment = bannerFragment
            childFragmentManager.commit {
                setFocusedButton(0)
                replace(R.id.tv_main_lyt, this@TvConsentDialogFragment.bannerFragment!!)
                // OT_BANNER is the bottom entry of the child back stack, which the Close branch
                // counts against.
                addToBackStack("OT_BANNER")
            }

        } else {
            showPreferenceCenter(false)
        }
        val tvDataUtils =
            TvDataUtils.getInstance()
        tvDataUtils.displayState = displayState
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(
            savedInstanceState
        )
        // BottomSheetShowListener receives this fragment and is called when the dialog is shown.
        bottomSheetDialog.setOnShowListener(
            BottomSheetShowListener(this)
        )
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the only place eventHelper is created, so onNavigate branches that use
        // eventHelper!! need the view to exist.
        eventHelper = UIHelper()
        val context = requireContext()
        // When shouldApplyTheme is true, the layout is inflated through an AppCompat Light
        // NoActionBar themed inflater, so its widgets resolve attributes from that theme instead
        // of the host's theme.
        if (CommonStringUtils.shouldApplyTheme(context)) {
            return OTViewInflater.createThemedInflater(
                context,
                R.style.Theme_AppCompat_Light_NoActionBar, inflater
            ).inflate(R.layout.ot_pc_main_tvfragment, container, false)
        }
        return inflater.inflate(R.layout.ot_pc_main_tvfragment, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Screen height can change with a configuration change, so the sheet is resized to the new
        // height.
        setupFullHeight(bottomSheetDialog)
    }

    /**
     * Opens the IAB vendor list when the argument is false, or the preference center when it is
     * true. If CmpConfig says a data fetch is needed, the data is first fetched from the CMP API
     * while the banner's progress bar is shown. On success the fetch-required flag is cleared and
     * the screen opens. On failure the error is only logged and no screen opens.
     */
    fun fetchPreferenceCenterData(openPreferenceCenter: Boolean) {
        if (CmpConfig.shouldFetchPcData(requireContext())) {
            val callback: OTCallback = object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    // Without an activity the flag is not cleared, but the screen below still
                    // opens.
                    hostActivity?.let { activeContext ->
                        // Clears the fetch flag, in the active profile's preferences when multi-profile is enabled
                        val defaultPreferences = activeContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            0
                        )
                        // Chooses the preferences file that holds the flag. With multi-profile
                        // off, it is the default user file. With multi-profile on, it is the
                        // active profile through ActiveProfileHelper when CMP preferences are in
                        // use, or LegacyProfileHelper otherwise. Example: useCmpPreferences false
                        // with multi-profile on falls to the else-if and picks the legacy helper.
                        var sharedPreferences: SharedPreferences? = defaultPreferences
                        var isMultiProfile = false
                        var activeProfilePreferences: SharedPreferences? = null
                        var legacyProfilePreferences: SharedPreferences? = null
                        // The multi-profile flag is read from ConsentPreferences, whose file name
                        // depends on useCmpPreferences, and defaults to false when absent.
                        if (CmpConfig.useCmpPreferences && PreferenceBooleans.getBoolean(
                                false,
                                ConsentPreferences(
                                    activeContext,
                                    0,
                                    if (CmpConfig.useCmpPreferences) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER"
                                ).getPreferences(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.d("OTCMP", 3, "activeprofileId = $profileId")
                            activeProfilePreferences = ActiveProfileHelper(activeContext, defaultPreferences, profileId)
                            isMultiProfile = true
                        } else if (PreferenceBooleans.getBoolean(
                                false,
                                ConsentPreferences(
                                    activeContext,
                                    0,
                                    if (CmpConfig.useCmpPreferences) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER"
                                ).getPreferences(),
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            legacyProfilePreferences = LegacyProfileHelper(activeContext, defaultPreferences, profileId)
                            isMultiProfile = true
                        }
                        // isMultiProfile is true only when one of the helpers above was built, so
                        // the chosen preferences are non-null here.
                        if (CmpConfig.useCmpPreferences && isMultiProfile) {
                            sharedPreferences = activeProfilePreferences
                        } else if (isMultiProfile) {
                            sharedPreferences = legacyProfilePreferences
                        }
                        val editor = sharedPreferences!!.edit()
                        editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                        editor.apply()
                    }
                    bannerFragment?.hideProgressBar()
                    if (!openPreferenceCenter) {
                        showVendorList(null, isFiltered = false, isGoogle = false)
                    } else {
                        // Opening the preference center is announced as event 5 with display
                        // reason 210, and focused button 1 is stored on the banner afterwards.
                        val displayReason = OTUIDisplayReason(
                            210,
                            OTUIDisplayReason.getResponseMessage(210)
                        )
                        val event = HeadlessEvent(5)
                        event.displayReason = displayReason
                        eventHelper?.sendEvent(event, eventListener)
                        showPreferenceCenter(true)
                        setFocusedButton(1)
                    }
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    bannerFragment?.hideProgressBar()
                    OTLogger.h(
                        "OTCMP",
                        "Failed to fetch PC Data : $otErrorResponse"
                    )
                }
            }
            // Shown here and hidden again by both callback paths.
            bannerFragment?.progressBar?.visibility = View.VISIBLE
            val apiContext = requireContext()
            val apiClient = CmpApiClient(apiContext)
            // The request is tied to viewLifecycleOwner, which throws when no view exists, so this
            // call must run while the fragment's view is alive.
            apiClient.execute(
                apiContext,
                viewLifecycleOwner, PcDataFetchRequest(apiClient, CmpConfig.pcDataKey, sdk, callback)
            )


        } else {
            // When no fetch is needed, the same steps as the success path run at once, and no flag
            // is written.
            if (!openPreferenceCenter) {
                showVendorList(null, isFiltered = false, isGoogle = false)
            } else {
                val displayReason = OTUIDisplayReason(
                    210,
                    OTUIDisplayReason.getResponseMessage(210)
                )
                val event = HeadlessEvent(5)
                event.displayReason = displayReason
                eventHelper?.sendEvent(event, eventListener)
                showPreferenceCenter(true)
                setFocusedButton(1)
            }
        }
    }

    /**
     * Stores the index in the banner's arguments under OT_TV_FOCUSED_BTN. Nothing is stored when
     * the banner or its arguments are missing. This class passes the values 0, 1 and 2.
     */
    fun setFocusedButton(focusedView: Int) {
        if (bannerFragment != null && bannerFragment?.arguments != null) {
            bannerFragment?.requireArguments()?.putInt("OT_TV_FOCUSED_BTN", focusedView)
        }
    }

    /**
     * Replaces the current child screen with a new preference center and pushes it as OT_PC, so
     * that Close can pop it again. eventListener and sdk must both be set, or the !! throws.
     * screenState becomes 1, which Close later resets to 0.
     */
    fun showPreferenceCenter(fromBanner: Boolean) {
        screenState = 1
        val listener = eventListener!!
        val headlessSdk = sdk!!
        val otPreferenceCenterFragment = IabContainerFragment()
        val bundle = Bundle()
        bundle.putString("TV_PC_CONTENT", "OT_PC")
        otPreferenceCenterFragment.arguments = bundle
        otPreferenceCenterFragment.eventListener = listener
        otPreferenceCenterFragment.consentFragment = this
        otPreferenceCenterFragment.sdk = headlessSdk
        otPreferenceCenterFragment.otConfiguration = otConfiguration
        // Passes on whether the preference center was reached from the banner;
        // fetchPreferenceCenterData passes true and onCreate passes false.
        otPreferenceCenterFragment.launchedFromBanner = fromBanner
        preferenceCenterFragment = otPreferenceCenterFragment
        childFragmentManager.commit {
            replace(R.id.tv_main_lyt, preferenceCenterFragment!!)
            addToBackStack("OT_PC")
        }
    }


}
