/*
 * Holds a ProjectProvider whose factory lambda constructs a SizeGuideMapperJvm.
 */
package app.di3

import provider.ProjectProvider

object SizeGuideMapperHolder {
    internal val mapperProvider = ProjectProvider { SizeGuideMapperJvm() }
}
