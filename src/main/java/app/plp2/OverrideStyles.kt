package app.plp2

import f4.f2_2

/**
 * Held by SearchBanner as overrideStyle; SearchBannerConfig.defaultOverrideStyles gives the
 * default.
 */
data class OverrideStyles(
    val imageSize : ImageSize,
    val shape : f2_2,
)
