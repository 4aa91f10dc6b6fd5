/*
 * Fills a Koin Module with factory definitions for the Apollo response mappers imported above, so
 * other code can obtain them by type. The work happens in invoke. For each mapper it builds a
 * BeanDefinition of Kind.Factory whose lambda calls the mapper's constructor, then registers it in
 * one of two ways: most entries go through a_2.v with the module, while four are built as a local
 * FactoryInstanceFactory and handed to module.a. Either way the result is wrapped in a
 * KoinDefinition. Three of the lambdas resolve another mapper from the same container through get,
 * so ApolloUrlResponseMapper and ApolloShippingAddressResponseMapper must stay registered for
 * their dependants to be created. A single shared instance is exposed through the companion
 * object.
 */
package com.lansafen.mobile.graphqlapi.di

import androidx.compose.ui.text.a_2

import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloAddressListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloPackStationListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloRemoveAddressResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.addressBook.ApolloShippingAddressResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.address_suggestions.ApolloAddressSuggestionsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.AuthUserServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.CustomerExistCheckResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignOutUserResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SignUpServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.SocialConnectLoginMapper
import com.lansafen.mobile.graphqlapi.data.remote.auth.VerifySocialConnectTokenMapper
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryProductsCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.categories.ApolloCategoryTreeResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloCmsPageContentResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.cms.ApolloContentfulObjectResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloAddInStockSubscriptionResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloGetInStockSubscriptionsListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloIsInStockSubscriptionSetResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.ApolloRemoveInStockSubscriptionResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderDetailsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloOrderInvoiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_details.ApolloReturnedOrderSlipResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_list.ApolloOrderListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.order_return.ApolloAddOrderReturnResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.password.ChangePasswordServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.cards.ApolloProductCardsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.details.ApolloProductDetailsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.recommendations.ApolloProductRecommendationsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloAddReviewResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloProductReviewsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product.reviews.ApolloProductReviewsSummaryResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategoryProductSearchResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchFilterResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloCategorySearchSortingResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryCategorySearchItemCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchItemCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQueryProductSearchResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.product_search.ApolloQuerySearchFilterResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloCustomerIdResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloEditProfileResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.profile.ApolloProfileResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.remove_account.ApolloRemoveAccountServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.reset_password.ResetPasswordServiceResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.review_list.ApolloUnreviewedProductListResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.search_suggestions.ApolloSearchSuggestionsResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddAllToCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddPaybackCodeResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddPaybackCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloAddToCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloApplyCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCancelCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartItemsCountResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloLeftForFreeShipmentResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemoveFromCartResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemovePaybackCodeResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloRemovePaybackCouponResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.shopping_cart.ApolloUpdateCartItemResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.store_config.ApolloStoreConfigDataResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.url.ApolloUrlResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloAddToWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloProductsInWishlistResponseMapper
import com.lansafen.mobile.graphqlapi.data.remote.wishlist.ApolloRemoveFromWishlistResponseMapper

import kotlin.jvm.internal.Lambda

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Koin module body that registers a factory definition for every remote response mapper. */
internal class RemoteModelMappersModuleLambda(arity: Int) :
    Lambda<Unit>(arity),
    Function1<Module, Unit> {
        /**
         * Holds one shared instance. The class declares no fields, so reusing it carries nothing
         * over from one Module it fills to the next.
         */
        companion object {
            /**
             * Arity 1 matches the single Module parameter that invoke takes as a Function1.
             */
            val instance: RemoteModelMappersModuleLambda = RemoteModelMappersModuleLambda(1)
        }
    /**
     * Runs the registrations below against the given module in source order. Koin runs the
     * definition lambdas only when an instance is requested, not here, so the order of these
     * blocks does not decide whether a dependency can be found. For example, the address list
     * lambda asks for the shipping address mapper, which is registered later in this method.
     * Nothing records which modules were already filled, so calling invoke twice on the same
     * Module repeats each registration.
     */
    override fun invoke(module: Module) {
        // The definition lambda takes no dependencies, so resolving this mapper builds just one
        // object. Kind.Factory means Koin runs the lambda again on each lookup, so two lookups
        // give two separate instances and any state held in one is never seen by the other.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCmsPageContentResponseMapper::class,
                    definition = {
                        ApolloCmsPageContentResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The Url mapper is the one dependency shared by the product details and product
        // recommendations definitions further down. Removing this registration, or giving it a
        // qualifier, makes their get calls fail at the moment those mappers are requested, not
        // while this method runs.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloUrlResponseMapper::class,
                    definition = {
                        ApolloUrlResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Worked example of the chain: one request for ApolloProductDetailsResponseMapper runs
        // this lambda, which resolves a new ApolloUrlResponseMapper from the block above, so two
        // objects are created. A second request creates another two, because both definitions are
        // factories and neither instance is cached.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloProductDetailsResponseMapper::class,
                    definition = productDetailsMapperFactory@ {
                        // get is called on the resolving Scope. Qualifier null means it finds the
                        // unnamed definition of ApolloUrlResponseMapper, and parameters null means
                        // that definition receives no injection parameters.
                        ApolloProductDetailsResponseMapper(
                            urlResponseMapper = get<ApolloUrlResponseMapper>(
                                qualifier = null,
                                parameters = null,
                            ),
                        )
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Same shape as the product details block: a factory whose lambda pulls in the Url mapper.
        // A change to how ApolloUrlResponseMapper is registered therefore affects both definitions
        // at once.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloProductRecommendationsResponseMapper::class,
                    definition = productRecommendationsMapperFactory@ {
                        // The constructor's parameter is passed by name as urlResponseMapper. If
                        // the constructor gains further parameters, each needs its own get call
                        // here and a matching registration, or construction fails when this mapper
                        // is first requested.
                        ApolloProductRecommendationsResponseMapper(
                            urlResponseMapper = get<ApolloUrlResponseMapper>(
                                qualifier = null,
                                parameters = null,
                            ),
                        )
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // This mapper comes from the product.cards package and has an empty constructor, unlike
        // its details and recommendations neighbours. It therefore does not depend on the Url
        // mapper registration.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloProductCardsResponseMapper::class,
                    definition = {
                        ApolloProductCardsResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The reviews list mapper and the reviews summary mapper in the next block are registered
        // as separate types with empty constructors. Asking Koin for one never yields the other.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloProductReviewsResponseMapper::class,
                    definition = {
                        ApolloProductReviewsResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloProductReviewsSummaryResponseMapper::class,
                    definition = {
                        ApolloProductReviewsSummaryResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The auth package mappers start here and continue after the address-book block. Each of
        // them is built with an empty constructor, so none of their lambdas can hit a
        // missing-registration error during lookup.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = AuthUserServiceResponseMapper::class,
                    definition = {
                        AuthUserServiceResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The address list mapper needs ApolloShippingAddressResponseMapper, whose definition
        // appears two blocks below. This works because the lambda only runs when the list mapper
        // is requested, which is after invoke has finished adding every definition to the module.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddressListResponseMapper::class,
                    definition = addressListResponseMapperFactory@ {
                        // Resolved with qualifier null and parameters null, so only an unnamed
                        // ShippingAddress definition satisfies it. Registering that mapper under a
                        // qualifier instead would make this lookup fail each time an address list
                        // mapper is created.
                        ApolloAddressListResponseMapper(
                            shippingAddressResponseMapper = get<ApolloShippingAddressResponseMapper>(
                                qualifier = null,
                                parameters = null,
                            ),
                        )
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Unlike most blocks, the FactoryInstanceFactory is created directly and kept in a local
        // variable. One and the same factory object is then given to module.a and afterwards to
        // the KoinDefinition wrapper.
        val removeAddressFactory = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.e,
                primaryType = ApolloRemoveAddressResponseMapper::class,
                definition = {
                    ApolloRemoveAddressResponseMapper()
                },
                kind = Kind.Factory,
            ),
        )
        // Here the module is handed the factory explicitly. The other blocks instead pass the
        // module to a_2.v together with the BeanDefinition.
        module.a(removeAddressFactory)
        // Pairs the module with the same factory object passed to module.a one line above, rather
        // than with a freshly built one.
        KoinDefinition(
            module = module,
            factory = removeAddressFactory,
        )
        // Besides direct lookups, each address list mapper creation resolves a fresh one of these
        // through the get call above. Requesting the list mapper once therefore creates one list
        // mapper and one shipping address mapper.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloShippingAddressResponseMapper::class,
                    definition = {
                        ApolloShippingAddressResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The sign-up mapper has no dependencies and is registered under its concrete class as
        // primaryType.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = SignUpServiceResponseMapper::class,
                    definition = {
                        SignUpServiceResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Registered under its concrete class only, and no secondary types are bound. A lookup
        // through an interface or supertype would not find it, so callers must name this exact
        // class.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = CustomerExistCheckResponseMapper::class,
                    definition = {
                        CustomerExistCheckResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The sign-out mapper is a new instance per lookup, so nothing kept inside one instance
        // carries into the next mapper obtained from Koin.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = SignOutUserResponseMapper::class,
                    definition = {
                        SignOutUserResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The social connect login mapper and the token verification mapper in the next block are
        // separate factory types from the auth package, with no get dependency between them.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = SocialConnectLoginMapper::class,
                    definition = {
                        SocialConnectLoginMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = VerifySocialConnectTokenMapper::class,
                    definition = {
                        VerifySocialConnectTokenMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The category tree mapper comes first. The products count mapper from the same categories
        // package is registered later, inside the product search group.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCategoryTreeResponseMapper::class,
                    definition = {
                        ApolloCategoryTreeResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // From the search_suggestions package, with an empty constructor.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloSearchSuggestionsResponseMapper::class,
                    definition = {
                        ApolloSearchSuggestionsResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Because this is a factory and not a single, each consumer that resolves the store config
        // mapper receives its own instance rather than a shared one.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloStoreConfigDataResponseMapper::class,
                    definition = {
                        ApolloStoreConfigDataResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The change-password mapper (password package) and the reset-password mapper in the next
        // block (reset_password package) are registered back to back but are independent types.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ChangePasswordServiceResponseMapper::class,
                    definition = {
                        ChangePasswordServiceResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ResetPasswordServiceResponseMapper::class,
                    definition = {
                        ResetPasswordServiceResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Start of the profile group: the edit profile, profile and customer id mappers all come
        // from the profile package and take no constructor arguments.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloEditProfileResponseMapper::class,
                    definition = {
                        ApolloEditProfileResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloProfileResponseMapper::class,
                    definition = {
                        ApolloProfileResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCustomerIdResponseMapper::class,
                    definition = {
                        ApolloCustomerIdResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The order list mapper comes from order_list. The three order_details mappers follow:
        // details, invoice and returned order slip.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloOrderListResponseMapper::class,
                    definition = {
                        ApolloOrderListResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloOrderDetailsResponseMapper::class,
                    definition = {
                        ApolloOrderDetailsResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Uses the same scopeQualifier value, ScopeRegistry.e, as every other BeanDefinition in
        // this method. A new entry copies it to stay consistent with the rest.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloOrderInvoiceResponseMapper::class,
                    definition = {
                        ApolloOrderInvoiceResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloReturnedOrderSlipResponseMapper::class,
                    definition = {
                        ApolloReturnedOrderSlipResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Start of the product search group: category product search here, then category products
        // count, then the query-based search mappers.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCategoryProductSearchResponseMapper::class,
                    definition = {
                        ApolloCategoryProductSearchResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The products count mapper from the categories package sits among the search mappers. Its
        // lambda carries a label but still just calls an empty constructor.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCategoryProductsCountResponseMapper::class,
                    definition = categoryProductsCountMapperFactory@ {
                        ApolloCategoryProductsCountResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The second block built through a local FactoryInstanceFactory instead of a_2.v. The same
        // object reaches module.a and the KoinDefinition below.
        val querySearchResponseFactory = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.e,
                primaryType = ApolloQueryProductSearchResponseMapper::class,
                definition = querySearchResponseMapperFactory@ {
                    ApolloQueryProductSearchResponseMapper()
                },
                kind = Kind.Factory,
            ),
        )
        // Hands the locally built factory to the module, as in the remove address block.
        module.a(querySearchResponseFactory)
        // Wraps the same factory object just given to module.a.
        KoinDefinition(
            module = module,
            factory = querySearchResponseFactory,
        )
        // The item-count mappers for query search (here) and category search (next block) are
        // distinct types. Each needs its own registration even though both have empty
        // constructors.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloQueryProductSearchItemCountResponseMapper::class,
                    definition = searchItemCountMapperFactory@ {
                        ApolloQueryProductSearchItemCountResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloQueryCategorySearchItemCountResponseMapper::class,
                    definition = categorySearchItemCountMapperFactory@ {
                        ApolloQueryCategorySearchItemCountResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The category-based filter mapper is here, the query-based one in the next block,
        // followed by the category sorting mapper.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCategorySearchFilterResponseMapper::class,
                    definition = categorySearchFilterMapperFactory@ {
                        ApolloCategorySearchFilterResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloQuerySearchFilterResponseMapper::class,
                    definition = querySearchFilterMapperFactory@ {
                        ApolloQuerySearchFilterResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCategorySearchSortingResponseMapper::class,
                    definition = categorySearchSortingMapperFactory@ {
                        ApolloCategorySearchSortingResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // From the order_return package. It is kept apart from the order_details mappers and has
        // no dependency on them.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddOrderReturnResponseMapper::class,
                    definition = addOrderReturnMapperFactory@ {
                        ApolloAddOrderReturnResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The add review mapper comes from the same product.reviews package as the reviews list
        // and summary mappers registered near the top, but it is a separate type.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddReviewResponseMapper::class,
                    definition = addReviewMapperFactory@ {
                        ApolloAddReviewResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The shopping cart group starts with the free-shipment remainder and item count mappers.
        // The wishlist mappers are registered between these and the rest of the cart mappers.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloLeftForFreeShipmentResponseMapper::class,
                    definition = leftForFreeShipmentMapperFactory@ {
                        ApolloLeftForFreeShipmentResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCartItemsCountResponseMapper::class,
                    definition = cartItemsCountMapperFactory@ {
                        ApolloCartItemsCountResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The third locally built FactoryInstanceFactory. The factory object is created once in
        // this method, but Koin still runs its lambda once per lookup, so the factory is shared
        // while the mappers it produces are not.
        val productsInWishlistFactory = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.e,
                primaryType = ApolloProductsInWishlistResponseMapper::class,
                definition = productsInWishlistMapperFactory@ {
                    ApolloProductsInWishlistResponseMapper()
                },
                kind = Kind.Factory,
            ),
        )
        // Gives the module this factory directly, like the other locally built blocks.
        module.a(productsInWishlistFactory)
        // Wraps the same products-in-wishlist factory in a KoinDefinition.
        KoinDefinition(
            module = module,
            factory = productsInWishlistFactory,
        )
        // The add to wishlist and remove from wishlist mappers (next block) complete the wishlist
        // group begun with the products-in-wishlist factory.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddToWishlistResponseMapper::class,
                    definition = addToWishlistMapperFactory@ {
                        ApolloAddToWishlistResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloRemoveFromWishlistResponseMapper::class,
                    definition = removeFromWishlistMapperFactory@ {
                        ApolloRemoveFromWishlistResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The add to cart, add all to cart and remove from cart mappers are each a separate type
        // with an empty constructor, registered one after another.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddToCartResponseMapper::class,
                    definition = addToCartMapperFactory@ {
                        ApolloAddToCartResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddAllToCartResponseMapper::class,
                    definition = addAllToCartMapperFactory@ {
                        ApolloAddAllToCartResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloRemoveFromCartResponseMapper::class,
                    definition = removeFromCartMapperFactory@ {
                        ApolloRemoveFromCartResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The main cart mapper does not pull any other mapper through get, unlike the address list
        // or product details mappers, so it can be created on its own.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCartResponseMapper::class,
                    definition = cartMapperFactory@ {
                        ApolloCartResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The update cart item mapper has an empty constructor and no links to the other cart
        // definitions.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloUpdateCartItemResponseMapper::class,
                    definition = {
                        ApolloUpdateCartItemResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The apply coupon mapper and the cancel coupon mapper in the next block form a pair of
        // independent factories.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloApplyCouponResponseMapper::class,
                    definition = {
                        ApolloApplyCouponResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloCancelCouponResponseMapper::class,
                    definition = {
                        ApolloCancelCouponResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // This block and the next three register the code add/remove and coupon add/remove mappers
        // from the shopping_cart package, as distinct types in that order.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddPaybackCodeResponseMapper::class,
                    definition = {
                        ApolloAddPaybackCodeResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloRemovePaybackCodeResponseMapper::class,
                    definition = {
                        ApolloRemovePaybackCodeResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddPaybackCouponResponseMapper::class,
                    definition = {
                        ApolloAddPaybackCouponResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloRemovePaybackCouponResponseMapper::class,
                    definition = {
                        ApolloRemovePaybackCouponResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // From the review_list package, unrelated to the product.reviews mappers registered
        // earlier.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloUnreviewedProductListResponseMapper::class,
                    definition = {
                        ApolloUnreviewedProductListResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // From the remove_account package, with an empty constructor.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloRemoveAccountServiceResponseMapper::class,
                    definition = {
                        ApolloRemoveAccountServiceResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The address suggestions mapper comes from its own address_suggestions package, separate
        // from the addressBook mappers registered near the top.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddressSuggestionsResponseMapper::class,
                    definition = {
                        ApolloAddressSuggestionsResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // An addressBook mapper like the address list mapper, but it takes no shipping address
        // dependency, so it resolves without any other registration.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloPackStationListResponseMapper::class,
                    definition = {
                        ApolloPackStationListResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The second cms package mapper, paired with the page content mapper registered first in
        // this method.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloContentfulObjectResponseMapper::class,
                    definition = {
                        ApolloContentfulObjectResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // Start of the in-stock subscription group: the add, remove, is-set and list mappers from
        // in_stock_subscriptions, in that order.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloAddInStockSubscriptionResponseMapper::class,
                    definition = {
                        ApolloAddInStockSubscriptionResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloRemoveInStockSubscriptionResponseMapper::class,
                    definition = {
                        ApolloRemoveInStockSubscriptionResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
        // The fourth and last locally built FactoryInstanceFactory, passed to module.a and then
        // wrapped, following the same steps as the earlier three.
        val isInStockSubscriptionSetFactory = FactoryInstanceFactory(
            BeanDefinition(
                scopeQualifier = ScopeRegistry.e,
                primaryType = ApolloIsInStockSubscriptionSetResponseMapper::class,
                definition = {
                    ApolloIsInStockSubscriptionSetResponseMapper()
                },
                kind = Kind.Factory,
            ),
        )
        // Hands this factory to the module directly.
        module.a(isInStockSubscriptionSetFactory)
        // Wraps the same factory object passed to module.a.
        KoinDefinition(
            module = module,
            factory = isInStockSubscriptionSetFactory,
        )
        // The final registration. A new mapper added after it needs only its own block, since
        // lookups do not depend on where a definition sits in this method.
        KoinDefinition(
            module = module,
            factory = a_2.v(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.e,
                    primaryType = ApolloGetInStockSubscriptionsListResponseMapper::class,
                    definition = {
                        ApolloGetInStockSubscriptionsListResponseMapper()
                    },
                    kind = Kind.Factory,
                ),
                module,
            ),
        )
    }

}
