package s;

/** Camera state holder: j (from y_2) publishes a new value. */
public class z_2 extends androidx.lifecycle.A_2 {
}
