package com.lansafen.mobile.features.auth.impl.bottom_sheet.vm

import com.lansafen.mobile.features.analytics.model.UserParameter
import kotlinx.coroutines.delay

internal suspend fun AuthSignUpViewModel.signUpSuccess() {
    // The button switches to success before the pause, so the user sees it for the full second.
    updateSignUpView(SignUpSuccessUpdate)
    // Keep the success state visible briefly before reporting it
    delay(1000L)
    // A null newsletter choice is reported as no subscription.
    analyticsManager.setUserParameter(UserParameter.HasNewsletterSubscription(isSubscribed = input.newsletterAccepted == true))
    // send waits until the screen takes the event, so it is not dropped.
    eventChannel.send(AuthSignUpEvent.OnSignUpSuccessfully)
}
