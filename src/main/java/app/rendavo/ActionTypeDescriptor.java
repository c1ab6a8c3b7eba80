package app.rendavo;

import java.lang.annotation.Annotation;

public final class ActionTypeDescriptor implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        String serialName =
                "totalplatform.core.recommendations.repositories.rendavo.ActionType";

        // The names and the two null annotation slots match RendavoActionType.values() by
        // position, so a new constant needs an entry in each.
        String[] names = {"rendavo:action:OmnichannelJson",
                "rendavo:action:OmnichannelRecommendation"};

        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer(serialName,
                RendavoActionType.values(), names, new Annotation[][]{null, null});
    }
}
