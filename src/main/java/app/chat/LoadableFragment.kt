package app.chat

import androidx.fragment.app.Fragment

/** A page that loads from the server (my sessions, MySessionFragment), with the members the shared observers use. */
abstract class LoadableFragment : Fragment() {
    abstract var isLoading: Boolean
}
