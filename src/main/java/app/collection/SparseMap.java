package app.collection;

import java.util.HashMap;

/** Map keyed by view id. */
public class SparseMap extends HashMap<Integer, Object> {
}
