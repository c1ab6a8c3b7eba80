package app.navigation3

import navigation3.Screen

// The content keys of NavigationHostContent's entries, one mapper a Screen type (as ToStringKeyMapper
// and ToStringMapper): the content key is the screen's toString, so screens with equal strings share
// one content key.

internal object ToStringA : Function1<Screen.Category, String> {
  override fun invoke(screen: Screen.Category): String = screen.toString()
}

internal object ToStringB : Function1<Screen.CmsStoreFront, String> {
  override fun invoke(screen: Screen.CmsStoreFront): String = screen.toString()
}

internal object ToStringC : Function1<Screen.Department, String> {
  override fun invoke(screen: Screen.Department): String = screen.toString()
}

internal object ToStringD : Function1<Screen.Favourites, String> {
  override fun invoke(screen: Screen.Favourites): String = screen.toString()
}

internal object ToStringE : Function1<Screen.HomePage, String> {
  override fun invoke(screen: Screen.HomePage): String = screen.toString()
}

internal object ToStringF : Function1<Screen.ProductDetailScreen, String> {
  override fun invoke(screen: Screen.ProductDetailScreen): String = screen.toString()
}

internal object ToStringG : Function1<Screen.ProductListScreen, String> {
  override fun invoke(screen: Screen.ProductListScreen): String = screen.toString()
}

internal object ToStringH : Function1<Screen.Search, String> {
  override fun invoke(screen: Screen.Search): String = screen.toString()
}

internal object DescriptionToString : Function1<Screen.Epin, String> {
  override fun invoke(screen: Screen.Epin): String = screen.toString()
}

internal object ImagePagerKeyMapper : Function1<Screen.ImagePagerFullScreen, String> {
  override fun invoke(screen: Screen.ImagePagerFullScreen): String = screen.toString()
}

internal object ProductTileSubtitleToString : Function1<Screen.NextPay, String> {
  override fun invoke(screen: Screen.NextPay): String = screen.toString()
}

internal object UrlToString : Function1<Screen.SofaChangeRangeAndFeet, String> {
  override fun invoke(screen: Screen.SofaChangeRangeAndFeet): String = screen.toString()
}

internal object ElementToString : Function1<Screen.SofaInformationScreen, String> {
  override fun invoke(screen: Screen.SofaInformationScreen): String = screen.toString()
}

internal object SearchItemToString : Function1<Screen.SlotManagementScreen, String> {
  override fun invoke(screen: Screen.SlotManagementScreen): String = screen.toString()
}

internal object ToolbarToStringFn : Function1<Screen.JalvoLorScreen, String> {
  override fun invoke(screen: Screen.JalvoLorScreen): String = screen.toString()
}

internal object ToStringMapperFn3 : Function1<Screen.AiPersonalShopper, String> {
  override fun invoke(screen: Screen.AiPersonalShopper): String = screen.toString()
}
