package shoppingbag.ui;

/**
 * Passes the view model to callback only while type is true. When type is false, invoke does
 * nothing and returns kotlin.Unit.INSTANCE.
 */
public final class ConditionalInvoke implements kotlin.jvm.functions.Function0 {
    public final boolean type;
    public final kotlin.jvm.functions.Function1 callback;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions saveForLaterViewModel;

    public ConditionalInvoke(boolean type, kotlin.jvm.functions.Function1 callback, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions saveForLaterViewModel) {
        this.type = type;
        this.callback = callback;
        this.saveForLaterViewModel = saveForLaterViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.type) {
            this.callback.invoke(this.saveForLaterViewModel);
        }
        return kotlin.Unit.INSTANCE;
    }
}
