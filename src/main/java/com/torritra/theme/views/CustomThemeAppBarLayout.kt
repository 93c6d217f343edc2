/*
 * An AppBarLayout with the two-argument constructor Android needs to inflate it from XML.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class CustomThemeAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs)
