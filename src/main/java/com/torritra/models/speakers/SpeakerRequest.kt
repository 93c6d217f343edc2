/*
 * Speaker list query with paging, text input, a featured flag, sort and category ids; unset fields
 * stay null.
 */
package com.torritra.models.speakers

class SpeakerRequest(
    var language: Int? = null,
    var featured: Boolean? = null,
    var sort: Int? = null,
    var limit: Int? = null,
    var page: Int? = null,
    var input: String? = null,
    var categoryId: List<String>? = null
)
