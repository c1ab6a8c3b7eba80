/*
 * Shows a player's video in Compose by hosting a SurfaceView or TextureView through AndroidView
 * and attaching the player to it. PlayerSurface picks a view factory and set and clear actions
 * from an integer type. PlayerSurfaceInternal wraps the factory so the built view is written into
 * state, and that write recomposes and launches an effect keyed on view and player. The effect
 * detaches the previous player before attaching the new one.
 */
package app.compose3

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

@Composable
fun PlayerSurface(
    player: Player,
    modifier: Modifier,
    surfaceType: Int
) {
    // A type of 1 selects SurfaceView and 2 selects TextureView, and any other value throws
    // IllegalArgumentException during composition.
    when (surfaceType) {
        // Surface view
        1 -> {
            PlayerSurfaceInternal(
                player, modifier,
                remember { { context: Context -> SurfaceView(context) } },
                remember { SetSurfaceViewAction() },
                remember { ClearSurfaceViewAction() }
            )
        }
        // Texture view
        2 -> {
            PlayerSurfaceInternal(
                player, modifier,
                remember { ViewFactory() },
                remember { { targetPlayer: Player, view: TextureView -> targetPlayer.setVideoTextureView(view) } },
                remember { ClearTextureViewAction() }
            )
        }
        else -> throw IllegalArgumentException("Unrecognized surface type: $surfaceType")
    }
}

/**
 * Internal component that attaches [player] to a view of type [T] created using [factory],
 * using [setAction] and [clearAction] when [player] or the view changes.
 */
@Composable
fun <T : View> PlayerSurfaceInternal(
    player: Player,
    modifier: Modifier,
    factory: (Context) -> T,
    setAction: Function2<Player, T, Unit>,
    clearAction: Function2<Player, T, Unit>
) {
    // Holds the view once AndroidView's factory has built it, and is null before that, so no
    // attach effect runs until the view exists.
    val viewState = remember { mutableStateOf<T?>(null) }
    // The player currently attached to the view, or null when none is attached, so a later effect
    // run knows which player to clear.
    val currentPlayer = remember { mutableStateOf<Player?>(null) }
    val factoryWrapper = remember(factory) { StatefulViewFactory(factory, viewState) }
    AndroidView(factoryWrapper, modifier, {})
    viewState.value?.also { view ->
        LaunchedEffect(view, player) {
            // Clear the current surface if either the player or surface changed.
            currentPlayer.value?.also { previousPlayer ->
                if (previousPlayer.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                    clearAction.invoke(previousPlayer, view)
                }
                // Reset even when clearing was skipped, so this player is never cleared a second
                // time.
                currentPlayer.value = null
            }

            // Attach the view to the player.
            if (player.isCommandAvailable(Player.COMMAND_SET_VIDEO_SURFACE)) {
                setAction.invoke(player, view)
                currentPlayer.value = player
            }
        }
    }
}
