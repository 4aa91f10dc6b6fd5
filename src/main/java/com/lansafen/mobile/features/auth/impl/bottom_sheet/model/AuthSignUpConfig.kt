/*
 * Collects the store settings that the sign-up form needs: prefix and country selector settings,
 * password strength rules, and the newsletter, payback and address-suggestion switches. Its
 * secondary constructor derives all of them from a StoreConfiguration.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.model

import com.lansafen.mobile.features.store_config.model.CountrySelectorConfiguration
import com.lansafen.mobile.features.store_config.model.PasswordSecurityLevelConfiguration
import com.lansafen.mobile.features.store_config.model.PrefixSelectorConfiguration
import com.lansafen.mobile.features.store_config.model.StoreConfiguration

internal data class AuthSignUpConfig(
    val prefixSelectorConfiguration: PrefixSelectorConfiguration,
    val countrySelectorConfiguration: CountrySelectorConfiguration,
    val passwordSecurityLevelConfiguration: PasswordSecurityLevelConfiguration,
    val isNewsletterSupported: Boolean,
    val isPaybackEnabled: Boolean,
    val isAddressSuggestionsEnabled: Boolean,
) {

    /**
     * Copies each value directly except the password rules, which are rebuilt as a new
     * PasswordSecurityLevelConfiguration holding only the minimum length and the required number
     * of character classes. The store's isAddressSuggestionEnabled lands in
     * isAddressSuggestionsEnabled.
     */
    constructor(storeConfiguration: StoreConfiguration) : this(
        prefixSelectorConfiguration = storeConfiguration.prefixSelectorConfiguration,
        countrySelectorConfiguration = storeConfiguration.countrySelectorConfiguration,
        passwordSecurityLevelConfiguration = PasswordSecurityLevelConfiguration(
            minPasswordLength = storeConfiguration.passwordSecurityLevelConfiguration.minPasswordLength,
            requiredCharClassesNumber = storeConfiguration.passwordSecurityLevelConfiguration.requiredCharClassesNumber
        ),
        isNewsletterSupported = storeConfiguration.isNewsletterSupported,
        isPaybackEnabled = storeConfiguration.isPaybackEnabled,
        isAddressSuggestionsEnabled = storeConfiguration.isAddressSuggestionEnabled
    )

}
