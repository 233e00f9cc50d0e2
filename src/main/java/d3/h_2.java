package d3;

/** Hears the result of a runtime permission request. */
public interface h_2 {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
