/*
 * An AppCompat text view subclass, built by XML inflation with context and attributes.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomThemeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
