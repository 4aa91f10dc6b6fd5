/*
 * Line and column position attached to an error.
 */
package com.lansafen.mobile.common.utils.state

data class ErrorLocation(val line: Int, val column: Int)
