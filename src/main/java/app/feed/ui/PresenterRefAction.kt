package app.feed.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PresenterRefAction(arity: Int, _boundReceiver: Any?, klass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, _boundReceiver, klass, name, signature, flags), Function0<Unit> {
    /**
     * Bound reference that calls onResume on its PeltedorPresenter receiver; other receivers throw.
     */
    override fun invoke() {
        (boundReceiver as PeltedorPresenter).onResume()
    }
}
