/*
 * Performs the remote step of a telemetry log call. Given the connected client and a completion
 * source, it sends the stored TelemetryData to the service and then completes the task.
 * TelemetryClient creates one of these for each log call.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryCallback implements RemoteCall {
    public final TelemetryData request;

    public TelemetryCallback(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        // Both casts rely on the client having been built by TelemetryClientFactory; any other
        // client type throws ClassCastException here.
        BaseGmsClient gmsClient = (TelemetryServiceClient)client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)completionSource;
        int apiVersion = TelemetryClient.API_VERSION;
        ((ClientTelemetryService)gmsClient.getService()).sendRequest(this.request);
        // The null result completes the Task returned by TelemetryClient.log once sendRequest has
        // returned.
        taskCompletionSource.setResult(null);
    }
}
