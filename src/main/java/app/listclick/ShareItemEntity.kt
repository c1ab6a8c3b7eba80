/*
 * Icon resource, title and share option for one share row.
 */
package app.listclick

import androidx.annotation.DrawableRes

internal data class ShareItemEntity(
    @DrawableRes val icon: Int,
    val title: String,
    val storyShareType: ShareOption,
)
