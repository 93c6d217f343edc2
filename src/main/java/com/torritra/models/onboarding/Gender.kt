package com.torritra.models.onboarding

import java.io.Serializable

/** One option of a picker list (a gender, a looking-for or offering value): its text and whether it is picked. */
data class Gender(var value: String?, var isSelected: Boolean = false) : Serializable {
    /** The option's text, as the lists of options read it. */
    val name: String?
        get() = value
}
