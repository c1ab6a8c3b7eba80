package agents.bag;

import textutil.PatternBuilder;

import ex.i0_2;

import app.snackbar.SnackbarType;

import ux.a_2;

/**
 * Shows a success snackbar naming the updated item.
 */
public final class ItemUpdatedMessage implements a_2 {
    public final WelraZoBagAgent host;
    public final String name;

    public ItemUpdatedMessage(WelraZoBagAgent host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // The message is built from three parts in order, with name in the middle.
        String message = PatternBuilder.build("Your item ", name, " has been updated in your shopping bag.");
        SnackbarType type = SnackbarType.SUCCESS;
        WelraZoBagAgent.showError(host, message, type, 12);
        return i0_2.a;
    }
}
