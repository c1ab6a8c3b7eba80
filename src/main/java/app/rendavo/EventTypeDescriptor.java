package app.rendavo;

import java.lang.annotation.Annotation;

public final class EventTypeDescriptor implements kotlin.jvm.functions.Function0 {
    public final int kind;


    public EventTypeDescriptor(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String serialName =
                        "totalplatform.core.recommendations.repositories.rendavo.EventType";

                // The four names and the four null annotation slots match
                // RendavoEventType.values() by position, so adding a constant means extending
                // both.
                String[] names = {"rendavo:context:ProductView", "rendavo:context:PageView",
                        "rendavo:decision:DecisionRequest", "rendavo:context:Cart"};

                return m10.h0_2.h(serialName, RendavoEventType.values(),
                        names, new Annotation[][]{null, null, null, null});
            }
            // Every kind other than 0 returns the shared n10.y_2.b.
            default:
                return n10.y_2.b;
        }
    }
}
