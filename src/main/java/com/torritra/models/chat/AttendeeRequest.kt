package com.torritra.models.chat

class AttendeeRequest(
    var language: Int? = null,
    var page: Int? = null,
    var limit: Int? = null,
    var sidebarId: String? = null,
    var agendaId: String? = null,
    var currentPage: Int? = null,
    var input: String? = null,
    var sort: Int? = null,
    var showLoggedinUser: String? = null,
    var categories: List<String>? = null,
    var tags: List<String>? = null
) {
    // PeopleFragment sets the query under this name; it is sent as "input".
    var search: String?
        get() = input
        set(value) {
            input = value
        }
}
