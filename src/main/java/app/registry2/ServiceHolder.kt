/*
 * Holds one mutable, nullable ServiceSink shared process-wide, null until something assigns it.
 */
package app.registry2

import s20.ServiceSink

object ServiceHolder {
    var sink: ServiceSink? = null
}
