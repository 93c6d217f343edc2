package sheet

class NotificationBottomSheet : BaseBottomSheetFragment()
