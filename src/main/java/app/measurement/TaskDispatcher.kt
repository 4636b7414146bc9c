/*
 * Bundles several unrelated behaviours behind one class, chosen by the single data value each
 * constructor stores. That value can be a list of TokenRecord items for the list and result-set
 * views, or a list of Int kept as a max-heap by insertSorted and popMin. It can also be a
 * ReferrerClient whose install-referrer response is saved to shared preferences, a
 * ParcelableRequest or RequestData sent over a binder, a NetworkClient for logEvent, or a parsed
 * token from fromString. Each method casts data to the type it expects, so it must only be called
 * on an instance built with that data. dispatch is the only method that branches on kind.
 */
package app.measurement

import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils

import com.android.installreferrer.api.ReferrerDetails

import appevents.EventsLogger.Companion.ReferrerCallback
import checks.Log2
import client.RemoteClient
import collections.CollectionUtils
import crashshield.CrashShield
import dispatch.EventDispatcher
import listeners.ProxyClientApi
import listeners.TaskListenerBinder
import parcels.ParcelableRequest
import proxy.BinderProxy
import proxy.ParcelCodec
import proxy.ProxyInvoker
import proxy.ProxyServiceStub
import records.TokenRecord
import referrer.ReferrerClient
import results.PlainResultSet
import results.ResultSet
import results.SortedResultSet
import sdk.FacebookSdk
import session.RequestData
import session.SessionBinderProxy
import session.SessionCodec
import session.SessionListenerBinder
import session.SessionServiceStub
import session.SessionWrapper
import strings.StringSearch
import tasks.ResultCallback
import values.ListProvider

import java.util.ArrayList

class TaskDispatcher(@JvmField val kind: Int, @JvmField val data: Any?) : ListProvider, EventDispatcher, EventSink {

    /**
     * Kind 5: the stored request is written into the binder parcel by dispatch.
     */
    constructor(api: ProxyClientApi, request: ParcelableRequest) : this(5, request)

    /**
     * Kind 4 stores the access-token SharedPreferences from the SDK application context, opened in
     * private mode (0).
     */
    constructor() : this(
        4,
        FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
    )

    /**
     * Kind 7: onReceiveResponse later reads from this client and disconnects it.
     */
    constructor(client: ReferrerClient, callback: ReferrerCallback) : this(7, client)

    /**
     * Kind 2 starts with an empty list, which serves as the heap for insertSorted and popMin or as
     * the record list.
     */
    constructor(variant: Int) : this(2, ArrayList<Any?>())

    override fun getItems(): List<*> {
        val list = data as ArrayList<*>
        return list
    }

    override fun isSingleton(): Boolean {
        val list = data as ArrayList<*>
        // True only when the list holds exactly one record and that record is active; an empty
        // list gives false without reading list[0].
        return list.size == 1 && ((list[0] as TokenRecord).isActive())
    }

    fun insertSorted(value: Int) {
        val array = data as MutableList<Int>
        // A value equal to the root or to the last slot is ignored; an equal value held elsewhere
        // in the heap can still be added again.
        if (array.isNotEmpty() && (array[0] == value || array[array.size - 1] == value)) {
            return
        }
        val startPos = array.size
        array.add(value)
        // Sift up: bubble the new value toward its sorted position.
        var target = startPos
        var queue = array
        while (target > 0) {
            // Computes the parent index for a 0-based heap: slot 1 or 2 gives 0, and slot 3 or 4
            // gives 1. Example: adding 8 to [9,5,7] moves 5 down to slot 3 and stops under 9,
            // giving [9,8,7,5].
            val parent = (target + 1 ushr 1) - 1
            val guard = queue[parent]
            // The new value stops below any parent at least as large, so the root always holds the
            // largest value.
            if (value <= guard) {
                break
            }
            queue[target] = guard
            target = parent
        }
        queue[target] = value
    }

    fun onReceiveResponse(responseCode: Int) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        // Works only on a kind 7 instance. The whole body runs under CrashShield, so a throwable
        // is reported rather than rethrown.
        val referrerClient = data as ReferrerClient
        try {
            // In the install referrer API, 0 is OK and 2 is feature not supported. Code 2 marks
            // the referrer as updated but stores nothing, and any other code leaves the flag
            // unset.
            if (responseCode == 0) {
                lateinit var details: ReferrerDetails
                try {
                    details = referrerClient.fetchDetails()
                } catch (_re: RemoteException) {
                    // A failed fetch ends the method here, before the flag is set and before
                    // disconnect is called.
                    return
                }
                val referrerString = details.a.getString("install_referrer")
                // The referrer text is kept only if it contains "fb" or "facebook"; the updated
                // flag is set either way.
                if (referrerString != null &&
                    (StringSearch.contains(referrerString, "fb") || StringSearch.contains(referrerString, "facebook"))
                ) {
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", referrerString)
                        .apply()
                }
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            } else if (responseCode == 2) {
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }
            try {
                // Errors from disconnect are swallowed, so they never reach CrashShield.
                referrerClient.disconnect()
            } catch (_ignored: Exception) {
            }
        } catch (throwable: Throwable) {
            CrashShield.handleThrowable(this, throwable)
        }
    }

    fun popMin(): Int {
        val array = data as MutableList<Int>
        // An empty heap is reported through Log2.fail and then ends in a NullPointerException.
        if (array.size <= 0) {
            Log2.fail("Set is empty")
            throw NullPointerException()
        }
        val value = array[0]
        // Removes every copy of the root value, not just one, so repeated values collapse on a
        // single pop. Example: [9,8,7,5] returns 9 and leaves [8,5,7].
        while (array.isNotEmpty() && array[0] == value) {
            // Sift down: move the last element to the root and re-heapify
            array[0] = CollectionUtils.last(array) as Int
            array.removeAt(array.size - 1)
            val newSize = array.size
            // Only slots below half have a left child, so the loop stops once it reaches the
            // leaves.
            val half = array.size ushr 1
            var target = 0
            while (target < half) {
                val guard = array[target]
                val right = (target + 1) * 2
                val left = right - 1
                val leftValue = array[left]
                if (right < newSize) {
                    val rightValue = array[right]
                    // The larger child is swapped up when it exceeds the moved value. A right
                    // child that beats the left child but not the parent ends the sift.
                    if (rightValue > leftValue) {
                        if (rightValue > guard) {
                            array[target] = rightValue
                            array[right] = guard
                            target = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= guard) {
                    break
                }
                array[target] = leftValue
                array[left] = guard
                target = left
            }
        }
        return value
    }

    override fun dispatch(key: Any?, callback: Any?) {
        val data = this.data
        when (kind) {
            5 -> {
                // Kind 5 hand-builds a binder call: the interface token, then the listener binder,
                // then the request preceded by 1, the AIDL marker for a non-null parcelable.
                val client: RemoteClient = key as ProxyInvoker
                val resultCallback = callback as ResultCallback<*>
                val listener = TaskListenerBinder(resultCallback)
                val service: BinderProxy = client.service() as ProxyServiceStub
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                val flag = ParcelCodec.FLAG
                parcel.writeStrongBinder(listener)
                val request = data as ParcelableRequest
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                try {
                    // Transaction code 1 with flags 0 is a blocking two-way call. readException
                    // rethrows any exception the service wrote, and the finally block recycles
                    // both parcels either way.
                    service.remote.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
            else -> {
                // Any kind other than 5 takes this path and expects data to be RequestData. Only
                // the request name is sent, with transaction code 2.
                val client: RemoteClient = key as SessionWrapper
                val resultCallback = callback as ResultCallback<*>
                val request = data as RequestData
                val listener = SessionListenerBinder(resultCallback)
                val service: SessionBinderProxy = client.service() as SessionServiceStub
                val parcel = service.obtainData()
                val flag = SessionCodec.FLAG
                parcel.writeStrongBinder(listener)
                parcel.writeString(request.name)
                service.transact(parcel, 2)
            }
        }
    }

    override fun logEvent(appId: String?, name: String?, options: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val client = data as NetworkClient
        // With an empty or null appId and a config, only a warning is logged; with no config, the
        // event is dropped without a message. A non-empty appId posts a LogEventTask to the
        // client's scheduler.
        if (empty) {
            val config = client.config
            if (config != null) {
                val logger = config.logger
                AppConfig.ensureInitialized(logger)
                logger.warnings.warn(name, "AppId not known when logging event")
                return
            }
        } else {
            client.scheduler().post(LogEventTask(this, appId, name, options))
        }
    }

    override fun toResultSet(): ResultSet {
        val list = data as ArrayList<*>
        // An active first record selects SortedResultSet and any other record selects
        // PlainResultSet; the list must not be empty.
        return if ((list[0] as TokenRecord).isActive()) SortedResultSet(list) else PlainResultSet(list)
    }

    companion object {
        @JvmStatic
        fun fromString(value: String?): TaskDispatcher {
            // Only a single character is classified: "a" goes to CharClassifier, while null, "" or
            // "ab" give TokenState.UNINITIALIZED. The result is stored with kind 0.
            val tok = if (TextUtils.isEmpty(value) || value!!.length > 1) {
                TokenState.UNINITIALIZED
            } else {
                CharClassifier.classify(value[0])
            }
            return TaskDispatcher(0, tok)
        }
    }
}
