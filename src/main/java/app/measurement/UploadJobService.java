/*
 * Contract for the service delegate: whether the upload for a start id was handled, completing a
 * wakeful intent, and finishing a job.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface UploadJobService {
    boolean isUploadHandled(int startId);
    void completeWakefulIntent(Intent intent);
    void finishJob(JobParameters jobParameters);
}
