package app.help2

import s3.i_2

/**
 * Each style is created once, when the object is first accessed.
 */
object HelpStyles {

    /** Title of the help screen's top app bar. */
    val topBarStyle = i_2(
        1034081908,
        false,
        HelpTopBarLambda(0)
    )

    /** Content of the help screen's dismiss button. */
    val bodyStyle = i_2(87585902,
        false,
        HelpBodyLambda()
    )
}
