package com.soltetix.chating.textmessenger.sms.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import app.util4.CommonUtils
import interactor.AutoDeleteUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** A daily job: the messages older than the auto-delete setting go to the recycle bin. */
class AutoDeleteService : JobService() {

    companion object {
        private const val JOB_ID = 8120235

        /** Runs the job once a day while auto-delete is on; turning it off cancels it. */
        @JvmStatic
        fun scheduleJob(context: Context, days: Int) {
            val jobScheduler = context.getSystemService(JobScheduler::class.java)
            if (days <= 0) {
                jobScheduler.cancel(JOB_ID)
                return
            }
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, AutoDeleteService::class.java))
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setPersisted(true)
                .build()
            jobScheduler.schedule(job)
        }
    }

    @Inject lateinit var autoDeleteUseCase: AutoDeleteUseCase

    override fun onCreate() {
        super.onCreate()
        CommonUtils.injectService(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        autoDeleteUseCase.execute(Unit) { jobFinished(params, false) }
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
