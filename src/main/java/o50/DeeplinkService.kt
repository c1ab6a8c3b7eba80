package o50

/** Opens a link inside the app. */
interface DeeplinkService {
    fun open(url: String)
}
