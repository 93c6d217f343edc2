package app.chat

import androidx.fragment.app.Fragment

/** The origin rooms screen; the rooms list fetches the origin rooms when this screen opened it. */
abstract class OriginScreen : Fragment()
