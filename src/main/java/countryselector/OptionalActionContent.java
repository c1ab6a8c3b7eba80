/*
 * Leading slot content for a top bar. When not hidden, it shows the back icon for the given
 * callback or, when there is no callback, a navigation layout with a 36-unit modifier. When
 * hidden, it emits an empty group. Each outcome opens its own replace group with a distinct key,
 * so the composer can tell the three apart across recompositions.
 */
package countryselector;

import kotlin.Unit;

import h2.n3_2;

import androidx.compose.runtime.Composer;

import navigation.NavigationComposablesKt;

public final class OptionalActionContent implements kotlin.jvm.functions.Function2 {
    public final boolean hidden;
    public final kotlin.jvm.functions.Function0 onBack;

    /**
     * The callback comes first and the flag second; a null callback is allowed and selects the
     * navigation layout.
     */
    public OptionalActionContent(kotlin.jvm.functions.Function0 onBack, boolean hidden) {
        this.hidden = hidden;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean mayCompose = false;
        if ((intValue & 3) != 2) {
            mayCompose = true;
        }
        if (composer.shouldExecute(mayCompose, intValue & 1)) {
            if (!this.hidden) {
                // This outer group encloses both inner choices, so every nested start must be
                // matched by its end before this group closes.
                composer.startReplaceGroup(-897846886);
                kotlin.jvm.functions.Function0 onBack = this.onBack;
                if (onBack != null) {
                    composer.startReplaceGroup(-897805780);
                    CountrySelectorScreenKt.BackNavigationIcon(onBack, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Falls back to the navigation layout when no back action is given
                    composer.startReplaceGroup(-897730078);
                    NavigationComposablesKt.NavigationLayout(composer, n3_2.t(androidx.compose.ui.Modifier.Companion, 36));
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // The empty group still marks the hidden case, so toggling hidden replaces this
                // slot's content rather than leaving stale content.
                composer.startReplaceGroup(-897639310);
                composer.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
