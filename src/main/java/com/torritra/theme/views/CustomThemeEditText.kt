/*
 * An AppCompat edit text adding nothing; its constructor lets layouts inflate it.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomThemeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
