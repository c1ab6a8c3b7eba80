package app.webview.ui;

import com.google.protobuf.r1_2;

import kotlin.Unit;

import k3.o_2;

public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final kotlin.jvm.functions.Function0 content;


    public ComponentLambda(int flags, kotlin.jvm.functions.Function0 content) {
        this.content = content;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composer, Object chunk) {
        o_2 composer2 = (o_2) composer;
        ((Integer) chunk).intValue();

        // The lowest bit is always set before r1_2.d, so 0 becomes 1 and 4 becomes 5.
        int flags = r1_2.d(this.flags | 1);
        ErrorScreen.ErrorContent(content, composer2, flags);
        return Unit.INSTANCE;
    }
}
