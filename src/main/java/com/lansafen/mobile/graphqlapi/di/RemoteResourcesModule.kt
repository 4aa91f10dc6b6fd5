/*
 * Registers, in one Koin module, how each remote data source and service interface of the
 * graphqlapi layer is built, pairing each interface with one implementation class. Consumers ask
 * Koin for the interface type and receive the matching implementation, whose constructor arguments
 * are looked up from whatever definitions the running Koin application holds. Nothing here runs
 * until the module is loaded with startKoin or loadKoinModules. Because the value is internal,
 * only code compiled in the same Kotlin module can reference it. The bindings hold no state, and
 * their order inside the block does not affect lookup.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.addressBook.PackStationRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.PackStationRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.AddressSuggestionsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.AddressSuggestionsRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.categories.CategoriesRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.categories.CategoriesRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsPageContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.CmsPageContentRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulObjectContentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.cms.ContentfulObjectContentRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_list.OrderListRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.order_list.OrderListRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_return.OrderReturnDetailsService
import com.lansafen.mobile.graphqlapi.data.remote.order_return.OrderReturnDetailsServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.password.AccountPasswordService
import com.lansafen.mobile.graphqlapi.data.remote.password.AccountPasswordServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ProductCardsRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ProductDetailsRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ProductRecommendationsRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewService
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsSummaryRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ProductReviewsSummaryRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.CustomerIdRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.SearchSuggestionsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.SearchSuggestionsRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartItemsCountRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartItemsCountRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.CartRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.LeftForFreeShipmentRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.LeftForFreeShipmentRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.store_config.StoreConfigRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.url.UrlRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ProductsInWishlistRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ProductsInWishlistRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.WishlistService
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.WishlistServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserService
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartService
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ShoppingCartServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.QueryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.QueryProductSearchRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategoryProductSearchRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategoryProductSearchRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFiltersRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.SearchFiltersRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategorySearchSortingRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.product_search.CategorySearchSortingRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.order_details.OrderDetailsRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.order_details.OrderDetailsRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.InStockSubscriptionsService
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.InStockSubscriptionsServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressBookRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddressBookRemoteDataSourceImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddAddressService
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.AddAddressServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.EditAddressService
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.EditAddressServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileService
import com.lansafen.mobile.graphqlapi.data.remote.profile.ProfileServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.remove_account.RemoveAccountService
import com.lansafen.mobile.graphqlapi.data.remote.remove_account.RemoveAccountServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordService
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordServiceImpl
import com.lansafen.mobile.graphqlapi.data.remote.review_list.UnreviewedProductListRemoteDataSource
import com.lansafen.mobile.graphqlapi.data.remote.review_list.UnreviewedProductListRemoteDataSourceImpl

import org.koin.dsl.module

/**
 * Every definition here is a factory, so each get() or inject() of these types builds a new
 * instance and no state is shared between consumers through them. Each data source or service is
 * bound to its interface and gets the ApolloClient and its response mappers (remoteModelMappersModule)
 * by position. The lambdas run only when a type is first requested, so a missing definition fails
 * at runtime, not at compile time.
 */
internal val remoteResourcesModule = module {
    // The type argument, not the constructed class, is the key this instance is registered under.
    // A request for PackStationRemoteDataSourceImpl itself therefore finds no definition here, so
    // consumers must depend on the interface.
    factory<PackStationRemoteDataSource> { PackStationRemoteDataSourceImpl(get(), get()) }
    factory<AddressSuggestionsRemoteDataSource> { AddressSuggestionsRemoteDataSourceImpl(get(), get()) }
    // Each get() takes its type from the matching constructor parameter through Kotlin type
    // inference. The number of get() calls must therefore equal CategoriesRemoteDataSourceImpl's
    // parameter count, here three. A count mismatch is caught by the compiler, while a parameter
    // type with no definition is not.
    factory<CategoriesRemoteDataSource> { CategoriesRemoteDataSourceImpl(get(), get(), get()) }
    factory<CmsPageContentRemoteDataSource> { CmsPageContentRemoteDataSourceImpl(get(), get()) }
    factory<ContentfulObjectContentRemoteDataSource> { ContentfulObjectContentRemoteDataSourceImpl(get(), get()) }
    factory<OrderListRemoteDataSource> { OrderListRemoteDataSourceImpl(get(), get()) }
    // Types ending in Service and types ending in RemoteDataSource are registered the same way;
    // the suffix changes nothing about how Koin builds or scopes them.
    factory<OrderReturnDetailsService> { OrderReturnDetailsServiceImpl(get(), get()) }
    factory<AccountPasswordService> { AccountPasswordServiceImpl(get(), get()) }
    factory<ProductCardsRemoteDataSource> { ProductCardsRemoteDataSourceImpl(get(), get()) }
    factory<ProductDetailsRemoteDataSource> { ProductDetailsRemoteDataSourceImpl(get(), get()) }
    factory<ProductRecommendationsRemoteDataSource> { ProductRecommendationsRemoteDataSourceImpl(get(), get()) }
    // ProductReviewService, ProductReviewsRemoteDataSource and
    // ProductReviewsSummaryRemoteDataSource are three independent definitions. A consumer that
    // injects all three gets three separately constructed objects, each with its own resolved
    // dependencies.
    factory<ProductReviewService> { ProductReviewServiceImpl(get(), get()) }
    factory<ProductReviewsRemoteDataSource> { ProductReviewsRemoteDataSourceImpl(get(), get()) }
    factory<ProductReviewsSummaryRemoteDataSource> { ProductReviewsSummaryRemoteDataSourceImpl(get(), get()) }
    // This type comes from the review_list package but is registered among the review bindings;
    // where a line sits in the block has no effect on resolution.
    factory<UnreviewedProductListRemoteDataSource> { UnreviewedProductListRemoteDataSourceImpl(get(), get()) }
    factory<CustomerIdRemoteDataSource> { CustomerIdRemoteDataSourceImpl(get(), get()) }
    factory<ProfileRemoteDataSource> { ProfileRemoteDataSourceImpl(get(), get()) }
    factory<SearchSuggestionsRemoteDataSource> { SearchSuggestionsRemoteDataSourceImpl(get(), get()) }
    factory<CartItemsCountRemoteDataSource> { CartItemsCountRemoteDataSourceImpl(get(), get()) }
    factory<CartRemoteDataSource> { CartRemoteDataSourceImpl(get(), get()) }
    factory<LeftForFreeShipmentRemoteDataSource> { LeftForFreeShipmentRemoteDataSourceImpl(get(), get()) }
    factory<StoreConfigRemoteDataSource> { StoreConfigRemoteDataSourceImpl(get(), get()) }
    factory<UrlRemoteDataSource> { UrlRemoteDataSourceImpl(get(), get()) }
    factory<ProductsInWishlistRemoteDataSource> { ProductsInWishlistRemoteDataSourceImpl(get(), get()) }
    // WishlistServiceImpl takes three constructor arguments, while
    // ProductsInWishlistRemoteDataSourceImpl above takes two. A constructor change to either
    // wishlist class needs its own edit on its own line.
    factory<WishlistService> { WishlistServiceImpl(get(), get(), get()) }
    // If two of these seven parameters are declared with the same type, both are served from the
    // one definition of that type. A factory definition gives them two different instances, while
    // a single gives them one shared instance.
    factory<AuthUserService> { AuthUserServiceImpl(get(), get(), get(), get(), get(), get(), get()) }
    // This is the largest binding: every injection of ShoppingCartService performs eleven lookups
    // and rebuilds any of those dependencies that are themselves factories. Injecting it into many
    // short-lived objects repeats that whole construction each time. Reordering parameters of
    // distinct types needs no edit here, because each get() follows its parameter's inferred type.
    factory<ShoppingCartService> { ShoppingCartServiceImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The query, category and filter search sources take three arguments each, while
    // CategorySearchSortingRemoteDataSourceImpl takes two. The search group therefore does not
    // share one constructor shape, and each line must be checked on its own.
    factory<QueryProductSearchRemoteDataSource> { QueryProductSearchRemoteDataSourceImpl(get(), get(), get()) }
    factory<CategoryProductSearchRemoteDataSource> { CategoryProductSearchRemoteDataSourceImpl(get(), get(), get()) }
    factory<SearchFiltersRemoteDataSource> { SearchFiltersRemoteDataSourceImpl(get(), get(), get()) }
    factory<CategorySearchSortingRemoteDataSource> { CategorySearchSortingRemoteDataSourceImpl(get(), get()) }
    factory<OrderDetailsRemoteDataSource> { OrderDetailsRemoteDataSourceImpl(get(), get(), get(), get()) }
    factory<InStockSubscriptionsService> { InStockSubscriptionsServiceImpl(get(), get(), get(), get(), get()) }
    // AddressBookRemoteDataSourceImpl takes four arguments, while the add and edit services below
    // take one each. PackStationRemoteDataSource, from the same addressBook package, is bound at
    // the top of the block instead.
    factory<AddressBookRemoteDataSource> { AddressBookRemoteDataSourceImpl(get(), get(), get(), get()) }
    // A single get() means AddAddressServiceImpl's constructor takes exactly one parameter, as
    // does EditAddressServiceImpl's on the next line. Adding a dependency to either class requires
    // a second get() on its line.
    factory<AddAddressService> { AddAddressServiceImpl(get()) }
    factory<EditAddressService> { EditAddressServiceImpl(get()) }
    factory<ProfileService> { ProfileServiceImpl(get(), get()) }
    factory<RemoveAccountService> { RemoveAccountServiceImpl(get(), get()) }
    // A new remote data source or service needs its own factory line, here or in another loaded
    // module, before any consumer can inject its interface.
    factory<ResetPasswordService> { ResetPasswordServiceImpl(get(), get()) }
}
