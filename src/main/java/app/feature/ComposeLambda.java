/*
 * A Compose content lambda that reads the current language and country from two state holders and
 * calls the activity's applyLocale with them. The third state goes into a remembered
 * MainActivityContent lambda that becomes applyLocale's content.
 */
package app.feature;

import app.models.Country;
import app.models.Language;

import kotlin.Unit;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import uk.co.welnevio.android.MainActivity;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final MainActivity activity;
    public final State stateA;
    public final State stateB;
    public final State stateC;

    public ComposeLambda(MainActivity activity, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.activity = activity;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public Object invoke(Object composer, Object slotId) {
        androidx.compose.runtime.Composer p1 = (androidx.compose.runtime.Composer) composer;
        int changesI = ((Integer) slotId).intValue();
        int str = MainActivity.DEFAULT_INDEX;
        // When the low two bits of the changed flags equal 2, the first argument is false and the
        // composer may skip this group; for example flags 2 give false, while 0, 1 or 3 give true.
        if (!p1.shouldExecute((changesI & 3) != 2, changesI & 1)) {
            p1.skipToGroupEnd();
        } else {
            // The first two states must hold a Language and a Country, or these casts throw.
            Language l = (Language) this.stateA.getValue();
            Country c = (Country) this.stateB.getValue();

            int str2 = 643446114;

            // rememberComposableLambda keeps the content lambda under the fixed key across
            // recompositions, and 384 is passed as applyLocale's changed flags.
            this.activity.applyLocale(l, c,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(str2, new MainActivityContent(this.activity, this.stateC), p1), p1, 384);
        }
        return Unit.INSTANCE;
    }
}
