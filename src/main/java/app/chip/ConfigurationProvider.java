/*
 * Provides composition locals for a Configuration and a Density, then composes content beneath
 * them with action handed in. When the group runs, it builds one provided value for configuration
 * through b_2.a_6.a and one for density through DensityLocals.local.provides. It then passes a
 * ToggleContentWrapper over content and action through ComposableLambdaFactory.create. Otherwise
 * the group is skipped.
 */
package app.chip;

import android.content.res.Configuration;
import androidx.compose.ui.platform.b_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import lambdas.ComposableLambdaFactory;
import kotlin.Unit;
import locals.DensityLocals;
import metrics.Density;
import androidx.compose.runtime.Composer;
import runtime.LocalValue;
import runtime.LocalsProvider;

public final class ConfigurationProvider implements Function2 {
    public final Configuration configuration;
    public final Density density;
    public final ComposableLambdaImpl content;
    public final Function0 action;

    public ConfigurationProvider(Configuration configuration, Density density, ComposableLambdaImpl composableLambda, Function0 function0) {
        this.configuration = configuration;
        this.density = density;
        this.content = composableLambda;
        this.action = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // With changed 2, the first argument is false and the second is 0, which is the case in
        // which the composer may skip. Changed 0 or 3 makes the first argument true.
        if (
                composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            LocalsProvider.provide(
                    new LocalValue[]{
                            b_2.a_6.a(this.configuration),
                            DensityLocals.local.provides(this.density)
                    },
                    ComposableLambdaFactory.create(865119209,
                            new ToggleContentWrapper(this.content, this.action),
                            composer),
                    composer, 56);
        } else {
            // Skipping leaves the previously composed locals and content in place instead of
            // rebuilding them.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
