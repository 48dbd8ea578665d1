package unnamed;

/** Fused provider listener: hands each fix to the location callback as the platform one does. */
public final class FusedLocationListener extends PlatformLocationListener {
}
