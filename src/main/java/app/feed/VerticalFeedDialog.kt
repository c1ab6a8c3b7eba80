/*
 * Hosts the vertical feed in a dialog. The group view fills feedContainer, takes its callbacks
 * from the constructor arguments, and receives items and cart through observable properties. The
 * first time the stored flag is unset, a full-screen loader is added over the content. That loader
 * is animated in onAttachedToWindow, cancelled in onDetachedFromWindow, and faded out by
 * dismissLoader through LoaderFadeOutAction. Focus changes call into the group view and set
 * pausedForFocus, which records that the selected group's item still owes a resume. The resume
 * happens only when focus returns with no loaderView and an empty overlayContainer.
 */
package app.feed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.verticalfeed.VFPlayMode
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.fentavio.peltedor.verticalfeed.group.a_2
import app.stories.BaseDialog
import ee.PeltedorTracker
import peltedor.data.PeltedorGroupItem
import app.locale.LocalizationManager
import app.prefs2.KeyValueStore
import qe.PeltedorVerticalFeedDialogBinding
import ui.VerticalFeedLoaderView
import uk.co.welnevio.android.R
import kotlin.properties.Delegates

internal class VerticalFeedDialog(
    context: Context,
    peltedorTracker: PeltedorTracker,
    config: PeltedorVerticalFeedConfig,
    localizationManager: LocalizationManager,
    onPeltedorGroupShown: STRVerticalFeedView.x,
    onPeltedorActionClicked: STRVerticalFeedView.y,
    onStoryLayerInteraction: STRVerticalFeedView.z,
    onStoryConditionCheck: STRVerticalFeedView.a0,
    onProductsRequested: STRVerticalFeedView.b0,
    onWishlistUpdate: STRVerticalFeedView.c0,
) : BaseDialog(context, R.style.PeltedorConfig) {
    private val binding: PeltedorVerticalFeedDialogBinding

    /**
     * True when the configuration is in night mode. It is read once on first use, so a mode change
     * while the dialog lives is not picked up.
     */
    private val useDarkStatusBar by lazy {
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Every assignment, even of an equal list, pushes the list to groupView together with the
     * current playMode. The setter is private, so setGroupItems is the outside entry point.
     */
    var peltedorGroupItems: List<PeltedorGroupItem> by Delegates.observable<List<PeltedorGroupItem>>(ArrayList()) { _, _, newValue ->
        groupView.setGroupItems(newValue, true, playMode)
    }
        private set

    /**
     * Each assignment forwards the cart straight to groupView. The initial null is never
     * forwarded, because the observer runs only on assignment.
     */
    var cart: STRCart? by Delegates.observable<STRCart?>(null) { _, _, newValue ->
        groupView.cart = newValue
    }

    /**
     * Built lazily, but it is first touched in init, so it exists before any callback is wired.
     */
    val groupView by lazy {
        a_2(context, config, localizationManager, this)
    }

    /**
     * Whether its parent is non-null is what the other methods check to decide if the loader is on
     * screen.
     */
    val loader by lazy { VerticalFeedLoaderView(context) }
    /**
     * While non-null, regaining focus does not resume the group. dismissLoader removes this view
     * from feedContainer and clears it.
     */
    private var loaderView: View? = null
    private var playMode: VFPlayMode? = null

    // Set while the selected group is paused and should be resumed once the dialog regains focus.
    private var pausedForFocus: Boolean = false

    init {
        // A transparent window background means only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = PeltedorVerticalFeedDialogBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.feedContainer.addView(groupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Closing, completing and dismissing the feed all end the dialog the same way.
        groupView.onClosed = { dismiss() }
        groupView.onCompleted = { dismiss() }
        groupView.onDismissed = { dismiss() }
        groupView.onProductsRequested = onProductsRequested
        groupView.onWishlistUpdate = onWishlistUpdate
        groupView.onPeltedorActionClicked = onPeltedorActionClicked
        groupView.onPeltedorGroupShown = onPeltedorGroupShown
        groupView.peltedorTracker = peltedorTracker
        groupView.backgroundLayout = binding.feedContainer
        groupView.onStoryLayerInteraction = onStoryLayerInteraction
        groupView.onStoryConditionCheck = onStoryConditionCheck

        // The loader is only shown until it has been seen once.
        val storage by lazy { KeyValueStore(context) }
        // A missing or non-Boolean value counts as not seen. The flag is written before the loader
        // is added, so later dialogs built on the same store skip the loader.
        if ((storage.get("seen") as? Boolean) != true) {
            storage.put(true, "seen")
            binding.root.addView(
                loader,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    // Pauses the selected group.
    override fun setupViews() {
        // Calls r0 on groupView, then pauses the action manager of whatever p0 returns for the
        // selected index. A null at either step skips the pause.
        groupView.r0()
        groupView.p0(groupView.selectedPeltedorGroupIndex)?.actionManager?.pause()
    }

    // Resumes the selected group.
    override fun bindActions() {
        // Calls q0 on groupView, then resumes whatever p0 returns for the selected index, if
        // anything.
        groupView.q0()
        groupView.p0(groupView.selectedPeltedorGroupIndex)?.resume()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Animators are created only when init added the loader.
        if (loader.parent != null) {
            // The top image rocks between 0 and 15 degrees and rises 100 px. Both reverse every
            // 500 ms, so one full swing takes 1 s.
            val topImageAnimator = ObjectAnimator.ofFloat(loader.binding.topImage, "rotation", 0f, 15f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 500L
            }
            val topAnimator = ObjectAnimator.ofFloat(loader.binding.topImage, "translationY", 0f, -100f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 500L
            }
            // The four keyframes sit at 0, 333, 667 and 1000 ms and restart rather than reverse.
            // Paired with the alpha keyframes below, the image is hidden while it jumps from -200
            // to 200.
            val bottomAnimator = ObjectAnimator.ofFloat(loader.binding.bottomImage, "translationY",  0f, -200f, 200f, 0f).apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
            }

            val botAlphaAnimator = ObjectAnimator.ofFloat(
                loader.binding.bottomImage,
                "alpha",
                1f, 0f, 0f, 1f // Start visible, fade out, stay hidden, fade back in
            ).apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
            }

            // Create separate animator sets for each image
            val botImageSet = AnimatorSet().apply {
                playTogether(bottomAnimator, botAlphaAnimator)
            }
            val topImageSet = AnimatorSet().apply {
                playTogether(topImageAnimator, topAnimator)
            }

            // Play both sets together on the loader's own animator set
            loader.animatorSet.apply {
                // Building on loader.animatorSet lets onDetachedFromWindow and LoaderFadeOutAction
                // cancel the whole tree through one handle.
                playTogether(botImageSet, topImageSet)
            }.start()
        }
        // On API 28 and up in night mode, the dialog dims what is behind it and forces a black
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && useDarkStatusBar) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.statusBarColor = Color.BLACK
        }
    }

    override fun onDetachedFromWindow() {
        // The loader loops run forever, so they stop once the dialog leaves the window.
        loader.animatorSet.cancel()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed() {
        // Closes the selected group's item before the inherited back handling runs.
        groupView.p0(groupView.selectedPeltedorGroupIndex)?.close()
        super.onBackPressed()
    }

    /**
     * Pauses the selected group when the dialog loses focus and resumes it when focus comes back,
     * as long as no loader or overlay is showing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Example: losing focus sets the flag. On regain with no loaderView and no overlay
        // children, resume runs and the flag clears. If an overlay remains, the flag stays set and
        // the next regain tries again.
        if (hasFocus && pausedForFocus) {
            if (loaderView == null && binding.overlayContainer.childCount == 0) {
                groupView.p0(groupView.selectedPeltedorGroupIndex)?.resume()
                pausedForFocus = false
            }
        } else if (!hasFocus) {
            // Every focus loss calls r0 and marks a resume as owed, even when one is already owed.
            groupView.r0()
            pausedForFocus = true
        }
    }

    /**
     * If appearance is true, a resume is marked as owed and r0 is called first. If it is false,
     * showNext is posted after the fade. A non-null animation replaces the window animations.
     */
    fun dismissLoader(animation: Int?, appearance: Boolean) {
        if (appearance) {
            pausedForFocus = true
            groupView.r0()
        }
        loaderView?.let {
            // Removing a leftover loaderView also runs bindActions. Clearing the field makes this
            // happen once.
            binding.feedContainer.removeView(it)
            bindActions()
            loaderView = null
        }
        animation?.let {
            window?.setWindowAnimations(it)
        }

        // Posted to the main looper so the fade starts on a later pass. LoaderFadeOutAction does
        // nothing if the loader was never added or is already gone.
        Handler(Looper.getMainLooper()).post {
            LoaderFadeOutAction(this).invoke()
        }

        if (!appearance) {
            // Posted after the fade task on the same looper, so it runs after the fade has
            // started.
            Handler(Looper.getMainLooper()).post {
                groupView.showNext()
            }
        }
    }

    /**
     * Replaces the items through the private setter, which triggers the observer that pushes them
     * to groupView.
     */
    fun setGroupItems(groups: ArrayList<PeltedorGroupItem>) {
        peltedorGroupItems = groups
    }
}
