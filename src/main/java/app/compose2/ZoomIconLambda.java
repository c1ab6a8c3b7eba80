package app.compose2;

import app.theme.ThemeColors;
import app.theme.ThemeUtils;
import app.slider.r9_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

// Lambda rendering the zoom icon, or collecting two values of its argument into a list.
public final class ZoomIconLambda implements Function2 {
    public final int kind;

    public ZoomIconLambda(int i) {
        this.kind = i;
    }

    /**
     * Kind 0 draws the zoom icon. Any other kind ignores a and returns a list built from b.
     */
    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                int b2 = (Integer) b;
                // Same test as the close icon: changed 2 passes (0, false) to q, and a false
                // result runs only G.
                if (composer.shouldExecute((b2 & 3) != 2, b2 & 1)) {
                    int iconId = uk.co.welnevio.android.R.drawable.zoom_m_default;
                    Painter icon = PainterResources_androidKt.painterResource(iconId, composer, 0);
                    int labelId = uk.co.welnevio.android.R.string.zoom_icon;
                    String label = StringResources_androidKt.stringResource(labelId, composer, 0);
                    Object obj = ThemeUtils.LocalPalette;
                    ThemeColors theme = (ThemeColors) composer.consume(obj);
                    // The color comes from the palette on every call, so it follows the current
                    // LocalPalette value.
                    long color = theme.tokenC1();
                    int mask = 8;
                    r9_2.a(icon, label, null, color, composer, mask, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.saveable.SaverScope predicate = (androidx.compose.runtime.saveable.SaverScope) a;
                Integer[] array = new Integer[2];
                LazyListState deviceInfo = (LazyListState) b;
                // Order matters: the first visible index goes in slot 0 and its scroll offset in slot 1. A b that is not a LazyListState
                // throws ClassCastException.
                int index0 = deviceInfo.getFirstVisibleItemIndex();
                array[0] = Integer.valueOf(index0);
                int index1 = deviceInfo.getFirstVisibleItemScrollOffset();
                array[1] = Integer.valueOf(index1);
                Object allowedValues = CollectionsKt.listOf(array);
                return allowedValues;
            }
        }
    }
}
