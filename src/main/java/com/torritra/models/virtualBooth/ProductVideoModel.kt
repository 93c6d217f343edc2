package com.torritra.models.virtualBooth

/** A video of an exhibitor's products, read from the exhibitor's productVideos JSON. */
class ProductVideoModel {
    var caption: String? = null
    var link: String? = null
    var youtube_link: String? = null
    var type: String? = null
    var thumb: String? = null
}
