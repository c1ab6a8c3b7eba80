package app.debugconsole

import app.evvoro.api.ContentService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The personas offered for the MAS id typed in the console: the typed id itself, once it isn't
 * blank (the content service sets a persona by its key, [ContentService.setPersona]).
 */
internal fun ContentService.search(input: String): Flow<List<String>> =
    flowOf(if (input.isBlank()) emptyList() else listOf(input.trim()))
