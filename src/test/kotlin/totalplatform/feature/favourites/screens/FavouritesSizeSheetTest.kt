package totalplatform.feature.favourites.screens

import testing.nodes
import testing.all
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import melvavex.models.Favourite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel

/** The favourites size sheet: add to bag stays off until a size is picked, then adds it and hides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesSizeSheetTest {

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    @Test
    fun pickingASizeEnablesAddToBagWhichAddsThatSizeAndHidesTheSheet() {
        val sizes = listOf("8", "10").map { Favourite.SizeOption(it, it, "20", false, null, true) }
        val state = FavouritesViewModel.SheetState.SizeSheetState(null, sizes, null, true)
        val added = mutableListOf<Favourite.SizeOption>()
        var hidden = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SizeSheet(state, true, { hidden++ }, { _, _ -> }, { _, size -> added += size })
        }
        shadowOf(Looper.getMainLooper()).idle()
        val button = { nodes(activity.window.decorView).first { it.tag() == "SHEET_ADD_TO_BAG_BTN" } }
        assertTrue(SemanticsProperties.Disabled in button().config)

        nodes(activity.window.decorView).filter { it.tag() == "SIZE_ROW" }[1]
            .parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        button().config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf(sizes[1]), added)
        assertEquals(1, hidden)
    }

    @Test
    fun aSoldOutSizesRowTakesNoTap() {
        val sizes = listOf(Favourite.SizeOption("8", "8", "20", false, null, true), Favourite.SizeOption("10", "10", "20", false, null, false))
        val state = FavouritesViewModel.SheetState.SizeSheetState(null, sizes, null, true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SizeSheet(state, true, {}, { _, _ -> }, { _, _ -> }) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), nodes(activity.window.decorView).filter { it.tag() == "SIZE_ROW" }
            .map { SemanticsProperties.Disabled in it.parent!!.config })
    }
}
