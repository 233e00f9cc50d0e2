package app.common;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners registered with one callback holder; safe to iterate while they change. */
public class ListenerRegistry extends CopyOnWriteArrayList<Object> {
}
