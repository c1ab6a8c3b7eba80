package media

/** The video's thumbnail URL: the template's first "%@" filled with the asset path. */
fun videoThumbnailUrl(template: String, assetPath: String): String = template.replaceFirst("%@", assetPath)
