/*
 * Composable lambda that shows an IconButton with FileChooserHandler.iconContent as its content,
 * and its click runs the captured navigation callback through a remembered NestedInvoker.
 */
package app.debug.ui;

import kotlin.Unit;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Kotlin lambda class
public final class NavContent implements Function2 {
    public final Function0 onNavigate;

    public NavContent(Function0 function0) {
        this.onNavigate = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function0 function0 = onNavigate;
            // changed(function0) is true when a different callback arrives, so the wrapper is
            // rebuilt then; otherwise the same NestedInvoker instance is reused across
            // recompositions, and the Empty sentinel covers the first composition.
            boolean M = composer.changed(function0);
            Object y = composer.rememberedValue();
            if (M || y == Composer.Companion.getEmpty()) {
                y = new NestedInvoker(0, function0);
                composer.updateRememberedValue(y);
            }
            IconButtonKt.IconButton((Function0) y, null, false, null, null, null, FileChooserHandler.iconContent, composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
