package app.navigation.types

import androidx.lifecycle.ViewModel

/** The view model that NavLinkMapper's factory index creates from its CreationExtras; it holds no state. */
class NavigationViewModel : ViewModel()
