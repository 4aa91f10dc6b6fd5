/*
 * Declares a suspending lookup that turns a deep link URI into DeepLinkData wrapped in
 * DomainResult; a success may carry null.
 */
package com.lansafen.mobile.features.deep_link_manager.impl.repositories

import android.net.Uri
import com.lansafen.mobile.common.utils.state.DomainResult
import com.lansafen.mobile.features.deep_link_manager.api.model.DeepLinkData

internal interface DeepLinkDataRepository {

    suspend fun getDeepLinkData(uri: Uri): DomainResult<DeepLinkData?>
}
