/*
 * A Firebase JobDispatcher job service whose job only writes a debug log. onStartJob returns
 * false, which tells the dispatcher the work finished on return, and onStopJob returns false, so a
 * stopped job is not rescheduled.
 */
package com.galrivan.CamThachCompany.controller.FCM;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
