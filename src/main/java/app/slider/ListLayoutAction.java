/*
 * Places pre-measured items row by row. For each row it computes item widths with spacing added,
 * lets Arrangement.start turn those widths into x offsets within availableWidth, and places each
 * item at that row's y from rowPositions. rows and rowPositions are parallel lists indexed by row.
 */
package app.slider;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ListLayoutAction implements kotlin.jvm.functions.Function1 {
    public final ArrayList rows;
    public final measure.MeasureScope measureScope;
    public final int availableWidth;
    /**
     * Y offset of each row, at the same index as in rows. It must hold at least as many entries as
     * rows, or get throws.
     */
    public final ArrayList rowPositions;

    public ListLayoutAction(ArrayList rows, measure.MeasureScope measureScope, int availableWidth, ArrayList rowPositions) {
        float baseSpacing = ChatStyle.baseSpacing;
        this.rows = rows;
        this.measureScope = measureScope;
        this.availableWidth = availableWidth;
        this.rowPositions = rowPositions;
    }

    @Override
    public final Object invoke(Object obj) {
        float horizontalSpacing = ChatStyle.itemSpacing;
        measure.Placeable.PlacementScope placementScope = (measure.Placeable.PlacementScope) obj;
        int size = this.rows.size();
        for (int i = 0; i < size; i++) {
            List list = (List) this.rows.get(i);
            int size2 = list.size();
            // Example: three items 40, 50 and 30 px wide with 8 px spacing give widths 48, 58 and
            // 30, so the start arrangement yields x offsets 0, 48 and 106.
            int[] widths = new int[size2];
            for (int i2 = 0; i2 < size2; i2++) {
                // every item but the last gets the spacing added to its width
                widths[i2] = ((measure.Placeable) list.get(i2)).width + (i2 < collections.ListUtils.lastIndex(list) ? this.measureScope.roundToPx(horizontalSpacing) : 0);
            }
            layout.Arrangement.Horizontal horizontal = layout.Arrangement.start;
            int[] positions = new int[size2];
            unit.LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
            // Writes one x offset per item into positions, using the measure scope's layout
            // direction.
            horizontal.arrange(this.measureScope, this.availableWidth, widths, layoutDirection, positions);
            int size3 = list.size();
            for (int i3 = 0; i3 < size3; i3++) {
                // place is used rather than placeRelative, so the x values from arrange are
                // applied without further mirroring.
                measure.Placeable.PlacementScope.place(placementScope, (measure.Placeable) list.get(i3), positions[i3], ((Number) this.rowPositions.get(i)).intValue());
            }
        }
        return Unit.INSTANCE;
    }
}
