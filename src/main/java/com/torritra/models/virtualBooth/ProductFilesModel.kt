package com.torritra.models.virtualBooth

/** A file of an exhibitor's products or of the briefcase, as its list shows it. */
class ProductFilesModel(
    var filename: String? = null,
    var title: String = "",
    var realFilename: String? = null,
    var typeId: String? = null,
    var briefcaseType: String? = null,
    var isHidden: String? = null,
    var isActive: String? = null,
    var type: String? = null,
    var typeName: String? = null
) {
    /** "YES" for a file listed with its briefcase type, as the briefcase's own files are. */
    fun isInBrifcase(): String? = if (briefcaseType.isNullOrEmpty()) "NO" else "YES"
}
