/*
 * Shows two buttons: one goes to the card editor and the other to settings. The binding is set in
 * onCreateView and cleared in onDestroyView, so it must not be used outside that span.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelsalor.cardkeeper.NavGraphDirections
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.databinding.FragmentAddFirstCardBinding

/**
 * The start screen while there is no card.
 */
class AddFirstCardFragment : Fragment() {

    private var _binding: FragmentAddFirstCardBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddFirstCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ibAddCard.setOnClickListener {
            // This drops a second tap that arrives after navigation has already left this screen.
            // Without it, the tap would fail, because the action is defined only on this
            // destination.
            if (findNavController().currentDestination?.id == R.id.addFirstCardFragment) {
                findNavController().navigate(R.id.action_addFirstCardFragment_to_editCardFragment)
            }
        }
        binding.ibSettings.setOnClickListener {
            findNavController().navigate(NavGraphDirections.actionGlobalSettingsFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
