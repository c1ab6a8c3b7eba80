/*
 * Holds one entry's metadata, with -1 for each unset numeric field and null for each unset time or
 * owner field, and collects child entries in children.
 */
package app.util2

import f20.z_2

internal class CacheEntry(
  val canonicalPath: z_2,
  val isDirectory: Boolean,
  val comment: String = "",
  val compressedSize: Long = -1L,
  val size: Long = -1L,
  val offset: Long = -1L,
  val diskNumber: Int = -1,
  val localHeaderOffset: Long = -1L,
  val internalAttributes: Int = -1,
  val externalAttributes: Int = -1,
  val lastModified: Long? = null,
  val lastAccessed: Long? = null,
  val creationTime: Long? = null,
  val uid: Int? = null,
  val gid: Int? = null,
  val mode: Int? = null
) {
  /**
   * Starts empty and is filled after construction.
   */
  val children = ArrayList<CacheEntry>()
}
