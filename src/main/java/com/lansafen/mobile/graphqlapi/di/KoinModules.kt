package com.lansafen.mobile.graphqlapi.di

import android.os.Looper
import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.app_config.api.di.appConfigModule
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloRemoveAddressResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloShippingAddressResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignUpServiceResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloCmsPageContentResponseMapperImpl
import com.lansafen.mobile.graphqlapi.utils.LansaFenCookieJar
import com.lansafen.mobile.graphqlapi.utils.LansaFenCookieJarImpl
import com.lansafen.mobile.graphqlapi.utils.LansaFenSessionStorage
import com.lansafen.mobile.graphqlapi.utils.HttpRequestInterceptor
import com.lansafen.mobile.graphqlapi.utils.NetworkEventHandler
import com.lansafen.mobile.graphqlapi.utils.NetworkEventHandlerImpl
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserverImpl
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.datadog.android.okhttp.DatadogInterceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

val modules = buildList {
    add(appConfigModule)
    addAll(remoteModelMappersModule + (implModule + remoteResourcesModule))
}

/**
 * The getter builds a new Module on each access. The list in modules reads it once.
 */
private val implModule
    get() = module {
        // One instance serves both interfaces, so the session storage and OkHttp's cookie handling
        // share the same state.
        single<LansaFenCookieJarImpl> {
            LansaFenCookieJarImpl(
                sharedPreferencesManager = get<SharedPreferencesManager>(),
                appConfigComponent = get<AppConfigComponent>(),
                appInfo = get<AppInfo>()
            )
        } binds arrayOf(
            LansaFenCookieJar::class,
            LansaFenSessionStorage::class
        )
        single<OkHttpClient> {
            val context = androidContext()
            val okHttpCookieJar = get<LansaFenCookieJar>()
            val requestInterceptor = get<HttpRequestInterceptor>()
            // Interceptors run in the order added. The request interceptor comes first, so Chucker
            // and Datadog see any changes it makes to the request.
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cookieJar(cookieJar = okHttpCookieJar)
                .addInterceptor(requestInterceptor)
                .addInterceptor(ChuckerInterceptor(context = context))
                .addInterceptor(DatadogInterceptor())
                .build()
        }
        single<ApolloClient> {
            val appConfigComponent = get<AppConfigComponent>()
            val client = get<OkHttpClient>()
            // Koin builds a single only once, so this check runs only on the first resolution:
            // whichever code asks first must be on the main thread, or it gets an
            // IllegalStateException. Later gets from any thread return the cached client without
            // checking.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                error("Only the main thread can get the apolloClient instance")
            }
            // The server URL is read once, when the client is built; later changes to the app
            // config do not reach this instance.
            ApolloClient.Builder()
                .serverUrl(serverUrl = appConfigComponent.getAppConfig().graphQLServerUrl)
                .httpEngine(
                    httpEngine = DefaultHttpEngine(client)
                )
                .webSocketEngine(
                    webSocketEngine = DefaultWebSocketEngine(client)
                )
                .build()
        }

        single<HttpRequestInterceptor> {
            HttpRequestInterceptor(
                appInfo = get<AppInfo>(),
                appConfigComponent = get<AppConfigComponent>()
            )
        }

        single<NetworkEventHandler> {
            NetworkEventHandlerImpl()
        }

        single<NetworkConnectivityObserver> {
            NetworkConnectivityObserverImpl(
                context = androidContext()
            )
        }
    }

private val remoteResourcesModule
    get() = module {
        // factory returns a new instance on every get.
        factory { CmsServiceImpl() } bind CmsService::class
        factory { EmailAvailabilityServiceRemoteDataSource() }
        factory {
            ShippingAddressesRemoteDataSource()
        } bind AddressRemoteDataSource::class
        factory {
            SignUpServiceRemoteDataSource()
        }
    }

private val remoteModelMappersModule
    get() = module {
        factory { ApolloCmsPageContentResponseMapperImpl() }
        factory { ApolloShippingAddressResponseMapperImpl() }
        factory { ApolloRemoveAddressResponseMapperImpl() }
        factory { SignUpServiceResponseMapperImpl() }
    }
