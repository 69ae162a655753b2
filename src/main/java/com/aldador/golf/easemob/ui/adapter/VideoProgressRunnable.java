/*
 * Updates one video message's progress views on the UI thread each time VideoProgressTask runs.
 * Every run shows the bar and a percent label from message.progress. On SUCCESS it hides both; on
 * FAIL it also shows the status icon and a toast. Both final states cancel the shared timer so
 * that no later ticks are scheduled.
 */
package com.aldador.golf.easemob.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.aldador.golf.R;
import com.easemob.chat.EMMessage;

import java.util.Timer;

class VideoProgressRunnable implements Runnable {
	final VideoProgressTask task;
    private final ProgressViewHolder holder;
    private final EMMessage message;
    private final Timer timer;

    VideoProgressRunnable(final VideoProgressTask task, final ProgressViewHolder holder, final EMMessage message, final Timer timer) {
		this.task = task;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
	}
	
	public void run() {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressText.setVisibility(View.VISIBLE);

        // For example, progress 42 shows "42%"; in other states the views stay visible until the
        // next tick.
        holder.progressText.setText(message.progress + "%"); 
        

        if(message.status == EMMessage.Status.SUCCESS){
            
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
            
            timer.cancel();
        }
        else if(message.status == EMMessage.Status.FAIL){
             
             holder.progressBar.setVisibility(View.GONE);
             holder.progressText.setVisibility(View.GONE);
             holder.statusIcon.setVisibility(View.VISIBLE);
             Toast.makeText(task.adapter.activity, task.adapter.activity.getString(R.string.send_fail)+task.adapter.activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
             timer.cancel();
        }
    }
}
