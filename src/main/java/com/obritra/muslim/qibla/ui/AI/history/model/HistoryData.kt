/*
 * Holds one chat history record, with nullable string fields that default to empty and a null
 * Firebase Timestamp.
 */
package com.obritra.muslim.qibla.ui.AI.history.model

import com.google.firebase.Timestamp

data class HistoryData(
    var chat_room_id: String? = "",
    val date: Timestamp? = null,
    var message: String? = "",
    val message_create_order: String? = "",
    val message_type: String? = "",
    val sender_device_id: String? = "",
    val sender_name: String? = "",
    val sender_type: String? = "",
    val sender_uuid: String? = "",
    val url: String? = "",
)
