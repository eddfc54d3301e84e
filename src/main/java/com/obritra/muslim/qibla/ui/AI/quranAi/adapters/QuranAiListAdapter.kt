/*
 * Shows titled groups of questions as rows, each row holding its own vertical RecyclerView backed
 * by an ItemListAdapter. Callers fill the list with addItems or updateItems and shrink it with
 * removeItems, and each method sends RecyclerView the matching insert, remove or change notices.
 * The AdapterCallback given here is passed down to every nested adapter, so any tapped question,
 * whatever its group, reaches that one callback. itemList is the only state shared by binding and
 * these methods.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ListItemQuranAiBinding
import com.obritra.muslim.qibla.ui.AI.quranAi.model.QuranAiData

class QuranAiListAdapter(private val adapterCallback: AdapterCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows in display order; position N binds itemList[N], and getItemCount reads its
     * size.
     */
    private var itemList: MutableList<QuranAiData> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM) {
            val binding: ListItemQuranAiBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_quran_ai,
                parent,
                false
            )
            viewHolder = ItemReceivedViewHolder(binding)
        } else {
            val binding: ListItemQuranAiBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_quran_ai,
                parent,
                false
            )
            viewHolder = CategoryViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
              if (holder is ItemReceivedViewHolder) {
            val itemData = itemList[position]
            holder.bindItems(itemData, position)
        } else if (holder is CategoryViewHolder) {
            val categoryData = itemList[position]
            holder.bindItems(categoryData, position)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * indexOf uses QuranAiData's data-class equality, so the first row with an equal title and
     * equal items is removed. An item that is not found returns -1 and changes nothing.
     */
    fun removeItems(item: QuranAiData) {
        itemList.run {
            val pos = indexOf(item)
            if (pos != -1) {
                removeAt(pos)
                notifyItemRemoved(pos)
                // When one row or none is left, the remaining row is rebound so that its tag
                // matches its new position. For example, removing row 0 of 2 leaves one row, which
                // is rebound with tag "0".
                if (itemCount <= 1) {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }

    }

    /**
     * New rows go after the existing ones. With 3 rows, adding 2 reports an insertion at 3 with
     * count 2; on an empty list the start is 0.
     */
    fun addItems(items: List<QuranAiData>) {
        val positionStart = if (itemList.isEmpty()) 0 else itemCount
        itemList.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    /**
     * Replaces the whole list. The old rows are reported as removed before the list is emptied,
     * then the new ones are reported as inserted from 0. For example, 4 old rows and 2 new gives
     * remove(0, 4) and then insert(0, 2).
     */
    fun updateItems(items: List<QuranAiData>) {
        if (itemList.size > 0) {
            notifyItemRangeRemoved(0, itemList.size)
            itemList.clear()
            itemList = ArrayList()
        }
        itemList.addAll(items)
        notifyItemRangeInserted(0, items.size)

    }

    override fun getItemViewType(position: Int): Int {
        // Every row is currently shown as an item row
        return VIEW_TYPE_ITEM
    }

    /**
     * Receives the text of a question tapped in any nested list.
     */
    interface AdapterCallback {

        fun onMethodCallback(data: String)
    }

    inner class ItemReceivedViewHolder(private val binding: ListItemQuranAiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind creates a new layout manager and a new nested adapter over quranAiData.items,
         * and stores the row position as a string tag on the title view.
         */
        fun bindItems(quranAiData: QuranAiData, itemPosition: Int) {
            binding.tvCategory.tag = itemPosition.toString()
            binding.tvCategory.text = quranAiData.title
            binding.rvItem.layoutManager = LinearLayoutManager(binding.rvItem.context, LinearLayoutManager.VERTICAL, false)
            val adapter = ItemListAdapter(quranAiData.items, adapterCallback)
            binding.rvItem.adapter = adapter
        }


    }

    inner class CategoryViewHolder(private val binding: ListItemQuranAiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(quranAiData: QuranAiData, itemPosition: Int) {
            binding.tvCategory.tag = itemPosition.toString()
            binding.tvCategory.text = quranAiData.title
            binding.rvItem.layoutManager = LinearLayoutManager(binding.rvItem.context, LinearLayoutManager.VERTICAL, false)
            val adapter = ItemListAdapter(quranAiData.items, adapterCallback)
            binding.rvItem.adapter = adapter
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_CATEGORY = 2
    }
}
