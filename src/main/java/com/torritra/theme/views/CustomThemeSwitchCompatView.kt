/*
 * A SwitchCompat subclass, inflatable from XML with context and attributes.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class CustomThemeSwitchCompatView(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)
