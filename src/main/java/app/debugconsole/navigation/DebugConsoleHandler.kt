/*
 * One function object with two roles, chosen by type. For 0, target is the console view model and
 * the argument a feature flag: a copy marked not overridden and sourced from the debug console is
 * stored, then flags are refetched. For any other type, target is a ViewModelStoreHolder and a
 * ViewModelStoreDisposable wrapping it is returned.
 */
package app.debugconsole.navigation

import androidx.compose.runtime.DisposableEffectScope
import app.config.FeatureFlag
import app.biometricauth.ViewModelStoreDisposable
import app.biometricauth.ViewModelStoreHolder
import flags.FlagSource
import app.debugconsole.DebugConsoleViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DebugConsoleHandler(
  private val target: Any,
  private val type: Int,
) : Function1<Any?,Any?> {
  override fun invoke(it: Any?): Any? {
    // Target and argument must match the chosen branch, or the casts throw ClassCastException.
    when (this.type) {
      0 -> {
        val value = this.target as DebugConsoleViewModel
        val current = it as FeatureFlag
        value.configRepository.addItem(current.copy(isOverridden = false, source = FlagSource.DebugConsole))
        value.viewModelScope.launch { value.fetchFeatureFlags() }
        return kotlin.Unit
      }
      else -> {
        val value = this.target as ViewModelStoreHolder
        val state = it as DisposableEffectScope
        return ViewModelStoreDisposable(value)
      }
    }
  }
}
