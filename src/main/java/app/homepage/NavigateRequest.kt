/*
 * Hands a URL to the tracker with the homepage-to-PLP timer path.
 */
package app.homepage

import app.analytics.LoadTimerEvent

suspend fun HomePageViewModel.navigateRequest(url:String){
     tracker.process(url, LoadTimerEvent.HOMEPAGE_TO_PLP.timerPath)
}
