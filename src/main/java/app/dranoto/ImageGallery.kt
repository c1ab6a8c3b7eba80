/*
 * Contract for an image pager: flagged image URLs, aspect ratio, per-index video lookup,
 * interaction callbacks and video analytics.
 */
package app.dranoto

interface ImageGallery {
    val zoomImageUrls: List<Pair<String, Boolean>>
    val mediaAspectRatio: Float
    fun getVideoUrl(index: Int): String?
    fun onImagedTapped(index: Int)
    fun onImageChanged(index: Int)
    fun toggleImagePagerOverlay()
    fun sendVideoFinishedAnalytics()
    fun sendCloseVideoAnalytics()
}
