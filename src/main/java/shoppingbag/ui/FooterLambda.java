package shoppingbag.ui;

public final class FooterLambda implements kotlin.jvm.functions.Function2 {
    public final String type;
    public final String weight;
    public final Boolean enabled;
    public final String screen;

    /**
     * The constructor order differs from BagFooter's order, and unusedFlags is dropped. The boxed
     * enabled is forwarded as is, null included.
     */
    public FooterLambda(int unusedFlags, Boolean enabled, String type, String weight, String screen) {
        this.type = type;
        this.weight = weight;
        this.enabled = enabled;
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k3.o_2 composer = (k3.o_2) obj;
        ((Number) obj2).intValue();
        BagFooterKt.BagFooter(this.type, this.weight, this.enabled, this.screen, composer, com.google.protobuf.r1_2.d(7));
        return kotlin.Unit.INSTANCE;
    }
}
