/*
 * Kind 0 fails with IllegalStateException whenever it is called, reporting access outside a
 * NavEntry. Any other kind builds a new ArrayListSerializer over CircularIcon's serializer on each
 * call.
 */
package app.di3;

import navigation2.CircularIcon;

public final class NavScopeSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;


    public NavScopeSupplier(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            // This branch never returns a value.
            case 0:
                String message = "Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay.";
                throw new IllegalStateException(message);
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer<>(CircularIcon.Companion.serializer());
        }
    }
}
