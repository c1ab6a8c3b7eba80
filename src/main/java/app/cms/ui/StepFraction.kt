/*
 * Pie fractions StepIndicator fills per step, from empty to full.
 */
package app.cms.ui

enum class StepFraction(val rawValue: Float) {
    Step0(0f),
    Step1(0.375f),
    Step2(0.625f),
    Step3(1f)
}
