/*
 * Shows an empty-basket message in a bottom sheet dialog: a rounded grey panel with a black-tinted
 * basket image and a description, above a black pill-shaped button that carries the given title.
 * All pixel sizes come from the screen width through fixed ratios. They are computed once, when
 * the lazily built rootLayout is first read, which happens in the init block through
 * setContentView. Tapping the button goes through DismissClickListener to dismiss, which closes
 * the dialog, runs the onDismiss callback and empties the layouts.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.locale.LocalizedResources
import app.util.ScreenMetrics
import app.widget.TitleButton
import com.fentavio.peltedor.config.STRConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.launchdarkly.sdk.android.u_2
import uk.co.welnevio.android.R

/**
 * Themed Bottom Sheet for displaying empty basket state
 */
class EmptyBasketSheet(context: Context, config: STRConfig, title: String, private val onDismiss: () -> Unit,
                       localizationManager: LocalizedResources) :
    BottomSheetDialog(context, R.style.PeltedorSuccessSheetTheme) {

    /**
     * Every ratio here scales either the screen width or a size already derived from it; no size
     * reads the screen height.
     */
    private val DIALOG_HEIGHT_RATIO = 0.388

    private val TITLE_HEIGHT_RATIO = 0.11388888888
    private val IMAGE_SIZE_HEIGHT_RATIO = 0.28
    private val TITLE_FONT_RATIO = 0.414
    private val TITLE_BUTTON_BACKGROUND_COLOR = Color.BLACK
    private val BODY_FONT_RATIO = 0.135
    private val IMG_MARGIN_TOP_START = 0.300
    private val TEXT_LINE_SPACING = 0.85

    private val rootLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            // Body panel height in px, truncated by toInt: a 1080 px wide screen gives 1080 ×
            // 0.388 = 419.04, so 419.
            val dialogHeight = (ScreenMetrics.getScreenRect().width() * DIALOG_HEIGHT_RATIO).toInt()
            val dialogMargin = (ScreenMetrics.getScreenRect().width() * 0.0445).toInt()
            val dialogTopMargin = (ScreenMetrics.getScreenRect().width() * 0.07).toInt()
            val dialogRadius = (dialogHeight * 0.1).toFloat()
            val dialogTextSize = dialogHeight * BODY_FONT_RATIO

            // The square image side and its top gap follow from the body height: 419 gives 117 px
            // (117.32 truncated) and a 35 px gap.
            val imageSize  = (dialogHeight * IMAGE_SIZE_HEIGHT_RATIO).toInt()
            val imageTopMargin = (imageSize * IMG_MARGIN_TOP_START).toInt()


            val buttonMarginBottom = (ScreenMetrics.getScreenRect().width() * 0.07).toInt()
            val buttonMarginHorizontal = (ScreenMetrics.getScreenRect().width()  * 0.04450).toInt()
            // Truncation can drop almost a whole pixel: 1080 × 0.11388888888 lands just under 123,
            // so the button is 122 px tall.
            val buttonHeight = (ScreenMetrics.getScreenRect().width()  * TITLE_HEIGHT_RATIO).toInt()
            val buttonMarginTop = (ScreenMetrics.getScreenRect().width() * 0.027265).toInt()
            // Both follow from the button height: 122 px gives 50.5 px text before the 0.85 factor
            // applied below, and a 2 px border (2.93 truncated).
            val textSize = buttonHeight * TITLE_FONT_RATIO
            val borderWidth = (buttonHeight * 0.024).toInt()
            val borderColor = Color.parseColor("#E0E0E0")

            // Body layout inside the root layout
            addView(bodyLayout, LinearLayout.LayoutParams(-1, dialogHeight).apply {
                topMargin = dialogTopMargin
                bottomMargin = dialogTopMargin
                leftMargin = dialogMargin
                rightMargin = dialogMargin
            })

            addView(titleView, LinearLayout.LayoutParams(-1, buttonHeight).apply {
                bottomMargin = buttonMarginBottom
                topMargin = buttonMarginTop
                leftMargin = buttonMarginHorizontal
                rightMargin = buttonMarginHorizontal
            })


            // Basket Image
            bodyLayout.addView(basketImage, LinearLayout.LayoutParams(imageSize, imageSize).apply {
                topMargin = imageTopMargin
            })


            // Description
            bodyLayout.addView(descriptionView, LinearLayout.LayoutParams(-1, -2).apply {
                // With WRAP_CONTENT height and weight 1, the description takes whatever height the
                // fixed-height body panel has left below the image.
                weight = 1f
                leftMargin = (dialogMargin * 2)
                rightMargin = (dialogMargin * 2)

            })


            val ghostWhite = Color.parseColor("#F5F5F5")
            bodyLayout.background = u_2.b(bodyLayout, ghostWhite,
                    dialogRadius,
                    dialogRadius,
                    dialogRadius,
                    dialogRadius,
                    ghostWhite, 0)

            descriptionView.apply {
                text = localizationManager.getString(R.string.st_empty_sheet_desc)
                typeface = config.story.interactiveTypeface
                // Lines use the full body text size while the glyphs are drawn at 85% of it: at a
                // 1080 px width that is 56 px lines for about 48 px text.
                lineHeight = dialogTextSize.toInt()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (dialogTextSize * TEXT_LINE_SPACING).toFloat())
            }

            titleView.apply {
                setText(title)
                typeface = config.story.interactiveTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * TEXT_LINE_SPACING).toFloat()) // Set button text size
                // Using half the button height as the radius rounds both ends into a pill shape.
                val cornerRadius = (buttonHeight / 2).toFloat()
                background = u_2.b(
                    titleView,
                    TITLE_BUTTON_BACKGROUND_COLOR,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    borderColor, borderWidth)
            }

        }
    }

    private val titleView by lazy {
        TitleButton(context).apply {
            isAllCaps = false
            maxLines = 1
            minLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding =
                false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            setTextColor(Color.WHITE)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            breakStrategy = 0
            stateListAnimator = null
            // Tapping the title button closes this sheet through dismiss().
            setOnClickListener(DismissClickListener(this@EmptyBasketSheet))
        }
    }

    // Body layout containing content
    private val bodyLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
    }

    // Shopping basket image
    private val basketImage by lazy {
        val shoppingBasketColor = Color.BLACK
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.st_basket)
            scaleType = ImageView.ScaleType.FIT_XY
            // SRC_IN with black paints every opaque pixel of the drawable black and keeps its
            // transparency.
            setColorFilter(shoppingBasketColor, PorterDuff.Mode.SRC_IN)
        }
    }

    // Description
    private val descriptionView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            // Long descriptions stop at three lines and end with an ellipsis.
            maxLines = 3
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#212121"))
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            breakStrategy = 0
        }
    }

    /**
     * Hides the dialog first, then notifies the owner, then removes the children from the body and
     * root layouts.
     */
    override fun dismiss() {
        super.dismiss()
        onDismiss.invoke()
        bodyLayout.removeAllViews()
        rootLayout.removeAllViews()
    }

    /**
     * This block runs after every lazy delegate above has been created, so building rootLayout
     * here can reach bodyLayout, titleView and the other views. Moving it above their declarations
     * would leave those delegates uninitialized when rootLayout is read. The sheet fills the
     * width, wraps its content height and sits at the bottom.
     */
    init {
        setContentView(rootLayout, LinearLayout.LayoutParams(-1, -2).apply {
            gravity = Gravity.BOTTOM
        })
    }
}
