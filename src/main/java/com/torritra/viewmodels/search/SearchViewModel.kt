package com.torritra.viewmodels.search

import androidx.lifecycle.ViewModel

/** The search screen's view model; it holds nothing of its own yet. */
class SearchViewModel : ViewModel()
