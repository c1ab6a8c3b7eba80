/*
 * Shopping-bag entry callback. It starts an AlreZaDelayedNavigationJob in the captured scope,
 * records the bag-opened event, and then navigates the view model's router to the ShoppingBag tab.
 */
package app.alreza;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import navigation3.NavigationManager;
import slider.SliderRepository;
import navigation.tabs.Tab;

public final class LaunchBagLambda implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final AlreZaViewModel $navigationViewModel;
    public final SliderRepository $repository;

    public LaunchBagLambda(AlreZaViewModel alreZaViewModel, SliderRepository sliderRepository, CoroutineScope coroutineScope) {
        this.$coroutineScope = coroutineScope;
        this.$navigationViewModel = alreZaViewModel;
        this.$repository = sliderRepository;
    }

    @Override
    public final Object invoke() {
        AlreZaViewModel alreZaViewModel;
        AlreZaDelayedNavigationJob job = new AlreZaDelayedNavigationJob(this.$repository, alreZaViewModel = this.$navigationViewModel, null);
        // launch returns at once, so the job runs alongside the tracking and navigation below
        // rather than before them. The mask 3 leaves launch's context and start at their defaults.
        BuildersKt.launch$default(this.$coroutineScope, null, null, job, 3, null);
        alreZaViewModel.analytics.trackShoppingBagOpened();
        NavigationManager.navigate(alreZaViewModel.router, Tab.ShoppingBag, true, null, false, 12);
        return Unit.INSTANCE;
    }
}
