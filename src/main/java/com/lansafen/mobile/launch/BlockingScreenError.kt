package com.lansafen.mobile.launch

import com.lansafen.mobile.common.utils.state.DataSourceException

/**
 * Logged when the launch ends on a blocking screen; carries the data-source failure when there is
 * one.
 */
internal class BlockingScreenError(cause: DataSourceException? = null) :
    Throwable("Launch stopped at a blocking screen", cause)
