/*
 * Wraps Player.clearVideoSurfaceView as a Function2, usable as PlayerSurfaceInternal's clear
 * action.
 */
package app.compose3

import android.view.SurfaceView
import androidx.media3.common.Player

class ClearSurfaceViewAction : Function2<Player, SurfaceView, Unit> {
    override fun invoke(player: Player, surfaceView: SurfaceView) {
        player.clearVideoSurfaceView(surfaceView)
    }
}
