/*
 * Implements a composable two-argument lambda whose body emits nothing; it only tells the composer
 * to skip its group when the changed flags allow it.
 */
package app.plp.items;

public final class ComposableGuard implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int changed = (Integer) object2;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
