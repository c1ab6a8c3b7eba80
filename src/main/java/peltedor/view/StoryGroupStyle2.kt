/*
 * Resolves story group styling from a config, an optional style item and optional params. All
 * properties are lazy, and orientation, size and value picking all follow from the type chosen
 * first.
 */
package peltedor.view

import com.fentavio.peltedor.StoryGroupSize
import com.fentavio.peltedor.config.PeltedorConfig
import peltedor.data.PeltedorStyle

internal open class StoryGroupStyle2(
    private val config: PeltedorConfig,
    private val item: PeltedorStyle?,
    private val params: StyleParams?
) {

    enum class Type { None, Energized, Classic }

    val type by lazy {
        when {
            // Missing params outrank any energized style on the item.
            params == null -> Type.None
            item?.energizedStyle != null -> Type.Energized
            else -> Type.Classic
        }
    }

    val listOrientation by lazy {
        val mainOrientation = config.bar.orientation ?: StoryGroupOrientations.Horizontal

        // Styled types take the item's orientation, with Horizontal as fallback, and ignore the
        // config bar orientation.
        if (type != Type.None) item?.orientation ?: StoryGroupOrientations.Horizontal else mainOrientation
    }

    val groupSize by lazy {
        if (type == Type.None) {
            config.group.size ?: StoryGroupSize.Large
        } else {
            StoryGroupSize.Custom
        }
    }


    fun pickValue(defaultValue: Float, energizedValue: Float): Float {
        val selectedValue = when (type) {
            Type.None -> defaultValue // If none of the styles used then we need to use defaultValue
            Type.Energized -> energizedValue
            else -> 0f
        }
        return selectedValue
    }
}
