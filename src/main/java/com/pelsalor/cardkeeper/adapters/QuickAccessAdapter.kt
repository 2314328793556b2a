/*
 * Shows the favorite cards as a quick-access strip, ordered by CardsApp.prefs.favoriteIds rather
 * than by the card list. setItems stores every card and redraws. Each row looks up the favorite id
 * at its position and binds the card with that id, showing only its front image or a placeholder.
 * Tapping a row passes that card to the Callback.
 */
package com.pelsalor.cardkeeper.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.databinding.ItemCardQuickAccessBinding
import com.pelsalor.cardkeeper.db.entities.CardInfo
import kotlin.math.min

class QuickAccessAdapter(private val callback: Callback) : RecyclerView.Adapter<QuickAccessAdapter.ViewHolder>() {

    private val items = arrayListOf<CardInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCardQuickAccessBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes favoriteIds, not items. With favoriteIds [7, 3] and cards with ids
        // 3, 5 and 7, row 0 shows card 7 and row 1 shows card 3.
        val currentCardId = CardsApp.prefs.favoriteIds[position]
        // An id with no matching card falls back to the first card. getItemCount is zero when
        // items is empty, so items[0] exists whenever a row is bound.
        val item = items.firstOrNull { it.id == currentCardId } ?: items[0]
        holder.bind(item)
        holder.itemBinding.root.setOnClickListener {
            callback.onFavoriteItemClick(item)
        }
    }

    override fun getItemCount(): Int {
        // With five cards and two favorites there are two rows; with no cards there are no rows.
        return min(items.size, CardsApp.prefs.favoriteIds.size)
    }

    fun setItems(cards: List<CardInfo>) {
        items.clear()
        items.addAll(cards)
        notifyDataSetChanged()
    }

    class ViewHolder(val itemBinding: ItemCardQuickAccessBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(card: CardInfo) {
            if (card.frontUri.isNullOrEmpty()) {
                Glide.with(itemBinding.ivCard.context).load(R.drawable.card_placeholder).into(itemBinding.ivCard)
            } else {
                Glide.with(itemBinding.ivCard.context).load(Uri.parse(card.frontUri)).into(itemBinding.ivCard)
            }
        }
    }

    interface Callback {
        fun onFavoriteItemClick(card: CardInfo)
    }
}
