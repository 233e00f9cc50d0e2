package H;

/** Listener told when the screen-flash UI has been applied. */
public interface j_2 {
    void a();
}
