/*
 * Draws a text selection highlight. It turns start and end into offsets through the SensorMonitor,
 * builds the layout's selection path between them and shifts it by the layout's vertical offset.
 * It then draws it with Painter into the stored holder, using the baseline as its y offset.
 */
package render2;

import android.graphics.Path;
import app.tooltip.GiftCardTooltipLayout;
import app.util3.PreconditionsKt;
import graphics.Painter;
import graphics.PathHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import textlayout.TextLayoutHolder;

public final class SelectionPathBuilder implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SensorMonitor sensor = (SensorMonitor) obj;
        TextItem rect = sensor.text;
        int rawOffset = sensor.offsetAt(start);
        int rawOffset2 = sensor.offsetAt(end);
        CharSequence charSequence = rect.text;
        // Offsets must satisfy 0 <= start <= end <= text length. For example, start 2 and end 1
        // produce a message beginning start(2) or end(1).
        if (rawOffset < 0 || rawOffset > rawOffset2 || rawOffset2 > charSequence.length()) {
            PreconditionsKt.throwIllegalArgument(GiftCardTooltipLayout.format("start(", rawOffset, ") or end(", rawOffset2, ") is out of range [0..").append(charSequence.length()).append("], or start > end!").toString());
        }
        Path path = new Path();
        TextLayoutHolder layoutHolder = rect.layoutHolder;
        layoutHolder.layout.getSelectionPath(rawOffset, rawOffset2, path);
        int i = layoutHolder.offsetY;
        // Skipped when offsetY is 0 or the path is empty, since the shift would change nothing.
        if (i != 0 && !path.isEmpty()) {
            path.offset(0.0f, i);
        }
        PathHolder pathHolder = new PathHolder(path);
        // The high 32 bits hold the bits of 0.0f and the low 32 bits the baseline's float bits;
        // the mask stops a negative int from sign-extending into the high half.
        pathHolder.setOffset((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(sensor.baseline) & 4294967295L);
        Painter.draw(layout, pathHolder);
        return Unit.INSTANCE;
    }

    public SelectionPathBuilder(PathHolder layout, int start, int end) {
        this.layout = layout;
        this.start = start;
        this.end = end;
    }

    public final PathHolder layout;
    public final int start;
    public final int end;
}
