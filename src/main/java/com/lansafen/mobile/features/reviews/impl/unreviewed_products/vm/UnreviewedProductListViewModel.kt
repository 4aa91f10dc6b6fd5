/*
 * Loads the customer's unreviewed products from the repository into one viewState that the screen
 * renders. Each load first sets Loading, then sets Content or Error from the DomainResult. The
 * first load runs in init, and the screen's retry button calls loadUnreviewedProducts again.
 * Mavericks builds the instance through the companion factory, which takes it from Koin.
 */
package com.lansafen.mobile.features.reviews.impl.unreviewed_products.vm

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.lansafen.mobile.common.ui.widgets.buttons.ButtonState
import com.lansafen.mobile.common.utils.logger.ABLogger
import com.lansafen.mobile.common.utils.state.DataSourceException
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.model.UnreviewedProductListState
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.model.UnreviewedProductListViewState
import com.lansafen.mobile.features.reviews.impl.unreviewed_products.repository.UnreviewedProductListRepository
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class UnreviewedProductListViewModel(
    initialState: UnreviewedProductListState,
    private val repository: UnreviewedProductListRepository,
) : MavericksViewModel<UnreviewedProductListState>(initialState) {

    init {
        // Starting the load on construction means the screen sees Loading and then a result
        // without making a call of its own.
        loadUnreviewedProducts()
    }

    /**
     * Loads the list again, showing the loading view meanwhile (the list changes once a review is
     * written).
     */
    fun loadUnreviewedProducts() {
        // The whole state is replaced, so any earlier Content or Error is dropped before the
        // request starts.
        setState { UnreviewedProductListState(UnreviewedProductListViewState.Loading) }
        viewModelScope.launch {
            // On Cancelled, only a debug line is logged and the state stays Loading.
            when (val result = repository.getUnreviewedProducts()) {
                is DomainResult.Success -> setState {
                    UnreviewedProductListState(UnreviewedProductListViewState.Content(result.data))
                }
                is DomainResult.Error -> {
                    ABLogger.errorFromThrowable(result.exception)
                    setState {
                        UnreviewedProductListState(
                            UnreviewedProductListViewState.Error(
                                reason = if (result.exception is DataSourceException.Network) {
                                    UnreviewedProductListViewState.Error.Reason.NETWORK
                                } else {
                                    UnreviewedProductListViewState.Error.Reason.GENERAL
                                },
                                buttonState = ButtonState.Cta,
                            )
                        )
                    }
                }
                is DomainResult.Cancelled -> ABLogger.debug("Cancelled loading the unreviewed products")
            }
        }
    }

    companion object : MavericksViewModelFactory<UnreviewedProductListViewModel, UnreviewedProductListState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: UnreviewedProductListState
        ): UnreviewedProductListViewModel = KoinJavaComponent.get(UnreviewedProductListViewModel::class.java)
    }
}
