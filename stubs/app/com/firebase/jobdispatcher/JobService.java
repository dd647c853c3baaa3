// Stand-in for the job scheduler's JobService, which isn't served: a plain Android service whose
// jobs the scheduler starts and stops through these two calls.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public abstract boolean onStartJob(JobParameters params);

    public abstract boolean onStopJob(JobParameters params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
