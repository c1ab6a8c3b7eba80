package app.telemetry.enrichment

import app.telemetry.enrichment.ConnectionType

/**
 * An extension giving [ConnectionType] an actual product-specific name.
 */
internal fun ConnectionType.toTelemetryName(): String =
	when (this) {
		// This when has no else, so adding a ConnectionType constant stops compilation here until
		// it is mapped.
		ConnectionType.WIFI -> "wifi"
		ConnectionType.ETHERNET -> "wired"
		ConnectionType.CELLULAR -> "cell"
		ConnectionType.NONE -> "unavailable"
		ConnectionType.OTHER -> "unknown"
	}
