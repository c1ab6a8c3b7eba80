package app.webview.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launchdarkly.ui.ComposableSingletons2;

import kotlin.Unit;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;

import unnamed.DelegatingAction;

/**
 * The constructor chosen fixes kind: String gives 0 and kotlin.jvm.functions.Function0 gives 1; the String constructor's
 * int is ignored.
 */
public final class CoroutineLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;


    public CoroutineLambda(String value, int callbackPlaceholder) {
        this.kind = 0;

        this.value = value;
    }


    public CoroutineLambda(kotlin.jvm.functions.Function0 value) {
        this.kind = 1;

        this.value = value;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        switch (kind) {
            case 0: {
                String str = (String) value;
                Composer composer2 = (Composer) composer;
                ((Integer) chunk).getClass();

                ScreenComponents.ErrorMessage(str, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) value;
                Composer composer2 = (Composer) composer;
                int i = (Integer) chunk;
                if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
                    // A new DelegatingAction is built and stored with r only when M returns true
                    // or y gives the Composer.Companion.getEmpty() marker. Otherwise the stored instance is reused, so
                    // function0 is wrapped only when it changes.
                    boolean changed = composer2.changed(function0);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        DelegatingAction delegatingAction = new DelegatingAction(function0, 1);
                        rememberedValue = delegatingAction;
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) rememberedValue, null, false, null,
                            null, null, ComposableSingletons2.lambda2, composer2, 1572864, 62);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
