package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The website's sign-in from the start command on the stand-in: the page's script (the `bridge:` step) reports a failed
 * sign-in, then the account, the sign-in and the page's title, then the sign-out; the app bar's Pay follows the session
 * that the bag reports. From Pay while signed out, the sign-in and the page's NextPay account open NextPay's PIN set-up
 * and then the data's card.
 */
@RunWith(RobolectricTestRunner::class)
class SignInAndNextPayOnStandInTest {
    private val run = StartRun()

    @After
    fun stop() = run.stop()

    private fun calls(path: String) = run.server!!.calls.count { it.endsWith(path) }

    /** Both jobs in one start: the sign-in's line ends where NextPay's begins, Pay while signed out on My Account. */
    @Test
    fun aFailedSignInASignInAndASignOutThenNextPayFromPayWhileSignedOut() {
        run.launch().steps("tap:United Kingdom;tap:Confirm;tap:My Account;bridge:loginfailed;tap:Home;tap:Pay")
        assertEquals(run.texts().toString(), 2, run.texts().count { it == "My Account" })

        val sessions = calls("?NextSessionID=S1")
        val profiles = calls("/getapplicationcookies")
        run.steps("bridge:accountnumber=100200;bridge:authenticated=true;bridge:pagetitle=Your account")
        assertTrue(run.texts().toString(), "Your account" in run.texts())
        assertTrue(run.server!!.calls.toString(), calls("?NextSessionID=S1") > sessions && calls("/getapplicationcookies") > profiles)
        run.steps("tap:Home;tap:Pay")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Set up your PIN", "Enter a new PIN")))

        // The sign-out clears the session: the bag is a new visitor's.
        run.steps("tap:Cancel;tap:My Account;bridge:logout;tap:Home;tap:Pay")
        assertTrue(run.server.calls.toString(), calls("/V2/S2/bag") >= 2)
        assertEquals(run.texts().toString(), 2, run.texts().count { it == "My Account" })

        // NextPay's line from here: the sign-in and the page's NextPay account open the PIN set-up, then the card.
        run.steps("bridge:accountnumber=100200;bridge:authenticated=true;bridge:creditaccounttype=NP")
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Set up your PIN", "Enter a new PIN")))
        run.steps("tap:1;tap:2;tap:3;tap:4;tap:9;tap:9;tap:9;tap:9")
        assertTrue(run.texts().toString(), "Confirm your PIN" in run.texts())
        run.steps("tap:1;tap:2;tap:3;tap:4")
        assertTrue(run.texts().toString(), "Ann Lee\n6001 2345 6789\n750.0" in run.texts())
        assertTrue(run.server.calls.toString(), calls("/nextpaydetails") >= 2)
    }
}
