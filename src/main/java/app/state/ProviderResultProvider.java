package app.state;

import app.provider.ProviderSpec;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class ProviderResultProvider implements Function0 {
    public final ProviderSpec.Definition definition;
    public final cy.d_2 type;

    public ProviderResultProvider(ProviderSpec.Definition definition, cy.d_2 type) {
        this.definition = definition;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Each call passes a fresh Pair of the definition and type; both fields are fixed at
        // construction.
        return CollectionsKt.listOf(new Pair<>(this.definition, this.type));
    }
}
