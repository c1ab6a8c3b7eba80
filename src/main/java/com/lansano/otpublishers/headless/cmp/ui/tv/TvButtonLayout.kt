/*
 * Lays out the confirm, accept and reject buttons of a TV consent screen and wires their D-pad and
 * accessibility focus. Both layout methods keep only the visible buttons, order them by their
 * configured position, store the result in buttonList and re-add them to the container.
 * placeButtons builds an equal-width row, while arrangeButtons builds a vertical stack with an
 * optional divider beside the confirm button. getFirstButtonId and requestInitialFocus read the
 * first entry afterwards, so they reflect whichever layout call ran last.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.lansano.otpublishers.headless.UI.Helper.AccessibilityFocusHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonUIProperty

import uk.co.welnevio.android.R

object TvButtonLayout {

    /**
     * One laid-out button with its sort key; isConfirmButton lets arrangeButtons find where the
     * divider belongs.
     */
    data class ButtonWithPosition(
        val position: Int,
        val view: Button,
        val isConfirmButton: Boolean
    )

    // Buttons from the latest layout pass, in display order
    var buttonList = listOf<ButtonWithPosition>()

    /**
     * Builds the horizontal row layout.
     */
    fun placeButtons(
        container: LinearLayout,
        confirmButton: Button,
        acceptButton: Button,
        rejectButton: Button,
        buttonUIProperty: ButtonUIProperty?,
        resources: Resources
    ): List<ButtonWithPosition> {
        /**
         * Buttons that are INVISIBLE or GONE are left out entirely, so they get no slot and no
         * focus link.
         */
        val confirm = if (confirmButton.visibility == View.VISIBLE)
            Triple(buttonPosition(buttonUIProperty?.confirmProperty), confirmButton, true) else null
        val accept = if (acceptButton.visibility == View.VISIBLE)
            Triple(buttonPosition(buttonUIProperty?.acceptProperty), acceptButton, false) else null
        val reject = if (rejectButton.visibility == View.VISIBLE)
            Triple(buttonPosition(buttonUIProperty?.rejectProperty), rejectButton, false) else null

        /**
         * sortedBy is stable, so buttons with equal positions keep the order confirm, accept,
         * reject. For example, confirm 2, accept missing (read as 0) and reject 1 gives accept,
         * reject, confirm.
         */
        buttonList = listOfNotNull(confirm, accept, reject)
            .sortedBy { it.first }
            .map { ButtonWithPosition(it.first, it.second, it.third) }

        with(container) {
            // The buttons must be detached first because addView throws when a child already has a
            // parent. Buttons that are now hidden stay detached.
            removeView(confirmButton)
            removeView(acceptButton)
            removeView(rejectButton)

            buttonList.forEachIndexed { index, buttonWithPosition ->
                val isLastButton = index == (buttonList.size - 1)
                val button = buttonWithPosition.view
                // Long labels wrap to at most three lines and end in an ellipsis.
                button.maxLines = 3
                button.ellipsize = TextUtils.TruncateAt.END
                // Each button is inserted at its sorted index, ahead of any other children. The
                // weighted params give equal widths with a gap after every button except the last.
                addView(button, index, createButtonParams(isLastButton, true, resources))
            }
        }

        if (buttonList.isNotEmpty()) {
            buttonList.forEachIndexed { idx, buttonWithPosition ->
                val button = buttonWithPosition.view
                // Pressing down keeps focus on the same button, so D-pad down cannot leave the
                // row.
                button.nextFocusDownId = button.id
                // Accessibility traversal runs along the row; the first button's previous target
                // and the last button's next target point to themselves.
                AccessibilityFocusHelper.linkPrevious(
                    button,
                    if (idx == 0) button.id else buttonList[idx - 1].view.id
                )
                AccessibilityFocusHelper.linkNext(
                    button,
                    if (idx == buttonList.size - 1) button.id else buttonList[idx + 1].view.id
                )
            }
        }

        /**
         * Posting puts the runnable on the container's message queue, so it runs after the current
         * pass instead of inside it.
         */
        container.post(ButtonFocusRunnable())

        return buttonList
    }

    /**
     * Does nothing when the list is empty.
     */
    fun requestInitialFocus(buttons: List<ButtonWithPosition>) {
        buttons.firstOrNull()?.view?.requestFocus()
    }

    /**
     * Builds the vertical stack; prevButton is the view above the stack that the first button
     * moves up to.
     */
    fun arrangeButtons(
        container: LinearLayout,
        confirmButton: Button,
        acceptButton: Button,
        rejectButton: Button,
        prevButton: View?,
        divider: View,
        buttonUIProperty: ButtonUIProperty?,
        resources: Resources
    ): List<ButtonWithPosition> {
        val confirm = if (confirmButton.visibility == View.VISIBLE)
            Triple(buttonPosition(buttonUIProperty?.confirmProperty), confirmButton, true) else null
        val accept = if (acceptButton.visibility == View.VISIBLE)
            Triple(buttonPosition(buttonUIProperty?.acceptProperty), acceptButton, false) else null
        val reject = if (rejectButton.visibility == View.VISIBLE)
            Triple(buttonPosition(buttonUIProperty?.rejectProperty), rejectButton, false) else null

        buttonList = listOfNotNull(confirm, accept, reject)
            .sortedBy { it.first }
            .map { ButtonWithPosition(it.first, it.second, it.third) }

        val confirmButtonIndex = buttonList.indexOfFirst { it.isConfirmButton }
        // The divider shows only with two or more buttons and only when confirm is not in the
        // middle. With three buttons: confirm at index 0 puts the divider after it, at index 2
        // before it, and at index 1 hides it.
        val showDivider =
            buttonList.size > 1 && !(confirmButtonIndex > 0 && confirmButtonIndex < buttonList.size - 1)
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE

        with(container) {
            // Detached for the same reason as in placeButtons: addView rejects a child that still
            // has a parent.
            removeView(divider)
            removeView(acceptButton)
            removeView(rejectButton)
            removeView(confirmButton)
            
            val dividerParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.ot_tv_divider_height)
            ).apply {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium)
            }
            
            buttonList.forEachIndexed { index, buttonWithPosition ->
                val buttonParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium)
                }
                
                val button = buttonWithPosition.view
                button.maxLines = 3
                button.ellipsize = TextUtils.TruncateAt.END
                
                // When confirm is last, the divider goes above it.
                if (showDivider && confirmButtonIndex == buttonList.size - 1 && index == confirmButtonIndex) {
                    addView(divider, dividerParams)
                }
                
                addView(button, buttonParams)
                
                // When confirm is not last, the divider goes below it. Only one of these two
                // checks can match, so the divider is added at most once.
                if (showDivider && buttonWithPosition.isConfirmButton && index < buttonList.size - 1) {
                    addView(divider, dividerParams)
                }
            }
        }

        linkFocusIds(buttonList, prevButton)

        return buttonList
    }

    /**
     * A missing property, a missing position or a negative value all sort as 0.
     */
    private fun buttonPosition(buttonProperty: ButtonProperty?): Int =
        buttonProperty?.position?.takeIf { it >= 0 } ?: 0

    /**
     * Sets D-pad up and down along the list order. With a single button the index-0 branch
     * applies, so down points to the button itself and up to prevButton.
     */
    fun linkFocusIds(buttons: List<ButtonWithPosition>, prevButton: View?) {
        buttons.forEachIndexed { idx, buttonWithPosition ->
            val button = buttonWithPosition.view
            when (idx) {
                0 -> {
                    // Up from the first button leaves the stack only when prevButton is visible;
                    // otherwise focus stays put.
                    button.nextFocusUpId =
                        prevButton?.takeIf { it.visibility == View.VISIBLE }?.id ?: button.id
                    button.nextFocusDownId =
                        if (buttons.size > 1) buttons[1].view.id else button.id
                }

                // Down from the last button stays on itself, so focus cannot drop below the stack.
                buttons.size - 1 -> {
                    button.nextFocusUpId = buttons[idx - 1].view.id
                    button.nextFocusDownId = button.id
                }

                else -> {
                    button.nextFocusUpId = buttons[idx - 1].view.id
                    button.nextFocusDownId = buttons[idx + 1].view.id
                }
            }
            // Each button's accessibility next target is the following button, and the last
            // button links back to itself.
            AccessibilityFocusHelper.linkNext(
                button,
                if (idx == buttons.size - 1) button.id else buttons[idx + 1].view.id
            )
        }
    }

    /**
     * With useWeight, the width is 0 and the weight is 1, so the row splits equally, with an end
     * margin after every button except the last. Without it, the width is full and a bottom margin
     * spaces the buttons. Both cases centre vertically.
     */
    fun createButtonParams(
        isLastButton: Boolean,
        useWeight: Boolean,
        resources: Resources
    ): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            if (useWeight) 0 else LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            if (useWeight) {
                weight = 1f // Equal weight for all buttons
            }
            marginStart = 0
            topMargin = 0
            marginEnd =
                if (useWeight && !isLastButton) resources.getDimensionPixelSize(R.dimen.ot_margin_medium) else 0
            bottomMargin =
                if (!useWeight) resources.getDimensionPixelSize(R.dimen.ot_margin_medium) else 0
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Returns -1 when no visible button was laid out or before any layout call.
     */
    fun getFirstButtonId(): Int = buttonList.firstOrNull()?.view?.id ?: -1

}
