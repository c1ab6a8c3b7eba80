package app.feed.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference that forwards a seek value to PeltedorPresenter.seek on its receiver.
 */
internal class SeekRef(arity: Int, _boundReceiver: Any?, klass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, _boundReceiver, klass, name, signature, flags), Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        (boundReceiver as PeltedorPresenter).seek(p1)
    }
}
