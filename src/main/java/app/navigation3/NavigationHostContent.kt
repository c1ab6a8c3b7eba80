/*
 * Builds the registry that turns each Screen on the back stack into composable content, then hands
 * it and the back stack to NavDisplay. The back stack is the featureTabs state list. Most entries
 * construct a content class from the shared modifier, padding and navController, then invoke it
 * with the screen key. Two entries also carry their own transition specs in metadata. The
 * display-wide specs and back handler are remembered across recompositions, the back handler per
 * navController.
 */
package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import unnamed.ActionDispatcher
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import navigation3.NavigationManager
import navigation3.Screen

/**
 * Holds the layout values and state that the entries share; the caller owns both MutableState
 * objects, and this class only reads them.
 */
internal class
NavigationHostContent(
  private val navController: NavigationManager,
  private val featureTabs: MutableState<List<Screen>>,
  private val modifier: Modifier,
  private val paddingValues: PaddingValues,
  private val currentEntry: MutableState<Screen>,
) {
  // Runs as a composable, so the registry is rebuilt on each recomposition; only values wrapped in
  // remember survive between runs.
  @Composable
  operator fun invoke() {
    // Reading the State here means that replacing the featureTabs list reruns invoke and gives
    // NavDisplay the new back stack.
    val entries = featureTabs.value

    // Each entry is chosen by the Screen subtype, and its clazzContentKey function turns a screen
    // instance into the content key NavDisplay uses to identify that entry.
    val builtRegistry = entryProvider<Screen> {
      entry<Screen.Category>(clazzContentKey = ToStringA) {
        CategoryContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.CmsStoreFront>(clazzContentKey = ToStringB) {
        CmsStoreFrontContent(modifier = modifier)(it)
      }
      entry<Screen.Department>(clazzContentKey = ToStringC) {
        DepartmentContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.Favourites>(clazzContentKey = ToStringD) {
        FavouritesContent(modifier = modifier, navController = navController)(it)
      }
      entry<Screen.HomePage>(clazzContentKey = ToStringE) {
        HomePageContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.ProductDetailScreen>(clazzContentKey = ToStringF) {
        ProductDetailContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.ProductListScreen>(clazzContentKey = ToStringG) {
        ProductListContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.Search>(clazzContentKey = ToStringH) {
        SearchContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.ShoppingBag>(clazzContentKey = ToStringFunction.INSTANCE) {
        ShoppingBagContent(modifier = modifier, navController = navController, paddingValues = paddingValues)(it)
      }
      entry<Screen.Checkout>(clazzContentKey = LabelToString.INSTANCE) {
        SizeGuideSlotContent(modifier = modifier, navController = navController)
      }
      entry<Screen.SubCategory>(clazzContentKey = TitleToString.INSTANCE) {
        SubCategoryContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.MyAccount>(clazzContentKey = KeyToString.INSTANCE) {
        MyAccountContent(modifier = modifier, navController = navController)(it)
      }
      entry<Screen.PersonalisedItem>(clazzContentKey = NameToString.INSTANCE) {
        PersonalisedItemContent(modifier = modifier, navController = navController)(it)
      }
      entry<Screen.UnhandledUniversalRoute>(clazzContentKey = TagToString.INSTANCE) {
        UnhandledRouteContent(modifier = modifier, navController = navController)(it)
      }
      entry<Screen.Epin>(clazzContentKey = DescriptionToString) {
        EpinContent(it)
      }

      // Remembered so the same spec objects are reused across recompositions; they reach
      // NavDisplay only through the ImagePagerFullScreen metadata below.
      val transitionSpec = remember {
        TransitionSpecProvider()
      }
      val emptyTransitionSpec = remember {
        PopTransitionSpec()
      }
      val emptyTransitionSpec1 = remember {
        PredictivePopTransitionSpec(1)
      }
      // The three maps are merged under the keys NavDisplay looks up per entry, so this screen's
      // transitions replace the display-wide ones passed to NavDisplay.
      entry<Screen.ImagePagerFullScreen>(
        clazzContentKey = ImagePagerKeyMapper,
        metadata = mapOf("transitionSpec" to transitionSpec) +
            mapOf("popTransitionSpec" to emptyTransitionSpec) + mapOf("predictivePopTransitionSpec" to emptyTransitionSpec1),
      ) {
        ImagePagerFullScreenRenderer(navController = navController)(it)
      }
      entry<Screen.VideoFullScreen>(clazzContentKey = ToStringMapper) {
        VideoFullScreenContent(navController = navController)(it)
      }
      entry<Screen.Help>(clazzContentKey = ToStringKeyMapper) {
        HelpContent(it)
      }
      entry<Screen.NextPay>(clazzContentKey = ProductTileSubtitleToString) {
        NextPayContent(navController = navController)(it)
      }
      entry<Screen.SofaChangeRangeAndFeet>(clazzContentKey = UrlToString) {
        SofaChangeRangeContent(modifier = modifier)(it)
      }
      entry<Screen.SofaInformationScreen>(clazzContentKey = ElementToString) {
        SofaInformationContent(modifier = modifier, paddingValues = paddingValues)(it)
      }
      entry<Screen.SlotManagementScreen>(clazzContentKey = SearchItemToString) {
        SlotManagementContent(modifier = modifier)(it)
      }
      entry<Screen.JalvoLorScreen>(clazzContentKey = ToolbarToStringFn) {
        JalvoLorContent(modifier = modifier)(it)
      }

      // Read while the registry is built, so the AiPersonalShopper content gets the type name of
      // whichever entry is current on this run; the read also reruns invoke when currentEntry
      // changes.
      val previousScreen = currentEntry.value.typeName
      val lastModifier = modifier
      // Keyed on navController, so the same popScreen reference is kept until the controller
      // itself changes.
      val onBackPressed = remember(navController) {
        val popBackItem: () -> Unit = navController::popScreen
        popBackItem
      }
      // Unlike the specs above, these three are built anew on every run of invoke.
      val transitionSpec2 = TransitionSpecFactory()
      val popSpec = PopSpec(2)
      val predictivePopSpec = PredictivePopSpec(1)
      entry<Screen.AiPersonalShopper>(
        clazzContentKey = ToStringMapperFn3,
        metadata = mapOf("transitionSpec" to transitionSpec2) + mapOf("popTransitionSpec" to popSpec) + mapOf("predictivePopTransitionSpec" to predictivePopSpec),
      ) {
        ScreenContent(
          modifier = lastModifier,
          previousScreen = previousScreen,
          onBackPressed = onBackPressed
        )
      }
    }

    // Remembered per navController and passed to NavDisplay as onBack.
    val emptyTransitionSpec2 = remember(navController) {
      ActionDispatcher(navController, 2)
    }
    // Display-wide defaults, used for any entry whose metadata does not override them.
    val lookupDisplay = remember { NavDisplayDefaultSpec() }
    val lookupAction = remember { NavDisplayPopSpec(1) }
    val lookupExtra = remember { SliderTransitionSpec() }

    // NavDisplay shows the last screen in entries as the current one and builds each screen's
    // content through builtRegistry.
    NavDisplay(
      backStack = entries,
      onBack = emptyTransitionSpec2,
      transitionSpec = lookupDisplay,
      popTransitionSpec = lookupAction,
      predictivePopTransitionSpec = lookupExtra,
      entryProvider = builtRegistry,
    )
  }
}
