/*
 * Holds one shared set of three executors and submits tasks to them, storing each returned Future
 * on the task so Task.cancel can reach it.
 */
package com.huawei.cloud.client.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    public static final TaskManager instance = new TaskManager();
    public ExecutorService cachedExecutor;
    public ExecutorService fixedExecutor;
    public ExecutorService singleExecutor;

    public TaskManager() {
        cachedExecutor = Executors.newCachedThreadPool();
        // At most four createTask jobs run at once; later ones wait in the queue.
        fixedExecutor = Executors.newFixedThreadPool(4);
        singleExecutor = Executors.newSingleThreadExecutor();
    }

    public static TaskManager getInstance() {
        return instance;
    }


    public void createTask(Task task) {
        task.setFuture(fixedExecutor.submit(task));
    }

    public void execute(Task task) {
        task.setFuture(cachedExecutor.submit(task));
    }

    public void report(Task task) {
        // Tasks passed to report run one at a time, in submission order.
        task.setFuture(singleExecutor.submit(task));
    }
}
