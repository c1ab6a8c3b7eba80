package app.feed.ui

import kotlin.jvm.internal.FunctionReferenceImpl

// Forwards the duration to PeltedorPresenter.setDuration on the bound receiver.
internal class DurationRef(arity: Int, _boundReceiver: Any?, klass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, _boundReceiver, klass, name, signature, flags), Function1<Long?, Unit> {
    /**
     * A null duration is passed on unchanged; PeltedorPresenter.setDuration decides how to treat
     * it.
     */
    override fun invoke(p1: Long?) {
        (boundReceiver as PeltedorPresenter).setDuration(p1)
    }
}
