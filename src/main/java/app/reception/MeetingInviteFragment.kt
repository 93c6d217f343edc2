package app.reception

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A meeting invitation sheet; its form comes with the meetings screen. */
abstract class MeetingInviteFragment : BottomSheetDialogFragment()
