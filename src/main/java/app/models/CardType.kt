package app.models

/**
 * The store realms (brands) the app can show; each has its own Koin scope and country data file.
 */
enum class CardType {
    next,
    victoriasSecret,
    made,
    reiss,
    vip,
    seasons
}
