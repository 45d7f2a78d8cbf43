/*
 * Room operations on the `subscriptions` table: replacing inserts, clearing it and observing it.
 */
package com.talvarex.dev.billing.data.disk.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talvarex.dev.billing.data.SubscriptionStatus

/** Implemented by hand in SubscriptionStatusDao_Impl. */
@Dao
interface SubscriptionStatusDao {

    /**
     * REPLACE makes a row whose primary key already exists overwrite the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(subscriptions: List<SubscriptionStatus>)

    @Query("DELETE FROM subscriptions")
    fun deleteAll()

    /**
     * The LiveData re-queries and emits whenever the table changes, driven by the invalidation
     * tracker.
     */
    @Query("SELECT * FROM subscriptions")
    fun getAll(): LiveData<List<SubscriptionStatus>>
}
