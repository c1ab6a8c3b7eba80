/*
 * Three small actions chosen by kind over one owner object. Kind 0 flips a boolean MutableState,
 * kind 1 builds a list of enrichers for a server config source, and any other kind hides a
 * PdpEventHandler sheet.
 */
package app.details;

import app.dranoto.PdpEventHandler;

import app.serverconfig.ServerConfigSource;

import app.telemetry.enrichment.ConfigEnricher;

import androidx.compose.runtime.MutableState;

import lists.ArraysKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MultiAction2 implements Function0 {
    public final int kind;
    public final Object owner;

    public MultiAction2(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final MutableState mutableState2 = (MutableState)this.owner;
                // XOR with true negates the value, so true becomes false and false becomes true;
                // the state must hold a non-null Boolean, or the unboxing throws.
                mutableState2.setValue(((boolean)mutableState2.getValue() ^ true));
                return Unit.INSTANCE;
            }
            case 1: {
                final ServerConfigSource serverConfigSource = (ServerConfigSource)this.owner;
                // Returns a new single-element list on every call rather than Unit, each holding a
                // fresh ConfigEnricher bound to the same source.
                return ArraysKt.listOf(new ConfigEnricher(serverConfigSource));
            }
            default: {
                ((PdpEventHandler)this.owner).hideSheet();
                return Unit.INSTANCE;
            }
        }
    }
}
