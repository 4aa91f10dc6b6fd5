/*
 * Registers the product details feature in Koin. The component is one shared instance, while the
 * four repositories and three view models are factories built anew on each request. Data runs from
 * remote data sources through repositories into the view models. Those view models also pull
 * managers, providers and repositories defined outside this file, which must come from modules
 * loaded alongside this one. Only the details view model reads a runtime parameter, and only the
 * review editor builds its repository directly instead of resolving it.
 */
package com.lansafen.mobile.features.product_details.impl.di

import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.app_review.api.AppReviewManager
import com.lansafen.mobile.features.cart_manager.api.ShoppingCartManager
import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.in_app_notification.api.InAppNotificationManager
import com.lansafen.mobile.features.in_stock_subscription_manager.api.InStockSubscriptionManager
import com.lansafen.mobile.features.last_seen_products.api.SeenProductsManager
import com.lansafen.mobile.features.product_details.api.component.ProductDetailsComponent
import com.lansafen.mobile.features.product_details.impl.component.ProductDetailsComponentImpl
import com.lansafen.mobile.features.product_details.impl.details.repositories.ProductDetailsRepository
import com.lansafen.mobile.features.product_details.impl.details.repositories.ProductDetailsRepositoryImpl
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsMavericksState
import com.lansafen.mobile.features.product_details.impl.details.vm.ProductDetailsViewModel
import com.lansafen.mobile.features.product_details.impl.edit_review.model.ProductReviewEditorViewState
import com.lansafen.mobile.features.product_details.impl.edit_review.repository.ProductReviewRepositoryImpl
import com.lansafen.mobile.features.product_details.impl.edit_review.vm.ProductReviewEditorViewModel
import com.lansafen.mobile.features.product_details.impl.recommendation.repositories.ProductRecommendationRepository
import com.lansafen.mobile.features.product_details.impl.recommendation.repositories.ProductRecommendationRepositoryImpl
import com.lansafen.mobile.features.product_details.impl.reviews.repositories.ProductReviewsPageRepository
import com.lansafen.mobile.features.product_details.impl.reviews.repositories.ProductReviewsPageRepositoryImpl
import com.lansafen.mobile.features.product_details.impl.reviews.repositories.ProductReviewsSummaryRepository
import com.lansafen.mobile.features.product_details.impl.reviews.repositories.ProductReviewsSummaryRepositoryImpl
import com.lansafen.mobile.features.product_details.impl.reviews.vm.ProductReviewsMavericksState
import com.lansafen.mobile.features.product_details.impl.reviews.vm.ProductReviewsViewModel
import com.lansafen.mobile.features.remote_config.RemoteConfigurationProvider
import com.lansafen.mobile.features.store_config.StoreConfigurationProvider
import com.lansafen.mobile.features.wishlist_manager.api.WishlistTaskManager
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewService
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsSummaryRemoteDataSource
import com.lansafen.mobile.graphqlapi.utils.connectivity_observer.NetworkConnectivityObserver
import com.lansafen.mobile.repositories.api.ProductRecommendationRepositoryNew
import com.lansafen.mobile.repositories.api.ProductsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module takes effect only once it is loaded into a Koin application. Every type asked for
 * with get must be defined in some loaded module, or resolution fails when that definition is
 * requested, not when the module loads.
 */
val implModule: Module = module {
    // Declared as single, so every request in one Koin container gets the same instance and any
    // state inside it is shared. It needs nothing from the graph.
    single<ProductDetailsComponent> {
        ProductDetailsComponentImpl()
    }
    // Declared as a factory, so each request builds a fresh repository. The details and reviews
    // view models therefore each get their own page repository rather than sharing one.
    factory<ProductReviewsPageRepository> {
        ProductReviewsPageRepositoryImpl(
            get<ProductReviewsRemoteDataSource>(),
        )
    }
    // Each repository definition wraps exactly one remote data source, which another module must
    // provide.
    factory<ProductReviewsSummaryRepository> {
        ProductReviewsSummaryRepositoryImpl(
            get<ProductReviewsSummaryRemoteDataSource>(),
        )
    }
    // The details view model gets a new instance each time it is created.
    factory<ProductDetailsRepository> {
        ProductDetailsRepositoryImpl(
            get<ProductDetailsRemoteDataSource>(),
        )
    }
    // This feature-local recommendation repository sits beside ProductRecommendationRepositoryNew,
    // which comes from another module; the details view model receives both.
    factory<ProductRecommendationRepository> {
        ProductRecommendationRepositoryImpl(
            get<ProductRecommendationsRemoteDataSource>(),
        )
    }
    // Callers must pass the SKU when requesting this view model, for example with
    // parametersOf("ABC-123"), which yields an initial state whose productSku is "ABC-123".
    factory<ProductDetailsViewModel> { params ->
        // The product SKU is looked up among the parameters by its type
        val productSku = params.get<String>()
        // The SKU goes only into the initial Mavericks state, and every other dependency is
        // resolved from the graph. Adding a constructor argument means adding a get here and
        // making sure some loaded module defines that type.
        ProductDetailsViewModel(
            initialState = ProductDetailsMavericksState(productSku = productSku),
            productDetailsRepository = get<ProductDetailsRepository>(),
            productRepositoryWithDatabase = get<ProductsRepository>(),
            productReviewsPageRepository = get<ProductReviewsPageRepository>(),
            storeConfigurationProvider = get<StoreConfigurationProvider>(),
            wishlistManager = get<WishlistTaskManager>(),
            shoppingCartManager = get<ShoppingCartManager>(),
            seenProductsManager = get<SeenProductsManager>(),
            inAppNotificationManager = get<InAppNotificationManager>(),
            networkConnectivityObserver = get<NetworkConnectivityObserver>(),
            consentProvider = get<ConsentProvider>(),
            analytics = get<Analytics>(),
            remoteConfigurationProvider = get<RemoteConfigurationProvider>(),
            inStockSubscriptionManager = get<InStockSubscriptionManager>(),
            productRecommendationRepository = get<ProductRecommendationRepository>(),
            productRecommendationRepositoryNew = get<ProductRecommendationRepositoryNew>()
        )
    }
    // No parameters are read here, so this view model always starts from the default
    // ProductReviewsMavericksState.
    factory<ProductReviewsViewModel> {
        ProductReviewsViewModel(
            initialState = ProductReviewsMavericksState(),
            reviewsPageRepository = get<ProductReviewsPageRepository>(),
            reviewsSummaryRepository = get<ProductReviewsSummaryRepository>(),
            inAppNotificationManager = get<InAppNotificationManager>(),
            networkConnectivityObserver = get<NetworkConnectivityObserver>()
        )
    }
    factory<ProductReviewEditorViewModel> {
        // The review repository is built inline from ProductReviewService instead of being
        // registered, so it cannot be requested or replaced through Koin, and each editor view
        // model gets its own.
        ProductReviewEditorViewModel(
            initialState = ProductReviewEditorViewState(),
            reviewRepository = ProductReviewRepositoryImpl(get<ProductReviewService>()),
            inAppNotificationManager = get<InAppNotificationManager>(),
            appReviewManager = get<AppReviewManager>(),
            analytics = get<Analytics>()
        )
    }
}
