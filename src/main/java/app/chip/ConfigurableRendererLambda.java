/*
 * Replays ModalSheetKt.ModalSheet with captured values: an enabled flag, a dh_2 config, a
 * composable content slot, a click callback, an elevation long and a selected flag. Two int words
 * travel with it: padding is passed through updateChangedFlags with bit 0 set, and flags goes last
 * untouched. The changed value that invoke receives is cast to Integer and then dropped.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.slider.dh_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Invokes the modal sheet composable with the captured parameters.
public final class ConfigurableRendererLambda implements Function2 {

    public final boolean enabled;
    public final dh_2 config;
    public final ComposableLambdaImpl content;
    public final Function0 onClick;
    /**
     * elevation is a long, so it cannot be confused with the int words at compile time, unlike
     * enabled and selected, which are both booleans.
     */
    public final long elevation;
    public final boolean selected;
    public final int padding;
    public final int flags;

    public ConfigurableRendererLambda(
            boolean enabled,
            dh_2 config,
            ComposableLambdaImpl content,
            Function0 onClick,
            long elevation,
            boolean selected,
            int padding,
            int flags) {
        this.enabled = enabled;
        this.config = config;
        this.content = content;
        this.onClick = onClick;
        this.elevation = elevation;
        this.selected = selected;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // Argument order must match ModalSheet. Padding 6 goes through RecomposeScopeImplKt.updateChangedFlags as 7, while flags is
        // forwarded as given.
        ModalSheetKt.ModalSheet(
                enabled,
                config,
                content,
                onClick,
                elevation,
                selected,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(padding | 1),
                flags);
        return Unit.INSTANCE;
    }
}
