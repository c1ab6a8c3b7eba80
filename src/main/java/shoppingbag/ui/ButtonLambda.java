package shoppingbag.ui;

public final class ButtonLambda implements ux.p_2 {
    public final ux.a_2 webSafeTitle;
    public final int screen;

    /**
     * screen comes first here but is the flag word. DeliveryFilterBank receives it with its lowest
     * bit set.
     */
    public ButtonLambda(int screen, ux.a_2 webSafeTitle) {
        this.webSafeTitle = webSafeTitle;
        this.screen = screen;
    }

    @Override // ux.p_2
    public final Object invoke(Object obj, Object obj2) {
        k3.o_2 composer = (k3.o_2) obj;
        ((Number) obj2).intValue();
        BagHeaderKt.DeliveryFilterBank(this.webSafeTitle, composer, com.google.protobuf.r1_2.d(this.screen | 1));
        return ex.i0_2.a;
    }
}
