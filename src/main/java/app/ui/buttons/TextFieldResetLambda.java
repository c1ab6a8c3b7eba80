/*
 * A callback that commits a captured text. It writes the text into the text state, clears a
 * boolean flag state, then reports the index and text to onSubmit.
 */
package app.ui.buttons;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Lambda that resets text state and invokes callback with index and text
public final class TextFieldResetLambda implements Function0 {
    public final String text;
    public final Function2 onSubmit;
    public final int index;
    public final MutableState textState;
    public final MutableState flagState;

    @Override
    public Object invoke() {
        // The state writes happen before onSubmit, so a callback that reads these states sees the
        // new text and the cleared flag.
        textState.setValue(text);
        flagState.setValue(Boolean.FALSE);
        // index is boxed to Integer for the generic Function2.
        onSubmit.invoke(index, text);
        return Unit.INSTANCE;
    }

    public TextFieldResetLambda(String text, Function2 onSubmit, int index, MutableState textState, MutableState flagState) {
        this.text = text;
        this.onSubmit = onSubmit;
        this.index = index;
        this.textState = textState;
        this.flagState = flagState;
    }
}
