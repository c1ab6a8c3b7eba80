package deeplink

/** What kind of link opened the app: a Branch link, one of the shop's own universal links, or other. */
enum class BranchKind {
    BRANCH,
    UNIVERSAL,
    OTHER
}
