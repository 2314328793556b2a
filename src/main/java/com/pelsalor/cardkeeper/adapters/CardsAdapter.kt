/*
 * Shows the main card list in a RecyclerView. setItems replaces the whole list and redraws every
 * row. Each bind loads the card's front image with Glide, using a placeholder when no image is
 * set, and fills in the name and number. The favorite star is drawn from the ids held in
 * CardsApp.prefs. Row taps and star taps are forwarded to the Callback, and the star tap passes
 * both the row position and the card id so the owner can update favorites and refresh that row.
 */
package com.pelsalor.cardkeeper.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.databinding.ItemCardMainListBinding
import com.pelsalor.cardkeeper.db.entities.CardInfo

class CardsAdapter(private val callback: Callback) : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {

    private val items: ArrayList<CardInfo> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCardMainListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        with(holder.itemBinding) {
            // Listeners are reattached on every bind and capture the item and position of that
            // bind; setItems rebinds all rows, so replacing the list refreshes them.
            root.setOnClickListener {
                callback.onCardItemClick(item)
            }
            ibCardFavorite.setOnClickListener {
                callback.onFavoriteToggle(position, item.id)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(cards: List<CardInfo>) {
        items.clear()
        items.addAll(cards)
        notifyDataSetChanged()
    }

    class ViewHolder(val itemBinding: ItemCardMainListBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(card: CardInfo) {
            with(itemBinding) {
                // A null or empty frontUri loads the placeholder drawable instead of a card photo.
                if (card.frontUri.isNullOrEmpty()) {
                    Glide.with(ivCard.context).load(R.drawable.card_placeholder).into(ivCard)
                } else {
                    Glide.with(ivCard.context).load(Uri.parse(card.frontUri)).into(ivCard)
                }
                tvCardName.text = card.name
                tvCardNumber.text = card.number
                // The star state is read from prefs only at bind time, so a favorite change shows
                // only after the row is rebound.
                if (CardsApp.prefs.favoriteIds.contains(card.id)) {
                    ibCardFavorite.setImageResource(R.drawable.icon_star_enabled)
                } else {
                    ibCardFavorite.setImageResource(R.drawable.icon_star_disabled)
                }
            }
        }
    }

    /**
     * Implemented by the adapter's owner; onFavoriteToggle receives the adapter position and the
     * card id.
     */
    interface Callback {
        fun onCardItemClick(card: CardInfo)
        fun onFavoriteToggle(position: Int, cardId: Int)
    }
}
