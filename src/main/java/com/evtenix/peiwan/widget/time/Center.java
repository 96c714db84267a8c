package com.evtenix.peiwan.widget.time;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Ticks every interval ms on the main thread and tells the observers which rows are on screen
 * (PostionFL). With allRows every row counts as on screen. deleteObservers also stops the clock.
 */
public class Center extends Observable implements ICountDownCenter {

    /** The first and last row position a tick is meant for. */
    public static class PostionFL {
        public final int frist;
        public final int last;

        public PostionFL(int frist, int last) {
            this.frist = frist;
            this.last = last;
        }
    }

    private final long interval;
    private final boolean allRows;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Observer> holders = new HashSet<>();
    private RecyclerView recyclerView;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setChanged();
            notifyObservers(range());
            handler.postDelayed(this, interval);
        }
    };

    public Center(long interval, boolean allRows) {
        this.interval = interval;
        this.allRows = allRows;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        holders.add(observer);
    }

    @Override
    public synchronized boolean containHolder(Observer observer) {
        return holders.contains(observer);
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        holders.clear();
        handler.removeCallbacks(tick);
        running = false;
    }

    @Override
    public void startCountdown() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, interval);
        }
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    private PostionFL range() {
        if (!allRows && recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            return new PostionFL(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
        }
        return new PostionFL(0, Integer.MAX_VALUE);
    }
}
