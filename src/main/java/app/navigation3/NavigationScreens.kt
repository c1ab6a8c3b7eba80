package app.navigation3

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelStore
import bag.BagCloseCallback
import footer.FooterNavigationCallback
import h2.e4_2
import h2.f4_2
import header.HeaderNavigationCallback
import navigation3.NavigationManager
import navigation3.Screen
import navigationui.ShoppingBagRouteRestart
import app.chip.u3_2
import totalplatform.features.shoppingbag.ui.ShoppingBagScreen
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materializeModifier

/**
 * Each function works out change bits for its two arguments, then runs its body or calls G.
 * Afterwards it always stores a restart object when Y returns non-null.
 */
object NavigationScreens {

    @JvmStatic
    fun NavigationHeader(
        navigationManager: NavigationManager,
        title: String,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(558954646)
        // Bits 4 or 2 track navigationManager and 32 or 16 track title, merged with the caller's
        // changed. For example, manager changed, same title and changed 0 give 4 or 16 = 20.
        val dirty = (if (restartComposer.changedInstance(navigationManager)) 4 else 2) or changed or (if (restartComposer.changed(title)) 32 else 16)
        // 0x13 keeps bits 0, 1 and 4. Only a result of 18 (bits 1 and 4 set, bit 0 clear) fails
        // the test.
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
            // Full-size box layout node hosting the screen
            val measurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = restartComposer.T.hashCode()
            val localMap = restartComposer.R()
            val materializedModifier = restartComposer.materializeModifier(fillMaxSize)
            val factory = y4.e_2.a_2.b_5
            restartComposer.startReusableNode()
            if (restartComposer.S) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, restartComposer, y4.e_2.a_2.f_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, restartComposer, y4.e_2.a_2.e_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.b(restartComposer, compositeKeyHash, y4.e_2.a_2.g)
            com.lansano.otpublishers.headless.cmp.ui.b_2.d(restartComposer, y4.e_2.a_2.h)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, restartComposer, y4.e_2.a_2.d_4)
            val navigationManagerChanged = restartComposer.changedInstance(navigationManager)
            var onNavigate = restartComposer.rememberedValue()
            // The callback is rebuilt only when navigationManager differs or the slot holds
            // androidx.compose.runtime.Composer.Empty. Otherwise the stored instance is reused.
            if (navigationManagerChanged || onNavigate === androidx.compose.runtime.Composer.Empty) {
                onNavigate = HeaderNavigationCallback(navigationManager, 2)
                restartComposer.updateRememberedValue(onNavigate)
            }
            // dirty and 0x70 forwards only the title's bits, 16 or 32, in the same position.
            com.lansano.otpublishers.headless.Internal.Network.n_2.a(
                dirty and 0x70,
                title,
                restartComposer,
                onNavigate as (String) -> Unit,
            )
            restartComposer.endNode()
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // The restart object keeps the caller's changed, not dirty.
            scope.d = NavigationHeaderRestart(navigationManager, title, changed)
        }
    }

    @JvmStatic
    fun NavigationFooter(
        navigationManager: NavigationManager,
        title: String,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(341822425)
        val dirty = (if (restartComposer.changedInstance(navigationManager)) 4 else 2) or changed or (if (restartComposer.changed(title)) 32 else 16)
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
            // Full-size box layout node hosting the screen
            val measurePolicy = h2.o_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val compositeKeyHash = restartComposer.T.hashCode()
            val localMap = restartComposer.R()
            val materializedModifier = restartComposer.materializeModifier(fillMaxSize)
            val factory = y4.e_2.a_2.b_5
            restartComposer.startReusableNode()
            if (restartComposer.S) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(measurePolicy, restartComposer, y4.e_2.a_2.f_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(localMap, restartComposer, y4.e_2.a_2.e_4)
            com.lansano.otpublishers.headless.cmp.ui.b_2.b(restartComposer, compositeKeyHash, y4.e_2.a_2.g)
            com.lansano.otpublishers.headless.cmp.ui.b_2.d(restartComposer, y4.e_2.a_2.h)
            com.lansano.otpublishers.headless.cmp.ui.b_2.e(materializedModifier, restartComposer, y4.e_2.a_2.d_4)
            val navigationManagerChanged = restartComposer.changedInstance(navigationManager)
            var onNavigate = restartComposer.rememberedValue()
            if (navigationManagerChanged || onNavigate === androidx.compose.runtime.Composer.Empty) {
                onNavigate = FooterNavigationCallback(navigationManager, 3)
                restartComposer.updateRememberedValue(onNavigate)
            }
            // Unlike the header, the title bits are shifted down three places: 16 becomes 2 and 32
            // becomes 4.
            b9.p_2.h((dirty shr 3) and 0xe, title, restartComposer, onNavigate as (String) -> Unit)
            restartComposer.endNode()
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = NavigationFooterRestart(navigationManager, title, changed)
        }
    }

    @JvmStatic
    fun ShoppingBagRoute(
        navigationManager: NavigationManager,
        paddingValues: androidx.compose.foundation.layout.PaddingValues,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1134143789)
        val dirty = (if (restartComposer.changedInstance(navigationManager)) 4 else 2) or changed or (if (restartComposer.changed(paddingValues)) 32 else 16)
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
            val navigationManagerChanged = restartComposer.changedInstance(navigationManager)
            var onClose = restartComposer.rememberedValue()
            if (navigationManagerChanged || onClose === androidx.compose.runtime.Composer.Empty) {
                onClose = BagCloseCallback(navigationManager, 4)
                restartComposer.updateRememberedValue(onClose)
            }
            // 6 sets bits 1 and 2 for the first argument. 0x70 keeps the padding's bits, 16 or 32.
            ShoppingBagScreen(fillMaxSize, paddingValues, onClose as () -> Unit, null, restartComposer, (dirty and 0x70) or 6, 8)
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = ShoppingBagRouteRestart(navigationManager, changed, 1, paddingValues)
        }
    }

    @SuppressLint("UnusedContentLambdaTargetStateParameter", "RestrictedApi")
    @JvmStatic
    fun NavigationRailHost(
        modifier: androidx.compose.ui.Modifier,
        navigationManager: NavigationManager,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1402933557)
        val dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed or (if (restartComposer.changedInstance(navigationManager)) 32 else 16)
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The starting values given with each source are an empty id list, a list holding
            // Screen.Tab(0), and Screen.Tab(0).
            val shoppingBagIds = g20.e_2.c(navigationManager.shoppingBagIds, emptyList<String>(), null, restartComposer, 48, 2)
            val tabs = g20.e_2.c(navigationManager.tabs, listOf(Screen.Tab(0)), null, restartComposer, 0, 2)
            val selectedTab = g20.e_2.c(navigationManager.selectedTab, Screen.Tab(0), null, restartComposer, 0, 2)
            val paddingValues: androidx.compose.foundation.layout.PaddingValues
            // Only a "NavigationRail" result takes padding from e4_2. Any other string gives zero
            // padding on all four sides.
            if (u80.c_2.a(restartComposer) == "NavigationRail") {
                restartComposer.startReplaceGroup(1301672571)
                e4_2.w
                paddingValues = f4_2.b(e4_2.a_2.c(restartComposer).l, restartComposer)
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.startReplaceGroup(1301735346)
                restartComposer.endReplaceGroup()
                val zero = 0f
                paddingValues = h2.c3_2(zero, zero, zero, zero)
            }
            // The as cast throws ClassCastException if the returned object is not a
            // ViewModelStore.
            val viewModelStore = r20.a_2.a(restartComposer).a(ViewModelStore::class, null, null) as ViewModelStore
            val ids = shoppingBagIds.value
            // Clears the view models of the listed ids whenever the list changes
            val clearTaskChanged = restartComposer.changed(shoppingBagIds) or restartComposer.changedInstance(viewModelStore)
            // Rebuilding when the id state or the store changes keeps a replaced store from being
            // reached through an old task.
            var clearTask = restartComposer.rememberedValue()
            if (clearTaskChanged || clearTask === androidx.compose.runtime.Composer.Empty) {
                clearTask = ClearViewModelsTask(shoppingBagIds, viewModelStore)
                restartComposer.updateRememberedValue(clearTask)
            }
            // ids keys this call. The task rereads selectedIds.value when it runs, so it uses the
            // list current at that moment.
            k3.y0_2.f(ids, restartComposer, clearTask as suspend (kotlinx.coroutines.CoroutineScope) -> Unit)
            // 12582918 is 12582912 plus 6. The screen content classes pass 12582912 alone.
            u3_2.a(
                androidx.compose.ui.Modifier.fillMaxSize(),
                null,
                0L,
                0L,
                null,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1422000180, NavHostBody(navigationManager, tabs, modifier, paddingValues, selectedTab), restartComposer),
                restartComposer,
                12582918,
                126,
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.d = NavigationRailHostRestart(modifier, navigationManager, changed)
        }
    }
}
