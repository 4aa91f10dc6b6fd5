package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.lansafen.mobile.common.ui.R
import com.lansafen.mobile.common.ui.extensions.ResourceIcon
import com.lansafen.mobile.common.ui.theme.ABDimens

/** Back arrow of the app bar; a second tap within a second of the last is ignored. */
@Composable
fun BackNavButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    IconButton(modifier = modifier, onClick = BackNavClickAction(onClick, lastClickTime)) {
        ResourceIcon(id = R.drawable.ic_arrow_back)
    }
}

/** Close cross of the app bar. */
@Composable
fun CloseNavButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(modifier = modifier, onClick = onClick) {
        ResourceIcon(id = R.drawable.ic_close)
    }
}

/** An icon action of the app bar, [size] large with [padding] around the icon. */
@Composable
fun ActionIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    size: Dp = ABDimens.iconButtonSize,
    padding: Dp = ABDimens.iconPadding,
    tint: Color = LocalContentColor.current,
    onClick: () -> Unit,
) {
    IconButton(modifier = modifier.size(size), onClick = onClick) {
        ResourceIcon(id = iconRes, modifier = Modifier.padding(padding), tint = tint)
    }
}
