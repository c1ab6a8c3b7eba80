/*
 * On lifecycle start, builds a new ExoPlayer configured from the FabricOption settings. It
 * attaches a PlayerEventListener that receives the started flag, the end callback and the error
 * handler, and it points the player at the current URL through the injected cache. The finished
 * player is stored in playerState, where PlayerResumeEffect and the returned PlayerReleaseCallback
 * read it. startedState is set to true before the player is built.
 */
package app.player

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import s8.r_2

@SuppressLint("UnsafeOptInUsageError")
class PlayerStartEffect(
    private val context: Context,
    private val startedState: MutableState<Boolean>,
    private val settings: FabricOption,
    private val cache: r_2,
    private val listener: () -> Unit,
    private val eventHandler: (HeroStack3Event) -> Unit,
    private val urlState: State<String>,
    private val playerState: MutableState<Player?>,
) : (LifecycleStartStopEffectScope) -> LifecycleStopOrDisposeEffectResult {
    override fun invoke(scope: LifecycleStartStopEffectScope): LifecycleStopOrDisposeEffectResult {
        startedState.value = true

        // urlState is read only once, here, so a later change to the URL affects only players
        // built on a later start.
        ExoPlayer.Builder(context).build().also { exo ->
            exo.addListener(
                PlayerEventListener(
                    playing = startedState,
                    onEnded = listener,
                    onError = eventHandler,
                )
            )
            exo.playWhenReady = settings.autoPlay
            // REPEAT_MODE_ONE restarts the same item whenever it ends; REPEAT_MODE_OFF stops after
            // one pass.
            exo.repeatMode = if (settings.playInLoop) {
                Player.REPEAT_MODE_ONE
            } else {
                Player.REPEAT_MODE_OFF
            }

            exo.volume = when (settings.autoMuted) {
                true -> 0f
                false -> 1f
            }

            // Reads through the given cache, loading missing data from the upstream source
            val mediaSource = DefaultMediaSourceFactory(context, DefaultExtractorsFactory())
                .setDataSourceFactory(
                    CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                )
                .createMediaSource(MediaItem.fromUri(urlState.value))

            exo.setMediaSource(mediaSource)

            // The player is stored only after setup is complete, so readers of playerState never
            // see a half-configured player.
            playerState.value = exo
        }

        return PlayerReleaseCallback(
            scope = scope,
            playerState = playerState,
        )
    }
}
