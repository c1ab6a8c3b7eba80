package app.alreza;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import slider.SliderRepository;

/**
 * Each call launches a new AlreZaNavigationJob in the captured scope. Nothing here stops a
 * second call from launching a second job.
 */
public final class StartWorkerLambda implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final SliderRepository $repository;
    public final AlreZaViewModel $navigationViewModel;

    public StartWorkerLambda(AlreZaViewModel alreZaViewModel, SliderRepository sliderRepository, CoroutineScope coroutineScope) {
        this.$coroutineScope = coroutineScope;
        this.$repository = sliderRepository;
        this.$navigationViewModel = alreZaViewModel;
    }

    @Override
    public final Object invoke() {
        AlreZaNavigationJob job = new AlreZaNavigationJob(this.$repository, this.$navigationViewModel, null);
        BuildersKt.launch$default(this.$coroutineScope, null, null, job, 3, null);
        return Unit.INSTANCE;
    }
}
