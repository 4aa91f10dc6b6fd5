package com.lansafen.mobile.features.app_review.api

import com.lansafen.mobile.features.main.impl.ui.MainActivity

interface InAppReviewProvider {

    fun launchReviewFlow(activity: MainActivity, onComplete: () -> Unit = {})

    fun attach(activity: MainActivity)

}
