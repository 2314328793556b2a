/*
 * Checks the photo flow of the edit screen: the camera permission request, the picture screen for
 * each side, and gallery images being saved as the card's own files and removed when the card or
 * the side is replaced. The system's answers are played back through Robolectric: a permission
 * result through the activity's dispatchRequestPermissionsResult, and a gallery pick through a
 * registered content stream plus a faked activity result. Tests that only need the gallery grant
 * the camera permission up front, so no request has to be answered.
 */
package com.pelsalor.cardkeeper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.pelsalor.cardkeeper.db.entities.CardInfo
import java.io.File
import java.net.URI
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

class PhotosTest : AppTest() {

    /** The user's answer to the camera request, delivered the way the system delivers it. */
    private fun answerCameraRequest(result: Int) {
        // Reads what the screen last asked for; the assertion fails if anything other than the
        // camera permission was requested.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // Granting in the shadow first makes later permission checks agree with the answer; a
        // denial leaves the shadow's grants as they were.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Builds the result intent in the form the framework hands to
        // dispatchRequestPermissionsResult: the requested names and one result code per name.
        val answer = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result))
        // Called by reflection because the method is not public API; it routes the answer, by
        // request code, to whatever made the request.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
    }

    /** From the edit screen, with the permission granted: the side's button, the gallery, a picked image. */
    private fun pickFromGallery(button: Int, image: File) {
        click(button)
        waitFor("the picture screen") { destination == R.id.takePictureFragment }
        click(R.id.ibGallery)
        // The gallery button must have started an ACTION_GET_CONTENT request for a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://gallery/${image.name}")
        // Registers the file's bytes under a content URI so the app's content resolver can read
        // the picked image as if it came from a gallery.
        shadowOf(app.contentResolver).registerInputStream(picked, image.inputStream())
        // Delivers RESULT_OK with the picked URI to the request the app started, as the system
        // does when the user chooses an image.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor("the edit screen") { destination == R.id.editCardFragment }
    }

    /**
     * Turns a stored file URI string back into a File; File(URI) throws for URIs whose scheme is
     * not file.
     */
    private fun fileOf(uri: String) = File(URI.create(uri))

    @Test
    fun aDeniedCameraPermissionShowsAToastAndReturnsToTheEditScreen() {
        launch()
        click(R.id.ibAddCard)
        click(R.id.bAddFront)
        // Without the camera permission, a side button leads to the permission screen first.
        assertEquals(R.id.permissions_fragment, destination)

        answerCameraRequest(PackageManager.PERMISSION_DENIED)
        waitFor("the edit screen") { destination == R.id.editCardFragment }
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGrantedPermissionOpensThePictureScreenForThatSideUntilItIsRevoked() {
        launch()
        click(R.id.ibAddCard)
        click(R.id.bAddBack)
        answerCameraRequest(PackageManager.PERMISSION_GRANTED)
        waitFor("the picture screen") { destination == R.id.takePictureFragment }
        // The side chosen on the edit screen reaches the picture screen: both the title and the
        // side label say back.
        assertEquals(app.getString(R.string.card_back), view<TextView>(R.id.tvTitle).text.toString())
        assertEquals("back", view<TextView>(R.id.tvSide).text.toString())
        click(R.id.ibCapture) // no camera here: nothing is taken
        assertEquals(R.id.takePictureFragment, destination)

        // Revoking the permission while on the picture screen and then resuming sends the app back
        // to the permission screen, and a denial there returns to the edit screen.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        controller.pause().resume()
        waitFor("the permission screen again") { destination == R.id.permissions_fragment }
        answerCameraRequest(PackageManager.PERMISSION_DENIED)
        waitFor("the edit screen") { destination == R.id.editCardFragment }
    }

    @Test
    fun galleryPicturesAreSavedWithTheCardShownOnItsInfoAndDeletedWithIt() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launch()
        click(R.id.ibAddCard)
        pickFromGallery(R.id.bAddFront, writeImage(File(app.cacheDir, "front.png")))
        pickFromGallery(R.id.bAddBack, writeImage(File(app.cacheDir, "back.png")))
        save("Shop", "1")

        val card = cards().single()
        val files = listOf(fileOf(card.frontUri), fileOf(card.backUri))
        // Both saved files are compared with front.png's length, so the check relies on writeImage
        // giving both images the same size; they must still be two separate files.
        assertTrue(files.all { it.exists() && it.length() == File(app.cacheDir, "front.png").length() })
        assertNotEquals(files[0], files[1])

        openCard("Shop")
        for (side in listOf(R.id.ivFront, R.id.ivBack)) {
            // A side with a saved image no longer shows card_placeholder.
            assertNotEquals(R.drawable.card_placeholder, shadowOf(view<ImageView>(side).drawable).createdFromResId)
        }
        deleteOpenCard(yes = true)
        waitFor("the first-card screen") { destination == R.id.addFirstCardFragment }
        assertFalse(files.any { it.exists() })
    }

    @Test
    fun aReplacedPhotoDeletesTheOldFileAndKeepsTheOtherSide() {
        // The card starts with both images in filesDir, and only the front is replaced.
        val oldFront = writeImage(File(app.filesDir, "old-front.png"))
        val back = writeImage(File(app.filesDir, "back.png"))
        addCard(CardInfo("Shop", "1", Uri.fromFile(oldFront).toString(), Uri.fromFile(back).toString()))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launch()
        openCard("Shop")
        click(R.id.bEdit)
        pickFromGallery(R.id.bAddFront, writeImage(File(app.cacheDir, "new-front.png")))
        save("Shop", "1")

        // The old file is waited for rather than checked at once, leaving room for its deletion to
        // finish after the save returns.
        waitFor("the old front to go") { !oldFront.exists() }
        val card = cards().single()
        assertTrue(fileOf(card.frontUri).exists())
        // The untouched back keeps both its exact URI and its file.
        assertEquals(Uri.fromFile(back).toString(), card.backUri)
        assertTrue(back.exists())
    }
}
