package com.evtenix.peiwan.widget.time;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Observer;

/**
 * A clock that ticks the rows of a list: observers (the row holders) hear each tick with the
 * range of rows on screen.
 */
public interface ICountDownCenter {

    void addObserver(Observer observer);

    boolean containHolder(Observer observer);

    void deleteObservers();

    void startCountdown();

    void bindRecyclerView(RecyclerView recyclerView);
}
