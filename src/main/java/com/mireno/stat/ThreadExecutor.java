/*
 * Collects IPutTask objects in a static list. excute() then submits them to a single-thread
 * executor, where they run one at a time in submission order, shuts that executor down and clears
 * the list.
 */
package com.mireno.stat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadExecutor {
    private static ExecutorService mExecutorService = Executors
            .newSingleThreadExecutor();
    private static ScheduledExecutorService mScheduledExecutorService = Executors
            .newSingleThreadScheduledExecutor();
    private static long period = 5l;
    private static long initialDelay = 1l;
    /**
     * Filled by addTask and emptied by each excute call.
     */
    static List<IPutTask> mIPutTasks = new ArrayList<IPutTask>();
    
    public static void addTask(IPutTask mTask) {
        mIPutTasks.add(mTask);
    }
    
  
    
    public static void excute() {
    	for (IPutTask mTask : mIPutTasks) {
    		// 线程池已关闭时重新创建，避免提交任务出错
    		if(mExecutorService.isShutdown()){
    			// A previous excute leaves the executor shut down, and submitting to it would
    			// throw RejectedExecutionException, so a new one is made here.
    			mExecutorService = Executors.newSingleThreadExecutor();
    		}
    		mExecutorService.submit(mTask);
    	}
    	// Tasks already submitted still run to completion; the executor only stops accepting new
    	// ones.
    	shutdown();
    	mIPutTasks.clear();
        
    }
    
   

    public static void shutdown() {
        // Only shuts down an executor that is still running; if it is already shut down, nothing
        // happens.
        if (!mExecutorService.isShutdown())
            mExecutorService.shutdown();
    }  
}
