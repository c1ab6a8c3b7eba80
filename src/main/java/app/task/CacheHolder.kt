/*
 * Holds a nullable event collector whose writes are visible across threads.
 */
package app.task

import app.collector.EventCollector

class CacheHolder {
    @Volatile
    var collector: EventCollector? = null
}
