/*
 * Returns the view model's current logoColour each time it is invoked.
 */
package app.alreza

internal class ViewModelStateGetter(private val viewModel: AlreZaViewModel) :
    () -> Any? {
    override fun invoke(): Any? = viewModel.logoColour
}
