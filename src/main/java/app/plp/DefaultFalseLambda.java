package app.plp;

import kotlin.jvm.functions.Function1;

/**
 * A predicate over an index that answers false for every index.
 */
public final class DefaultFalseLambda implements Function1<Integer, Boolean> {
    @Override
    public final Boolean invoke(Integer index) {
        // Reading the field initialises the composables' file class.
        Object ignored = PlpItemComponents.defaultValue;
        return Boolean.FALSE;
    }
}
