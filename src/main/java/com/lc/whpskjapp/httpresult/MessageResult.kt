/*
 * Pairs a status code and message with a message page.
 */
package com.lc.whpskjapp.httpresult

data class MessageResult(
    val code: Int,
    val message: String,
    var result: MessageInnerResult
)
