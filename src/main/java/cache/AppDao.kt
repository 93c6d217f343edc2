/*
 * Caches the last answer of each request as JSON, one row per name in a single SQLite table. Each
 * answer type has an insert and a get that pass the same name to `put` and `get`. Those two return
 * lazy Rx sources that touch the database only when subscribed, while `delete` runs at once.
 */
package cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.people.PeopleFilterResponse
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.virtualBooth.ExhibitorTagListResponse
import com.torritra.models.virtualBooth.GetQnAVoteListResponse
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The app's local cache: the last answer of each cached request, kept as JSON under its name. */
class AppDao(context: Context) {
    private val gson = Gson()
    /**
     * The schema is at version 1, and its upgrade step does nothing.
     */
    private val helper = object : SQLiteOpenHelper(context, "cache.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // Because the name is the primary key, each name holds at most one row.
            db.execSQL("CREATE TABLE cache (name TEXT PRIMARY KEY, json TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private fun put(name: String, value: Any): Completable = Completable.fromAction {
        // INSERT OR REPLACE overwrites the earlier answer under the same name; this runs only when
        // the Completable is subscribed.
        helper.writableDatabase.execSQL("INSERT OR REPLACE INTO cache (name, json) VALUES (?, ?)", arrayOf(name, gson.toJson(value)))
    }

    /**
     * When no row exists, the callable returns null and the Maybe completes empty instead of
     * emitting.
     */
    private fun <T> get(name: String, type: Class<T>): Maybe<T> = Maybe.fromCallable {
        // `use` closes the cursor even when parsing the JSON throws.
        helper.readableDatabase.rawQuery("SELECT json FROM cache WHERE name = ?", arrayOf(name)).use {
            if (it.moveToFirst()) gson.fromJson(it.getString(0), type) else null
        }
    }

    /**
     * Returns the number of rows deleted, 0 or 1 since the name is unique.
     */
    private fun delete(name: String): Int = helper.writableDatabase.delete("cache", "name = ?", arrayOf(name))

    /**
     * Each insert and get pair must use the same name for the get to find what was stored.
     */
    fun insertExhibitorTagList(data: ExhibitorTagListResponse) = put("exhibitorTagList", data)

    fun getExhibitorTagList() = get("exhibitorTagList", ExhibitorTagListResponse::class.java)

    fun insertQnAVoteList(data: GetQnAVoteListResponse) = put("qnaVoteList", data)

    fun getQnAVoteList() = get("qnaVoteList", GetQnAVoteListResponse::class.java)

    fun insertMySession(data: MySessionResponse) = put("mySession", data)

    fun getMySession() = get("mySession", MySessionResponse::class.java)

    /** Runs at once, on the caller's thread. */
    fun deleteNavigateCall() {
        // The count of rows deleted is dropped.
        delete("navigateCall")
    }

    fun insertNavigateCall(data: NavigateCallResponse) = put("navigateCall", data)

    fun getNavigateCall() = get("navigateCall", NavigateCallResponse::class.java)

    fun insertPeopleFilter(data: PeopleFilterResponse) = put("peopleFilter", data)

    fun getPeopleFilter() = get("peopleFilter", PeopleFilterResponse::class.java)

    /** Deletes at once, on the caller's thread, so the insert that follows can't overtake it. */
    fun clearStateCall(): Single<Int> = Single.just(delete("stateCall"))

    /**
     * The write waits for a subscriber, while `clearStateCall` has already deleted by the time its
     * Single exists.
     */
    fun insertStateCall(data: StateCallResponse) = put("stateCall", data)

    fun getStateCall() = get("stateCall", StateCallResponse::class.java)
}
