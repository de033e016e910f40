/*
 * One page of message items with total count and paging numbers.
 */
package com.lc.whpskjapp.httpresult

import com.lc.whpskjapp.bean_entity.MessageItem

data class MessageInnerResult(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val last_page: Int,
    val data: List<MessageItem>
)
