/*
 * Holds lounge query parameters as nullable properties, each defaulting to null when omitted.
 */
package com.torritra.models.lounge

class LoungeRequest(
    var input: String? = null,
    var feature: List<String>? = null,
    var showActiveTables: Boolean? = null,
    var limit: Int? = null,
    var currentPage: Int? = null
)
