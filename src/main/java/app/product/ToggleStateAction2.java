/*
 * Each time it is invoked, flips a Boolean held in a Compose MutableState by reading the current
 * value and writing its negation, then returns Unit.
 */
package app.product;

public final class ToggleStateAction2 implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $mutator;

    public ToggleStateAction2(androidx.compose.runtime.MutableState mutator) {
        $mutator = mutator;
    }

    @Override
    public Object invoke() {
        androidx.compose.runtime.MutableState mutator = $mutator;
        // Unboxing throws NullPointerException if the state holds null.
        mutator.setValue(!(Boolean) mutator.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
