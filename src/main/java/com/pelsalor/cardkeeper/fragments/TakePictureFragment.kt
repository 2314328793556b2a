/*
 * Shows a camera preview and saves a capture, or copies a gallery pick, into a file from
 * getImageFile. It then stores the file URI for the side named in args.cardSide and pops back. The
 * camera binds to the view lifecycle once the view finder is laid out. imageCapture stays null
 * until binding succeeds, so a capture tap before then does nothing. onResume leaves for
 * PermissionsFragment whenever the permission check fails.
 */
package com.pelsalor.cardkeeper.fragments

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelsalor.cardkeeper.R
import com.pelsalor.cardkeeper.app.EV_CARD_BACK
import com.pelsalor.cardkeeper.app.EV_CARD_FRONT
import com.pelsalor.cardkeeper.app.TAGG
import com.pelsalor.cardkeeper.app.vibrateOnPictureTaken
import com.pelsalor.cardkeeper.databinding.FragmentTakePictureBinding
import com.pelsalor.cardkeeper.util.getImageFile
import com.pelsalor.cardkeeper.viewModels.MainVm

/**
 * Takes the picture of one card side, with the camera or from the gallery, into a new image file,
 * hands its URI to MainVm and returns to the edit screen.
 */
class TakePictureFragment : Fragment() {

    private var _binding: FragmentTakePictureBinding? = null
    private val binding get() = _binding!!

    private val model: MainVm by activityViewModels()
    private val args: TakePictureFragmentArgs by navArgs()
    private var imageCapture: ImageCapture? = null

    /**
     * Registered as a field because result launchers must be registered before the fragment
     * starts. A cancelled pick returns null and is ignored.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) copyPickedImage(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTakePictureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any side other than EV_CARD_FRONT gets the back title.
        binding.tvTitle.setText(if (args.cardSide == EV_CARD_FRONT) R.string.card_front else R.string.card_back)
        binding.tvSide.text = args.cardSide
        binding.ibClose.setOnClickListener { findNavController().popBackStack() }
        binding.ibGallery.setOnClickListener { pickImage.launch("image/*") }
        binding.ibCapture.setOnClickListener { takePicture() }
        // Posted so that the camera starts after the view finder is attached and laid out.
        binding.viewFinder.post { startCamera() }
    }

    override fun onResume() {
        super.onResume()
        // The permission can be revoked while this screen is away.
        if (!PermissionsFragment.hasPermissions(requireContext())) {
            findNavController().navigate(TakePictureFragmentDirections.actionCameraToPermissions(args.cardSide))
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // The listener can run after the view is destroyed. There is then no view finder to
            // show, so nothing is bound.
            val binding = _binding ?: return@addListener
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }
            val capture = ImageCapture.Builder().build()
            try {
                // Earlier use cases are unbound first, so a recreated view binds a fresh preview
                // and capture pair.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                // Set only after binding succeeds, so takePicture never uses a capture that is not
                // bound to a camera.
                imageCapture = capture
            } catch (exc: Exception) {
                Log.e(TAGG, "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePicture() {
        val imageCapture = imageCapture ?: return
        val file = getImageFile(requireContext())
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // context is null once the fragment is detached, and the vibration is then
                    // skipped.
                    context?.vibrateOnPictureTaken()
                    onPictureReady(Uri.fromFile(file))
                }

                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAGG, "Photo capture failed: ${exc.message}", exc)
                }
            })
    }

    private fun copyPickedImage(uri: Uri) {
        val file = getImageFile(requireContext())
        // When the resolver gives no stream, the method returns before onPictureReady, so the side
        // keeps its previous image.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        onPictureReady(Uri.fromFile(file))
    }

    private fun onPictureReady(uri: Uri) {
        (if (args.cardSide == EV_CARD_BACK) model.backSideUri else model.frontSideUri).value = uri
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
