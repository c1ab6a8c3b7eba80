// Stand-in for the stories SDK's (Peltedor) log level and log listener that its logger reads;
// levels go from the most to the least verbose, OFF last.
package com.fentavio.peltedor.log

enum class PeltedorLogLevel { DEBUG, WARNING, ERROR, OFF }

interface PeltedorLogListener {
    fun onSTRLogReceived(log: String)
}
