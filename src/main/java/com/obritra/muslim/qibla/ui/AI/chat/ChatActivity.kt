/*
 * Runs a chat screen that sends the user's typed or passed-in question to the ChatViewModel and
 * shows the replies in a RecyclerView. Each question and reply is also written to Firestore under
 * one chat room id. The activity reads a purchase flag from shared preferences that decides
 * whether ads show, how many tokens a reply may use and whether a per-reply usage count is checked
 * and raised. A Loading, Success or Error state from the view model drives the send, stop and
 * progress controls. A text-to-speech engine can read the last message aloud, and back presses
 * open a dialog that asks before the screen closes.
 */
package com.obritra.muslim.qibla.ui.AI.chat

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.pelnotia.athan.ramadantimes.ui.chat.ChatViewModel
import com.obritra.muslim.qibla.InAppBilling.AppPurchase
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.components.InsetsWithKeyboardAnimationCallback
import com.obritra.muslim.qibla.components.InsetsWithKeyboardCallback
import com.obritra.muslim.qibla.data.EventObserver
import com.obritra.muslim.qibla.data.State
import com.obritra.muslim.qibla.data.models.ChatPostBody
import com.obritra.muslim.qibla.databinding.ActivityChatBinding
import com.obritra.muslim.qibla.databinding.DialogHistorySaveBinding
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.AI.chat.adapters.ChatListAdapter
import com.obritra.muslim.qibla.ui.AI.quranAi.model.QuranAiData
import com.obritra.muslim.qibla.utils.AppAdmob
import com.obritra.muslim.qibla.utils.AppConstants
import com.obritra.muslim.qibla.utils.AppLog
import com.obritra.muslim.qibla.utils.AppTextUtils
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.NetworkUtils
import com.obritra.muslim.qibla.utils.dismissKeyboard
import com.obritra.muslim.qibla.utils.hide
import com.obritra.muslim.qibla.utils.invisible
import com.obritra.muslim.qibla.utils.show
import com.obritra.muslim.qibla.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity(), TextToSpeech.OnInitListener {

    lateinit var binding: ActivityChatBinding
    val TAG = "ChatActivity"

    val mViewModel: ChatViewModel by viewModels()
    private val chatListAdapter by lazy { ChatListAdapter() }
    /**
     * Set by the stop button so that the next Success result is dropped instead of shown; every
     * Success and Error clears it again.
     */
    var isStopGenerating = false
    /**
     * True when the "Ad_Remove_Count" preference is set; it switches off ads and the usage limit
     * and picks the paid token length.
     */
    private var adRemoveFlag = false
    var textToSpeech: TextToSpeech? = null
    /**
     * True while nothing is being spoken, so the speaker button starts speech; false while speech
     * runs, so the button stops it.
     */
    var isStopSpeech = true
    /**
     * Question handed over in the "data" extra; when it has text it is sent on its own once the
     * screen is set up.
     */
    var askQuestions = ""
    var chatRoomId = ""

    /**
     * Stays "first" until the first reply of a room arrives, then becomes "continue"; it is passed
     * with each Firestore write and decides whether a failed request deletes the room.
     */
    var messageCreateOrder = "first"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.headerLyt.tvAppName.text = getString(R.string.title_quran_ai)
        // Must run before the branch below, which reads adRemoveFlag.
        getSharedPref()
        FBAnalytics.onFirebaseEventLog(this, "chat_page_visit")
        askQuestions = intent?.extras?.getString("data").toString()
        Log.e("HomeScreenStrData", "$askQuestions")


        // Users with the flag get no banner and the paid token length, 500 unless the preference
        // says otherwise; all others get ads and 200 by default.
        if (adRemoveFlag) {
            binding.banner.root.visibility = View.GONE
            mViewModel.setMaxTokensLength(AppSharedPreference.getInstance(this).getString("max_tokens_length_paid_user", "500").toInt())
        } else {
            AppAdmob.checkInterstitialAdTimer(this, this)
            AppAdmob.loadBannerAds(this, binding.banner.adViewContainer, "high")
            binding.banner.root.visibility = View.VISIBLE
            mViewModel.setMaxTokensLength(AppSharedPreference.getInstance(this).getString("max_tokens_length_free_user", "200").toInt())

        }

        // The adapter is filled from the view model's list, so messages already held by the view
        // model show again.
        chatListAdapter.addItems(mViewModel.chatMessageList, this)
        // The init lambda first applies the language and pitch through onInit, then adds a
        // listener only when the engine started.
        textToSpeech = TextToSpeech(this) { status ->
            onInit(status)
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {

                    }

                    override fun onDone(utteranceId: String?) {
                        // Progress callbacks arrive off the main thread, so the icon and flag are
                        // reset through runOnUiThread.
                        runOnUiThread {
                            binding.headerLyt.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
                            isStopSpeech = true
                        }
                    }

                    override fun onError(utteranceId: String?) {
                    }
                })
            }
        }
        binding.lyChatAskMe.etMessage.isEnabled = true
        setUpUI()
        initializeObserver()

        // The room id is fetched before the auto-send below, so a passed-in question is stored
        // under this room.
        chatRoomId = FBFirestoreDatabase.getChatRoomId()
        if (AppTextUtils.isNotNullOrEmptyText(askQuestions)) {
            binding.lyChatAskMe.etMessage.setText(askQuestions)
            binding.lyChatAskMe.etMessage.selectionEnd
            // Clicking the send button runs the same blank check, analytics and quota check as a
            // manual send.
            binding.lyChatAskMe.fabSend.performClick()
        }


        // One callback object handles both the insets and their animation on the root layout; the
        // input box gets its own animation callback.
        val controller = InsetsWithKeyboardCallback(window)
        ViewCompat.setOnApplyWindowInsetsListener(binding.clMain, controller)
        ViewCompat.setWindowInsetsAnimationCallback(binding.clMain, controller)
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.lyChatAskMe.clInputMessageBox,
            InsetsWithKeyboardAnimationCallback(binding.lyChatAskMe.clInputMessageBox)
        )

        binding.headerLyt.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers a dispatcher callback so that back, from the header arrow or the system, opens
        // the save dialog instead of leaving.
        callOnBackPressed()
        binding.lyChatAskMe.etMessage.isEnabled = true
    }

    private fun getSharedPref() {
        adRemoveFlag = AppSharedPreference.getInstance(this).getBoolean("Ad_Remove_Count")
    }

    private fun callOnBackPressed() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogHistorySave()
            }
        }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun stopGenerating() {
        hide(binding.lyChatAskMe.pbLoading)
        binding.lyChatAskMe.fabSend.show()
        binding.lyChatAskMe.fabStopGenerating.invisible()
        isStopGenerating = true

    }

    /**
     * Users without the flag are checked against a stored limit: with "wishesUsed" 5 and
     * "call_limit" 5 the purchase sheet opens, with 4 the question is sent.
     */
    private fun askMeQuestion() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (adRemoveFlag) {
                callAPI()
            } else {

                val wishesUsed = AppSharedPreference.getInstance(this)
                    .getString("wishesUsed", AppConstants.wishesUsed.toString())
                val callLimit =
                    AppSharedPreference.getInstance(this).getString("call_limit", AppConstants.wishesTotal.toString())
                if (wishesUsed.toInt() >= callLimit.toInt()) {
                    AppPurchase.openInAppPurchaseBottomFragment(this)
                } else {
                    callAPI()
                }
            }


        } else {
            NetworkUtils.showAlertDialogInterNet(this)
        }
    }

    private fun callAPI() {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                val message = binding.lyChatAskMe.etMessage.text.toString()
                // Fixed prompt text that is sent as its own user message in front of questions
                // that are not template items.
                val quranContent = getString(R.string.str_quran_and_islam_relative_answer)



                // The preference holds a JSON list of QuranAiData; a JsonSyntaxException is logged
                // and leaves the list empty, so every question then gets the prompt.
                val data = AppSharedPreference.getInstance(this)?.getString("QuestionTemplate", AppConstants.questionTemplate)

                val quranAiDataList = mutableListOf<QuranAiData>()

                if (data != null) {
                    try {
                        val typeToken = object : TypeToken<List<QuranAiData>>() {}.type
                        val parsedObject = Gson().fromJson<List<QuranAiData>>(data, typeToken)
                        quranAiDataList.addAll(parsedObject)
                    } catch (e: JsonSyntaxException) {
                        Log.e("setQuranAiDataList", "Error parsing JSON: ${e.message}")
                    }
                } else {
                    Log.e("setQuranAiDataList", "No data found in SharedPreferences.")
                }

                // Filter message based on question template items
                val list: List<String> = if (quranAiDataList.any {  it.items.contains(message) }) {
                    listOf(message)
                } else {
                    listOf(quranContent, message)
                }

                // Add messages to chat list
                list.forEach { content ->
                    mViewModel.chatMessageList.add(ChatPostBody.Message(content, "USER".lowercase()))
                    Log.e("ChatDataList", "content => $content")
                }
                // The list is passed back to the adapter after the additions and scrolled to the
                // last row so that the new question is visible.
                chatListAdapter.addItems(mViewModel.chatMessageList, this)
                binding.rcvList.scrollToPosition(chatListAdapter.itemCount - 1)
                // The input is read above and cleared only after the request has started, so the
                // Firestore record below uses the text the user sent.
                mViewModel.postMessage()
                binding.lyChatAskMe.etMessage.text?.clear()
                //add record to firebase
                //get user_id from sharedPreference
                val user_id = AppSharedPreference.getInstance(this).getString("User_UUID")
                //get device id from sharedPreference
                val user_device_id = AppSharedPreference.getInstance(this).getString("device_id")
                val user_message = message.toString()
                AppLog.e(TAG + " askMeQuestion before chatRoomId" + chatRoomId)
                // Falls back to a new room id if none was set in onCreate.
                if (AppTextUtils.isTextNullOrEmpty(chatRoomId)) chatRoomId = FBFirestoreDatabase.getChatRoomId()
                AppLog.e(TAG + " askMeQuestion after chatRoomId " + chatRoomId)
                FBFirestoreDatabase.addMesssage(
                    chatRoomId,
                    "text",
                    "user",
                    "",
                    user_id,
                    user_message,
                    user_device_id,
                    messageCreateOrder
                )
                // The room record is written only while the order is "first" or "continue"; the
                // message itself is written before this for any order.
                if (messageCreateOrder.equals("first")) {
                    FBFirestoreDatabase.addChatRoom(
                        chatRoomId,
                        "text",
                        "user",
                        "",
                        user_id,
                        user_message,
                        user_device_id,
                        messageCreateOrder
                    )
                } else if (messageCreateOrder.equals("continue")) {
                    FBFirestoreDatabase.addChatRoom(
                        chatRoomId,
                        "text",
                        "user",
                        "",
                        user_id,
                        user_message,
                        user_device_id,
                        messageCreateOrder
                    )
                }

            } else {
                NetworkUtils.showAlertDialogInterNet(this)
            }

        } catch (e: Exception) {
            // Any exception in building or sending the request is printed and not shown to the
            // user.
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpUI() {
        binding.rcvList.layoutManager = LinearLayoutManager(this)
        binding.rcvList.adapter = chatListAdapter
        binding.lyChatAskMe.fabSend.setOnClickListener { view ->
            dismissKeyboard(this, view)
            // Blank or whitespace-only input shows a toast and sends nothing.
            if (!binding.lyChatAskMe.etMessage.text.toString().isNullOrBlank()) {
                FBAnalytics.onFirebaseEventLog(this, "search_chat_click")
                askMeQuestion()

            } else {
                showToast(this, getString(R.string.str_message_enter_some_text))
            }
        }

        binding.lyChatAskMe.fabStopGenerating.setOnClickListener {
            FBAnalytics.onFirebaseEventLog(this, "stop_chat_click")
            stopGenerating()
        }

        binding.headerLyt.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
        binding.headerLyt.ivTextToSpeech.setOnClickListener {
            FBAnalytics.onFirebaseEventLog(this,"voice_chat_click")
            // The last message in the list is read, so it may be the user's own question if no
            // reply has come yet; the text also serves as the utterance id.
            if (isStopSpeech && mViewModel.chatMessageList.isNotEmpty()) {
                binding.headerLyt.ivTextToSpeech.setImageResource(R.drawable.speak_volume_off_24)
                val text = mViewModel.chatMessageList[mViewModel.chatMessageList.size - 1].content
                Log.i("TextToSpeech", "onCreate: $text")
                // QUEUE_FLUSH drops anything still queued so only this message is spoken.
                textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
                isStopSpeech = false

            } else {
                binding.headerLyt.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
                isStopSpeech = true
                stopSpeech()
            }
        }
    }


    /**
     * Called only through the constructor lambda in onCreate; on failure the engine keeps its
     * default language and pitch.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech!!.language = Locale.UK
            textToSpeech!!.setPitch(1.0f)
        }
    }

    override fun onPause() {
        super.onPause()
        // Speech is stopped and the icon and flag reset here, since onDone may not be called for
        // speech that was stopped.
        stopSpeech()
        binding.headerLyt.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
        isStopSpeech = true
    }

    private fun stopSpeech() {

        // stop() is called only while the engine is speaking.
        if (textToSpeech!!.isSpeaking) {
            textToSpeech!!.stop()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initializeObserver() {
        // Each state arrives through EventObserver; the three branches keep the send button and
        // the stop button from being shown together.
        mViewModel.chatLiveData.observe(this, EventObserver {
            when (it) {
                is State.Loading -> {

                    binding.lyChatAskMe.fabSend.invisible()
                    binding.lyChatAskMe.pbLoading.visibility = View.VISIBLE
                    binding.lyChatAskMe.pbLoading.show()
                    binding.lyChatAskMe.fabStopGenerating.show()
                    // Input stays locked while a reply is pending. Success, Error and onResume
                    // unlock it again.
                    binding.lyChatAskMe.etMessage.isEnabled = false
                }

                is State.Success -> {
                    binding.lyChatAskMe.etMessage.isEnabled = true
                    // When the user pressed stop, the reply is neither shown nor stored, but the
                    // quota below is still raised.
                    if (!isStopGenerating) {
                        // An empty choices list adds no message, yet the controls are still
                        // restored.
                        if (it.data.choices.isNotEmpty()) {

                            val content = it.data.choices.first().message.content

                            mViewModel.chatMessageList.add(ChatPostBody.Message(content, "ASSISTANT".lowercase()))
                            chatListAdapter.addItems(mViewModel.chatMessageList, this)
                            binding.rcvList.scrollToPosition(chatListAdapter.itemCount - 1)
                            // After the first reply the room is no longer treated as new, so a
                            // later Error does not delete it.
                            messageCreateOrder = "continue"
                            val user_device_id = AppSharedPreference.getInstance(this).getString("device_id")
                            // The reply is stored with role "assistant" and an empty user id, next
                            // to the user's message in the same room.
                            FBFirestoreDatabase.addMesssage(
                                chatRoomId, "text", "assistant", "",
                                "", content, user_device_id, messageCreateOrder
                            )
                        }
                        binding.lyChatAskMe.fabSend.show()
                        binding.lyChatAskMe.fabStopGenerating.invisible()
                        hide(binding.lyChatAskMe.pbLoading)

                    }
                    isStopGenerating = false
                    // Each Success raises the stored count by one, from "3" to "4" for example;
                    // the same value is copied to the Firestore user only when a document id is
                    // stored.
                    if (!adRemoveFlag) {
                        //get the count of wishesUsed + 1
                        //increment the value and put in shared pref
                        //if userDocumentId is not empty then update the value in FB

                        val wishesUsed = AppSharedPreference.getInstance(this)
                            .getString("wishesUsed", AppConstants.wishesUsed.toString())
                        val updatedWishesUsed = (wishesUsed.toInt() + 1)
                        AppSharedPreference.getInstance(this)
                            .putString(
                                "wishesUsed", updatedWishesUsed.toString()
                            )
                        val userDocumentId = AppSharedPreference.getInstance(this)
                            .getString("user_document_id")
                        if (AppTextUtils.isNotNullOrEmptyText(userDocumentId)) {
                            val userToUpdate = HashMap<String, Any>()
                            userToUpdate.put("wishes_used", updatedWishesUsed.toString())
                            FBFirestoreDatabase.updateUser(
                                userToUpdate,
                                userDocumentId
                            )
                        }
                    }

                }

                is State.Error -> {
                    binding.lyChatAskMe.etMessage.isEnabled = true
                    isStopGenerating = false
                    hide(binding.lyChatAskMe.pbLoading)
                    binding.lyChatAskMe.fabSend.show()
                    binding.lyChatAskMe.fabStopGenerating.invisible()
                    // When the first message of a room fails, this room's messages and the room
                    // record are deleted from Firestore.
                    if (messageCreateOrder.equals("first")) {
                        AppLog.e("State.Error chatRoomId => $chatRoomId")
                        FBFirestoreDatabase.getMessageDeleteFromChatRoomId(chatRoomId)
                        FBFirestoreDatabase.getChatDeleteFromChatRoomId(chatRoomId)
                    }
                    AppLog.e(TAG + "observeAPICall " + it.message)
                    // The view model's error text goes only to the log; the user sees a general
                    // message.
                    showToast(this, getString(R.string.str_we_are_facing_technical_issues))
                }
            }


        })
    }

    fun dialogHistorySave() {

        val dialogBinding = DialogHistorySaveBinding.inflate(layoutInflater)
        // Cancelable, so tapping outside or pressing back closes only the dialog and the chat
        // stays open.
        val builder = AlertDialog.Builder(this, R.style.customDialog).setView(dialogBinding.root).setCancelable(true)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // Make the dialog a bit smaller than the screen so that
        // part of the activity's background stays visible
        dialog.window?.setLayout((Resources.getSystem().displayMetrics.widthPixels * (0.9)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)


        // Confirming closes the dialog and finishes the activity.
        dialogBinding.txtOk.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialogBinding.txtCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onBackPressed() {
        // Goes straight to the framework, which routes the press through the dispatcher and so to
        // the save dialog callback.
        super.onBackPressed()
    }

    override fun onDestroy() {

        // The engine is shut down before super.onDestroy() so it does not stay bound after the
        // screen is gone.
        if (textToSpeech != null) {
            textToSpeech!!.shutdown()
        }
        super.onDestroy()
    }
}
