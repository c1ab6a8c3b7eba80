package app.help2

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each style is created once, when the object is first accessed.
 */
object HelpStyles {

    /** Title of the help screen's top app bar. */
    val topBarStyle = ComposableLambdaImpl(
        1034081908,
        false,
        HelpTopBarLambda(0)
    )

    /** Content of the help screen's dismiss button. */
    val bodyStyle = ComposableLambdaImpl(87585902,
        false,
        HelpBodyLambda()
    )
}
