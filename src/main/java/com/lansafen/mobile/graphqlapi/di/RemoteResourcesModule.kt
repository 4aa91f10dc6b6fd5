package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddAddressService
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressBookRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.EditAddressService
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.PackStationRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.AddressSuggestionsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.data.remote.categories.CategoriesRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsPageContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulObjectContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.InStockSubscriptionsService
import com.lansafen.mobile.graphqlapi.data.remote.order_details.OrderDetailsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.order_list.OrderListRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.order_return.OrderReturnDetailsService
import com.lansafen.mobile.graphqlapi.data.remote.password.AccountPasswordService
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewService
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsSummaryRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategoryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategorySearchSortingRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.QueryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFiltersRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileService
import com.lansafen.mobile.graphqlapi.data.remote.remove_account.RemoveAccountService
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordService
import com.lansafen.mobile.graphqlapi.data.remote.review_list.UnreviewedProductListRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.SearchSuggestionsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartItemsCountRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.LeftForFreeShipmentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ProductsInWishlistRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.WishlistService

import org.koin.dsl.module

/**
 * Every definition here is a factory, so each get() or inject() of these types builds a new
 * instance and no state is shared between consumers through them. The lambdas run only when a type
 * is first requested, so a missing definition fails at runtime, not at compile time.
 */
internal val remoteResourcesModule = module {
    // None of the types requested by get() in this module are declared here. The module only
    // resolves when it is loaded alongside modules that declare the Apollo response client, token
    // and authorization providers, exception repository and HTTP client.
    factory {
        CmsPageContentRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory { UrlRemoteDataSource(
        apolloClientGraphqlResponse = get(),
        customerTokenProvider = get()
    ) }
    factory {
        ProductDetailsRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        ProductRecommendationsRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        ProductReviewsRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        ProductReviewsSummaryRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        ProfileRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get(),
            userEmailAccessTokenRepository = get()
        )
    }
    // Positional get() takes its type from the constructor's parameter, so adding a constructor
    // parameter needs another get() here. Otherwise this line stops compiling.
    factory { AuthUserService(get()) }
    factory { ProfileService(get()) }
    factory {
        AddressBookRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        AddAddressService(get())
    }
    factory {
        EditAddressService(get())
    }
    factory {
        // Named arguments make the order irrelevant, so listing exceptionRepository first does not
        // change what is injected.
        SearchSuggestionsRemoteDataSource(
            exceptionRepository = get (),
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        CategoriesRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        StoreConfigRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        AccountPasswordService(get())
    }
    factory {
        ResetPasswordService(get())
    }
    factory {
        CustomerIdRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        OrderListRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        OrderDetailsRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        QueryProductSearchRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        CategoryProductSearchRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        SearchFiltersRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        CategorySearchSortingRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        // The factory scope controls only this service's lifetime. Whether httpClient and
        // authorizationDataProvider are shared with other services depends on how those types are
        // declared, not on this line.
        OrderReturnDetailsService(
            httpClient = get(),
            authorizationDataProvider = get()
        )
    }
    factory {
        ProductReviewService(
            httpClient = get()
        )
    }
    factory {
        LeftForFreeShipmentRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        // These cart data sources take both authorizationDataProvider and customerTokenProvider.
        // Both must be resolvable, or creating them fails even when only one is used on a given
        // call.
        CartItemsCountRemoteDataSource(
            authorizationDataProvider = get(),
            exceptionRepository = get(),
            httpClient = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        CartRemoteDataSource(
            authorizationDataProvider = get(),
            exceptionRepository = get(),
            httpClient = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        // Unlike the wishlist and cart services, this data source gets no httpClient. Adding one
        // to its constructor means adding httpClient = get() here.
        ProductsInWishlistRemoteDataSource(
            authorizationDataProvider = get(),
            customerTokenProvider = get(),
            exceptionRepository = get()
        )
    }
    factory {
        WishlistService(
            httpClient = get()
        )
    }
    factory {
        ShoppingCartService(
            httpClient = get(),
            authorizationDataProvider = get()
        )
    }
    factory {
        ProductCardsRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        UnreviewedProductListRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        RemoveAccountService(
            httpClient = get(),
            authorizationDataProvider = get()
        )
    }
    factory {
        AddressSuggestionsRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        PackStationRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        ContentfulObjectContentRemoteDataSource(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get()
        )
    }
    factory {
        // productPreCheckoutRemoteDataSource is resolved by its type from the loaded graph like
        // every other dependency. No factory in this module provides it, so removing its
        // declaration elsewhere breaks this service at first request.
        InStockSubscriptionsService(
            apolloClientGraphqlResponse = get(),
            customerTokenProvider = get(),
            productPreCheckoutRemoteDataSource = get()
        )
    }
}
