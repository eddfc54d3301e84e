/*
 * Binds a list of book entries to rows that show each book's name and author. Taps go to the
 * caller's lambda along with the row position and the entry.
 */
package com.obritra.muslim.qibla.ui.islamicBook.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obritra.muslim.qibla.databinding.RowBookLibraryBinding
import com.obritra.muslim.qibla.ui.islamicBook.model.BookLibraryData

class BookLibraryAdapter(
    private val bookLibraryList: List<BookLibraryData>,
    private val clickListener: (Int, BookLibraryData) -> Unit,
) : RecyclerView.Adapter<BookLibraryAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(RowBookLibraryBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // RecyclerView only passes positions below getItemCount, so this index stays within the
        // list.
        bookLibraryList[pos].let { bookLibrary ->
            holder.binding.apply {
                tvBookName.text = bookLibrary.name
                tvBookType.text = bookLibrary.author
            }

            // Each bind replaces the row's listener, so a recycled view reports only the entry it
            // shows now.
            holder.itemView.setOnClickListener {
                clickListener.invoke(pos, bookLibrary)
            }
        }
    }

    override fun getItemCount(): Int {
        return bookLibraryList.size
    }

    class ViewHolder(val binding: RowBookLibraryBinding) : RecyclerView.ViewHolder(binding.root)


}
