package app.di3;

import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.AnimatedContentTransitionScope;

/**
 * Rebuilds a ContentTransform from the transform's output, keeping its enter and exit and replacing the third value
 * with padding.
 */
public final class ValueTransform implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 transform;
    public final float padding;


    public ValueTransform(float padding, kotlin.jvm.functions.Function1 transform) {
        this.transform = transform;
        this.padding = padding;
    }


    @Override
    public final Object invoke(Object scopeArg) {

        final AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) scopeArg;

        // The transform runs twice per call, once for a and once for b, and each result must be a
        // ContentTransform.
        return new ContentTransform(((ContentTransform) transform.invoke(scope)).getTargetContentEnter(),
                ((ContentTransform) transform.invoke(scope)).getInitialContentExit(), padding, null);
    }
}
