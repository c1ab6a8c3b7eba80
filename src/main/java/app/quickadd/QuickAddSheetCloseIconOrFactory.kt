/*
 * Chooses by kind between drawing the sheet's close icon during composition and building objects
 * from a Koin scope. Kind 0 casts first to a Composer and second to the changed flags. Kind 1
 * builds a DataCache from a resolved DataMapper and DataSource. Any other kind also casts second
 * to a ParametersHolder and needs a String parameter from it to build a SelectionViewModel.
 * Arguments of any other type make the casts throw a ClassCastException.
 */
package app.quickadd

import app.config.AppConfig
import app.data.DataMapper
import app.data.DataSource
import app.events.EventBus
import app.locale.LocaleProvider
import app.navigation.Navigator
import app.product.ProductRepository
import app.repository.DataCache
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.util.ClassNames
import app.viewmodel.SelectionViewModel
import uk.co.welnevio.android.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 *   Kind 0 draws the close icon without extra modifier; kind 1 creates a
 *   [DataCache] and any other kind a [SelectionViewModel] that takes a
 *   string parameter.
 */
class QuickAddSheetCloseIconOrFactory(val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                val changed = second as Int
                // The first argument is false only when the low two bits of changed equal 2. So
                // changed 2 gives false, while 3 or 0 give true. When shouldExecute returns false,
                // the icon is skipped through skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A non-composable override cannot call composables, so the icon is a
                    // composable lambda run with the composer and changed flags it receives.
                    (@Composable {
                        // No modifier is passed, unlike the padded close icon drawn by kind 0 of
                        // QuickAddSheetCloseIconOrScope.
                        val painter = painterResource(R.drawable.cross_m_default)
                        val tint = LocalThemeColors.current.iconPrimary
                        Icon(
                            painter,
                            stringResource(R.string.close_dropdown),
                            tint = tint,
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
                // DataMapper is resolved before DataSource, but the constructor takes them in the
                // reverse order.
                return DataCache(dataSource, dataMapper)
            }
            else -> {
                val scope = first as org.koin.core.scope.Scope
                val parameters = second as org.koin.core.parameter.ParametersHolder
                val reflection = kotlin.jvm.internal.Reflection.a
                val config = scope.get(reflection.b(AppConfig::class.java), null, null) as AppConfig
                val localeProvider = scope.get(reflection.b(LocaleProvider::class.java), null, null) as LocaleProvider
                // Only AppConfig and LocaleProvider are resolved before this lookup; EventBus,
                // ProductRepository and Navigator are resolved only after a String parameter is
                // found.
                val value = parameters.b(reflection.b(String::class.java))
                if (value == null) {
                    val message = ClassNames.appendName(
                        reflection,
                        String::class.java,
                        StringBuilder("No value found for type '"),
                        '\'',
                    )
                    // With no String parameter the factory fails here, with a message that begins
                    // "No value found for type '" and is completed by ClassNames.appendName with
                    // String's class and a closing quote.
                    throw w20.c_2(message)
                }
                val text = value as String
                val eventBus = scope.get(reflection.b(EventBus::class.java), null, null) as EventBus
                val productRepository = scope.get(reflection.b(ProductRepository::class.java), null, null) as ProductRepository
                val navigator = scope.get(reflection.b(Navigator::class.java), null, null) as Navigator
                return SelectionViewModel(config, localeProvider, text, eventBus, productRepository, navigator)
            }
        }
    }
}
