// Stand-in for the stories SDK's (Peltedor) full-screen story dialog: the SDK's player is not in the
// tree. d(story, animate) closes the dialog.
package com.fentavio.peltedor.storylypresenter

import androidx.fragment.app.DialogFragment
import com.fentavio.peltedor.Story

open class PeltedorDialogFragment : DialogFragment() {
    fun d(story: Story?, animate: Boolean) {
        if (isAdded) dismissAllowingStateLoss()
    }
}
