/*
 * Shows a list of introduction entries in a RecyclerView: each row is inflated from its binding,
 * then filled with the title text and image resource of the entry at that position. The
 * constructor's list is held by reference, and the item count is its size.
 */
package com.obritra.muslim.qibla.ui.Introduction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.databinding.RowIntroductionBinding
import com.obritra.muslim.qibla.ui.Introduction.model.IntroductionData

class IntroductionAdapter(introductionLists: MutableList<IntroductionData> = mutableListOf()) :
    RecyclerView.Adapter<IntroductionAdapter.ViewHolder>() {

    private var introductionListsAdapter: MutableList<IntroductionData> = introductionLists

    class ViewHolder(val binding: RowIntroductionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewHolder {
        /**
         * Passing false leaves attaching the row to the RecyclerView itself, which adds it when
         * laying out.
         */
        val binding = RowIntroductionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val introduction = introductionListsAdapter[position]
        holder.binding.tvIntroductionTitle.text = introduction.titleIntroduction
        holder.binding.ivIntroductionImage.setImageResource(introduction.imagesIntroduction)
    }

    override fun getItemCount(): Int {
        return introductionListsAdapter.size
    }

}
