package com.ixvovex.project.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import java.util.ArrayList

/**
 * PictureSelector's crop step. The picked image is scaled down to at most MAX_SIZE px on its
 * short side and, when the options ask for the circle layer (avatars), cut to the centred square
 * the circle sits in. The result is written as JPEG to destinationUri and handed back to the
 * selector's fragment as a crop result, which stores it as the media's cutPath/availablePath.
 */
class PhotoImageFileCropEngine(private val options: UCrop.Options) : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val result = try {
            val bitmap = crop(fragment, srcUri)
            fragment.requireContext().contentResolver.openOutputStream(destinationUri)!!.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.width)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.height)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, bitmap.width.toFloat() / bitmap.height)
        } catch (e: Exception) {
            Intent().putExtra(Crop.EXTRA_ERROR, e)
        }
        val resultCode = if (result.hasExtra(Crop.EXTRA_ERROR)) Crop.RESULT_CROP_ERROR else Activity.RESULT_OK
        // Delivered after the selector's current call returns, as an activity result would be.
        @Suppress("DEPRECATION")
        Handler(Looper.getMainLooper()).post { if (fragment.isAdded) fragment.onActivityResult(requestCode, resultCode, result) }
    }

    private fun crop(fragment: Fragment, srcUri: Uri): Bitmap {
        val resolver = fragment.requireContext().contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(srcUri)!!.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) sample *= 2
        val sampled = resolver.openInputStream(srcUri)!!.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalArgumentException("无法读取图片: $srcUri")
        val scale = minOf(1f, MAX_SIZE.toFloat() / minOf(sampled.width, sampled.height))
        val decoded = if (scale < 1f) Bitmap.createScaledBitmap(sampled, Math.round(sampled.width * scale), Math.round(sampled.height * scale), true) else sampled
        if (!options.isCircleDimmedLayer) return decoded
        val side = minOf(decoded.width, decoded.height)
        return Bitmap.createBitmap(decoded, (decoded.width - side) / 2, (decoded.height - side) / 2, side, side)
    }

    companion object {
        private const val MAX_SIZE = 1080
    }
}
