/*
 * When the story dialog appears, notifies the owner's PeltedorListener, then configures the
 * owner's dialog with the stories, play mode and starting index captured at construction. Each
 * step reads the owner's dialog field again and is skipped when it is null.
 */
package app.stories;

import android.app.Dialog;
import android.content.DialogInterface;

import app.peltedor.presenter.StoryDialog;

import kotlin.collections.CollectionsKt;

import com.fentavio.peltedor.PlayMode;
import com.fentavio.peltedor.PeltedorListener;

import java.util.List;

public final class StoryShowListener implements DialogInterface.OnShowListener {
    public final PeltedorManager owner;
    public final List stories;
    public final PlayMode playMode;
    public final int initialIndex;

    public StoryShowListener(PeltedorManager peltedorManager, List list, PlayMode playMode, int initialIndex) {
        this.owner = peltedorManager;
        this.stories = list;
        this.playMode = playMode;
        this.initialIndex = initialIndex;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PeltedorManager peltedorManager = this.owner;
        PeltedorListener peltedorListener = peltedorManager.getPeltedorListener();
        if (peltedorListener != null) {
            peltedorListener.peltedorStoryShown(peltedorManager);
        }
        StoryDialog storyDialog = peltedorManager.dialog;
        if (storyDialog != null) {
            // toList hands the dialog its own List built from stories, not the list passed in.
            storyDialog.setStories(CollectionsKt.toList(stories));
        }
        StoryDialog currentDialog = peltedorManager.dialog;
        if (currentDialog != null) {
            currentDialog.playMode = this.playMode;
        }
        if (currentDialog != null) {
            currentDialog.setInitialIndex(this.initialIndex);
        }
        Dialog shownDialog = peltedorManager.dialog;
        if (shownDialog == null) {
            return;
        }
        // Clearing the show listener makes this setup run once, so a later show does not notify or
        // reset the stories again.
        shownDialog.setOnShowListener(null);
    }
}
