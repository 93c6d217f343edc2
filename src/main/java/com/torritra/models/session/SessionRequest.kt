package com.torritra.models.session

class SessionRequest {
    var search: String? = null
    var sendLiveAgenda: String? = null
    var time_zone: String? = null
}
