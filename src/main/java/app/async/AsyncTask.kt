/*
 * Runs a task in three coroutine stages: onPreExecute on the main dispatcher, doInBackground on
 * the default dispatcher, then onPostExecute back on main with the stored result. execute starts
 * the chain, and each stage is kept in a lateinit job field so that cancel and getStatus can reach
 * whichever stages have begun.
 */
package app.async

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncTask<Params, Progress, Result> {

    private lateinit var onPreExecuteJob: Job
    private lateinit var doInBackgroundJob: Deferred<Unit>
    private lateinit var onPostExecuteJob: Job

    abstract fun doInBackground(vararg params: Params): Result

    open fun onPreExecute() {}

    open fun onPostExecute(result: Result) {}

    open fun onCancelled(interrupt: Boolean) {}

    var result: Result? = null

    /**
     * Suspends until doInBackground finishes, so onPostExecute is launched only after result has
     * been assigned.
     */
    suspend fun runInBackground(vararg params: Params) {
        doInBackgroundJob = GlobalScope.async(Dispatchers.Default) {
            result = doInBackground(*params)
        }
        doInBackgroundJob.join() // Wait for background operation to complete
        onPostExecuteJob = GlobalScope.launch(Dispatchers.Main) {
            onPostExecute(result as Result)
        }
    }

    fun cancel(mayInterruptIfRunning: Boolean) {
        println("cancelled--->")
        // Stages that have not started leave their fields uninitialized, so each is checked before
        // cancelling; onCancelled runs even if no job exists yet.
        if (::onPreExecuteJob.isInitialized) {
            onPreExecuteJob.cancel()
        }
        if (::doInBackgroundJob.isInitialized) {
            doInBackgroundJob.cancel()
        }
        if (::onPostExecuteJob.isInitialized) {
            onPostExecuteJob.cancel()
        }
        onCancelled(mayInterruptIfRunning)
    }

    open fun <T> execute(vararg input: Params): AsyncTask<Params, Progress, Result> {
        onPreExecuteJob = GlobalScope.launch(Dispatchers.Main) {
            onPreExecute()
            runInBackground(*input)
        }
        return this
    }

    /**
     * True while any started stage is still active; false before execute and once every started
     * stage has finished.
     */
    fun getStatus(): Boolean {
        if (::onPreExecuteJob.isInitialized && onPreExecuteJob.isActive) {
            return true
        }
        if (::doInBackgroundJob.isInitialized && doInBackgroundJob.isActive) {
            return true
        }
        if (::onPostExecuteJob.isInitialized && onPostExecuteJob.isActive) {
            return true
        }
        return false
    }
}
