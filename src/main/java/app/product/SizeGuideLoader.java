/*
 * Each time it is invoked, asks the product event handler for size guide data, passing false and a
 * fresh ModuleAndMapper callback built with 1. It returns Unit.
 */
package app.product;

import app.dranoto.PdpEventHandler;
import app.search.ui.ModuleAndMapper;

public final class SizeGuideLoader implements kotlin.jvm.functions.Function0 {
    public final PdpEventHandler $sizeGuideState;

    public SizeGuideLoader(PdpEventHandler pdpEventHandler) {
        $sizeGuideState = pdpEventHandler;
    }

    @Override
    public Object invoke() {
        // A new callback object is made per call and is not shared between calls.
        ModuleAndMapper callback = new ModuleAndMapper(1);
        $sizeGuideState.getSizeGuideData(false, callback);
        return kotlin.Unit.INSTANCE;
    }
}
