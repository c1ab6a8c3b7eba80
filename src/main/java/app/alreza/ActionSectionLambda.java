/*
 * Composable body that reads the current SettingsMenuId from a state delegate, builds three
 * remembered callbacks and passes them with the back callback to GiftCardItemLayout.show. The
 * composer may skip the whole body. Otherwise the callbacks come from the slot table and are
 * rebuilt only on the first pass or, for the two that wrap onSelect, when onSelect changes.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.settings.menu.SettingsMenuId;

public final class ActionSectionLambda implements Function2 {
    public final Function0 $onBack;
    public final Function1 $onSelect;
    public final MutableState $screen$delegate;

    public ActionSectionLambda(MutableState screenDelegate, Function0 onBack, Function1 onSelect) {
        this.$onBack = onBack;
        this.$onSelect = onSelect;
        this.$screen$delegate = screenDelegate;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The low two bits of changed say whether the caller's arguments changed. With changed = 2
        // (2 & 3 == 2) and a composer that allows skipping, the body is skipped and skipToGroupEnd
        // runs instead. With changed = 3, the body always runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            State screen$delegate = this.$screen$delegate;
            SettingsMenuId screen = (SettingsMenuId) screen$delegate.getValue();
            Object obj = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // Empty marks a slot with no remembered value yet, so SelectionAdapter is built once
            // and kept for this group. It has no key, so it keeps the delegate it was first built
            // with.
            if (obj == companion) {
                obj = new SelectionAdapter(screen$delegate, 0);
                composer.updateRememberedValue(obj);
            }
            Function1 selectionAction = (Function1) obj;
            Function1 onSelect = this.$onSelect;
            boolean mapperChanged = composer.changed(onSelect);
            Object obj2 = composer.rememberedValue();
            // Rebuilt on the first pass or when onSelect differs from the value stored on the
            // previous pass.
            if (mapperChanged || obj2 == companion) {
                obj2 = new StateMapperLambda(onSelect, 0);
                composer.updateRememberedValue(obj2);
            }
            Function0 mapperAction = (Function0) obj2;
            // changed(onSelect) is called again because each changed call reads and writes its own
            // slot. The changed, rememberedValue and updateRememberedValue calls must stay in this
            // order on every pass, or the slots are misread.
            boolean providerChanged = composer.changed(onSelect);
            Object obj3 = composer.rememberedValue();
            if (providerChanged || obj3 == companion) {
                obj3 = new ValueProviderLambda(onSelect, 0);
                composer.updateRememberedValue(obj3);
            }
            Function0 providerAction = (Function0) obj3;
            GiftCardItemLayout.show(screen, this.$onBack, selectionAction, mapperAction, providerAction, null, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
