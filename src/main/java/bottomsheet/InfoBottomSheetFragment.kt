package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet of information with a close button. */
abstract class InfoBottomSheetFragment : BottomSheetDialogFragment()
