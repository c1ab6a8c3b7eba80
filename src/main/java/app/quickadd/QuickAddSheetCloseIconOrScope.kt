package app.quickadd

import app.config.AppConfig
import app.data.DataMapper
import app.data.DataSource
import app.data.DataStore
import app.locale.LocaleProvider
import app.navigation.Navigator
import app.repository.DataRepository
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeColors
import app.util.ClassNames
import app.viewmodel.DetailsViewModel
import uk.co.welnevio.android.R

/**
 *   Kind 0 draws the padded close icon; kind 1 creates a [DataRepository]
 *   and any other kind a [DetailsViewModel] that takes a string parameter.
 */
class QuickAddSheetCloseIconOrScope(val kind: Int) : Function2<Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val composer = first as k3.o_2
                val changed = second as Int
                // As in the back icon, this is false only when the low two bits of changed are
                // exactly 2.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Only the third of the four values is non-zero (16f). 11 is binary 1011, the
                    // bits of the other three positions.
                    val modifier = h2.x2_2.j(y3.i_2.a_2.b, 0f, 0f, 16f, 0f, 11)
                    val painter = e5.b_2.a(R.drawable.cross_m_default, 0, composer)
                    val tint = (composer.u(LocalThemeColors) as ThemeColors).iconDefault
                    f3.r9_2.a(
                        painter,
                        e5.e_2.a(R.string.close_dropdown, composer),
                        modifier,
                        tint,
                        composer,
                        392,
                        0,
                    )
                } else {
                    composer.G()
                }
                return Unit
            }
            1 -> {
                val scope = first as f30.b_2
                val reflection = kotlin.jvm.internal.h0_2.a
                // Every dependency is resolved by class through scope.a with both extra arguments
                // null. The result is then cast to the requested type.
                val dataMapper = scope.a(reflection.b(DataMapper::class.java), null, null) as DataMapper
                val dataSource = scope.a(reflection.b(DataSource::class.java), null, null) as DataSource
                // DataRepository takes dataSource first and dataMapper second, the reverse of the
                // lookup order.
                return DataRepository(dataSource, dataMapper)
            }
            else -> {
                val scope = first as f30.b_2
                val parameters = second as b30.a_2
                val reflection = kotlin.jvm.internal.h0_2.a
                val config = scope.a(reflection.b(AppConfig::class.java), null, null) as AppConfig
                val localeProvider = scope.a(reflection.b(LocaleProvider::class.java), null, null) as LocaleProvider
                val navigator = scope.a(reflection.b(Navigator::class.java), null, null) as Navigator
                val dataStore = scope.a(reflection.b(DataStore::class.java), null, null) as DataStore
                val dataSource = scope.a(reflection.b(DataSource::class.java), null, null) as DataSource
                // The String comes from parameters, not from scope. All five scope lookups above
                // have already run by this point.
                val value = parameters.b(reflection.b(String::class.java))
                // A missing String throws w20.c_2 with a message starting "No value found for type
                // '" and ending with the quote character. No view model is created.
                if (value == null) {
                    val message = ClassNames.appendName(
                        reflection,
                        String::class.java,
                        StringBuilder("No value found for type '"),
                        '\'',
                    )
                    throw w20.c_2(message)
                }
                return DetailsViewModel(config, localeProvider, navigator, dataStore, dataSource, value as String)
            }
        }
    }
}
