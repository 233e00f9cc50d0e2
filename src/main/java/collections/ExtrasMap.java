package collections;

import java.util.HashMap;

/** Extra key/value details a producer reports to its listener. */
public final class ExtrasMap extends HashMap<String, String> {
}
