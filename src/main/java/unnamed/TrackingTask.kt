/*
 * Runs eleven suspend-lambda bodies from one class, picked by kind: kinds 0 to 9 plus a fallback
 * that create rebuilds as kind 10. invoke casts its argument and calls create to build a fresh
 * instance with the same captured slots and kind. It then runs invokeSuspend on that copy, which
 * switches on kind again and uses flag to tell a first run from a resume after suspension. The
 * four untyped slots first to fourth carry all state, so each kind's constructor, create branch
 * and invokeSuspend branch must agree on what each slot holds. Kind 7 stores a tracked point in
 * the database and GPX file, kind 8 deletes sessions and their files, kind 9 reports an export
 * with a toast, and the rest hand work to helpers.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.ScrollCaptureSession
import android.widget.Toast
import net.cysania.fstrack.R
import net.cysania.fstrack.tracking.TrackingService
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.function.Consumer

/**
 * Coroutine body shared by several suspend blocks; [kind] selects which block runs.
 * [flag] records that the block has already suspended once, except for kind 7 where it
 * carries the "moving" state of the recorded point.
 */
class TrackingTask : CoroutineLambda, SuspendFunction {
    /**
     * Fixed at construction and copied by create. Values 0 to 9 pick their own branches in invoke,
     * create and invokeSuspend, and every other value takes the last branch.
     */
    val kind: Byte
    /**
     * For kinds 0, 3, 4, 5 and 6, create stores invoke's argument here. Kind 3 also parks its
     * collector here before each channel receive, and kind 4 clears it before collecting.
     */
    var first: Any? = null
    /**
     * Kind 3 parks its ValueRef here across a suspension so the resume path can write the received
     * event into it.
     */
    var second: Any? = null
    /**
     * third and fourth are read-only captures fixed by the constructor. Only first, second and
     * flag change while a body runs.
     */
    val third: Any?
    val fourth: Any?
    var flag: Boolean = false

    /**
     * Builds kind 7. The moving state goes into flag because kind 7 has no suspension point and
     * never needs flag as a resume marker.
     */
    constructor(
        database: TrackDatabase,
        service: TrackingService,
        point: TrackPoint,
        battery: Int?,
        moving: Boolean,
        completion: Resumable?
    ) : super(2, completion) {
        kind = 7
        first = database
        second = service
        third = point
        fourth = battery
        // create passes this flag back into the same constructor, so the moving value survives the
        // copy made on each invoke.
        flag = moving
    }

    /**
     * Builds kind 3. first and second stay null until create stores the collector and the body
     * saves state before a receive.
     */
    constructor(ref: ValueRef, source: EventSource, completion: Resumable) : super(2, completion) {
        kind = 3
        third = ref
        fourth = source
    }

    /**
     * Leaves first null. create fills it afterwards with invoke's argument for kinds 0, 4, 5 and
     * 6.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Resumable, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used when the body needs a fourth captured value already in first, such as a target,
     * handler, context or ref.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Each call works on a new instance from create, so repeated invocations never share first,
     * second or flag with one another or with this template.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val scope = value as ChannelScope?
                (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
                // Kind 0 reports suspension to its caller no matter what invokeSuspend returned.
                return SuspendState.COROUTINE_SUSPENDED
            }
            1 -> {
                val scope = value as TaskScope?
                return (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
            }
            2 -> {
                val scope = value as TaskScope?
                return (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
            }
            3 -> {
                val collector = value as UnaryFunction?
                return (create(completion as Resumable, collector) as TrackingTask).invokeSuspend(unit)
            }
            4 -> {
                val command = value as ShareCommand?
                return (create(completion as Resumable, command) as TrackingTask).invokeSuspend(unit)
            }
            5 -> {
                val scope = value as TaskScope?
                return (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
            }
            6 -> {
                val scope = value as TaskScope?
                return (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
            }
            7 -> {
                val scope = value as TaskScope?
                (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
                // Kind 7's body has no suspension point, so its result is dropped and unit is
                // returned directly.
                return unit
            }
            8 -> {
                val scope = value as TaskScope?
                return (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
            }
            9 -> {
                val scope = value as TaskScope?
                return (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
            }
            else -> {
                // Reached for any kind outside 0 to 9. create rebuilds such an instance with kind
                // 10.
                val scope = value as TaskScope?
                return (create(completion as Resumable, scope) as TrackingTask).invokeSuspend(unit)
            }
        }
    }

    /**
     * The local copies hold the captured values as they are now. Kinds 1, 2, 7, 8, 9 and the
     * fallback ignore value and copy first from this instance instead.
     */
    override fun create(completion: Resumable, value: Any?): Resumable {
        val fourth = this.fourth
        val third = this.third
        when (kind.toInt()) {
            0 -> {
                val task = TrackingTask(second as UnaryFunction?, third as ProducerSource?, fourth as ProducerSink?, completion, 0)
                task.first = value
                return task
            }
            1 -> return TrackingTask(this.first, second as TargetAnimator?, third as MutableStateBox?, fourth as MutableStateBox?, completion, 1)
            2 -> return TrackingTask(this.first as ScrollCaptureHandler?, second as ScrollCaptureSession?, third as Rect?, fourth as Consumer<*>?, completion, 2)
            3 -> {
                val task = TrackingTask(third as ValueRef, fourth as EventSource, completion)
                task.first = value
                return task
            }
            4 -> {
                val task = TrackingTask(second as FlowSource?, third as MutableStateValue?, fourth as Float?, completion, 4)
                task.first = value
                return task
            }
            5 -> {
                val task = TrackingTask(second as ItemSource?, third as ItemTarget?, fourth as ItemCallback?, completion, 5)
                task.first = value
                return task
            }
            6 -> {
                val task = TrackingTask(second as GestureNode?, third as GestureHandler?, fourth as GestureCallback?, completion, 6)
                task.first = value
                return task
            }
            // flag is passed through here only. Every other kind's new instance starts with flag
            // false, so it begins at its first-run path.
            7 -> return TrackingTask(this.first as TrackDatabase, second as TrackingService, third as TrackPoint, fourth as Int?, flag, completion)
            8 -> return TrackingTask(this.first as Context?, second as Set<*>?, third as RefreshCounter?, fourth as MutableStateBox?, completion, 8)
            // The fallback case after this line builds kind 10 from first through fourth. Its
            // first holds a ValueRef rather than invoke's argument.
            9 -> return TrackingTask(this.first as Context?, second as Resources?, third as ExportSource?, fourth as Uri?, completion, 9)
            else -> return TrackingTask(this.first as ValueRef?, second as SessionRunner?, third as OwnerHandle?, fourth as Listener?, completion, 10)
        }
    }

    /**
     * A resumable state machine. With flag false the body does its setup and may suspend. It sets
     * flag to true before any suspending call, so the next call with the resumed value o skips
     * setup. throwOnFailure turns a failed o into a thrown exception.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(o: Any?): Any? {
        // Stays unit unless a suspending call returns the suspended marker, which is then passed
        // back unchanged.
        var result: Any? = UnitValue.INSTANCE
        val third = this.third
        val fourth = this.fourth
        when (kind.toInt()) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // The scope comes from invoke's argument, which create placed in first. The
                    // other three values are the captures.
                    val scope = first as ChannelScope?
                    val collector = second as UnaryFunction?
                    val source = third as ProducerSource?
                    val sink = fourth as ProducerSink?
                    val block = ScopedBlock(scope, collector, source, sink, null, 0)
                    // Set before the call because if runScoped suspends, the next entry is a
                    // resume and must not start the block again.
                    flag = true
                    if (CoroutineUtils.runScoped(block, this) === suspended) {
                        return suspended
                    }
                }
                // Any path that gets past the scoped block, directly or after a resume, ends in
                // Failures.unreachable.
                Failures.unreachable()
                return null
            }
            1 -> {
                // The target comes from first as copied by create, not from invoke's argument,
                // which this kind ignores.
                val target = first
                val animator = second as TargetAnimator
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(o)
                } else {
                    ResultSupport.throwOnFailure(o)
                    // If the animator already targets this value, the body returns at once and the
                    // callback from fourth is not called.
                    if (Equality.areEqual(target, animator.targetState.value)) {
                        return result
                    }
                    val specBox: StateBox = third as MutableStateBox
                    StateDefaults.marker
                    // The spec is read from the state box at the moment the animation starts, so
                    // the latest value in the box is used.
                    val spec = specBox.value as MotionSpec?
                    flag = true
                    if (TargetAnimator.animateTo(animator, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                // Both the immediate path and the resume path reach this point after the
                // animation. The callback is read from its box at that time and receives
                // animator.currentValue().
                val callbackBox: StateBox = fourth as MutableStateBox
                StateDefaults.marker
                val callback = callbackBox.value as UnaryFunction?
                callback?.invoke(animator.currentValue())
                return result
            }
            2 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                val captured: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(o)
                    // On resume, o is the value captureImage produced after suspending. It must be
                    // the same kind of bounds value as a direct return.
                    captured = o
                } else {
                    ResultSupport.throwOnFailure(o)
                    val handler = first as ScrollCaptureHandler
                    val session = second as ScrollCaptureSession?
                    val rect = third as Rect
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    // Copies the Rect edges in the same order. For example, Rect(0, 10, 100, 200)
                    // becomes IntBounds(0, 10, 100, 200).
                    val bounds = IntBounds(left, top, right, bottom)
                    flag = true
                    captured = handler.captureImage(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // Whether the result came directly or through a resume, it is converted back to a
                // Rect and handed to the Consumer in fourth.
                val bounds = captured as IntBounds?
                (fourth as Consumer<Any?>).accept(Geometry.toRect(bounds))
                return result
            }
            3 -> {
                // ref.element holds the current event. Each loop pass handles it and then replaces
                // it with the next event received.
                val ref = third as ValueRef
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                val collector: UnaryFunction?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Locals do not survive a suspension. The ref and collector saved in second
                    // and first are reloaded, and the received event becomes the current element.
                    val savedRef = second as ValueRef
                    collector = first as UnaryFunction?
                    ResultSupport.throwOnFailure(o)
                    savedRef.element = o as Event?
                } else {
                    ResultSupport.throwOnFailure(o)
                    collector = first as UnaryFunction?
                }
                while (true) {
                    val event = ref.element
                    // The loop ends normally only on an EndEvent or CancelEvent, and those are
                    // never passed to the collector.
                    if (event is EndEvent || event is CancelEvent) {
                        break
                    }
                    val update: UpdateEvent? = if (event is UpdateEvent) event else null
                    if (update != null) {
                        // Only UpdateEvent instances reach the collector. With a null collector,
                        // the !! throws a NullPointerException when an update arrives.
                        collector!!.invoke(update)
                    }
                    val channel = (fourth as EventSource).channel
                    val next: Event?
                    if (channel != null) {
                        // Saved before receive because a suspension loses the locals, and the
                        // resume path reads them back from first and second.
                        first = collector
                        second = ref
                        flag = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            // Leaving the loop with the suspended marker makes invokeSuspend
                            // return it. The loop continues on the resume call.
                            result = suspended
                            break
                        }
                        next = received as Event?
                    } else {
                        // With no channel, the ref is set to null and the loop checks it again.
                        next = null
                    }
                    ref.element = next
                }
                return result
            }
            4 -> {
                val store = third as MutableStateValue
                val command = first as ShareCommand?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        ResultSupport.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultSupport.throwOnFailure(o)
                    // The command's ordinal picks the action. 0 collects the source into the
                    // store, 1 does nothing, and 2 writes fourth into the store. Any other ordinal
                    // goes to Failures.noWhenBranch.
                    val ordinal = command!!.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                val value = fourth as Float?
                                if ((value as Any?) === NullMarker.VALUE) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                store.updateState(null, value)
                            } else {
                                Failures.noWhenBranch()
                                result = null
                            }
                        }
                    } else {
                        val source = second as FlowSource
                        // Clears the command reference before a collection that may suspend. The
                        // resume path does not read it.
                        first = null
                        flag = true
                        // If collection suspends, the marker is returned and the next call only
                        // checks o for failure.
                        if (source.collectInto(store, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            5 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        ResultSupport.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultSupport.throwOnFailure(o)
                    val scope = first as TaskScope?
                    DispatcherHolder.defaultDispatcher
                    // The block runs on the main dispatcher's immediate variant. Only a suspension
                    // of that dispatch is passed back.
                    val immediate = MainDispatchers.main.immediate
                    val source = second as ItemSource?
                    val target = third as ItemTarget?
                    val callback = fourth as ItemCallback?
                    val block = DispatchedBlock(source, target, scope, callback, null, 1)
                    flag = true
                    if (Dispatch.runOn(immediate, block, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            6 -> {
                val node = second as GestureNode?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        ResultSupport.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultSupport.throwOnFailure(o)
                    val scope = first as TaskScope?
                    val handle = NodeHandle(node)
                    val handler = third as GestureHandler?
                    val callback = fourth as GestureCallback?
                    val block = GestureBlock(scope, handle, handler, callback, null)
                    flag = true
                    if (Helpers.runIn(node, block, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            7 -> {
                // Kind 7 runs straight through in one call. No branch checks flag for resumption
                // because flag holds the moving state here.
                ResultSupport.throwOnFailure(o)
                val trackDatabase = first as TrackDatabase
                val service = second as TrackingService
                val sessionId = service.sessionId
                val trackPoint = third as TrackPoint
                val battery = fourth as Int?
                val moving = if (flag) 1 else 0
                val writableDatabase: SQLiteDatabase = trackDatabase.writableDatabase
                val values = ContentValues()
                // The session id is read from the service at run time, not when the point was
                // captured.
                values.put("session_id", sessionId)
                values.put("time", trackPoint.time)
                values.put("lat", trackPoint.latitude)
                values.put("lon", trackPoint.longitude)
                values.put("altitude", trackPoint.altitude)
                values.put("speed", trackPoint.speed)
                values.put("bearing", trackPoint.bearing)
                values.put("accuracy", trackPoint.accuracy)
                // battery may be null. ContentValues accepts a null Integer, so the column is then
                // stored as null.
                values.put("battery", battery)
                values.put("moving", moving)
                // insertOrThrow throws on failure. A failed insert therefore skips the change
                // notification, the GPX append and the service refresh.
                writableDatabase.insertOrThrow("points", null, values)
                trackDatabase.notifyChanged()
                // A GPX file is written only when the service has a target URI. Without one, the
                // database row is the only record of the point.
                val gpxUri = service.gpxUri
                if (gpxUri != null) {
                    val gpxStore = service.lazyStore.value as GpxStore
                    // Any exception in this block, including a missing descriptor, is logged and
                    // dropped. The database row stays, and the refresh below still runs.
                    try {
                        val openFileDescriptor = gpxStore.context.contentResolver.openFileDescriptor(gpxUri, "rw")
                            ?: throw IllegalStateException(("No descriptor for $gpxUri").toString())
                        val stream = ParcelFileDescriptor.AutoCloseOutputStream(openFileDescriptor)
                        try {
                            val channel: FileChannel = stream.channel
                            // Overwrite the closing tags, then write the point followed by new closing tags.
                            channel.position(channel.size() - GpxFormat.trailer.size)
                            val bytes = (GpxFormat.formatPoint(trackPoint) + "</trkseg>\n</trk>\n</gpx>\n").toByteArray(TextCharsets.UTF_8)
                            val wrap = ByteBuffer.wrap(bytes)
                            // FileChannel.write may write fewer bytes than remain, so it is called
                            // until the buffer is drained.
                            while (wrap.hasRemaining()) {
                                channel.write(wrap)
                            }
                        } catch (e: Throwable) {
                            // On a failed write, the stream is closed with the error passed along,
                            // and the error is rethrown to the outer catch.
                            Closeables.closeFinally(stream, e)
                            throw e
                        }
                        stream.close()
                    } catch (e: Exception) {
                        Log.w("GpxStore", "Could not append to $gpxUri", e)
                    }
                }
                // Runs after every successful insert, whether or not the GPX append worked.
                TrackingServiceUpdates.refresh(service, false)
                return result
            }
            8 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                if (!resumed) {
                    ResultSupport.throwOnFailure(o)
                    TrackFiles.sharedState
                    val applicationContext = (first as Context).applicationContext
                    // Elements are cast to Number and turned into longs. Because ids is a Set, no
                    // session is processed twice, and an empty set deletes nothing.
                    val ids = second as Set<*>
                    for (id in ids) {
                        val sessionId = (id as Number).toLong()
                        val scheduler = WorkScheduler.getInstance(applicationContext)
                        // For session 42, the work name is "osm-upload-42" and the operation is
                        // traced as "CancelWorkByName_osm-upload-42".
                        val workName = "osm-upload-$sessionId"
                        val tracer = scheduler.config.tracer
                        val operationName = "CancelWorkByName_$workName"
                        val queue = scheduler.executor.serialExecutor as SerialQueue
                        // Each cancellation is queued as a task on the scheduler's serial
                        // executor, so it runs in order with the scheduler's other queued work.
                        val task = WorkTask(11)
                        task.name = workName
                        task.scheduler = scheduler
                        Operations.launch(tracer, operationName, queue, task)
                    }
                    val trackDatabase = TrackDatabase.Companion.get(applicationContext)
                    val writableDatabase: SQLiteDatabase = trackDatabase.writableDatabase
                    // All deletions for all ids share one transaction. An exception skips
                    // setTransactionSuccessful, and endTransaction in the finally block then rolls
                    // every deletion back.
                    writableDatabase.beginTransaction()
                    val files = ArrayList<SessionFile>()
                    try {
                        for (id in ids) {
                            val sessionId = (id as Number).toLong()
                            val cursor: Cursor = writableDatabase.rawQuery(
                                "SELECT gpx_uri, start_time FROM sessions WHERE id = ?",
                                arrayOf(sessionId.toString())
                            )
                            val file: SessionFile?
                            try {
                                // A session row with no gpx_uri, or no row at all, yields no file
                                // entry but is still deleted below.
                                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                                    val fileUri = cursor.getString(0)
                                    val startTime = cursor.getLong(1)
                                    file = SessionFile()
                                    file.gpxUri = fileUri
                                    file.startTime = startTime
                                } else {
                                    file = null
                                }
                            } catch (e: Throwable) {
                                // The cursor is closed before rethrowing so a failed read does not
                                // leave it open.
                                Closeables.closeFinally(cursor, e)
                                throw e
                            }
                            cursor.close()
                            // Point rows are deleted before the session row, both by the same id.
                            writableDatabase.delete("points", "session_id = ?", arrayOf(sessionId.toString()))
                            writableDatabase.delete("sessions", "id = ?", arrayOf(sessionId.toString()))
                            if (file != null) {
                                files.add(file)
                            }
                        }
                        writableDatabase.setTransactionSuccessful()
                    } finally {
                        writableDatabase.endTransaction()
                    }
                    // Listeners are notified only after the transaction has ended, so they see
                    // either all deletions or none.
                    trackDatabase.notifyChanged()
                    // Names of GPX files that could not be removed through their content URI but still exist.
                    val leftovers = ArrayList<String>()
                    for (file in files) {
                        GpxStore.formatter
                        val startTime = file.startTime
                        val fileUri = file.gpxUri
                        // The fallback file name is built from the session's start time plus
                        // ".gpx". It is used only if deletion by URI fails.
                        var fileName: String? = TimeFormats.formatTimestamp(startTime) + ".gpx"
                        // Holds a Boolean on success or a failure value if parsing or deleting the
                        // URI threw.
                        var deleted: Any? = try {
                            val contentResolver: ContentResolver = applicationContext.contentResolver
                            val uri = Uri.parse(fileUri)
                            contentResolver.delete(uri, null, null) > 0
                        } catch (e: Throwable) {
                            ResultSupport.failure(e)
                        }
                        val error = ResultSupport.exceptionOrNull(deleted)
                        if (error != null) {
                            Log.i("TrackDeletion", "Cannot delete $fileUri", error)
                        }
                        // A thrown error counts as not deleted, so the fallback check below runs
                        // for that file too.
                        if (deleted is ResultFailure) {
                            deleted = false
                        }
                        // Only files that were not deleted by URI and still exist under the
                        // Documents folder are kept as leftovers. Every other case clears
                        // fileName.
                        if (!(deleted as Boolean)) {
                            val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            val folder = File(documents, "fsTrack")
                            if (!File(folder, fileName).exists()) {
                                fileName = null
                            }
                        } else {
                            fileName = null
                        }
                        if (fileName != null) {
                            leftovers.add(fileName)
                        }
                    }
                    // The leftover names go to deleteRemaining. Its result is then handed to a
                    // block on the main dispatcher together with the captured counter and state
                    // box.
                    val remaining = TrackFiles.deleteRemaining(applicationContext, leftovers)
                    DispatcherHolder.defaultDispatcher
                    val main = MainDispatchers.main
                    val model = third as RefreshCounter?
                    val stateBox = fourth as MutableStateBox?
                    val block = ResultBlock(remaining, model, stateBox, null)
                    // Set before the dispatch so that, if the main-thread block suspends, the next
                    // call goes to the resume path below, which only checks o.
                    flag = true
                    if (Dispatch.runOn(main, block, this) === suspended) {
                        result = suspended
                    }
                    return result
                }
                if (resumed) {
                    ResultSupport.throwOnFailure(o)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    result = null
                }
                return result
            }
            9 -> {
                val resources = second as Resources
                val context = first as Context?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val resumed = flag
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(o)
                    outcome = o
                } else {
                    ResultSupport.throwOnFailure(o)
                    DispatcherHolder.defaultDispatcher
                    val io = IoDispatcher.shared
                    // The export runs on the shared IO dispatcher. Its result, direct or through a
                    // resume, is a Throwable on failure and null on success.
                    val source = third as ExportSource?
                    val uri = fourth as Uri?
                    val block = ExportBlock(context, source, uri, null, 1)
                    flag = true
                    outcome = Dispatch.runOn(io, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val error = outcome as Throwable?
                val message = error?.let { resources.getString(R.string.export_failed, it.message) }
                    ?: resources.getString(R.string.saved)
                // The toast is shown after the export block has finished, never before.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return result
            }
            else -> {
                val listener = fourth as Listener?
                val owner = third as OwnerHandle
                val runner = second as SessionRunner
                val suspended = SuspendState.COROUTINE_SUSPENDED
                // The listener from fourth is removed from the owner's registry on every exit:
                // after completion, on an exception before suspending, and on a failed resume.
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultSupport.throwOnFailure(o)
                    } catch (e: Throwable) {
                        owner.registry().remove(listener)
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(o)
                    // If the ValueRef holds pending work, it gets a snapshot of the runner's state
                    // before the session block starts.
                    val pending = (first as ValueRef).element as PendingWork?
                    if (pending != null) {
                        pending.snapshot = CoroutineUtils.snapshot(runner.state)
                    }
                    try {
                        flag = true
                        val block = SessionBlock(runner, null)
                        // The job is looked up from this coroutine's context and given to the
                        // scoped block, which runs the session block on the runner's own context.
                        val job = JobLookup.jobOf(callContext)
                        var outcome = Dispatch.runOn(runner.context, ScopedBlock(runner, block, job, null, 4), this)
                        // Any result other than the suspended marker is replaced by unit, so only
                        // a suspension is passed on to the caller.
                        if (outcome !== suspended) {
                            outcome = result
                        }
                        if ((if (outcome !== suspended) result else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.registry().remove(listener)
                        throw e
                    }
                }
                // Reached after the block completes, directly or on resume, so the listener stays
                // registered for as long as the session block runs.
                owner.registry().remove(listener)
                return result
            }
        }
    }
}
