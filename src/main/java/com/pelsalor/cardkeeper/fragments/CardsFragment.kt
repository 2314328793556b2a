/*
 * Shows the user's cards in two lists: a quick-access row of favorites and the full card list.
 * Both are fed by LiveData from the activity-scoped MainVm, so the state is shared with other
 * fragments of the same activity. The fragment is the callback for both adapters. Taps lead to
 * navigation, and star toggles lead to a preferences update and a reload of the favorites.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.pelsalor.cardkeeper.NavGraphDirections
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.adapters.CardsAdapter
import com.pelsalor.cardkeeper.adapters.QuickAccessAdapter
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.databinding.FragmentCardsBinding
import com.pelsalor.cardkeeper.db.entities.CardInfo
import com.pelsalor.cardkeeper.viewModels.MainVm

class CardsFragment : Fragment(), CardsAdapter.Callback, QuickAccessAdapter.Callback {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: FragmentCardsBinding? = null
    private val binding get() = _binding!!

    private val model: MainVm by activityViewModels()
    private lateinit var cardsAdapter: CardsAdapter
    private lateinit var quickAccessAdapter: QuickAccessAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapters are built once per fragment, not per view, so they outlive view recreation
        // and are reattached in onViewCreated.
        quickAccessAdapter = QuickAccessAdapter(this)
        cardsAdapter = CardsAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvQuickAccess.adapter = quickAccessAdapter
        binding.rvCards.adapter = cardsAdapter

        // Asks the model to reload favorites on every view creation; the result arrives through
        // the favoriteCards observer below.
        model.refreshFavoriteCards()

        //Click listeners
        with(binding) {
            ibAddCard.setOnClickListener {
                // Called with no id, so the details screen receives the default cardId of -1.
                val action = CardsFragmentDirections.actionCardsFragmentToCardDetailsFragment()
                // Navigate only while this fragment is still the current destination
                if (findNavController().currentDestination?.id == R.id.cardsFragment) {
                    findNavController().navigate(directions = action)
                }
            }
            ibSettings.setOnClickListener {
                val action = NavGraphDirections.actionGlobalSettingsFragment()
                findNavController().navigate(action)
            }
        }

        //Observers
        model.allCards.observe(viewLifecycleOwner) { cardsList ->
            cardsAdapter.setItems(cardsList)

            // An empty list redirects to the add-first-card screen only right after a delete. The
            // flag is cleared on that emission whether or not the list was empty, so later updates
            // never redirect.
            if (model.isCardDeleted) {
                if (cardsList.isEmpty()) {
                    findNavController().navigate(CardsFragmentDirections.actionCardsFragmentToAddFirstCardFragment())
                }
                model.isCardDeleted = false
            }
        }
        model.favoriteCards.observe(viewLifecycleOwner) { cardsList ->
            quickAccessAdapter.setItems(cardsList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCardItemClick(card: CardInfo) {
        navigateToCardInfo(card)
    }

    override fun onFavoriteToggle(position: Int, cardId: Int) {
        // On true the star at this position is redrawn and favorites are reloaded. On false
        // nothing changes except a toast with the quick-access-full message.
        if (CardsApp.prefs.toggleFavorite(cardId)) {
            cardsAdapter.notifyItemChanged(position)
            model.refreshFavoriteCards()
        } else {
            Toast.makeText(requireContext(), getString(R.string.quick_access_full_msg), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFavoriteItemClick(card: CardInfo) {
        navigateToCardInfo(card)
    }

    /**
     * Shared by both list callbacks, this passes the tapped card's id as the cardId argument.
     */
    private fun navigateToCardInfo(card: CardInfo) {
        val action = CardsFragmentDirections.actionCardsFragmentToCardInfoFragment(card.id)
        if (findNavController().currentDestination?.id == R.id.cardsFragment) {
            findNavController().navigate(directions = action)
        }
    }
}
