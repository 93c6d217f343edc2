/*
 * A Serializable tag; with @JvmOverloads, Java callers can leave out the last two flags, which
 * default to false.
 */
package com.torritra.models.feeds

import java.io.Serializable

class Tags @JvmOverloads constructor(
    var name: String,
    var selected: Boolean,
    var id: String,
    var label: String,
    var value: String,
    var type: String,
    var isDefault: Boolean = false,
    var isDisabled: Boolean = false
) : Serializable
