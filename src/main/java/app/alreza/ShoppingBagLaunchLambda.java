/*
 * Two callbacks in one class, picked by variant, each reading three untyped captures. Variant 0
 * treats them as a scope, a view model and a repository: it starts an AlreZaSyncJob, records the
 * checkout-opened event and opens the Checkout screen. Any other variant treats them as a
 * three-argument function, a picture teaser and its module, and forwards the teaser's link and
 * title together with the module. The capture order in the constructor must match the casts for
 * the chosen variant.
 */
package app.alreza;

import app.cms.modules.MultiTeaserModule;
import app.cms.modules.Teaser;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import navigation3.NavigationManager;
import navigation3.Screen;
import slider.SliderRepository;

public final class ShoppingBagLaunchLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ShoppingBagLaunchLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    AlreZaViewModel alreZaViewModel = (AlreZaViewModel) this.second;
                    SliderRepository sliderRepository = (SliderRepository) this.third;
                    // The sync job is launched, not awaited, so tracking and navigation go ahead
                    // while it runs.
                    BuildersKt.launch$default(coroutineScope, null, null, new AlreZaSyncJob(sliderRepository, alreZaViewModel, null), 3, null);
                    alreZaViewModel.analytics.trackCheckoutOpened();
                    NavigationManager.navigate(alreZaViewModel.router, null, false, new Screen.Checkout(null, 15), false, 11);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function3 function3 = (Function3) this.first;
                    Teaser.PictureTeaser teaser = (Teaser.PictureTeaser) this.second;
                    MultiTeaserModule module = (MultiTeaserModule) this.third;
                    function3.invoke(teaser.link, teaser.title, module);
                    return Unit.INSTANCE;
                }
        }
    }
}
