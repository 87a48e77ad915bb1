/*
 * Stateless consumer with one shared instance whose accept discards any value, so passing it
 * silently drops that emission.
 */
package app.presentation.listener;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object value) {
        // Errors are ignored.
    }
}
