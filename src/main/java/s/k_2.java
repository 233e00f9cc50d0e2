package s;

import app.concurrent.Callback;

/** Listener for the completion of one capture request; c is its completer. */
public class k_2 {
    public Callback c;
}
