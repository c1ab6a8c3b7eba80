package app.feature;

import app.models.Country;
import app.models.Language;

import kotlin.Unit;

import k3.s4_2;
import k3.y1_2;

import uk.co.welnevio.android.MainActivity;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final MainActivity activity;
    public final s4_2 stateA;
    public final s4_2 stateB;
    public final s4_2 stateC;

    public ComposeLambda(MainActivity activity, y1_2 stateA, y1_2 stateB, y1_2 stateC) {
        this.activity = activity;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public Object invoke(Object composer, Object slotId) {
        k3.o_2 p1 = (k3.o_2) composer;
        int changesI = ((Integer) slotId).intValue();
        int str = MainActivity.DEFAULT_INDEX;
        if (!p1.q(changesI & 1, (changesI & 3) != 2)) {
            p1.G();
        } else {
            // stateA and stateB are read on every call, so applyLocale gets their current values.
            Language l = (Language) this.stateA.getValue();
            Country c = (Country) this.stateB.getValue();

            int str2 = 643446114;

            // stateC is passed unread; reading it is left to MainActivityContent.
            this.activity.applyLocale(l, c,
                s3.j_2.b(str2, new MainActivityContent(this.activity, this.stateC), p1), p1, 384);
        }
        return Unit.INSTANCE;
    }
}
