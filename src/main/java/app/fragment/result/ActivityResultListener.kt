package app.fragment.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

class ActivityResultListener(private val owner: FacebookDialogFragment) : WebDialog.OnCompleteListener {

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        // If the fragment has no activity, the result is dropped.
        val activity = owner.getActivity() ?: return
        val data = Intent()
        data.putExtras(values ?: Bundle())
        // RESULT_OK only when there is no error. Null values give an intent with no extras.
        activity.setResult(if (error == null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        activity.finish()
    }
}
