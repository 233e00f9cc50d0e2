// Stand-in for the obfuscated transcode result o_2: Y is the status (0 done, 1 not resized, 2 error).
package androidx.work;

public class o_2 {
    public final int Y;

    public o_2(int status) {
        this.Y = status;
    }
}
