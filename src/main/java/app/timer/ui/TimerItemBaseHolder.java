/*
 * Abstract base for timer row holders. bind hands a row its TimerModel, one publisher per row
 * action, the moving publisher, the mapper and time use case used for ticking, and a
 * CompositeDisposable; release is declared alongside it. TimerTickFunction takes a holder of this
 * type and casts it to TimerViewHolder.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.CompositeDisposable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timer.usecase.TimeUseCase;
import mapper.TimerModelMapper;
import timer.TimerModel;

public abstract class TimerItemBaseHolder extends RecyclerView.ViewHolder {
    public TimerItemBaseHolder(View itemView) {
        super(itemView);

    }

    /**
     * moving carries ViewHolders, unlike the other publishers, which carry TimerModels.
     */
    public abstract void bind(TimerModel timerModel, PublishSubject<TimerModel> togglePlayPausePublisher,
                       PublishSubject<TimerModel> resetPublisher,
                       PublishSubject<TimerModel> stopPublisher,
                       PublishSubject<TimerModel> deletePublisher,
                       PublishSubject<TimerModel> editPublisher,
                       PublishSubject<TimerModel> resumedPublisher,
                       PublishSubject<RecyclerView.ViewHolder> moving,
                       TimerModelMapper timerModelMapper, TimeUseCase computeTimeTimer,
                       CompositeDisposable compositeDisposable);

     public abstract void release();

}
