/*
 * When invoked, ignores its argument, calls d on the captured j.f_2 with $key, $options and a new
 * ValueForwardingListener over the captured MutableState, stores the result in $holder.a, and
 * returns an e_2$a wrapping the holder. Each call makes a new listener and overwrites the previous
 * value in the holder.
 */
package shoppingbag.wiring;

import shoppingbag.wiring.a_2;
import g.e_2$a;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class ServiceRegistrationFunction implements Function1 {
    public final a_2 $holder;
    public final j.f_2 $factory;
    public final String $key;
    public final k.a_2 $options;
    public final MutableState $value$delegate;

    public ServiceRegistrationFunction(a_2 holder, j.f_2 factory, String key, k.a_2 options, MutableState valueDelegate) {
        this.$holder = holder;
        this.$factory = factory;
        this.$key = key;
        this.$options = options;
        this.$value$delegate = valueDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        j.h_2 handle = this.$factory.d(this.$key, this.$options, new ValueForwardingListener(this.$value$delegate));
        this.$holder.a = handle;
        return new e_2$a(this.$holder);
    }
}
