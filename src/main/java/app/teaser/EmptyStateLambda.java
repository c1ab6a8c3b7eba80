/*
 * Composable bodies in two variants, set by the constructor used. The ButtonTeaser constructor
 * sets variant 0, which draws the teaser's button text in its text style. The List constructor
 * sets variant 1, which opens and closes an empty replace group.
 */
package app.teaser;

import app.cms.modules.Teaser;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import ui.teaser.StyledTextKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class EmptyStateLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public EmptyStateLambda(Teaser.ButtonTeaser buttonTeaser) {
        this.$r8$classId = 0;
        this.f$0 = buttonTeaser;
    }

    public EmptyStateLambda(List list, m2.d_2 state) {
        this.$r8$classId = 1;
        this.f$0 = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Teaser.ButtonTeaser buttonTeaser = (Teaser.ButtonTeaser) this.f$0;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute decides whether to draw. With changed 2 the first argument is
                // false and the body may be skipped through skipToGroupEnd; with 3 it is true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    StyledTextKt.styledText(buttonTeaser.buttonText, buttonTeaser.textStyle, h2.x2_2.f(Modifier.Companion, 10), 0, 0, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The group is opened and closed back to back with key 1067576034; the two
                    // calls must stay paired.
                    composer2.startReplaceGroup(1067576034);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
