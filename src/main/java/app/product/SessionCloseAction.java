/*
 * Closes a stored Session when invoked, and does nothing if none was given.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import session.Session;

// Action on a Session: close
public final class SessionCloseAction implements Function0 {
    public final Session session;

    public SessionCloseAction(Session session) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        Session session = this.session;
        // A null session is allowed: invoke then returns Unit without calling close.
        if (session != null) {
            session.close();
        }
        return Unit.INSTANCE;
    }
}
