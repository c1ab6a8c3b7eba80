/*
 * Fallback styling values read when a style item leaves an option unset, such as
 * defaultCoverPosition in EnergizedSettingBuilder; colors are parsed once into ARGB ints when the
 * object initializes.
 */
package peltedor.view

import android.graphics.Color
import com.fentavio.peltedor.StoryGroupAnimation
import com.fentavio.peltedor.StoryGroupListOrientation
import peltedor.data.CoverPosition

object StoryGroupDefaults {
    val defaultOrientation = StoryGroupListOrientation.Horizontal
    val defaultBackgroundColor = Color.parseColor("#F0F0F0")

    /**
     * Both ring lists hold two colors; the seen list repeats the same one.
     */
    val defaultSeenRingColors = listOf(
        Color.parseColor("#80DBDBDB"), Color.parseColor("#80DBDBDB")
    )
    val defaultUnseenRingColors = listOf(
        Color.parseColor("#F8D247"), Color.parseColor("#E030AC"),
    )

    val defaultAnimation = StoryGroupAnimation.Disabled
    val defaultLiveBadgeColor = Color.parseColor("#CC2D75")
    val defaultAccentColor = Color.parseColor("#F77923")

    val defaultTitleColor = Color.parseColor("#F9F8F8")
    val defaultBorderColor = Color.parseColor("#F77923")
    val defaultTitleShadowColor = Color.parseColor("#F9F8F8")
    val defaultCoverPosition = CoverPosition.Bottom


}
