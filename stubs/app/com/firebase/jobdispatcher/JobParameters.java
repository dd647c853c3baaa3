// Stand-in for the job scheduler's JobParameters, which isn't served: what a job is started with.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
