// Stand-in for the stories SDK's (Peltedor) bar configuration: the locale, labels, group styling and
// test mode the app sets, kept as given (the SDK core that reads them is not in the tree).
package com.fentavio.peltedor.config

import com.fentavio.peltedor.config.styling.group.PeltedorStoryGroupStyling

class PeltedorConfig(
    val locale: String?,
    val labels: Set<String>,
    val storyGroupStyling: PeltedorStoryGroupStyling,
    val testMode: Boolean,
) {
    class Builder {
        private var locale: String? = null
        private var labels: Set<String> = emptySet()
        private var styling = PeltedorStoryGroupStyling.Builder().build()
        private var testMode = false

        fun setLocale(locale: String?) = apply { this.locale = locale }
        fun setLabels(labels: Set<String>) = apply { this.labels = labels }
        fun setStoryGroupStyling(styling: PeltedorStoryGroupStyling) = apply { this.styling = styling }
        fun setTestMode(testMode: Boolean) = apply { this.testMode = testMode }
        fun build() = PeltedorConfig(locale, labels, styling, testMode)
    }
}
