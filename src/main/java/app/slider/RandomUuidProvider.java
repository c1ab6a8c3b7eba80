/*
 * Supplier that returns a new random UUID from java.util.UUID.randomUUID on each call, never a
 * cached one.
 */
package app.slider;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class RandomUuidProvider implements Function0 {

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }
}
