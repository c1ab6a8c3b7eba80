/*
 * Callback chosen by variant. Variant 0 returns the title of the HeroNavUiState held in a
 * MutableState, and every other value navigates the NavController to the root destination. target
 * must have the type that matches variant, or the cast throws ClassCastException.
 */
package app.alreza;

import kotlin.Unit;
import destinations.Destination;
import kotlin.jvm.functions.Function0;
import app.navigation.types.NavController;
import navigation.NavigationTypesKt;
import navigation3.HeroNavUiState;
import androidx.compose.runtime.MutableState;

public final class ErrorReporterLambda implements Function0 {
    public final int variant;
    public final Object target;

    public ErrorReporterLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((HeroNavUiState) ((MutableState) this.target).getValue()).title;
            default:
                NavigationTypesKt.navigate((NavController) this.target, Destination.Root.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
