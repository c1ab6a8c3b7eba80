package pdp

/**
 * How the PDP's video player behaves (app.player's VideoPlayerLandscape and its overlay, the
 * full-screen VideoOverlay): whether playback starts by itself and muted, and which of the close
 * button, mute button and progress bar its controls show.
 */
data class PdpConfig(
    val autoPlay: Boolean = true,
    val startMuted: Boolean = false,
    val showCloseButton: Boolean = true,
    val showMuteButton: Boolean = true,
    val showProgressBar: Boolean = true,
)
