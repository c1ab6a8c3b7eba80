package app.navigation

/** The settings menu's locale source, under the name SettingsDropdownMenuViewModel imports. */
typealias NavigationRouter = app.locale.LocaleDataProvider
