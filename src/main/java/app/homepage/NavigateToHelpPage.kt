package app.homepage

suspend fun HomePageViewModel.navigateToHelpPage() {
    // Sends the configured help url, with no timer path attached.
    tracker.process(apiConfig.settings.helpUrl.toString())

}
