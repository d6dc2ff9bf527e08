/*
 * Tests for BaseViewModel.request, run under Robolectric. A response whose isSucces is true hands
 * its data to the success callback. A failed response or a thrown exception reaches the error
 * callback as an AppException. The run helper pumps the main looper until the request's job
 * completes.
 */
package me.hgj.jetpackmvvm

import android.os.Looper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RequestTest {

    /**
     * Only code 200 counts as success, and the message is built from the code so a test can check
     * that it ends up in AppException.message.
     */
    private class Response(val code: Int, val data: String) : BaseResponse<String>() {
        override fun isSucces() = code == 200
        override fun getResponseData() = data
        override fun getResponseCode() = code
        override fun getResponseMsg() = "code $code"
    }

    /**
     * Returns the values that the success and error callbacks captured, as a (data, error) pair.
     */
    private fun run(block: suspend () -> BaseResponse<String>): Pair<String?, AppException?> {
        var data: String? = null
        var error: AppException? = null
        val job = BaseViewModel().request(block, { data = it }, { error = it })
        // The loop idles the main looper so work posted there runs. The 5-second cap ends the loop
        // even if the job never completes, and the pair then holds whatever was set.
        val end = System.currentTimeMillis() + 5000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return data to error
    }

    @Test
    fun successfulResponseHandsItsDataToSuccess() {
        assertEquals("splash" to null, run { Response(200, "splash") })
    }

    @Test
    fun failedResponseAndExceptionGoToError() {
        val (data, error) = run { Response(500, "ignored") }
        assertNull(data)
        // A non-200 response carries its own code (500) and getResponseMsg text into the error.
        assertEquals(500, error!!.errCode)
        assertEquals("code 500", error.message)

        // A thrown IOException gives errCode -1 and becomes the error's cause.
        val (data2, error2) = run { throw IOException("offline") }
        assertNull(data2)
        assertEquals(-1, error2!!.errCode)
        assertEquals("offline", error2.cause!!.message)
    }
}
