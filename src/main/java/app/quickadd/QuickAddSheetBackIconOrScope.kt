package app.quickadd

import app.data.DataStore
import app.session.SessionHolder
import app.store.StoreHolder
import uk.co.welnevio.android.R
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 *   Kind 0 draws the back icon of the quick add sheet; kind 1 creates a
 *   [StoreHolder] and any other kind a [SessionHolder] in a scope.
 */
class QuickAddSheetBackIconOrScope(val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        // Only kinds 0 and 1 cast their arguments. Any other kind ignores both and returns a new
        // SessionHolder.
        when (kind) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = second as Int
                // This is false only when the low two bits of changed are exactly 2. For example,
                // 2 gives false, while 0 or 3 gives true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A non-composable override cannot call composables, so the icon is a
                    // composable lambda run with the composer and changed flags it receives.
                    (@Composable {
                        val modifier = androidx.compose.ui.Modifier.Companion.size(44f.dp).padding(10f.dp)
                        val tint = androidx.compose.ui.graphics.Color.Unspecified
                        Icon(
                            painterResource(R.drawable.arrow_left_android_m_default),
                            stringResource(R.string.settings_sheet_back_btn_content_description),
                            modifier,
                            tint,
                        )
                    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
                } else {
                    composer.skipToGroupEnd()
                }
                // Returning Unit lets kind 0 meet the Any return type.
                return Unit
            }
            1 -> {
                val scope = first as org.koin.core.scope.Scope
                return StoreHolder(
                    scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStore::class.java), null, null) as DataStore,
                )
            }
            else -> {
                return SessionHolder()
            }
        }
    }
}
