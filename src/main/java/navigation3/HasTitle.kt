package navigation3

interface HasTitle {
    /**
     * Non-null by type; every implementer must supply a title string.
     */
    val title: String
}
