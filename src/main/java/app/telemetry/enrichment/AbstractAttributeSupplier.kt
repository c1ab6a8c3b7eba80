/*
 * Base class that adds nothing to AttributeSupplier, for suppliers to extend.
 */
package app.telemetry.enrichment

abstract class AbstractAttributeSupplier : AttributeSupplier
