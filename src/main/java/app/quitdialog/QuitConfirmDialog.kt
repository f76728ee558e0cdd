/*
 * Shows a bottom-sheet quit confirmation with ok, cancel and rate buttons and a persisted "stop
 * all when quit" checkbox. The content view is either taken from the hosting DeskClock's
 * endDialogView or inflated here with an ad attached. Button clicks are reported as a string
 * action to the listener given through setListener. When the dialog's view is torn down, the
 * content view is detached from its parent so it can be attached again later.
 */
package app.quitdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import app.util.AdManager
import app.util.AppHelper
import com.evtavo.speakingtimer.DeskClock
import com.evtavo.speakingtimer.R
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QuitConfirmDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * May be a view owned by the activity and reused across dialog instances, not only one
     * inflated here.
     */
    private var contentView: View? = null
    private var listener: ActionListener? = null

    /**
     * Assigned only when this dialog inflates its own layout.
     */
    private var adView: AdView? = null

    interface ActionListener {
        fun onAction(action: String)
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window paint no background, so only the sheet's layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (activity as DeskClock?)?.let {
            contentView = it.endDialogView
            // With no prepared view from the activity, a fresh layout is inflated.
            if (contentView == null) {
                val view = inflater.inflate(
                    R.layout.z_custom_bottom_end_dialog, container, false
                )
                // Without a context the ad can't be requested; the bare view is returned and no
                // click or checkbox listeners are attached.
                if (context == null) {
                    return view
                }
                contentView = view
                adView = AdManager.showAds2(context, view)
            } else {
                adView?.destroy()
            }
        }

        contentView?.findViewById<View>(R.id.ok_btn)?.setOnClickListener(this)
        contentView?.findViewById<View>(R.id.cancel_btn)?.setOnClickListener(this)
        contentView?.findViewById<View>(R.id.rate_btn)?.setOnClickListener(this)

        // The listener is attached before isChecked is restored, so restoring a true value calls
        // onStopAllChanged and stores the same value again.
        contentView?.findViewById<CheckBox>(R.id.cb_end_all)?.apply {
            setOnCheckedChangeListener(this@QuitConfirmDialog::onStopAllChanged)
            isChecked = AppHelper.getBoolean2("key_stop_all_when_quit", false, this@QuitConfirmDialog.context)
        }

        // Null when the host activity is not a DeskClock.
        return contentView
    }

    override fun onDestroyView() {
        // A view can have only one parent, so detaching it lets the next dialog attach the shared
        // view again.
        contentView?.let {
            (it.parent as ViewGroup).removeView(contentView)
        }
        super.onDestroyView()
    }

    private fun onStopAllChanged(checkBox: CompoundButton, isChecked: Boolean) {
        AppHelper.putBoolean2("key_stop_all_when_quit", isChecked, context)
    }

    override fun onClick(view: View?) {
        // Clicks are ignored until a listener is set.
        listener?.let {
            // Any other id, including a null view, is reported as "cancel".
            val action = when (view?.id) {
                R.id.ok_btn -> "ok"
                R.id.rate_btn -> "rate"
                else -> "cancel"
            }
            it.onAction(action)
        }
    }
}
