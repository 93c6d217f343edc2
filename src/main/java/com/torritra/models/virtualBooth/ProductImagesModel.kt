package com.torritra.models.virtualBooth

/** An image of an exhibitor's products, read from the exhibitor's productImages JSON. */
class ProductImagesModel {
    var img_file_name: String? = null
    var title: String? = null
    var id: Int = 0
    var link: String? = null
    var button_label: String? = null
    var description: String? = null
}
