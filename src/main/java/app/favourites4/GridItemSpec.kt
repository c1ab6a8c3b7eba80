package app.favourites4

/** What the favourites sheet shows: its one kind of content is the size list. */
enum class GridItemSpec { SizeSelector }
