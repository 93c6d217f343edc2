package app.chat

import androidx.fragment.app.Fragment

class PickedItem : Fragment()
