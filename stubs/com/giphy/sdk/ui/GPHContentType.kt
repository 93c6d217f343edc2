// Stand-in for the Giphy UI SDK (not served): the kinds of media the picker offers.
package com.giphy.sdk.ui

enum class GPHContentType { gif }
