/*
 * Captures the arguments of one LabelledSlider.show call and reissues it with the Composer handed
 * to invoke. The eleven captured arguments, among them a nullable Long deadline, a result
 * callback, two ComposableLambdaImpl styles, a Locale and LayoutModifiers, are passed in
 * declaration order before the Composer. After the Composer come the two values derived from flags
 * and mask.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import session.LabelParams;
import session.SessionConfig;
import style.LayoutModifiers;

public final class LabelledInvoker implements Function2 {
    public final Modifier modifier;
    /**
     * A boxed Long, so it may be null. show receives the object itself, not an unboxed long.
     */
    public final Long deadline;
    public final Function1 onResult;
    public final SessionConfig config;
    /**
     * style and labelStyle share a type, so their order in the constructor and in the call to show
     * must line up; a swap still compiles.
     */
    public final ComposableLambdaImpl style;
    public final ComposableLambdaImpl labelStyle;
    public final LabelOptions options;
    public final LabelParams params;
    /**
     * The Locale is passed on unchanged, and invoke does no formatting of its own.
     */
    public final Locale locale;
    public final SessionOptions settings;
    public final LayoutModifiers format;
    public final int flags;
    public final int mask;

    /**
     * The constructor parameters appear in the same order show takes them, with the Composer left
     * out.
     */
    public LabelledInvoker(final Modifier modifier, final Long deadline, final Function1 onResult, final SessionConfig config, final ComposableLambdaImpl style, final ComposableLambdaImpl labelStyle, final LabelOptions options, final LabelParams params, final Locale locale, final SessionOptions settings, final LayoutModifiers format, final int flags, final int mask) {
        this.modifier = modifier;
        this.deadline = deadline;
        this.onResult = onResult;
        this.config = config;
        this.style = style;
        this.labelStyle = labelStyle;
        this.options = options;
        this.params = params;
        this.locale = locale;
        this.settings = settings;
        this.format = format;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Two values go through RecomposeScopeImplKt.updateChangedFlags: flags with bit 0x1 forced on, and mask unchanged. Swapping
        // them or dropping the bit changes what show receives; for example, flags 8 arrives as 9.
        LabelledSlider.show(this.modifier, this.deadline, this.onResult, this.config, this.style, this.labelStyle, this.options, this.params, this.locale, this.settings, this.format, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.mask));
        return Unit.INSTANCE;
    }
}
