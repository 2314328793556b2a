/*
 * Draws the launched activity's whole window into an ARGB bitmap, writes it as a PNG under target
 * and prints the file's absolute path.
 */
package com.pelsalor.cardkeeper

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test

/**
 * Not a test: the README's start command runs it alone (mvn test -Dtest=ShowScreen). It starts the
 * app in Robolectric and writes a picture of the screen that MainActivity shows.
 */
class ShowScreen : AppTest() {

    @Test
    fun show() {
        val decor = launch().window.decorView
        // Bitmap.createBitmap rejects a width or height of 0, so this needs the decor view to have
        // been laid out.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screen.png").absoluteFile
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The screen that the app shows: $file")
    }
}
