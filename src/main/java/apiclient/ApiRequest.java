package apiclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A request sent to the API service: a method name and its arguments. */
public class ApiRequest implements Parcelable {
    public final String method;
    public final Bundle args;

    public ApiRequest(String method, Bundle args) {
        this.method = method;
        this.args = args;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeBundle(args);
    }
}
