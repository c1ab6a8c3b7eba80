package app.di13

object DependencyHolder {

    @JvmField
    val module = z20.a_2(0).also { }
}
