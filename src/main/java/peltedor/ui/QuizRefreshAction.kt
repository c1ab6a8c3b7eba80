/*
 * Hands the layer and the quiz view to refreshLayer, always with false and 2.
 */
package peltedor.ui

class QuizRefreshAction(
    private val layer: StoryLayerController,
    private val quizView: ImageQuizView,
) : Function0<Unit> {
    override fun invoke() {
        refreshLayer(layer, quizView, false, 2)
    }
}
