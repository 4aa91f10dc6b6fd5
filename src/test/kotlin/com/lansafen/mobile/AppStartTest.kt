package com.lansafen.mobile

import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.store_config.StoreConfigurationEvent
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** What LansafenApplication.onCreate starts, through the real Koin graph and the shop server. */
class AppStartTest : AppTest() {

    @Test
    fun storeConfigurationIsLoadedIntoRoomAtStart() {
        val provider: StoreConfigurationProvider = get(StoreConfigurationProvider::class.java)
        val event = runBlocking { withTimeout(15_000) { provider.observeEvents().first() } }

        assertEquals(StoreConfigurationEvent.StoreConfigurationLoadSuccess, event)
        val stored = runBlocking { get<Database>(Database::class.java).storeConfigDao.getStoreConfig() }
        assertEquals("lansafen_eur_de", stored?.storeCode)
        assertEquals("lansafen_eur_de", provider.getConfiguration().storeCode)
    }
}
