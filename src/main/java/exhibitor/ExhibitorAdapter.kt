/*
 * Lists booth items as text rows labelled with each item's name.
 */
package exhibitor

import app.adapters.TextRowAdapter
import com.torritra.models.virtualBooth.BravanoItem

class ExhibitorAdapter(bravano: List<BravanoItem>) : TextRowAdapter<BravanoItem>(bravano, { it.name })
