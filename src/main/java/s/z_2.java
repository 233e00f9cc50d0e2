package s;

/** Camera state holder: j publishes a new value. */
public class z_2 extends androidx.lifecycle.A_2 {
    public void j(Object newValue) {
        value = newValue;
    }
}
