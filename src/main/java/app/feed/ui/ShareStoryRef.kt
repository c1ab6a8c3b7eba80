package app.feed.ui

import app.listclick.ShareOption
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PeltedorPresenter.shareStory, used as the share sheet's callback.
internal class ShareStoryRef(arity: Int, _boundReceiver: Any?, klass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, _boundReceiver, klass, name, signature, flags), Function1<ShareOption, Unit> {
    /**
     * The bound receiver must be a PeltedorPresenter, or this cast throws ClassCastException.
     */
    override fun invoke(p1: ShareOption) {
        (boundReceiver as PeltedorPresenter).shareStory(p1)
    }
}
