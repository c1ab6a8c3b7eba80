package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app as Android would, from the manifest (the App class,
 * then the activity that the launcher intent, or a VIEW intent for -Dstart.link, resolves to),
 * online against the retailer's stand-in (stubs/server) unless -Dstart.offline=true, follows the
 * user's steps of -Dstart.steps and writes what the screen shows at the end to
 * target/start/screen.png and target/start/texts.txt. Run only on request:
 * mvn test -Dtest=StartApp [-Dstart.link=URL] [-Dstart.offline=true] [-Dstart.steps="tap:...;shot:NAME"].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val run = StartRun(property("start.link"), property("start.offline") == "true").launch()
        try {
            run.steps(property("start.steps"))
            run.shot("screen")
            java.io.File("target/start/screen.txt").renameTo(java.io.File("target/start/texts.txt"))
            println("Start: ${run.activity.javaClass.name}; wrote target/start/screen.png and texts.txt")
        } finally {
            run.stop()
        }
    }

    /** A system property, empty when unset (or left as Maven's unexpanded `${...}`). */
    private fun property(name: String) = System.getProperty(name).orEmpty().trim().takeUnless { it.startsWith("\${") }.orEmpty()
}
