/*
 * A vertical LinearLayout shows favorite cards in a grid that never scrolls, with its height
 * computed from the screen width and a row count rather than measured. Row counts come from the
 * adapter's item count, capped by a collapsed or an expanded limit read from integer resources.
 * The expand button toggles between the two limits by animating the list height, and the expanded
 * flag records which state is current. setFavoriteItems replaces the adapter data, resizes the
 * list for the current state and reports the new height to the height listener.
 */
package com.pelsalor.cardkeeper.ui.cards.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.databinding.ViewTopCardsBinding
import com.pelsalor.cardkeeper.model.FavoriteCard
import com.pelsalor.cardkeeper.util.getDimenPixelSize
import kotlin.math.min
import kotlin.properties.Delegates

class TopCardsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Assigned in init before any method reads it, so the notNull delegate never throws in normal
     * use.
     */
    private var quickAccessAdapter: QuickAccessAdapter by Delegates.notNull()
    private val binding: ViewTopCardsBinding
    private val columnCount: Int
    private val collapsedRowLimit: Int
    private val expandedRowLimit: Int
    private val animationDuration: Long = 300
    /**
     * Flipped on every button click; setFavoriteItems reads it to keep the current state when data
     * changes.
     */
    private var expanded: Boolean = false
    private var onItemClickListener: ItemClickCallback? = null
    private var onItemsHeightChangedListener: ItemsHeightChangedListener? = null
    /**
     * Kept so a new click can cancel a running animation before starting another.
     */
    private var heightAnimator: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_top_cards, this)
        binding = ViewTopCardsBinding.bind(this)
        columnCount = resources.getInteger(R.integer.quickAccessColumnCount)
        collapsedRowLimit = resources.getInteger(R.integer.quickAccessCollapsedRowCountLimit)
        // The expanded limit is given in items, so it is turned into rows by integer division; for
        // example, 10 items in 4 columns gives 2 rows.
        expandedRowLimit = resources.getInteger(R.integer.quickAccessExpandedItemCountLimit) / columnCount
        orientation = VERTICAL

        with(binding.recyclerView) {
            // The list is sized to fit its rows, so it never scrolls by itself
            layoutManager = object : GridLayoutManager(context, columnCount) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            quickAccessAdapter = QuickAccessAdapter(onFavoriteClick = { onItemClickListener?.onItemClick(it) })
            adapter = quickAccessAdapter

            with (quickAccessAdapter) updateAdapter@ {
                with(this@TopCardsView) updateView@ {
                    // Ceiling division of items by columns; for example, 5 items in 2 columns
                    // gives 2 + 1 = 3 rows.
                    val rowCount = this@updateAdapter.itemCount.let { itemCount ->
                        (itemCount / columnCount) + (if ((itemCount % columnCount) > 0) 1 else 0)
                    }
                    val initialRows = min(collapsedRowLimit, rowCount)

                    updateListHeight(initialRows)
                }
            }
        }

        with(binding.expandButton) {
            setOnClickListener {
                // Despite its name this is a row count. It picks the state being entered, so the
                // collapsed rows are used while currently expanded.
                val targetHeight = if (expanded) {
                    getCollapsedRowCount()
                } else {
                    getExpandedRowCount()
                }

                with (binding.recyclerView) recyclerView@ {
                    heightAnimator?.cancel()
                    // Starts from the list's current laid-out height, so an interrupted animation
                    // continues from where it stopped instead of jumping.
                    heightAnimator = ValueAnimator.ofInt(height, calculateListHeight(targetHeight)).apply {
                        duration = animationDuration
                        addUpdateListener { animator: ValueAnimator ->
                            with (this@recyclerView) {
                                updateLayoutParams {
                                    (animator.animatedValue as Int).also { this.height = it }
                                }
                            }

                            // Reports each intermediate list height, without the expand button
                            // height that setFavoriteItems adds.
                            onItemsHeightChangedListener?.onItemsHeightChanged(animator.animatedValue as Int)
                        }
                        start()
                    }
                }

                // Flipped right after the animation starts, so a second click during the animation
                // reverses it.
                expanded = !expanded
            }
        }
    }

    private fun getExpandedRowCount(): Int {
        with (quickAccessAdapter) {
            return this.itemCount.let { count ->
                val rows = (count / columnCount) + (if ((count % columnCount) > 0) 1 else 0)

                min(expandedRowLimit, rows)
            }
        }
    }

    fun isOverflowing(): Boolean {
        return quickAccessAdapter.run {
            // True when the items don't fit in the collapsed rows; for example, with 2 rows of 3
            // columns, 7 items overflow. This is the same test that shows the expand button.
            return itemCount > collapsedRowLimit * columnCount
        }
    }

    fun getCollapsedRowCount(): Int {
        with (quickAccessAdapter) {
            return this.itemCount.let { count ->
                val rows = (count / columnCount) + (if ((count % columnCount) > 0) 1 else 0)

                min(collapsedRowLimit, rows)
            }
        }
    }

    /**
     * Uses the full display width, not this view's width. itemWidth = (screen − columns × 2 ×
     * margin − 2 × horizontal padding) / columns, and itemHeight is that width / 1.586, truncated,
     * plus item padding. For example, a 1080 px screen with 2 columns, 16 px of margins per item
     * and 32 px of padding gives (1080 − 32 − 32) / 2 = 508 px wide and 320 + 16 = 336 px tall.
     * With zero rows, only the vertical padding remains.
     */
    private fun calculateListHeight(rows: Int): Int {
        val paddingH = getDimenPixelSize(R.dimen.cardsQuickAccessPaddingH) * 2
        val paddingTop = getDimenPixelSize(R.dimen.cardsQuickAccessPaddingTop)
        val paddingBottom = getDimenPixelSize(R.dimen.cardsQuickAccessPaddingBottom)
        val itemMargin = getDimenPixelSize(R.dimen.cardsQuickAccessItemMargin) * 2
        val itemPadding = getDimenPixelSize(R.dimen.cardsQuickAccessItemMargin) * 2
        val displayMetrics = DisplayMetrics().apply {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(this)
        }
        val screenWidth = displayMetrics.widthPixels

        // 1.586 is the width-to-height ratio of a standard card
        val itemWidth = ((screenWidth - (columnCount * itemMargin) - paddingH) / columnCount)
        val itemHeight = (itemWidth / 1.586).toInt() + itemPadding
        val height = (itemHeight * rows) + paddingTop + paddingBottom

        return height
    }

    private fun updateListHeight(rows: Int) {
        with (binding) {
            recyclerView.updateLayoutParams {
                this.height = calculateListHeight(rows)
            }

            with(expandButton) expandButton@ {
                with(this@TopCardsView) updateButton@ {
                    // The button is hidden whenever all items fit in the collapsed rows.
                    this@expandButton.visibility = if (quickAccessAdapter.itemCount <= (collapsedRowLimit * columnCount)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
    }

    fun setFavoriteItems(items: List<FavoriteCard>) {
        with (quickAccessAdapter.mutableList) {
            clear()
            addAll(items)
        }

        // The whole list is replaced, so every row is rebound.
        quickAccessAdapter.notifyDataSetChanged()

        with (binding.recyclerView) {
            visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }

        with(this) height@{
            // Keeps the current expanded or collapsed state rather than resetting it.
            val rows = if (expanded) {
                this.getExpandedRowCount()
            } else {
                this.getCollapsedRowCount()
            }

            this@height.updateListHeight(rows)

            this@height.onItemsHeightChangedListener?.let { heightListener ->
                var itemsHeight: Int = if (this@height.quickAccessAdapter.itemCount <= 0) {
                    0
                } else {
                    this@height.calculateListHeight(rows)
                }

                if (this@height.quickAccessAdapter.itemCount > (this@height.collapsedRowLimit * this@height.columnCount)) {
                    // Reads the button's last laid-out height, which is 0 if the button has not
                    // been laid out yet.
                    itemsHeight += this@height.binding.expandButton.height
                }

                heightListener.onItemsHeightChanged(itemsHeight)
            }
        }
    }

    /**
     * The callback is read at click time, so it can be set before or after items are added.
     */
    fun setOnItemClickListener(callback: ItemClickCallback) {
        onItemClickListener = callback
    }

    fun setOnItemsHeightChanged(onItemsHeightChanged: ItemsHeightChangedListener) {
        onItemsHeightChangedListener = onItemsHeightChanged
    }
}
