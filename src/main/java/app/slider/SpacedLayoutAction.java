/*
 * Places up to three measured children. The drag child always goes at x 0 and dragY, while the
 * handle and close children are placed at their own coordinates only when they are non-null.
 */
package app.slider;

import kotlin.Unit;

public final class SpacedLayoutAction implements kotlin.jvm.functions.Function1 {
    /**
     * Placed unconditionally, so it must not be null.
     */
    public final measure.Placeable dragPlaceable;
    public final int dragY;
    public final measure.Placeable handlePlaceable;
    public final int handleX;
    public final int handleY;
    public final measure.Placeable closePlaceable;
    public final int closeX;
    public final int closeY;

    public SpacedLayoutAction(measure.Placeable dragPlaceable, int dragY, measure.Placeable handlePlaceable, int handleX,
            int handleY, measure.Placeable closePlaceable, int closeX, int closeY) {
        this.dragPlaceable = dragPlaceable;
        this.dragY = dragY;
        this.handlePlaceable = handlePlaceable;
        this.handleX = handleX;
        this.handleY = handleY;
        this.closePlaceable = closePlaceable;
        this.closeX = closeX;
        this.closeY = closeY;
    }

    @Override
    public final Object invoke(Object obj) {
        measure.Placeable.PlacementScope placementScope = (measure.Placeable.PlacementScope) obj;
        // placeRelative mirrors x in right-to-left layouts, so x 0 is the start edge, which is the
        // right side in RTL.
        measure.Placeable.PlacementScope.placeRelative(placementScope, this.dragPlaceable, 0, this.dragY);
        measure.Placeable handlePlaceable = this.handlePlaceable;
        // A null handle leaves nothing at that spot, and handleX and handleY are then not read.
        if (handlePlaceable != null) {
            measure.Placeable.PlacementScope.placeRelative(placementScope, handlePlaceable, this.handleX, this.handleY);
        }
        measure.Placeable closePlaceable = this.closePlaceable;
        if (closePlaceable != null) {
            measure.Placeable.PlacementScope.placeRelative(placementScope, closePlaceable, this.closeX, this.closeY);
        }
        return Unit.INSTANCE;
    }
}
