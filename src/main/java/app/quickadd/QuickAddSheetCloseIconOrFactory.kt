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
import app.theme.ThemeColors
import app.util.ClassNames
import app.viewmodel.SelectionViewModel
import uk.co.welnevio.android.R

/**
 *   Kind 0 draws the close icon without extra modifier; kind 1 creates a
 *   [DataCache] and any other kind a [SelectionViewModel] that takes a
 *   string parameter.
 */
class QuickAddSheetCloseIconOrFactory(val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val composer = first as k3.o_2
                val changed = second as Int
                // This is false only when the low two bits of changed are exactly 2, for example
                // changed 2.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val painter = e5.b_2.a(R.drawable.cross_m_default, 0, composer)
                    val tint = (composer.u(LocalThemeColors) as ThemeColors).iconDefault
                    f3.r9_2.a(
                        painter,
                        e5.e_2.a(R.string.close_dropdown, composer),
                        null,
                        tint,
                        composer,
                        8,
                        4,
                    )
                } else {
                    composer.G()
                }
                return Unit
            }
            1 -> {
                val scope = first as f30.b_2
                val reflection = kotlin.jvm.internal.h0_2.a
                val dataMapper = scope.a(reflection.b(DataMapper::class.java), null, null) as DataMapper
                val dataSource = scope.a(reflection.b(DataSource::class.java), null, null) as DataSource
                // DataCache takes dataSource then dataMapper, the reverse of the lookup order.
                return DataCache(dataSource, dataMapper)
            }
            else -> {
                val scope = first as f30.b_2
                val parameters = second as b30.a_2
                val reflection = kotlin.jvm.internal.h0_2.a
                val config = scope.a(reflection.b(AppConfig::class.java), null, null) as AppConfig
                val localeProvider = scope.a(reflection.b(LocaleProvider::class.java), null, null) as LocaleProvider
                // The String is checked after only two lookups. A missing value therefore throws
                // before EventBus, ProductRepository and Navigator are resolved.
                val value = parameters.b(reflection.b(String::class.java))
                if (value == null) {
                    val message = ClassNames.appendName(
                        reflection,
                        String::class.java,
                        StringBuilder("No value found for type '"),
                        '\'',
                    )
                    throw w20.c_2(message)
                }
                val text = value as String
                val eventBus = scope.a(reflection.b(EventBus::class.java), null, null) as EventBus
                val productRepository = scope.a(reflection.b(ProductRepository::class.java), null, null) as ProductRepository
                val navigator = scope.a(reflection.b(Navigator::class.java), null, null) as Navigator
                // The constructor order differs from the lookup order: text sits third, between
                // localeProvider and eventBus.
                return SelectionViewModel(config, localeProvider, text, eventBus, productRepository, navigator)
            }
        }
    }
}
