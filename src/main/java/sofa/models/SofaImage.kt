package sofa.models

import media.MediaType

/** One entry of a sofa's gallery as SofaMapper builds it: the media URL and whether it is an image or a video. */
typealias SofaImage = Pair<String, MediaType>
