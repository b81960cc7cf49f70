package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that opens half expanded and can be dragged between half, full and hidden; each
 * settled state and each slide offset of the sheet is handed to the IBehaviorChanged listener.
 * Subclasses inflate their own content in onCreateView.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private var behaviorChanged: IBehaviorChanged? = null

    private val callback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behaviorChanged?.changedState(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            behaviorChanged?.changedOffset(bottomSheet, slideOffset)
        }
    }

    fun setBehaviorChanged(behaviorChanged: IBehaviorChanged) {
        this.behaviorChanged = behaviorChanged
    }

    override fun onStart() {
        super.onStart()
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        // Removed first so a restart does not register the callback twice.
        behavior.removeBottomSheetCallback(callback)
        behavior.addBottomSheetCallback(callback)
        // Half expanded exists only when the sheet does not fit its content.
        behavior.isFitToContents = false
        // Posted so the sheet is laid out and settles there through the callback.
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            view?.post { behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED }
        }
    }

    interface IBehaviorChanged {
        fun changedState(bottomSheet: View, state: Int)
        fun changedOffset(bottomSheet: View, slideOffset: Float)
    }
}
