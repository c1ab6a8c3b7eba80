package navigation3

/** A screen that carries a screen name (NavigationManager reports the names that leave its back stacks). */
interface NamedScreen {
    val screenName: String
}
