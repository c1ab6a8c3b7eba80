package models

/**
 * The store realms under the name MainActivity's view model uses: the same enum as app.models.CardType.
 */
typealias Realm = app.models.CardType
