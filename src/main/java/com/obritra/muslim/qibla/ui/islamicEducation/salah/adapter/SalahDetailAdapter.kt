/*
 * Shows SalahDetailData rows in a RecyclerView, each with styled text and an image. The list is
 * given at construction and defaults to an empty ArrayList. The adapter has no way to replace it,
 * so its size fixes the row count.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.salah.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obritra.muslim.qibla.databinding.RowDetailSalahBinding
import com.obritra.muslim.qibla.ui.islamicEducation.salah.model.SalahDetailData

import java.util.ArrayList

class SalahDetailAdapter(private var salahListAdapter: List<SalahDetailData> = ArrayList()) :
    RecyclerView.Adapter<SalahDetailAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowDetailSalahBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = salahListAdapter[position]
        holder.binding.tvSalahDetail.text = data.salahDetail
        // salahImage is read as a drawable resource id, not as a bitmap or URL.
        holder.binding.ivSalhImages.setImageResource(data.salahImage)

    }

    override fun getItemCount(): Int {
        return salahListAdapter.size
    }

    class ViewHolder(val binding: RowDetailSalahBinding) : RecyclerView.ViewHolder(binding.root)
}
