/*
 * Launches Android share flows for a string or a bitmap, each through an inner class that reads
 * the outer application context. Text goes either to the system chooser or straight to one package
 * through an intent built by ShareIntents. Images are first composed with the app icon when asked,
 * inserted into the MediaStore, and the returned URI is shared through the chooser or sent to
 * Instagram's add-to-story action. Chooser shares pass an immutable broadcast PendingIntent
 * addressed to this app's own package, so the system can report the chosen target back.
 */
package app.share

import app.util.findActivity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import i7.ShareIntents
import drawable.util.DrawableToBitmap

class ShareLauncher(private val appContext: Context) {

    /**
     * Inner so it can reach appContext; the text is fixed per instance and reused by both share
     * methods.
     */
    inner class TextShareTarget(private val text: String) {

        // The argument is parsed as the request code of the chooser callback broadcast
        fun shareTextWithChooser(chooserTitle: String) {
            // Setting the package keeps the callback broadcast inside this app.
            val callbackIntent = Intent().apply {
                setPackage(appContext.packageName)
                action = Intent.ACTION_SEND
            }
            // With FLAG_UPDATE_CURRENT, a PendingIntent already holding the same request code and
            // intent is updated rather than duplicated.
            val pendingIntent = PendingIntent.getBroadcast(
                appContext,
                chooserTitle.toInt(),
                callbackIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            ContextCompat.startActivity(
                appContext,
                Intent.createChooser(sendIntent, null, pendingIntent.intentSender),
                null
            )
        }

        fun shareTextToPackage(packageName: String) {
            // Only the text extra is added here; action, type and target package come from
            // ShareIntents.
            val sendIntent = ShareIntents.intentForPackage(packageName).apply {
                putExtra(Intent.EXTRA_TEXT, text)
            }
            ContextCompat.startActivity(appContext, sendIntent, null)
        }
    }

    inner class ImageShareTarget(private val bitmap: Bitmap) {

        // The first argument is parsed as the request code of the chooser callback broadcast
        fun shareImageWithChooser(cacheDir: String, includeAppIcon: Boolean) {
            // The app icon is only loaded and prepared when requested; otherwise compose receives
            // null.
            val appIcon = if (includeAppIcon) {
                val applicationIcon = appContext.packageManager.getApplicationIcon(appContext.packageName)
                ShareIntents.prepareIcon(DrawableToBitmap.toBitmap(applicationIcon, 4))
            } else {
                null
            }
            val composedBitmap = ShareIntents.compose(bitmap, appIcon)
            // insertImage returns null when the write fails, and the method then returns without
            // opening any share screen; the title is made unique by the current time in
            // milliseconds.
            val imagePath = MediaStore.Images.Media.insertImage(
                appContext.contentResolver,
                composedBitmap,
                "IMG_" + System.currentTimeMillis(),
                null
            ) ?: return
            val uri = Uri.parse(imagePath)
            val callbackIntent = Intent().apply {
                setPackage(appContext.packageName)
                action = Intent.ACTION_SEND
            }
            val pendingIntent = PendingIntent.getBroadcast(
                appContext,
                cacheDir.toInt(),
                callbackIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
            }
            ContextCompat.startActivity(
                appContext,
                Intent.createChooser(sendIntent, null, pendingIntent.intentSender),
                null
            )
        }

        fun shareImageToInstagram(attributionLink: String, includeAppIcon: Boolean) {
            val appIcon = if (includeAppIcon) {
                val applicationIcon = appContext.packageManager.getApplicationIcon(appContext.packageName)
                ShareIntents.prepareIcon(DrawableToBitmap.toBitmap(applicationIcon, 4))
            } else {
                null
            }
            val composedBitmap = ShareIntents.compose(bitmap, appIcon)
            val imagePath = MediaStore.Images.Media.insertImage(
                appContext.contentResolver,
                composedBitmap,
                "IMG_" + System.currentTimeMillis(),
                null
            ) ?: return
            val uri = Uri.parse(imagePath)
            val instagramIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                // Assigning flags replaces any flags set before with just the read grant.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(uri, "image/jpeg")
                putExtra("source_application", attributionLink)
            }
            // If no activity is found, neither the grant nor the launch happens and the call does
            // nothing.
            val sourceActivity = appContext.findActivity()
            // Gives the Instagram package read access to the MediaStore URI before launching it.
            sourceActivity?.grantUriPermission(
                "com.instagram.android",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            sourceActivity?.startActivity(instagramIntent)
        }
    }
}
