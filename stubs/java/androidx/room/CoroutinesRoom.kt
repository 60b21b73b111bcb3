/*
 * Stand-in for room-ktx's CoroutinesRoom (room-ktx is not served): the Room *_Impl DAOs call
 * execute() for every suspend method. It runs the DAO's work on the database's query executor, or
 * on its transaction executor for writes, and runs it in place when the caller already holds a
 * transaction on this thread.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }
    }
}
