package app.navigation3

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appcontrol.FeatureFlags
import navigation3.NavigationManager
import navigation3.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import testing.idle
import testing.nodes

/** Tapping the product page's image opens the full-screen image pager on that image. */
class PdpImagePagerTest : ProductPageTest() {
    override val style = super.style.replace("\"media\":[]", "\"media\":[{\"id\":\"AS1\",\"name\":\"0456162\",\"type\":\"image\"}]")

    @Test
    fun tappingTheImageOpensTheFullScreenPager() {
        openProductPage()
        shown()
        val image = windows().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "PDP_IMAGE" }
        image.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val navigation = GlobalContext.get().getScope(FeatureFlags.getRealmOrDefault().name).get<NavigationManager>()
        val screen = navigation.backStacks.value.getValue(navigation.currentTab.value).last()
        assertTrue(screen.toString(), screen is Screen.ImagePagerFullScreen && screen.selectedPage == 0)
    }
}
