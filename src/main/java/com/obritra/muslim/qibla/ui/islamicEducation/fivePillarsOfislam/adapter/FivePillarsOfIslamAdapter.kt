/*
 * Binds each pillar record to one ViewPager2 page that shows its title, image and detail text,
 * along with left and right arrow buttons. The arrows are hidden on the first and last page. A
 * click passes the neighbouring index to OnPillarNavigationListener, which leaves the actual
 * scrolling to the host.
 */
package com.obritra.muslim.qibla.ui.islamicEducation.fivePillarsOfislam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.databinding.RowFivePillarsOfIslamBinding
import com.obritra.muslim.qibla.ui.islamicEducation.fivePillarsOfislam.model.FivePillarsOfIslamData

class FivePillarsOfIslamAdapter(
    fivePillarLists: MutableList<FivePillarsOfIslamData> = mutableListOf(),
    private val listener: OnPillarNavigationListener
) : RecyclerView.Adapter<FivePillarsOfIslamAdapter.ViewHolder>() {
    /**
     * Holds the caller's list object itself, not a copy. Both binding and getItemCount read from
     * it.
     */
    private var fivePillarListsAdapter: MutableList<FivePillarsOfIslamData>

    init {
        fivePillarListsAdapter = fivePillarLists
    }

    class ViewHolder(val binding: RowFivePillarsOfIslamBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowFivePillarsOfIslamBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fivePillarsOfIslamData = fivePillarListsAdapter[position]
        holder.binding.tvFivePillarTitle.text = fivePillarsOfIslamData.titleFivePillar
        holder.binding.ivFivePillarImage.setImageResource(fivePillarsOfIslamData.imagesFivePillar)
        holder.binding.tvFivePillarDetail.text = fivePillarsOfIslamData.detailFivePillar

        // With five items, page 0 hides the left arrow and page 4 hides the right one. A single
        // item hides both, so onNavigate never receives -1 or the list size.
        holder.binding.cvLeftArrow.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.binding.cvRightArrow.visibility = if (position == fivePillarListsAdapter.size - 1) View.GONE else View.VISIBLE

        // The lambda keeps the position this page was bound at, so from page 2 the arrows request
        // pages 1 and 3.
        holder.binding.cvLeftArrow.setOnClickListener {
            listener.onNavigate(position - 1)
        }

        holder.binding.cvRightArrow.setOnClickListener {
            listener.onNavigate(position + 1)
        }
    }

    override fun getItemCount(): Int = fivePillarListsAdapter.size

    interface OnPillarNavigationListener {
        fun onNavigate(position: Int)
    }
}
