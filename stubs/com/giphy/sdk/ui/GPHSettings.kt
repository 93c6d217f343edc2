// Stand-in for the Giphy UI SDK (not served): the gif picker's options.
package com.giphy.sdk.ui

data class GPHSettings(
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif),
    var selectedContentType: GPHContentType = GPHContentType.gif
)
