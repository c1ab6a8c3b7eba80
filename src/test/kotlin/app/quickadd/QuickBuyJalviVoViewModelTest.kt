package app.quickadd

import app.pdp.quickadd.QuickAddToBagState
import app.pdp.state.PdpState
import app.size.Size
import app.sizeguide.data.RecommendationItemActionDelegate
import app.snackbar.SnackbarAgent
import app.sync.SyncOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.proxy

/** The quick buy sheet's add to bag when the size can't be had or the bag refuses the line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickBuyJalviVoViewModelTest {
    private val posts = mutableListOf<Any?>()
    private val sizes = PdpState.SizeSelector("0456162", listOf(Size("1", "S", "", isEnabled = false), Size("2", "M", "")), false)

    private fun viewModel(refuse: Boolean) = QuickBuyJalviVoViewModel(
        listOf(sizes),
        proxy<SyncOperations> { name, args ->
            if (name == "processEvent") posts += args!![0]
            if (refuse) throw IllegalStateException("refused") else Unit
        },
        RecommendationItemActionDelegate(),
        SnackbarAgent(),
    )

    private fun errorsOf(viewModel: QuickBuyJalviVoViewModel, action: () -> Unit): List<String?> {
        val errors = mutableListOf<String?>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.errorMessage.collect { errors += it } }
        action()
        ShadowLooper.idleMainLooper()
        scope.cancel()
        return errors
    }

    @Test
    fun aSoldOutSizeIsNotPostedAndGivesTheError() {
        val viewModel = viewModel(refuse = false)
        assertEquals(1, errorsOf(viewModel) { viewModel.onProductAvailability("0456162", 0) }.size)
        assertEquals(emptyList<Any?>(), posts)
        assertEquals(QuickAddToBagState.Idle, viewModel.quickAddToBagState.value)
    }

    @Test
    fun aRefusedLineLeavesTheButtonReadyAndGivesTheError() {
        val viewModel = viewModel(refuse = true)
        assertEquals(listOf("refused"), errorsOf(viewModel) { viewModel.onProductAvailability("0456162", 1) })
        assertEquals(1, posts.size)
        assertEquals(QuickAddToBagState.Idle, viewModel.quickAddToBagState.value)
    }
}
