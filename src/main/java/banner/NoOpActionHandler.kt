package banner

import app.cms.modules.ContentModule

// Action handler that ignores every click.
class NoOpActionHandler : (String, String, ContentModule) -> Unit {
    /**
     * This returns Unit whatever the arguments are.
     */
    override fun invoke(url: String, linkTitle: String, module: ContentModule) = Unit
}
