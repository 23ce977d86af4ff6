/*
 * Keeps shared executors in static fields: createFixedPool works out a thread count, records it in
 * poolSize and builds fixedThreadPool through SystemHelper. The constructor runs the gated
 * decode-and-print pattern and prints when SafeCalls.nextSeed is zero or below.
 */
package app.misc;

import com.evtatec.verify.SystemHelper;

import java.util.concurrent.ExecutorService;

import app.compat.bridge.GuardedCalls;

import app.ui.AndroidBridge;

public class ThreadPools {
    public static ExecutorService fixedThreadPool;//定长线程池
    public static ExecutorService cachedThreadPool;
    /**
     * Zero until createFixedPool runs; after that it holds the count actually passed to the pool.
     */
    public static int poolSize = 0;

    public ThreadPools() {
        // Prints the decoded value only when the seed check passes.
        for (int state = 1616, seedCheck = SafeCalls.nextSeed(); ; state ^= 0x661) {
            switch (state) {
                case 14:
                    return;
                case 49:
                    // Zero or below leads through 1709 to state 204 and the print.
                    if (seedCheck <= 0) {
                        state = 1709;
                        break;
                    }
                    state = 1678;
                    break;
                case 204:
                    String str = GuardedCalls.decodeString("Qd");
                    System.out.println(str);
                case 239:
                    return;
            }
        }
    }

    /**
     * Each call overwrites fixedThreadPool and poolSize, and the earlier executor is not shut down
     * here.
     */
    public static final void createFixedPool(int nThreads) {//此方法来设定最大线程数
        int realThreadCount = nThreads;
        // A non-positive count is replaced by one derived from a random seed.
        if (realThreadCount <= 0) {
            realThreadCount = AndroidBridge.seedToCount(SafeCalls.randomInt()) * (AndroidBridge.styleMode ^ 0x31);
        }
        poolSize = realThreadCount;
        fixedThreadPool = SystemHelper.newFixedPool(realThreadCount);
    }
}
