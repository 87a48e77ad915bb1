/*
 * Stateless shared consumer that discards each value; LockToggleCallback passes it as the success
 * handler of its lock save.
 */
package app.presentation.listener;

import io.reactivex.functions.Consumer;

public final class IgnoreIntegerConsumer implements Consumer {
    public static final IgnoreIntegerConsumer instance = new IgnoreIntegerConsumer();

    @Override
    public final void accept(Object value) {
        // The result is not used.
    }
}
