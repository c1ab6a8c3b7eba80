/*
 * Wraps Player.setVideoSurfaceView as a Function2, passed to PlayerSurfaceInternal as the
 * SurfaceView set action.
 */
package app.compose3

import android.view.SurfaceView
import androidx.media3.common.Player

class SetSurfaceViewAction : Function2<Player, SurfaceView, Unit> {
    override fun invoke(player: Player, surfaceView: SurfaceView) {
        player.setVideoSurfaceView(surfaceView)
    }
}
