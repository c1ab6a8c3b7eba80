package app.serverconfig

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.endpoint.EndPointInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ServerConfigStorageTest {
    /** Keeps the preferences in memory, as the file-backed store keeps them on disk. */
    private class MemoryStore : DataStore<Preferences> {
        val state = MutableStateFlow(emptyPreferences())
        override val data = state
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            transform(state.value).also { state.value = it }
    }

    @Test
    fun missingOrUnreadableConfigGivesTheDefaults() = runBlocking {
        val expected = ServerConfiguration(maxBeaconSizeKib = 1024, maxEventSizeKib = 256, revision = 0L, capture = true)
        assertEquals(expected, ServerConfigDataSource(MemoryStore()).getServerConfiguration())
        val broken = object : DataStore<Preferences> {
            override val data = flow<Preferences> { throw java.io.IOException("unreadable") }
            override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) = emptyPreferences()
        }
        assertEquals(expected, ServerConfigDataSource(broken).getServerConfiguration())
    }

    @Test
    fun savedConfigIsReadBackAndClearedEndPointReadsEmpty() = runBlocking {
        val store = MemoryStore()
        store.edit(ServerConfigurationSaver(ServerConfiguration(2048, 128, 7L, false)))
        assertEquals(ServerConfiguration(2048, 128, 7L, false), ServerConfigDataSource(store).getServerConfiguration())

        store.edit(SetEndPointInfoContinuation(EndPointInfo("app-1", "https://beacon.test/mbeacon")))
        assertEquals(EndPointInfo("app-1", "https://beacon.test/mbeacon"), EndPointInfoFlow(store.data).first())
        store.edit(ClearEndPointContinuation())
        assertEquals(EndPointInfo("", ""), EndPointInfoFlow(store.data).first())
    }
}
