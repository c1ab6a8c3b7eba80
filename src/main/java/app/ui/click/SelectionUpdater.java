/*
 * A Runnable that marks the host's selection view as selected, resets its store to
 * SelectionMode.Default and then reports SelectionResult.WithSuccess to the host, in that order.
 */
package app.ui.click;

public final class SelectionUpdater implements Runnable {
    public final SelectionHost host;

    public SelectionUpdater(SelectionHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        SelectionHost h = this.host;
        SelectionHost.getSelectionView(h).setSelectionState(true);
        SelectionHost.getSelectionStore(h).setState$peltedor_release(SelectionMode.Default);
        h.onSelectionResult(SelectionResult.WithSuccess);
    }
}
