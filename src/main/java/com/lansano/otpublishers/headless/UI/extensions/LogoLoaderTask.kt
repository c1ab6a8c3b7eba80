package com.lansano.otpublishers.headless.UI.extensions

import android.widget.ImageView

class LogoLoaderTask(
    private val imageView: ImageView,
    private val logoUrl: String,
    // Accepted but not used by the task
    flags: Int,
    private val fileName: String
) : Runnable {
    override fun run() {
        ImageLoader.setLogoImage(imageView, logoUrl, fileName)
    }
}
