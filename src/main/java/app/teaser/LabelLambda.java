/*
 * Composable bodies in two variants, set by the constructor used. The String constructor sets
 * variant 0, which renders a title through BabyStackKt.renderTitle. The Benefit constructor sets
 * variant 1, which renders a benefit row through OnboardingScreenKt.BenefitItem. Both apply the
 * captured modifier.
 */
package app.teaser;

import app.models.Benefit;
import app.ui.lazyitems.OnboardingScreenKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LabelLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Modifier f$1;

    public LabelLambda(int i, String str, Modifier modifier) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = modifier;
    }

    public LabelLambda(Modifier modifier, Benefit benefit, int i) {
        this.$r8$classId = 1;
        this.f$1 = modifier;
        this.f$0 = benefit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // renderTitle takes the flags first and the modifier last, unlike BenefitItem
                // below.
                BabyStackKt.renderTitle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), str, composer, this.f$1);
                return Unit.INSTANCE;
            default:
                Benefit benefit = (Benefit) this.f$0;
                Composer composer2 = (Composer) obj;
                // The flags are fixed at 7 and are computed before the changed argument is
                // checked, so a null changedArg throws only after this call.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ((Integer) obj2).getClass();
                OnboardingScreenKt.BenefitItem(this.f$1, benefit, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
