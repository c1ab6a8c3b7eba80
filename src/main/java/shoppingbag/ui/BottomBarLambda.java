package shoppingbag.ui;

public final class BottomBarLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onVisible;
    public final h2.o1_2 buttonLayout;
    public final boolean labelInfo;

    /**
     * Takes buttonLayout before onVisible, the reverse of the field order.
     */
    public BottomBarLambda(h2.o1_2 buttonLayout, kotlin.jvm.functions.Function0 onVisible, boolean labelInfo) {
        this.onVisible = onVisible;
        this.buttonLayout = buttonLayout;
        this.labelInfo = labelInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k3.o_2 composer = (k3.o_2) obj;
        int changed = (Integer) obj2;
        // The button is built only when composer.q returns true. Otherwise composer.G() runs and
        // nothing is drawn.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            h2.c3_2 defaults = f3.d2_2.a;
            f3.c2_2 buttonColors = f3.d2_2.f(((app.theme.ThemeColors) composer.u(app.theme.ThemeUtils.LocalPalette)).getButtonColor(), 0L, 0L, composer, 13);
            kotlin.jvm.functions.Function0 onVisible = this.onVisible;
            boolean altered = composer.M(onVisible);
            Object remembered = composer.y();
            // The click wrapper is rebuilt only when composer.M(onVisible) is true or the stored
            // value equals k3.o_2.a_2.a. Otherwise the stored wrapper is reused across calls.
            if (altered || remembered == k3.o_2.a_2.a) {
                remembered = new bagactions.ActionInvoker(onVisible, 2);
                composer.r(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            s3.i_2 content = s3.j_2.b(416187396, new ReadMoreButtonContent(this.labelInfo), composer);
            f3.m2_2.c(onClick, this.buttonLayout, false, null, buttonColors, null, null, null, content, composer, 805306368, 492);
        } else {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
