/*
 * Requests one page of notes of a given type. Every parameter is optional and defaults to null.
 */
package com.torritra.models.profile

class BriefcaseNoteRequest(
    var type: String? = null,
    var pageSize: Int? = null,
    var pageNumber: Int? = null
)
