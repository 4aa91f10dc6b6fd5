/*
 * Declares the shared tracking contract: send events, clear state, and set default event and user
 * parameters for every provider.
 */
package com.lansafen.mobile.features.analytics

import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.analytics.model.DefaultEventParameter
import com.lansafen.mobile.features.analytics.model.UserParameter

interface Analytics {

    fun trackEvent(event: AnalyticsEvent)

    fun reset()

    fun setDefaultEventParameter(parameter: DefaultEventParameter)

    fun setUserParameter(parameter: UserParameter)
}
