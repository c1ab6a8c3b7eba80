/*
 * A Compose lambda that replays a stored applyLocale call. It keeps the activity, a language, a
 * country and a composable content lambda, and on each invocation passes them to the activity's
 * applyLocale with changed flags derived from 385.
 */
package app.feature;

import app.models.Country;
import app.models.Language;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import uk.co.welnevio.android.MainActivity;

import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final MainActivity activity;
    /**
     * Holds the Language that applyLocale receives as its first argument.
     */
    public final Language state;
    /**
     * Holds the Country that applyLocale receives as its second argument.
     */
    public final Country viewModel;
    /**
     * The content lambda is passed unchanged as applyLocale's third argument.
     */
    public final ComposableLambdaImpl settings;

    public ScreenLambda(MainActivity activity, Language state, Country viewModel, ComposableLambdaImpl settings, int destIndex) {
        this.activity = activity;
        this.state = state;
        this.viewModel = viewModel;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object p1, Object slotIds) {
        // p1 must be a androidx.compose.runtime.Composer and slotIds an Integer, or the casts throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) slotIds).intValue();
        int str = MainActivity.DEFAULT_INDEX;
        // 385 goes through RecomposeScopeImplKt.updateChangedFlags on every call and becomes applyLocale's last argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(385);
        int cached2 = i;
        this.activity.applyLocale(this.state, this.viewModel, this.settings, composer, cached2);
        return Unit.INSTANCE;
    }
}
