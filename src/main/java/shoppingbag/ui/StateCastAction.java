/*
 * When invoked, checks whether the captured actions object is a SaveForLaterActions.Success and
 * hands it to onSuccess only in that case. Any other state is ignored, and kotlin.Unit.INSTANCE is
 * returned.
 */
package shoppingbag.ui;

public final class StateCastAction implements kotlin.jvm.functions.Function0 {
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions saveForLaterViewModel;
    public final kotlin.jvm.functions.Function1 onSuccess;

    public StateCastAction(totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions saveForLaterViewModel, kotlin.jvm.functions.Function1 onSuccess) {
        this.saveForLaterViewModel = saveForLaterViewModel;
        this.onSuccess = onSuccess;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions actions = this.saveForLaterViewModel;
        // instanceof is false for null, so a null view model yields null here; onSuccess is then
        // not called and no exception is thrown.
        totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.Success success = actions instanceof totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.Success ? (totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.Success) actions : null;
        if (success != null) {
            this.onSuccess.invoke(success);
        }
        return kotlin.Unit.INSTANCE;
    }
}
