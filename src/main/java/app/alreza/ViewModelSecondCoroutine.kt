package app.alreza

internal class ViewModelSecondCoroutine(private val viewModel: AlreZaViewModel) {
    suspend operator fun invoke() {
        // This delegates entirely to loadLogoColour.
        viewModel.loadLogoColour()
    }
}
