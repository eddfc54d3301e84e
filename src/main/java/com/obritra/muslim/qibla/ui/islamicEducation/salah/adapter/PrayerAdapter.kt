/*
 * Shows a fixed list of PrayerData rows in a RecyclerView, writing each item's name and type into
 * an inflated RowPrayerBinding and passing the tapped item to the caller's lambda.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.salah.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obritra.muslim.qibla.databinding.RowPrayerBinding
import com.obritra.muslim.qibla.ui.islamicEducation.salah.model.PrayerData

class PrayerAdapter(
    private val prayerList: List<PrayerData>,
    private val clickListener: (PrayerData) -> Unit,
) : RecyclerView.Adapter<PrayerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPrayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = prayerList[position]
        holder.binding.tvPrayerName.text = data.name
        holder.binding.tvPrayerType.text = data.type
        // The listener is set again on every bind so that a recycled row reports the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            clickListener(data)
        }
    }

    override fun getItemCount(): Int {
        return prayerList.size
    }

    class ViewHolder(val binding: RowPrayerBinding) : RecyclerView.ViewHolder(binding.root)
}
