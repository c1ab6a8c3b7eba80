package countryselector;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Guarded wrapper around TopBar. TopBar gets 0 as its flags rather than the incoming value.
 */
public final class ConditionalContent implements kotlin.jvm.functions.Function2 {
    public final boolean useCancel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onSearch;

    public ConditionalContent(boolean useCancel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSearch) {
        this.useCancel = useCancel;
        this.onBack = onBack;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean mayCompose = false;
        // Only low bits equal to 2 suppress drawing: intValue 6 gives false and 7 gives true.
        if ((intValue & 3) != 2) {
            mayCompose = true;
        }
        if (composer.shouldExecute(mayCompose, intValue & 1)) {
            CountrySelectorScreenKt.TopBar(this.useCancel, this.onBack, this.onSearch, composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
