/*
 * Composes a SliderKt.SliderSurface coloured with the current palette's tokenL0 and shaped by
 * ThemeDefaults.defaultShape. Its content is a NavBarItems built from the five captured values.
 * When the composer reports no work, it skips to the group end instead.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import navigation3.HeroNavItem;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import app.theme.ThemeColors;
import app.theme.ThemeUtils;
import shapes.ThemeDefaults;
import app.slider.SliderKt;
import composables.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final Collection items;
    public final HeroNavItem config;
    public final Function1 onClick;
    public final int id;
    public final boolean isEnabled;
    /**
     * id comes first in the constructor but is stored and passed to NavBarItems first as well.
     */
    public ScaffoldLambda(int id1, Collection items, HeroNavItem config, Function1 onClick, boolean isEnabled) {
        this.items = items;
        this.config = config;
        this.onClick = onClick;
        this.id = id1;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // composer.consume reads the current value of ThemeUtils.localPalette, so the colour
            // follows whichever palette is provided above this point. composableLambda wraps
            // NavBarItems under a fixed int key, which must stay the same across compositions so
            // the composer can match the lambda with its earlier instance.
            SliderKt.SliderSurface(null, ((ThemeColors) composer.consume(ThemeUtils.localPalette)).tokenL0(), ThemeDefaults.defaultShape, null, ComposableLambdaKt.composableLambda(-1658106690, new NavBarItems(this.id, this.items, this.config, this.onClick, this.isEnabled), composer), composer, 196992);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
