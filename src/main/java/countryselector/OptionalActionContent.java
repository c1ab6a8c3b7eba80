package countryselector;

import kotlin.Unit;

import h2.n3_2;

import k3.o_2;

import navigation.NavigationComposablesKt;

/**
 * Draws nothing when hidden. Otherwise it shows the back icon if onBack is set, else the
 * navigation layout.
 */
public final class OptionalActionContent implements kotlin.jvm.functions.Function2 {
    public final boolean hidden;
    public final kotlin.jvm.functions.Function0 onBack;

    public OptionalActionContent(kotlin.jvm.functions.Function0 onBack, boolean hidden) {
        this.hidden = hidden;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean mayCompose = false;
        if ((intValue & 3) != 2) {
            mayCompose = true;
        }
        if (composer.q(intValue & 1, mayCompose)) {
            if (!this.hidden) {
                // Every branch, including the empty hidden one, opens with N and a distinct key
                // and closes with H. Nested calls must stay balanced.
                composer.N(-897846886);
                kotlin.jvm.functions.Function0 onBack = this.onBack;
                if (onBack != null) {
                    composer.N(-897805780);
                    CountrySelectorScreenKt.BackNavigationIcon(onBack, composer, 0);
                    composer.H();
                } else {
                    // Falls back to the navigation layout when no back action is given
                    composer.N(-897730078);
                    NavigationComposablesKt.NavigationLayout(composer, n3_2.t(y3.i_2.a_2.b, 36));
                    composer.H();
                }
                composer.H();
            } else {
                composer.N(-897639310);
                composer.H();
            }
            return Unit.INSTANCE;
        }
        composer.G();
        return Unit.INSTANCE;
    }
}
