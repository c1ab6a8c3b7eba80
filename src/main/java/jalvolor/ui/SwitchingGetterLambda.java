/*
 * Zero-argument getter whose variant picks the source. Variant 0 casts target to StringsSpec and
 * returns resolve(), and any other value reads the lazy value of a ValueHolder and returns it as a
 * ValueResult.
 */
package jalvolor.ui;

import kotlin.jvm.functions.Function0;

import layout.StringsSpec;

import lazyvalue.ValueHolder;

import lazyvalue.ValueResult;

public final class SwitchingGetterLambda implements Function0 {
    public final int variant;
    public final Object target;

    public SwitchingGetterLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((StringsSpec) this.target).resolve();
            default:
                return (ValueResult) ((ValueHolder) this.target).lazy.getValue();
        }
    }
}
