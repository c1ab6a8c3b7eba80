package com.lansano.otpublishers.headless.UI.extensions

import android.support.v4.media.session.a_2
import androidx.lifecycle.LiveData

/**
 * Returns the current value of the LiveData, throwing if no value is set.
 *
 * @see [LiveData.getValue]
 */
internal val <T> LiveData<T>.valueOrThrow: T
    get() {
        if (value == null) error("LiveData does not have any value")
        return value!!
    }

internal fun log(
    task: u10.a_2,
    queue: u10.c_2,
    message: String
) {
    u10.d_2.i.fine("${queue.b} ${String.format("", message)}: ${task.a}")
}

internal fun Long.toFormattedString(): String {
    // Round to the unit that fits the magnitude of the number
    val formatted = when {
        this <= -999_500_000L -> { // For numbers less than or equal to -999.5M
            a_2.a((this - 500_000_000) / 1000_000_000, "", StringBuilder())
        }
        this <= -999_500L -> { // For numbers less than or equal to -999.5K
            a_2.a((this - 500_000) / 1_000_000, "", StringBuilder())
        }
        this <= 0L -> { // For numbers from -999.5K up to 0
            a_2.a((this - 500) / 1000, "", StringBuilder())
        }
        this < 999_500L -> { // For numbers up to 999.5K
            a_2.a((this + 500) / 1000, "", StringBuilder())
        }
        this < 999_500_000L -> { // For numbers up to 999.5M
            a_2.a((this + 500_000) / 1_000_000, "", StringBuilder())
        }
        else -> { // For numbers greater than or equal to 999.5M
            a_2.a((this + 500_000_000) / 1_000_000_000, "", StringBuilder())
        }
    }

    return String.format("", formatted)
}

/**
 * Creates the annotations of [annotationsOwner] in this context.
 */
internal fun xy.g_2.createAnnotations(
    annotationsOwner: bz.c_2,
): xy.e_2 = xy.e_2(this, annotationsOwner, false)
