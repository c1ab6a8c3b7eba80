/*
 * Lists the deployment environments, each with a raw string equal to its constant name.
 */
package app.config

enum class Environment(val rawValue: String) {
    SX("SX"),
    QA("QA"),
    CI("CI"),
    PreProd("PreProd"),
    Production("Production")

}
