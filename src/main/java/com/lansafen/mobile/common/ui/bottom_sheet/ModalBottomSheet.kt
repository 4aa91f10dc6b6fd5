/*
 * Builds a Material modal bottom sheet around a screen. rememberModalBottomSheetContext creates
 * and remembers a hidden sheet state, a coroutine scope and an initially empty holder for the
 * current sheet, and bundles them into a ModalBottomSheetContext. ModalBottomSheet passes that
 * context's sheet state to ModalBottomSheetLayout and draws the screen full size behind the sheet.
 * Inside the sheet it stacks a pivot image, an optional one-line headline and the caller's
 * content, in that order.
 */
package com.lansafen.mobile.common.ui.bottom_sheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.imeWithoutBottomBarPadding
import com.lansafen.mobile.common.ui.extensions.ResourceImage
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.TextHeadline1

@Composable
fun BottomSheetHeadline(headline: String) {
    // The headline is cut to one line with an ellipsis, so a long title never pushes the sheet
    // content down.
    TextHeadline1(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = ABDimens.spacing,
                end = ABDimens.spacing,
                bottom = ABDimens.spacing,
            )
            .resourceTag(R.string.bottom_sheet_headline_tag),
        text = headline,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ModalBottomSheet(
    modifier: Modifier = Modifier,
    context: ModalBottomSheetContext<*>,
    visible: Boolean = true,
    screenContent: @Composable (modifier: Modifier, sheetState: ModalBottomSheetState) -> Unit,
    sheetContent: SheetContent,
) {
    // Back presses are intercepted only while the sheet is showing and the caller has not set
    // visible to false. For example, with visible = false an open sheet lets back presses pass on
    // to outer handlers.
    if (context.sheetState.isVisible && visible) {
        BackHandler {
            context.hide(null)
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            Sheet(context.sheetState, sheetContent)
        },
        modifier = modifier,
        sheetState = context.sheetState,
        sheetShape = RoundedCornerShape(
            topStart = ABDimens.cornerRadius,
            topEnd = ABDimens.cornerRadius,
            bottomStart = 0.dp,
            bottomEnd = 0.dp,
        ),
        sheetBackgroundColor = Color.LightGray,
        scrimColor = Color.Black.copy(alpha = 0.32f),
    ) {
        // The screen receives the same sheet state, so it can open or inspect the sheet itself.
        screenContent(Modifier.fillMaxSize(), context.sheetState)
    }
}

@Composable
private fun ColumnScope.SheetPivot(
    height: Dp,
) {
    // The image is cropped to the fixed height it is given and centred in the sheet's column.
    ResourceImage(
        id = R.drawable.bg_sheet,
        modifier = Modifier
            .height(height)
            .wrapContentWidth()
            .padding(
                vertical = ABDimens.spacing,
            )
            .align(Alignment.CenterHorizontally),
        contentScale = ContentScale.Crop,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ColumnScope.Sheet(
    state: ModalBottomSheetState,
    content: SheetContent,
) {
    // These run in the column the sheet layout provides, so their order here is their
    // top-to-bottom order.
    SheetPivot(ABDimens.sheetPivotHeight)

    // A null headline draws nothing, and the content moves up under the pivot.
    content.headline?.let {
        BottomSheetHeadline(it)
    }

    Box(
        modifier = Modifier.imeWithoutBottomBarPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        content.content(state)
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun <T : BottomSheet> rememberModalBottomSheetContext(
    skipHalfExpanded: Boolean = true,
    onStateChange: (value: ModalBottomSheetValue) -> Boolean = { true },
): ModalBottomSheetContext<T> {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so the state is built once. Later changes to skipHalfExpanded, density
    // or onStateChange are not picked up.
    val sheetState = remember {
        ModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            density = density,
            confirmValueChange = {
                if (it == ModalBottomSheetValue.Hidden) focusManager.clearFocus()
                onStateChange(it)
            },
            isSkipHalfExpanded = skipHalfExpanded,
        )
    }
    // Starts as null, so no sheet is selected until one is stored in this holder.
    val sheetContent = remember { mutableStateOf<T?>(null) }
    return ModalBottomSheetContext(
        coroutineScope = coroutineScope,
        sheetState = sheetState,
        sheet = sheetContent,
    )
}
