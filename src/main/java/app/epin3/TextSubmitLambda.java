/*
 * Zero-argument action that reads the current text from the mutable state when called and hands it
 * to onText, so later edits are seen. The state must hold a String, or the cast throws.
 */
package app.epin3;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextSubmitLambda implements Function0 {
    public TextSubmitLambda(Function1 onText, MutableState textState) {
        this.onText = onText;
        this.textState = textState;
    }

    public final Function1 onText;
    public final MutableState textState;

    @Override
    public final Object invoke() {
        onText.invoke((String) textState.getValue());
        return Unit.INSTANCE;
    }
}
