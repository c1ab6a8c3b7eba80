/*
 * Builds and shows a share bottom sheet from the current story's share and story types and the
 * presenter's share config, layout direction and localized resources, with copy link hidden.
 */
package app.feed.ui

import android.content.Context
import app.listclick.ShareBottomSheet
import kotlin.jvm.internal.Lambda

internal class ShareAction(private val context: Context, private val presenter: PeltedorPresenter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = with(presenter) {
        // With no storyItem both types are null and go to the sheet as they are.
        val shareType = storyItem?.shareType
        val storyType = storyItem?.storyType

        val shareSheet = ShareBottomSheet(
            shareType,
            storyType,
            context,
            config.share,
            config.layoutDirection,
            localizedResources,
        ).apply {
            showCopyLink = false
            // The option picked in the sheet goes to this presenter's shareStory through a bound
            // reference with arity 1.
            shareOptionCallback = ShareStoryRef(
                1,
                presenter,
                PeltedorPresenter::class.java,
                "shareStory",
                "shareStory(Lcom/fentavio/peltedor/storylypresenter/share/StoryShareType;)V",
                0,
            )
        }
        shareSheet.show()
    }
}
