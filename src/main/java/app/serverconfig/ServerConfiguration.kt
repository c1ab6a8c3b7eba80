/*
 * Holds server-supplied size limits, a revision and a capture flag, with hand-written equality and
 * hashing over all four fields.
 */
package app.serverconfig

class ServerConfiguration(
    val maxBeaconSizeKib: Int,
    val maxEventSizeKib: Int,
    val revision: Long,
    val capture: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerConfiguration) return false

        // All four fields must match for two configurations to be equal, and hashCode folds the
        // same four fields, which keeps equal objects hashing alike.
        if (revision != other.revision) return false
        if (maxBeaconSizeKib != other.maxBeaconSizeKib) return false
        if (maxEventSizeKib != other.maxEventSizeKib) return false
        if (capture != other.capture) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with a 31 multiplier; for example, revision 1 and beacon size 2 give
        // 31*1+2 = 33 before the last two fields.
        var result = revision.hashCode()
        result = 31 * result + maxBeaconSizeKib.hashCode()
        result = 31 * result + maxEventSizeKib.hashCode()
        result = 31 * result + capture.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServerConfigurationV4(revision=$revision, maxBeaconSizeKib=$maxBeaconSizeKib, maxEventSizeKib=$maxEventSizeKib, capture=$capture)"
    }
}
