package telemetry;

/** The client of the telemetry logging service. */
public class TelemetryClient extends com.google.android.gms.common.internal.f {
}
