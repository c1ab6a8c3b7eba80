/*
 * Compose lambda with two modes, chosen by which constructor built it. The Function0 constructor
 * sets kind 0, which calls PlpFilterSheetKt.FilterHeader with the modifier and both callbacks. The
 * list constructor sets kind 1, which draws the product image pager for a list of items. Kind 1
 * keeps its two Function1 helpers in Composer remember slots, so recompositions reuse them.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.plp.ListItemTextLambda;
import app.plp.ShareTargetsLambda;
import java.util.List;
import androidx.compose.runtime.Composer;
import app.chip.MediaViewKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

public final class ImageListRenderer implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier imageModifier;
    public final Object urls;
    public final Object callback;

    /**
     * Sets kind 1. urls and callback then hold the List and the m2.d_2 state that the default
     * branch casts them back to.
     */
    public ImageListRenderer(androidx.compose.ui.Modifier modifier, List list, m2.d_2 productListState) {
        this.kind = 1;
        this.imageModifier = modifier;
        this.urls = list;
        this.callback = productListState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.urls;
                Function0 function02 = (Function0) this.callback;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int key = RecomposeScopeImplKt.updateChangedFlags(1);
                PlpFilterSheetKt.FilterHeader(this.imageModifier, function0, function02, composer, key);
                return Unit.INSTANCE;
            default:
                List list = (List) this.urls;
                m2.d_2 productListState = (m2.d_2) this.callback;
                Composer composer2 = (Composer) p0;
                int intValue = ((Number) p1).intValue();
                // Low bits of 2 in p1 mean no input changed, so the Composer may skip. For
                // example, p1 = 2 passes false, and if shouldExecute agrees the group is skipped
                // via skipToGroupEnd.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The caller's imageModifier is chained last, after the test tag, the 0.75f
                    // step and full width.
                    androidx.compose.ui.Modifier modifier = SizeKt.fillMaxWidth(h2.i_2.a(TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "plp-item-image"), 0.75f), 1.0f).then(this.imageModifier);
                    boolean listChanged = composer2.changedInstance(list);
                    // Remember slots are read in call order, so the item-text read must stay
                    // before the share-targets read.
                    Object itemText = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The text lambda is rebuilt when a different list instance arrives or the
                    // slot is still empty. Otherwise the remembered one is reused.
                    if (listChanged || itemText == empty) {
                        itemText = new ListItemTextLambda(list);
                        composer2.updateRememberedValue(itemText);
                    }
                    Object shareTargets = composer2.rememberedValue();
                    // The share-targets lambda depends on no input, so it is created once and kept
                    // for as long as the slot lives.
                    if (shareTargets == empty) {
                        shareTargets = new ShareTargetsLambda(0);
                        composer2.updateRememberedValue(shareTargets);
                    }
                    MediaViewKt.ImagePager(modifier, (Function1) itemText, productListState, 0.75f, false, (Function1) shareTargets, false, null, null, 0L, composer2, 199680, 976);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, so invoke calls FilterHeader. The trailing int is not stored.
     */
    public ImageListRenderer(androidx.compose.ui.Modifier modifier, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.imageModifier = modifier;
        this.urls = function0;
        this.callback = function02;
    }
}
