/*
 * Callback that passes the stored quiz layer to the controller's showLayer.
 */
package peltedor.ui

class SecondaryAction(private val owner: StoryLayerController, private val owner2: QuizLayer) : Function0<Unit> {
    override fun invoke() {
        owner.showLayer(owner2)
    }
}
