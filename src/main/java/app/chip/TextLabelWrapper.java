/*
 * Draws an action button from a drawable resource and a text label, and lets the composer skip the
 * group when the changed value allows it.
 */
package app.chip;

import app.slider.ActionButtonComposable;
import foundation.ModifierFactory;
import foundation.PaddingModifiers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextLabelWrapper implements Function2 {
    public final int resId;
    public final String text;

    public TextLabelWrapper(int i, String str) {
        this.resId = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // With changed 2, the first argument is false and the second is 0, so the composer may
        // skip. Any other value in the low two bits makes the first argument true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Size 24 is applied first and padding 8 second, in that order, starting from an empty
            // modifier.
            Modifier modifier = PaddingModifiers.padding(ModifierFactory.size(Modifier.Companion, 24), 8);
            // painterResource loads the drawable for resId within this composition.
            ActionButtonComposable.render(PainterResources_androidKt.painterResource(this.resId, composer, 0), this.text, modifier, 0L, composer, 384, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
