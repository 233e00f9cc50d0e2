package W;

/** Audio encoder wrapper: g is its input. */
public class m_2 {
    public final f g = new f();
}
