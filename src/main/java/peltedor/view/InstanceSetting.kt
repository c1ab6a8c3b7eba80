/*
 * Gathers the resolved style settings of a story group instance into one value. The builder's
 * create runs resolvers for the bar, the base cover with its title text, and the energized
 * thumbnail, each fed the same config, style item and view params, then combines their results
 * with the type and params. New resolvers are made on each call, so every create resolves
 * everything anew.
 */
package peltedor.view

import com.fentavio.peltedor.config.PeltedorConfig
import peltedor.data.PeltedorStyle

data class InstanceSetting(
    val view: ViewParams?,
    val type: Constants,
    val bar: BarSetting,
    val baseCover: BaseCoverSetting,
    val energized: EnergizedSetting
) {
    class InstanceSettingBuilder(config: PeltedorConfig, item: PeltedorStyle?, params: ViewParams?) :
        StoryGroupStyle2(config, item, params) {
        fun create(): InstanceSetting {
            val type = getType()
            val resolved = BarSetting.ResolvedBarSetting(config, item, params)
            // Arguments are positional and many share a type, so reordering BarSetting's
            // constructor without updating this call would silently swap values.
            val bar = BarSetting(
                resolved.listOrientation(), resolved.sections,
                resolved.horizontalItemPadding,
                resolved.verticalItemPadding,
                resolved.backgroundColor,
                resolved.marginTop,
                resolved.marginBottom,
                resolved.marginStart,
                resolved.marginEnd
            )
            val resolved2 = BaseCoverSetting.ResolvedSettings(config, item, params)
            // coverDimensions() is called twice, once for the first and once for the second
            // element of its pair.
            val baseCoverSetting = BaseCoverSetting(
                resolved2.size(),
                resolved2.coverDimensions().first,
                resolved2.coverDimensions().second,
                resolved2.coverMap,
                resolved2.coverRadius,
                resolved2.coverPaddingStart,
                resolved2.coverPaddingTop,
                resolved2.coverMarginStart,
                resolved2.coverMarginEnd,
                resolved2.coverText,
                resolved2.coverBorderWidth,
                resolved2.coverBorderPadding,
                resolved2.coverList,
                resolved2.coverGradient,
                resolved2.coverAnimation,
                resolved2.coverEnabled,
                resolved2.coverIcon,
                resolved2.coverIconWidth,
                resolved2.coverIconHeight,
                resolved2.coverOffset,
                resolved2.coverRotation,
                resolved2.coverRadiusOffset,
                resolved2.coverShadow,
                resolved2.coverScale,
                resolved2.badgeFont,
                resolved2.coverBorder,
                resolved2.coverCenter,
                with(TextSetting.TitleStyle(config, item, params)) {
                    // Built inside with so its fields come from a fresh TitleStyle resolver; the
                    // result is the last BaseCoverSetting argument.
                    TextSetting(
                        textFont,
                        titleVisible,
                        titleGravity, titleTextSize,
                        lineHeight,
                        titleLineCount, titleMinLineCount, titleMaxLineCount
                    )
                })
            // Its lazy properties are first evaluated when read below, and thumbnailRadius reuses
            // the already computed width and height.
            val resolved4 = EnergizedSetting.EnergizedSettingBuilder(config, item, params)
            val energizedSetting = EnergizedSetting(
                resolved4.thumbnailWidth,
                resolved4.thumbnailHeight,
                resolved4.thumbnailRadius,
                resolved4.coverPosition,
                resolved4.coverVisible,
                resolved4.contentInset
            )
            // params passes through as given, even null, while the sub-settings have already
            // applied their own fallbacks.
            return InstanceSetting(
                params,
                type,
                bar,
                baseCoverSetting,
                energizedSetting
            )
        }
    }
}
