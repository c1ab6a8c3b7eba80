package app.feed.ui

import android.view.View
import app.view.t1_2
import app.view.y_2

class PaddingInsetsListener : y_2 {
    // Pads the view by the window insets and consumes them.
    override fun b(view: View, windowInsets: t1_2): t1_2 {
        // Each call overwrites all four padding values, replacing padding set elsewhere.
        val systemBarInsets = windowInsets.a.g(647)
        view.setPadding(systemBarInsets.a, systemBarInsets.b, systemBarInsets.c, systemBarInsets.d)
        return t1_2.b
    }
}
