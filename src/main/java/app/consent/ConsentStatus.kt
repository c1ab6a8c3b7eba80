/*
 * Three consent outcomes, each carrying a distinct integer code in value.
 */
package app.consent

enum class ConsentStatus(val value: Int) {
    Allowed(1),
    Denied(0),
    Unknown(-1);

    companion object
}
