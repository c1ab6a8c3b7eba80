/*
 * When the consent dialog is shown, stores its bottom sheet dialog, sheet layout and behavior on
 * the fragment, makes the dialog non-cancelable and installs a back key listener. The behavior is
 * also configured with a value taken from the screen height in pixels. That height comes from the
 * activity's default display; without an activity the code logs a message and passes the height of
 * a new, unfilled DisplayMetrics.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.DisplayMetrics
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.TVUI.fragments.BackKeyListener

class BottomSheetShowListener(val fragment: TvConsentDialogFragment) : android.content.DialogInterface.OnShowListener {

    override fun onShow(di: android.content.DialogInterface) {
        with(fragment)
        {
            // The shown dialog must be a BottomSheetDialog, or the cast throws ClassCastException.
            bottomSheetDialog = di as BottomSheetDialog
            setupFullHeight(bottomSheetDialog!!)
            bottomSheetLayout =
                bottomSheetDialog!!.findViewById<FrameLayout>(uk.co.welnevio.android.R.id.design_bottom_sheet)
            // The behavior is only looked up when the sheet layout is found; otherwise whatever
            // value the fragment already held stays in place.
            if (bottomSheetLayout != null) {
                bottomSheetBehavior = BottomSheetBehavior.C(bottomSheetLayout!!)
            }
            // Back presses and outside touches no longer cancel the dialog by themselves; back
            // keys go to the listener set at the end.
            bottomSheetDialog!!.setCancelable(false)
            bottomSheetDialog!!.setCanceledOnTouchOutside(false)
            bottomSheetBehavior!!.J = true
            bottomSheetBehavior!!.H(false)
            bottomSheetBehavior!!.I(
                run {
                    val displaymetrics = DisplayMetrics()
                    // The metrics are filled only while the fragment is attached to an activity.
                    if (activity != null) {
                        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
                    } else {
                        OTLogger.d(
                            "OneTrust",
                            6,
                            "TV: getActivity() returned null"
                        )
                    }
                    displaymetrics.heightPixels
                }
            )
            bottomSheetDialog!!.setOnKeyListener(BackKeyListener())
        }
    }
}
