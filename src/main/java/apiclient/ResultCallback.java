package apiclient;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import tasks.TaskSource;

/** The binder the API service answers on: its reply (a Bundle, maybe null) completes the task source. */
public class ResultCallback extends Binder {
    public final TaskSource source;

    public ResultCallback(TaskSource source, int kind) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        source.setResult(data.readInt() == 0 ? null : data.readBundle(Bundle.class.getClassLoader()));
        return true;
    }
}
