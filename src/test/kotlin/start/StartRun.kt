package start

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.appcontrol.AppControlState
import app.camera.CameraFrame
import app.camera.CameraFrames
import app.debug.KtorNetworkDebugger
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.network4.ApiType
import app.url.AppUrl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.launchdarkly.sdk.android.LDConfig
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/**
 * A run of the app as a user runs it (the start command, README): the app starts from the manifest
 * (the launcher intent, or a VIEW intent for [link]) online against the retailer's stand-in
 * (stubs/server), unless [offline], and then follows the user's steps. Online, the device has a
 * validated Wi-Fi network, the country and routes data come from the stand-in (the base URLs in
 * force when AppControl is built), the LaunchDarkly stand-in polls it for the flags, the Firebase
 * Remote Config stand-in fetches the remote settings from it, and the
 * `tpappiumtests` launch arguments point every ApiType's route at it, but the help centre's (Zendesk) at a help host.
 */
class StartRun(private val link: String = "", private val offline: Boolean = false) {
    val server: StandInServer? = if (offline) null else StandInServer.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()

    /** Starts the app and lets it run until the start has settled. */
    fun launch(): StartRun = apply {
        // The user has allowed the app the camera (Android's prompt for it is no window here); the scanner then shows its preview.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        server?.let { server ->
            val base = server.base + "/"
            LDConfig.flagServer = server.base
            FirebaseRemoteConfig.configServer = server.base
            AppControlState.requestState = NetworkBuilder(
                "", BaseUrls.DEFAULT.copy(countryDataCDN = AppUrl(base), routesDataCDN = AppUrl(base)), "", "", null,
                Json, KtorNetworkDebugger(), null
            )
            testing.goOnline(NetworkCapabilities.TRANSPORT_WIFI)
        }
        val intent = if (link.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(app, target.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(target.name) as Class<Activity>
        warmUpImageDecoding()
        // Frames come with the clock, so that endless animations (the splash spinner) let it idle.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(activityClass, intent).setup()
        frames(20)
        server?.let { server ->
            val routes = ApiType.entries.joinToString(",") { type ->
                val url = when (type) {
                    ApiType.CmsAPI -> "${server.base}/nxtcms"
                    ApiType.ZendeskAPI -> "https://help.example/hc/"
                    else -> "${server.base}/"
                }
                (if (type == ApiType.ClassicAPI) "environment" else type.key) + "=" + url
            }
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tpappiumtests://start/" + Uri.encode(routes))))
        }
        frames(30)
    }

    /** Follows [steps], one step a `;` (README: tap, type, enter, link, back, push, scan, bridge, shot). */
    fun steps(steps: String): StartRun = apply {
        steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step(it) }
    }

    fun step(step: String) {
        val verb = step.substringBefore(':')
        val value = step.substringAfter(':', "")
        println("Step: $step")
        when (verb) {
            "tap" -> tap(value)
            "type" -> type(value)
            "enter" -> enter()
            "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(value)).setPackage(app.packageName))
            "back" -> back()
            "push" -> push(value)
            "scan" -> scan(File(value))
            "bridge" -> bridge(value.substringBefore('='), value.substringAfter('=', ""))
            "shot" -> shot(value)
            else -> error("unknown step: $step")
        }
        frames(20)
    }

    /** Runs [count] frames of 100 ms, each drawn (drawing lays out a lazy list's new rows). */
    fun frames(count: Int) = repeat(count) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        windows().forEach { root -> runCatching { draw(root) } }
        Thread.sleep(20)
    }

    /**
     * The texts on the screen (every window's views and Compose semantics, the activity's first), then the shown notifications' titles and texts,
     * then the last activity that the app started outside itself (a browser), as Robolectric recorded it: `started: ACTION DATA`.
     */
    fun texts(): List<String> = windows().flatMap { root -> mutableListOf<String>().also { collectTexts(root, it) } } +
        notifications().flatMap { listOfNotNull(it.title(), it.text()) } +
        listOfNotNull(shadowOf(app).peekNextStartedActivity()?.takeIf { (it.component?.packageName ?: it.`package`) != app.packageName })
            .map { "started: " + listOfNotNull(it.action, it.dataString).joinToString(" ") }

    /** Writes the screen to target/start/[name].png and its texts to [name].txt; gives the texts. */
    fun shot(name: String): List<String> {
        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        File(out, "$name.png").outputStream().use { draw(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts()
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Shot: wrote ${out.path}/$name.png and $name.txt")
        texts.forEach { println("  text: $it") }
        return texts
    }

    /** Ends the run: writes calls.txt, stops the stand-in and Koin, and lets frames come on their own again. */
    fun stop() {
        server?.let { File("target/start").apply { mkdirs() }.resolve("calls.txt").writeText(it.calls.joinToString("\n", postfix = "\n")) }
        server?.stop()
        LDConfig.flagServer = null
        FirebaseRemoteConfig.configServer = null
        org.koin.core.context.stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Decodes a PNG on this (the main) thread first: the native graphics' JNI class references are
     * set up by the first decode, and set up from an image loader's worker thread they fail
     * ("Class not found: java/nio/FloatBuffer") and abort the process. The decode from a direct buffer and the pixel
     * copy set up the NIO buffer references too, the decode from a file those of the file paths (an
     * image loader decodes from its disk cache). Legacy graphics decode nothing.
     */
    private fun warmUpImageDecoding() {
        if (org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        android.graphics.BitmapFactory.decodeByteArray(png, 0, png.size)
        android.graphics.ImageDecoder.decodeBitmap(android.graphics.ImageDecoder.createSource(java.nio.ByteBuffer.wrap(png)))
        android.graphics.ImageDecoder.decodeBitmap(android.graphics.ImageDecoder.createSource(java.nio.ByteBuffer.allocateDirect(png.size).put(png).flip()))
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        val file = File.createTempFile("start", ".png").apply { deleteOnExit(); writeBytes(png) }
        android.graphics.ImageDecoder.decodeBitmap(android.graphics.ImageDecoder.createSource(file))
    }

    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    /** The root views of every window, the activity's first, then its popups and dialogs. */
    private fun windows(): List<View> =
        (listOf(activity.window.decorView) + testing.windows()).distinct().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }

    /**
     * Taps the control that shows [text] (or has it as content description), in the top window that has one, else opens the
     * shown notification with that title or text; waits up to 20 s for one.
     */
    private fun tap(text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            for (root in windows().reversed()) {
                findView(root) { (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text }?.let { view ->
                    var target: View? = view
                    while (target != null && !target.isClickable) target = target.parent as? View
                    (target ?: view).performClick()
                    return
                }
                composeNodes(root).filter { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                        node.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
                }.takeIf { it.isNotEmpty() }?.let { nodes ->
                    // The first that a tap reaches: a text on no control (a swiped row's background) is passed over.
                    val target = nodes.firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
                    checkNotNull(target) { "nothing to tap around \"$text\"" }
                    // A disabled control keeps its click action in the semantics, but a tap on it does nothing.
                    if (SemanticsProperties.Disabled !in target.config) target.config[SemanticsActions.OnClick].action!!.invoke()
                    return
                }
            }
            notifications().firstOrNull { it.title() == text || it.text() == text }?.let { it.contentIntent.send(); return }
            check(System.currentTimeMillis() < deadline) { "\"$text\" is not on the screen: ${texts()}" }
            frames(1)
        }
    }

    /** Types [text] into the focused text field, else the first one, of the top window that has one. */
    private fun type(text: String) {
        for (root in windows().reversed()) {
            (findView(root) { it is EditText && it.isFocused } ?: findView(root) { it is EditText })?.let { (it as EditText).append(text); return }
            textField(root)?.let { node ->
                val insert = node.config.getOrNull(SemanticsActions.InsertTextAtCursor)
                if (insert != null) insert.action!!.invoke(AnnotatedString(text))
                else node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString((node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "") + text))
                return
            }
        }
        error("no text field on the screen: ${texts()}")
    }

    /** The keyboard's action on the focused (else first) text field. */
    private fun enter() {
        for (root in windows().reversed()) {
            (findView(root) { it is EditText && it.isFocused } ?: findView(root) { it is EditText })?.let {
                val field = it as EditText
                field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
                return
            }
            textField(root)?.let { node -> node.config[SemanticsActions.OnImeAction].action!!.invoke(); return }
        }
        error("no text field on the screen: ${texts()}")
    }

    /** A push message with [data] (`KEY=VALUE,...`) to the app's messaging service, the one the manifest names for the messaging event. */
    private fun push(data: String) {
        val message = data.split(',').filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>, intent).create().get()
        service.onMessageReceived(RemoteMessage(message))
    }

    /** The image [file] as one camera frame (its luminance) to the camera's previews on screen. */
    private fun scan(file: File) {
        val image = checkNotNull(javax.imageio.ImageIO.read(file)) { "not an image: $file" }
        val luminance = ByteArray(image.width * image.height) { i ->
            val rgb = image.getRGB(i % image.width, i / image.width)
            ((299 * (rgb shr 16 and 0xFF) + 587 * (rgb shr 8 and 0xFF) + 114 * (rgb and 0xFF)) / 1000).toByte()
        }
        CameraFrames.feed(CameraFrame(image.width, image.height, luminance))
    }

    private var accountNumber = ""

    /**
     * The shown web page's script calling the app ("AnalyticsWebInterface"), as the website's script does on a device:
     * `push` hands [content] to its push, any other [event] goes to transferWebEventToApp. What the website's sign-in does
     * on its server, the stand-in's session follows: `authenticated` true signs the account that `accountnumber` named in,
     * `authenticated` false or `logout` signs out.
     */
    private fun bridge(event: String, content: String) {
        val web = windows().reversed().firstNotNullOfOrNull { root -> findView(root) { it is android.webkit.WebView } }
        val bridge = checkNotNull(shadowOf(checkNotNull(web) { "no web page on the screen: ${texts()}" } as android.webkit.WebView)
            .getJavascriptInterface("AnalyticsWebInterface")) { "the page has no AnalyticsWebInterface" }
        when (event.lowercase()) {
            "accountnumber" -> accountNumber = content
            "authenticated" -> server?.signedIn = accountNumber.takeIf { content.trim().toBoolean() }
            "logout" -> server?.signedIn = null
        }
        if (event == "push") bridge.javaClass.getMethod("push", String::class.java).invoke(bridge, content)
        else bridge.javaClass.getMethod("transferWebEventToApp", String::class.java, String::class.java).invoke(bridge, event, content)
    }

    /** The notifications on show. */
    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /** Back: to the top dialog or popup when one shows, else to the activity. */
    private fun back() {
        val top = windows().last()
        if (top === activity.window.decorView) {
            (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
        } else {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
    }

    private fun textField(root: View): SemanticsNode? {
        val fields = composeNodes(root).filter { SemanticsActions.SetText in it.config }
        return fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
    }

    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view !is ViewRootForTest && match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> testing.all(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is RootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectTexts(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) texts += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
        node.children.forEach { collectTexts(it, texts) }
    }
}
