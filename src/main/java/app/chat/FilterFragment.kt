package app.chat

import androidx.fragment.app.Fragment

class FilterFragment : Fragment()
