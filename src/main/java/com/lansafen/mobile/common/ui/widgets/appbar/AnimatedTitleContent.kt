/*
 * Renders one title string for AnimatedContent: each invocation draws the given string with
 * TextHeadline1 in the stored color and font weight, and also passes the current LocalContentColor
 * value read from the composition.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.lansafen.mobile.common.ui.extensions.resourceTag
import com.lansafen.mobile.common.ui.theme.TextHeadline1

@OptIn(InternalComposeApi::class)
internal class AnimatedTitleContent(
    private val color: Long,
    private val fontWeight: FontWeight,
) : Function4<AnimatedContentScope, String, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: String,
        composer: Composer,
        i: Int
    ) {
        // The AnimatedContentScope goes unused, and the tag id and the 2, false, 1 and null
        // arguments are fixed; only bits 0x70 of the incoming flags survive, so an i of 0x7F
        // yields 0xc30070.
        TextHeadline1(
            Modifier.resourceTag(2131886764),
            it,
            color,
            composer.consume(LocalContentColor),
            fontWeight,
            2,
            false,
            1,
            null,
            null,
            composer,
            0xc30000 or (i and 0x70),
            832,
        )
    }
}
