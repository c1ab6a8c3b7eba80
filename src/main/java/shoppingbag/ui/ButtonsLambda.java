/*
 * Captures the view model, a flag, three callbacks and locale data for one
 * SaveForLaterBase.Buttons call and replays that call each time it is invoked as a composable
 * lambda. Nothing is computed here: the fields are passed through unchanged and in the order they
 * are declared.
 */
package shoppingbag.ui;

public final class ButtonsLambda implements kotlin.jvm.functions.Function2 {
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel;
    public final boolean labelInfo;
    public final kotlin.jvm.functions.Function1 onVisible;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 type;
    public final locale.LocaleDataProvider webSafeTitle;

    /**
     * unusedFlags is not kept; Buttons always receives r1_2.d(7). The three kotlin.jvm.functions.Function1 fields share
     * one type, so keep the order onVisible, onSelect, type or the callbacks swap silently.
     */
    public ButtonsLambda(totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel, boolean labelInfo, kotlin.jvm.functions.Function1 onVisible, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 type, locale.LocaleDataProvider webSafeTitle, int unusedFlags) {
        this.viewModel = viewModel;
        this.labelInfo = labelInfo;
        this.onVisible = onVisible;
        this.onSelect = onSelect;
        this.type = type;
        this.webSafeTitle = webSafeTitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The changed value is the constant updateChangedFlags(7) on every replay, so each invoke
        // reports the same flags to Buttons.
        SaveForLaterBase.Buttons(this.viewModel, this.labelInfo, this.onVisible, this.onSelect, this.type, this.webSafeTitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
        return kotlin.Unit.INSTANCE;
    }
}
