package models

/**
 * The store realms; each has its own Koin scope, named after the realm.
 */
enum class Realm {
    next, victoriasSecret, made, reiss, vip, seasons
}
