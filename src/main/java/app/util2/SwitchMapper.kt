package app.util2

import render2.r2_2

internal class SwitchMapper(
  val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? = when (kind) {
    0 -> {
      val entry = input as CacheEntry
      // Reads j_2.f for its side effect of loading j_2.
      j_2.f
      j_2.a_2.a(entry.canonicalPath)
    }
    else -> r2_2((input as String?)!!)
  }
}
