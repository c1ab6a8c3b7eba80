package shoppingbag.ui;

public final class SpacerLambda implements kotlin.jvm.functions.Function2 {
    public final int screen;

    public SpacerLambda(int screen, int unusedFlags) {
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k3.o_2 composer = (k3.o_2) obj;
        ((Number) obj2).intValue();
        // Unlike the other calls here, Spacer takes the flag value before the composer.
        SaveForLaterBase.Spacer(this.screen, com.google.protobuf.r1_2.d(1), composer);
        return kotlin.Unit.INSTANCE;
    }
}
