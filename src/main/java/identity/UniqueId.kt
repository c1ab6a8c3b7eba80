package identity

import java.util.UUID

/** Random identifiers for UI models that need one of their own (see navigation2.NavigationUiModel). */
object UniqueId {
    fun generate(): UUID = UUID.randomUUID()
}
