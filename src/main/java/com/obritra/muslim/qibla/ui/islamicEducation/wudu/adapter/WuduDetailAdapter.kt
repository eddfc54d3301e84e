package com.obritra.muslim.qibla.ui.islamicEducation.wudu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obritra.muslim.qibla.databinding.RowDetailWuduBinding
import com.obritra.muslim.qibla.ui.islamicEducation.wudu.model.WuduData

/**
 * One page per wudu step: the step's picture and text.
 */
class WuduDetailAdapter(private val context: Context, private val wuduList: List<WuduData>) :
    RecyclerView.Adapter<WuduDetailAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowDetailWuduBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = wuduList[position]
        holder.binding.tvWuduDetail.text = data.wuduDetail
        holder.binding.ivWuduImages.setImageResource(data.wuduImage)
    }

    override fun getItemCount(): Int {
        return wuduList.size
    }

    class ViewHolder(val binding: RowDetailWuduBinding) : RecyclerView.ViewHolder(binding.root)
}
