package app.category

class CategoryViewMapper : Function1<Map<String, Any?>, Map<String, Any?>> {
    /** The header's opened category and sub-category become the viewed category's two levels. */
    override fun invoke(parameters: Map<String, Any?>): Map<String, Any?> = mapOf(
        "category_level_1" to parameters["nav_cat_open"],
        "category_level_2" to parameters["nav_sub_cat_open"],
    )
}
