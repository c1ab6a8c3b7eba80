package app.slider;

import kotlin.jvm.functions.Function0;

/**
 * Takes no input and returns ItemRenderer.DEFAULT on every call.
 */
public final class FloatDefaultAction implements Function0 {
    @Override
    public final Object invoke() {
        // The size is read but not used.
        final float size = SizeDefaults.DEFAULT_SIZE;
        return ItemRenderer.DEFAULT;
    }
}
