/*
 * One class serving two composable call sites, chosen by which constructor ran. Mode 0 replays
 * ListLayout.modeToggle with a modifier, a count, a change callback and a ListConfig. Mode 1
 * replays ButtonListTeaser with a modifier, a module and a content lambda. The shared fields first
 * and second hold different types in each mode, so invoke casts them according to mode.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class ModifierBinder implements Function2 {
    public final int mode;
    public final Modifier state;
    public final int count;
    public final Object first;
    public final Object second;

    public ModifierBinder(Modifier state, int count, Function1 first, ListConfig second, int flags) {
        this.mode = 0;
        this.state = state;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    /**
     * In this form count receives the change flags i rather than a count, and invoke treats it as
     * flags.
     */
    public ModifierBinder(Modifier state, app.cms.modules.ButtonListModule buttonListModule, Function3 function3, int i) {
        this.mode = 1;
        this.state = state;
        this.first = buttonListModule;
        this.second = function3;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Modifier modifier22 = this.state;
        switch (mode) {
            case 0: {
                Function1 onChange = (Function1) this.first;
                ListConfig config = (ListConfig) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 0 always passes the constant 7 to updateChangedFlags, whatever was
                // captured.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ListLayout.modeToggle(modifier22, this.count, onChange, config, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                app.cms.modules.ButtonListModule module = (app.cms.modules.ButtonListModule) this.first;
                Function3 content = (Function3) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 1 ORs 1 into count, which holds the flags given to the second constructor.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                app.teaser.ButtonListTeaserKt.ButtonListTeaser(modifier22, module, content, composer, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
