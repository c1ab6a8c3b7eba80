package pixel

/** The settings that AnalyticsDispatcher builds and BrPixelHolder keeps are one [Pixel]. */
typealias PixelConfig = Pixel
