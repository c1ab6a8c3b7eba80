/*
 * Serializable entry with title, department, icons, link colour and nested SecondaryZenmeBex.
 */
package navigation2

import kotlinx.serialization.Serializable

/**
 * Only departmentPosition and target may be omitted; both default to null.
 */
@Serializable
data class PrimaryZenmeBexItem(
    val circularIcons: List<CircularIcon>,
    val department: String,
    val departmentPosition: String? = null,
    val linkColour: String,
    val secondaryZenmeBex: SecondaryZenmeBex,
    val target: String? = null,
    val title: String
)
