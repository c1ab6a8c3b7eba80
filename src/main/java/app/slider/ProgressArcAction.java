/*
 * Graphics-layer callback that acts once the sheet offset and layer height are usable. It scales
 * the layer by the current animated value and sets the vertical transform origin from the sheet
 * offset.
 */
package app.slider;

import kotlin.Unit;

public final class ProgressArcAction implements kotlin.jvm.functions.Function1 {
    public final SheetState sheetState;
    public final animation.Animatable scale;

    public ProgressArcAction(SheetState sheetState, animation.Animatable scale) {
        this.sheetState = sheetState;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        graphics.GraphicsLayerScope drawPointDrawWithContent = (graphics.GraphicsLayerScope) obj;
        float d = this.sheetState.draggableState.offsetState.getFloatValue();
        // The height is the low 32 bits of the packed size.
        float intBitsToFloat = Float.intBitsToFloat((int) (drawPointDrawWithContent.getSize() & 4294967295L));
        // All changes are skipped while the offset or the height is NaN, or the height is zero,
        // which also avoids dividing by zero below.
        if (!Float.isNaN(d) && !Float.isNaN(intBitsToFloat) && !(intBitsToFloat == 0.0f)) {
            float floatValue = ((Number) this.scale.getValue()).floatValue();
            drawPointDrawWithContent.setScaleX(SheetScaling.scaleX(drawPointDrawWithContent, floatValue));
            drawPointDrawWithContent.setScaleY(SheetScaling.scaleY(drawPointDrawWithContent, floatValue));
            // The origin y is (offset + height) / height. For example, offset -100 with height 400
            // gives 0.75, and offset 0 gives 1.
            drawPointDrawWithContent.setTransformOrigin(app.util.TransformOrigins.create(0.5f, (d + intBitsToFloat) / intBitsToFloat));
        }
        return Unit.INSTANCE;
    }
}
