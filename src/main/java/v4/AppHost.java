package v4;

/** The application-level React host an activity is bound to. */
public class AppHost {
}
