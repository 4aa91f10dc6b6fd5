package com.lansafen.mobile.features.reviews.impl.di

import com.lansafen.mobile.features.reviews.api.component.ReviewsComponent
import com.lansafen.mobile.features.reviews.impl.component.ReviewsComponentImpl
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.model.UnreviewedProductListState
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.repository.UnreviewedProductListRepositoryImpl
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.vm.UnreviewedProductListViewModel
import com.lansafen.mobile.graphqlapi.data.remote.review_list.UnreviewedProductListRemoteDataSource
import org.koin.dsl.module

val implModule = module {

    single<ReviewsComponent> {
        ReviewsComponentImpl()
    }

    // A new view model with a fresh state and repository for each screen.
    factory {
        UnreviewedProductListViewModel(
            UnreviewedProductListState(),
            UnreviewedProductListRepositoryImpl(get<UnreviewedProductListRemoteDataSource>())
        )
    }
}
