/*
 * Shows one saved chat conversation as message bubbles, using the sent layout for rows whose
 * sender_type is "user" and the received layout for the rest. The caller replaces the whole list
 * through addItems, whose flag marks that new data arrived. The received holder reads that flag
 * together with lastAnimatedMessageIndex, state it shares through the inner class, so that only
 * the newest reply is typed out, and only once. Long-pressing either kind of bubble logs an
 * analytics event and copies its text, and received rows also have copy and share buttons.
 */
package com.obritra.muslim.qibla.ui.AI.history.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ListItemHistoryMessageReceivedBinding
import com.obritra.muslim.qibla.databinding.ListItemHistoryMessageSentBinding
import com.obritra.muslim.qibla.ui.AI.history.model.HistoryData
import com.obritra.muslim.qibla.utils.AppUtils
import com.obritra.muslim.qibla.utils.FBAnalytics
import com.obritra.muslim.qibla.utils.copyTextToClipboard

class HistoryDetailsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * addItems replaces this list rather than appending to it, and every row reads its entry from
     * it by position.
     */
    private var chatList: ArrayList<HistoryData> = ArrayList()
    /**
     * addItems sets this, and the received holder clears it after typing out the newest reply, so
     * each addItems call with true allows at most one typed-out message.
     */
    private var isNewDataAdded = false
    /**
     * Holds the position of the last message typed out, starting at -1 so that position 0 can pass
     * the greater-than check; addItems leaves it unchanged.
     */
    private var lastAnimatedMessageIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the sent one gets the received layout.
        return if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            val messageSentBinding = DataBindingUtil.inflate<ListItemHistoryMessageSentBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_history_message_sent,
                parent,
                false
            )
            MessageSentViewHolder(messageSentBinding)
        } else {
            val messageReceivedBinding =
                DataBindingUtil.inflate<ListItemHistoryMessageReceivedBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_history_message_received,
                    parent,
                    false
                )
            MessageReceivedViewHolder(messageReceivedBinding)
        }
    }

    /**
     * Both branches read the same list entry, and the holder's class, fixed by getItemViewType,
     * decides which bindItems runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageSentViewHolder) {
            val messageSent: HistoryData = chatList[position]
            holder.bindItems(messageSent, position)
        } else if (holder is MessageReceivedViewHolder) {
            val messageReceived: HistoryData = chatList[position]
            holder.bindItems(messageReceived, position)
        }
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only an exact, case-sensitive match counts as sent, so "User" or any other sender_type
        // value goes to the received layout.
        if (chatList[position].sender_type.equals("user")) {
            return VIEW_TYPE_MESSAGE_SENT
        } else {
            return VIEW_TYPE_MESSAGE_RECEIVED
        }
    }

    fun addItems(items: MutableList<out HistoryData?>, state: Boolean, context: Context) {
        // The passed list becomes the backing list itself, not a copy, and every row is redrawn
        // because no finer change information is kept.
        this.chatList = items as ArrayList<HistoryData>
        this.isNewDataAdded = state
        notifyDataSetChanged()
    }

    inner class MessageSentViewHolder(binding: ListItemHistoryMessageSentBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val binding: ListItemHistoryMessageSentBinding

        init {
            this.binding = binding
        }

        fun bindItems(message: HistoryData, itemPosition: Int) {
            this.binding.tvMessageSent.setText(message.message)
            // Returning true consumes the long press, and the copied text is read from the view at
            // the moment of the press.
            this.binding.tvMessageSent.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    FBAnalytics.onFirebaseEventLog(view.getContext(), "copy_history_click")
                    copyTextToClipboard(
                        view.getContext(),
                        binding.tvMessageSent.getText().toString()
                    )
                    return true
                }
            })
        }
    }

    inner class MessageReceivedViewHolder(binding: ListItemHistoryMessageReceivedBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val binding: ListItemHistoryMessageReceivedBinding

        init {
            this.binding = binding
        }

        fun bindItems(message: HistoryData, itemPosition: Int) {
            // Type out only the newest message, once, right after new data was added
            if (itemPosition == chatList.size - 1 && itemPosition > lastAnimatedMessageIndex && isNewDataAdded) {
                binding.tvMessageReceived.setText("")
                binding.tvMessageReceived.setCharacterDelay(50)
                binding.tvMessageReceived.animateText(message.message)
                lastAnimatedMessageIndex = itemPosition
                isNewDataAdded = false
            } else {
                // Every other binding, including rebinding a row that was already typed out, uses
                // a delay of -1 instead of 50.
                binding.tvMessageReceived.setCharacterDelay(-1)
                binding.tvMessageReceived.animateText(message.message)
            }

            binding.tvMessageReceived.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    FBAnalytics.onFirebaseEventLog(view.getContext(), "copy_history_click")
                    copyTextToClipboard(
                        view.getContext(),
                        binding.tvMessageReceived.getText().toString()
                    )
                    return true
                }
            })

            // The copy button copies the same text and logs the same event as the long press,
            // while share logs its own event name.
            binding.tvCopy.setOnClickListener {
                FBAnalytics.onFirebaseEventLog(it.context, "copy_history_click")
                copyTextToClipboard(it.context, binding.tvMessageReceived.text.toString())
            }
            binding.tvShare.setOnClickListener {
                FBAnalytics.onFirebaseEventLog(it.context, "share_history_click")
                AppUtils.shareContent(it.context, binding.tvMessageReceived.text.toString())
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
    }
}
