/*
 * Shows a flat list of question strings, one row per string, each inflated from list_item_question
 * with data binding. Tapping a row's text hands that exact string to the callback that
 * QuranAiListAdapter passes in, so the clicks of every nested list reach one shared
 * AdapterCallback.
 */
package com.obritra.muslim.qibla.ui.AI.quranAi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.R
import com.obritra.muslim.qibla.databinding.ListItemQuestionBinding

class ItemListAdapter(private val items: List<String>, private val callback: QuranAiListAdapter.AdapterCallback) :
    RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ListItemQuestionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_question,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(private val binding: ListItemQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvItem.text = item
            // The listener is set again on every bind, so a recycled holder reports the string it
            // shows now and not the one it showed before.
            binding.tvItem.setOnClickListener { callback.onMethodCallback(item) }
        }
    }
}
