/*
 * Wraps the biometric enable content in an always-visible modal sheet and turns its outcomes into
 * one boolean callback: true for enable, false for cancel or dismissal. Which message is shown
 * depends on whether the user consented. The file also holds clipRange, which recomputes a packed
 * start/end range after another packed range is cut out. It unpacks both ranges with PackedRange
 * and repacks the result with IntPacking.
 */
package app.biometric.setup

import androidx.compose.runtime.Composable
import app.biometrics.BiometricType
import app.util.IntPacking
import locale.LocaleDataProvider
import render2.PackedRange
import uk.co.welnevio.android.R

@Composable
fun BiometricSetupSheet(
    onResponse: (Boolean) -> Unit,
    biometryType: BiometricType,
    clientDisplayName: String,
    isRail: Boolean = app.ui.design.isRailLayout(),
    consented: Boolean,
    localeDataProvider: LocaleDataProvider
) {
    // Consent changes only the message text, and the icon, title and buttons stay the same.
    val messageRes =
        if (consented) R.string.biometric_setup_message
        else R.string.biometric_setup_message_rejected_consent
    // Dismissing the sheet reports false, the same as tapping not now, so the caller cannot tell
    // the two apart.
    app.chip.ModalSheet(
        visible      = true,
        onDismiss    = { onResponse(false) },
        isRail       = isRail,
        modifier     = null
    ) {
        BiometricSetupContent(
            messageRes = messageRes,
            biometryType = biometryType,
            clientDisplayName = clientDisplayName,
            onEnable = {
                onResponse(true)
            },
            onCancel = {
                onResponse(false)
            }
        )
    }
}

/**
 * Returns this packed range adjusted for the removal of [other]: shifted back when it lies after it,
 * clipped when the two overlap.
 */
fun Long.clipRange(other: Long): Long {
    var start = PackedRange.start(this)
    var end = PackedRange.end(this)

    val otherStart = PackedRange.start(other)
    val otherEnd = PackedRange.end(this)

    // The first branch treats the ranges as not overlapping and moves this range back by other's
    // size only when its end lies past other's start. Otherwise the when below picks one of four
    // overlap cases.
    if (otherStart >= otherEnd || PackedRange.start(this) >= PackedRange.end(other)) {
        if (end > PackedRange.start(other)) {
            start -= PackedRange.size(other)
            end -= PackedRange.size(other)
        }
    } else {
        when {
            // The range lies wholly inside other, so it collapses to an empty range at other's
            // start.
            PackedRange.start(other) <= PackedRange.start(this) && PackedRange.end(this) <= PackedRange.end(other) -> {
                start = PackedRange.start(other)
                end = start
            }

            // Other lies inside this range, so only the end shrinks; for example, [2,8) with other
            // [4,6) of size 2 becomes [2,6).
            PackedRange.start(this) <= PackedRange.start(other) && PackedRange.end(other) <= PackedRange.end(this) -> {
                end -= PackedRange.size(other)
            }

            // The range starts inside other and runs past it, so start snaps to other's start and
            // end shrinks by other's size.
            start < PackedRange.end(other) && PackedRange.start(other) <= start -> {
                start = PackedRange.start(other)
                end -= PackedRange.size(other)
            }

            else -> {
                // In the remaining case the range begins before other and ends inside it, so end
                // is cut back to other's start.
                end = PackedRange.start(other)
            }
        }
    }

    return IntPacking.pack(start, end)
}
