/*
 * Foreground location recorder. onStartCommand checks permission, publishes the initial state,
 * goes foreground, starts GPX session creation, picks a fused or platform locator and subscribes
 * onLocation. Each fix passes accuracy, time, distance and bearing filters before it is stored on
 * a single-thread scope, counted in the shared trackingState and shown in the notification.
 * locator and lastFix act as running markers: they are set on start and cleared by stopTracking,
 * and onDestroy, onStartCommand and onLocation check them, so repeated starts and late fixes are
 * ignored. A STOP intent, which the notification's action sends, ends tracking and finishes the
 * session.
 */
package net.cysania.fstrack.tracking;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Process;

import net.cysania.fstrack.MainActivity;
import net.cysania.fstrack.R;

import unnamed.AppUtils;
import unnamed.CancellableJob;
import unnamed.ClientSettings;
import unnamed.CommonUtils;
import unnamed.ComponentHolder;
import unnamed.ContextUtils;
import unnamed.CoroutineBlock;
import unnamed.CreateGpxSession;
import unnamed.FinishSession;
import unnamed.FlowUtils;
import unnamed.LocationClient;
import unnamed.IoScheduler;
import unnamed.LaunchedJob;
import unnamed.LazyValue;
import unnamed.LocationModeReceiver;
import unnamed.MainDispatchers;
import unnamed.MethodReference;
import unnamed.MutableStateValue;
import unnamed.NoOptions;
import unnamed.NotificationBuilder;
import unnamed.OwnerFunction;
import unnamed.ParentJob;
import unnamed.PlayServicesAvailability;
import unnamed.PlayServicesVersion;
import unnamed.ReadOnlyStateValue;
import unnamed.Scopes;
import unnamed.SettingsRepository;
import unnamed.StateValues;
import unnamed.TaskScope;
import unnamed.TrackDatabase;
import unnamed.TrackPoint;
import unnamed.TrackingConfig;
import unnamed.TrackingState;
import unnamed.TrackingTask;
import unnamed.ValuePair;

public final class TrackingService extends Service {
    /**
     * Process-wide state that is updated only through compareAndSet loops or updateState here.
     * Other code reads it through the read-only trackingStateFlow.
     */
    public static final MutableStateValue trackingState = StateValues.create(new TrackingState(31, false));

    public static final ReadOnlyStateValue trackingStateFlow = FlowUtils.readOnly(TrackingService.trackingState);

    /**
     * Job launched on mainScope at start and cancelled by stopTracking.
     */
    public LaunchedJob locationJob;

    /**
     * Non-null exactly while tracking runs. onStartCommand and onDestroy use it as the running
     * flag.
     */
    public ComponentHolder locator;

    /**
     * first holds the last accepted TrackPoint (null until the first fix), and second holds the
     * TrackingConfig captured at start. When it is null, onLocation drops every fix.
     */
    public ValuePair lastFix;

    public long sessionId;

    public Uri gpxUri;

    /** Storage work, one task at a time. */
    public final TaskScope computeScope;

    public final TaskScope mainScope;

    public final LazyValue lazyStore;

    public final LocationModeReceiver locationModeReceiver;

    public TrackingService() {
        // Each scope gets its own supervisor job, so a failing child does not cancel its sibling
        // tasks.
        ParentJob job = CommonUtils.supervisorJob();
        computeScope = Scopes.create(ContextUtils.combine(job, IoScheduler.io.limitedParallelism(1)));
        // Main-thread scope using the immediate dispatcher, which runs code at once when launched
        // from the main thread.
        mainScope = Scopes.create(ContextUtils.combine(CommonUtils.supervisorJob(), MainDispatchers.main.immediate));
        OwnerFunction storeFactory = new OwnerFunction((byte) 13);
        storeFactory.owner = this;
        lazyStore = new LazyValue(storeFactory);
        // Registered in onStartCommand and unregistered in stopTracking.
        locationModeReceiver = new LocationModeReceiver(this, (byte) 1);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only through start commands.
        return null;
    }

    @Override
    public final void onDestroy() {
        // stopTracking runs only while tracking, because unregistering a receiver that was never
        // registered throws.
        if (locator != null) stopTracking();

        super.onDestroy();
    }

    /**
     * Location callback; drops fixes that are too inaccurate, too soon, or
     * neither far enough away nor turned far enough from the last stored one.
     */
    public final void onLocation(Location location) {
        long time = location.getTime();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Double altitude = location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null;
        Float speed = location.hasSpeed() ? Float.valueOf(location.getSpeed()) : null;
        Float bearing = location.hasBearing() ? Float.valueOf(location.getBearing()) : null;
        Float accuracy = location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null;

        TrackPoint point = new TrackPoint(
            time,
            latitude,
            longitude,
            altitude,
            speed,
            bearing,
            accuracy
        );

        ValuePair lastFix = this.lastFix;

        // No active session: the fix is ignored.
        if (lastFix == null) return;

        TrackingConfig config = (TrackingConfig) lastFix.second;

        // A fix without accuracy passes this check.
        if (accuracy != null && accuracy > config.maxAccuracyMeters) return;

        TrackPoint previous = (TrackPoint) lastFix.first;

        // The first fix of a session skips the time, distance and bearing tests.
        if (previous != null) {
            long elapsed = time - previous.time;

            // Fixes that arrive sooner than minIntervalMillis are dropped. Once elapsed reaches
            // maxIntervalMillis, the point is kept whatever its distance or heading.
            if (elapsed < config.minIntervalMillis) return;

            if (elapsed < config.maxIntervalMillis) {
                boolean farEnough = false;

                if (config.minDistanceMeters > 0.0F) {
                    // haversine distance in meters (factor is the earth's diameter)
                    double previousLatitude = previous.latitude;
                    double deltaLatitude = Math.toRadians(latitude - previousLatitude);
                    double deltaLongitude = Math.toRadians(longitude - previous.longitude);
                    double sinLatitude = Math.sin(deltaLatitude / 2.0);
                    double cosPrevious = Math.cos(Math.toRadians(previousLatitude));
                    double cosProduct = Math.cos(Math.toRadians(latitude)) * cosPrevious;
                    double sinLongitude = Math.sin(deltaLongitude / 2.0);
                    // Example: moving 0.001° north at the same longitude gives sinLatitude ≈
                    // 8.727e-6 and a distance of about 111.2 m.
                    double distance = Math.asin(Math.sqrt(sinLongitude * sinLongitude * cosProduct + sinLatitude * sinLatitude)) * 1.2742E07;

                    farEnough = distance >= config.minDistanceMeters;
                }

                if (!farEnough) {
                    // A turn can only save the point if a bearing threshold is set, both bearings
                    // are known and the speed, with null counted as 0, reaches minBearingSpeed.
                    if (!(config.minBearingChange > 0.0F) || previous.bearing == null || bearing == null
                            || !((speed != null ? speed.floatValue() : 0.0F) >= config.minBearingSpeed)) {
                        return;
                    }

                    float turn = Math.abs(previous.bearing.floatValue() - bearing.floatValue()) % 360.0F;

                    // The difference is folded to the shorter arc: 350° to 10° gives 340, which
                    // becomes 20°.
                    if (!((turn > 180.0F ? 360.0F - turn : turn) >= config.minBearingChange)) return;
                }
            }
        }

        // Only accepted points become the reference for the next fix.
        lastFix.first = point;

        int capacity = getSystemService(BatteryManager.class).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Battery values outside 0..100 are stored as null.
        Integer battery = capacity >= 0 && capacity < 101 ? Integer.valueOf(capacity) : null;
        // Speed is in metres per second, so 0.5 m/s or more marks the point as moving.
        boolean moving = (speed != null ? speed.floatValue() : 0.0F) >= 0.5F;

        TrackDatabase database = TrackDatabase.Companion.get(this);

        AppUtils.launch(
            computeScope,
            null,
            null,
            new TrackingTask(database, this, point, battery, moving, null),
            3
        );

        MutableStateValue state = TrackingService.trackingState;
        Object current;
        TrackingState snapshot;

        // Retries until the swap succeeds, so a concurrent state update is not lost while
        // pointCount is incremented and the point is recorded.
        do {
            current = state.getValue();
            snapshot = (TrackingState) current;
        } while (!state.compareAndSet(current, TrackingState.copy(snapshot, null, snapshot.pointCount + 1, point, false, 19)));

        // Without notification permission the point is still stored; only the notification refresh
        // is skipped.
        if (checkPermission(Manifest.permission.POST_NOTIFICATIONS, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            // Id 1 matches the foreground notification, so this replaces it.
            getSystemService(NotificationManager.class).notify(1, buildNotification());
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;

        if ("net.cysania.fstrack.STOP".equals(action)) {
            if (locator != null) stopTracking();
            else stopSelf();

            // Every path here returns START_NOT_STICKY, so the system does not restart a killed
            // service.
            return Service.START_NOT_STICKY;
        }

        // A start while already tracking is ignored.
        if (locator != null) return Service.START_NOT_STICKY;

        // A missing resume_session extra gives 0.
        long resumeSessionId = intent != null ? intent.getLongExtra("resume_session", 0L) : 0L;

        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            stopSelf();

            return Service.START_NOT_STICKY;
        }

        MutableStateValue state = TrackingService.trackingState;
        boolean locationEnabled = getSystemService(LocationManager.class).isLocationEnabled();
        // Resets the shared state and records whether location is currently on.
        state.updateState(null, new TrackingState(14, locationEnabled));

        startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);

        AppUtils.registerReceiver(
            this,
            locationModeReceiver,
            new IntentFilter(LocationManager.MODE_CHANGED_ACTION),
            Context.RECEIVER_NOT_EXPORTED
        );

        SettingsRepository settings = SettingsRepository.Companion.get(this);
        // The config is read once. This snapshot is the one onLocation filters against for this
        // session.
        TrackingConfig config = (TrackingConfig) settings.store.config.getValue();

        TrackDatabase database = TrackDatabase.Companion.get(this);
        long now = System.currentTimeMillis();

        // Session creation runs on the same one-at-a-time computeScope as point storage and
        // FinishSession.
        AppUtils.launch(
            computeScope,
            null,
            null,
            new CreateGpxSession(resumeSessionId, database, this, now, null),
            3
        );

        // fused provider when Play services are available, platform GPS otherwise
        ComponentHolder locator;

        // A result of 0 means Play services are available and recent enough.
        if (PlayServicesAvailability.INSTANCE.isAvailable(this, PlayServicesVersion.MIN_VERSION) == 0) {
            locator = new ComponentHolder((byte) 8, false);
            locator.store = this;
            locator.extra = new LocationClient(this, LocationClient.API, NoOptions.INSTANCE, ClientSettings.DEFAULT);
        } else {
            locator = new ComponentHolder((byte) 3, false);
            locator.store = this;
            locator.extra = getSystemService(LocationManager.class);
        }

        this.locator = locator;

        ValuePair lastFix = new ValuePair();
        lastFix.second = config;
        this.lastFix = lastFix;

        Object current;
        TrackingState snapshot;
        String provider;

        do {
            current = state.getValue();
            snapshot = (TrackingState) current;

            // kind 3 is the platform LocationManager holder; any other kind is labelled as fused.
            switch (locator.kind) {
                case 3:
                    provider = "GPS (Android)";
                    break;
                default:
                    provider = "Fused (Google)";
                    break;
            }
        } while (!state.compareAndSet(current, TrackingState.copy(snapshot, provider, 0, null, false, 29)));

        // onLocation is passed as the callback, with the interval and wait time taken from the
        // config.
        locator.requestUpdates(
            config.intervalMillis(),
            config.waitMillis,
            new MethodReference(1, this, TrackingService.class, "onLocation", "onLocation(Landroid/location/Location;)V",
                0, (byte) 6)
        );

        this.locationJob = AppUtils.launch(
            mainScope,
            null,
            null,
            new CoroutineBlock(config, settings, this, null, (byte) 20),
            3
        );

        return Service.START_NOT_STICKY;
    }

    /**
     * Undoes the start steps: receiver, job and location updates go first, then locator and
     * lastFix are cleared so late fixes are ignored. After that the session is finished on
     * computeScope, the state is reset, the notification is removed and the service stops.
     */
    public final void stopTracking() {
        unregisterReceiver(locationModeReceiver);
        CancellableJob locationJob = this.locationJob;

        if (locationJob != null) locationJob.cancel(null);

        this.locationJob = null;

        ComponentHolder locator = this.locator;

        if (locator != null) locator.removeUpdates2();

        this.locator = null;
        this.lastFix = null;

        TrackDatabase database = TrackDatabase.Companion.get(this);
        long now = System.currentTimeMillis();

        AppUtils.launch(
            computeScope,
            null,
            null,
            new FinishSession(
                database,
                this,
                now,
                null
            ),
            3
        );

        MutableStateValue state = TrackingService.trackingState;
        Object current;

        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, TrackingState.copy((TrackingState) current, null, 0, null, false, 30)));

        stopForeground(Service.STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    public final Notification buildNotification() {
        // The notification reflects whatever trackingState holds at the moment it is built.
        TrackingState current = (TrackingState) trackingState.getValue();

        PendingIntent openApp = PendingIntent.getActivity(
            this,
            0,
            new Intent(this, MainActivity.class),
            PendingIntent.FLAG_IMMUTABLE
        );
        // Request code 1 keeps this intent separate from the open-app intent. Its STOP action is
        // handled at the top of onStartCommand.
        PendingIntent stopTracking = PendingIntent.getService(
            this,
            1,
            new Intent(this, TrackingService.class)
                .setAction("net.cysania.fstrack.STOP"),
            PendingIntent.FLAG_IMMUTABLE
        );

        NotificationBuilder builder = new NotificationBuilder(this, "tracking");
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.notification_title));

        String text;

        // The text shows the point count while location is on, and a location-off message
        // otherwise.
        if (current.locationEnabled) {
            int count = current.pointCount;
            text = getResources().getQuantityString(R.plurals.points_recorded, count, count);
        } else {
            text = getString(R.string.location_off_notification);
        }

        builder.contentText = NotificationBuilder.limitLength(text);
        builder.contentIntent = openApp;
        builder.addAction(0, stopTracking, getString(R.string.stop));
        // The notification is ongoing, alerts only once, is silent and stays on this device,
        // because it is refreshed on every stored point.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.silent = true;
        builder.category = Notification.CATEGORY_SERVICE;
        builder.localOnly = true;

        return builder.build();
    }
}
