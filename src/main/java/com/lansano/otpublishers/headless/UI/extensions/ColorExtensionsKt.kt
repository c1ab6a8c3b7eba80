/*
 * Helpers for setting view backgrounds, averaging qualifying offsets and checking for nulls;
 * averageOfValid measures distances from the centroid that sumOfValid returns.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.view.View
import androidx.compose.ui.geometry.Offset
import s4.o_2

internal fun View.setBackgroundColorFromHex(hexColor: String?) {
    // A null or empty hex keeps the current background; a malformed string makes Color.parseColor
    // throw.
    if (!hexColor.isNullOrEmpty()) {
        setBackgroundColor(Color.parseColor(hexColor))
    }
}

// Averages the positions of the qualifying entries; returns 9205357640488583168L when none qualify
fun o_2.sumOfValid(inPoint: Boolean): Long {
    val entries = a
    var sum = 0L
    var count = 0
    for (index in 0 until entries.size) {
        val entry = entries[index]
        // Only entries with both d and h true are counted, and inPoint picks c over g.
        if (entry.d && entry.h) {
            sum = (Offset(sum) + Offset(if (inPoint) entry.c else entry.g)).packedValue
            count++
        }
    }
    if (count == 0) return 9205357640488583168L
    // Example: entries at (0,0) and (4,2) sum to (4,2), which averages to (2,1).
    return (Offset(sum) / count.toFloat()).packedValue
}

// Average distance of the qualifying entries from their average position
fun o_2.averageOfValid(inPoint: Boolean): Float {
    val average = sumOfValid(inPoint)
    if (Offset(average) == Offset.Unspecified) return 0.0f

    val entries = a
    var total = 0.0f
    var count = 0
    for (index in 0 until entries.size) {
        val entry = entries[index]
        if (entry.d && entry.h) {
            total = (Offset(if (inPoint) entry.c else entry.g) - Offset(average)).getDistance() + total
            count++
        }
    }
    // Example: entries at (0,0) and (4,0) around centroid (2,0) give (2+2)/2 = 2.
    return total / count
}

/**
 * Throws at the first null found among the first count values.
 */
fun checkElementsNotNull(count: Int, values: Array<Any?>) {
    for (index in 0 until count) {
        if (values[index] == null) {
            throw NullPointerException(c7.d_2.a(index, "at index "))
        }
    }
}
