/*
 * Shows a card's front and back images in a swipeable pager, opening on the page named by the
 * navigation arguments. The card is looked up by id in the activity-scoped MainVm.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.pelsalor.cardkeeper.adapters.CardImagesPagerAdapter
import com.pelsalor.cardkeeper.databinding.FragmentViewCardBinding
import com.pelsalor.cardkeeper.viewModels.MainVm

class ViewCardFragment : Fragment() {

    private val model: MainVm by activityViewModels()
    private val args: ViewCardFragmentArgs by navArgs()

    private var _binding: FragmentViewCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private val imagesAdapter = CardImagesPagerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root view to the fragment manager.
        _binding = FragmentViewCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = model.getCard(args.cardId)
        // If no card has this id, the pager gets no adapter and stays blank, but the back button
        // is still wired.
        card?.let {
            imagesAdapter.setItems(listOf(it.frontUri, it.backUri))
            binding.imagesViewPager.adapter = imagesAdapter
            // Front is page 0 and back is page 1, so an index of 1 opens on the back image.
            binding.imagesViewPager.currentItem = args.index
        }
        binding.ibBack.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the old views after they are
        // destroyed.
        _binding = null
    }

}
