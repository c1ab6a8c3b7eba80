/*
 * Compose content lambda whose constructor fixes kind; invoke casts target and extra back to the
 * types that constructor stored.
 */
package layout;

import app.chip.InfoSection;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * One of two write actions chosen by kind: 0 forwards to WelviZa.write, 1 renders info text.
 */
public final class FieldWriter implements Function2 {

    public final int fieldNumber;
    public final int kind;
    public final Object target;
    public final Object extra;

    public FieldWriter(WelviZa welviZa, int i, Object obj, int i2) {
        this.kind = 0;
        this.target = welviZa;
        this.fieldNumber = i;
        this.extra = obj;
    }

    /**
     * For kind 1, target is the text and extra the Modifier; fieldNumber takes the second int,
     * which invoke passes to InfoSection.infoText.
     */
    public FieldWriter(int i, int i2, String str, Modifier modifier2) {
        this.kind = 1;
        this.target = str;
        this.extra = modifier2;
        this.fieldNumber = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        WelviZa config;
        // The second invoke argument is not read; both branches pass updateChangedFlags(1) as the
        // changed-flags value.
        switch (this.kind) {
            case 0:
                config = (WelviZa) this.target;
                composer = (Composer) obj;
                config.write(this.fieldNumber, this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Any kind other than 0 lands here, and only the second constructor sets such a kind.
            default:
                String str = (String) this.target;
                Modifier modifier2 = (Modifier) this.extra;
                composer = (Composer) obj;
                InfoSection.infoText(RecomposeScopeImplKt.updateChangedFlags(1), this.fieldNumber, str, composer, modifier2);
                break;
        }
        return Unit.INSTANCE;
    }
}
