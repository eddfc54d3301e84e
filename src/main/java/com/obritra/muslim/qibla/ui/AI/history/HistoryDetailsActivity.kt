/*
 * Shows the messages of one stored chat room and lets the user continue that conversation with the
 * assistant. The room arrives as JSON in the intent. Its messages are requested from
 * FBFirestoreDatabase, and onGetHistory receives them, sorts them by date and renders them.
 * Sending goes from fabSend through askMeQuestion, which checks the network and quota, to callAPI,
 * which appends the question to historyDataList, rebuilds the view model's chatMessageList, posts
 * it and writes the question to Firestore. The chatLiveData observer handles Loading, Success and
 * Error, and on Success it appends and stores the reply. historyDataList, messageCreateOrder,
 * isStopGenerating and isStopSpeech are shared by these paths and by the speaker button.
 */
package com.obritra.muslim.qibla.ui.AI.history

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.pelnotia.athan.ramadantimes.ui.chat.ChatViewModel
import com.obritra.muslim.qibla.InAppBilling.AppPurchase
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.components.InsetsWithKeyboardAnimationCallback
import com.obritra.muslim.qibla.components.InsetsWithKeyboardCallback
import com.obritra.muslim.qibla.data.EventObserver
import com.obritra.muslim.qibla.data.State
import com.obritra.muslim.qibla.data.models.ChatPostBody
import com.obritra.muslim.qibla.databinding.ActivityHistoryDetailsBinding
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase
import com.obritra.muslim.qibla.prefs.AppSharedPreference
import com.obritra.muslim.qibla.ui.AI.history.adapters.HistoryDetailsListAdapter
import com.obritra.muslim.qibla.ui.AI.history.model.HistoryData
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
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class HistoryDetailsActivity : Hilt_HistoryDetailsActivity(),
    FBFirestoreDatabase.FirestoreCallback, TextToSpeech.OnInitListener {

    private val TAG: String = HistoryDetailsActivity::class.java.simpleName
    /**
     * Loaded from the "Ad_Remove_Count" preference. When true, the paid path is taken: the banner
     * is hidden, the question quota is skipped and the higher token limit applies.
     */
    private var adRemoveFlag: Boolean = false
    /**
     * The chat room decoded from the intent. Its chat_room_id is read with !! when loading and
     * when saving messages, so it must be present.
     */
    private var historyData: HistoryData? = null
    /**
     * Lazy, so the same adapter instance is handed to the RecyclerView and to every addItems call.
     */
    private val historyDetailsListAdapter by lazy { HistoryDetailsListAdapter() }

    lateinit var binding: ActivityHistoryDetailsBinding
    val mViewModel by viewModels<ChatViewModel>()
    var textToSpeech: TextToSpeech? = null
    /**
     * True while nothing is being spoken and the icon shows "volume up". The speaker button,
     * onDone and onPause switch it.
     */
    var isStopSpeech: Boolean = true
    /**
     * Set by the stop button. The next Success result is then dropped instead of shown, and the
     * flag is reset.
     */
    var isStopGenerating: Boolean = false

    /**
     * Stays "first" until the first reply is stored, then becomes "continue". It is passed to
     * every Firestore write of this screen.
     */
    var messageCreateOrder: String = "first"

    /**
     * Shared message list for display and for building the request. It is replaced by the list
     * delivered to onGetHistory.
     */
    private var historyDataList = ArrayList<HistoryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryDetailsBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)

        FBAnalytics.onFirebaseEventLog(this, "user_chat_from_history")
        getSharedPref()

        showAds()


        // Binds the still-empty list so the adapter has data before the Firestore messages arrive.
        historyDetailsListAdapter.addItems(historyDataList, false, this)

        // The lambda serves as the init listener. On success it calls onInit itself to set
        // language and pitch, then attaches the progress listener.
        textToSpeech = TextToSpeech(
            this@HistoryDetailsActivity
        ) { status ->
            if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                onInit(status)
                textToSpeech?.setOnUtteranceProgressListener(object :
                    UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                    }

                    // Callbacks of the progress listener do not run on the main thread, so the
                    // icon and flag are updated through runOnUiThread.
                    override fun onDone(utteranceId: String) {
                        // restore the speaker icon once speaking has finished
                        this@HistoryDetailsActivity.runOnUiThread {
                            binding.header.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
                            isStopSpeech = true
                        }
                    }

                    override fun onError(utteranceId: String) {
                    }
                })
            }
        }
        binding.lyChatAskMe.etMessage.isEnabled = true

        // Order matters: getIntentValue must fill historyData before getDetailsHistoryData reads
        // chat_room_id.
        getIntentValue()
        header()
        getDetailsHistoryData()
        setUpUI()
        initializeObserver()
        AppPurchase.checkInAppPurchaseBottomFragment(this)
        FBAnalytics.onFirebaseEventLog(this, "history_details_page_visit")


        // move the content and the input box along with the keyboard
        val insetsWithKeyboardCallback = InsetsWithKeyboardCallback(window)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.clMain,
            insetsWithKeyboardCallback
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.clMain,
            insetsWithKeyboardCallback
        )

        // The input box gets its own animation callback, separate from the one on clMain.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.lyChatAskMe.clInputMessageBox,
            InsetsWithKeyboardAnimationCallback(view = binding.lyChatAskMe.clInputMessageBox)
        )

        // Replaces the finish() listener set in header(). The arrow now goes through the
        // dispatcher, where the callback added in onResume finishes the activity.
        binding.header.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun header() {
        binding.header.imgBack.setOnClickListener { finish() }
        binding.header.tvAppName.text = getString(R.string.title_quran_ai)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, and each run adds another enabled callback that finishes the
        // activity.
        callOnBackPressed()
        // Re-enables input in case the activity was left while a request had it disabled.
        binding.lyChatAskMe.etMessage.isEnabled = true
    }

    private fun getSharedPref() {
        adRemoveFlag =
            AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                .getBoolean("Ad_Remove_Count")
    }

    /**
     * Sets the token limit the view model sends from preferences. Paid users read
     * "max_tokens_length_paid_user" (default "500"). Free users read "max_tokens_length_free_user"
     * (default "200") and also get the interstitial timer and banner. toInt throws if the stored
     * text is not a number.
     */
    private fun showAds() {

        if (adRemoveFlag) {
            binding.banner.root.visibility = View.GONE

            val maxTokensLengthLimit: String =
                AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                    .getString("max_tokens_length_paid_user", "500")
            mViewModel.maxTokensLength = maxTokensLengthLimit.toInt()
        } else {
            AppAdmob.checkInterstitialAdTimer(this, this)
            AppAdmob.loadBannerAds(this, binding.banner.adViewContainer, "high")
            binding.banner.root.visibility = View.VISIBLE

            val maxTokensLengthLimit: String =
                AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                    .getString("max_tokens_length_free_user", "200")
            mViewModel.maxTokensLength = maxTokensLengthLimit.toInt()
        }
    }


    private fun callOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
    }

    /**
     * Only resets the controls and sets isStopGenerating. The request keeps running, and its
     * Success is ignored by the observer.
     */
    private fun stopGenerating() {
        hide(binding.lyChatAskMe.pbLoading)
        binding.lyChatAskMe.fabSend.show()
        invisible(binding.lyChatAskMe.fabStopGenerating)
        isStopGenerating = true
    }

    /**
     * Free users are limited by preferences. For example, wishesUsed "3" and call_limit "3" give 3
     * >= 3, so the purchase sheet opens instead of a request. With wishesUsed "2", callAPI runs.
     * The counter itself is raised only in the Success handler.
     */
    private fun askMeQuestion() {
        if (NetworkUtils.isNetworkAvailable(this@HistoryDetailsActivity)) {


            if (adRemoveFlag) {
                callAPI()
            } else {
                val wishesUsed: String =
                    AppSharedPreference.getInstance(this@HistoryDetailsActivity).getString(
                        "wishesUsed",
                        AppConstants.wishesUsed.toString()
                    )!!
                val wishesTotal: String =
                    AppSharedPreference.getInstance(this@HistoryDetailsActivity).getString(
                        "call_limit",
                        AppConstants.wishesTotal.toString()
                    )!!
                if (wishesUsed.toInt() >= wishesTotal.toInt()) {

                    AppPurchase.openInAppPurchaseBottomFragment(this)
                } else {

                    callAPI()

                }
            }
        } else {
            NetworkUtils.showAlertDialogInterNet(this)
        }
    }

    /**
     * The two prompt strings are appended first, then every entry of historyDataList in order, so
     * the request carries the whole conversation after the instructions. Each call appends to
     * chatMessageList without clearing it.
     */
    private fun callAPI() {
        if (NetworkUtils.isNetworkAvailable(this@HistoryDetailsActivity)) {
            val auQuery: String = binding.lyChatAskMe.etMessage.text.toString()
            sequenceOf(
                getString(R.string.str_quran_assistance),
                getString(R.string.str_quran_and_islam_relative_answer)
            ).forEach {
                mViewModel.chatMessageList.add(
                    ChatPostBody.Message(
                        it,
                        "USER".lowercase()
                    )
                )
            }
            val date = Date()
            val timestamp = Timestamp(date)
            // Only the message text, date and sender "user" are filled. The ten-field order must
            // match the HistoryData constructor.
            val newHistoryData = HistoryData(
                "",
                timestamp,
                auQuery,
                "",
                "",
                "",
                "",
                "user",
                "",
                ""
            )
            historyDataList.add(newHistoryData)


            // Maps sender_type to a lowercase role. "assistant" becomes "assistant", and anything
            // else, including null, becomes "user". data.message!! throws for an entry with no
            // text.
            for (data in historyDataList) {
                val sender_type = data.sender_type
                val role = when (sender_type) {
                    "user" -> "USER".lowercase()
                    "assistant" -> "ASSISTANT".lowercase()
                    else -> "USER".lowercase()
                }
                mViewModel.chatMessageList.add(
                    ChatPostBody.Message(
                        content = data.message!!,
                        role = role
                    )
                )

                Log.e(
                    "historyDataListLastUpdate",
                    "content => ${data.message} and role => $role",
                )
            }

            historyDetailsListAdapter.addItems(historyDataList, false, this)
            // Scrolls to the newest item, the question just added.
            binding.rcvList.scrollToPosition(historyDetailsListAdapter.itemCount - 1)
            mViewModel.postMessage()
            // The field is cleared only after auQuery has been read at the top, so the saved and
            // sent text is the typed question.
            binding.lyChatAskMe.etMessage.text?.clear()


            // getString(...)!! throws if "User_UUID" was never stored. device_id is passed on even
            // if null.
            val userUUID: String =
                AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                    .getString("User_UUID")!!
            val deviceId =
                AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                    .getString("device_id")
            AppLog.e("$TAG askMeQuestion before chatRoomId" + historyData?.chat_room_id)

            FBFirestoreDatabase.addMesssage(
                historyData?.chat_room_id!!,
                "text",
                "user",
                "",
                userUUID,
                auQuery,
                deviceId,
                messageCreateOrder
            )


            // Both branches make the same addChatRoom call, with messageCreateOrder passed
            // through. Any other value would skip saving the room.
            if (messageCreateOrder == "first") {
                FBFirestoreDatabase.addChatRoom(
                    historyData?.chat_room_id!!,
                    "text",
                    "user",
                    "",
                    userUUID,
                    auQuery,
                    deviceId,
                    messageCreateOrder
                )
            } else if (messageCreateOrder == "continue") {
                FBFirestoreDatabase.addChatRoom(
                    historyData?.chat_room_id!!,
                    "text",
                    "user",
                    "",
                    userUUID,
                    auQuery,
                    deviceId,
                    messageCreateOrder
                )
            }

        } else {
            NetworkUtils.showAlertDialogInterNet(this@HistoryDetailsActivity)
        }
    }

    private fun setUpUI() {
        binding.rcvList.apply {
            layoutManager = LinearLayoutManager(this@HistoryDetailsActivity)
            adapter = historyDetailsListAdapter
        }
        binding.lyChatAskMe.fabSend.setOnClickListener {
            dismissKeyboard(this, it)
            // Blank or whitespace-only input only shows a toast, so no request or quota check
            // happens.
            if (binding.lyChatAskMe.etMessage.text.toString().isNotBlank()) {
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
        binding.header.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
        // Toggles between speaking the last message in the list and stopping. The icon is set to
        // "off" before speaking, and onDone sets it back.
        binding.header.ivTextToSpeech.setOnClickListener {
            FBAnalytics.onFirebaseEventLog(this, "voice_chat_click")
            if (isStopSpeech) {
                binding.header.ivTextToSpeech.setImageResource(R.drawable.speak_volume_off_24)
                // With an empty list nothing is spoken, but the icon still switches to "off" and
                // isStopSpeech stays true.
                if (historyDataList.isNotEmpty()) {
                    try {
                        val lastMessage = historyDataList.last().message
                        // QUEUE_FLUSH drops any pending speech. The message text doubles as the
                        // utterance id. Failures are swallowed, leaving isStopSpeech true.
                        textToSpeech!!.speak(
                            lastMessage,
                            TextToSpeech.QUEUE_FLUSH,
                            null,
                            lastMessage
                        )
                        isStopSpeech = false
                    } catch (_: Exception) {
                    }
                }
            } else {
                binding.header.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
                isStopSpeech = true
                stopSpeech()
            }

        }
    }


    /**
     * Invoked from the constructor lambda above. It sets a UK locale and the default pitch of 1.0.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech!!.language = Locale.UK
            textToSpeech!!.setPitch(1.0f)
        }
    }

    /**
     * Speech is cut when the screen leaves the foreground, and the icon and flag are reset to
     * match.
     */
    override fun onPause() {
        super.onPause()
        stopSpeech()
        binding.header.ivTextToSpeech.setImageResource(R.drawable.speak_volume_up_24)
        isStopSpeech = true
    }

    override fun onDestroy() {
        // Releases the speech engine before the activity is torn down.
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    fun stopSpeech() {
        // textToSpeech!! assumes the engine was created in onCreate.
        if (textToSpeech!!.isSpeaking) {
            textToSpeech?.stop()
        }
    }

    fun initializeObserver() {

        // EventObserver is used for each state so that a delivered result is handled once.
        mViewModel.chatLiveData.observe(
            this,
            EventObserver { it ->
                when (it) {
                    is State.Loading -> {
                        invisible(binding.lyChatAskMe.fabSend)
                        binding.lyChatAskMe.pbLoading.visibility = View.VISIBLE
                        show(binding.lyChatAskMe.pbLoading)
                        binding.lyChatAskMe.fabStopGenerating.show()
                        // The input stays disabled until Success or Error; `onResume` also
                        // re-enables it.
                        binding.lyChatAskMe.etMessage.isEnabled = false
                    }

                    is State.Success -> {
                        binding.lyChatAskMe.etMessage.isEnabled = true
                        // When the user pressed stop, the reply is neither shown nor saved. The
                        // controls were already reset by stopGenerating.
                        if (!isStopGenerating) {
                            // Only the first choice is used. An empty choices list shows nothing,
                            // but the controls are restored and the quota is still counted.
                            if (it.data.choices.isNotEmpty()) {
                                val getMessage: String =
                                    it.data.choices.first().message.content

                                mViewModel.chatMessageList.add(
                                    ChatPostBody.Message(
                                        getMessage,
                                        "ASSISTANT".lowercase()
                                    )
                                )

                                val date = Date()
                                val timestamp = Timestamp(date)
                                val newHistoryData = HistoryData(
                                    "",
                                    timestamp,
                                    getMessage,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "assistant",
                                    "",
                                    ""
                                )
                                historyDataList.add(newHistoryData)

                                historyDetailsListAdapter.addItems(
                                    historyDataList,
                                    true,
                                    this
                                )


                                binding.rcvList.scrollToPosition(historyDetailsListAdapter.itemCount - 1)

                                // After the first stored reply, later questions are written with
                                // "continue".
                                messageCreateOrder = "continue"
                                val deviceId =
                                    AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                                        .getString("device_id")
                                // The assistant reply is saved with an empty user id, unlike the
                                // question, which carries User_UUID.
                                FBFirestoreDatabase.addMesssage(
                                    historyData?.chat_room_id!!,
                                    "text",
                                    "assistant",
                                    "",
                                    "",
                                    getMessage,
                                    deviceId,
                                    messageCreateOrder
                                )

                            }
                            binding.lyChatAskMe.fabSend.show()
                            invisible(binding.lyChatAskMe.fabStopGenerating)
                            hide(binding.lyChatAskMe.pbLoading)
                        }
                        // Reset here so that a stop affects only the one reply that was pending.
                        isStopGenerating = false

                        // Quota counting for free users runs on every Success, including ignored
                        // or empty replies. For example, wishesUsed "4" becomes "5" locally, and
                        // if user_document_id is set, wishes_used "5" is sent to Firestore.
                        if (!adRemoveFlag) {
                            val wishesUsed: String =
                                AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                                    .getString(
                                        "wishesUsed",
                                        AppConstants.wishesUsed.toString()
                                    )!!
                            val incrementWishesUsed = wishesUsed.toInt() + 1
                            AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                                .putString("wishesUsed", incrementWishesUsed.toString())
                            val docIdStr =
                                AppSharedPreference.getInstance(this@HistoryDetailsActivity)
                                    .getString("user_document_id")
                            if (AppTextUtils.isNotNullOrEmptyText(docIdStr)) {
                                val userUpdates: HashMap<String, Any> = HashMap()
                                userUpdates["wishes_used"] = incrementWishesUsed.toString()
                                FBFirestoreDatabase.updateUser(userUpdates, docIdStr)
                            }
                        }
                    }

                    is State.Error -> {
                        // Restores the same controls as Success and clears any pending stop, but
                        // counts nothing against the quota.
                        binding.lyChatAskMe.etMessage.isEnabled = true
                        isStopGenerating = false
                        hide(binding.lyChatAskMe.pbLoading)
                        binding.lyChatAskMe.fabSend.show()
                        invisible(binding.lyChatAskMe.fabStopGenerating)
                        AppLog.e("${TAG}observeAPICall ${it.message}")
                        showToast(
                            this@HistoryDetailsActivity,
                            getString(R.string.str_we_are_facing_technical_issues)
                        )
                    }

                }

            })
    }

    /**
     * Decodes the "historyData" extra with Gson. With no extras, historyData stays null and the
     * later chat_room_id!! throws.
     */
    private fun getIntentValue() {
        val gson = Gson()
        intent.extras?.let {
            val getHistoryData: String? = it.getString("historyData")
            historyData = gson.fromJson(getHistoryData, HistoryData::class.java)
        }
    }

    /**
     * Offline, the empty-state view is shown at once and nothing is requested. Online, Firestore
     * later answers through onGetHistory.
     */
    private fun getDetailsHistoryData() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showAlertDialogInterNet(this)
            displayList(emptyList<HistoryData>())
            return
        }
        AppLog.e("$TAG Chat Room ID " + historyData?.chat_room_id!!)
        FBFirestoreDatabase.getMessageList(
            historyData?.chat_room_id!!, this@HistoryDetailsActivity
        )
    }

    override fun onGetHistory(_historyDataList: List<HistoryData>) {
        // The received list becomes the shared list, so later questions and replies are appended
        // to it.
        historyDataList = _historyDataList as ArrayList<HistoryData>
        if (historyDataList.size > 1) {
            // Sorts ascending by date so the oldest message comes first and last() is the newest.
            historyDataList.sortBy { it.date }
        }

        displayList(historyDataList)
    }

    /**
     * An empty list shows the no-result image. Otherwise the adapter is re-attached and given a
     * copy of the list.
     */
    fun displayList(historyDataList: List<HistoryData?>) {
        hide(binding.pbLoading)
        if (historyDataList.size <= 0) {
            binding.rcvList?.visibility = View.GONE
            binding.ivNoResult?.visibility = View.VISIBLE
        } else {
            binding.ivNoResult?.visibility = View.GONE
            binding.rcvList?.visibility = View.VISIBLE
            binding.rcvList?.adapter = historyDetailsListAdapter
            historyDetailsListAdapter.addItems(
                ArrayList(historyDataList),
                false,
                this
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
