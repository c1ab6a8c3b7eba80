/*
 * Builds and runs a TV consent banner screen. onCreateView inflates the layout, builds a
 * BannerUIProperty, puts the visible buttons in order through TvButtonLayout, and applies text,
 * colour, logo, close-control and QR-code settings from that property. It then sets the first
 * focus and the accessibility focus redirects. onViewCreated runs afterwards and depends on the
 * focusableViews list and the isBottomLayout flag that onCreateView fills in: it locks down-focus
 * on the last visible detail view and records the first visible text view. The fragment is the key
 * and focus-change listener for its controls: onKey forwards D-pad left presses to listener, and
 * onFocusChange records lastFocusedButton and restyles the control.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.view.TextViewUtils
import com.lansano.otpublishers.headless.Internal.Helper.ConsentErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.TvDeviceHelper
import com.lansano.otpublishers.headless.Internal.BooleanFlagHelper
import com.lansano.otpublishers.headless.Internal.CommonStringUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.NetworkHelper
import com.lansano.otpublishers.headless.Internal.Network.NetworkProxyChecker
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityFocusHelper
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.extensions.ImageLoader
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentTracker
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.BannerUiBuilder
import com.lansano.otpublishers.headless.cmp.ui.CmpLayoutHelper
import com.lansano.otpublishers.headless.cmp.ui.tv.ButtonOrderComparator
import com.lansano.otpublishers.headless.cmp.ui.tv.LayoutRunnable
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import java.net.MalformedURLException
import java.net.URL
import uk.co.welnevio.android.R

/**
 * Every view is a lateinit field assigned in onCreateView, so any method that reads them,
 * including onKey, onFocusChange, focusButton and focusFirstOrClose, must run only after those
 * lookups have finished, or it throws UninitializedPropertyAccessException.
 */
class BannerTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {
    lateinit var tvBannerTitle: TextView
    lateinit var tvBannerDesc: TextView
    lateinit var acceptButton: Button
    lateinit var rejectButton: Button
    lateinit var managePrefButton: Button
    lateinit var bannerBackground: RelativeLayout

    lateinit var buttonLayoutBottom: LinearLayout
    lateinit var bottomDivider: View
    lateinit var buttonLayoutRight: LinearLayout

    lateinit var progressBar: LinearLayout
    lateinit var closeLayout: LinearLayout
    lateinit var iabTitle: TextView
    lateinit var iabDesc: TextView
    lateinit var bannerClose: ImageButton
    lateinit var bannerLogo: ImageView
    lateinit var descAfterTitle: TextView
    lateinit var descAfterDesc: TextView
    lateinit var descAfterDPD: TextView
    lateinit var closeIconText: TextView
    lateinit var vendorListLinkButton: Button
    lateinit var closeTextButton: Button
    lateinit var qrCode: ImageView
    lateinit var qrCodeLayout: LinearLayout
    lateinit var qrCodeText: TextView
    lateinit var nestedScrollView: NestedScrollView

    lateinit var downButtonRedirectorView: View
    lateinit var rightFocusRedirectorView: View
    lateinit var movingFocusFromButtonView: View
    /**
     * Starts as a default BannerUIProperty and is replaced in onCreateView by the instance
     * BannerUiBuilder builds. Most readers use safe calls, but onCreateView dereferences
     * closeButtonProperty and policyLinkProperty with !!.
     */
    var uiProperty: BannerUIProperty? = BannerUIProperty()
    /**
     * Set in onViewCreated to the first entry of focusableViews that is a visible TextView with a
     * visible direct parent; stays null when no entry qualifies.
     */
    var firstVisibleView: TextView? = null


    /**
     * Set to true only by focusPreselectedButton, when the manage preferences button is
     * preselected; nothing in this class resets it.
     */
    var focusPrefButton = false
    var enabled = true
    /**
     * Preselection code read from the OT_TV_FOCUSED_BTN argument: 0 sends first focus through
     * focusFirstOrClose, 1 selects manage preferences and 2 the vendor list link. These codes
     * differ from the positions used by focusButton and lastFocusedButton.
     */
    var focusedButton = 0
    /**
     * Set to true by focusFirstOrClose when it focuses a close control, and to false when it finds
     * nothing to focus; it is left unchanged when a button takes focus.
     */
    var closeFocused = false
    /**
     * Read only for its PC logo, which becomes the banner logo when offline or when a required
     * proxy is not enabled; this class never assigns it, so it stays null unless set from outside.
     */
    var otConfiguration: OTConfiguration? = null
    /**
     * Inside this class, activity refers to this cached field, while getActivity() calls the
     * Fragment method; both forms are used below.
     */
    private var activity: FragmentActivity? = null
    /**
     * Written by onFocusChange when a button gains focus: 1 accept, 2 reject, 3 manage
     * preferences, 4 vendor list link. This is the same numbering as focusButton, so
     * focusButton(lastFocusedButton) focuses that button again.
     */
    var lastFocusedButton = 0
    /**
     * Chosen once in onCreateView from buttonLayoutPosition. It selects the button layout params,
     * whether LayoutRunnable is posted or focus ids are linked, and how onViewCreated and the
     * accessibility redirects route down-focus.
     */
    var isBottomLayout = false

    /**
     * Scroll view first, then the detail text views in the order they are added. onCreateView
     * clears it before refilling, so building the view again does not duplicate entries;
     * onViewCreated scans it in both directions.
     */
    val focusableViews: ArrayList<View> = ArrayList()
    /**
     * Created in onCreateView; each accessibility branch checks that it is non-null before asking
     * AccessibilityUtils for the AccessibilityManager.
     */
    var accessibilityHelper: AccessibilityUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes. onCreateView captures the current
        // activity again and dereferences it with !!.
        retainInstance = true
        activity = getActivity()
    }

    /**
     * Requests focus on a button based on the given position.
     *
     * This function is used to manage focus for buttons in the UI. The `position` parameter
     * determines which button should receive focus:
     * - `0`: focuses the first or close button using [focusFirstOrClose]
     * - `1`: Accept Button
     * - `2`: Reject Button
     * - `3`: Manage Preferences Button
     * - `4`: Vendor List Link Button
     * - other values: nothing is focused
     *
     * @param position The position of the button to focus on
     */
    fun focusButton(position: Int) {
        when (position) {
            0 -> {
                // Position 0 delegates to focusFirstOrClose, so it focuses the first visible
                // ordered button before any close control; nothing happens when the close property
                // is null.
                uiProperty?.closeButtonProperty?.let { focusFirstOrClose(it) }
            }

            1 -> {
                acceptButton.requestFocus()
            }

            2 -> {
                rejectButton.requestFocus()
            }

            3 -> {
                managePrefButton.requestFocus()
            }

            4 -> {
                vendorListLinkButton.requestFocus()
            }
        }
    }

    /**
     * Runs all setup in a fixed order: inflate, look up views, build properties, order buttons,
     * apply styling, then set focus and accessibility. Later steps read views and uiProperty
     * fields assigned earlier, so moving a lookup below its first use throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity = getActivity()
        val view: View
        // When shouldApplyTheme returns true, the layout is inflated through a cloned inflater
        // wrapped in the AppCompat light no-action-bar theme; otherwise the given inflater's theme
        // applies.
        if (CommonStringUtils.shouldApplyTheme(activity!!)) {
            val themeWrapper = ContextThemeWrapper(
                activity,
                R.style.Theme_AppCompat_Light_NoActionBar
            )
            // clone the inflater using the ContextThemeWrapper
            val themedInflater = inflater.cloneInContext(themeWrapper)
            view = themedInflater.inflate(R.layout.fragment_ot_tv_banner, container, false)
        } else {
            view = inflater.inflate(R.layout.fragment_ot_tv_banner, container, false)
        }

        // Replaces the default uiProperty. Everything below reads this built instance, so it must
        // run before any applyTextProperty call or button ordering.
        uiProperty = BannerUiBuilder(22, activity!!).build(false)

        nestedScrollView = view.findViewById(R.id.banner_detail_pane_tv)

        // Add scroll view to focusableViews
        focusableViews.clear()
        focusableViews.add(nestedScrollView)

        // The order of these adds is the order onViewCreated scans: the last visible entry
        // receives the down-focus lock, and the first visible TextView becomes firstVisibleView.
        descAfterTitle = view.findViewById(R.id.banner_ad_after_title_tv)
        focusableViews.add(descAfterTitle)

        tvBannerDesc = view.findViewById(R.id.banner_desc_tv)
        focusableViews.add(tvBannerDesc)

        descAfterDesc = view.findViewById(R.id.banner_ad_after_desc_tv)
        focusableViews.add(descAfterDesc)

        iabTitle = view.findViewById(R.id.banner_iab_title_tv)
        focusableViews.add(iabTitle)

        iabDesc = view.findViewById(R.id.banner_iab_desc_tv)
        focusableViews.add(iabDesc)

        descAfterDPD = view.findViewById(R.id.banner_ad_after_dpd_tv)
        focusableViews.add(descAfterDPD)

        // Buttons, close controls and the title are not added to focusableViews, so the focus lock
        // in onViewCreated never targets them.
        acceptButton = view.findViewById(R.id.btn_accept_TV)
        rejectButton = view.findViewById(R.id.btn_reject_TV)
        managePrefButton = view.findViewById(R.id.btn_mp_TV)
        tvBannerTitle = view.findViewById(R.id.banner_title_tv)
        bannerBackground = view.findViewById(R.id.ot_banner_main)
        bannerClose = view.findViewById(R.id.tv_close_banner)
        bannerLogo = view.findViewById(R.id.ot_tv_banner_logo)
        vendorListLinkButton = view.findViewById((R.id.btn_VL_link_TV))
        closeTextButton = view.findViewById(R.id.tv_close_banner_text)

        buttonLayoutBottom = view.findViewById(R.id.button_layout_bottom)
        bottomDivider = view.findViewById(R.id.button_layout_bottom_divider)
        buttonLayoutRight = view.findViewById(R.id.button_layout)
        qrCodeLayout = view.findViewById(R.id.tv_qr_code_banner)
        qrCode = view.findViewById(R.id.qrcode_img_tv_banner)
        qrCodeText = view.findViewById(R.id.tv_qr_code_text_banner)
        closeLayout = view.findViewById((R.id.tv_close_frame))
        closeIconText = view.findViewById((R.id.ot_tv_close_icon_text))

        downButtonRedirectorView =
            view.findViewById(R.id.banner_detail_down_focus_redirector)
        rightFocusRedirectorView =
            view.findViewById(R.id.banner_accessibility_focus_bridge_right)
        movingFocusFromButtonView = view.findViewById(R.id.banner_accessibility_out_of_button)
        progressBar = view.findViewById(R.id.ot_progress_banner)

        AccessibilityFocusHelper.setFocusRedirect(bannerClose, R.id.tv_close_banner)


        // Each button and close control reports keys to onKey; only a D-pad left resolution
        // triggers an action there, and all other keys return false and keep default navigation.
        acceptButton.setOnKeyListener(this)
        rejectButton.setOnKeyListener(this)
        managePrefButton.setOnKeyListener(this)
        bannerClose.setOnKeyListener(this)
        vendorListLinkButton.setOnKeyListener(this)
        closeTextButton.setOnKeyListener(this)

        // onKey has no branch for these views, so their keys always fall through with false.
        qrCode.setOnKeyListener(this)
        qrCodeText.setOnKeyListener(this)
        nestedScrollView.setOnKeyListener(this)

        closeLayout.setOnKeyListener(this)
        closeLayout.onFocusChangeListener = this

        // onFocusChange restyles each of these controls. closeLayout is registered above but has
        // no branch there.
        acceptButton.onFocusChangeListener = this
        rejectButton.onFocusChangeListener = this
        managePrefButton.onFocusChangeListener = this
        vendorListLinkButton.onFocusChangeListener = this
        closeTextButton.onFocusChangeListener = this
        bannerClose.onFocusChangeListener = this

        // Each redirector view hands its focus changes to a listener object bound to this
        // fragment.
        downButtonRedirectorView.onFocusChangeListener = DownFocusRedirectListener(this)

        rightFocusRedirectorView.onFocusChangeListener = BannerFocusForwardListener(this)

        movingFocusFromButtonView.onFocusChangeListener = MovingFocusListener(this)

        // The argument is optional; with no arguments or no key, focusedButton keeps its current
        // value, which starts at 0.
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("OT_TV_FOCUSED_BTN")) {
                focusedButton = bundle.getInt("OT_TV_FOCUSED_BTN")
            }
        }

        accessibilityHelper = AccessibilityUtils()

// Determine layout mode: buttons go either to the bottom layout or to the right-side layout.
        val buttonLayout: LinearLayout
        // equals on a nullable String returns false for null, so a missing property or position
        // falls back to the right-side layout; the check ignores case, so BOTTOM also matches.
        if (uiProperty?.buttonLayoutPosition.equals("bottom", ignoreCase = true)) {
            isBottomLayout = true
            buttonLayoutBottom.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
            buttonLayoutRight.visibility = View.GONE
            buttonLayout = buttonLayoutBottom
        } else {
            isBottomLayout = false
            buttonLayoutBottom.visibility = View.GONE
            bottomDivider.visibility = View.GONE
            buttonLayoutRight.visibility = View.VISIBLE
            buttonLayout = buttonLayoutRight
        }
        // The four buttons are taken out of the right-side container whichever mode was chosen, so
        // in bottom mode they do not stay in the hidden right layout.
        buttonLayoutRight.removeView(acceptButton)
        buttonLayoutRight.removeView(rejectButton)
        buttonLayoutRight.removeView(managePrefButton)
        buttonLayoutRight.removeView(vendorListLinkButton)

// Single mapping structure for all buttons
        val allButtons = listOf<Pair<Button, Int>>(
            acceptButton to (uiProperty?.acceptAllButtonProperty?.order ?: 0),
            rejectButton to (uiProperty?.rejectAllButtonProperty?.order ?: 0),
            managePrefButton to (uiProperty?.showPreferencesButtonProperty?.order ?: 0),
            vendorListLinkButton to (uiProperty?.vendorListLinkButtonProperty?.order ?: 0)
        )

// Keep the visible buttons, sorted by their order
        val visibleButtons = allButtons
            .filter { (button, _) -> button.visibility == View.VISIBLE }
            .map { (button, rawOrder) ->
                val order = rawOrder.takeIf { it >= 0 } ?: 0
                // A missing property gives order 0 and a negative order is clamped to 0; for
                // example, raw orders 2, -1 and 1 become 2, 0 and 1 before sorting. Buttons that
                // are not VISIBLE at this point, before applyButtonProperty runs below, are
                // dropped and never re-added to buttonLayout.
                Triple(order, button, false) // (order, Button, flag)
            }
            .sortedWith(ButtonOrderComparator())
            .map { (order, button, fetch) ->
                TvButtonLayout.ButtonWithPosition(order, button, fetch)
            }

        // Stored on TvButtonLayout itself, not on this fragment; focusFirstOrClose and the
        // focus-id linking read this list.
        TvButtonLayout.buttonList = visibleButtons

// Remove old views, re-add in order
        for ((button, _) in allButtons) {
            // Removing each button from the target layout first ensures it has no parent before
            // addView inserts it at its sorted index; addView throws when a child still has a
            // parent.
            buttonLayout.removeView(button)
        }

        // For three visible buttons, indices 0 and 1 get isLast false and index 2 gets true; that
        // flag and the layout mode decide the params from createButtonParams.
        TvButtonLayout.buttonList.forEachIndexed { index, item ->
            val isLast = index == TvButtonLayout.buttonList.size - 1

            // Each label is limited to three lines and ends with an ellipsis when longer.
            item.button.maxLines = 3
            item.button.ellipsize = TextUtils.TruncateAt.END

            val params = TvButtonLayout.createButtonParams(isLast, isBottomLayout, buttonLayout.resources)

            buttonLayout.addView(item.button, index, params)
        }

// Post the layout runnable for the bottom layout
        if (isBottomLayout) {
            // Posted, so LayoutRunnable runs later on the UI thread and not during onCreateView.
            buttonLayout.post(LayoutRunnable())
        }

// If layout is not bottom (right side), link the focus ids for navigation
        if (!isBottomLayout) {
            // Only right-side mode links focus ids between the ordered buttons and the close text
            // button; bottom mode skips this.
            TvButtonLayout.linkFocusIds(TvButtonLayout.buttonList, closeTextButton)
        }


        ///// ####### Properties Setter
        // title
        applyTextProperty(tvBannerTitle, uiProperty?.titleProperty)

        // description
        applyTextProperty(tvBannerDesc, uiProperty?.descriptionProperty)

        applyTextProperty(iabTitle, uiProperty?.iabTitleProperty)

        applyTextProperty(iabDesc, uiProperty?.iabDescProperty)

        val descAfterPosition = uiProperty?.descAfterPosition
        val descriptionAfterProperty = uiProperty?.descAfterProperty
        // The trailing description is shown only when its text is non-empty and visible equals
        // "true", ignoring case.
        if (descriptionAfterProperty != null && !CommonStringUtils.isEmptyString(descriptionAfterProperty.text)) {
            if (descriptionAfterProperty.visible.equals(true.toString(), ignoreCase = true)) {
                // decide a target where to show the ending text
                var endingTv: TextView = descAfterDesc
                // AfterTitle selects descAfterTitle, AfterDPD selects descAfterDPD, and any other
                // value, including null, keeps descAfterDesc.
                if (descAfterPosition == "AfterTitle") {
                    endingTv = descAfterTitle
                } else if (descAfterPosition == "AfterDPD") {
                    endingTv = descAfterDPD
                }
                endingTv.visibility = View.VISIBLE
                // The colour must be a string Color.parseColor accepts, such as #RRGGBB; otherwise
                // parseColor throws and view creation stops.
                endingTv.setTextColor(Color.parseColor(descriptionAfterProperty.color))
                // Text and start alignment are applied only while activity is non-null; without it
                // the view is shown and coloured but gets no text.
                activity?.let {
                    UIHelper.applyText(it, endingTv, descriptionAfterProperty.text)
                    endingTv.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
            }
        }

        uiProperty?.let { property ->
            /* Apply logo if it is available */
            if (property.logoProperty.isAvailable()) {
                // Logo source: when offline, the configured PC logo; when online with no proxy
                // required, or with a proxy enabled, the URL loaded by ImageLoader; when online
                // with a proxy required but not enabled, the PC logo again. With no PC logo
                // configured, bannerLogo keeps its layout default.
                if (!NetworkHelper.isNetworkAvailable(activity)) {
                    if (otConfiguration != null && otConfiguration!!.getPcLogo() != null) {
                        bannerLogo.setImageDrawable(otConfiguration!!.getPcLogo())
                    }
                } else {
                    // activity!! sits on the right side of ||, so it is evaluated only when a
                    // proxy is required.
                    if (!NetworkHelper.isProxyRequired(activity) || NetworkProxyChecker.isProxyEnabled(activity!!)) {
                        val logoUrlString = property.logoProperty.url()
                        var logoProxyURL: String?
                        try {
                            // A malformed logo URL is logged and leaves logoProxyURL null;
                            // ImageLoader still receives the original URL string.
                            logoProxyURL = OTCustomConfigurator.getProxyDomainURLString(OTProxyType.BannerLogo(URL(logoUrlString)))
                        } catch (ex: MalformedURLException) {
                            ConsentErrorLogger.log(
                                "Error while fetching Banner Logo using proxy",
                                ex.message,
                                "TV_BANNER"
                            )
                            logoProxyURL = null
                        }
                        ImageLoader.load(
                            R.drawable.ic_ot,
                            bannerLogo,
                            logoProxyURL,
                            logoUrlString,
                            "Banner"
                        )
                    } else {
                        if (otConfiguration != null && otConfiguration!!.getPcLogo() != null) {
                            bannerLogo.setImageDrawable(otConfiguration!!.getPcLogo())
                        }
                    }
                }
            } else {
                bannerLogo.visibility = View.GONE
                // Reset margin if banner logo is GONE and banner title is visible
                if (tvBannerTitle.visibility == View.VISIBLE) {
                    // Remove the start margin so the title aligns to the start
                    val layoutParam = tvBannerTitle.layoutParams
                    // The safe cast skips the margin reset when the params are not
                    // MarginLayoutParams; the padding reset below still runs.
                    val marginLayoutParams = layoutParam as? ViewGroup.MarginLayoutParams
                    marginLayoutParams?.let {
                        it.marginStart = 0
                        tvBannerTitle.layoutParams = it
                    }
                    // Only the start padding is set to 0; top, end and bottom padding are kept.
                    tvBannerTitle.setPaddingRelative(0, tvBannerTitle.paddingTop, tvBannerTitle.paddingEnd, tvBannerTitle.paddingBottom)
                }
            }

            // The main banner and the bottom button strip get the same background colour;
            // backgroundColor must parse, or this throws.
            bannerBackground.setBackgroundColor(Color.parseColor(property.backgroundColor))
            buttonLayoutBottom.setBackgroundColor(Color.parseColor(property.backgroundColor))
            // color
            val color = property.descriptionProperty?.color

            // When the description colour is null or empty, the divider and scrollbar keep their
            // defaults.
            color?.let {
                if (it.isNotEmpty()) {
                    val parsedColor = Color.parseColor(color)
                    bottomDivider.setBackgroundColor(parsedColor)

                    // Apply scrollbar color to the ScrollView
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Set scrollbar thumb color to descriptionProperty.color
                        nestedScrollView.verticalScrollbarThumbDrawable?.setTint(parsedColor)
                        // The scrollbar thumb and track drawable getters exist from API 29, hence
                        // the Q check. The track reuses the RGB with alpha 50 of 255; for example,
                        // #336699 gives ARGB(50, 51, 102, 153).
                        val trackColor = Color.argb(
                            50, Color.red(parsedColor),
                            Color.green(parsedColor), Color.blue(parsedColor)
                        ) // Light transparent version
                        nestedScrollView.verticalScrollbarTrackDrawable?.setTint(trackColor)
                    }
                }
            }


            // Styling runs after the ordering, so any visibility these calls change does not
            // recompute which buttons were placed in buttonLayout.
            KeyEventHelper.applyButtonProperty(property.acceptAllButtonProperty, acceptButton)
            KeyEventHelper.applyButtonProperty(property.rejectAllButtonProperty, rejectButton)
            KeyEventHelper.applyButtonProperty(property.showPreferencesButtonProperty, managePrefButton)
            property.vendorListLinkButtonProperty?.let {
                KeyEventHelper.applyButtonProperty(
                    it,
                    vendorListLinkButton
                )
            }

            val closeButtonProperty = property.closeButtonProperty
            // The first close-icon styling uses the accept button's property in the unfocused
            // state; onFocusChange later calls the same method for the icon with its focus state.
            applyCloseButtonProperty(
                false,
                property.acceptAllButtonProperty
            )

            // A null close property throws at the !!. The close frame is shown when the close text
            // is visible, custom text is set, or the close icon is visible.
            if (closeButtonProperty!!.closeTextProperty?.visibility == View.VISIBLE || closeButtonProperty.isCustomText || closeButtonProperty.closeIconProperty.visibility == View.VISIBLE) {
                closeLayout.visibility = View.VISIBLE
            } else {
                closeLayout.visibility = View.GONE
            }
            // The icon text also becomes the icon's content description, and the icon and its text
            // share the icon's visibility.
            closeIconText.text = closeButtonProperty.closeIconProperty.text()
            bannerClose.visibility = closeButtonProperty.closeIconProperty.visibility
            closeIconText.visibility = closeButtonProperty.closeIconProperty.visibility
            bannerClose.contentDescription = closeButtonProperty.closeIconProperty.text()
            // The close text button is shown only for a non-empty label; custom text is styled
            // with its own font colour on the banner background, otherwise with the full button
            // property. An empty label does not hide it here.
            if (!CommonStringUtils.isEmptyString(closeButtonProperty.closeTextProperty.label)) {
                closeTextButton.text = closeButtonProperty.closeTextProperty.label
                closeTextButton.visibility = View.VISIBLE
                if (!closeButtonProperty.isCustomText) {
                    KeyEventHelper.applyButtonProperty(closeButtonProperty.closeTextProperty, closeTextButton)
                } else {
                    KeyEventHelper.applyButtonText(
                        closeTextButton,
                        closeButtonProperty.closeTextProperty.fontColor,
                        property.backgroundColor
                    )
                }
                // The same 5-pixel padding is set again on every focus change in onFocusChange, so
                // it stays the same after each restyle.
                closeTextButton.setPadding(5, 5, 5, 5)
            }

            /* QR Code */
            try {
                // Any exception in the QR block, including a null policyLinkProperty at the !!, is
                // caught and logged below, leaving the QR views as far as the block got.
                val policyLinkProperty = property.policyLinkProperty
                val url = policyLinkProperty!!.policyUrl

                // The QR code is shown only when showQrCode is enabled, the policy URL is
                // non-empty, and FragmentTracker reports OT_BANNER as tracked for the activity;
                // for example, the flag on with an empty URL hides the layout.
                val shouldShow = BooleanFlagHelper.isEnabled(policyLinkProperty.showQrCode)
                        && !CommonStringUtils.isEmptyString(url)
                        && FragmentTracker.isTracked(getActivity(), "OT_BANNER")

                qrCodeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE

                if (shouldShow) {
                    activity?.let { activity ->
                        accessibilityHelper?.let {
                            AccessibilityUtils.getAccessibilityManager(activity)
                                ?.let {
                                    // Runs only when an AccessibilityManager is available; it
                                    // makes the QR layout focusable and important for
                                    // accessibility.
                                    qrCodeLayout.isFocusable = true
                                    qrCodeLayout.isFocusableInTouchMode = true
                                    qrCodeLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                                }
                        }
                    }

                    try {
                        // Whenever the QR code shows, the right-side button layout is made
                        // visible, in bottom mode as well.
                        buttonLayoutRight.visibility = View.VISIBLE
                        getActivity()?.let {
                            OTQRCodeUtils.b(
                                url, it,
                                property.backgroundColor,
                                property.descriptionProperty.color,
                                qrCode
                            )
                        }
                    } catch (e: Exception) {
                        throw e
                    }
                    // An empty QR title is treated like null, so qrCodeText keeps the text it
                    // already has.
                    val title = policyLinkProperty.qrTextProperty.text
                    if (title != null) {
                        // treat empty as null
                        val t = if (CommonStringUtils.isEmptyString(title)) null else title
                        t?.let { qrCodeText.text = it }
                    }

                    // The QR text takes the description colour; a null or empty colour leaves the
                    // current text colour.
                    val qrTextColor = property.descriptionProperty.color
                    if (qrTextColor != null) {
                        val ct = if (CommonStringUtils.isEmptyString(qrTextColor)) null else qrTextColor
                        ct?.let { qrCodeText.setTextColor(Color.parseColor(it)) }
                    }
                    // Every <X> in the aria label, matched ignoring case, is replaced by the QR
                    // text; for example, "Scan <X>" with text "Policy" gives "Scan Policy".
                    qrCodeText.text?.toString()?.let { title ->
                        qrCodeLayout.contentDescription = property.qrCodeAriaLabel.replace(
                            "<X>", title, true
                        )
                    }
                }
            } catch (e: Exception) {
                OTLogger.h("TV_BANNER", "setQRCodeIfConfigured() : $e")
            }

            // First focus pass: 0 goes through focusFirstOrClose, and any other value through
            // focusPreselectedButton.
            if (focusedButton == 0) {
                focusFirstOrClose(closeButtonProperty)
            } else {
                focusPreselectedButton()
            }
        }

        // ScrollToTopTask is posted to run on the UI thread after onCreateView returns.
        nestedScrollView.post(ScrollToTopTask(this))

        activity?.let { safeActivity ->
            if (accessibilityHelper != null) {
                // Get the AccessibilityManager
                val accessibilityManager = AccessibilityUtils.getAccessibilityManager(safeActivity)
                // When an AccessibilityManager exists, the same focus choice is made again and the
                // title views are made reachable by accessibility focus.
                if (accessibilityManager != null) {
                    if (focusedButton == 0) {
                        uiProperty?.closeButtonProperty?.let { focusFirstOrClose(it) }
                    } else {
                        focusPreselectedButton()
                    }

                    // Make the TextView focusable by accessibility services
                    TextViewUtils.makeFocusable(iabTitle, true)
                    // The banner title is made focusable in touch mode and important for
                    // accessibility only while it is visible.
                    TextViewUtils.makeFocusable(tvBannerTitle, true)
                    if (tvBannerTitle.visibility == View.VISIBLE) {
                        tvBannerTitle.isFocusableInTouchMode = true
                        tvBannerTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
            }
        }

        managePrefButton.accessibilityDelegate =
            EnableActionAccessibilityDelegate(this)
        acceptButton.accessibilityDelegate =
            AcceptAccessibilityDelegate(this)
        rejectButton.accessibilityDelegate =
            RejectAccessibilityDelegate(this)
        vendorListLinkButton.accessibilityDelegate =
            VendorListAccessibilityDelegate(this)
        closeTextButton.accessibilityDelegate =
            ActionAccessibilityDelegate(this)
        bannerClose.accessibilityDelegate =
            OptionAccessibilityDelegate(this)

        AccessibilityFocusHelper.setAccessibilityFocus(tvBannerTitle, tvBannerTitle.id)
        if (!isCloseVisible()) {
            AccessibilityFocusHelper.setFocusRedirect(tvBannerTitle, tvBannerTitle.id)
        }
        // In right-side mode every detail view redirects to the right focus bridge. In bottom mode
        // it does so when a close control is visible, or when the QR code is visible and an
        // AccessibilityManager exists; otherwise each view redirects to its own id.
        for (view in focusableViews) {
            if (!isBottomLayout) AccessibilityFocusHelper.setFocusRedirect(view, R.id.banner_accessibility_focus_bridge_right)
            else {
                if (isCloseVisible()) {
                    AccessibilityFocusHelper.setFocusRedirect(view, R.id.banner_accessibility_focus_bridge_right)
                } else {
                    val accessibilityManager = if (accessibilityHelper == null) null else AccessibilityUtils.getAccessibilityManager(
                        activity!!
                    )
                    if (accessibilityManager != null && isQrCodeVisible) AccessibilityFocusHelper.setFocusRedirect(view, R.id.banner_accessibility_focus_bridge_right)
                    else AccessibilityFocusHelper.setFocusRedirect(view, view.id)
                }
            }
        }
        for (view in focusableViews) AccessibilityFocusHelper.setAccessibilityFocus(view, view.id)
        // The root delegate clears the text of window-state-changed events and returns true, and
        // strips text and content description from the root node; the title announcement comes
        // from onViewCreated instead.
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ): Boolean {
                if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    event.text.clear() // Prevent unnecessary text reading
                    return true
                }
                return super.dispatchPopulateAccessibilityEvent(host, event)
            }

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = null
                info.text = null
            }
        }

        return view
    }

    /**
     * Reads the current visibility of both close controls, so the result depends on the styling
     * already applied in onCreateView.
     */
    fun isCloseVisible(): Boolean {
        return closeTextButton.visibility == View.VISIBLE || bannerClose.visibility == View.VISIBLE
    }

    /**
     * Reflects the last visibility the QR block set.
     */
    val isQrCodeVisible: Boolean
        get() = qrCodeLayout.visibility == View.VISIBLE

    /**
     * A null property leaves the view untouched, while null or empty text hides it. Otherwise the
     * view is shown, coloured with gray as the fallback, and given its text only when activity is
     * non-null.
     */
    fun applyTextProperty(textView: TextView?, textProperty: TextProperty?) {
        if (textProperty == null) return

        val text = textProperty.text
        val isVisible = text != null && text.isNotEmpty()

        if (isVisible) {
            textView?.visibility = View.VISIBLE
            textView?.setTextColor(CmpLayoutHelper.parseColor(Color.GRAY, textProperty.color)) // Gray is the default color.

            activity?.let {
                if (textView != null) {
                    UIHelper.applyText(it, textView, textProperty.text)

                    // Align the text to the view start on TV devices
                    if (TvDeviceHelper.isTvDevice(it)) textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
            }
        } else {
            // If textView is null, don't attempt to set anything
            if (textView != null) {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Restyles the close icon for its focus state with the given button property and the
     * description colour.
     */
    fun applyCloseButtonProperty(isFocused: Boolean, buttonProperty: ButtonProperty) {
        // Get close style from UI property, defaulting to null if unavailable
        val closeTextColor = uiProperty?.descriptionProperty?.color

        if (isFocused) {

            // Focused styling needs non-empty background and text colours; otherwise the icon
            // keeps its current look.
            if (!CommonStringUtils.isEmptyString(buttonProperty.backgroundColor) &&
                !CommonStringUtils.isEmptyString(buttonProperty.textColor)
            ) {
                KeyEventHelper.applyCloseStyle(true, buttonProperty, bannerClose, closeTextColor)
            }
        } else {
            // The unfocused path always restyles and also colours the icon text, which needs a
            // description colour that Color.parseColor accepts.
            KeyEventHelper.applyCloseStyle(false, buttonProperty, bannerClose, closeTextColor)
            closeIconText.setTextColor(Color.parseColor(closeTextColor))
        }
    }

    /**
     * focusedButton 1 focuses manage preferences and 2 the vendor list link; any other value
     * focuses nothing. Only the manage preferences case sets focusPrefButton.
     */
    fun focusPreselectedButton() {
        if (focusedButton == 1) {
            focusPrefButton = true
            managePrefButton.requestFocus()
        } else if (focusedButton == 2) {
            vendorListLinkButton.requestFocus()
        }
    }

    /**
     * Priority order: the first visible button in TvButtonLayout.buttonList order, then the close
     * icon, then the close text; if none applies, nothing is focused.
     */
    fun focusFirstOrClose(closeProperty: CloseButtonProperty) {
        val viewList =
            TvButtonLayout.buttonList.map { it.button }

        // Visibility is checked now, so a button hidden after the ordering is skipped.
        val viewToFocus = viewList.firstOrNull { it.visibility == View.VISIBLE }

        when {
            viewToFocus != null -> {
                // Request focus on the first visible button
                viewToFocus.requestFocus()
            }

            // The close checks read the property's visibility values, not the views, so a visible
            // icon property focuses bannerClose whenever no ordered button is visible.
            closeProperty.visibility == View.VISIBLE -> {
                // Close button is visible, request focus
                closeFocused = true
                bannerClose.requestFocus()
            }

            closeProperty.closeTextProperty.visibility == View.VISIBLE -> {
                // Close text button is visible, request focus
                closeFocused = true
                closeTextButton.requestFocus()
            }

            else -> {
                // Fallback if no visible views or close button
                closeFocused = false
            }
        }
    }

    /**
     * Detects key down events and invokes the related view listener
     * @param view: View
     * @param keyCode
     * @param event: KeyEvent
     * @return Boolean
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (view.id == R.id.btn_accept_TV) {
            // Each control reacts only when KeyEventHelper.resolveKey returns D-pad left, and
            // passes its own fixed code to listener.
            if (KeyEventHelper.resolveKey(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener?.onButtonAction(11)
            }
        }
        if (view.id == R.id.btn_reject_TV) {
            if (KeyEventHelper.resolveKey(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener?.onButtonAction(12)
            }
        }
        if (view.id == R.id.btn_mp_TV) {
            if (KeyEventHelper.resolveKey(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener?.fetchPreferenceCenterData(true)
            }
        }
        if (view.id == R.id.tv_close_banner) {
            if (KeyEventHelper.resolveKey(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener?.onButtonAction(13)
            }
        }

        if (view.id == R.id.tv_close_banner_text) {
            if (KeyEventHelper.resolveKey(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener?.onButtonAction(16)
            }
        }

        // Only this branch consumes the key by returning true; the other actions return false, so
        // the framework still handles the same key after the action.
        if (view.id == R.id.btn_VL_link_TV) {
            if (KeyEventHelper.resolveKey(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener?.onButtonAction(15)
                return true
            }
        }

        return false
    }

    /**
     * Receives the button actions from onKey; while it is null, key presses only get default
     * handling.
     */
    var listener: TvConsentDialogFragment? = null

    /**
     * Each button branch records lastFocusedButton only on gaining focus, but restyles on both
     * gain and loss.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == R.id.btn_accept_TV) {
            if (hasFocus) lastFocusedButton = 1
            KeyEventHelper.applyFocusStyle(hasFocus, acceptButton, uiProperty?.acceptAllButtonProperty)
        }
        if (v.id == R.id.btn_reject_TV) {
            if (hasFocus) lastFocusedButton = 2
            KeyEventHelper.applyFocusStyle(hasFocus, rejectButton, uiProperty?.rejectAllButtonProperty)
        }
        if (v.id == R.id.btn_mp_TV) {
            if (hasFocus) lastFocusedButton = 3
            KeyEventHelper.applyFocusStyle(hasFocus, managePrefButton, uiProperty?.showPreferencesButtonProperty)
        }
        if (v.id == R.id.btn_VL_link_TV) {
            if (hasFocus) lastFocusedButton = 4
            KeyEventHelper.applyFocusStyle(hasFocus, vendorListLinkButton, uiProperty?.vendorListLinkButtonProperty)
        }
        if (v.id == R.id.tv_close_banner_text) {
            uiProperty?.closeButtonProperty?.closeTextProperty?.let { closeTextProperty ->
                if (uiProperty?.closeButtonProperty?.isCustomText != true) {
                    // A null isCustomText counts as not custom, so the full button focus style is
                    // used.
                    KeyEventHelper.applyFocusStyle(hasFocus, closeTextButton, closeTextProperty)
                } else {
                    KeyEventHelper.applyCloseTextFocus(
                        hasFocus,
                        closeTextButton,
                        closeTextProperty,
                        uiProperty?.closeButtonProperty?.closeTextProperty?.fontColor,
                        uiProperty?.backgroundColor
                    )
                }
                closeTextButton.setPadding(5, 5, 5, 5)
            }
        }
        if (v.id == R.id.tv_close_banner) {
            // The close icon is restyled with the accept button's property, as in its first
            // styling in onCreateView.
            uiProperty?.acceptAllButtonProperty?.let { buttonProperty ->
                applyCloseButtonProperty(hasFocus, buttonProperty)
            }
        }
    }

    /**
     * Locks the focus to the last visible view and announces the banner title
     * @param view: View
     * @param savedInstanceState : Bundle
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The focus lock is set up with the cached activity before the scans below run.
        KeyEventHelper.initFocusLock(activity, view)
        // Traverse in reverse order to find the last visible view
        var lastVisibleView: View? = null
        // Scans from the end, so the last visible entry wins; for example, if descAfterDPD is gone
        // and iabDesc is visible, iabDesc is locked. A visible RecyclerView ends the search
        // without locking anything.
        for (i in focusableViews.indices.reversed()) {
            val currentView: View = focusableViews[i]

            if (currentView.visibility == View.VISIBLE) {
                OTLogger.d(
                    "pcTvDownFocusLockedView", Log.DEBUG,
                    "OTBannerTVFragment" + "Locking the Focus to the last visible item " + (i + 1)
                )
                OTLogger.d(
                    "pcTvDownFocusLockedView", Log.DEBUG,
                    "OTBannerTVFragment" + "Locking the Focus to the last visible item "
                            + currentView.javaClass.name
                )
                // Ensure the view is not inside a RecyclerView
                if (currentView is RecyclerView) break

                // Ensure the view's parent is not GONE
                val parentView = currentView.parent
                // Only the direct parent is checked; a view whose parent is not visible is
                // skipped, and the scan moves to the previous entry.
                if (parentView is ViewGroup && parentView.visibility != View.VISIBLE) continue

                OTLogger.d(
                    "pcTvDownFocusLockedView", Log.DEBUG,
                    ("OTBannerTVFragment" + "Locked the Focus to the last visible item confirmed , view : "
                            + currentView.javaClass.name)
                )
                lastVisibleView = currentView

                // In bottom mode, down and forward focus go to the redirector view; in right-side
                // mode they point at the view itself, so D-pad down stops there.
                if (isBottomLayout) {
                    // Set DOWN and FORWARD focus to downButtonRedirectorView
                    lastVisibleView.nextFocusDownId = R.id.banner_detail_down_focus_redirector
                    lastVisibleView.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                } else {
                    lastVisibleView.nextFocusDownId = lastVisibleView.id
                    lastVisibleView.nextFocusForwardId = lastVisibleView.id
                }
                break
            }
        }

        // Traverse forward to find the first visible TextView
        for (i in focusableViews.indices) {
            // nestedScrollView comes first in the list but is not a TextView, so this scan passes
            // over it.
            val currentView: View = focusableViews[i]

            if (currentView.visibility == View.VISIBLE) {
                OTLogger.d("pcTvDownFocusLockedView", Log.DEBUG, "OTBannerTVFragment" + "Checking the first visible item " + i)
                OTLogger.d(
                    "pcTvDownFocusLockedView", Log.DEBUG,
                    "OTBannerTVFragment" + "Checking the first visible item "
                            + currentView.javaClass.name
                )
                // Ensure the view is a TextView
                if (currentView is TextView) {
                    // Ensure the view's parent is not GONE
                    val parentView = currentView.getParent()
                    if (parentView is ViewGroup && parentView.visibility != View.VISIBLE) continue

                    OTLogger.d(
                        "pcTvDownFocusLockedView", Log.DEBUG,
                        "OTBannerTVFragment" + "First visible view , view : "
                                + currentView.javaClass.name
                    )
                    firstVisibleView = currentView
                    break
                }
            }
        }

        // Accessibility: Announce the banner's title
        if (focusedButton == 0) {
            // The announcement runs only when no button was preselected. Title "Privacy" with
            // label "Dialog" gives "Privacy. Dialog"; a null label is inserted as the text "null".
            activity?.let { activity ->
                // Get the banner title text
                val bannerTitleText = tvBannerTitle.text

                // Get the aria-label
                val alertLabel = uiProperty?.titleAriaLabel

                // Combine the banner title and aria-label for the announcement
                val alertContent = "${bannerTitleText}. ${alertLabel}"

                // Announce the banner title and aria-label with accessibility utility
                AccessibilityUtils.announce(
                    activity,
                    alertContent
                )
            }
        }
    }

    /**
     * Hide the progress bar
     */
    fun hideProgressBar() {
        // Exceptions, such as progressBar still being unassigned before onCreateView, are logged
        // instead of thrown.
        try {
            progressBar.visibility = View.GONE
        } catch (e: Exception) {
            ConsentErrorLogger.log(
                "Error hiding progress bar: ",
                e.message,
                "OTBannerTVFragment"
            )
        }
    }

    /**
     * Stops any ongoing screen reader speech only when an AccessibilityManager exists and is
     * enabled. When there is no manager, the code returns from onPause after super.onPause has
     * already run, and exceptions are logged.
     */
    override fun onPause() {
        super.onPause()
        try {
            activity?.let { activity ->
                accessibilityHelper?.let {
                    // Get the AccessibilityManager
                    val accessibilityManager = AccessibilityUtils.getAccessibilityManager(
                        activity
                    ) ?: return
                    if (accessibilityManager.isEnabled) {
                        // Stop any ongoing accessibility reading
                        accessibilityManager.interrupt()
                    }
                }
            }
        } catch (e: Exception) {
            ConsentErrorLogger.log(
                "Error stopping accessibility reading: ",
                e.message,
                "OTBannerTVFragment"
            )
        }
    }
}
