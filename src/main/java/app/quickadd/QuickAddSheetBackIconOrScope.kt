package app.quickadd

import app.data.DataStore
import app.session.SessionHolder
import app.store.StoreHolder
import uk.co.welnevio.android.R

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
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = h2.x2_2.f(h2.n3_2.p(androidx.compose.ui.Modifier.Companion, 44f), 10f)
                    val tint = f4.d1_2.j
                    f3.r9_2.a(
                        e5.b_2.a(R.drawable.arrow_left_android_m_default, 0, composer),
                        e5.e_2.a(R.string.settings_sheet_back_btn_content_description, composer),
                        modifier,
                        tint,
                        composer,
                        3464,
                        0,
                    )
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
