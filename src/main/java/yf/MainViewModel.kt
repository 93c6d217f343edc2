package yf

import androidx.lifecycle.ViewModel

/** The search screen's view model; it holds nothing of its own yet. */
class MainViewModel : ViewModel()
