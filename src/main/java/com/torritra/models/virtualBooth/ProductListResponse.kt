package com.torritra.models.virtualBooth

/** A page of a booth's products, with the number of pages. */
class ProductListResponse(val products: List<ProductImagesModel>? = null, val totalPages: Int = 0)
