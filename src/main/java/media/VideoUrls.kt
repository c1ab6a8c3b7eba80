package media

/** A video's preview image address: the template's "%@" placeholder filled with the media id. */
fun videoThumbnailUrl(template: String, mediaId: String): String = template.replaceFirst("%@", mediaId)
