package app.di17

import o5.i0_2
import z20.a_2

object AppConfig {
    val settings: a_2

    init {
        val module = a_2(0)
        // Runs once, on first access to AppConfig; settings is assigned only after setup.
        i0_2(1).invoke(module)
        settings = module
    }
}
