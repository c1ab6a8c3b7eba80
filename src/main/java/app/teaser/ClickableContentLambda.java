/*
 * Composable content bodies in two variants chosen by $r8$classId. Variant 0 renders a module's
 * rows through ModuleRendererKt.renderRows with f$3 as its changed flags. Any other id draws
 * styled text from a string, a ParagraphTheme and a TextDecoration, passing f$3 through
 * u5.h_2.box.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.theme.ParagraphTheme;
import kotlin.Unit;
import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import app.text.TextKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class ClickableContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    /**
     * Holds the caller's changed flags in variant 0 and the value handed to u5.h_2.box in the text
     * variant.
     */
    public final /* synthetic */ int f$3;

    public /* synthetic */ ClickableContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                MultiTeaserModule multiTeaserModule = (MultiTeaserModule) this.f$0;
                ArrayList arrayList = (ArrayList) this.f$1;
                Function3 function3 = (Function3) this.f$2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is forced on, so flags 8 become 9.
                ModuleRendererKt.renderRows(multiTeaserModule, arrayList, function3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
                return Unit.INSTANCE;
            default:
                String text = (String) this.f$0;
                ParagraphTheme paragraphTheme = (ParagraphTheme) this.f$1;
                androidx.compose.ui.text.style.TextDecoration style = (androidx.compose.ui.text.style.TextDecoration) this.f$2;
                Composer composer2 = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // When the low two bits equal 2 the first argument is false, so the composer may
                // skip. For example, changed 2 gives (2 & 3) = 2 and can reach skipToGroupEnd,
                // while 3 gives 3 and draws the text.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.StyledText(text, paragraphTheme, h2.x2_2.h(Modifier.Companion, 0.0f, 4, 1), 0L, 0L, null, 0L, style, u5.h_2.box(this.f$3), 0L, 0, false, 1, 0, null, composer2, 384, 196608, 226296);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
