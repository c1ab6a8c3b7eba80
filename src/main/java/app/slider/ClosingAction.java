/*
 * A one-argument callback whose behaviour is picked by kind. With 0 it writes a content
 * description and a traversal index of 0 into a semantics receiver; with any other value it closes
 * the captured resource. Any throwable, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package app.slider;

import kotlin.Unit;

import java.io.Closeable;

public final class ClosingAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ClosingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // For kind 0 the target must be a String, or this cast throws
                    // ClassCastException.
                    String description = (String) this.target;
                    semantics.SemanticsReceiver receiver = (semantics.SemanticsReceiver) obj;
                    semantics.Semantics.setContentDescription(receiver, description);
                    semantics.SemanticsKey traversalIndex = semantics.SemanticsKeys.traversalIndex;
                    reflect.PropertyRef<Object> property = semantics.Semantics.properties[11];
                    receiver.set(traversalIndex, 0.0f);
                    return Unit.INSTANCE;
                }
                default: {
                    // Other kinds need target to be an io.CloseableResource and obj to be a
                    // Throwable, or the casts throw before close runs.
                    Closeable resource = (io.CloseableResource) this.target;
                    Throwable cause = (Throwable) obj;
                    resource.close();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow keeps the original type, so an IOException from close
            // reaches the caller as-is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
