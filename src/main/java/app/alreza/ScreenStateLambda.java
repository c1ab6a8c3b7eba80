/*
 * Builds the store-in-store screen's content on each composition. The router and the values read
 * from the slider and empty-state delegates go straight through, and every callback comes from a
 * remember slot, so alreZaAppContent sees the same instances across recompositions unless their
 * keys change. Callbacks bound to the view model are keyed on changedInstance(viewModel), and
 * those wrapping caller functions are keyed on changed() of those functions. The sequence of
 * changed, rememberedValue and updateRememberedValue calls must be identical on every pass,
 * because the composer matches slots by position.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import listing.ListingCallback;
import navigation3.NavigationManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Composable content for the store-in-store screen. It reads two boolean delegates and builds
 * eleven remembered callbacks, most keyed on the view model instance, then hands them to
 * alreZaAppContent.
 */
public final class ScreenStateLambda implements Function2 {
    public final AlreZaViewModel $viewModel;
    public final Function1 $onRetry;
    public final Function0 $onBackPress;
    public final State $headerVisible$delegate;
    public final Function1 $onRefresh;
    public final long $timeoutMillis;
    public final State $sliderUiState$delegate;
    public final State $isEmpty$delegate;
    public final MutableState $state$delegate;

    public ScreenStateLambda(AlreZaViewModel alreZaViewModel, Function1 onRetry, Function0 onBackPress, State headerVisibleDelegate, Function1 onRefresh, long timeoutMillis, State sliderUiStateDelegate, State isEmptyDelegate, MutableState stateDelegate) {
        this.$viewModel = alreZaViewModel;
        this.$onRetry = onRetry;
        this.$onBackPress = onBackPress;
        this.$headerVisible$delegate = headerVisibleDelegate;
        this.$onRefresh = onRefresh;
        this.$timeoutMillis = timeoutMillis;
        this.$sliderUiState$delegate = sliderUiStateDelegate;
        this.$isEmpty$delegate = isEmptyDelegate;
        this.$state$delegate = stateDelegate;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // Same skip rule as the other composable bodies: with (changed & 3) == 2 and skipping
        // allowed, nothing below runs and the previous output is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AlreZaViewModel viewModel = this.$viewModel;
            NavigationManager router = viewModel.router;
            // changedInstance compares by identity, so an equal but distinct view model still
            // rebuilds every callback keyed on it.
            boolean closedChanged = composer.changedInstance(viewModel);
            Object obj = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            if (closedChanged || obj == companion) {
                // A reference to trackAlreZaClosed on this view model. It is rebuilt only
                // when a different view model instance is passed.
                TrackClosedReference trackClosedReference = new TrackClosedReference(0, viewModel, AlreZaViewModel.class, "trackAlreZaClosed", "trackAlreZaClosed()V", 0);
                composer.updateRememberedValue(trackClosedReference);
                obj = trackClosedReference;
            }
            // The same remembered object is cast here to ListingCallback and later to Function0
            // for onClosed, so TrackClosedReference must implement both types or a cast throws.
            ListingCallback listingCallback = (ListingCallback) obj;
            // Both delegates are read during composition, so a change to either value reruns this
            // body. Unboxing means a null value throws NullPointerException.
            boolean sliderUiState = (Boolean) this.$sliderUiState$delegate.getValue();
            boolean isEmpty = (Boolean) this.$isEmpty$delegate.getValue();
            boolean homeChanged = composer.changedInstance(viewModel);
            Object obj2 = composer.rememberedValue();
            if (homeChanged || obj2 == companion) {
                obj2 = new TrackingLambda(viewModel, 0);
                composer.updateRememberedValue(obj2);
            }
            // TrackingLambda with variant 0 is the continue-shopping action: it navigates to
            // Search or Home and then tracks the event.
            Function0 onContinueShopping = (Function0) obj2;
            boolean itemClickChanged = composer.changedInstance(viewModel);
            Object obj3 = composer.rememberedValue();
            if (itemClickChanged || obj3 == companion) {
                obj3 = new StoreItemClickHandler(viewModel, 0);
                composer.updateRememberedValue(obj3);
            }
            Function1 onItemClick = (Function1) obj3;
            Function1 onRetry = this.$onRetry;
            boolean retryChanged = composer.changed(onRetry);
            Function0 onBackPress = this.$onBackPress;
            // The non-short-circuit | makes both changed calls run on every pass. With ||, the
            // second slot would be skipped whenever onRetry changed, and later slots would be
            // misaligned.
            boolean chainChanged = retryChanged | composer.changed(onBackPress);
            Object obj4 = composer.rememberedValue();
            if (chainChanged || obj4 == companion) {
                obj4 = new ChainedLambda(0, onRetry, onBackPress);
                composer.updateRememberedValue(obj4);
            }
            Function1 onRetryAction = (Function1) obj4;
            State headerVisible$delegate = this.$headerVisible$delegate;
            // Keyed on the header delegate object and the view model. $state$delegate is passed in
            // but is not a key, so a different state delegate alone does not rebuild
            // SheetStateLambda.
            boolean sheetChanged = composer.changed(headerVisible$delegate) | composer.changedInstance(viewModel);
            Object obj5 = composer.rememberedValue();
            if (sheetChanged || obj5 == companion) {
                obj5 = new SheetStateLambda(viewModel, headerVisible$delegate, this.$state$delegate, 0);
                composer.updateRememberedValue(obj5);
            }
            Function0 onSheetAction = (Function0) obj5;
            Function1 onRefresh = this.$onRefresh;
            // StateUpdateLambda and LifecycleLambda both wrap onRefresh, each in its own slot with
            // its own changed(onRefresh) check, so both are rebuilt together when onRefresh
            // changes.
            boolean stateUpdateChanged = composer.changed(onRefresh);
            Object obj6 = composer.rememberedValue();
            if (stateUpdateChanged || obj6 == companion) {
                obj6 = new StateUpdateLambda(onRefresh, 0);
                composer.updateRememberedValue(obj6);
            }
            Function0 onStateUpdate = (Function0) obj6;
            boolean lifecycleChanged = composer.changed(onRefresh);
            Object obj7 = composer.rememberedValue();
            if (lifecycleChanged || obj7 == companion) {
                obj7 = new LifecycleLambda(onRefresh, 0);
                composer.updateRememberedValue(obj7);
            }
            Function0 onLifecycleEvent = (Function0) obj7;
            boolean dialogChanged = composer.changedInstance(viewModel);
            Object obj8 = composer.rememberedValue();
            if (dialogChanged || obj8 == companion) {
                obj8 = new DialogLambda(viewModel, 0);
                composer.updateRememberedValue(obj8);
            }
            Function0 onDialog = (Function0) obj8;
            boolean stringActionChanged = composer.changedInstance(viewModel);
            Object obj9 = composer.rememberedValue();
            if (stringActionChanged || obj9 == companion) {
                obj9 = new StringActionHandler(viewModel, 0);
                composer.updateRememberedValue(obj9);
            }
            Function1 onStringAction = (Function1) obj9;
            boolean forwarderChanged = composer.changedInstance(viewModel);
            Object obj10 = composer.rememberedValue();
            if (forwarderChanged || obj10 == companion) {
                obj10 = new StoreEventForwarder(viewModel);
                composer.updateRememberedValue(obj10);
            }
            Function1 onStoreEvent = (Function1) obj10;
            boolean notifierChanged = composer.changedInstance(viewModel);
            Object obj11 = composer.rememberedValue();
            if (notifierChanged || obj11 == companion) {
                obj11 = new StoreEventNotifier(viewModel);
                composer.updateRememberedValue(obj11);
            }
            Function1 onStoreNotify = (Function1) obj11;
            // No new slot here: onClosed is the TrackClosedReference remembered at the top of the
            // body.
            Function0 onClosed = (Function0) listingCallback;
            boolean fabChanged = composer.changedInstance(viewModel);
            Object obj12 = composer.rememberedValue();
            if (fabChanged || obj12 == companion) {
                // ShowExpandedLambda with variant 0 writes fab_shown_expanded to preferences and
                // sets the view model's fabShownExpanded flow to true.
                obj12 = new ShowExpandedLambda(viewModel, 0);
                composer.updateRememberedValue(obj12);
            }
            Function0 onFabExpanded = (Function0) obj12;
            // Arguments are positional: timeoutMillis comes tenth and isEmpty comes after
            // onFabExpanded. The final 0 passes no changed bits, leaving alreZaAppContent to
            // compare each argument itself.
            AppContentKt.alreZaAppContent(router, sliderUiState, onContinueShopping, onItemClick, onRetryAction, onSheetAction, onStateUpdate, onLifecycleEvent, onDialog, this.$timeoutMillis, onStringAction, onStoreEvent, onStoreNotify, onClosed, onFabExpanded, isEmpty, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
