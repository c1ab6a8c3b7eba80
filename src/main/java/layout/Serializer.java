/*
 * Holds every argument of a ContentWriter.write call and replays that call when invoked as a
 * Compose content lambda. The Composer comes from the first invoke argument, and the second
 * argument is not read.
 */
package layout;

import arrangement.Arrangement;
import arrangement.ThemeSpec;
import attributes.Attributes;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import options.Options;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class Serializer implements Function2 {

    /**
     * Field names do not match the constructor parameters. value holds the Modifier, owner the
     * StringsSpec and schema the theme. codec holds the horizontal alignment, handler the spacing,
     * descriptor the vertical alignment, factoryRef the direction and callback the dispatch
     * function.
     */
    public final Attributes attributes;
    public final Function1 callback;
    public final boolean enabled;
    public final Alignment.Horizontal codec;
    public final Arrangement.Direction factoryRef;
    public final int fieldFlags;
    public final boolean flag;
    public final Arrangement.Spacing handler;
    public final int mode;
    public final Alignment.Vertical descriptor;
    public final Options options;
    public final StringsSpec owner;
    public final int tagNumber;
    public final ThemeSpec schema;
    public final Modifier value;

    /**
     * The three trailing ints map in order to fieldFlags, tagNumber and mode; swapping them
     * changes which value gets bit 0 forced in invoke.
     */
    public Serializer(Modifier modifier2, StringsSpec specState, ThemeSpec theme, boolean z, Attributes attrs, boolean z2, Options options, Alignment.Horizontal hAlignment, Arrangement.Spacing spacing, Alignment.Vertical vAlignment, Arrangement.Direction placementIntent, Function1 dispatchIntent, int i, int i2, int i3) {
        this.value = modifier2;
        this.owner = specState;
        this.schema = theme;
        this.flag = z;
        this.attributes = attrs;
        this.enabled = z2;
        this.options = options;
        this.codec = hAlignment;
        this.handler = spacing;
        this.descriptor = vAlignment;
        this.factoryRef = placementIntent;
        this.callback = dispatchIntent;
        this.fieldFlags = i;
        this.tagNumber = i2;
        this.mode = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier payload = this.value;
        StringsSpec stringsSpec = this.owner;
        ThemeSpec theme = this.schema;
        boolean z = this.flag;
        Attributes attrs = this.attributes;
        boolean z2 = this.enabled;
        Options options = this.options;
        Alignment.Horizontal hAlignment = this.codec;
        Arrangement.Spacing spacing = this.handler;
        Alignment.Vertical vAlignment = this.descriptor;
        Arrangement.Direction placementIntent = this.factoryRef;
        Function1 dispatchIntent = this.callback;
        // fieldFlags gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags; e.g. 6 becomes 7, while 7 stays 7. tagNumber
        // goes through RecomposeScopeImplKt.updateChangedFlags unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.fieldFlags | 1);
        int key = RecomposeScopeImplKt.updateChangedFlags(this.tagNumber);
        // mode is passed on as stored, without RecomposeScopeImplKt.updateChangedFlags.
        int i2 = this.mode;
        // The Composer goes after dispatchIntent and before the three int values, matching
        // ContentWriter.write's parameter order. flag and enabled sit in separate positions, so
        // exchanging them would silently swap the two booleans.
        ContentWriter.write(payload, stringsSpec, theme, z, attrs, z2, options, hAlignment, spacing, vAlignment, placementIntent, dispatchIntent, composer, i, key, i2);
        return Unit.INSTANCE;
    }
}
