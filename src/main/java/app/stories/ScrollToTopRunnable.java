/*
 * When run, jumps the owner's RecyclerView back to position 0 without animation, and does nothing
 * when the owner yields no RecyclerView.
 */
package app.stories;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable implements Runnable {
    public final PeltedorManager owner;

    public ScrollToTopRunnable(PeltedorManager peltedorManager) {
        this.owner = peltedorManager;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = PeltedorManager.getRecyclerView(this.owner);
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
    }
}
