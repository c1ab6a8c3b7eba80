/*
 * Builds a landscape video player from ExoPlayer and a Media3 PlayerView. VideoPlayerLandscape
 * owns the player: it builds one with a cache-backed data source when the lifecycle starts,
 * releases it on stop, plays or pauses it on resume and pause, and tracks first readiness in
 * isLoading. The player and that flag pass through VideoPlayerLayout, which owns the
 * controlsVisible toggle, to VideoPlayerOverlay, which owns the mute state and places the surface,
 * progress bar and top controls. The player is null between stop and the next start, so the
 * composables here take it as nullable.
 */
package app.player

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import pdp.PdpConfig as WelviZa

/**
 * Landscape video player.
 *
 * The player is created while the lifecycle is started and released when it stops;
 * it plays while the lifecycle is resumed and pauses otherwise.
 */
@Composable
fun VideoPlayerLandscape(
    modifier: Modifier,
    videoUrl: String,
    cache: Cache,
    onLoadingContent: @Composable () -> Unit = { VideoPlayerSpacer() },
    config: WelviZa,
    onPlayerClicked: () -> Unit = { },
    onCloseClicked: () -> Unit = { },
    onError: (PlaybackException) -> Unit = { },
    onPlaybackEnded: () -> Unit = { },
) {
    val context = LocalContext.current
    // Holds the live player only between start and stop; while it is null, the resume effect and
    // the overlays skip their playback calls.
    var player by remember { mutableStateOf<ExoPlayer?>(null) }
    // Keyed on videoUrl, so a new URL rebuilds the player below with the new video.
    val playbackUrl by remember(videoUrl) { derivedStateOf { videoUrl } }
    // Starts true and is cleared the first time the player reports STATE_READY; it is never set
    // back to true here.
    var isLoading by remember { mutableStateOf(true) }

    // Runs on each ON_START, and its onStopOrDispose runs on ON_STOP or on leaving composition;
    // because it is keyed on playbackUrl, a URL change also disposes the current player and builds
    // a new one while started.
    LifecycleStartEffect(playbackUrl) {
        // Media reads go through CacheDataSource: bytes already in the cache are served from it,
        // and misses fall back to the DefaultDataSource built from context.
        val exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(
                    CacheDataSource.Factory()
                        .setCache(cache)
                        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                )
            )
            .build()
        // Mute is expressed as volume 0; the overlay's LaunchedEffect later overwrites this with
        // its own isMuted state.
        exoPlayer.volume = if (config.startMuted) 0f else 1f
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) isLoading = false
                // No repeat mode is set, so playback stops at the end and this callback fires once
                // STATE_ENDED is reached.
                if (playbackState == Player.STATE_ENDED) onPlaybackEnded()
            }

            override fun onPlayerError(error: PlaybackException) {
                onError(error)
            }
        })
        exoPlayer.setMediaItem(MediaItem.fromUri(playbackUrl))
        // prepare starts loading right away, but play is only called by the resume effect, so a
        // started but not resumed screen buffers without playing.
        exoPlayer.prepare()
        // Published only after the listener and media item are set, so consumers never see a
        // half-configured player.
        player = exoPlayer
        // The state is cleared before release so that no composable keeps calling a released
        // player; the next ON_START builds a fresh player from position zero.
        onStopOrDispose {
            player = null
            exoPlayer.release()
        }
    }

    // Keyed like the start effect and declared after it, so on a URL change the new player is
    // already assigned when this effect calls play.
    LifecycleResumeEffect(playbackUrl) {
        player?.play()
        onPauseOrDispose { player?.pause() }
    }

    VideoPlayerLayout(
        player = player,
        config = config,
        modifier = modifier.testTag("VIDEO_PLAYER_LANDSCAPE"),
        isLoading = isLoading,
        onLoadingContent = onLoadingContent,
        onPlayerClicked = onPlayerClicked,
        onCloseClicked = onCloseClicked,
    )
}

/**
 * Player content with its overlays: the video itself, the progress bar at the bottom
 * and the close / mute controls at the top.
 */
@Composable
fun VideoPlayerOverlay(
    modifier: Modifier,
    topModifier: Modifier,
    bottomModifier: Modifier,
    player: ExoPlayer?,
    config: WelviZa,
    isLoading: Boolean,
    controlsVisible: Boolean,
    onLoadingContent: @Composable () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Seeded from config. Each toggle writes the volume directly, and the effect below re-applies
    // it to any new player instance.
    var isMuted by remember { mutableStateOf(config.startMuted) }
    // A player rebuilt on return from the background starts from config.startMuted; give it the shown state.
    LaunchedEffect(player) { player?.volume = if (isMuted) 0f else 1f }
    // Zoom mode fills the frame and crops the overflowing edges instead of letterboxing.
    val resizeMode by remember { derivedStateOf { AspectRatioFrameLayout.RESIZE_MODE_ZOOM } }

    Box(modifier) {
        VideoPlayerSurface(
            modifier = Modifier.align(Alignment.Center),
            player = player,
            isLoading = isLoading,
            config = config,
            controlsVisible = controlsVisible,
            resizeMode = resizeMode,
            onLoadingContent = onLoadingContent,
        )
    }

    // Emitted after the centered Box, so inside the Box from VideoPlayerLayout it draws above the
    // video.
    VideoProgressBar(player, bottomModifier, config.showProgressBar, controlsVisible)

    VideoPlayerControls(
        modifier = topModifier,
        isMuted = isMuted,
        config = config,
        controlsVisible = controlsVisible,
        onCloseClicked = {
            player?.pause()
            onCloseClicked()
        },
        onMuteClicked = {
            isMuted = !isMuted
            player?.volume = if (isMuted) 0f else 1f
        },
    )
}

/**
 * Clickable player area; a tap toggles the visibility of the overlay controls.
 */
@Composable
fun VideoPlayerLayout(
    player: ExoPlayer?,
    config: WelviZa,
    modifier: Modifier,
    isLoading: Boolean,
    onLoadingContent: @Composable () -> Unit,
    onPlayerClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Starts hidden. It is shared down to the surface scrim, the play/pause button and the top
    // controls.
    var controlsVisible by remember { mutableStateOf(false) }

    Box(
        modifier
            .background(LocalThemeColors.current.videoBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // Toggles only if some control could appear; otherwise a tap only reaches
                // onPlayerClicked. For example, showCloseButton false, showMuteButton false and
                // autoPlay true still toggles, because the play/pause button depends on autoPlay.
                if (config.showCloseButton || config.showMuteButton || config.autoPlay) {
                    controlsVisible = !controlsVisible
                }
                onPlayerClicked()
            }
    ) {
        VideoPlayerOverlay(
            modifier = Modifier.align(Alignment.Center),
            topModifier = Modifier.align(Alignment.TopCenter),
            bottomModifier = Modifier.align(Alignment.BottomCenter),
            player = player,
            config = config,
            isLoading = isLoading,
            controlsVisible = controlsVisible,
            onLoadingContent = onLoadingContent,
            onCloseClicked = onCloseClicked,
        )
    }
}

/**
 * The video surface, the loading content while buffering, a scrim while the controls
 * are shown and a centered play / pause button.
 */
@Composable
fun VideoPlayerSurface(
    modifier: Modifier,
    player: ExoPlayer?,
    isLoading: Boolean,
    config: WelviZa,
    controlsVisible: Boolean,
    resizeMode: Int,
    onLoadingContent: @Composable () -> Unit,
) {
    // Seeded from config.autoPlay rather than read from the player, and flipped only by the button
    // below.
    var isPlaying by remember { mutableStateOf(config.autoPlay) }

    Box(Modifier.fillMaxSize()) {
        // Loading content sits above the video through zIndex 2 until the first STATE_READY clears
        // isLoading.
        VideoPlayerConditionalSlot(isLoading) {
            onLoadingContent()
        }
        if (player != null) {
            // With its visibility fixed at true, the PlayerView shows whenever a player exists and
            // enters with a 300 ms fade-in.
            FadeVisibility(modifier, true, fadeIn(tween(300))) {
                // factory runs once per view, while update runs again on recomposition, so a
                // rebuilt player is attached to the existing PlayerView. useController false hides
                // the built-in Media3 controls in favour of these overlays, and keepScreenOn
                // follows config.autoPlay.
                AndroidView(
                    factory = { context -> PlayerView(context).apply { useController = false } },
                    modifier = modifier,
                    update = { view ->
                        view.player = player
                        view.resizeMode = resizeMode
                        view.keepScreenOn = config.autoPlay
                    },
                )
            }
            FadeVisibility(Modifier.fillMaxSize(), controlsVisible) {
                // A 30% black scrim dims the video while the controls are shown.
                VideoPlayerSpacer(alpha = 0.3f)
            }
            FadeVisibility(Modifier.align(Alignment.Center), config.autoPlay && controlsVisible) {
                Box(
                    Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable {
                            // player is smart-cast to non-null by the check above. The icon
                            // follows isPlaying, not the player's actual state.
                            if (isPlaying) player.pause() else player.play()
                            isPlaying = !isPlaying
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (isPlaying) "⏸" else "▶",
                        fontSize = 24.sp,
                        color = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Full-size black box with the given alpha.
 */
@Composable
fun VideoPlayerSpacer(alpha: Float = 1f) {
    // With the default alpha of 1 this is an opaque black fill, which is also the default loading
    // content of VideoPlayerLandscape.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = alpha)))
}

/**
 * Conditional slot: renders content above its siblings only when [condition] is met.
 */
@Composable
fun VideoPlayerConditionalSlot(
    condition: Boolean,
    content: @Composable () -> Unit,
) {
    if (condition) {
        // zIndex 2 lifts this above siblings that keep the default zIndex of 0, whatever their
        // declaration order.
        Box(Modifier.zIndex(2f)) {
            content()
        }
    }
}

/**
 * Video player controls overlay: close button (top-start) and mute button (top-end),
 * each shown only when enabled in [config] and while the controls are visible.
 */
@Composable
fun VideoPlayerControls(
    modifier: Modifier,
    isMuted: Boolean,
    config: WelviZa,
    controlsVisible: Boolean,
    onCloseClicked: () -> Unit,
    onMuteClicked: () -> Unit,
) {
    // If neither button is enabled, no control strip is composed at all.
    if (config.showMuteButton || config.showCloseButton) {
        Box(
            modifier
                .fillMaxWidth()
                .height(100.dp)
        ) {
            // The icon reflects the isMuted value passed in from the overlay, not the player's
            // volume.
            FadeVisibility(Modifier.align(Alignment.TopEnd), config.showMuteButton && controlsVisible) {
                Box(
                    Modifier
                        .padding(12.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable(onClick = onMuteClicked),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (isMuted) "🔇" else "🔊",
                        fontSize = 14.sp,
                        color = Color.White
                    )
                }
            }
            // Closing goes through the overlay's callback, which pauses the player before
            // notifying the caller.
            FadeVisibility(Modifier.align(Alignment.TopStart), config.showCloseButton && controlsVisible) {
                Box(
                    Modifier
                        .padding(12.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable(onClick = onCloseClicked),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "✕",
                        fontSize = 14.sp,
                        color = Color.White
                    )
                }
            }
        }
    }
}
