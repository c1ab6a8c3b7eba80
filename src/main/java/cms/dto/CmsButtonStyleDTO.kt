package cms.dto

import kotlinx.serialization.Serializable

/**
 * A CMS button style; TextStyleFactory.buildStyle reads the first of a list. Absent keys are null.
 */
@Serializable
data class CmsButtonStyleDTO(
    val buttonTextColour: String? = null,
    val buttonTextUnderline: String? = null,
    val buttonBorderWidth: String? = null,
    val buttonBorderColour: String? = null,
    val buttonBackgroundColour: String? = null,
    val buttonCornerRadius: String? = null,
)
