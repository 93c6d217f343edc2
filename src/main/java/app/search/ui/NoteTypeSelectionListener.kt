package app.search.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import app.onboarding.NotesFragment
import utils.RadioGroupHelper

/** A note type picked on the notes screen: ticks its option and loads that type's notes from the first page. */
class NoteTypeSelectionListener(private val fragment: NotesFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val button = group.findViewById<RadioButton>(checkedId) ?: return
        RadioGroupHelper.updateSelection(group, checkedId)
        fragment.onNoteTypeSelected(button.text.toString(), true)
    }
}
