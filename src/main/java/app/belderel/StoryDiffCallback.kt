/*
 * Lets DiffUtil compare an old and a new list of strings by plain equality.
 */
package app.belderel

import androidx.recyclerview.widget.DiffUtil

internal class StoryDiffCallback(
    private val oldList: List<String>,
    private val newList: List<String>,
    private val adapter: DiffAdapter
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // A string has no separate id, so equal text is the only test for the same item. A
        // duplicated string matches any equal entry.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // This is the same test as identity, so a matched item is never reported as changed.
        return oldItem == newItem
    }
}
