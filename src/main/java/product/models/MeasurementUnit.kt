package product.models

/** A measurement's unit ([product.models.Unit]) under the name Measurement uses. */
typealias MeasurementUnit = product.models.Unit
