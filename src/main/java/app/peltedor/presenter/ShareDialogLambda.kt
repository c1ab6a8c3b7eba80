/*
 * Opens a share bottom sheet set up from the presenter's current story, share config, layout
 * direction and localized resources.
 */
package app.peltedor.presenter

import android.content.Context
import app.listclick.ShareBottomSheet

internal class ShareDialogLambda(private val context: Context, private val owner: PeltedorPresenter) : Function0<Unit> {
    override fun invoke() {
        ShareBottomSheet(
            shareType = owner.currentStoryItem?.shareType,
            storyType = owner.currentStoryItem?.storyType,
            context = context,
            config = owner.config.share,
            layoutDirection = owner.config.layoutDirection,
            localizedResources = owner.localizedResources
        ).apply {
            // Sends selections to the presenter's shareStory. With no current story, both share
            // type and story type are null.
            onShareSelected = owner::shareStory
        }.show()
    }
}
