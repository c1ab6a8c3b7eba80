/*
 * Click listener for a share list row. It looks up the item at the holder's current binding
 * position and passes it to the adapter's listener, with click tracing around the work.
 */
package app.listclick;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.rum.webrequest.ClickTrace;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final ShareAdapter adapterHolder;
    public final ShareAdapter.ShareViewHolder viewHolder;

    public ItemClickListener(ShareAdapter shareAdapter, ShareAdapter.ShareViewHolder shareViewHolder) {
        this.adapterHolder = shareAdapter;
        this.viewHolder = shareViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ShareAdapter shareAdapter = this.adapterHolder;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        // Tracing is closed on both the normal and the throwing path, and the throwable is
        // rethrown unchanged, so each enter has a matching exit.
        ClickTrace.onClickEnter(view);
        try {
            // The listener is fetched from the adapter at click time, so a listener set or cleared
            // after binding still takes effect.
            Function1 function1 = shareAdapter.getListener();
            int position = viewHolder.getBindingAdapterPosition();
            if (function1 != null && position != RecyclerView.NO_POSITION) {
                // The position is read at click time, so it matches the current adapter contents.
                // Without a listener or a known position the click is only traced.
                function1.invoke(((List) shareAdapter.getItems()).get(position));
            }
            ClickTrace.onClickExit();
        } catch (Throwable throwable) {
            ClickTrace.onClickExit();
            throw throwable;
        }
    }
}
