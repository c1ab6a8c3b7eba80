package events;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

/**
 * Accepts only Placeable.PlacementScope or null; anything else throws ClassCastException, and nothing else
 * happens.
 */
public final class NoopEventHandler implements kotlin.jvm.functions.Function1 {

    @Override
    public final Object invoke(Object value) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) value;
        return Unit.INSTANCE;
    }
}
