package app.bridge;

/** The use-case configuration a recorder's surface request serves (B.c1_2). */
public class CaptureTarget {
}
