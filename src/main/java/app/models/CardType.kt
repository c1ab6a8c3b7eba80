package app.models

/** The store brand a realm scope serves: the same constants as the realm itself. */
typealias CardType = models.Realm
