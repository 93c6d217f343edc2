/*
 * Holds room query parameters: a live filter, paging, search text, sort, organisation ids and a
 * date range. Each is nullable and defaults to null.
 */
package com.torritra.models.roomresponse

class RoomRequest(
    var showLive: String? = null,
    var page: Int? = null,
    var limit: Int? = null,
    var input: String? = null,
    var sort: Int? = null,
    var organisationIds: List<String>? = null,
    var startDate: String? = null,
    var endDate: String? = null
)
