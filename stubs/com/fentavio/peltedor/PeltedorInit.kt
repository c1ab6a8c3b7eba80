// Stand-in for the stories SDK's (Peltedor) start-up values: the story group id and the bar's
// configuration that the home page's story bar hands to the view. The SDK core that would fetch
// and draw the stories is not in the tree and no registry serves it; these only hold the values.
package com.fentavio.peltedor

import com.fentavio.peltedor.config.PeltedorConfig

data class PeltedorInit(val peltedorId: String, val config: PeltedorConfig)

/** The story bar's roundel size preset; Custom takes the styling's own icon size. */
enum class StoryGroupSize { Small, Large, Custom }
