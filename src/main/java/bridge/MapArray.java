package bridge;

/** An indexed list of map entries. */
public interface MapArray {
    int getCount();

    MapEntry getMapAt(int index);
}
