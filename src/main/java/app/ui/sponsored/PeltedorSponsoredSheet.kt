/*
 * Shows a sponsored story group in a bottom-sheet dialog. Construction inflates the layout, fails
 * fast if any expected child view is absent, and sets the layout as content. It then fills the
 * title and description with the group's tag and description in the configured interactive
 * typeface, and makes the close icon dismiss the sheet.
 */
package app.ui.sponsored

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.fentavio.peltedor.config.STRConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import peltedor.data.StoryGroupSponsoredData
import uk.co.welnevio.android.R

class PeltedorSponsoredSheet(
    context: Context,
    config: STRConfig,
    storyGroup: StoryGroupSponsoredData
) :
    BottomSheetDialog(context, R.style.PeltedorSponsoredSheetTheme) {

    init {

        // Inflated with no parent, so nothing is attached until setContentView below.
        val views = LayoutInflater.from(context)
            .inflate(R.layout.st_sponsored_bottom_sheet, null, false)

        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(views.resources.getResourceName(id)))

        val closeImageView =
            ViewBindings.findChildViewById<AppCompatImageView>(views, R.id.closeImageView)
                ?: throw missingView(R.id.closeImageView)
        val descTextView = ViewBindings.findChildViewById<AppCompatTextView>(views, R.id.descTextView)
            ?: throw missingView(R.id.descTextView)
        // The separator and spacer are looked up only to confirm they exist; a missing one throws
        // with its resource name.
        ViewBindings.findChildViewById<View>(views, R.id.separator)
            ?: throw missingView(R.id.separator)
        ViewBindings.findChildViewById<View>(views, R.id.spaceView)
            ?: throw missingView(R.id.spaceView)
        val titleTextView =
            ViewBindings.findChildViewById<AppCompatTextView>(views, R.id.titleTextView)
                ?: throw missingView(R.id.titleTextView)

        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        setContentView(views as ConstraintLayout)

        titleTextView.typeface = config.story.interactiveTypeface
        titleTextView.text = storyGroup.tag

        descTextView.typeface = config.story.interactiveTypeface
        descTextView.text = storyGroup.description

        // Action 0 makes ViewClickListener dismiss this sheet when the close icon is tapped.
        closeImageView.setOnClickListener(ViewClickListener(this, 0))
    }
}
