/*
 * Composable content that takes two Boolean toggles, a Composer and change flags. It first records
 * which toggles changed and skips when the flags allow it. Otherwise it remembers size and padding
 * states seeded from the first toggle. It then shows Content when both toggles are true and
 * ScrollableContent in every other case.
 */
package app.ui.lazyitems;

import app.models.Onboarding;

import app.util2.LocaleCompose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import compose.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.unit.Dp;

public final class ToggleContentLambda implements Function4 {
    public final Onboarding owner;
    public final Function0 onFirst;
    public final Function0 onSecond;

    public ToggleContentLambda(Onboarding owner, Function0 onFirst, Function0 onSecond) {
        this.owner = owner;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        boolean firstToggle = ((Boolean) p1).booleanValue();
        boolean secondToggle = ((Boolean) p2).booleanValue();
        Composer composer = (Composer) p3;
        int flags = ((Integer) p4).intValue();
        // Record whether each toggle argument changed since the last composition
        if ((flags & 6) == 0) {
            // Bits 2 and 4 describe the first toggle (4 changed, 2 unchanged). They are filled
            // only when the caller left both at 0.
            flags |= composer.changed(firstToggle) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            // Bits 16 and 32 play the same role for the second toggle.
            flags |= composer.changed(secondToggle) ? 32 : 16;
        }
        // The body is skipped only when bit 1 is clear and bits 2, 16 and 128 are all set.
        // Example: flags 0 with both toggles unchanged become 18, and 18 & 147 = 18, not 146, so
        // the body still runs.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            int mask1 = flags & 14;
            // True when the first toggle changed; the remembered state is then rebuilt from the
            // new value instead of being reused.
            boolean flag1 = mask1 == 4;
            // rememberedValue reads the next remembered slot in order. These two read/update pairs
            // must keep this sequence so the first slot stays the size state and the second the
            // padding state.
            Object value1 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (flag1 || value1 == empty) {
                value1 = LocaleCompose.createDefaultLocalSaver(new ExpandedSizeProvider(firstToggle));
                composer.updateRememberedValue(value1);
            }
            MutableState sizeState = (MutableState) value1;
            boolean flag2 = mask1 == 4;
            Object value2 = composer.rememberedValue();
            if (flag2 || value2 == empty) {
                // The padding state is rebuilt under the same first-toggle condition as the size
                // state, so both track the same toggle value.
                value2 = LocaleCompose.createDefaultLocalSaver(new PaddingProvider(firstToggle));
                composer.updateRememberedValue(value2);
            }
            MutableState paddingState = (MutableState) value2;
            // Distinct group keys keep Content and ScrollableContent in separate slot groups when
            // the branch flips between compositions.
            if (firstToggle && secondToggle) {
                composer.startReplaceableGroup(-1301414681);
                OnboardingScreenKt.Content(owner, onFirst, onSecond, ((Dp) sizeState.getValue()).getValue(), ((Dp) paddingState.getValue()).getValue(), composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1301122661);
                OnboardingScreenKt.ScrollableContent(owner, onFirst, onSecond, ((Dp) sizeState.getValue()).getValue(), ((Dp) paddingState.getValue()).getValue(), composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            // Leaves this group's previous composition in place without rerunning its body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
