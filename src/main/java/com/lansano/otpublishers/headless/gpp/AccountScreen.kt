/*
 * Holds a Compose function that opens the account web screen and a standalone Fibonacci bit
 * encoder; nothing in the code links the two.
 */
package com.lansano.otpublishers.headless.gpp

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.webview3.AppRoute
import totalplatform.core.webcommon.WebCommon
import uk.co.welnevio.android.R

@Composable
fun accountScreen(initialUrl: String?, onUrlConsumed: () -> Unit, onContinueShopping: (String) -> Unit) {
    // The screen's callback argument is ignored: continuing always reports initialUrl, with null
    // turned into an empty string.
    WebCommon.Screen(AppRoute.ACCOUNT, stringResource(R.string.my_account_title), { _ -> onContinueShopping(initialUrl.orEmpty()) }, tag = initialUrl, onUrlConsumed = onUrlConsumed)
}

/**
 * Fibonacci-encodes [n]: one bit per Fibonacci number from the smallest up, followed by a terminating 1.
 */
fun toZeckendorf(n: Int): String {
    var count = n
    var i: Int
    val fibs = ArrayList<Int>()
    if (count >= 1) {
        fibs.add(1)
        if (count >= 2) {
            fibs.add(2)
            i = 2
            while (true) {
                // Extends the Fibonacci list 1, 2, 3, 5, ... only while the next term still fits
                // within n, so n below 1 leaves it empty and the result is just "1".
                if (count >= fibs[i - 1] + fibs[i - 2]) {
                    fibs.add(fibs[i - 1] + fibs[i - 2])
                } else {
                    break
                }
                i++
            }
        }
    }

    val sb = StringBuilder("1")
    var index = fibs.size - 1
    while (index >= 0) {
        // Greedy pick from the largest term, each bit inserted at the front; for n = 4 the list is
        // [1, 2, 3], taking 3 then 1 gives "1011".
        if (count >= fibs[index]) {
            sb.insert(0, 1.toString())
            count -= fibs[index]
        } else {
            sb.insert(0, 0.toString())
        }
        index--
    }

    return sb.toString()
}
