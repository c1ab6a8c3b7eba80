/*
 * Shows a story video in a FrameLayout whose single child is a TextureView that is sized to cover
 * the view and shifted toward a focal point. bind stores the video size and focal data that the
 * texture view's onMeasure reads, then requests layout. play makes the view visible, builds a
 * media source from the URL and passes it and the texture view to the player. reset hides the view
 * and clears the bound data. The texture view and cache provider are lazy, but init forces the
 * texture view during construction.
 */
package peltedor.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.fragment.result.o0_2
import player.cache.PlayerCacheProvider
import peltedor.data.FocalData

internal class StoryVideoView(context: Context) : FrameLayout(context) {

    /**
     * Built only on the first play of a non-m3u8 path, with the same user agent string that play
     * builds.
     */
    private val videoCache = lazy {
        PlayerCacheProvider(
            context = context,
            userAgent = "Peltedor/4.19.2 (Linux;Android ${Build.VERSION.RELEASE}) Player/2.18.1"
        )
    }

    /**
     * isEnabled is false on this single instance, which both init and reattachTextureView add.
     */
    private val textureView = lazy {
        FocalTextureView(context).apply {
            isEnabled = false
        }
    }

    /**
     * Read by FocalTextureView.onMeasure, where b is taken as height and a as width; null falls
     * back to default measuring.
     */
    internal var videoSize: df.c_2? = null
    internal var focalData: FocalData? = null

    init {
        addView(
            /* child = */ getTextureView(),
            /* params = */ LayoutParams(
                /* width = */ LayoutParams.MATCH_PARENT,
                /* height = */ LayoutParams.MATCH_PARENT,
                /* gravity = */ Gravity.LEFT
            )
        )
    }

    inner class FocalTextureView(context: Context) : TextureView(context) {
        // Scales the video to cover the view and shifts it towards the focal point
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Offsets are cleared first, so a pass with no video size, or one that throws, leaves
            // no stale shift.
            translationX = 0f
            translationY = 0f

            try {
                val videoSize = videoSize
                if (videoSize == null) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    return
                }

                val videoHeight = videoSize.b.toFloat()
                val videoWidth = videoSize.a.toFloat()

                // On the first pass measuredWidth is 0, so only the spec size counts; later passes
                // take the smaller of the spec size and the last measured size.
                val widthMeasureValue = minOf(
                    View.MeasureSpec.getSize(widthMeasureSpec),
                    measuredWidth.takeIf { it > 0 } ?: Int.MAX_VALUE
                ).toFloat()

                val heightMeasureValue = minOf(
                    View.MeasureSpec.getSize(heightMeasureSpec),
                    measuredHeight.takeIf { it > 0 } ?: Int.MAX_VALUE
                ).toFloat()

                val rw = widthMeasureValue / videoWidth
                val rh = heightMeasureValue / videoHeight

                val f = focalData?.zoom ?: 1f

                // Taking the larger ratio makes the scaled video cover both dimensions when zoom
                // is at least 1. A 1080x1920 view with 1920x1080 video gives rw 0.5625 and rh
                // 1.778, so s is 1.778 and the video becomes about 3413x1920.
                val s = if (rw > rh) rw * f else rh * f

                val focalWidth = videoWidth * s
                val focalHeight = videoHeight * s
                var focalX = (focalData?.focalX ?: 50f) * focalWidth / 100f
                var focalY = (focalData?.focalY ?: 50f) * focalHeight / 100f

                val centerX = widthMeasureValue / 2
                val centerY = heightMeasureValue / 2

                // This shift would put the focal point at the view center; the default of 50
                // percent centers the video.
                focalX = centerX - focalX
                focalY = centerY - focalY

                // Clamps so no gap opens on either side. In the example, focalX 50 gives about
                // -1167; focalX 0 gives 540, clamped to 0 (left edge aligned); focalX 100 gives
                // -2873, clamped to 1080 - 3413 = -2333 (right edge aligned).
                translationX = minOf(focalX, 0f).coerceAtLeast(widthMeasureValue - focalWidth)
                translationY = minOf(focalY, 0f).coerceAtLeast(heightMeasureValue - focalHeight)

                return setMeasuredDimension(
                    focalWidth.toInt(),
                    focalHeight.toInt()
                )
            } catch (e: Exception) {
                // Any exception falls back to the default measurement, with the offsets already
                // cleared.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    private fun getTextureView(): FocalTextureView {
        return textureView.value
    }

    fun reset() {
        // The hide step runs only when something was bound and the parent is a ViewGroup; the
        // fields are cleared in every case.
        if (videoSize != null || focalData != null) {
            (parent as? ViewGroup)?.apply {
                wb.o_2.a(this, wb.c_2().apply {
                    c = 400L
                    b(this@StoryVideoView)
                    a(TransitionListener(this@StoryVideoView))
                })
                this@StoryVideoView.visibility = View.GONE
            }
        }

        videoSize = null
        focalData = null
    }

    fun bind(videoSize: df.c_2?, focalData: FocalData?) {
        this.videoSize = videoSize
        this.focalData = focalData
        // Laying out the texture view again reruns onMeasure with the new size and focus.
        getTextureView().requestLayout()
    }

    private fun getVideoCache(): PlayerCacheProvider {
        return videoCache.value
    }

    fun play(player: ef.k_2?, videoUrl: String?) {
        visibility = View.VISIBLE

        val userAgent = "Peltedor/4.19.2 (Linux;Android ${Build.VERSION.RELEASE}) Player/2.18.1"
        val httpDataSourceFactory = wf.l_2.a_2().apply {
            b = userAgent
        }
        val factory = wf.k_2.a_2(context, httpDataSourceFactory)

        val uri = Uri.parse(videoUrl)
        val mediaItem = re.j_2.a(uri)
        val localConfiguration = mediaItem.b

        val mediaSource: nf.a_2 = when {
            // The check is case-sensitive and looks at the path only, so an uppercase extension,
            // or m3u8 appearing only in the query, takes the progressive branch.
            uri.path?.contains("m3u8", ignoreCase = false) == true -> {
                val dataSourceFactory = gh.c_2(factory)
                val playlistParserFactory = hh.a_2()
                val loadErrorHandlingPolicy = rf.g_2()
                val sequenceableLoaderFactory = iq.e_2()
                val streamKeys = localConfiguration.b
                // Stream keys from the media item, when present, wrap the parser factory;
                // otherwise the parser factory is used directly.
                val parserFactory: hh.j_2 = if (streamKeys.isNotEmpty()) {
                    hh.d_2(playlistParserFactory, streamKeys)
                } else {
                    playlistParserFactory
                }
                val playlistTracker = hh.b_2(dataSourceFactory, loadErrorHandlingPolicy, parserFactory)
                gh.l_2(
                    mediaItem,
                    dataSourceFactory,
                    sequenceableLoaderFactory,
                    jf.e_2.a,
                    loadErrorHandlingPolicy,
                    playlistTracker
                )
            }

            else -> {
                // Only this branch reads through the cached data source; the playlist branch uses
                // the plain factory built above.
                val cachedDataSourceFactory = getVideoCache().dataSource.value
                val progressiveMediaExtractor = nf.d0_2(ag.h_2())
                val loadErrorHandlingPolicy = rf.g_2()
                // Throws IllegalStateException when the media item has no local configuration.
                checkNotNull(localConfiguration)
                nf.c0_2(
                    mediaItem,
                    cachedDataSourceFactory,
                    progressiveMediaExtractor,
                    jf.e_2.a,
                    loadErrorHandlingPolicy
                )
            }
        }

        (player as o0_2?)?.J(0f)
        (player as o0_2?)?.F(mediaSource)
        (player as o0_2?)?.B()
        (player as o0_2?)?.I(getTextureView())
        (player as o0_2?)?.G(true)
    }

    companion object {
        /**
         * Removes the same texture view and adds it back with the layout params used in init, so
         * it ends up as the last child.
         */
        fun reattachTextureView(storyVideoView: StoryVideoView) {
            storyVideoView.apply {
                removeView(getTextureView())
                addView(
                    /* child = */ getTextureView(),
                    /* params = */ LayoutParams(
                        /* width = */ LayoutParams.MATCH_PARENT,
                        /* height = */ LayoutParams.MATCH_PARENT,
                        /* gravity = */ Gravity.LEFT
                    )
                )
            }
        }
    }
}
