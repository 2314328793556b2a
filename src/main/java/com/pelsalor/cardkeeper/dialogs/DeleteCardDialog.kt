/*
 * Asks whether to delete one card. Yes tells MainVm to delete the card whose id came in the
 * arguments, and either answer closes the dialog. The id must be set through create, because
 * requireArguments throws otherwise. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pelsalor.cardkeeper.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.pelsalor.cardkeeper.databinding.DialogDeleteCardBinding
import com.pelsalor.cardkeeper.viewModels.MainVm

class DeleteCardDialog : DialogFragment() {

    private var _binding: DialogDeleteCardBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels shares one MainVm with the other fragments of the same activity.
     */
    private val model: MainVm by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogDeleteCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ibYes.setOnClickListener {
            model.deleteCard(requireArguments().getInt(ARG_CARD_ID))
            dismiss()
        }
        binding.ibNo.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_CARD_ID = "cardId"

        fun create(cardId: Int) = DeleteCardDialog().apply {
            arguments = Bundle().apply { putInt(ARG_CARD_ID, cardId) }
        }
    }
}
