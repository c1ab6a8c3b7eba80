/*
 * Composable body for the assistant button host. It reads the current Screen from the delegate and
 * wraps onSelect, onRemoveItem and onCheckout in remembered no-argument actions that are given the
 * delegate itself rather than its current value. It then passes these actions to
 * aiPersonalShopperFabHost with the enabled, click and loading values. Every action's keys include
 * the delegate object, so swapping the delegate rebuilds all three, while a new value inside the
 * same delegate does not.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation3.NavigationManager;
import navigation3.Screen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ShoppingBagSectionLambda implements Function2 {
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final boolean $isLoading;
    public final Function1 $onSelect;
    public final State $screen$delegate;
    public final Function1 $onRemoveItem;
    public final NavigationManager $navigationManager;
    public final Function1 $onCheckout;

    public ShoppingBagSectionLambda(boolean isEnabled, Function0 onClick, boolean isLoading, Function1 onSelect, MutableState screenDelegate, Function1 onRemoveItem, NavigationManager navigationManager, Function1 onCheckout) {
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$isLoading = isLoading;
        this.$onSelect = onSelect;
        this.$screen$delegate = screenDelegate;
        this.$onRemoveItem = onRemoveItem;
        this.$navigationManager = navigationManager;
        this.$onCheckout = onCheckout;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The body runs unless the low bits equal 2 and the composer can skip, and the screen
        // delegate is read only when it runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            State screen$delegate = this.$screen$delegate;
            // Reading the value here subscribes this scope, so a screen change reruns the body and
            // passes the new Screen to the host.
            Screen screen = (Screen) screen$delegate.getValue();
            Function1 onSelect = this.$onSelect;
            // | evaluates both changed calls on every pass so each keeps its slot, whereas
            // short-circuiting would shift the later slots.
            boolean selectChanged = composer.changed(onSelect) | composer.changed(screen$delegate);
            Object obj = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            if (selectChanged || obj == companion) {
                // SubtitleLambda reads the delegate at call time, so it passes the Screen type
                // name that is current at the moment of the call, not at composition.
                obj = new SubtitleLambda(onSelect, screen$delegate);
                composer.updateRememberedValue(obj);
            }
            Function0 selectAction = (Function0) obj;
            Function1 onRemoveItem = this.$onRemoveItem;
            boolean removeChanged = composer.changed(onRemoveItem) | composer.changed(screen$delegate);
            Object obj2 = composer.rememberedValue();
            if (removeChanged || obj2 == companion) {
                obj2 = new DelegatingAction(0, onRemoveItem, screen$delegate);
                composer.updateRememberedValue(obj2);
            }
            Function0 removeAction = (Function0) obj2;
            NavigationManager navigationManager = this.$navigationManager;
            boolean navigationChanged = composer.changedInstance(navigationManager);
            Function1 onCheckout = this.$onCheckout;
            // Three keys for the checkout action: changedInstance checks the navigation manager by
            // identity, while changed checks the callback and the delegate by equality.
            boolean checkoutChanged = navigationChanged | composer.changed(onCheckout) | composer.changed(screen$delegate);
            Object obj3 = composer.rememberedValue();
            if (checkoutChanged || obj3 == companion) {
                obj3 = new RefreshAction(navigationManager, onCheckout, screen$delegate);
                composer.updateRememberedValue(obj3);
            }
            Function0 checkoutAction = (Function0) obj3;
            AppContentKt.aiPersonalShopperFabHost(screen, this.$isEnabled, this.$onClick, this.$isLoading, selectAction, removeAction, checkoutAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
