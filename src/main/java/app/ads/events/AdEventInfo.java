package app.ads.events;

/** Which full-screen ad request an event belongs to. */
public class AdEventInfo {
    public final int requestId;
    public final String adUnitId;

    public AdEventInfo(int requestId, String adUnitId) {
        this.requestId = requestId;
        this.adUnitId = adUnitId;
    }
}
