// Stands in for Compose foundation's RoundedCornerShape (not drawn: buttons keep the platform's shape).
package unnamed;

public final class CornerShape {
}
