package app.timer.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.usecase.TimeUseCase;
import mapper.TimerModelMapper;
import timer.TimerModel;

/**
 * Base for timer rows; bind receives every publisher and collaborator, and release stops what bind
 * started.
 */
public abstract class TimerItemBaseHolder extends RecyclerView.ViewHolder {
    public TimerItemBaseHolder(View itemView) {
        super(itemView);

    }

    public abstract void bind(TimerModel timerModel, c5.a_2<TimerModel> togglePlayPausePublisher,
                       c5.a_2<TimerModel> resetPublisher,
                       c5.a_2<TimerModel> stopPublisher,
                       c5.a_2<TimerModel> editPublisher,
                       c5.a_2<TimerModel> deletePublisher,
                       c5.a_2<TimerModel> deleteItemPublisher,
                       c5.a_2<RecyclerView.ViewHolder> viewHolderPublisher,
                       TimerModelMapper timerModelMapper, TimeUseCase computeTimeTimer,
                       k4.a_2 compositeDisposable);

     /**
      * Callers invoke this before re-subscribing a row's time source.
      */
     public abstract void release();

}
