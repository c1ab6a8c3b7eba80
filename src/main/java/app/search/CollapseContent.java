/*
 * Holds two lambdas in one class, chosen by type. Type 0 calls r9_2.b with the label "Collapse"
 * unless the composer skips the group. Any other value returns a field of p2.
 */
package app.search;

import kotlin.Unit;

import app.slider.r9_2;

import androidx.compose.runtime.Composer;

import app.core.y_2;

import kotlin.jvm.functions.Function2;

public final class CollapseContent implements Function2 {
    public final int type;

    public CollapseContent(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    r9_2.b(d3.g_2.a(), "Collapse", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // p1 is unused on this path, and p2 must be a y_2 or the cast throws
                // ClassCastException.
                return ((y_2) p2).a;
        }
    }
}
