/*
 * One Function2 class serves two call sites, chosen by which constructor ran. kind and payload are
 * fixed at construction, and invoke casts payload back to the type that constructor stored. The
 * composable form goes through FieldValue.render; the screen form composes JalvoLorScreen filling
 * its parent.
 */
package app.ui.banner;

import jalvolor.ui.JalvoLorScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation3.Screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Shared lambda: kind 0 restarts the wrapped content, kind 1 shows the brands screen.
public final class SwitchContent implements Function2 {

    /**
     * Set only by the constructors: 0 for the composable-lambda form, 1 for the screen form.
     */
    public final int kind;

    public final Object payload;

    /**
     * changedFlags is accepted but not stored.
     */
    public SwitchContent(int changedFlags, ComposableLambdaImpl composableLambda) {
        this.kind = 0;
        this.payload = composableLambda;
    }

    public SwitchContent(Screen.JalvoLorScreen jalvoLorScreen) {
        this.kind = 1;
        this.payload = jalvoLorScreen;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.payload;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // This kind ignores the changed argument and always passes RecomposeScopeImplKt.updateChangedFlags(1).
                FieldValue.render(composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 is treated as the screen form.
            default: {
                Screen.JalvoLorScreen jalvoLorScreen = (Screen.JalvoLorScreen) this.payload;
                Composer screenComposer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (screenComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // fillMaxSize with fraction 1.0 takes the full available width and height.
                    // departmentId and instanceScopeId come from the stored screen, and 6 is
                    // passed as the changed flags.
                    JalvoLorScreenKt.JalvoLorScreen(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), jalvoLorScreen.departmentId, jalvoLorScreen.instanceScopeId, screenComposer, 6);
                } else {
                    screenComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
