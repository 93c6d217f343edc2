/*
 * A selectable tag with a label and id; setSelected changes its selection flag.
 */
package com.torritra.models

class Tags(@JvmField var label: String, @JvmField var id: String, @JvmField var selected: Boolean) {
    fun getId(): String = id

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
