/*
 * One function object whose action depends on kind, with target cast to the type that kind needs.
 * Kind 0 draws the quick buy content from a MutableState flag; kind 1 passes a URL and content
 * module to the PlpViewModel's onUrlClicked; any other kind draws the scanner sheet's centred
 * text. The drawing branches treat p1 as the Composer and p2 as an Int and call the content
 * directly. The result is always Unit.
 */
package dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cms.modules.ContentModule
import app.plp2.PlpViewModel
import barcodescanner.ScannerSheetState
import app.text.AppText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

class MultiCaseLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 and 1 are matched, so 2, -1 or any other value takes the scanner text branch.
        when (kind) {
            0 -> {
                val lookIsExpanded = target as MutableState<Boolean>
                // Shows a progress indicator while the flag is set, otherwise the quick buy icon.
                val content: @Composable () -> Unit = {
                    if (lookIsExpanded.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(8.dp),
                            color = LocalPalette.current.loadingIndicatorColor,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Icon(
                            painter = painterResource(R.drawable.quick_buy_icon),
                            contentDescription = stringResource(R.string.quick_buy_icon),
                            modifier = Modifier.padding(8.dp),
                            tint = LocalPalette.current.iconColor
                        )
                    }
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
                Unit
            }
            1 -> {
                val onUrlClicked = target as PlpViewModel
                // p1 must be a String and p2 a ContentModule, otherwise the cast throws before the
                // view model is called.
                onUrlClicked.onUrlClicked(p1 as String, p2 as ContentModule)
                Unit
            }
            else -> {
                val sheetState = target as ScannerSheetState
                // The text resource id is read from the sheet state when the content is composed.
                val content: @Composable () -> Unit = {
                    AppText(
                        text = stringResource(sheetState.textRes),
                        style = LocalTypography.current.bodyText,
                        textAlign = TextAlign.Center
                    )
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
                Unit
            }
        }
        return Unit
    }
}
