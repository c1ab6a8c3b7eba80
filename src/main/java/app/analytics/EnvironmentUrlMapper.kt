package app.analytics

class EnvironmentUrlMapper : BaseUrlProvider {
    override fun resolve(url: String): String = if (url.startsWith("https://api.")) {
        "https://4.0.28-android.${url.replace("https://api.", "app.").replace("api","")}"
    } else {
        "https://4.0.28-android.app.retailer.example/"
    }
}
