/*
 * A horizontal RecyclerView of strings with nested scrolling turned off. It is fed by
 * StoryListAdapter and spaced by a gap derived from the screen width.
 */
package app.belderel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenMetrics

internal class StoryListView(context: Context) : RecyclerView(context, null, 0) {

    private val adapter = StoryListAdapter()
    internal lateinit var onUserInteractionStarted: () -> Unit

    init {
        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        setAdapter(adapter)

        isNestedScrollingEnabled = false

        // On a screen 1080 pixels wide, this is 36.18, which is truncated to a 36-pixel gap.
        val offset = ScreenMetrics.getScreenRect().width() * 0.0335
        addItemDecoration(SpacingItemDecoration(offset.toInt()))
    }

    fun setup(items: List<String>) {
        // toList makes a new list, so later changes to the caller's list do not reach the adapter.
        adapter.items = items.toList()
    }
}
