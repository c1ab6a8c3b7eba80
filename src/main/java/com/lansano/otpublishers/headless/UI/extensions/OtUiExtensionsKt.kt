/*
 * Styles buttons from font and button properties, derives an expiry date and a Vary field map from
 * c_2 header data, and wraps Job lookups on a CoroutineContext. applyButtonProperty uses
 * applyTypeface for fonts and calls UIHelper last.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import hw.c_2
import kw.f_2
import kw.u_2
import t00.h1_2
import kotlinx.coroutines.Job
import t00.u1_2
import t00.w1_2
import t00.x1_2
import t00.z0_2
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import uw.a_2
import uw.b_2

fun applyTypeface(
    button: Button,
    fontProperty: FontProperty,
    oTConfiguration: OTConfiguration?
) {
    val fontName = fontProperty.fontName
    // A typeface from the configuration map for fontName takes priority and skips all style and
    // family handling.
    if (!fontName.isNullOrEmpty() && oTConfiguration != null) {
        val otTypeface = oTConfiguration.getOtTypeFaceMap(fontName)
        if (otTypeface != null) {
            button.typeface = otTypeface
            return
        }
    }
    var style = fontProperty.fontStyle
    if (style == -1) {
        // No explicit style: keep the style of the current typeface
        button.typeface?.let { style = it.style }
    }
    // Example: fontStyle -1 on a bold button with family "serif" gives Typeface.create("serif",
    // BOLD).
    val fontFamily = fontProperty.fontFamily
    if (!fontFamily.isNullOrEmpty()) {
        button.typeface = Typeface.create(fontFamily, style)
    } else {
        // No font family specified: keep the existing typeface with the resolved style
        button.typeface = Typeface.create(button.typeface, style)
    }
}

internal fun applyButtonProperty(
    button: Button,
    buttonProperty: ButtonProperty,
    backgroundColor: String?,
    textColor: String?,
    buttonText: String?,
    oTConfiguration: OTConfiguration?
) {
    val fontProperty = buttonProperty.fontProperty
    applyTypeface(button, fontProperty, oTConfiguration)
    // Size is applied only when fontSize parses as a float, and assigning textSize this way uses
    // sp units.
    fontProperty.fontSize?.toFloatOrNull()?.let { fontSize ->
        button.textSize = fontSize
    }

    // Apply text color
    if (!textColor.isNullOrEmpty()) {
        // Malformed hex makes Color.parseColor throw here.
        button.setTextColor(Color.parseColor(textColor))
    }

    // Apply the remaining button styling via UIHelper
    UIHelper.applyButtonStyle(
        button.context,
        button,
        buttonProperty,
        backgroundColor,
        buttonText
    )
}

internal fun c_2.expiryDate(): b_2 {
    // Takes the number after '=' in the first entry whose a starts with max-age, so "max-age=60"
    // gives 60; a missing or non-numeric value gives null and the Expires path.
    when (val maxAge = u_2.a(this).firstOrNull { it.a.startsWith("max-age") }
        ?.a?.split("=")?.getOrNull(1)?.toLongOrNull()) {
        null -> {
            a().get("Expires")
                ?.let { expiresHeader ->
                    // "0" and blank values fall back to the default date
                    if (expiresHeader == "0" || expiresHeader.isBlank()) return a_2.a()
                    // An unparsable Expires value falls back to a_2.a() instead of throwing.
                    runCatching { f_2.a(expiresHeader) }
                        .getOrElse {
                            a_2.a()
                        }
                }
                ?.let { return it }

            return a_2.a()
        }
        else -> return d().let { a_2.b(Calendar.getInstance(a_2.a, Locale.ROOT), it.i + maxAge * 1000L) }
    }
}

fun createJob(): u1_2 =
    u1_2(null)

fun CoroutineContext.cancelJob(cause: CancellationException?) {
    this[Job.Key]?.f(cause)
}

fun cancelWithMessage(message: String, job: Job) {
    job.f(h1_2.a(message, null))
}

suspend fun Job.cancelAndAwait() {
    this.f(null)
    this.D()
}

/**
 * error() throws IllegalStateException naming the context when it has no Job.
 */
fun CoroutineContext.requireOwnJob(): Job =
    this[Job.Key] ?: error("Current context doesn't contain Job in it: $this")

fun CoroutineContext.ensureActive() {
    val job = this[Job.Key]
    // A context without a Job skips the check; otherwise s() is thrown when d() is false.
    if (job != null && !job.d()) {
        throw job.s()
    }
}

fun Job.invokeOnCompletion(
    handler: w1_2
): z0_2 = if (this is x1_2) {
    W(true, handler)
} else {
    S(handler.k(), true, handler::invoke)
}

/**
 * A context without a Job yields true.
 */
inline val CoroutineContext.isActiveJob: Boolean
    get() = this[Job.Key]?.d() ?: true

internal fun c_2.varyFields(): Map<String, String> {
    // Each Vary value is split on commas and trimmed, so "Accept, Accept-Encoding" yields two
    // names; a missing Vary header gives an empty map.
    val varyHeaders = a().c("Vary")
        ?.flatMap { values -> values.split(",").map { it.trim() } }
        ?: return emptyMap()

    val varyFields = mutableMapOf<String, String>()
    val requestHeaders = Q().d().a()
    varyHeaders
        .forEach { varyField -> varyFields[varyField] = requestHeaders.get(varyField) ?: "" }
    return varyFields
}
