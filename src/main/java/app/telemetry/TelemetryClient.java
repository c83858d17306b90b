/*
 * Sends TelemetryData to the Google Play services client-telemetry service. log builds a task call
 * that requires the telemetry feature and runs a TelemetryCallback, which forwards the data once a
 * connected TelemetryServiceClient is available. That client is created through the
 * TelemetryClientFactory registered in the static Api.
 */
package app.telemetry;

import android.content.Context;

import base.TelemetryFeatures;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi implements TelemetryLoggingClient {
    public static final int API_VERSION = 0;
    private static final Api.ClientKey clientKey;
    private static final Api.AbstractClientBuilder clientFactory;
    private static final Api clientApi;

    static {
        clientKey = new Api.ClientKey();
        clientFactory = new TelemetryClientFactory();
        clientApi = new Api<>("ClientTelemetry.API", TelemetryClient.clientFactory, TelemetryClient.clientKey);
    }

    public TelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, TelemetryClient.clientApi, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.TELEMETRY_FEATURE);
        // With auto-resolve disabled, a service that lacks the required feature makes the call
        // fail instead of triggering an attempt to resolve the missing feature.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(data));
        // doBestEffortWrite submits the call as a best-effort write, and its Task reports the
        // outcome that TelemetryCallback sets.
        return this.doBestEffortWrite(builder.build());
    }
}
