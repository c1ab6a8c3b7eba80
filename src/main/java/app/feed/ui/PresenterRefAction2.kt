package app.feed.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PresenterRefAction2(arity: Int, _boundReceiver: Any?, klass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, _boundReceiver, klass, name, signature, flags), Function0<Unit> {
    /**
     * Bound reference calling onStop on its receiver, which must be a PeltedorPresenter.
     */
    override fun invoke() {
        (boundReceiver as PeltedorPresenter).onStop()
    }
}
