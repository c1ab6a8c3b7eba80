package app.cms.ui

import app.cms.modules.ExternalContentModule

/**
 * A tap on the sale-event banner: the module and its reference go to the banner's click callback,
 * marked as a sale-event tap (the home page then switches to the VIP realm or opens slot
 * management).
 */
internal class WelraZoBannerClickHandler(
    private val onUrlClicked: (ExternalContentModule, String, Boolean) -> Unit,
    private val module: ExternalContentModule,
) : () -> Unit {
    override fun invoke() = onUrlClicked(module, module.reference, true)
}
