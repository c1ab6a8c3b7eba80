package app.fenvodex.repository

import kotlinx.serialization.Serializable

/** One dimension of a realtime ingress event: a field's name and its value. */
@Serializable
data class FieldValue(val name: String, val value: String)
