/*
 * A (String) -> String function that returns its argument unchanged.
 */
package app.cms.mapper

class IdentityStringFunction : (String) -> String {
    override fun invoke(value: String): String {
        return value
    }
}
