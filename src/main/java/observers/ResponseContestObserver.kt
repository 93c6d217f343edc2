package observers

import androidx.lifecycle.Observer
import callbacks.EntryContestObserver
import contest.PostContestFragment

/** The answer to a response posted to a RESPONSE contest; handled as an entry's answer is. */
class ResponseContestObserver(fragment: PostContestFragment) : Observer<Any?> by EntryContestObserver(fragment)
