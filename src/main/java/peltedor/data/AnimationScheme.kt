/*
 * Describes an animation as serializable data. It holds the enter and exit key frames, a cubic
 * Bézier easing given as a float list, a duration, the unit that is animated, a direction and a
 * name.
 */
package peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be left out of the input. Left-out keys give 600L
 * for duration, AnimationUnit.Box for animatedBy and null for the rest.
 */
@Serializable
@SerialName("com.fentavio.peltedor.data.AnimationScheme")
internal data class AnimationScheme(@SerialName("en") val enterKeyFrames: List<KeyFrame>? = null,
                           @SerialName("ex") val exitKeyFrames: List<KeyFrame>? = null,
                           @SerialName("ea") val cubicBezier: List<Float>? = null,
                           @SerialName("du") val duration: Long? = 600L,
                           @SerialName("by") val animatedBy: AnimationUnit? = AnimationUnit.Box,
                           @SerialName("dir") val direction: Direction? = null,
                           @SerialName("n") val name: String? = null)
