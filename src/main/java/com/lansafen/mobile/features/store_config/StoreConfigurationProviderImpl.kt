/*
 * Keeps the store configuration in memory, backed by a cached database row that a remote load
 * refreshes. refresh reads the cached row synchronously, starts one long-lived collector on the
 * row's flow, then calls clear to start a remote load. Each attempt runs in loadJob, and a
 * successful result is written to the database. The collector then picks up the new row, updates
 * the in-memory value, sets analytics parameters and emits a success event. Failures retry with
 * longer delays for up to five attempts, and then a failure event is emitted.
 */
package com.lansafen.mobile.features.store_config

import com.lansafen.mobile.common.utils.device_info.DeviceInfo
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.database.api.Database
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.DefaultEventParameter
import com.lansafen.mobile.features.analytics.model.UserParameter
import com.lansafen.mobile.features.store_config.model.StoreConfiguration
import com.lansafen.mobile.features.store_config.model.toStoreConfigDatabase
import com.lansafen.mobile.features.store_config.model.toStoreConfiguration
import com.lansafen.mobile.features.store_config.repository.StoreConfigDataRepository
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteData
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class StoreConfigurationProviderImpl(
    private val repository: StoreConfigDataRepository,
    private val analytics: Analytics,
    private val deviceInfo: DeviceInfo,
    private val database: Database
) : StoreConfigurationProvider {

    /**
     * Replay of one lets a subscriber that arrives after a load still receive the latest success
     * or failure event.
     */
    private val eventFlow = MutableSharedFlow<StoreConfigurationEvent>(replay = 1, extraBufferCapacity = 0)
    private val events = eventFlow.asSharedFlow()

    override fun observeEvents(): Flow<StoreConfigurationEvent> = events

    private lateinit var storeConfiguration: StoreConfiguration

    override fun getConfiguration(): StoreConfiguration = storeConfiguration

    private val scope = CoroutineScope(SupervisorJob())
    private var loadJob: Job? = null
    private var collectJob: Job? = null
    /**
     * Reset to zero by clear and incremented once at the start of each attempt, so the retry limit
     * counts attempts actually started.
     */
    private val attemptCount = AtomicInteger(0)

    // Stays true until a remote configuration has been loaded successfully.
    private val useLocalDefaults = AtomicBoolean(true)


    override fun refresh() {
        // Blocks the caller until the cached row is read, so `getConfiguration()` is usable right after
        // this returns whenever a row exists. With no row, reading it throws until a later load is
        // stored.
        runBlocking {
            val storeConfig = database.storeConfigDao.getStoreConfig()
            storeConfig?.toStoreConfiguration()?.let { config -> storeConfiguration = config }
        }

        // The check keeps a single collector across repeated refresh calls; null rows are skipped,
        // leaving the last value in place.
        if (collectJob?.isActive != true) collectJob = scope.launch {
            database.storeConfigDao.getStoreConfigFlow().collect { value ->
                value?.let {
                    val storeConfig = it.toStoreConfiguration()
                    storeConfiguration = storeConfig
                    // Rows seen before any remote success only update the in-memory value, so
                    // analytics and the success event follow only a remote load.
                    if (!useLocalDefaults.get()) {
                        val locale = deviceInfo.getLocale()
                        analytics.setUserParameter(UserParameter.Language(locale.language.uppercase(Locale.ROOT)))
                        analytics.setUserParameter(UserParameter.Country(locale.country.uppercase(Locale.ROOT)))
                        analytics.setUserParameter(UserParameter.Currency(storeConfig.currencyCode))
                        analytics.setDefaultEventParameter(DefaultEventParameter.ShopCountry(storeConfig.storeCode))

                        eventFlow.emit(StoreConfigurationEvent.StoreConfigurationLoadSuccess)
                    }
                }
            }
        }

        clear()
    }

    override fun clear() {
        // A load in progress, including one waiting out a retry delay, makes this a no-op, so the
        // attempt counter is not reset partway through a retry sequence.
        if (loadJob?.isActive == true) return

        useLocalDefaults.set(true)
        attemptCount.set(0)
        tryLoadConfiguration(0L)
    }

    private fun tryLoadConfiguration(delayMillis: Long) {
        // Cancelling the previous job keeps loadJob pointing at the newest attempt; when a failing
        // attempt schedules its retry from here, its own job is the one replaced.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }

        loadJob = scope.launch(Dispatchers.IO) {
            delay(delayMillis)

            if (!isActive) return@launch
            // The counter is incremented inside this message, so removing the log call would stop
            // attempts from being counted.
            ABLogger.debug("Trying to request StoreConfiguration. Attempt #${attemptCount.incrementAndGet()}. Delay = ${delayMillis / 1000} sec.")
            requestStoreConfiguration()
        }
    }

    private suspend fun requestStoreConfiguration() {
        when (val result = repository.getStoreConfigKeyValues()) {
            is DomainResult.Error -> {
                val throwable = result.exception
                // Trace: attempts 1 to 3 fail and retry after 5 s, attempt 4 retries after 30 s,
                // and attempt 5 stops, for five attempts in all. The new attempt increments the
                // counter only after its delay, so the message below still shows the current
                // count.
                val message = if (attemptCount.get() < 5) {
                    // Retry with a longer delay after the first few attempts.
                    tryLoadConfiguration(if (attemptCount.get() > 3) 30_000L else 5_000L)

                    "Failed to load store configuration. Attemp ($attemptCount/${5})."
                } else {
                    scope.launch {
                        eventFlow.emit(StoreConfigurationEvent.StoreConfigurationLoadFailed(throwable))
                    }

                    "Failed to load store configuration. Using local defaults instead."
                }
                ABLogger.errorWithThrowable(message, throwable = throwable)
            }
            is DomainResult.Success -> {
                // Launched in the shared scope rather than inside the attempt, so the write is not
                // a child of loadJob. The flag is cleared before the write so that the collector
                // treats the inserted row as a remote success.
                scope.launch {
                    useLocalDefaults.set(false)
                    try {
                        if (!writeStoreConfiguration(result.data as StoreConfigRemoteData)) {
                            eventFlow.emit(
                                StoreConfigurationEvent.StoreConfigurationLoadFailed(
                                    DataSourceException.Unexpected(RuntimeException("Failed to save into the database store config"))
                                )
                            )
                        }
                    } catch (e: NoSuchElementException) {
                        eventFlow.emit(
                            StoreConfigurationEvent.StoreConfigurationLoadFailed(
                                DataSourceException.Unexpected(e)
                            )
                        )
                    }
                }
            }
            is DomainResult.Cancelled -> {
                // A cancelled request is only logged; it schedules no retry and emits no event.
                ABLogger.debugWithException(throwable = result.exception, message = "Cancelled request load store configuration")
            }
        }
    }

    private suspend fun writeStoreConfiguration(value: StoreConfigRemoteData): Boolean {
        val dao = database.storeConfigDao
        val dbValue = value.toStoreConfigDatabase()
        // A positive result from insert counts as stored; zero or a negative value makes the
        // caller emit a failure event.
        return dao.insert(dbValue) > 0
    }
}
