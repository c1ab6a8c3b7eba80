/*
 * Serves as one of two three-argument callbacks, chosen by kind. Kind 0 casts target to the view
 * model and launches a navigation coroutine for the tapped module's url. Any other kind treats
 * target as a dismiss callback and emits a composable whose arguments are a RowScope, a Composer
 * and a changed-flags int. The composable path caches a SwitchDispatchLambda wrapper in the
 * composer's remembered slot, so recomposition reuses the same click handler.
 */
package app.cms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import app.chip.SwitchDispatchLambda
import app.cms.modules.ContentModule
import app.coroutines.CoroutineLauncher
import app.slider.ModalSheetComposable
import app.peltedor.viewmodel.OnNavigateRequestCoroutine
import app.peltedor.viewmodel.OnScreenAdViewModel
import ui.logs.LogComposables

/**
 * Kind 0 starts navigation for a tapped content module; any other kind renders
 * the dismiss action of the centered top app bar.
 */
class TopBarContentLambda(
    private val target: Any,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val vm = target as OnScreenAdViewModel
                val url = p1 as String
                val content = p2 as String
                val module = p3 as ContentModule
                app.coroutines.CoroutineLauncher.launch(vm.viewModelScope, null, null, app.peltedor.viewmodel.OnNavigateRequestCoroutine(vm, url, null), 3)
                Unit
            }
            else -> {
                val onDismiss = target as () -> Unit
                val realPadding = p1 as RowScope
                val composer = p2 as Composer
                val int = p3 as Int
                // When shouldExecute reports that nothing needs to be redrawn, skipToGroupEnd
                // keeps the previously emitted content instead.
                if (composer.shouldExecute(int and 17 != 16, int and 1)) {
                    val changed = composer.changed(onDismiss)
                    var value = composer.rememberedValue()
                    // Reuse the remembered click handler unless onDismiss changed
                    if (changed || value === Composer.Empty) {
                        value = SwitchDispatchLambda(onDismiss, 1)
                        composer.updateRememberedValue(value)
                    }
                    // The remembered wrapper is the click action, and LogComposables.spacerContent
                    // supplies the content.
                    ModalSheetComposable(value as () -> Unit, null, false, null, null, null, LogComposables.spacerContent, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
