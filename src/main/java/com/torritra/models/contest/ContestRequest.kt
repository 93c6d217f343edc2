package com.torritra.models.contest

/** An entry posted to a contest: its text, and for media posts the media file and its size. */
class ContestRequest {
    var contestId: Int? = null
    var info: String? = null
    var feedType: String? = null
    var imageWidth: String? = null
    var imageHeight: String? = null
    var video: String? = null
    var imageUrl: String? = null
    var videoSubType: String? = null
    var imageFileName: String? = null
}
