package app.feature;

import app.models.Country;
import app.models.Language;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import s3.i_2;

import uk.co.welnevio.android.MainActivity;

import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final MainActivity activity;
    public final Language state;
    public final Country viewModel;
    public final i_2 settings;

    public ScreenLambda(MainActivity activity, Language state, Country viewModel, i_2 settings, int destIndex) {
        this.activity = activity;
        this.state = state;
        this.viewModel = viewModel;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object p1, Object slotIds) {
        // p1 must be a k3.o_2 and slotIds an Integer, or the casts throw.
        k3.o_2 composer = (k3.o_2) p1;
        ((Integer) slotIds).intValue();
        int str = MainActivity.DEFAULT_INDEX;
        // 385 goes through r1_2.d on every call and becomes applyLocale's last argument.
        int i = r1_2.d(385);
        int cached2 = i;
        this.activity.applyLocale(this.state, this.viewModel, this.settings, composer, cached2);
        return Unit.INSTANCE;
    }
}
