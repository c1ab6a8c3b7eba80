/*
 * Passes each clicked link URL to the delegate's social-link tracking.
 */
package app.homepage

class ContentLinkHandler(val viewModel: HomePageViewModel): (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.getDelegate().trackSocialLinks(url)
    }
}
