/*
 * Describes the three states the account overview draws: Loading, an Error with its own reason,
 * and Content with the profile, the rows, and the hotline and Payback settings.
 */
package com.lansafen.mobile.features.account.impl.overview.vm

import com.lansafen.mobile.features.account.impl.overview.repository.ProfileData
import com.lansafen.mobile.features.store_config.model.SupportHotlineConfiguration

sealed interface AccountOverviewViewState {
    data object Loading : AccountOverviewViewState

    data class Error(val reason: Reason) : AccountOverviewViewState {
        enum class Reason { NETWORK, GENERAL }
    }

    /**
     * overviewItems is passed to AccountOverviewContent as its viewConfig.
     */
    data class Content(
        val profileInfoData: ProfileData,
        val overviewItems: List<AccountOverviewItem>,
        val hotlineConfiguration: SupportHotlineConfiguration?,
        val isPaybackEnabled: Boolean,
    ) : AccountOverviewViewState
}
