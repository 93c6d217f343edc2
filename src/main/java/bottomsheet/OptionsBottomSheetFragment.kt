package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet of options with a close button. */
abstract class OptionsBottomSheetFragment : BottomSheetDialogFragment()
