/*
 * Builds the Koin wiring for the GraphQL networking layer as one list of modules: app config,
 * response mappers, networking singletons and remote resources. Requests flow from a shared cookie
 * jar and a request interceptor into a single OkHttpClient. That client backs both the HTTP and
 * the WebSocket engine of the one ApolloClient, which takes its server URL from
 * AppConfigComponent. The ApolloClient must first be resolved on the main thread. Mappers are
 * registered as factories, while every networking piece is a singleton shared by all consumers.
 */
package com.lansafen.mobile.graphqlapi.di

import android.os.Looper
import com.apollographql.apollo3.ApolloClient
import com.lansafen.mobile.app_config.api.di.appConfigModule
import com.lansafen.mobile.app_config.api.component.AppConfigComponent
import com.lansafen.mobile.common.utils.app_info.AppInfo
import com.lansafen.mobile.core.shared_pref.SharedPreferencesManager
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloAddressListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloAddressListResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloPackStationListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloPackStationListResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloRemoveAddressResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloRemoveAddressResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloShippingAddressResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloShippingAddressResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.ApolloAddressSuggestionsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.ApolloAddressSuggestionsResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserServiceResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.CustomerExistCheckResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.CustomerExistCheckResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignOutUserResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignOutUserResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignUpServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignUpServiceResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.SocialConnectLoginMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SocialConnectLoginMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.VerifySocialConnectTokenMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.VerifySocialConnectTokenMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryProductsCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryProductsCountResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryTreeResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryTreeResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloAddInStockSubscriptionResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloAddInStockSubscriptionResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloGetInStockSubscriptionsListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloGetInStockSubscriptionsListResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloIsInStockSubscriptionSetResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloIsInStockSubscriptionSetResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloRemoveInStockSubscriptionResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloRemoveInStockSubscriptionResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderInvoiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderInvoiceResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloReturnedOrderSlipResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloReturnedOrderSlipResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_list.ApolloOrderListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_list.ApolloOrderListResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_return.ApolloAddOrderReturnResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_return.ApolloAddOrderReturnResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.password.ChangePasswordServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.password.ChangePasswordServiceResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloAddReviewResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloAddReviewResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloProductReviewsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloProductReviewsResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloProductReviewsSummaryResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloProductReviewsSummaryResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloCustomerIdResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloCustomerIdResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.ApolloSearchSuggestionsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.ApolloSearchSuggestionsResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddAllToCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddAllToCartResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddPaybackCodeResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddPaybackCodeResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddPaybackCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddPaybackCouponResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddToCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddToCartResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloApplyCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloApplyCouponResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCancelCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCancelCouponResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartItemsCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartItemsCountResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloLeftForFreeShipmentResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloLeftForFreeShipmentResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemoveFromCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemoveFromCartResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemovePaybackCodeResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemovePaybackCodeResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemovePaybackCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemovePaybackCouponResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.store_config.ApolloStoreConfigDataResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.store_config.ApolloStoreConfigDataResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.url.ApolloUrlResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.url.ApolloUrlResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloAddToWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloAddToWishlistResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloProductsInWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloProductsInWishlistResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloRemoveFromWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloRemoveFromWishlistResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloCmsPageContentResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloCmsPageContentResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloContentfulObjectResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloContentfulObjectResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ApolloProductCardsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ApolloProductCardsResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ApolloProductRecommendationsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ApolloProductRecommendationsResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ApolloProductDetailsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ApolloProductDetailsResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloProfileResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloProfileResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloEditProfileResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloEditProfileResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderDetailsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderDetailsResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloUpdateCartItemResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloUpdateCartItemResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchItemCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchItemCountResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategoryProductSearchResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategoryProductSearchResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryCategorySearchItemCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryCategorySearchItemCountResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQuerySearchFilterResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQuerySearchFilterResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchFilterResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchFilterResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchSortingResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchSortingResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.remove_account.ApolloRemoveAccountServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.remove_account.ApolloRemoveAccountServiceResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordServiceResponseMapperImpl
import com.lansafen.mobile.graphqlapi.data.remote.review_list.ApolloUnreviewedProductListResponseMapper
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

/**
 * A top-level val, so the list is built once, when the file's class is initialised. Because the
 * module properties below are getters, this is the point where their Module objects are created
 * for the list.
 */
val graphqlModules = buildList {
    // Position in the list does not affect dependency lookup, since Koin resolves definitions
    // lazily at get() time. Order matters only if two modules declare the same type.
    add(appConfigModule)
    // Module + Module yields a List<Module>, and Module + List<Module> yields another list, so
    // addAll appends the mappers, impl and remote resources modules in that order. The parentheses
    // only group the additions.
    addAll(remoteModelMappersModule + (implModule + remoteResourcesModule))
}

/**
 * A getter, not a stored value: each read runs module { } again and returns a new Module with
 * fresh definitions. Here it is read once, when graphqlModules is built.
 */
private val implModule
    get() = module {
        // One instance is registered under its concrete type plus the two interfaces given to
        // binds. Code that injects LansaFenCookieJar (the OkHttpClient below) and code that
        // injects LansaFenSessionStorage therefore get the same object and share its cookie and
        // session state. A separate single for either interface would split that state.
        single<LansaFenCookieJarImpl> {
            // SharedPreferencesManager, AppConfigComponent and AppInfo must be defined in some
            // loaded module. If one is missing, Koin fails when the jar is first resolved, not
            // when the modules are loaded.
            LansaFenCookieJarImpl(
                preferences = get<SharedPreferencesManager>(),
                appConfig = get<AppConfigComponent>(),
                info = get<AppInfo>()
            )
        } binds arrayOf(
            LansaFenCookieJar::class,
            LansaFenSessionStorage::class
        )
        // One client serves the whole app. It allows 10 s to connect, 30 s between reads and 10 s
        // for each write; a request exceeding any of these fails with a timeout IOException.
        single<OkHttpClient> {
            // androidContext() throws if Koin was started without an Android context, so loading
            // this module requires startKoin to register one. Chucker needs that context to record
            // traffic.
            val context = androidContext()
            // Resolves through the binds on the cookie jar single, so this is the same instance
            // that other code injects as LansaFenSessionStorage.
            val okHttpCookieJar = get<LansaFenCookieJar>()
            // HttpRequestInterceptor is declared further down. Declaration order inside a module
            // is irrelevant, because Koin runs this lambda only when the OkHttpClient is first
            // requested.
            val requestInterceptor = get<HttpRequestInterceptor>()
            // Application interceptors run in the order added. HttpRequestInterceptor goes first,
            // so the Chucker and Datadog interceptors record the request as it left that
            // interceptor, and responses pass back through them in reverse order. Cookies from the
            // jar are attached by OkHttp's own bridge step, which runs after all application
            // interceptors, so none of these three sees the Cookie header.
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
        // The thread check sits inside this creation lambda, so it applies only to the first
        // resolution. Once the client is built, Koin returns the cached instance to any thread
        // without checking again.
        single<ApolloClient> {
            // Both dependencies are resolved before the thread check. A failed check therefore
            // still leaves AppConfigComponent and the OkHttpClient, with its cookie jar and
            // interceptor, created and cached.
            val appConfigComponent = get<AppConfigComponent>()
            val client = get<OkHttpClient>()
            // myLooper() returns null on threads that have no Looper, so plain background threads
            // fail this check. So do threads that run their own non-main Looper.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // error() throws IllegalStateException, so the caller's get() fails. No instance
                // was stored, so a later get() on the main thread can still build the client.
                error("Only the main thread can get the apolloClient instance")
            }
            // The server URL is read from the app config once, at build time; a config change
            // afterwards does not reach this client. Both engines wrap the same OkHttpClient, so
            // WebSocket traffic shares the cookies, interceptors and timeouts used for HTTP
            // queries.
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

        // The OkHttpClient captures this interceptor when it is built. Since the client is a
        // single, only one interceptor instance is ever used by it, and that instance lives as
        // long as the client.
        single<HttpRequestInterceptor> {
            HttpRequestInterceptor(
                appInfo = get<AppInfo>(),
                appConfigComponent = get<AppConfigComponent>()
            )
        }

        // Has no dependencies. As a single, every consumer injecting NetworkEventHandler shares
        // one instance and any state it holds.
        single<NetworkEventHandler> {
            NetworkEventHandlerImpl()
        }

        // Also a single, so all collectors share one observer.
        single<NetworkConnectivityObserver> {
            // Receives the context registered with Koin at startup, not any Activity context.
            NetworkConnectivityObserverImpl(
                context = androidContext()
            )
        }
    }

/**
 * Every response mapper, bound to its interface; mappers hold no state, so each get() builds one.
 */
private val remoteModelMappersModule
    get() = module {
        // Each definition is keyed by the interface in angle brackets, so consumers must request
        // the interface; asking Koin for the Impl class finds no definition.
        factory<ApolloAddressListResponseMapper> { ApolloAddressListResponseMapperImpl() }
        factory<ApolloPackStationListResponseMapper> { ApolloPackStationListResponseMapperImpl() }
        factory<ApolloRemoveAddressResponseMapper> { ApolloRemoveAddressResponseMapperImpl() }
        factory<ApolloShippingAddressResponseMapper> { ApolloShippingAddressResponseMapperImpl() }
        factory<ApolloAddressSuggestionsResponseMapper> { ApolloAddressSuggestionsResponseMapperImpl() }
        // Auth-related mappers follow the same pattern. Each interface may be defined only once
        // across the loaded modules, or a second definition would clash with or replace this one.
        factory<AuthUserServiceResponseMapper> { AuthUserServiceResponseMapperImpl() }
        factory<CustomerExistCheckResponseMapper> { CustomerExistCheckResponseMapperImpl() }
        factory<SignOutUserResponseMapper> { SignOutUserResponseMapperImpl() }
        factory<SignUpServiceResponseMapper> { SignUpServiceResponseMapperImpl() }
        factory<SocialConnectLoginMapper> { SocialConnectLoginMapperImpl() }
        factory<VerifySocialConnectTokenMapper> { VerifySocialConnectTokenMapperImpl() }
        factory<ApolloCategoryProductsCountResponseMapper> { ApolloCategoryProductsCountResponseMapperImpl() }
        factory<ApolloCategoryTreeResponseMapper> { ApolloCategoryTreeResponseMapperImpl() }
        factory<ApolloAddInStockSubscriptionResponseMapper> { ApolloAddInStockSubscriptionResponseMapperImpl() }
        factory<ApolloGetInStockSubscriptionsListResponseMapper> { ApolloGetInStockSubscriptionsListResponseMapperImpl() }
        factory<ApolloIsInStockSubscriptionSetResponseMapper> { ApolloIsInStockSubscriptionSetResponseMapperImpl() }
        factory<ApolloRemoveInStockSubscriptionResponseMapper> { ApolloRemoveInStockSubscriptionResponseMapperImpl() }
        factory<ApolloOrderInvoiceResponseMapper> { ApolloOrderInvoiceResponseMapperImpl() }
        factory<ApolloReturnedOrderSlipResponseMapper> { ApolloReturnedOrderSlipResponseMapperImpl() }
        factory<ApolloOrderListResponseMapper> { ApolloOrderListResponseMapperImpl() }
        factory<ApolloAddOrderReturnResponseMapper> { ApolloAddOrderReturnResponseMapperImpl() }
        factory<ChangePasswordServiceResponseMapper> { ChangePasswordServiceResponseMapperImpl() }
        factory<ApolloAddReviewResponseMapper> { ApolloAddReviewResponseMapperImpl() }
        factory<ApolloProductReviewsResponseMapper> { ApolloProductReviewsResponseMapperImpl() }
        factory<ApolloProductReviewsSummaryResponseMapper> { ApolloProductReviewsSummaryResponseMapperImpl() }
        // This line has no type argument, so the definition is keyed by the class itself.
        // Consumers must request ApolloUnreviewedProductListResponseMapper directly, and there is
        // no interface through which Koin could supply another implementation.
        factory { ApolloUnreviewedProductListResponseMapper() }
        factory<ApolloCustomerIdResponseMapper> { ApolloCustomerIdResponseMapperImpl() }
        factory<ApolloSearchSuggestionsResponseMapper> { ApolloSearchSuggestionsResponseMapperImpl() }
        factory<ApolloAddAllToCartResponseMapper> { ApolloAddAllToCartResponseMapperImpl() }
        factory<ApolloAddPaybackCodeResponseMapper> { ApolloAddPaybackCodeResponseMapperImpl() }
        factory<ApolloAddPaybackCouponResponseMapper> { ApolloAddPaybackCouponResponseMapperImpl() }
        factory<ApolloAddToCartResponseMapper> { ApolloAddToCartResponseMapperImpl() }
        factory<ApolloApplyCouponResponseMapper> { ApolloApplyCouponResponseMapperImpl() }
        factory<ApolloCancelCouponResponseMapper> { ApolloCancelCouponResponseMapperImpl() }
        factory<ApolloCartItemsCountResponseMapper> { ApolloCartItemsCountResponseMapperImpl() }
        factory<ApolloCartResponseMapper> { ApolloCartResponseMapperImpl() }
        factory<ApolloLeftForFreeShipmentResponseMapper> { ApolloLeftForFreeShipmentResponseMapperImpl() }
        factory<ApolloRemoveFromCartResponseMapper> { ApolloRemoveFromCartResponseMapperImpl() }
        factory<ApolloRemovePaybackCodeResponseMapper> { ApolloRemovePaybackCodeResponseMapperImpl() }
        factory<ApolloRemovePaybackCouponResponseMapper> { ApolloRemovePaybackCouponResponseMapperImpl() }
        factory<ApolloStoreConfigDataResponseMapper> { ApolloStoreConfigDataResponseMapperImpl() }
        factory<ApolloUrlResponseMapper> { ApolloUrlResponseMapperImpl() }
        factory<ApolloAddToWishlistResponseMapper> { ApolloAddToWishlistResponseMapperImpl() }
        factory<ApolloProductsInWishlistResponseMapper> { ApolloProductsInWishlistResponseMapperImpl() }
        factory<ApolloRemoveFromWishlistResponseMapper> { ApolloRemoveFromWishlistResponseMapperImpl() }
        factory<ApolloCmsPageContentResponseMapper> { ApolloCmsPageContentResponseMapperImpl() }
        factory<ApolloContentfulObjectResponseMapper> { ApolloContentfulObjectResponseMapperImpl() }
        factory<ApolloProductCardsResponseMapper> { ApolloProductCardsResponseMapperImpl() }
        factory<ApolloProductRecommendationsResponseMapper> { ApolloProductRecommendationsResponseMapperImpl() }
        factory<ApolloProductDetailsResponseMapper> { ApolloProductDetailsResponseMapperImpl() }
        factory<ApolloProfileResponseMapper> { ApolloProfileResponseMapperImpl() }
        factory<ApolloEditProfileResponseMapper> { ApolloEditProfileResponseMapperImpl() }
        factory<ApolloOrderDetailsResponseMapper> { ApolloOrderDetailsResponseMapperImpl() }
        factory<ApolloUpdateCartItemResponseMapper> { ApolloUpdateCartItemResponseMapperImpl() }
        // The query-based and category-based search mappers are distinct interfaces, each needing
        // its own line. A mapper interface with no line here fails with Koin's missing-definition
        // error at its first injection, not at startup.
        factory<ApolloQueryProductSearchResponseMapper> { ApolloQueryProductSearchResponseMapperImpl() }
        factory<ApolloQueryProductSearchItemCountResponseMapper> { ApolloQueryProductSearchItemCountResponseMapperImpl() }
        factory<ApolloCategoryProductSearchResponseMapper> { ApolloCategoryProductSearchResponseMapperImpl() }
        factory<ApolloQueryCategorySearchItemCountResponseMapper> { ApolloQueryCategorySearchItemCountResponseMapperImpl() }
        factory<ApolloQuerySearchFilterResponseMapper> { ApolloQuerySearchFilterResponseMapperImpl() }
        factory<ApolloCategorySearchFilterResponseMapper> { ApolloCategorySearchFilterResponseMapperImpl() }
        factory<ApolloCategorySearchSortingResponseMapper> { ApolloCategorySearchSortingResponseMapperImpl() }
        factory<ApolloRemoveAccountServiceResponseMapper> { ApolloRemoveAccountServiceResponseMapperImpl() }
        // Lookup is by type only, so the order of these lines carries no meaning. Grouping by
        // feature just keeps duplicates easy to spot.
        factory<ResetPasswordServiceResponseMapper> { ResetPasswordServiceResponseMapperImpl() }
    }
