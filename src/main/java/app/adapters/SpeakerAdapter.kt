package app.adapters

import com.torritra.models.speakers.SpeakersItem

class SpeakerAdapter(speakers: List<SpeakersItem>) : TextRowAdapter<SpeakersItem>(speakers, { it.name })
