/*
 * Serves two unrelated uses, chosen by slot. Slot 0 is a composable body that draws the localized
 * country selector title, centred, in the title style read from the theme local. Any other slot
 * joins two strings into an HTTP Basic authorization value. The arguments are cast to what the
 * slot needs, so callers must pass a Composer and an Int for slot 0 and two Strings otherwise.
 */
package countryselector

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.style.TextAlign
import designsystem.AppText
import resources.resourceString
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R
import java.util.Base64

class CountrySelectorLambda(private val slot: Int) : Function2<Any?, Any?, Any?> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (slot) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppText(
                        resourceString(R.string.country_selector_title, composer),
                        composer.consume(LocalAppTypography).title,
                        null, 0L, 0L, null, 0L, null, TextAlign.Center, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 260092,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val pub = first as String
                val priv = second as String
                val encoder = Base64.getEncoder()
                // The pair is joined as "pub:priv", encoded as UTF-8 and then Base64. For example,
                // "a" and "b" become "a:b", and the result is "Basic YTpi".
                val bytes = "$pub:$priv".toByteArray(Charsets.UTF_8)
                "Basic " + encoder.encodeToString(bytes)
            }
        }
    }
}
