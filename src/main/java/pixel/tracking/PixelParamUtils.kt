package pixel.tracking

/** Names the log lines about the pixel's parameters. */
internal object PixelParamUtils
