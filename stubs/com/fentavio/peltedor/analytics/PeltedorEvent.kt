// Stand-in for the stories SDK's (Peltedor) analytics event names that the app classifies.
package com.fentavio.peltedor.analytics

enum class PeltedorEvent {
    PeltedorBarImpression, StoryGroupOpened, StoryGroupClosed, StoryCompleted, StoryCTAClicked,
    StoryQuizAnswered, StoryImageQuizAnswered, StoryPollAnswered, StoryEmojiClicked, StoryRated,
    StoryLiked, StoryProductCardClicked, StoryProductTagClicked, StoryProductSelected
}
