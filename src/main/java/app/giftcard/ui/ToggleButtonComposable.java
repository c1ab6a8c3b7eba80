/*
 * Draws ModalSheetComposable.ModalSheet aligned to the start, with
 * GiftCardComposables.dropdownIconLambda as content and a remembered NegatedFlagAction as its
 * first argument. That action sends the opposite of the captured checked value to onToggle, so
 * checked true leads to onToggle(false).
 */
package app.giftcard.ui;

import kotlin.Unit;
import app.slider.ModalSheetComposable;
import h2.AlignmentModifiers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import y3.Alignment;
import androidx.compose.ui.Modifier;

public final class ToggleButtonComposable implements Function2 {
    public final Function1 onToggle;
    public final boolean checked;

    public ToggleButtonComposable(boolean checked, Function1 onToggle) {
        this.onToggle = onToggle;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int bits = (Integer) changedValue;
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            Modifier alignModifier = AlignmentModifiers.Instance.align(
                    Modifier.Companion, Alignment.AlignmentCompanion.Start);
            // Non-short-circuit OR runs both checks on every pass. The action is rebuilt when the
            // combined result is true or nothing is remembered yet; otherwise the stored action,
            // with its captured checked value, is reused.
            boolean toggleChanged = composer.changed(onToggle) | composer.a(checked);
            Object toggleCallback = composer.rememberedValue();
            if (toggleChanged || toggleCallback == Composer.Companion.getEmpty()) {
                toggleCallback = new NegatedFlagAction(checked, onToggle);
                composer.updateRememberedValue(toggleCallback);
            }
            ModalSheetComposable.ModalSheet((Function0) toggleCallback, alignModifier,
                    false, null, null, null, GiftCardComposables.dropdownIconLambda,
                    composer, 1572864, 60);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
