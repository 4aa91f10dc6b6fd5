/*
 * Runs the authentication flow inside a modal bottom sheet. AuthBottomSheet wraps the caller's
 * screen content in ModalBottomSheet and supplies sheet content only while the context's current
 * sheet is an AuthBottomSheet. That content is an AuthNavigation NavHost that moves between the
 * landing, sign-in, sign-up, password reset and web page screens, sharing the entered email and
 * the chosen web page through remembered state. A successful login hides the sheet and then calls
 * onAuthenticated, and cancelling hides it and then calls onDismissed. Every destination change is
 * reported to analytics as a screen view.
 */
package com.lansafen.mobile.features.auth.impl.bottom_sheet.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lansafen.mobile.common.ui.bottom_sheet.BottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheet
import com.lansafen.mobile.common.ui.bottom_sheet.ModalBottomSheetContext
import com.lansafen.mobile.common.ui.bottom_sheet.SheetContent
import com.lansafen.mobile.common.ui.extensions.OnDestinationChanged
import com.lansafen.mobile.common.ui.web_page.AsamWebPage
import com.lansafen.mobile.features.analytics.Analytics
import com.lansafen.mobile.features.analytics.model.AnalyticsEvent
import com.lansafen.mobile.features.auth.impl.R
import com.lansafen.mobile.features.auth.impl.reset_password.ui.AuthResetPassword
import com.lansafen.mobile.features.social_manager.api.SocialLoginManager
import com.lansafen.mobile.features.web_view.webViewForPath
import org.koin.java.KoinJavaComponent.inject

/**
 * Sheet marker type; its landingTitleRes is handed to the landing screen as the title.
 */
data class AuthBottomSheet(
    val landingTitleRes: Int = R.string.app_title
) : BottomSheet

@Composable
fun AuthBottomSheet(
    modifier: Modifier,
    bottomSheetContext: ModalBottomSheetContext<AuthBottomSheet>,
    onAuthenticated: () -> Unit,
    onDismissed: () -> Unit = { },
    onBackPressed: () -> Unit,
    screenContent: @Composable (modifier: Modifier, sheetState: ModalBottomSheetState) -> Unit
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val navController = rememberNavController()
    val socialLoginManager by inject<SocialLoginManager>(SocialLoginManager::class.java)
    val analytics by inject<Analytics>(Analytics::class.java)

    // Observed as state so the BackHandler reads the current back stack size when back is pressed.
    val backStackEntries = navController.currentBackStack.collectAsState()
    // The screen name is the first route segment that is neither empty nor a placeholder, so
    // "auth_sign_in" is tracked as "auth_sign_in" and "item/{id}" as "item".
    OnDestinationChanged(
        LocalContext.current,
        navController,
    ) { destination ->
        destination.getFirstStaticSegment()?.let { analytics.trackEvent(AnalyticsEvent.ScreenViewedEvent(it)) }
    }

    // Go back inside the auth flow first, then close the sheet, then hand over to the caller
    BackHandler {
        // The Navigation back stack also holds the graph's own entry, so [graph, landing] has size
        // 2 and only a stack such as [graph, landing, sign_in] (size 3) pops within the flow.
        if (backStackEntries.value.size > 2) navController.popBackStack()
        else if (bottomSheetContext.sheetState.isVisible) bottomSheetContext.hide(null)
        else onBackPressed()
    }

    // AuthScreen ignores arguments, so this is always "auth_landing".
    val landingRoute = AuthScreen.Landing.resolveRoute()
    val sheetContent = bottomSheetContext.sheet.value
    var content = SheetContent.Default
    // Any other sheet type keeps SheetContent.Default, so no auth UI is built for it.
    if (sheetContent is AuthBottomSheet) {
        content = SheetContent(content = { sheetState: ModalBottomSheetState ->
            // While the sheet is hidden, reset the flow back to the landing screen
            if (!sheetState.isVisible) {
                // Pops every screen above landing but keeps landing itself, so reopening the sheet
                // starts from landing; if landing is already on top, nothing is popped.
                navController.popBackStack(landingRoute, inclusive = false)
                softwareKeyboardController?.hide()
            }
            AuthNavigation(Modifier.fillMaxWidth().wrapContentHeight(),
                sheetContent.landingTitleRes,
                landingRoute,
                navController,
                {
                    // The keyboard is hidden before the sheet animates away, and onAuthenticated
                    // runs only in the hide callback, after the sheet is gone.
                    softwareKeyboardController?.hide()
                    bottomSheetContext.hide(callback = {
                        onAuthenticated()
                    })
                },
                { showSocialPanel ->
                    socialLoginManager.showLoginButton(showSocialPanel) {
                        bottomSheetContext.hide(callback = {
                            onAuthenticated()
                        })
                    }
                }) {
                // The cancel path hides the sheet and then reports onDismissed instead of
                // onAuthenticated.
                softwareKeyboardController?.hide()
                bottomSheetContext.hide(callback = {
                    onDismissed()
                })
            }
        })
    }

    ModalBottomSheet(modifier, bottomSheetContext, false, screenContent = screenContent, sheetContent = content)
}

@Composable
fun AuthNavigation(
    modifier: Modifier,
    landingTitleRes: Int,
    startDestinationRoute: String,
    navController: NavHostController,
    onAuthenticated: () -> Unit,
    socialAuthPanel: @Composable (Boolean) -> Unit,
    onCancel: () -> Unit
) {
    // emailState carries the address typed on landing into sign-in and sign-up, and webPageState
    // carries the page chosen on sign-up into the web page screen; both live as long as this
    // composable.
    val emailState = remember { mutableStateOf<String?>(null) }
    val webPageState = remember { mutableStateOf<AsamWebPage?>(null) }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    NavHost(
        navController = navController,
        startDestination = startDestinationRoute,
        modifier = modifier
    ) {
        animatedComposable(AuthScreen.Landing.resolveRoute()) {
            AuthLandingView(
                modifier = Modifier.fillMaxWidth(),
                landingTitleRes,
                onSignIn = { email ->
                    emailState.value = email
                    localFocusManager.clearFocus()
                    softwareKeyboardController?.hide()
                    navigateTo(navController, AuthScreen.SignIn)
                },
                onSignUp = { email ->
                    emailState.value = email
                    localFocusManager.clearFocus()
                    softwareKeyboardController?.hide()
                    navigateTo(navController, AuthScreen.SignUp)
                },
                onResetPassword = {
                    localFocusManager.clearFocus()
                    softwareKeyboardController?.hide()
                    navigateTo(navController, AuthScreen.ResetPassword)
                },
                socialAuthPanel = socialAuthPanel,
                onCancelClicked = { cancelAuth(onCancel, emailState, webPageState) }
            )
        }
        animatedComposable(
            AuthScreen.SignIn.resolveRoute()
        ) {
            // Sign-in renders nothing while no email is stored, for example after cancelAuth has
            // cleared it.
            emailState.value?.let { email ->
                AuthSignIn(
                    modifier = Modifier.fillMaxSize(),
                    email = email,
                    socialAuthPanel = socialAuthPanel,
                    onCancelClicked = { cancelAuth(onCancel, emailState, webPageState) },
                    onAuthenticated = {
                        navController.popBackStack()
                        onAuthenticated()
                    },
                    onSignUp = {
                        emailState.value = null
                        localFocusManager.clearFocus()
                        softwareKeyboardController?.hide()
                        navController.navigate(AuthScreen.SignUp.resolveRoute()) {
                            // launchSingleTop keeps a second SignUp from stacking if it is already
                            // on top.
                            launchSingleTop = true
                            // Everything above landing is popped first, so going back from sign-up
                            // returns to landing rather than to sign-in.
                            popUpTo(AuthScreen.Landing.resolveRoute())
                        }
                    },
                    onResetPasswordClicked = {
                        localFocusManager.clearFocus()
                        softwareKeyboardController?.hide()
                        navigateTo(navController, AuthScreen.ResetPassword)
                    },
                )
            }
        }
        animatedComposable(AuthScreen.ResetPassword.resolveRoute()) {
            AuthResetPassword(modifier = Modifier.fillMaxSize(), "") {
                // Once the reset flow completes, it returns to whichever screen opened it: landing
                // or sign-in.
                navController.navigateUp()
            }
        }
        animatedComposable(AuthScreen.SignUp.resolveRoute()) {
            // May be null when arriving from sign-in, which clears the email first; AuthSignUp
            // accepts null.
            val email = emailState.value
            AuthSignUp(
                modifier = Modifier.fillMaxSize(),
                email = email,
                onAuthenticated = {
                    navController.popBackStack()
                    onAuthenticated()
                },
                onCancel = { cancelAuth(onCancel, emailState, webPageState) },
                socialAuthPanel = socialAuthPanel,
                showWebPage = { webPage ->
                    webPageState.value = webPage
                    localFocusManager.clearFocus()
                    navigateTo(navController, AuthScreen.WebPage)
                }
            )
        }
        animatedComposable(AuthScreen.WebPage.resolveRoute()) { 
            // The web view is shown only when both the page path and its settings are set;
            // otherwise the destination stays empty.
            webPageState.value?.path?.let { path ->
                webPageState.value?.settings?.let { settings ->
                    webViewForPath(
                        Modifier.fillMaxSize(), url = path, settings = settings
                    )
                }
            }
        }
    }
}

/**
 * Clears both shared states before calling onCancel, so a later run of the flow starts with no
 * prefilled email and no leftover web page.
 */
private fun cancelAuth(
    onCancel: () -> Unit,
    emailState: MutableState<String?>,
    webPageState: MutableState<AsamWebPage?>
) {
    emailState.value = null
    webPageState.value = null
    onCancel()
}

/**
 * Forward navigation slides the new screen in from the right and the old one out to the left,
 * fading in from zero alpha. Pop transitions use the opposite direction, so going back visually
 * reverses the move.
 */
fun NavGraphBuilder.animatedComposable(route: String, content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) {
    composable(
        route,
        enterTransition = {
            fadeIn(initialAlpha = 0f) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left) + fadeOut()
        },
        popEnterTransition = {
            fadeIn(initialAlpha = 0f) + slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
        },
        popExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) + fadeOut()
        },
        content = content
    )
}

/**
 * launchSingleTop stops repeated taps from stacking copies of the same screen on top of the back
 * stack.
 */
private fun navigateTo(navController: NavHostController, screen: AuthScreen){
    navController.navigate(screen.resolveRoute()) {
        launchSingleTop = true
    }
}

/**
 * The first segment of the destination's route that is not an argument placeholder, used as the
 * tracked screen name.
 */
private fun NavDestination.getFirstStaticSegment(): String? =
    route?.split('/')?.firstOrNull { it.isNotEmpty() && !it.startsWith('{') }
