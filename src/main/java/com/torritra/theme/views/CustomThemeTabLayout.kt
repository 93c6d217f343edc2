/*
 * A material TabLayout that layouts can inflate via its two-argument constructor.
 */
package com.torritra.theme.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class CustomThemeTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs)
