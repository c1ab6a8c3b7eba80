/*
 * Resolver that stores the supplied completer inside the wrapped SettableFuture and returns a
 * label built from its hash code.
 */
package app.pipeline;

import futures.FutureAdapter;

/** Attaches the completer to a settable future. */
public final class SettableFutureResolver implements FutureAdapter.Resolver {
    public final GiftCardItemLayout.SettableFuture completer;
    public SettableFutureResolver (GiftCardItemLayout.SettableFuture completer) {
        this.completer = completer;
    }

    @Override
    public Object resolve(FutureAdapter.Completer completer) {
        // this.completer is the wrapped future; the bare completer is the parameter, which shadows
        // the field.
        this.completer.completer = completer;
        return "SettableFuture hashCode: " + this.completer.hashCode();
    }
}
