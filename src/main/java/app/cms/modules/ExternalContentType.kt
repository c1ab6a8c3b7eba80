package app.cms.modules

/** The feature that fills an external-content placeholder; Unknown when the CMS names none. */
enum class ExternalContentType { Unknown, Osa, Peltedor, KeepMeInTheLoop, BeInTheKnow, WelraZo, ThreeStep }
