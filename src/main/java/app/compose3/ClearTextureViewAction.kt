/*
 * Wraps Player.clearVideoTextureView as a Function2, usable as PlayerSurfaceInternal's clear
 * action for TextureViews.
 */
package app.compose3

import android.view.TextureView
import androidx.media3.common.Player

class ClearTextureViewAction : Function2<Player, TextureView, Unit> {
    override fun invoke(player: Player, textureView: TextureView) {
        player.clearVideoTextureView(textureView)
    }
}
