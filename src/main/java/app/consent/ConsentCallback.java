package app.consent;

/** Told when the consent form was dismissed. */
public interface ConsentCallback {
    void onComplete();
}
