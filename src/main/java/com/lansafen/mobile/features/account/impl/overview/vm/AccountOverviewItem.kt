package com.lansafen.mobile.features.account.impl.overview.vm

/**
 * A row of the account overview; a row with isEnabled false is not shown.
 */
sealed class AccountOverviewItem(open val isEnabled: Boolean = true) {
    class Profile : AccountOverviewItem()
    class Orders : AccountOverviewItem()
    class Reviews : AccountOverviewItem()
    class Newsletter : AccountOverviewItem()
    class Share : AccountOverviewItem()
    class Support : AccountOverviewItem()
    class ContactForm : AccountOverviewItem()
    class AppReview : AccountOverviewItem()
    class SelectStore(override val isEnabled: Boolean) : AccountOverviewItem(isEnabled)
}
