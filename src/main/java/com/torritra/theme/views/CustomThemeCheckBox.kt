/*
 * An AppCompat check box that layouts can declare via its two-argument constructor.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CustomThemeCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs)
