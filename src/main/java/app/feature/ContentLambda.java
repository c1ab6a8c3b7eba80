package app.feature;

import androidx.compose.runtime.RecomposeScopeImplKt;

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
        // p1 must be a androidx.compose.runtime.Composer and slotIds an Integer, or the casts throw ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) slotIds).intValue();
        // RecomposeScopeImplKt.updateChangedFlags(1) is recomputed on every call and passed as the last argument.
        int str = RecomposeScopeImplKt.updateChangedFlags(1);

        AppFeatureViewKt.AppFeatureView(this.host, this.items, composer, str);
        return Unit.INSTANCE;
    }
}
