/*
 * Tests payload decoding on tokens built from URL-safe Base64 segments, under Robolectric so that
 * the app's application class is loaded.
 */
package app.util

import fenrinor.glow.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class JwtDecoderTest {
    /**
     * Encodes JSON as unpadded URL-safe Base64, the segment form a JWT uses.
     */
    private fun segment(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())

    @Test
    fun readsThePayloadClaimsOfAToken() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        // The header and the fake signature only supply three dot-separated parts; the claims sit
        // in the second one.
        val token = segment("""{"alg":"HS256"}""") + "." + segment("""{"idx":7,"nick":"glow"}""") + ".sig"
        val payload = JwtDecoder.decodePayload(token)
        assertEquals(7, payload.get("idx").asInt)
        assertEquals("glow", payload.get("nick").asString)
    }

    /**
     * A string with no dots has no second segment, and decodePayload is expected to throw
     * IndexOutOfBoundsException for it.
     */
    @Test(expected = IndexOutOfBoundsException::class)
    fun aTokenWithoutDotsHasNoPayload() {
        JwtDecoder.decodePayload("not-a-token")
    }
}
