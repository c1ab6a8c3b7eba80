/*
 * Serves as a callback for three interfaces and reads its single captured value as a different
 * type in each: a media Format for decoder checks, an s0_2 that receives a completer, and a list
 * of RuleEntry for downloaded config files. Only the entry point that matches the captured type
 * can run; the others throw ClassCastException. For a finished download, complete parses the file
 * with readTable and renames its keys through ConfigTable.keyMapping. It then builds a ConfigTable
 * and, for every rule, either reuses a cached rule file or downloads one, passing the result to a
 * ConfigCallback.
 */
package app.cache

import a6.b_2
import builders.CaptureNames
import app.crash.CrashShield
import downloads.ConfigDownloader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.cache.o_2
import app.cache.u_2
import o0.s0_2
import org.json.JSONObject
import rules.ConfigArray
import rules.ConfigCallback
import rules.ConfigDirectory
import rules.ConfigTable
import rules.RuleManager.RuleEntry

class ConfigFileLoader(val captured: Any) : u_2.f_2<o_2>, ConfigDownloader.Callback, b_2.c_2<Void?> {

    /**
     * Returns 1 when the decoder accepts the captured format and 0 when it does not. Returns -1
     * when the check throws u_2.b_2; any other exception propagates.
     */
    override fun a(decoder: o_2): Int {
        val format = captured as androidx.media3.common.Format
        return try {
            if (decoder.c(format)) 1 else 0
        } catch (e: u_2.b_2) {
            -1
        }
    }

    /**
     * Hands the completer to the captured object's e field; the returned string is always the
     * same.
     */
    override fun b(completer: b_2.a_2<Void?>): Any {
        (captured as s0_2).e = completer
        return "CaptureCompleteFuture"
    }

    override fun complete(file: File) {
        @Suppress("UNCHECKED_CAST")
        val ruleEntries = captured as ArrayList<RuleEntry>
        val configTable = readTable(file)

        var configTableMap: HashMap<String, ConfigArray>? = null
        if (configTable != null) {
            val renamedMap = HashMap<String, ConfigArray>()
            // If CrashShield flags ConfigTable as ignored, or reading keyMapping throws, the
            // mapping is null and keys pass through unchanged; a throw is also reported.
            val table: Map<String, String>? = if (!CrashShield.isIgnored(ConfigTable::class.java)) {
                try {
                    ConfigTable.keyMapping
                } catch (e: Throwable) {
                    CrashShield.reportCrash(ConfigTable::class.java, e)
                    null
                }
            } else {
                null
            }

            // A key that maps to null discards the whole table.
            var allMapped = true
            for ((key, value) in configTable) {
                var newKey = key
                // Keys missing from the mapping keep their name. For example, with mapping {a→b},
                // key a becomes b and key c stays c. A renamed key that collides with another
                // overwrites it.
                if (table != null && table.containsKey(key)) {
                    val mappedKey = table[key]
                    if (mappedKey == null) {
                        allMapped = false
                        break
                    }
                    newKey = mappedKey
                }
                renamedMap[newKey] = value
            }
            // Only a pass with no null mapping sets the map; otherwise configTableMap stays null
            // and no rule is processed.
            if (allMapped) {
                configTableMap = renamedMap
            }
        }

        val configTable2: ConfigTable? = if (configTableMap != null) {
            try {
                // A constructor failure is handled like an unreadable file: configTable2 is null
                // and nothing downloads.
                ConfigTable(configTableMap)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (configTable2 != null) {
            for (rule in ruleEntries) {
                val callback = ConfigCallback(rule, configTable2)
                // The cache file name starts with rule.name and '_', and CaptureNames.build
                // completes it from rule.key and "_rule".
                val builder = StringBuilder().append(rule.name).append('_')
                val name = CaptureNames.build(rule.key, "_rule", builder)
                val destFile = File(ConfigDirectory.directory(), name)

                // A download starts only when there is a URL and no cached file, and the
                // downloader gets the same callback. With no URL, the callback gets destFile even
                // if it does not exist.
                if (rule.url != null) {
                    if (!destFile.exists()) {
                        val downloader = ConfigDownloader(rule.url!!, destFile, callback)
                        downloader.execute()
                    } else {
                        callback.complete(destFile)
                    }
                } else {
                    callback.complete(destFile)
                }
            }
        }
    }

    // Layout: 4-byte little-endian length of a JSON object of array shapes, followed by
    // the little-endian float data of each array in sorted key order.
    private fun readTable(file: File): HashMap<String, ConfigArray>? {
        // Returns null without touching the file when CrashShield flags ConfigDirectory as
        // ignored.
        if (CrashShield.isIgnored(ConfigDirectory::class.java)) return null
        var result: HashMap<String, ConfigArray>? = null
        try {
            val inputStream = FileInputStream(file)
            // The byte count comes from available(), and readFully fills exactly that many bytes.
            val size = inputStream.available()
            val dataInput = DataInputStream(inputStream)
            val bytes = ByteArray(size)
            dataInput.readFully(bytes)
            dataInput.close()

            // A file shorter than the length prefix, or whose declared JSON length runs past the
            // bytes present, gives null.
            if (size < Int.SIZE_BYTES) return null

            val buffer = ByteBuffer.wrap(bytes, 0, Int.SIZE_BYTES)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            // Example: bytes 10 00 00 00 give jsonSize 16, so the JSON fills bytes 4 to 19 and
            // float data starts at offset 20.
            val jsonSize = buffer.int

            if (size < Int.SIZE_BYTES + jsonSize) return null

            val jsonString = String(bytes, Int.SIZE_BYTES, jsonSize, Charsets.UTF_8)
            val json = JSONObject(jsonString)
            val keys = json.names()
            val keyCount = keys.length()
            val keyList = Array(keyCount) { keys.getString(it) }
            // JSONObject.names() has no set order, so keys are sorted to read the arrays in the
            // order the layout expects.
            if (keyCount > 1) {
                keyList.sort()
            }

            val newTable = HashMap<String, ConfigArray>()
            var offset = Int.SIZE_BYTES + jsonSize

            for (i in 0 until keyCount) {
                val key = keyList[i]
                val dimsArray = json.getJSONArray(key)
                val dimsLength = dimsArray.length()
                val dims = IntArray(dimsLength)
                var totalElements = 1
                for (j in 0 until dimsLength) {
                    dims[j] = dimsArray.getInt(j)
                    // Example: shape [2, 3] gives 6 elements, so 24 bytes are read.
                    totalElements *= dims[j]
                }
                val arraySize = totalElements * Float.SIZE_BYTES

                // One array that runs past the end rejects the whole file, not only that array.
                if (offset + arraySize > size) return null

                val floatBuffer = ByteBuffer.wrap(bytes, offset, arraySize)
                floatBuffer.order(ByteOrder.LITTLE_ENDIAN)

                val configArray = ConfigArray(dims)
                // If data holds fewer than totalElements floats, get throws, the Exception catch
                // takes it, and the method returns null.
                floatBuffer.asFloatBuffer().get(configArray.data, 0, totalElements)
                newTable[key] = configArray
                offset += arraySize
            }
            // result is set only after every array has been read, so any exception leaves it null.
            result = newTable

        } catch (e: Exception) {
            // Fall through to return null
        } catch (e: Throwable) {
            // Only Throwables that are not Exceptions reach here and are reported; plain
            // Exceptions are dropped silently.
            CrashShield.reportCrash(ConfigDirectory::class.java, e)
        }
        return result
    }
}
