/*
 * Runs with a service host, start id, logger and intent. When the host's UploadJobService reports
 * that the upload for this start id was handled, it logs and completes the wakeful intent;
 * otherwise it does nothing.
 */
package app.measurement;

import android.content.Intent;

public final class WakefulIntentTask implements Runnable {
    public ServiceHost service;
    public int startId;
    public Logger logger;
    public Intent intent;

    @Override
    public final void run() {
        ServiceHost serviceHost = this.service;
        UploadJobService uploadJobService = (UploadJobService) serviceHost.delegate;
        int StartId = this.startId;
        if(uploadJobService.isUploadHandled(StartId)) {
            this.logger.error.logWithValue( StartId, "Local AppMeasurementService processed last upload request. StartId");
            serviceHost.getLogger().error.log("Completed wakeful intent.");
            uploadJobService.completeWakefulIntent(this.intent);
        }
    }
}
