/*
 * Shows in-app notifications as a stack of cards pinned to the bottom of the screen, driven by a
 * Mavericks view model. The panel collects the view model state, copies its notifications into a
 * list and gives each one to InAppNotificationItem, along with whether its tag is in
 * markedDeletedTags. A marked item plays a slide-and-fade exit, and once that exit settles it asks
 * the view model to delete the notification. Removal therefore takes two steps: the tag is marked
 * first, then deleted after the animation. The close button calls the view model's
 * notificationManager rather than deleting the notification directly.
 */
package com.lansafen.mobile.features.in_app_notification.api.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.lansafen.mobile.R
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextBody
import com.lansafen.mobile.common.ui.widgets.buttons.OutlinedTextIconButton
import com.lansafen.mobile.features.in_app_notification.api.model.InAppNotification
import com.lansafen.mobile.features.in_app_notification.impl.vm.InAppNotificationViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InAppNotificationPanel(modifier: Modifier = Modifier) {
    // One model instance is handed to every item, so each item's deletes and closes act on the
    // same state this panel collects.
    val model: InAppNotificationViewModel = mavericksViewModel()
    val state = model.collectAsState()
    // toList gives the count and index items API below a list it can index into.
    val notifications = state.value.notifications.toList()

    Box(modifier = modifier.fillMaxSize()) {
        // With reverseLayout and bottom alignment, the first notification sits at the bottom and
        // later ones stack upward. Scrolling is off, so the column only grows inside the box.
        // Items are keyed by tag, so tags must be unique, because LazyColumn rejects duplicate
        // keys.
        LazyColumn(
            modifier = Modifier
                .wrapContentSize()
                .animateContentSize()
                .align(Alignment.BottomCenter),
            reverseLayout = true,
            verticalArrangement = Arrangement.Bottom,
            userScrollEnabled = false,
        ) {
            // Notifications list
            items(
                count = notifications.size,
                key = { index ->
                    notifications[index].tag
                },
            ) { index ->
                val notification = notifications[index]
                // Keyed placement animation with high stiffness makes the remaining cards slide
                // quickly into the gap left by a deleted one.
                Box(modifier = Modifier.animateItemPlacement(animationSpec = spring(stiffness = Spring.StiffnessHigh))) {
                    // The visible argument is true when the tag is in markedDeletedTags, and the
                    // item treats that as the signal to play its exit.
                    InAppNotificationItem(
                        modifier = Modifier
                            .resourceTag(R.string.in_app_notification_item_tag),
                        viewModel = model,
                        notification = notification,
                        visible = state.value.markedDeletedTags.contains(notification.tag),
                        notificationId = notification.tag
                    )
                }
            }
        }
    }
}

/**
 * Draws one notification card and owns its exit animation, deleting the notification from the view
 * model once the card has animated out.
 */
@Composable
internal fun InAppNotificationItem(
    modifier: Modifier,
    viewModel: InAppNotificationViewModel,
    notification: InAppNotification,
    visible: Boolean,
    notificationId: String
) {
    // The numeric value of the screen width in dp becomes the horizontal slide offset of the exit.
    val widthDp = LocalConfiguration.current.screenWidthDp.dp

    // The state is rebuilt whenever visible changes. For visible false, current and target are
    // both true, so the card stays shown and idle. For visible true, current is true and target is
    // false, so AnimatedVisibility runs the exit.
    val state = remember(visible) { MutableTransitionState(true).apply { targetState = !visible } }
    //Detect when exit animation is finished and delete notification in ViewModel
    if (state.isIdle && !state.currentState) {
        // Runs during composition once the exit has finished (idle and hidden), so it can repeat
        // on later recompositions until the item leaves the list.
        viewModel.deleteNotification(notificationId)
    }

    // Only an exit is defined; because the transition state starts visible, no enter animation
    // plays when a card first appears.
    AnimatedVisibility(
        visibleState = state,
        exit = slideOutHorizontally(
            animationSpec = tween(animDuration, easing = LinearEasing),
            targetOffsetX = { widthDp.value.toInt() }
        ) + fadeOut(
            animationSpec = tween(animDuration)
        ),
        modifier = modifier
    ) {
        // Bottom padding of itemSpacing separates stacked cards, and the border and tinted
        // background both take the style colour.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = ABDimens.horizontalPadding,
                    end = ABDimens.horizontalPadding,
                    bottom = ABDimens.itemSpacing,
                ),
            shape = RoundedCornerShape(ABDimens.cornerRadius),
            border = BorderStroke(1.dp, notification.style.color)
        ) {
            // The background is the style colour at 10% alpha, giving a light tint inside the
            // full-strength border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(notification.style.color.copy(alpha = 0.1f))
                    .padding(
                        vertical = ABDimens.contentPadding,
                        horizontal = ABDimens.contentPadding,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weights of 4 and 0.5 split the row's width: the icon and message take 4/4.5,
                    // about 89%, and the close button takes about 11%.
                    Row(
                        modifier = Modifier.weight(4.0f, true),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        //Icon placement
                        ResourceIcon(
                            notification.style.icon,
                            Modifier.padding(end = ABDimens.horizontalPadding),
                            notification.style.color
                        )

                        //Text placement
                        TextBody(
                            modifier = Modifier
                                .wrapContentSize()
                                .resourceTag(R.string.in_app_notification_message_tag),
                            text = notification.messageCreator(LocalContext.current)
                        )
                    }

                    //Close icon
                    IconButton(
                        modifier = Modifier
                            .wrapContentSize()
                            .weight(0.5f, true)
                            .padding(start = ABDimens.horizontalPadding),
                        onClick = { viewModel.notificationManager.remove(notificationId) },
                        content = {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null
                            )
                        }
                    )
                }
                // Action button
                val actionLabel = notification.actionLabelRes
                // The action button appears only when both a label resource and an action are
                // present; the action receives the notification's tag.
                if (actionLabel != null && notification.action != null) {
                    OutlinedTextIconButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ABDimens.contentPadding),
                        text = stringResource(actionLabel),
                        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                    ) {
                        notification.action.invoke(notificationId)
                    }
                }
            }
        }
    }
}

/**
 * Milliseconds shared by the slide and the fade, so both end together and the delete fires after a
 * single 300 ms exit.
 */
private const val animDuration = 300
