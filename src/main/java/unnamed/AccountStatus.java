package unnamed;

import java.util.Objects;

/** One value of the OpenStreetMap account state: who is connected (null if nobody), connecting, a message. */
public final class AccountStatus {
    public final String userName;
    public final boolean connecting;
    public final String message;

    public AccountStatus(String userName, boolean connecting, String message) {
        this.userName = userName;
        this.connecting = connecting;
        this.message = message;
    }

    /** Kotlin's defaults constructor: bits 0 and 1 leave userName and connecting unset, bit 2 the message. */
    public AccountStatus(String message, int defaults) {
        this(null, false, (defaults & 4) != 0 ? null : message);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccountStatus)) {
            return false;
        }
        AccountStatus status = (AccountStatus) other;
        return Objects.equals(userName, status.userName) && connecting == status.connecting
                && Objects.equals(message, status.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, connecting, message);
    }
}
