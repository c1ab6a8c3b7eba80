package shoppingbag.ui;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {
    public final shoppingbag.state.BagState state;
    public final kotlin.jvm.functions.Function0 onVisible;
    public final kotlin.jvm.functions.Function0 onClick;
    public final locale.LocaleDataProvider localeData;

    /**
     * unusedFlags is not kept, and renderVoucherRow always gets r1_2.d(1). onVisible and onClick
     * are both kotlin.jvm.functions.Function0, so their order in the call decides which slot gets which action.
     */
    public DialogLambda(shoppingbag.state.BagState state, kotlin.jvm.functions.Function0 onVisible, kotlin.jvm.functions.Function0 onClick, locale.LocaleDataProvider localeData, int unusedFlags) {
        this.state = state;
        this.onVisible = onVisible;
        this.onClick = onClick;
        this.localeData = localeData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        BagHeaderKt.renderVoucherRow(this.state, this.onVisible, this.onClick, this.localeData, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
