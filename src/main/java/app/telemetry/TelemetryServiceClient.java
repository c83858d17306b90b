/*
 * Connects to the Play services client-telemetry service through GmsClient binding. It names the
 * service descriptor and the start action used to bind, requires a minimum Play services version,
 * and advertises the telemetry API features. It converts the returned binder into a
 * ClientTelemetryService that TelemetryCallback calls sendRequest on. The logging options it was
 * built with travel as extras on each service request.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import base.TelemetryFeatures;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient {
    private final TelemetryLoggingOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartServiceAction() {
        // This action names the service to bind to, and the descriptor above identifies the
        // interface expected from the binder.
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        // A connection is only attempted when installed Play services are at least this version.
        return 203400000;
    }

    /**
     * Returns null for a null binder. When the binder is in-process and already exposes a
     * ClientTelemetryService under the same descriptor, that instance is reused; otherwise the
     * binder is wrapped in a new ClientTelemetryService proxy.
     */
    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        ClientTelemetryService clientTelemetryService = null;
        if(binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if(localInterface instanceof ClientTelemetryService) {
            clientTelemetryService = (ClientTelemetryService)localInterface;
        }
        return clientTelemetryService == null ? new ClientTelemetryService(binder) : clientTelemetryService;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.API_FEATURES;
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // The options given to the constructor are sent as extras with each get-service request,
        // so the service receives the logging settings this client was built with.
        return this.options.toBundle();
    }
}
