package app.giftcard.ui;

import kotlin.Unit;
import k3.Composer;
import kotlin.jvm.functions.Function2;

/**
 * compactContent is always drawn first. After it, exactly one of expandedContent or
 * fallbackContent is drawn, chosen by the expanded state.
 */
public final class GiftCardSwitchContent implements Function2 {
    public final s3.i_2 compactContent;
    public final s3.i_2 expandedContent;
    public final s3.i_2 fallbackContent;
    public final k3.y1_2 expanded;

    public GiftCardSwitchContent(s3.i_2 compactContent, s3.i_2 expandedContent, s3.i_2 fallbackContent, k3.y1_2 expanded) {
        this.compactContent = compactContent;
        this.expandedContent = expandedContent;
        this.fallbackContent = fallbackContent;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            this.compactContent.invoke(composer, 6);
            // expanded must hold a non-null Boolean, and it is read again on every pass.
            if (((Boolean) this.expanded.getValue()).booleanValue()) {
                composer.N(1776019669);
                this.expandedContent.invoke(composer, 6);
                composer.H();
            } else {
                composer.N(1776078879);
                this.fallbackContent.invoke(composer, 6);
                composer.H();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
