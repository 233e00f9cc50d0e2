package a0;

/** Encoder callback: e on an error, a when the encoder stopped. */
public interface m_2 {
    void e(g_2 error);

    void a();
}
