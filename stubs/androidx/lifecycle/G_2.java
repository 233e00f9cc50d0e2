// Stand-in for androidx.lifecycle obfuscated G_2: app-wide counters and flags, and their t_2.
package androidx.lifecycle;

public class G_2 {
    public int X;
    public int Y;
    public boolean Z;
    public boolean a0;
    public final t_2 c0 = new t_2();
}
