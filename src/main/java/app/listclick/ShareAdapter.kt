/*
 * RecyclerView adapter for share options. It inflates each row, binds an entity's title and icon,
 * and gives every holder one click listener built from the adapter and that holder. Callers assign
 * items and listener directly.
 */
package app.listclick

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ShareItemBinding
import uk.co.welnevio.android.R

internal class ShareAdapter : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until items are assigned.
     */
    var items: List<ShareItemEntity> =
        emptyList()
    /**
     * Defaults to a no-op until a caller assigns a listener.
     */
    var listener: (ShareItemEntity) -> Unit =
        {}

    inner class ShareViewHolder(val binding: ShareItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once when the holder is created, not on each bind, and it receives
         * the adapter and holder rather than an item.
         */
        init {
            binding.root.setOnClickListener(
                ItemClickListener(
                    this@ShareAdapter,
                    this
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val item =
            items[position]
        with(holder.binding) {
            title.text =
                item.title
            icon.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, item.icon))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.st_share_list_item, parent, false)
        // missingId tracks the child being looked up, so the exception names whichever required
        // view was absent: st_icon is checked first, then st_title.
        var missingId = R.id.st_icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.st_icon)
        if (icon != null) {
            missingId = R.id.st_title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.st_title)
            if (title != null) {
                // The root is cast to LinearLayout, so a different root type in the layout throws
                // ClassCastException here.
                return ShareViewHolder(
                    ShareItemBinding(
                        view as LinearLayout,
                        icon,
                        title
                    )
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
