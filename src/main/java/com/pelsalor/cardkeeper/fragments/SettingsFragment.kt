/*
 * Shows the settings screen through view binding and wires its controls. Remove-ads starts a
 * purchase through the billing view model, the privacy link opens the policy, and back pops the
 * navigation stack. The binding exists only between onCreateView and onDestroyView.
 */
package com.pelsalor.cardkeeper.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.billing.BillingViewModel
import com.pelsalor.cardkeeper.databinding.FragmentSettingsBinding
import com.pelsalor.cardkeeper.util.openPrivacyPolicy

class SettingsFragment : Fragment() {
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private val billingModel by viewModels<BillingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bRemoveAds.setOnClickListener {
            billingModel.buyNoAds(requireActivity())
        }
        binding.tvPrivacy.setOnClickListener {
            openPrivacyPolicy(requireActivity())
        }
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a preference changed while the screen was paused is seen on
        // return; nothing here makes the button visible again.
        if (CardsApp.prefs.areAdsOff) {
            binding.bRemoveAds.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no references to destroyed views.
        _binding = null
    }
}
