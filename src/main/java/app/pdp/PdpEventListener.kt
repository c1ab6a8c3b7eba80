package app.pdp

import sofa.models.SofaConfiguration
import sofa.models.SofaOptions

/** The sofa page's analytics, as SofaAnalyticsTracker sends them. */
interface PdpEventListener {
    fun trackInfoClicked(element: String)

    fun trackAddSofaToBag(selection: SofaConfiguration)

    fun trackChangeOptionClicked(optionName: String)

    fun trackAddSwatchToBag(selection: String)

    fun trackPageView(sofaConfiguration: SofaConfiguration, url: String)

    fun trackOptionChanged(updatedValue: SofaOptions)

    fun trackImageChanged(position: Int)
}
