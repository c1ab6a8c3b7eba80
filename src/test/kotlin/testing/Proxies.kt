package testing

import java.lang.reflect.Proxy

/** An interface answered by [answer] from the called method's name, for the tests' stand-ins. */
inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

/** As above, with the call's arguments. */
inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T
