/*
 * Holds three shared composable lambdas. One with a BoxScope receiver and one with a RowScope
 * receiver emit nothing, and the third emits a single Spacer with an unmodified Modifier.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$CollapsibleAppBarScaffoldKt` {
  /**
   * Calls skipToGroupEnd only when the bits under mask 0x51 equal 16 and the composer can skip;
   * otherwise it returns having emitted nothing.
   */
  internal val lambda_1 = composableLambdaInstance(-525319877, false) {
    `$this$null`: BoxScope,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    if (`$changed` and 0x51 == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }

  internal val lambda_2 = composableLambdaInstance(-1934664684, false) {
    `$this$null`: RowScope,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    if (`$changed` and 0x51 == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * Emits the Spacer unless the bits under mask 0xB equal 2 and the composer can skip.
   */
  internal val lambda_3 = composableLambdaInstance(1751198230, false) {
    `$composer`: Composer,
    `$changed`: Int,
    ->
    if (`$changed` and 0xB == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      Spacer(Modifier, `$composer`)
    }
  }
}
