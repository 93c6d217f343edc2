/*
 * Exhibitor list query: paging, flags, categories, text input, tags, and a module id and type.
 */
package com.torritra.models.virtualBooth

class ExhibitorListRequest(
    var featured: Boolean? = null,
    var allCategory: Boolean? = null,
    var limit: Int? = null,
    var currentPage: Int? = null,
    var categoryList: ArrayList<String>? = null,
    var input: String? = null
) {
    /** The exhibitor tags asked for, none meaning all. */
    var tagList: ArrayList<String>? = null

    @JvmField
    var moduleId: String? = null

    @JvmField
    var moduleType: String? = null

    fun setModuleId(moduleId: String?) {
        this.moduleId = moduleId
    }

    fun setModuleType(moduleType: String?) {
        this.moduleType = moduleType
    }
}
