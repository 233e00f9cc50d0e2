package apiclient;

/** The client of a remote API service. */
public class ApiClient extends com.google.android.gms.common.internal.f {
}
