/*
 * Base RecyclerView holder whose rows are bound with only the shared publisher their click
 * listeners report to.
 */
package app.timer.ui;

import io.reactivex.subjects.PublishSubject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PublisherHolder extends RecyclerView.ViewHolder {
    public PublisherHolder(View itemView) {
        super(itemView);

    }
    public abstract void bind(PublishSubject<Object> anyPublisher);
}
