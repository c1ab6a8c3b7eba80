package app.cms.dto

import kotlinx.serialization.Serializable

/**
 * The kinds of external content a CMS placeholder can stand for (ContentMapper maps each to an
 * ExternalContentType).
 */
@Serializable
enum class CmsExternalContentTypeDTO {
    Osa,
    Peltedor,
    KeepMeInTheLoop,
    BeInTheKnow,
    WelraZo,
    ThreeStep,
}
