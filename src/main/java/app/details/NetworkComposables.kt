package app.details

import s3.i_2

/**
 * Each holder has its own fixed key; collapseContent also serves as the icon inside
 * CenteredTopAppBarFunction's button.
 */
object NetworkComposables {
    @JvmField
    val logDetailsContent: i_2 =
        i_2(
            1427112547,
            false,
            NetworkLogFunction(0),
        )

    @JvmField
    val backContent: i_2 =
        i_2(
            1249123779,
            false,
            BackButtonFunction(0),
        )

    @JvmField
    val collapseContent: i_2 =
        i_2(
            -232589834,
            false,
            CollapseFunction(0),
        )
}
