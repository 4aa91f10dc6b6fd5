/*
 * Contract for binding an Activity and launching in-app review with a completion callback.
 */
package com.lansafen.mobile.features.app_review.api

import android.app.Activity

interface InAppReviewProvider {

    fun launchReviewFlow(activity: Activity, onComplete: () -> Unit = {})

    fun attach(context: Activity)

}
