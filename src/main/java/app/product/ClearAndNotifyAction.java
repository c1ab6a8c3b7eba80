/*
 * Runs the wrapped action first and then passes the context and name to ShareActionsKt.shareText,
 * so sharing always follows the action and is skipped if the action throws.
 */
package app.product;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearAndNotifyAction implements Function0 {
    public final Function0 action;
    public final Context context;
    public final String name;

    public ClearAndNotifyAction(Function0 action, Context context, String name) {
        this.action = action;
        this.context = context;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        ShareActionsKt.shareText(this.context, this.name);
        return Unit.INSTANCE;
    }
}
