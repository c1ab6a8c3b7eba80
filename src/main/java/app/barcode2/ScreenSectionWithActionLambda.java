package app.barcode2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionWithActionLambda implements Function2 {
    public final Function0 content;
    public final int modifier;
    public final int navigator;
    public final int onConfirm;
    public final int theme;
    public final Modifier viewModel;

    public ScreenSectionWithActionLambda(Modifier viewModel, Function0 content, int modifier, int navigator, int onConfirm, int theme) {
        this.viewModel = viewModel;
        this.content = content;
        this.modifier = modifier;
        this.navigator = navigator;
        this.onConfirm = onConfirm;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only onConfirm has its low bit set (2 becomes 3). modifier, navigator and theme pass
        // through unchanged, with theme as the last argument.
        BarcodeScannerScreenKt.ClickableIcon(this.viewModel, this.content, this.modifier, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.onConfirm | 1), this.theme);
        return Unit.INSTANCE;
    }
}
