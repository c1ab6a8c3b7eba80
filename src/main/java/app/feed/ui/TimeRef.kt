package app.feed.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Forwards the time to PeltedorPresenter.updateTime on the bound receiver.
internal class TimeRef(arity: Int, _boundReceiver: Any?, klass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, _boundReceiver, klass, name, signature, flags), Function1<Long?, Unit> {
    /**
     * Null is forwarded as is; a receiver that is not a PeltedorPresenter makes the cast throw.
     */
    override fun invoke(p1: Long?) {
        (boundReceiver as PeltedorPresenter).updateTime(p1)
    }
}
