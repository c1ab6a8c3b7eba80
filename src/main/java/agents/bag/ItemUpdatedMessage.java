/*
 * When invoked, builds a text that names the updated item and shows it through the host's static
 * showError helper.
 */
package agents.bag;

import textutil.PatternBuilder;

import kotlin.Unit;

import app.snackbar.SnackbarType;

import kotlin.jvm.functions.Function0;

public final class ItemUpdatedMessage implements Function0 {
    public final WelraZoBagAgent host;
    public final String name;

    public ItemUpdatedMessage(WelraZoBagAgent host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        String message = PatternBuilder.build("Your item ", name, " has been updated in your shopping bag.");
        SnackbarType type = SnackbarType.SUCCESS;
        // The helper receives SnackbarType.SUCCESS, so this text is shown with the success type.
        // The final 12 is passed to it unchanged.
        WelraZoBagAgent.showError(host, message, type, 12);
        return Unit.INSTANCE;
    }
}
