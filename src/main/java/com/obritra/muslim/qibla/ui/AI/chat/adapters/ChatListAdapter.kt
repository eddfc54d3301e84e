package com.obritra.muslim.qibla.ui.AI.chat.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.data.models.ChatPostBody
import com.obritra.muslim.qibla.databinding.ListItemChatMessageReceivedBinding
import com.obritra.muslim.qibla.databinding.ListItemChatMessageSentBinding
import com.obritra.muslim.qibla.utils.AppUtils
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.copyTextToClipboard

/**
 * Shows the live chat. Messages with role "user" use the sent layout; the others use the received
 * layout, whose newest reply is typed out once by the Typewriter view.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var chatList: MutableList<ChatPostBody.Message> = ArrayList()
    private var lastAnimatedMessageIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            MessageSentViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.list_item_chat_message_sent, parent, false)
            )
        } else {
            MessageReceivedViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.list_item_chat_message_received, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageSentViewHolder) {
            holder.bindItems(chatList[position])
        } else if (holder is MessageReceivedViewHolder) {
            holder.bindItems(chatList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (chatList[position].role == "user") VIEW_TYPE_MESSAGE_SENT else VIEW_TYPE_MESSAGE_RECEIVED
    }

    /**
     * Shows the given list itself (the view model's), so later additions appear on the next call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: MutableList<ChatPostBody.Message>, context: Context) {
        this.chatList = items
        notifyDataSetChanged()
    }

    inner class MessageSentViewHolder(private val binding: ListItemChatMessageSentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(message: ChatPostBody.Message) {
            binding.tvMessageSent.text = message.content
            binding.tvMessageSent.setOnLongClickListener { view ->
                copyTextToClipboard(view.context, binding.tvMessageSent.text.toString())
                true
            }
        }
    }

    inner class MessageReceivedViewHolder(private val binding: ListItemChatMessageReceivedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(message: ChatPostBody.Message, itemPosition: Int) {
            // Only a reply that has not been shown before is typed out; others appear at once.
            if (itemPosition == chatList.size - 1 && itemPosition > lastAnimatedMessageIndex) {
                binding.tvMessageReceived.setText("")
                binding.tvMessageReceived.setCharacterDelay(50)
                binding.tvMessageReceived.animateText(message.content)
                lastAnimatedMessageIndex = itemPosition
            } else {
                binding.tvMessageReceived.setCharacterDelay(-1)
                binding.tvMessageReceived.animateText(message.content)
            }
            binding.tvCopy.setOnClickListener {
                FBAnalytics.onFirebaseEventLog(it.context, "copy_chat_click")
                copyTextToClipboard(it.context, message.content)
            }
            binding.tvShare.setOnClickListener {
                FBAnalytics.onFirebaseEventLog(it.context, "share_chat_click")
                AppUtils.shareContent(it.context, message.content)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
    }
}
