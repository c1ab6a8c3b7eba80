/*
 * A Runnable that makes a LoadingView's content view visible (0 is View.VISIBLE) when run.
 */
package ui.tracking;

public final class VisibilityShower implements Runnable {
    public final LoadingView target;

    public VisibilityShower(LoadingView target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.content.setVisibility(0);
    }
}
