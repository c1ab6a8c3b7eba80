/*
 * Chooses by kind between drawing the padded close icon during composition and building objects
 * from a Koin scope. Kind 0 casts first to a Composer and second to the changed flags. Kind 1
 * turns a resolved DataSource and DataMapper into a DataRepository. Any other kind resolves five
 * dependencies and then needs a String parameter from second, cast to a ParametersHolder, to build
 * a DetailsViewModel. Arguments of any other type make the casts throw.
 */
package app.quickadd

import app.config.AppConfig
import app.data.DataMapper
import app.data.DataSource
import app.data.DataStore
import app.locale.LocaleProvider
import app.navigation.Navigator
import app.repository.DataRepository
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.util.ClassNames
import app.viewmodel.DetailsViewModel
import uk.co.welnevio.android.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 *   Kind 0 draws the padded close icon; kind 1 creates a [DataRepository]
 *   and any other kind a [DetailsViewModel] that takes a string parameter.
 */
class QuickAddSheetCloseIconOrScope(val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = second as Int
                // The first argument is false only when the low two bits of changed equal 2. So
                // changed 2 gives false, while 3 or 0 give true, and the icon is drawn if
                // shouldExecute agrees; otherwise the group is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A non-composable override cannot call composables, so the icon is a
                    // composable lambda run with the composer and changed flags it receives.
                    (@Composable {
                        // The 16 dp end padding is the only difference from the icon drawn by kind
                        // 0 of QuickAddSheetCloseIconOrFactory.
                        val modifier = androidx.compose.ui.Modifier.Companion.padding(end = 16f.dp)
                        val painter = painterResource(R.drawable.cross_m_default)
                        val tint = LocalThemeColors.current.iconPrimary
                        Icon(
                            painter,
                            stringResource(R.string.close_dropdown),
                            modifier,
                            tint,
                        )
                    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = first as org.koin.core.scope.Scope
                val reflection = kotlin.jvm.internal.Reflection.a
                val dataMapper = scope.get(reflection.b(DataMapper::class.java), null, null) as DataMapper
                val dataSource = scope.get(reflection.b(DataSource::class.java), null, null) as DataSource
                // DataMapper is resolved before DataSource, the reverse of the constructor's
                // parameter order.
                return DataRepository(dataSource, dataMapper)
            }
            else -> {
                val scope = first as org.koin.core.scope.Scope
                val parameters = second as org.koin.core.parameter.ParametersHolder
                val reflection = kotlin.jvm.internal.Reflection.a
                val config = scope.get(reflection.b(AppConfig::class.java), null, null) as AppConfig
                val localeProvider = scope.get(reflection.b(LocaleProvider::class.java), null, null) as LocaleProvider
                val navigator = scope.get(reflection.b(Navigator::class.java), null, null) as Navigator
                val dataStore = scope.get(reflection.b(DataStore::class.java), null, null) as DataStore
                val dataSource = scope.get(reflection.b(DataSource::class.java), null, null) as DataSource
                // Unlike QuickAddSheetCloseIconOrFactory, all five scope dependencies are resolved
                // before the String parameter is checked. A missing parameter is therefore
                // reported only after those lookups succeed.
                val value = parameters.b(reflection.b(String::class.java))
                if (value == null) {
                    val message = ClassNames.appendName(
                        reflection,
                        String::class.java,
                        StringBuilder("No value found for type '"),
                        '\'',
                    )
                    // The failure message begins "No value found for type '" and is completed by
                    // ClassNames.appendName with String's class and a closing quote.
                    throw w20.c_2(message)
                }
                return DetailsViewModel(config, localeProvider, navigator, dataStore, dataSource, value as String)
            }
        }
    }
}
