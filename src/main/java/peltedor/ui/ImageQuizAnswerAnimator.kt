/*
 * When the preceding animation ends, reveals the quiz result on every option. The emoji fades out,
 * and each option image gets an accessibility description that says whether it was right.
 * Unselected options are covered by a translucent white overlay, and only the selected one gets a
 * border in the correct or wrong colour. Every fade uses the constructor's duration, while radius
 * and borderWidth shape the drawables. The start, cancel and repeat callbacks do nothing.
 */
package peltedor.ui

import android.animation.Animator
import android.graphics.Color
import android.view.View
import app.util.ColorUtils
import com.launchdarkly.sdk.android.j0_2
import textstyle.PresetColor
import uk.co.welnevio.android.R

class ImageQuizAnswerAnimator(
    private val optionView: QuizOptionView,
    private val duration: Long,
    private val quizView: ImageQuizView,
    private val radius: Float,
    private val selectedIndex: Int?,
    private val borderWidth: Float,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationEnd(animation: Animator) {
        optionView.emojiView.animate().setDuration(duration)
            .alpha(0f).scaleY(1f).scaleX(1f)

        // Each entry must be a QuizOptionView, and optionLabelKeys must have an entry for every
        // index, or the loop throws.
        quizView.options.forEachIndexed { index, uiComponent ->
            val option = uiComponent as QuizOptionView
            val accessibilityText = quizView.localizedResources.getStringFor(
                quizView.optionLabelKeys[index],
            )
            // A null list or a null entry falls back to an empty string, so the formatted alt text
            // can still be built.
            val optionLabel = quizView.peltedorLayer.optionLabels?.get(index).orEmpty()
            val optionImageAltText =
                quizView.peltedorLayer.optionImageAlts?.get(index).orEmpty()
            val optionModel = quizView.localizedResources.getFormattedString(
                R.string.st_desc_image_quiz_alt_text,
                optionLabel,
                optionImageAltText,
            )
            option.optionImage.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // Right or wrong comes from the option's own isCorrect flag, not from the
            // correctOptionIndex used for the colour below.
            option.optionImage.contentDescription = if (option.isCorrect) {
                quizView.localizedResources.getFormattedString(
                    R.string.st_desc_quiz_after_sngl_true,
                    accessibilityText,
                    optionModel,
                )
            } else {
                quizView.localizedResources.getFormattedString(
                    R.string.st_desc_quiz_after_sngl_false,
                    accessibilityText,
                    optionModel,
                )
            }
            // The overlay drawable is set on every option, but only unselected options fade it in.
            option.optionImageWrongBgDrawable.setImageDrawable(
                ImageQuizView.backgroundDrawable(
                    radius,
                    intArrayOf(ColorUtils.withAlpha(Color.WHITE, 0.2f)),
                    1f,
                ),
            )
            // Truncated to whole pixels: a quiz size of 500 gives 240.63 → 240, so borderRadius is
            // 49.44, the result badge corner 24.72 and its stroke 240 × 0.01936 = 4.6464.
            val optionImageSize = (quizView.size * 0.481269f).toInt().toFloat()
            val borderRadius = 0.206f * optionImageSize // 20.6%

            // With no selection every option takes the overlay, and an unselected correct option
            // is treated like any other unselected one.
            if (selectedIndex == null || index != selectedIndex) { // Option not selected
                option.optionImageWrongBgDrawable.animate().setDuration(duration).alpha(1f)
            } else {
                val correctIndex = quizView.peltedorLayer.correctOptionIndex
                // A null correctOptionIndex counts as wrong: picking option 2 when the correct
                // index is 0 or null paints wrongColor, or its preset default when that is null.
                val optionChoiceColor = if (correctIndex == null || index != correctIndex) {
                    (quizView.peltedorLayer.wrongColor // Wrong color selected
                        ?: PresetColor.COLOR_FF4D50.toColorValue()).color
                } else {
                    (quizView.peltedorLayer.correctColor // Correct color shown
                        ?: PresetColor.COLOR_51C41A.toColorValue()).color
                }

                option.optionImageBorderDrawable.setImageDrawable(
                    ImageQuizView.borderDrawable(
                        ImageQuizView.GradientMode.ALL,
                        radius,
                        borderWidth,
                        Color.TRANSPARENT,
                        optionChoiceColor,
                        quizView.context,
                    ),
                )

                option.optionChoiceResultImage.background = ImageQuizView.borderDrawable(
                    ImageQuizView.GradientMode.ALL,
                    borderRadius * 0.5f,
                    optionImageSize * 0.01936f,
                    Color.WHITE,
                    optionChoiceColor,
                    quizView.context,
                )
            }

            // These three fades run for every option, selected or not.
            option.optionChoiceImage.animate().setDuration(duration).alpha(0f)
            option.optionImageBorderDrawable.animate().setDuration(duration).alpha(1f)
            option.optionChoiceResultImage.animate().setDuration(duration).alpha(1f)

            // Only the selected option is passed to j0_2.a, and only when
            // quizView.accessibilityFocus is set.
            if (quizView.accessibilityFocus && selectedIndex != null && index == selectedIndex) {
                j0_2.a(option.optionImage)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // Intentionally not implemented
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Intentionally not implemented
    }
}
