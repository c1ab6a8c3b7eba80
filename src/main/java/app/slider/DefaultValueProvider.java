/*
 * Factory that returns the shared NavigationColors.defaults object on each call.
 */
package app.slider;

public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        runtime.CompositionLocal local = NavigationBars.localColors;
        return NavigationColors.defaults;
    }
}
