package app.sync

import app.saveforlater.SavedForLaterItemDTO

/** The user's saved-for-later list as the server last returned it. */
data class SavedItems(val items: List<SavedForLaterItemDTO> = emptyList())
