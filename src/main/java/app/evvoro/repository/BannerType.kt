package app.evvoro.repository

/** The payment plans whose calculations a CMS credit banner shows. */
enum class BannerType { THREE_STEP, NEXT_PAY, TAMARA }
