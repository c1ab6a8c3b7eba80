package app.pdp.quickadd

/**
 * The quick buy sheet's add to bag: [Idle] ready for a tap, [Default] while the line is posted
 * (the button shows a spinner and ignores taps), [Success] once the bag took it.
 */
enum class QuickAddToBagState { Idle, Default, Success }
