package example

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import backend.BackendStandIn
import com.google.gson.Gson
import com.netflix.games.Callback
import com.netflix.unity.api.NetflixPluginCallback
import com.netflix.unity.api.NfUnitySdk
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start, as a Unity game makes it (README "Start"): the backend stand-in, the game's activity,
 * NfUnitySdk.init and registerNetflixCallback, then the calls that -Dcalls names, in order, each printed
 * with what it returns and what its callback receives, and each event that the SDK sends the game.
 * A call is its name with its arguments after colons (submitStatNow:level:3); an array argument joins its
 * items with '+'. A call without a callback waits up to 5 s for an event from the SDK (doTestLogin's sign-in).
 * Left out of the normal test run (pom.xml); run with -Dtest=StartExample -Dcalls=...
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    private val gson = Gson()
    private var events = CountDownLatch(1)

    @Test
    fun start() {
        val calls = System.getProperty("calls").orEmpty().split(',').filter { it.isNotBlank() }
        val backend = BackendStandIn.start()
        try {
            if (calls.any { it.substringBefore(':') in HOST_CALLS }) {
                Robolectric.setupContentProvider(HostProvider::class.java, RuntimeEnvironment.getApplication().packageName + ".provider")
            }
            val (activity, sdk) = UnityHost.start()
            println("init -> done")
            sdk.registerNetflixCallback(printing(NetflixPluginCallback::class.java, "event") { events.countDown() })
            UnityHost.onGameThread(seconds = 60L * (calls.size + 1)) { calls.forEach { call(sdk, activity, it) } }
        } finally {
            backend.stop()
        }
    }

    /** Makes one call from the game's thread and waits for its callback. */
    private fun call(sdk: NfUnitySdk, activity: Activity, call: String) {
        val name = call.substringBefore(':')
        val given = call.split(':').drop(1).iterator()
        val method = NfUnitySdk::class.java.methods.singleOrNull { it.name == name }
            ?: return println("$name -> no such call")
        val answered = CountDownLatch(1)
        var callback = false
        val args = method.parameterTypes.map { type ->
            when {
                type == Callback::class.java -> Callback<Any?> {
                    println("$name -> ${gson.toJson(it)}")
                    answered.countDown()
                }.also { callback = true }
                Activity::class.java.isAssignableFrom(type) -> activity
                type.isInterface -> printing(type, name) {}
                !given.hasNext() -> return println("$name -> needs ${method.parameterTypes.joinToString { it.simpleName }}")
                type == Int::class.javaPrimitiveType -> given.next().toInt()
                type == Boolean::class.javaPrimitiveType -> given.next().toBoolean()
                type == Array<String>::class.java -> given.next().split('+').toTypedArray()
                else -> given.next()
            }
        }
        events = CountDownLatch(1)
        val result = method.invoke(sdk, *args.toTypedArray())
        if (method.returnType != Void.TYPE) println("$name -> ${gson.toJson(result)}")
        when {
            callback -> if (!answered.await(60, TimeUnit.SECONDS)) println("$name -> no answer in 60 s")
            method.returnType == Void.TYPE -> events.await(5, TimeUnit.SECONDS)
        }
    }

    /** An implementation of [type] that prints each call that it receives. */
    private fun <T> printing(type: Class<T>, label: String, then: () -> Unit): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "toString" -> label
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> {
                    println("$label ${method.name} -> ${args?.joinToString { it as? String ?: gson.toJson(it) }.orEmpty()}")
                    then()
                    null
                }
            }
        })

    /**
     * Stand-in for the host's content provider, through which the game's test harness reads the SDK's event
     * log and hands it test parameters: each table holds the rows inserted into it; testparams holds the
     * value of -DtestParams.
     */
    class HostProvider : ContentProvider() {
        private val tables = mutableMapOf("testparams" to mutableListOf(
            ContentValues().apply { put("test_params", System.getProperty("testParams", "")) }))

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            tables.getOrPut(uri.lastPathSegment.orEmpty()) { mutableListOf() }.add(ContentValues(values))
            return uri
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val rows = tables[uri.lastPathSegment].orEmpty()
            val columns = rows.flatMap { it.keySet() }.distinct()
            return MatrixCursor(columns.toTypedArray()).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }

        override fun getType(uri: Uri): String? = null

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /** The calls that go through the host's content provider. */
        val HOST_CALLS = setOf("logToEventSink", "getTestParams", "getHttpLog")
    }
}
