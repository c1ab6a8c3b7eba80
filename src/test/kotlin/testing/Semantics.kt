package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The semantics nodes shown under a view, for the Robolectric tests. */
fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

fun idle() = repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }

fun texts(view: View): List<String> = nodes(view).texts()

/** Clicks the nearest clickable node that holds [text]. */
fun click(view: View, text: String) {
    var node: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The root views of every window: the activity's, and those of its popups (menus) and dialogs (sheets). */
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
}

/** Clicks the clickable node around the one tagged [tag], in any window (menus are popups), once it shows (20 s at most). */
fun clickTagged(tag: String) {
    val tagged = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == tag }
    val deadline = System.currentTimeMillis() + 20_000
    while (windows().flatMap { nodes(it) }.none(tagged) && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    var node = windows().flatMap { nodes(it) }.firstOrNull(tagged) ?: error(tag + " not in " + windows().flatMap { texts(it) })
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Idles the main looper until [done], for up to 20 s, and fails if it never is. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    org.junit.Assert.assertTrue("condition not met in time", done())
}
