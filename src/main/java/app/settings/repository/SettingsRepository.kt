package app.settings.repository

/** The app settings store, under the name SettingsDropdownMenuViewModel imports. */
typealias SettingsRepository = app.playback.Player
