/*
 * On each resume of the alphabet filter screen, this clears focus from the reject, accept and
 * confirm SDK list buttons. When the fragment allows focus, it then points down-focus from the
 * close icon and close button at one target. That target is the first visible card from
 * FilterController, or else TvButtonLayout's first button id.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout

internal class FocusOnResumeObserver(
    private val fragment: AlphabetFilterFragment,
    private val cards: FilterController,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            fragment.btnSdkListReject.clearFocus()
            fragment.btnSdkListAccept.clearFocus()
            fragment.btnSdkListConfirm.clearFocus()

            // Focus is still cleared when canFocus is false; only the down-focus wiring is
            // skipped.
            if (!fragment.canFocus) return

            // First visible card, if any, becomes the down-focus target of the close controls.
            val cardId = if (cards.cardsVisible) {
                when {
                    cards.consentOrOnCard?.visibility == View.VISIBLE -> cards.consentOrOnCard!!.id
                    cards.offCard?.visibility == View.VISIBLE -> cards.offCard!!.id
                    cards.sdkDesc?.visibility == View.VISIBLE -> cards.sdkDesc!!.id
                    else -> View.NO_ID
                }
            } else {
                View.NO_ID
            }
            val firstButtonId = TvButtonLayout.getFirstButtonId()
            // With no visible card, cardId is NO_ID and firstButtonId is used; if that is also
            // NO_ID, no nextFocusDownId is changed.
            val firstFocus = cardId
                .takeIf { it != View.NO_ID }
                ?: firstButtonId

            if (firstFocus != View.NO_ID) {
                if (fragment.sdkCloseIcon.visibility == View.VISIBLE) {
                    fragment.sdkCloseIcon.nextFocusDownId = firstFocus
                }
                if (fragment.btnClose.visibility == View.VISIBLE) {
                    fragment.btnClose.nextFocusDownId = firstFocus
                }
            }
        }
    }
}
