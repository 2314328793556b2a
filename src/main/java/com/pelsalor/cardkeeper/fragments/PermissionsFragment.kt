package com.pelsalor.cardkeeper.fragments

import android.Manifest

private const val PERMISSIONS_REQUEST_CODE = 10
/**
 * Camera is the only permission listed as required.
 */
private val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)
