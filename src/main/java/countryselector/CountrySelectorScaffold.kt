/*
 * Supplies the scaffold's content slot. Given the inner padding, it wraps a ScreenSurface around
 * content built by rememberComposableContent under a fixed key. That content is a
 * CountrySelectorContentFunction that receives the padding, the UI state and every callback.
 */
package countryselector

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import lambdas.rememberComposableContent
import app.models.Country
import app.models.Language
import surfaces.ScreenSurface

class CountrySelectorScaffold(
    private val uiState: ViewState.Success,
    private val onSearch: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val onFocusChanged: (Boolean) -> Unit,
    private val onDone: () -> Unit,
    private val onCountryChange: (Country) -> Unit,
    private val onLanguageSelect: (Language) -> Unit,
    private val onConfirm: () -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller has left the padding bits unset, the composer is asked whether
        // innerPadding changed. It records 4 if the padding changed and 2 if it did not.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(innerPadding)) 4 else 2
        }
        // The body may be skipped only when the masked bits equal 18, meaning the padding is
        // unchanged (2) and the 16 bit is set. For example, flags 18 can skip, while flags 20
        // masks to 16 and runs.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            ScreenSurface(
                null, null, 0L, 0L, null,
                rememberComposableContent(
                    -1312711331,
                    CountrySelectorContentFunction(
                        innerPadding,
                        uiState,
                        onSearch,
                        focusRequester,
                        onFocusChanged,
                        onDone,
                        onCountryChange,
                        onLanguageSelect,
                        onConfirm,
                    ),
                    composer,
                ),
                composer,
                12582912,
                127,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
