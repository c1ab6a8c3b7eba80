/*
 * Handles a menu click by sending a RemoteAction through TextAction.dispatch and reporting the
 * click as handled. fm.a_2.s receives the menu item before dispatch, and fm.a_2.t runs in finally
 * even when dispatch throws.
 */
package app.textaction;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionMenuClickListener(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem tag) {
        RemoteAction remoteAction = action;
        fm.a_2.s(tag);
        try {
            TextAction.dispatch(remoteAction);
            return true;
        } finally {
            fm.a_2.t();
        }
    }
}
