/*
 * Returns the boxed Integer 8 when the captured flag is true and 4 when it is false.
 */
package app.teaser;

import kotlin.jvm.functions.Function0;

public final class ElevationLambda implements Function0 {
    public final /* synthetic */ boolean f$0;

    public ElevationLambda(boolean z) {
        this.f$0 = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(this.f$0 ? 8 : 4);
    }
}
