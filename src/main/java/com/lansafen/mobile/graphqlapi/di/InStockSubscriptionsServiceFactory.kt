/*
 * Builds an InStockSubscriptionsServiceImpl for Koin from the calling scope. It supplies one
 * Apollo client and four response mappers, one each for add, remove, is-set and list.
 */
package com.lansafen.mobile.graphqlapi.di

import com.lansafen.mobile.graphqlapi.data.remote.in_stock_subscriptions.InStockSubscriptionsServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InStockSubscriptionsServiceFactory: (Scope, ParametersHolder) -> InStockSubscriptionsServiceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = InStockSubscriptionsServiceImpl(
        apolloClient = scope.get(),
        addInStockSubscriptionResponseMapper = scope.get(),
        removeInStockSubscriptionResponseMapper = scope.get(),
        isInStockSubscriptionSetResponseMapper = scope.get(),
        getInStockSubscriptionsListResponseMapper = scope.get()
    )
}
