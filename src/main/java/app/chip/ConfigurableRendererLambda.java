package app.chip;

import com.google.protobuf.r1_2;
import app.slider.dh_2;
import k3.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import s3.i_2;

// Invokes the modal sheet composable with the captured parameters.
public final class ConfigurableRendererLambda implements Function2 {

    public final boolean enabled;
    public final dh_2 config;
    public final i_2 content;
    public final Function0 onClick;
    public final long elevation;
    public final boolean selected;
    public final int padding;
    /**
     * Passed through unchanged as the last argument, unlike padding.
     */
    public final int flags;

    public ConfigurableRendererLambda(
            boolean enabled,
            dh_2 config,
            i_2 content,
            Function0 onClick,
            long elevation,
            boolean selected,
            int padding,
            int flags) {
        this.enabled = enabled;
        this.config = config;
        this.content = content;
        this.onClick = onClick;
        this.elevation = elevation;
        this.selected = selected;
        this.padding = padding;
        this.flags = flags;
    }

    /**
     * The Integer argument's value is ignored, but a non-Integer fails the cast and null throws on
     * getClass.
     */
    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        o_2 composer = (o_2) composerParam;
        ((Integer) intParam).getClass();
        // Argument order must match ModalSheet. Padding 6 goes through r1_2.d as 7, while flags is
        // forwarded as given.
        ModalSheetKt.ModalSheet(
                enabled,
                config,
                content,
                onClick,
                elevation,
                selected,
                composer,
                r1_2.d(padding | 1),
                flags);
        return Unit.INSTANCE;
    }
}
