/*
 * Holds one message record in immutable fields; end and current time each appear as a String and
 * as a stamp field, and only current_time_stamp is a Long.
 */
package com.lc.whpskjapp.bean_entity

data class MessageItem (
        val title: String,
        val describe: String,
        val file: String,
        val jump_state: String,
        val attach_id: String,
        val end_time: String,
        val end_time_stamp : String,
        val date_time: String,
        val current_time_stamp: Long,
        val current_time: String
    )
