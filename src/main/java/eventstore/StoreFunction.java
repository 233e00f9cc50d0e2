package eventstore;

/** A step run on the store, e.g. reading a cursor or writing to a database. */
public interface StoreFunction {
    Object apply(Object input);
}
