package s;

/** Camera state holder: j (from y_2) publishes a new value. */
public class CameraStateLiveData extends androidx.lifecycle.A_2 {
}
