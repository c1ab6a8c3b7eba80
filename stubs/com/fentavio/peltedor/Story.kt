// Stand-in for the stories SDK's (Peltedor) model classes that the app's listener and analytics read;
// the SDK core is not in the tree and no registry serves it. Plain values, filled by whoever builds them.
package com.fentavio.peltedor

import com.fentavio.peltedor.data.managers.product.STRProductItem

class Story(
    val uniqueId: String,
    val title: String = "",
    val actionUrl: String? = null,
    val storyComponentList: List<StoryComponent>? = null,
    val actionProducts: List<STRProductItem>? = null,
    val currentTime: Long = 0L,
)

class StoryGroup(
    val uniqueId: String,
    val title: String = "",
    val index: Int = 0,
    val stories: List<Story> = emptyList(),
)

open class StoryComponent(val type: StoryComponentType)

enum class StoryComponentType {
    Image, Video, Quiz, Poll, Emoji, Rating, SwipeAction, ButtonAction, ProductTag, ProductCard,
    ProductCatalog, Undefined
}

enum class PeltedorDataSource { MemoryCache, Local, API }
