/*
 * Wraps one untyped delegate and serves several unrelated interfaces from it: a scope stack for
 * checking CBOR nesting, a key-event-to-command mapper, a Retrofit-style HTTP callback that
 * resumes a coroutine continuation, a Gson-style object constructor, and a current-location
 * request. Which role works depends on the delegate supplied at construction, because each method
 * casts the delegate to the one type it needs. Calling a method on a holder built for another role
 * fails with ClassCastException. The scope methods treat the head of the deque as the innermost
 * open scope. The holder keeps no state besides the delegate.
 */
package cbor

import android.app.Service
import android.util.SparseArray
import android.view.KeyEvent
import api.ListenerHolder
import api.RemoteCall
import async.ResumableContinuation
import callbacks.ResultForwarder
import com.google.android.gms.location.LocationRequest
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import common.Preconditions
import http.ApiResponse
import http.Call
import http.Callback
import http.HttpException
import http.Invocation
import input.KeyCodes
import input.KeyEvents
import java.io.IOException
import java.util.ArrayDeque
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import location.ListenerCallback
import location.ListenerEntry
import location.ListenerParams
import location.LocationApis
import location.LocationClient
import location.LocationConsumer
import location.LocationService
import location.RegistrationCallback
import location.RequestParams
import location.RequestUpdate
import location.ResultSetter
import location.StatusCallback
import locationapi.CurrentLocationRequest
import locationapi.LocationFeatures
import nativeinput.NativeKeys
import runtime.NullValueException
import tasks.ResultCallback
import text.Key
import text.KeyMapping
import text.KeyMappings.KeyCodeMapper

/**
 * The delegate is stored untyped, so the constructor that is chosen decides which of the methods
 * below can be called without a ClassCastException.
 */
class AdapterHolder(val delegate: Any) : RemoteCall<Any, Any>, Callback<Any>, KeyMapping, ObjectConstructor<Any> {


    /**
     * Empty deque with initial capacity 16, used by checkComplete, checkScope and currentScope.
     */
    constructor() : this(ArrayDeque<Long>(16))

    /**
     * Both the service and its application context are checked for null, and the context, not the
     * service, becomes the delegate.
     */
    constructor(service: Service) : this(
        service.also { Preconditions.checkNotNull(it) }.applicationContext.also { Preconditions.checkNotNull(it) }
    )

    /**
     * The marker value is ignored; it only selects this overload, which stores a SparseArray with
     * initial capacity 10.
     */
    constructor(marker: Int) : this(SparseArray<Any>(10))

    @Throws(IOException::class)
    fun checkComplete() {
        // Any scope still on the stack means a data item was left open; the message reports the
        // stack size and the head scope.
        if (!(delegate as ArrayDeque<*>).isEmpty()) {
            throw IOException("data item not completed, stackSize: " +
                    (delegate).size + " scope: " + currentScope())
        }
    }

    @Throws(IOException::class)
    fun checkScope(scope: Long) {

        // For example, an expected scope of 3 with a head of -1 throws, while a head of 7 or an
        // empty stack (read as 0) passes.
        val currentScope: Long = currentScope()

        // Only the marker scopes -1 and -2 are rejected when they differ from the expected one.
        if (currentScope != scope && (currentScope == -1L || currentScope == -2L)) {
            throw IOException(
                "expected non-string scope or scope " + scope +
                        " but found " + currentScope
            )
        }
    }

    fun currentScope(): Long {
        // The empty stack reads as scope 0; otherwise peek returns the head without removing it,
        // so a deque [5, -1] gives 5.
        return if ((delegate as ArrayDeque<*>).isEmpty()) 0 else (delegate).peek() as Long
    }


    override fun toAndroidKeyCode(keyEvent: KeyEvent): Int {
        // The cast only checks the delegate type; the mapping below does not read the delegate.
        delegate as KeyCodeMapper
        var command = 0
        // Ctrl with Shift skips to the end, where only Z maps (to 47). Ctrl alone reads the key
        // with KeyEvents.keyOf, while the other branches use NativeKeys.keyFromCode on the raw key
        // code. Keys with no mapping return 0.
        if (!keyEvent.isCtrlPressed || !keyEvent.isShiftPressed) {
            if (keyEvent.isCtrlPressed) {
                // For example, Ctrl+C and Ctrl+Insert both give 17, and Ctrl+Y gives 47, the same
                // as Ctrl+Shift+Z.
                val key = KeyEvents.keyOf(keyEvent)
                if (KeyCodes.isSameKey(key, Key.C) || KeyCodes.isSameKey(key, Key.Insert)) {
                    return 17
                }
                // Ctrl+V leaves this block and reaches the shared return of 18 below.
                if (!KeyCodes.isSameKey(key, Key.V)) {
                    if (KeyCodes.isSameKey(key, Key.X)) {
                        return 19
                    }
                    if (KeyCodes.isSameKey(key, Key.A)) {
                        return 26
                    }
                    if (KeyCodes.isSameKey(key, Key.Y)) {
                        return 47
                    }
                    if (KeyCodes.isSameKey(key, Key.Z)) {
                        command = 46
                    }
                    return command
                }
            } else {
                if (keyEvent.isCtrlPressed) {
                    return command
                }
                // Shift gives each navigation key its own code, such as 27 for Shift+Left against
                // 1 for a plain Left.
                if (keyEvent.isShiftPressed) {
                    val key = NativeKeys.keyFromCode(keyEvent.keyCode)
                    if (KeyCodes.isSameKey(key, Key.DirectionLeft)) {
                        return 27
                    }
                    if (KeyCodes.isSameKey(key, Key.DirectionRight)) {
                        return 28
                    }
                    if (KeyCodes.isSameKey(key, Key.DirectionUp)) {
                        return 29
                    }
                    if (KeyCodes.isSameKey(key, Key.DirectionDown)) {
                        return 30
                    }
                    if (KeyCodes.isSameKey(key, Key.PageUp)) {
                        return 31
                    }
                    if (KeyCodes.isSameKey(key, Key.PageDown)) {
                        return 32
                    }
                    if (KeyCodes.isSameKey(key, Key.MoveHome)) {
                        return 39
                    }
                    if (KeyCodes.isSameKey(key, Key.MoveEnd)) {
                        return 40
                    }
                    // Shift+Insert falls through to the shared return of 18, like Ctrl+V and
                    // Paste.
                    if (!KeyCodes.isSameKey(key, Key.Insert)) {
                        return command
                    }
                } else {
                    val key = NativeKeys.keyFromCode(keyEvent.keyCode)
                    if (KeyCodes.isSameKey(key, Key.DirectionLeft)) {
                        return 1
                    }
                    if (KeyCodes.isSameKey(key, Key.DirectionRight)) {
                        return 2
                    }
                    if (KeyCodes.isSameKey(key, Key.DirectionUp)) {
                        return 11
                    }
                    if (KeyCodes.isSameKey(key, Key.DirectionDown)) {
                        return 12
                    }
                    if (KeyCodes.isSameKey(key, Key.PageUp)) {
                        return 13
                    }
                    if (KeyCodes.isSameKey(key, Key.PageDown)) {
                        return 14
                    }
                    if (KeyCodes.isSameKey(key, Key.MoveHome)) {
                        return 7
                    }
                    if (KeyCodes.isSameKey(key, Key.MoveEnd)) {
                        return 8
                    }
                    if (KeyCodes.isSameKey(key, Key.Enter)) {
                        return 44
                    }
                    if (KeyCodes.isSameKey(key, Key.Backspace)) {
                        return 20
                    }
                    if (KeyCodes.isSameKey(key, Key.Delete)) {
                        return 21
                    }
                    // Paste alone falls through to 18, while Cut and Copy reuse the codes of
                    // Ctrl+X and Ctrl+C.
                    if (!KeyCodes.isSameKey(key, Key.Paste)) {
                        if (KeyCodes.isSameKey(key, Key.Cut)) {
                            return 19
                        }
                        if (KeyCodes.isSameKey(key, Key.Copy)) {
                            return 17
                        }
                        if (KeyCodes.isSameKey(key, Key.Tab)) {
                            command = 45
                        }
                        return command
                    }
                }
            }
            // Shared result for Ctrl+V, Shift+Insert and a plain Paste key.
            return 18
        }
        // Reached only when both Ctrl and Shift are held.
        if (!KeyCodes.isSameKey(NativeKeys.keyFromCode(keyEvent.keyCode), Key.Z)) {
            return command
        }
        return 47
    }

    override fun onResponse(call: Call<Any>, response: ApiResponse<Any>) {
        // Exactly one resume call is made on each path, so the suspended caller continues once
        // with either a body or an exception.
        val successful = response.raw.isSuccessful()
        @Suppress("UNCHECKED_CAST") val continuation: ResumableContinuation<Any?> =
            delegate as ResumableContinuation<Any?>
        if (successful) {
            val body = response.body
            // A success with a null body is reported as an error that names the declaring class
            // and method, found through the Invocation tag on the request.
            if (body == null) {
                val invocation = call.request()
                val requestType = Invocation::class.java.cast(invocation.tags.get(Invocation::class.java))
                    ?: throw NullValueException()
                val method = requestType.method
                val methodDeclaringClass = method.declaringClass
                val e = NullValueException("Response from " + methodDeclaringClass.name + '.' + method.name + " was null but response body type was declared as non-null")
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            // A non-successful status resumes with an HttpException that carries the whole
            // response.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        @Suppress("UNCHECKED_CAST") val continuation: ResumableContinuation<Any?> =
            delegate as ResumableContinuation<Any?>
        // Transport failures are passed to the continuation unchanged.
        continuation.resumeWithException(t)
    }

    override fun construct(): Any {
        val clazz = delegate as Class<*>
        return try {
            // Allocates the class without running any constructor, so fields keep their JVM
            // defaults.
            UnsafeAllocator.INSTANCE.newInstance(clazz)
        } catch (e: Exception) {
            // Any allocation failure is wrapped with the class name, and the cause is kept.
            throw RuntimeException(
                "Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }


    /**
     * Three paths are tried in order: the PRIMARY feature uses the service's direct call, FALLBACK
     * uses the legacy call, and otherwise a one-off listener registration is built.
     */
    override fun getCurrentLocation(locationClient: Any, impl: Any) {
        @Suppress("UNCHECKED_CAST") val resultCallback = impl as ResultCallback<Any?>
        val lastLocationRequest = locationClient as LocationClient
        val locationRequest = LocationApis.api
        val clientKey = delegate as CurrentLocationRequest
        val grantedLevel = LocationFeatures.PRIMARY
        if (lastLocationRequest.hasFeature(grantedLevel)) {
            val service = lastLocationRequest.service() as LocationService
            val setter = ResultSetter(resultCallback)
            // Both direct paths deliver the result through a ResultSetter that wraps the caller's
            // callback.
            service.getCurrentLocation(clientKey, ListenerParams(4, null, setter, null, null))
            return
        }
        if (lastLocationRequest.hasFeature(LocationFeatures.FALLBACK)) {
            (lastLocationRequest.service() as LocationService).getCurrentLocationLegacy(clientKey, ResultSetter(resultCallback))
            return
        }
        // The consumer is wrapped in a ListenerHolder, whose listener key identifies the
        // registration in the client's listener map.
        val consumer = LocationConsumer(lastLocationRequest, resultCallback)
        val scope = ListenerHolder(consumer)
        Objects.requireNonNull(scope.listenerKey)
        val client = ListenerCallback(scope, 0, resultCallback)
        // Collects the outcome of the registration; it is linked to the caller's callback at the
        // end of the method.
        val resultHolder = ResultCallback<Void>()
        val builder = LocationRequest.a_2(0L, clientKey.priority)
        builder.d(0L)
        // A duration of 0 or less is rejected by Preconditions.checkArgument before the request is
        // built.
        val durationMillis = clientKey.durationMillis
        Preconditions.checkArgument("durationMillis must be greater than 0", durationMillis > 0L)
        builder.e = durationMillis
        builder.b(clientKey.maxUpdateAgeMillis)
        builder.c(clientKey.granularity)
        builder.l = clientKey.bypass
        val throttleBehavior = clientKey.throttleBehavior
        // Only the throttle behaviors 0, 1 and 2 are accepted.
        if (throttleBehavior != 0 && throttleBehavior != 1 && throttleBehavior != 2) {
            // For example, a throttle behavior of 3 throws with the message "throttle behavior 3
            // must be a ThrottleBehavior.THROTTLE_* constant".
            throw IllegalArgumentException(
                String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleBehavior)
            )
        }
        builder.k = throttleBehavior
        builder.h = true
        builder.m = clientKey.workSource
        val request: LocationRequest = builder.a()
        val listenerKey = scope.listenerKey
        Objects.requireNonNull(listenerKey)
        // The PRIMARY feature is read again here; the result picks the registration call used
        // inside the lock.
        val hasPrimary = lastLocationRequest.hasFeature(grantedLevel)
        // Holding the map lock keeps the lookup, the put and the service call together for any
        // code that also locks this map.
        synchronized(lastLocationRequest.listeners) {
            val busyItem: ListenerEntry? = lastLocationRequest.listeners.get(listenerKey)
            // Without PRIMARY, an existing entry for the same key is an error; with PRIMARY, the
            // old entry is passed to the service alongside the new one.
            if (busyItem != null && !hasPrimary) {
                Objects.requireNonNull(busyItem.callback)
                throw IllegalStateException()
            }
            val item = ListenerEntry(client)
            // The new entry replaces any earlier entry under the same key.
            lastLocationRequest.listeners.put(listenerKey, item)
            if (hasPrimary) {
                (lastLocationRequest.service() as LocationService).registerListener(
                    ListenerParams(2, busyItem,
                        item,
                        null,
                        "GetCurrentLocation@" + System.identityHashCode(
                            listenerKey.listener
                        )),
                    request,
                    StatusCallback(
                        null,
                        resultHolder
                    )
                )
            } else {
                (lastLocationRequest.service() as LocationService).updateRegistration(
                    RequestUpdate(
                        1,
                        RequestParams(
                            request,
                            null,
                            false,
                            false,
                            false,
                            false,
                            Long.MAX_VALUE
                        ),
                        null,
                        item,
                        null,
                        RegistrationCallback(resultHolder, item),
                        "GetCurrentLocation@" + System.identityHashCode(
                            listenerKey.listener
                        )
                    )
                )
            }
        }
        // Runs after the lock is released; when the registration task completes, its result is
        // forwarded to the caller's callback.
        resultHolder.task.addCompletionListener(ResultForwarder(resultCallback))
    }
}
