package app.observers

import androidx.fragment.app.Fragment

/** An exhibitor's product page, whose errors the shared observers show. */
abstract class ProductFragment : Fragment()
