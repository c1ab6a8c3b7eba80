/*
 * Stateless pointer handler; invoke passes its receiver and AppModuleInit(1) to d2.g3_2.d.
 */
package app.chip

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.di.modules.AppModuleInit

object TapInputHandler : PointerInputEventHandler {
    override suspend fun s4.g0_2.invoke() {
        d2.g3_2.d(this, null, AppModuleInit(1), 7)
    }
}
