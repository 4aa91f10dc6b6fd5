/*
 * Bundles the remote-config values into one immutable data class. The Boolean flags and the cache
 * lifetime are non-null, so they always have a value. Tokens, IDs and the nested config objects
 * are nullable and may be absent.
 */
package com.lansafen.mobile.features.remote_config.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class RemoteConfiguration(
    val isImmediateUpdateRequired: Boolean,
    val isCmsPreviewModeEnabled: Boolean,
    val isSelectStoreFeatureEnabled: Boolean,
    val isSearchOnCmsFeatureEnabled: Boolean,
    val cmsPreviewToken: String?,
    val recoverScreen: RecoverScreen?,
    val appReviewConfig: AppReviewConfig?,
    val warningMessageConfig: WarningMessageConfig?,
    val presaleProductDeliveryInfo: PresaleProductDeliveryInfo?,
    val isPdpVersionTwoEnabled: Boolean,
    val pdpCacheConfiguration: PdpCacheConfiguration?,
    val productsCacheLifetimeInSeconds: Long,
    val inAppContentBlockPdpId: String?,
    val isOrderStatusPushNotificationsSupported: Boolean,
    val isCmsScrollingImprovementEnabled: Boolean,
    val isSocialLoginUIVersion2Enabled: Boolean
)
