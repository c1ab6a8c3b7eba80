/*
 * Bundles four unrelated one-argument callbacks, chosen by kind. Kind 0 injects a page script into
 * a WebView. Kind 1 turns a language tag into a LanguageTagLocale. Kind 2 creates an ImageView for
 * a Context. Any other kind copies two navigation properties into a map under the keys division
 * and sub_division.
 */
package app.helpcenter.webview

import android.content.Context
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import app.locale2.LanguageTagLocale
import java.util.Locale

/**
 * Kind 0 runs the help-centre page script: it hides the top navigation on
 * help pages and reports completion to the message handler.
 */
class ComposeFactoryLambda(private val kind: Int,

) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val webView = p1 as WebView
                // The result callback is null, so nothing on the Kotlin side waits for the
                // script's value.
                webView.evaluateJavascript("if ((window.location.href.indexOf(\"zendesk\") > -1) || (window.location.href.indexOf(\"help\") > -1)) {\n" + "document.getElementsByClassName('topnav')[0].style.display = 'none';\n" + "}\n" + "window.webkit.messageHandlers.zendeskScriptCompletionHandler.postMessage(\"Script completed\");", null)
                Unit
            }
            1 -> {
                val languageTag = p1 as String
                val locale = Locale.forLanguageTag(languageTag)
                // For a malformed tag such as "en_US", Locale.forLanguageTag yields the
                // undetermined locale, whose tag is "und". The problem is only logged, and that
                // locale is still wrapped.
                if (locale.toLanguageTag() == "und") { Log.e("Locale", "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.") }
                LanguageTagLocale(locale)
            }
            2 -> {
                val context = p1 as Context
                ImageView(context)
            }
            else -> {
                // Missing keys become null values, so the map always holds both entries.
                val properties = p1 as Map<*, *>
                mapOf(
                    Pair(
                        first = "division",
                        second = properties["nav_cat_open" as Any],
                    ),
                    Pair(
                        first = "sub_division",
                        second = properties["nav_sub_cat_open" as Any],
                    ),
                )
            }
        }
    }
}
