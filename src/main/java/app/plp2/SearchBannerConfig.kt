package app.plp2

object SearchBannerConfig {

    enum class SearchBannerType(val type: String) {
        UNKNOWN(""),
        ROUNDELS("roundels"),
        CHIP("chips");

        /**
         * An empty companion lets extension functions be declared on SearchBannerType.Companion.
         */
        companion object
    }

    val defaultOverrideStyles = OverrideStyles(ImageSize(72f, 72f), p2.h_2.a)
}
