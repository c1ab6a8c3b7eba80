package app.feed.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PresenterResetAction(arity: Int, _boundReceiver: Any?, klass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, _boundReceiver, klass, name, signature, flags), Function0<Unit> {
    /**
     * Bound reference calling reset on its receiver, which must be a PeltedorPresenter.
     */
    override fun invoke() {
        (boundReceiver as PeltedorPresenter).reset()
    }
}
