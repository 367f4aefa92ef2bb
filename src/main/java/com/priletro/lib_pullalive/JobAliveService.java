/*
 * Schedules and serves a periodic job whose runs only wake the process. startJob registers it with
 * JobScheduler under JOB_ID, and the system then starts the service on its own.
 */
package com.priletro.lib_pullalive;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

/**
 * Keep-alive job: the system wakes the app's process for it every 15 minutes (the shortest period
 * JobScheduler allows). Running the job is the whole point, so it finishes at once.
 */
public class JobAliveService extends JobService {
    public static final int JOB_ID = 1;

    /**
     * Scheduling again under the same id replaces the pending job.
     */
    public static void startJob(Context context) {
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context, JobAliveService.class))
                .setPeriodic(15 * 60 * 1000L)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(jobInfo);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // false tells the system the work is already done, so no jobFinished call is expected.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false: a stopped run is not retried, and the periodic schedule stays in place.
        return false;
    }
}
