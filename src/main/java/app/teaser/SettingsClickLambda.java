/*
 * Click handlers in two variants chosen by $r8$classId, and the three fields change roles with the
 * variant. Variant 0 reports a video teaser to a three-argument callback along with its
 * MultiTeaserModule. Any other id depends on a Boolean state: it either opens the settings menu
 * through a one-argument navigator or flips a Boolean toggle.
 */
package app.teaser;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import app.settings.menu.SettingsMenuId;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsClickLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function navigator;
    public final /* synthetic */ Object value;
    public final /* synthetic */ Object toggle;

    public /* synthetic */ SettingsClickLambda(Function navigator, Object value, Object toggle, int classId) {
        this.$r8$classId = classId;
        this.navigator = navigator;
        this.value = value;
        this.toggle = toggle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                Function3 function3 = (Function3) this.navigator;
                Teaser teaser = (Teaser) this.value;
                MultiTeaserModule multiTeaserModule = (MultiTeaserModule) this.toggle;
                // The cast happens at click time, so a Teaser that is not a VideoTeaser throws
                // ClassCastException.
                Teaser.VideoTeaser videoTeaser = (Teaser.VideoTeaser) teaser;
                function3.invoke(videoTeaser.getTarget(), videoTeaser.getTitle(), multiTeaserModule);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.navigator;
                State mutableState = (State) this.value;
                MutableState mutableState2 = (MutableState) this.toggle;
                // When the state reads true, the navigator receives SETTINGS_MENU and the toggle
                // is left alone. Otherwise the toggle flips, so true becomes false. Both states
                // must hold non-null Booleans or unboxing throws.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    function1.invoke(SettingsMenuId.SETTINGS_MENU);
                } else {
                    mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                }
                return Unit.INSTANCE;
        }
    }
}
