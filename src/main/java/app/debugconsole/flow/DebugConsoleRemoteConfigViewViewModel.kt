/*
 * Declares an empty ViewModel that holds no state and adds nothing beyond ViewModel.
 */
package app.debugconsole.flow

import androidx.lifecycle.ViewModel

class DebugConsoleRemoteConfigViewViewModel() :
    ViewModel() {
}
