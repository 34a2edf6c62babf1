/*
 * Replacement for androidx.room:room-rxjava2's exception, which Room's generated DAOs throw when a
 * Single query finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
