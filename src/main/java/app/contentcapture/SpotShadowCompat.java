/*
 * Sets the given ARGB color as the spot shadow color of a RenderNode.
 */
package app.contentcapture;

import android.graphics.RenderNode;

public final class SpotShadowCompat {
    public static void setSpotShadow(
            RenderNode renderNode,
            int spotShadowColor
    ) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }
}
