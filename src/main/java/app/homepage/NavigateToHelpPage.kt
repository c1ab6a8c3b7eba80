package app.homepage

suspend fun HomePageViewModel.navigateToHelpPage() {
    // Sends the website's help page, which the router opens as the help screen; no timer path.
    tracker.process("${apiConfig.baseUrls.website}/help")

}
