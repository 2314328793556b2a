/*
 * Shows one card's name, number and front and back images, looked up in the activity-scoped MainVm
 * by the cardId navigation argument. Tapping an image opens the viewer with index 0 for the front
 * or 1 for the back, the edit button opens the details screen, and the delete button shows
 * DeleteCardDialog for the same id. An observer on allCards pops this screen once getCard no
 * longer finds the id. The view binding is only valid between onCreateView and onDestroyView.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.ads.BannerFragment
import com.pelsalor.cardkeeper.app.setCardImg
import com.pelsalor.cardkeeper.databinding.FragmentCardInfoBinding
import com.pelsalor.cardkeeper.dialogs.DeleteCardDialog
import com.pelsalor.cardkeeper.viewModels.MainVm

class CardInfoFragment : BannerFragment() {

    private var _binding: FragmentCardInfoBinding? = null
    /**
     * The !! throws if this is read outside the window in which _binding is set, between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so this fragment shares one MainVm instance with the
     * activity's other fragments.
     */
    private val model: MainVm by activityViewModels()
    private val args: CardInfoFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCardInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // If no card matches the id, the views keep their layout defaults, and the allCards
            // observer below closes the screen.
            model.getCard(args.cardId)?.let {
                tvCardName.text = it.name
                // Only the label is hidden for an empty number; the value view still gets the
                // empty text.
                tvCardNumber.visibility = if (it.number.isEmpty()) View.GONE else View.VISIBLE
                tvCardNumberValue.text = it.number
                ivFront.setCardImg(it.frontUri)
                ivBack.setCardImg(it.backUri)
            }

            ivFront.setOnClickListener { viewCard(true) }
            ivBack.setOnClickListener { viewCard(false) }

            bEdit.setOnClickListener {
                val direction = CardInfoFragmentDirections.actionCardInfoFragmentToCardDetailsFragment(args.cardId)
                view.findNavController().navigate(direction)
            }

            ibDeleteCard.setOnClickListener {
                DeleteCardDialog.create(args.cardId)
                    .show(requireActivity().supportFragmentManager, "DeleteCardDialog")
            }

            ibBack.setOnClickListener{
                activity?.onBackPressed()
            }
        }

        // Runs on each allCards change while the view exists, so this screen closes when its card
        // no longer exists.
        model.allCards.observe(viewLifecycleOwner){
            if (model.getCard(args.cardId) == null)
                findNavController().popBackStack()
        }
    }

    private fun viewCard(isFront: Boolean) {
        // The second argument is the index: 0 for the front, 1 for the back.
        val bundle = CardInfoFragmentDirections.actionCardInfoFragmentToViewCardFragment(
            args.cardId,
            if (isFront) 0 else 1
        )

        // guard against multiple calls being made
        val currentNav = findNavController().currentDestination
        // A second tap after the first navigation finds another destination here and is ignored,
        // since that action is only defined from cardInfoFragment.
        if (currentNav?.id == R.id.cardInfoFragment) {
            view?.findNavController()?.navigate(bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }
}
