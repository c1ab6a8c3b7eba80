package app.feature;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final AppFeatureViewModel host;
    public final List items;

    public ContentLambda(AppFeatureViewModel host, List items, int destIndex) {
        this.host = host;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1, Object slotIds) {
        // p1 must be a k3.o_2 and slotIds an Integer, or the casts throw ClassCastException.
        k3.o_2 composer = (k3.o_2) p1;
        ((Integer) slotIds).intValue();
        // r1_2.d(1) is recomputed on every call and passed as the last argument.
        int str = r1_2.d(1);

        AppFeatureViewKt.AppFeatureView(this.host, this.items, composer, str);
        return Unit.INSTANCE;
    }
}
