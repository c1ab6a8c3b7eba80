/*
 * Each time it is invoked, builds a Koin ParametersHolder holding the key and then the page data,
 * in that order.
 */
package app.product;

import app.product2.PdpData;

public final class StringResourceProvider implements kotlin.jvm.functions.Function0 {
    public final String $key;
    public final PdpData $resources;

    public StringResourceProvider(String key, PdpData pdpData) {
        $key = key;
        $resources = pdpData;
    }

    @Override
    public Object invoke() {
        return org.koin.core.parameter.ParametersHolderKt.parametersOf($key, $resources);
    }
}
