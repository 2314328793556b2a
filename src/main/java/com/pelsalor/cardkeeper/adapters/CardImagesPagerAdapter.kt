/*
 * Serves a list of card images as ViewPager pages. setItems turns each string into a Uri, with an
 * empty string standing for the placeholder image. instantiateItem inflates a page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject therefore matches pages
 * by identity, and destroyItem removes that same view.
 */
package com.pelsalor.cardkeeper.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.databinding.ItemCardImageBinding
import kotlin.math.abs

class CardImagesPagerAdapter : PagerAdapter() {

    private val items = arrayListOf<Uri>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = ItemCardImageBinding.inflate(LayoutInflater.from(container.context), container, false)
        val itemView = itemBinding.root
        val uri = items[position]
        if (Uri.EMPTY.equals(uri)) {
            itemBinding.ivCard.setImageResource(R.drawable.card_placeholder)
        } else {
            itemBinding.ivCard.setImageURI(uri)
        }
        // post waits until layout has measured both containers, then moves the inner one left by
        // half their width difference: with inner width 400 and outer width 300, x drops by 50.
        // The division is an integer one, so a difference of 101 also gives 50.
        itemBinding.cardInsideContainer.post {
            itemBinding.cardInsideContainer.x -=
                abs((itemBinding.cardInsideContainer.width - itemBinding.cardOutsideContainer.width) / 2)
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    fun setItems(uris: List<String>) {
        items.clear()
        uris.forEach {
            // Empty strings become Uri.EMPTY, which instantiateItem shows as the placeholder
            // drawable.
            if (it.isEmpty()) {
                items.add(Uri.EMPTY)
            } else {
                items.add(Uri.parse(it))
            }
        }
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any
}
