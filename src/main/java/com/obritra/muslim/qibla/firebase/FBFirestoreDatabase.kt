/*
 * Keeps user records, chat-room documents and each room's messages subcollection in Firestore,
 * matching users by device id. Each call starts a coroutine on the IO dispatcher and then attaches
 * Task listeners, so the function returns before Firestore answers. Results reach the caller only
 * through callbacks, FirestoreCallback or values written to AppSharedPreference. checkUser either
 * creates a user through addUser or copies the stored fields into preferences and then updates the
 * record through updateUser. A room id from getChatRoomId is passed to both addChatRoom and
 * addMesssage; the list and delete functions later read or remove documents by that id, and reads
 * map each document onto HistoryData.
 */
package com.obritra.muslim.qibla.firebase

import android.content.Context
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.AI.history.model.HistoryData
import com.obritra.muslim.qibla.utils.AppLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class FBFirestoreDatabase {

    /**
     * Receives the HistoryData list from getChatList and getMessageList. It is called on success
     * and on failure; on failure the list is empty because nothing was added before the error
     * branch.
     */
    interface FirestoreCallback {
        fun onGetHistory(historyDataList: List<HistoryData>)
    }

    companion object {
        const val TAG = "FBFirestoreDatabase"

        /**
         * Collection names. Messages live in a subcollection under each chatRoom document, not in
         * a top-level collection.
         */
        const val TABLE_USERS: String = "users"
        const val TABLE_CHAT_ROOM: String = "chatRoom"
        const val COLLECTION_MESSAGES: String = "messages"

        /**
         * Field keys used in the user, room and message maps. doc_id stores a user document's own
         * generated id inside that document.
         */
        const val DOCUMENT_ID: String = "doc_id"
        const val CHAT_ROOM_ID: String = "chat_room_id"
        const val MESSAGE_DOCUMENT_ID: String = "message_doc_id"
        /**
         * Field under which addChatRoom and addMesssage store their msgCreateOrder argument
         * unchanged.
         */
        const val MESSAGE_CREATE_ORDER: String = "message_create_order"

        const val MESSAGE_TYPE_TEXT: String = "text"
        const val MESSAGE_TYPE_IMAGE: String = "image"
        const val MESSAGE_TYPE_VIDEO: String = "video"
        const val MESSAGE_TYPE_AUDIO: String = "audio"

        const val MESSAGE_CREATE_ORDER_FIRST: String = "first"
        const val MESSAGE_CREATE_ORDER_CONTINUE: String = "continue"
        const val MESSAGE_CREATE_ORDER_LAST: String = "last"

        const val USER_TYPE_USER: String = "user"
        const val USER_TYPE_ASSISTANT: String = "assistant"
        const val USER_TYPE_SYSTEM: String = "system"

        const val USER_FIRST_NAME: String = "user_first_name"
        const val USER_LAST_NAME: String = "user_last_name"
        const val USER_EMAIL: String = "user_email"
        const val USER_UUID: String = "user_uuid"
        const val SENDER_TYPE: String = "sender_type"
        const val USER_PHOTO: String = "user_photo"
        const val FCM_TOKEN: String = "fcm_token"
        const val USER_PHONE: String = "user_phone"
        const val DEVICE_ID: String = "device_id"
        const val SENDER_DEVICE_ID: String = "sender_device_id"
        const val SENDER_UUID: String = "sender_uuid"
        const val SENDER_NAME: String = "sender_name"
        const val MESSAGE_TYPE: String = "message_type"
        const val URL: String = "url"
        const val SENDER_STATUS: String = "sender_status"
        const val MESSAGE: String = "message"
        const val DATE: String = "date"
        const val WISHES_USED: String = "wishes_used"
        const val IS_ACTIVE: String = "is_active"
        const val IS_DELETED: String = "is_deleted"
        const val TOTAL_TOKENS: String = "total_tokens"

        /**
         * Queries users whose device_id equals android_id. An empty result creates a new user. For
         * each match, the stored wishes_used, doc_id and user_uuid are copied into preferences,
         * and the record is then given the current uid and an empty fcm_token.
         */
        fun checkUser(context: Context, user: FirebaseUser, android_id: String) {
            val firestoreDatabase = FirebaseFirestore.getInstance()
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    firestoreDatabase.collection(TABLE_USERS)
                        .whereEqualTo(DEVICE_ID, android_id)
                        .get()
                        .addOnSuccessListener { documents ->
                            if (documents.isEmpty) {
                                addUser(context, user.uid, user.email, android_id)
                            } else {
                                for (document in documents) {
                                    if (documents.size() > 0) {
                                        // data[DEVICE_ID] is Any?, so == compares it with the
                                        // String by equals; a document lacking the field takes the
                                        // else branch and adds another user record.
                                        if (android_id == (document.data[DEVICE_ID])) {
                                            // toString() on a missing field yields the text
                                            // "null", which is then stored as the preference
                                            // value.
                                            AppSharedPreference.getInstance(context).putString("wishesUsed", (document.data[WISHES_USED]).toString())
                                            AppSharedPreference.getInstance(context).putString("user_document_id", (document.data[DOCUMENT_ID]).toString())
                                            AppSharedPreference.getInstance(context).putString("user_uuid", (document.data[USER_UUID]).toString())
                                            val map = hashMapOf<String, Any>()
                                            map[USER_UUID] = user.uid
                                            map[FCM_TOKEN] = ""
                                            // Uses the Firestore document id of the matched
                                            // snapshot, not the doc_id field, as the target of the
                                            // update.
                                            updateUser(map, document.id)
                                        } else {
                                            addUser(context, user.uid, user.email, android_id)
                                        }
                                    } else {
                                        addUser(context, user.uid, user.email, android_id)
                                    }
                                    AppLog.e("$TAG documents  ${document.id} => ${document.data}")
                                }
                            }
                        }
                        .addOnFailureListener { exception ->
                            AppLog.e("$TAG Error getting documents: ${exception.message}")
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG checkUser  $e")
            }
        }

        /**
         * Creates a user document with default fields under a freshly generated id, then records
         * that id, the uid and the device id in preferences once the write succeeds.
         */
        fun addUser(context: Context, uid: String, email: String?, android_id: String) {
            val firestoreDatabase = FirebaseFirestore.getInstance()
            // document().id generates a random id locally without writing anything; the same id is
            // used as the document key and stored as doc_id, so checkUser can read it back from
            // the data.
            val userId = firestoreDatabase.collection(TABLE_USERS).document().id
            // wishes_used starts as the string "0", while is_active, is_deleted and total_tokens
            // start as numbers; checkUser reads wishes_used back with toString, so either type
            // ends up as text in preferences.
            val userMap = hashMapOf(
                USER_FIRST_NAME to "",
                USER_LAST_NAME to "",
                USER_EMAIL to "",
                USER_UUID to uid,
                FCM_TOKEN to "",
                DOCUMENT_ID to userId,
                USER_PHOTO to "",
                USER_PHONE to "",
                WISHES_USED to "0",
                DEVICE_ID to android_id,
                IS_ACTIVE to 0,
                IS_DELETED to 0,
                TOTAL_TOKENS to 0
            )
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    firestoreDatabase.collection(TABLE_USERS).document(userId)
                        .set(userMap)
                        .addOnSuccessListener {
                            AppLog.e("$TAG DocumentSnapshot successfully written!")
                            // Preferences change only in the success listener; after a failed
                            // write they keep their earlier values.
                            AppSharedPreference.getInstance(context).putString("user_document_id", userId)
                            AppSharedPreference.getInstance(context).putString("user_uuid", uid)
                            AppSharedPreference.getInstance(context).putString("device_id", android_id)
                        }
                        .addOnFailureListener { e ->
                            AppLog.e("$TAG Error writing document$e")
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG addUser  $e")
            }
        }

        /**
         * update() changes only the keys present in the map and leaves the other fields untouched.
         * Firestore rejects update on a document that does not exist, and that failure is only
         * logged here.
         */
        fun updateUser(user: HashMap<String, Any>, id: String) {
            val firestoreDatabase = FirebaseFirestore.getInstance()
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    firestoreDatabase.collection(TABLE_USERS).document(id)
                        .update(user)
                        .addOnSuccessListener {
                            AppLog.e("$TAG DocumentSnapshot successfully updated!")
                        }
                        .addOnFailureListener { e ->
                            AppLog.e("$TAG Error updating document$e")
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG updateUser  $e")
            }
        }

        /**
         * Delivers the user document's fields as a map, or null when the document is absent or the
         * read fails. The callback runs from the Task listener, not from the IO coroutine.
         */
        fun getUser(id: String, callback: (HashMap<String, Any>?) -> Unit) {
            val firestoreDatabase = FirebaseFirestore.getInstance()
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    firestoreDatabase.collection(TABLE_USERS).document(id).get()
                        .addOnSuccessListener { documentSnapshot ->
                            if (documentSnapshot.exists()) {
                                // The map keys are the field constants above, such as user_uuid
                                // and wishes_used.
                                callback(documentSnapshot.data as HashMap<String, Any>)
                            } else {
                                callback(null)
                                AppLog.e("$TAG No such document")
                            }
                        }.addOnFailureListener { exception ->
                            callback(null)
                            AppLog.e("$TAG Error getting document: $exception")
                        }
                }
            } catch (e: Exception) {
                callback(null)
                AppLog.e("$TAG getUser: $e")
            }
        }

        /**
         * Generates a new room id locally with no write; the caller passes it to addChatRoom and
         * addMesssage so the room and its messages share the id.
         */
        fun getChatRoomId(): String {
            val firestoreDatabase = FirebaseFirestore.getInstance()
            return firestoreDatabase.collection(TABLE_CHAT_ROOM).document().id
        }

        /**
         * Writes the room document with set(), which replaces any existing document of that id.
         * Its fields mirror a message's except message_doc_id, which lets getChatList map rooms
         * onto HistoryData just as messages are mapped.
         */
        fun addChatRoom(chatRoomId: String, msgType: String, senderType: String, senderName: String, senderUUID: String, msg: String, android_id: String, msgCreateOrder: String) {
            val firestoreDatabase = FirebaseFirestore.getInstance()
            // sender_status starts as "sending" and date is the device's current time from
            // Timestamp.now().
            val chatMap = hashMapOf(
                CHAT_ROOM_ID to chatRoomId,
                MESSAGE_CREATE_ORDER to msgCreateOrder,
                SENDER_DEVICE_ID to android_id,
                SENDER_UUID to senderUUID,
                SENDER_NAME to senderName,
                SENDER_TYPE to senderType,
                MESSAGE_TYPE to msgType,
                URL to "",
                SENDER_STATUS to "sending",
                MESSAGE to msg,
                DATE to Timestamp.now()
            )
            try {
                AppLog.e("$TAG addChatRoom chatRoomId$chatRoomId")
                CoroutineScope(Dispatchers.IO).launch {
                    firestoreDatabase.collection(TABLE_CHAT_ROOM).document(chatRoomId)
                        .set(chatMap)
                        .addOnSuccessListener {
                            AppLog.e("$TAG DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e ->
                            AppLog.e("$TAG Error writing document$e")
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG addChatRoom  $e")
            }
        }

        /**
         * Adds one message document to the room's messages subcollection; the room document is not
         * touched.
         */
        fun addMesssage(chatRoomId: String, msgType: String, senderType: String, senderName: String, senderUUID: String, msg: String, android_id: String, msgCreateOrder: String) {
            val firestoreDatabase = FirebaseFirestore.getInstance()
            // The message id is generated before the map is built so the id can also be stored
            // inside the document as message_doc_id.
            val msgId = firestoreDatabase.collection(TABLE_CHAT_ROOM).document(chatRoomId).collection(COLLECTION_MESSAGES).document().id
            val msgMap = hashMapOf(
                CHAT_ROOM_ID to chatRoomId,
                MESSAGE_DOCUMENT_ID to msgId,
                MESSAGE_CREATE_ORDER to msgCreateOrder,
                SENDER_DEVICE_ID to android_id,
                SENDER_UUID to senderUUID,
                SENDER_NAME to senderName,
                SENDER_TYPE to senderType,
                MESSAGE_TYPE to msgType,
                URL to "",
                SENDER_STATUS to "sending",
                MESSAGE to msg,
                DATE to Timestamp.now()
            )
            try {
                AppLog.e("$TAG addMesssage chatRoomId$chatRoomId")
                AppLog.e("$TAG addMesssage msgId$msgId")
                CoroutineScope(Dispatchers.IO).launch {
                    firestoreDatabase.collection(TABLE_CHAT_ROOM).document(chatRoomId).collection(COLLECTION_MESSAGES).document(msgId)
                        .set(msgMap)
                        .addOnSuccessListener {
                            AppLog.e("$TAG DocumentSnapshot successfully written!")
                        }
                        .addOnFailureListener { e ->
                            AppLog.e("$TAG Error writing document$e")
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG addMesssage  $e")
            }
        }

        /**
         * Lists the rooms whose sender_device_id equals deviceId. The query has no orderBy, so the
         * order of the returned rooms is set by Firestore, not by date.
         */
        fun getChatList(deviceId: String, firestoreCallback: FirestoreCallback) {
            val list = mutableListOf<HistoryData>()
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    FirebaseFirestore.getInstance().collection(TABLE_CHAT_ROOM).whereEqualTo(SENDER_DEVICE_ID, deviceId).get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // Each room document is converted with toObject, which fills
                                // HistoryData by matching field names; fields with no matching
                                // property are ignored.
                                for (document in task.result as QuerySnapshot) {
                                    val historyData: HistoryData = document.toObject(HistoryData::class.java)
                                    list.add(historyData)
                                }
                                firestoreCallback.onGetHistory(list)
                                AppLog.e("$TAG docList ${list.size}")
                            } else {
                                AppLog.e("$TAG getChatList  ${task.exception}")
                                firestoreCallback.onGetHistory(list)
                            }
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG getChatList  $e")
            }
        }

        /**
         * Reads the messages subcollection of one room, filtered again on chat_room_id. Results
         * are unordered, and the callback gets an empty list on failure.
         */
        fun getMessageList(chatRoomId: String, firestoreCallback: FirestoreCallback) {
            val list = mutableListOf<HistoryData>()
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    FirebaseFirestore.getInstance().collection(TABLE_CHAT_ROOM).document(chatRoomId).collection(COLLECTION_MESSAGES)
                        .whereEqualTo(CHAT_ROOM_ID, chatRoomId).get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                for (document in task.result as QuerySnapshot) {
                                    val historyData: HistoryData = document.toObject(HistoryData::class.java)
                                    list.add(historyData)
                                }
                                firestoreCallback.onGetHistory(list)
                                AppLog.e("$TAG docList ${list.size}")
                            } else {
                                AppLog.e("$TAG getMessageList  ${task.exception}")
                                firestoreCallback.onGetHistory(list)
                            }
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG getMessageList  $e")
            }
        }

        /**
         * Deletes only the room document. Firestore does not delete subcollections with their
         * parent, so the messages stay until getChatDeleteFromChatRoomId removes them. Only
         * success is logged.
         */
        fun getMessageDeleteFromChatRoomId(chatRoomId: String) {
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    FirebaseFirestore.getInstance().collection(TABLE_CHAT_ROOM).document(chatRoomId).delete()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                AppLog.e("$TAG History Delete From ChatRoom Id => $chatRoomId")
                            }
                        }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG MessageDeleteFromChatRoomIdHistory  $e")
            }
        }

        /**
         * Messages are deleted through write batches after the query awaits, and any failure is
         * caught inside the coroutine. Firestore limits a batch to 500 writes, so the messages are
         * split into batches of at most 500. An empty room commits no batch.
         */
        fun getChatDeleteFromChatRoomId(chatRoomId: String) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val firestoreDatabase = FirebaseFirestore.getInstance()
                    // await() suspends the coroutine instead of attaching listeners, so a failed
                    // query throws into the catch block below.
                    val querySnapshot = firestoreDatabase.collection(TABLE_CHAT_ROOM).document(chatRoomId).collection(COLLECTION_MESSAGES)
                        .whereEqualTo(CHAT_ROOM_ID, chatRoomId).get().await()
                    (querySnapshot.documents).chunked(500).forEach { chunk ->
                        val writeBatch = firestoreDatabase.batch()
                        chunk.forEach { document ->
                            writeBatch.delete(document.reference)
                        }
                        writeBatch.commit().await()
                    }
                    // Only the log call runs on the main dispatcher; the deletes have already
                    // finished on IO.
                    withContext(Dispatchers.Main) {
                        AppLog.e("$TAG History Delete From ChatRoom Id => $chatRoomId")
                    }
                } catch (e: Exception) {
                    AppLog.e("$TAG MessageDeleteFromChatRoomIdHistory $e")
                }
            }
        }

        /**
         * Formats the date as the full month name, a two-digit day and a four-digit year, then
         * "|", then a 12-hour time with an AM/PM marker. Month names and the marker follow the
         * device's default locale, and a new formatter is built on each call.
         */
        fun getReadableDateTime(date: Date): String {
            return SimpleDateFormat("MMMM dd, yyyy | hh:mm a", Locale.getDefault()).format(date)
        }
    }
}
