package cache

/** The pixel tracker's cache; it holds nothing between pixels. */
class PixelCache
