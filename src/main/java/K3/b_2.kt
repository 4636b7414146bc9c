/*
 * Sends a request over HTTP and turns the outcome into a status result, and also implements three
 * unrelated callbacks. Every method reads the single field r and casts it to the type that method
 * needs. Method a treats r as the backend that supplies the read timeout and the encoder, writes
 * the request body as gzipped JSON, and maps connection failures, redirects, errors and successful
 * bodies to a c_2.b_2 holding a code, an optional URL and a long. c finishes an activity with a
 * result, e forwards r as an Intent, and g evaluates a piecewise curve whose parameters come from
 * r.
 */
package K3

import H5.e_2
import K4.d_2
import L3.s_2
import T5.M_2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import i3.o_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import p0.i_2
import p0.p_2
import x3.E_2
import x3.f_2

/**
 * Each method works only when r has the type that method casts it to, so a given instance serves
 * one role; calling another method throws ClassCastException.
 */
class b_2(@JvmField val r: Any) : d_2, i_2, E_2.b_2 {
    // Posts the request as gzipped JSON and parses the response body.
    @Throws(IOException::class)
    fun a(o: Any): c_2.b_2 {
        val request = o as c_2.a_2
        val backend = r as c_2
        val url = request.a
        val tag = Q3.a_2.c("CctTransportBackend")
        // Level 4 is Log.INFO, so the message is only formatted when INFO logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = request.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.g)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below and are returned together with their Location.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Leaving the nested use blocks closes the gzip stream first, which writes its
            // trailer, and then the connection stream, before the response code is read.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoder = backend.a
                    val body = request.b
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val encoderConfig = encoder.r as H5.d_2
                    val jsonContext = e_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d)
                    jsonContext.f(body)
                    jsonContext.h()
                    jsonContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            Q3.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return c_2.b_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Q3.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return c_2.b_2(500, null, 0L)
        } catch (e: F5.b_2) {
            Q3.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return c_2.b_2(400, null, 0L)
        } catch (e: IOException) {
            Q3.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return c_2.b_2(400, null, 0L)
        }
        // This call waits for the server's response after the body has been sent.
        val responseCode = httpURLConnection.getResponseCode()
        val statusTag = Q3.a_2.c("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Q3.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        Q3.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = httpURLConnection.getHeaderField("Location")
            return c_2.b_2(responseCode, URL(headerField), 0L)
        }
        // Any non-redirect status other than 200, such as 404, returns at once without reading the
        // body.
        if (responseCode != 200) {
            return c_2.b_2(responseCode, null, 0L)
        }
        val inputStream = httpURLConnection.getInputStream()
        return inputStream.use { input ->
            val bodyStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(input)
            } else {
                input
            }
            bodyStream.use { stream ->
                val responseValue = s_2.a(BufferedReader(InputStreamReader(stream))).a
                c_2.b_2(responseCode, null, responseValue)
            }
        }
    }

    override fun c(bundle: Bundle?, error: o_2?) {
        // If l() returns no activity, the bundle is dropped and nothing happens.
        val activity = (r as f_2).l()
        if (activity != null) {
            val intent = Intent()
            // A null bundle is replaced by an empty one, so the intent always has extras set; -1
            // is Activity.RESULT_OK, and the error argument is not used.
            intent.putExtras(bundle ?: Bundle())
            activity.setResult(-1, intent)
            activity.finish()
        }
    }

    override fun e(task: K4.i_2) {
        // The task argument is ignored, and r is always handed over as an Intent.
        M_2.b(r as Intent)
    }

    // Piecewise transfer function: power curve from e upward, linear below it.
    override fun g(d: Double): Double {
        val parameters = r as p_2
        val slope = parameters.b
        // For example, with a=2, b=1, c=0, f=0 and e=0.1, an input of 0.5 gives 0.5^2 = 0.25. With
        // field d=3 and g=0, an input of 0.05 falls below e and gives 0.15.
        return if (d >= parameters.e) {
            Math.pow(slope * d + parameters.c, parameters.a) + parameters.f
        } else {
            parameters.g + parameters.d * d
        }
    }
}
