/*
 * Holds a fixed list of four event names as strings.
 */
package analytics.branch

object EventNames {
    val names = listOf(
        "app_launched",
        "my_account_accessed",
        "contingency_mode",
        "triggered_search_autocomplete",
    )
}
