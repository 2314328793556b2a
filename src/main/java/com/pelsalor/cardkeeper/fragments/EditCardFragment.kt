/*
 * Shows a form for either editing an existing card or entering a new one, choosing the mode by
 * looking up args.cardId in the activity-scoped MainVm. The front and back image buttons open the
 * permissions screen with "front" or "back". Images come back through the view model's
 * frontSideUri and backSideUri LiveData, which this screen observes. Save checks the input, then
 * updates or inserts through the view model and navigates to the cards list. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package com.pelsalor.cardkeeper.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.databinding.FragmentEditCardBinding
import com.pelsalor.cardkeeper.db.entities.CardInfo
import com.pelsalor.cardkeeper.viewModels.MainVm

class EditCardFragment : Fragment() {

    private var _binding: FragmentEditCardBinding? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Shared with other fragments of the same activity, so side URIs they set on the view model
     * are visible here.
     */
    private val model: MainVm by activityViewModels()

    private val args: EditCardFragmentArgs by navArgs()

    /**
     * onCreate runs once per fragment instance. Returning here from the back stack recreates only
     * the view, so URIs picked meanwhile are not reset again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.resetCardUris()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result switches the screen to create mode. The captured card is also what Save
        // later updates.
        val card = model.getCard(args.cardId)
        if (card != null) {
            binding.tvTitle.setText(R.string.edit_data)
            binding.etCardName.setText(card.name)
            binding.etCardNumber.setText(card.number)
            // Stored URIs are kept as strings and parsed back for display.
            binding.ivFront.setImageURI(Uri.parse(card.frontUri))
            binding.ivBack.setImageURI(Uri.parse(card.backUri))
        } else {
            binding.tvTitle.setText(R.string.enter_data)
        }


        binding.bSave.setOnClickListener {
            if (isDataFilled()) {
                if (card != null) {
                    model.updateCard(
                        card,
                        binding.etCardName.text.toString(),
                        binding.etCardNumber.text.toString(),
                        model.frontSideUri.value,
                        model.backSideUri.value
                    )
                    navigateToCards()
                } else {
                    // Disabling the button before inserting keeps a second tap from inserting the
                    // same card again before navigation completes.
                    binding.bSave.isEnabled = false
                    model.insertCard(
                        CardInfo(
                            binding.etCardName.text.toString(),
                            binding.etCardNumber.text.toString(),
                            frontUri = model.frontSideUri.value.toString(),
                            backUri = model.backSideUri.value.toString()
                        )
                    )
                    navigateToCards()
                }
            }
        }

        // Navigate only while still on this screen, so double taps don't navigate twice
        binding.bAddFront.setOnClickListener {
            val action = EditCardFragmentDirections.actionEditCardFragmentToPermissionsFragment("front")
            if (findNavController().currentDestination?.id == R.id.editCardFragment) {
                findNavController().navigate(action)
            }
        }

        binding.bAddBack.setOnClickListener {
            val action = EditCardFragmentDirections.actionEditCardFragmentToPermissionsFragment("back")
            if (findNavController().currentDestination?.id == R.id.editCardFragment) {
                findNavController().navigate(action)
            }
        }

        binding.ibBack.setOnClickListener {
            // Hands back handling to the hosting activity.
            activity?.onBackPressed()
        }

        // Observers are bound to the view lifecycle, so they stop with the view. Uri.EMPTY is
        // skipped so the image loaded from an existing card stays until a new one is picked.
        model.frontSideUri.observe(viewLifecycleOwner) { uri ->
            if (uri != Uri.EMPTY) binding.ivFront.setImageURI(uri)
        }
        model.backSideUri.observe(viewLifecycleOwner) { uri ->
            if (uri != Uri.EMPTY) binding.ivBack.setImageURI(uri)
        }
    }


    private fun navigateToCards() {
        findNavController().navigate(EditCardFragmentDirections.actionEditCardFragmentToCardsFragment())
    }


    /**
     * Rejects only when all four inputs are empty: both URIs equal Uri.EMPTY and both texts are
     * blank. For example, a name of "Gym" with nothing else passes.
     */
    private fun isDataFilled(): Boolean {
        return if (model.frontSideUri.value == Uri.EMPTY &&
            model.backSideUri.value == Uri.EMPTY &&
            binding.etCardName.text.isNullOrBlank() &&
            binding.etCardNumber.text.isNullOrBlank()
        ) {
            Toast.makeText(context, getString(R.string.toast_enter_card_data), Toast.LENGTH_SHORT).show()
            false
        } else {
            true
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references while the fragment itself may stay on the back stack.
        _binding = null
    }


    companion object {
        /**
         * Factory method to create a new instance of this fragment.
         * The parameters are not used.
         *
         * @return A new instance of fragment EditCardFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) = EditCardFragment()
    }

}
