/*
 * Builds the view's VerticalFeedSettings from the init config and the given view params, then lets
 * the view set itself up. The return value tells whether settings were applied: false when the
 * init's peltedorId is blank, and true once setupView has run. Bar orientation, section and
 * spacing, plus group icon, title, colour and count-threshold values, are copied field by field
 * from the config into new settings objects.
 */
package com.fentavio.peltedor.verticalfeed.core

import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import peltedor.text.StringSearch
import peltedor.view.PeltedorViewParams
import ui.BarSettings
import ui.GroupSettings
import ui.TitleSettings
import ui.VerticalFeedSettings

/** @suppress */
internal class SettingsBuilder(
    private val view: STRVerticalFeedView
) : Function2<PeltedorViewParams, Boolean, Boolean> {

    /**
     * Returns true only when the settings were rebuilt and setupView was called, so callers can
     * read false as meaning the view was left unchanged.
     */
    override fun invoke(params: PeltedorViewParams, immutableSession: Boolean): Boolean {
        // A blank peltedorId returns false before anything else, so view.settings is not replaced
        // and setupView is not called.
        if (StringSearch.isBlank(view.peltedorVerticalFeedInit.peltedorId)) {
            return false
        }

        // All bar and group values below are read through this one config reference.
        val peltedorVerticalFeedConfig: PeltedorVerticalFeedConfig = view.peltedorVerticalFeedInit.config
        view.peltedorVerticalFeedInit.config.peltedorStyle

        // Edge paddings are mirrored. verticalEdgePadding fills both top and bottom, and
        // horizontalEdgePadding fills both left and right, so a horizontalEdgePadding of 16 gives
        // 16 on each side. TitleSettings takes the group typeface and title visibility by
        // position.
        view.settings = VerticalFeedSettings(
            peltedorViewParams = params,
            barSettings = BarSettings(
                orientation = peltedorVerticalFeedConfig.bar.orientation,
                section = peltedorVerticalFeedConfig.bar.section,
                horizontalPaddingBetweenItems = peltedorVerticalFeedConfig.bar.horizontalPaddingBetweenItems,
                verticalPaddingBetweenItems = peltedorVerticalFeedConfig.bar.verticalPaddingBetweenItems,
                topPadding = peltedorVerticalFeedConfig.bar.verticalEdgePadding,
                bottomPadding = peltedorVerticalFeedConfig.bar.verticalEdgePadding,
                rightPadding = peltedorVerticalFeedConfig.bar.horizontalEdgePadding,
                leftPadding = peltedorVerticalFeedConfig.bar.horizontalEdgePadding
            ),
            groupSettings = GroupSettings(
                iconHeight = peltedorVerticalFeedConfig.group.iconHeight,
                iconWidth = peltedorVerticalFeedConfig.group.iconWidth,
                iconBackgroundColor = peltedorVerticalFeedConfig.group.iconBackgroundColor,
                iconThematicImageLabel = peltedorVerticalFeedConfig.group.iconThematicImageLabel,
                iconCornerRadius = peltedorVerticalFeedConfig.group.iconCornerRadius,
                titleSettings = TitleSettings(
                    peltedorVerticalFeedConfig.group.typeface,
                    peltedorVerticalFeedConfig.group.isTitleVisible
                ),
                impressionIcon = peltedorVerticalFeedConfig.group.impressionIcon,
                likeIcon = peltedorVerticalFeedConfig.group.likeIcon,
                textColor = peltedorVerticalFeedConfig.group.textColor,
                minImpressionCountToShowIcon = peltedorVerticalFeedConfig.group.minImpressionCountToShowIcon,
                minLikeCountToShowIcon = peltedorVerticalFeedConfig.group.minLikeCountToShowIcon,
                typeIndicatorVisibility = peltedorVerticalFeedConfig.group.typeIndicatorVisibility
            )
        )

        // setupView runs only after settings has been assigned, so it sees the new values.
        // Swapping these two steps would set the view up with old or missing settings.
        view.setupView()
        return true
    }
}
