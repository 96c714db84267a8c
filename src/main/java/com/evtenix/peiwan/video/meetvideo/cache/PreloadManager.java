/*
 * Caches short videos on disk. getPlayUrl returns the path of a finished local copy if there is
 * one. If not, it returns the URL unchanged and queues one background copy for it. Copies run one
 * at a time on a single thread. Each copy writes to a .part file and is renamed to the final name
 * only when it is complete. A shared pause flag and a cancelled flag on each task let scrolling
 * and removeAllPreloadTask hold or end the copy in progress.
 */
package com.evtenix.peiwan.video.meetvideo.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps played short videos on disk: the first play of a URL streams it while a background task
 * copies it into the cache folder, and later plays use the local copy. Copying is paused while the
 * pages scroll.
 */
public class PreloadManager {

    private static PreloadManager instance;

    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds at most one live task per URL and is guarded by its own lock; a task removes its entry
     * when it ends.
     */
    private final Map<String, PreloadTask> tasks = new HashMap<>();
    private final Object pauseLock = new Object();
    /**
     * Guarded by pauseLock; copy threads wait on that same lock while this is true.
     */
    private boolean paused;

    private PreloadManager(Context context) {
        cacheDir = ProxyVideoCacheManager.getCacheDir(context);
    }

    /**
     * The first context given fixes the cache folder, and later contexts are ignored.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context);
        }
        return instance;
    }

    /**
     * @return the cached copy of url if there is a complete one, else url itself (and its copy is
     * started)
     */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        // Only a finished copy has this name, because unfinished data stays in the .part file.
        if (file.isFile()) {
            return file.getAbsolutePath();
        }
        synchronized (tasks) {
            if (!tasks.containsKey(url)) {
                PreloadTask task = new PreloadTask(url, file);
                tasks.put(url, task);
                executor.execute(task);
            }
        }
        return url;
    }

    public void pausePreload(int position, boolean isReverseScroll) {
        synchronized (pauseLock) {
            // A running copy stops before its next read until resumePreload is called.
            paused = true;
        }
    }

    public void resumePreload(int position, boolean isReverseScroll) {
        synchronized (pauseLock) {
            paused = false;
            // Wakes copies that are waiting in waitWhilePaused.
            pauseLock.notifyAll();
        }
    }

    /**
     * Cancels every running or waiting copy; partly copied files are dropped.
     */
    public void removeAllPreloadTask() {
        synchronized (tasks) {
            for (PreloadTask task : tasks.values()) {
                // cancelled is volatile, so the copy thread sees it at its next loop check without
                // taking the lock.
                task.cancelled = true;
            }
            tasks.clear();
        }
        synchronized (pauseLock) {
            // Wakes copies that are paused so they see cancelled and end, even though paused stays
            // set.
            pauseLock.notifyAll();
        }
    }

    private File cacheFile(String url) {
        try {
            StringBuilder name = new StringBuilder();
            // The name is the 32 lowercase hex digits of the MD5 of the URL's UTF-8 bytes, plus
            // ".video", so one URL always maps to the same file.
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(cacheDir, name + ".video");
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private class PreloadTask implements Runnable {
        private final String url;
        private final File target;
        volatile boolean cancelled;

        PreloadTask(String url, File target) {
            this.url = url;
            this.target = target;
        }

        @Override
        public void run() {
            File part = new File(target.getPath() + ".part");
            HttpURLConnection connection = null;
            try {
                cacheDir.mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                boolean complete = false;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16 * 1024];
                    // A task cancelled while still queued never enters this loop, so it keeps
                    // nothing.
                    while (!cancelled) {
                        waitWhilePaused();
                        int n = in.read(buffer);
                        if (n < 0) {
                            complete = true;
                            break;
                        }
                        out.write(buffer, 0, n);
                    }
                }
                if (complete && !cancelled) {
                    // Only a copy read to end of stream and not cancelled becomes the cache file.
                    part.renameTo(target);
                }
            } catch (IOException | InterruptedException e) {
                // not cached this time; the next play streams it again
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // After a rename there is nothing here to delete; after a failure or cancel this
                // drops the partial data.
                part.delete();
                synchronized (tasks) {
                    // After removeAllPreloadTask a new task for the same URL may hold this key,
                    // and the identity check keeps that newer task's entry in place.
                    if (tasks.get(url) == this) {
                        tasks.remove(url);
                    }
                }
            }
        }

        private void waitWhilePaused() throws InterruptedException {
            synchronized (pauseLock) {
                // The loop checks the flags again after each wake-up, so only a real resume or
                // cancel lets the copy go on.
                while (paused && !cancelled) {
                    pauseLock.wait();
                }
            }
        }
    }
}
