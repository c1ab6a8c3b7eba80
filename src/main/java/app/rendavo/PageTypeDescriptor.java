package app.rendavo;

import java.lang.annotation.Annotation;

public final class PageTypeDescriptor implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        String serialName = "totalplatform.core.recommendations.repositories.rendavo.PageType";

        // The three names and the three null annotation slots must stay aligned with
        // RendavoPageType.values().
        String[] names = {"productPage", "shoppingBag", "sofas"};

        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(serialName,
                RendavoPageType.values(), names, new Annotation[][]{null, null, null});
    }
}
