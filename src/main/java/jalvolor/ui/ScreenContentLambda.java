package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String message;

    public ScreenContentLambda(Modifier modifier, String title, String message, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changedArg is ignored. A fixed 7 goes through RecomposeScopeImplKt.updateChangedFlags, so every call passes
        // the same value whatever the caller sent.
        JalvoLorScreenKt.JalvoLorScreen(this.modifier, this.title, this.message, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
