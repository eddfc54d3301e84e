/*
 * Lists saved conversations, each showing its message and a readable date, newest first, and
 * passes every row tap to the AdapterCallback given by the host. addItems appends and re-sorts,
 * updateItems replaces the whole contents, and removeItems drops a single entry. Each of these
 * sends the RecyclerView notifications that match how it changed itemList, so rows stay in step
 * with the data without a full refresh.
 */
package com.obritra.muslim.qibla.ui.AI.history.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ListItemHistoryBinding
import com.obritra.muslim.qibla.firebase.FBFirestoreDatabase
import com.obritra.muslim.qibla.ui.AI.history.model.HistoryData
import java.util.Date

class HistoryListAdapter(adapterCallback: AdapterCallback, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * After addItems or updateItems this list is sorted newest first by date, and its indices are
     * the adapter positions.
     */
    private var itemList: MutableList<HistoryData> = ArrayList()
    /**
     * It receives the HistoryData bound to a row each time that row is tapped.
     */
    private val adapterCallback: AdapterCallback
    var context: Context

    init {
        this.adapterCallback = adapterCallback
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val itemReceivedBinding: ListItemHistoryBinding =
                DataBindingUtil.inflate<ListItemHistoryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_history,
                    parent,
                    false
                )
            ItemReceivedViewHolder(itemReceivedBinding)
        } else {
            val categoryBinding: ListItemHistoryBinding =
                DataBindingUtil.inflate<ListItemHistoryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_history,
                    parent,
                    false
                )
            CategoryViewHolder(categoryBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemReceivedViewHolder) {
            val item = itemList[position]
            holder.bindItems(item, position)
        } else if (holder is CategoryViewHolder) {
            val category = itemList[position]
            holder.bindItems(category, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun removeItems(item: HistoryData?) {
        // The entry is found with indexOf, so it is matched by HistoryData's equals; a null or
        // absent item leaves the list unchanged.
        val indexOf: Int = itemList.indexOf(item)
        if (indexOf != -1) {
            itemList.removeAt(indexOf)
            notifyItemRemoved(indexOf)
            // When one row or none remains, the remaining range is also rebound; for example,
            // removing one of 2 items leads to notifyItemRangeChanged(0, 1).
            if (getItemCount() <= 1) {
                notifyItemRangeChanged(0, getItemCount())
            }
        }
    }

    fun addItems(items: List<HistoryData>) {
        // oldSize is the position of the first new row before sorting; for example, adding 2 rows
        // to 3 gives notifyItemRangeInserted(3, 2).
        val oldSize = if (itemList.isEmpty()) 0 else getItemCount()
        itemList.addAll(items)

        // Sorting in descending date order puts the newest conversation at position 0.
        if (itemList.size > 1) {
            itemList.sortByDescending { it.date }
        }
        notifyItemRangeInserted(oldSize, items.size)
        // Sorting can move any row, so every position is rebound.
        notifyItemRangeChanged(0, itemList.size)
    }

    fun updateItems(items: List<HistoryData>) {
        if (itemList.size > 0) {
            // The removal is reported while the old count is still known, before the list is
            // emptied.
            notifyItemRangeRemoved(0, itemList.size)
            itemList.clear()
            itemList = ArrayList()
        }
        itemList.addAll(items)
        if (itemList.size > 1) {
            itemList.sortByDescending { it.date }
        }
        // The list is empty before addAll here, so items.size equals the new row count.
        notifyItemRangeInserted(0, items.size)
    }

    fun getItemAtPosition(position: Int): HistoryData {
        return itemList[position]
    }

    interface AdapterCallback {
        fun onMethodCallback(historyData: HistoryData)
    }

    inner class ItemReceivedViewHolder(binding: ListItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val binding: ListItemHistoryBinding

        init {
            this.binding = binding
        }

        fun bindItems(historyData: HistoryData, itemPosition: Int) {
            // The date must not be null at this point; toDate converts it, and getReadableDateTime
            // formats it for the date label.
            val date: Date = historyData.date!!.toDate()
            val time: String = FBFirestoreDatabase.getReadableDateTime(date)
            binding.tvMsg.setText(historyData.message)
            binding.tvDate.setText(time)
            // The listener captures the historyData from this bind, so a recycled view reports the
            // entry it was last bound to.
            binding.clMain.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    adapterCallback.onMethodCallback(historyData)
                }
            })
        }
    }

    inner class CategoryViewHolder(binding: ListItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        private val binding: ListItemHistoryBinding

        init {
            this.binding = binding
        }

        fun bindItems(historyData: HistoryData, itemPosition: Int) {
            binding.clMain.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    adapterCallback.onMethodCallback(historyData)
                }
            })
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_CATEGORY: Int = 2
    }
}
