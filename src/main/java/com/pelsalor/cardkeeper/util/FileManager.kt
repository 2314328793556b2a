/*
 * Picks where the app stores its files and builds timestamped paths for card photos. getImageFile
 * creates the images folder through getImagesDir when it is missing.
 */
package com.pelsalor.cardkeeper.util

import android.content.Context
import com.pelsalor.cardkeeper.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

private const val FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
private const val PHOTO_EXTENSION = ".jpg"
private const val IMAGES_FOLDER = "card_images"


fun getOutputDirectory(context: Context): File {
    val appContext = context.applicationContext

    // Uses the first external media directory, adding a subfolder named after the app and creating
    // it if it is missing.
    val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
        File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
    }

    // If there is no external media directory, or its subfolder could not be created, internal
    // files storage is used.
    return if (mediaDir != null && mediaDir.exists())
        mediaDir else appContext.filesDir
}

fun getImagesDir(context: Context): File =
    File(context.filesDir, IMAGES_FOLDER)

@Throws(IOException::class)
fun getImageFile(context: Context): File {
    var imagesDir = getImagesDir(context)
    // Fall back to the files dir when the images folder can't be created
    if (!imagesDir.exists() && !imagesDir.mkdirs()) imagesDir = context.filesDir
    // The name is the current time down to milliseconds. Locale.US keeps the digits the same
    // whatever the device locale is. The file is only a path here and is not created.
    return File(imagesDir, "${SimpleDateFormat(FORMAT, Locale.US).format(System.currentTimeMillis())}$PHOTO_EXTENSION")
}
