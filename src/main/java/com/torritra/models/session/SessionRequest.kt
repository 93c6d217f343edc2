package com.torritra.models.session

class SessionRequest {
    var search: String? = null
    var sendLiveAgenda: String? = null
    var time_zone: String? = null
    /** Paging (the whole list without them) and the tags and categories filtered on. */
    var page: Int? = null
    var limit: Int? = null
    var tags: List<String>? = null
    var categories: List<String>? = null
}
