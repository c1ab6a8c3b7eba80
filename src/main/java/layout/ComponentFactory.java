package layout;

import kotlin.jvm.functions.Function0;
import lazylayout.Resolver;
import runtime.StateProvider;
import source.Source;

public final class ComponentFactory implements Function0 {

    public final DisplayFeatureMappersKt parent;
    public final StringsSpec factory;
    public final StateProvider stateProvider;

    public ComponentFactory(StateProvider stateProvider, StringsSpec stringsSpec, DisplayFeatureMappersKt displayFeatureMappersKt) {
        this.stateProvider = stateProvider;
        this.factory = stringsSpec;
        this.parent = displayFeatureMappersKt;
    }

    @Override
    public final Object invoke() {
        LazyCell lazyCell = (LazyCell) this.stateProvider.getValue();
        // The one LazyCell read from the provider goes to both WelviZa and its Resolver, so they
        // share it. The source is read from the bundle at call time.
        return new WelviZa(this.factory, lazyCell, this.parent, new Resolver((Source) this.factory.bundle.source.getValue(), lazyCell));
    }
}
