/*
 * Pairs a fragment with its title, which may be null.
 */
package com.torritra.models

import androidx.fragment.app.Fragment

class FragmentWithTitle(val title: String?, val fragment: Fragment)
