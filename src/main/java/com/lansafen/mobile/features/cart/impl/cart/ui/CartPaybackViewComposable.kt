/*
 * Wraps the cart Payback section as a composable function object. The constructor captures every
 * value and callback, and invoke passes them unchanged, in constructor order, to CartPaybackView.
 * All fields are fixed vals, so showing a different balance, code or state needs a new instance.
 */
package com.lansafen.mobile.features.cart.impl.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lansafen.mobile.features.cart.impl.cart.model.PaybackItem

private class CartPaybackViewComposable(
    private val modifier: Modifier,
    private val pointsBalance: Int,
    private val isEnabled: Boolean,
    private val paybackCode: String,
    private val items: List<PaybackItem>,
    private val isActive: Boolean,
    private val couponCodeState: PaybackItem.SubmitCouponCodeState,
    private val onCouponCodeChange: (String) -> Unit,
    private val onRedeemClick: () -> Unit,
    private val onCustomerNumberChange: (String) -> Unit,
    private val onPaybackCodeChange: (String) -> Unit,
    private val onHowToTextClick: () -> Unit,
    private val onSubmit: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments are positional, and several callbacks share the same function type. Reordering
    // fields here or in CartPaybackView's parameters would swap which handler receives which
    // event, with no compile error.
    CartPaybackView(modifier,pointsBalance,isEnabled,paybackCode,items,isActive,couponCodeState,onCouponCodeChange,onRedeemClick,onCustomerNumberChange,onPaybackCodeChange,onHowToTextClick,onSubmit)

  }

}
