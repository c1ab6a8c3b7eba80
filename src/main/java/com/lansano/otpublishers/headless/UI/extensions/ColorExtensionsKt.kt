package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.view.View
import s4.o_2

internal fun View.setBackgroundColorFromHex(hexColor: String?) {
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
        if (entry.d && entry.h) {
            sum = e4.d_2.f(sum, if (inPoint) entry.c else entry.g)
            count++
        }
    }
    if (count == 0) return 9205357640488583168L
    return e4.d_2.b(count, sum)
}

// Average distance of the qualifying entries from their average position
fun o_2.averageOfValid(inPoint: Boolean): Float {
    val average = sumOfValid(inPoint)
    if (e4.d_2.c(average, 9205357640488583168L)) return 0.0f

    val entries = a
    var total = 0.0f
    var count = 0
    for (index in 0 until entries.size) {
        val entry = entries[index]
        if (entry.d && entry.h) {
            total = e4.d_2.d(e4.d_2.e(if (inPoint) entry.c else entry.g, average)) + total
            count++
        }
    }
    return total / count
}

fun checkElementsNotNull(count: Int, values: Array<Any?>) {
    for (index in 0 until count) {
        if (values[index] == null) {
            throw NullPointerException(c7.d_2.a(index, "at index "))
        }
    }
}
