/*
 * Decides which social logins are offered by combining the store configuration with cookie
 * consent. Facebook and Amazon need both the store flag and consent for their SDK, while PayPal
 * needs only the store flag. The flags are read once at construction. Equality, hashing and string
 * form use just these three flags.
 */
package com.lansafen.mobile.features.social_manager.api.model

import com.lansafen.mobile.features.cookie_consent.api.ConsentProvider
import com.lansafen.mobile.features.cookie_consent.api.model.ConsentService
import com.lansafen.mobile.features.store_config.model.StoreConfiguration

class SocialAuthConfig(consentProvider: ConsentProvider, storeConfiguration: StoreConfiguration) {

    val isFacebookLoginEnabled =
        storeConfiguration.isFacebookLoginEnabled && consentProvider.isServiceEnabled(ConsentService.FACEBOOK_SDK)
    val isAmazonLoginEnabled =
        storeConfiguration.isAmazonLoginEnabled && consentProvider.isServiceEnabled(ConsentService.AMAZON_SDK)
    val isPayPalLoginEnabled = storeConfiguration.isPayPalLoginEnabled

    /**
     * Two configs built from different providers or configurations are equal when all three flags
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialAuthConfig) return false

        if (isFacebookLoginEnabled != other.isFacebookLoginEnabled) return false
        if (isAmazonLoginEnabled != other.isAmazonLoginEnabled) return false
        if (isPayPalLoginEnabled != other.isPayPalLoginEnabled) return false

        return true
    }

    /**
     * Combines the three flags with the usual 31 multiplier so equal configs hash alike.
     */
    override fun hashCode(): Int {
        var result = isFacebookLoginEnabled.hashCode()
        result = 31 * result + isAmazonLoginEnabled.hashCode()
        result = 31 * result + isPayPalLoginEnabled.hashCode()
        return result
    }


    override fun toString(): String {
        return "SocialAuthConfig(isFacebookLoginEnabled=$isFacebookLoginEnabled, isAmazonLoginEnabled=$isAmazonLoginEnabled, isPayPalLoginEnabled=$isPayPalLoginEnabled)"
    }


}
