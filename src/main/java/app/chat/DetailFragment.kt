package app.chat

import androidx.fragment.app.Fragment

class DetailFragment : Fragment()
