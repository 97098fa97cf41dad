/*
 * Starts a FragmentAction on a long press, running it on the background scheduler and delivering
 * its result on the main thread to a CallbackObserver. That observer joins two callbacks built
 * with fixed arguments and is added to the fragment's disposables, so it is cleared together with
 * the fragment's other subscriptions.
 */
package app.home;

import android.view.View;

import app.callbacks.ConsumerAdapter;
import mainthread.MainScheduler;
import scheduling.Task;
import io.reactivex.rxjava3.core.Scheduler;
import observers.CallbackObserver;
import tasks.ObservableTaskBuilder;
import tasks.ObserveOnTask;
import tasks.SubscribeOnTask;
import schedulers.AppSchedulers;
import app.ui.handlers.FragmentAction;
import com.applovin.impl.IndexedCallback;

public final class LongClickSubscribeListener implements View.OnLongClickListener
{
	public final HomeFragment2 fragment;

	public LongClickSubscribeListener(final HomeFragment2 homeFragment2)
	{
		this.fragment = homeFragment2;
	}

	@Override
	public boolean onLongClick(final View v)
	{
		final HomeFragment2 fragment = this.fragment;
		// Runs the action in the background, reports back on the main thread and
		// keeps the subscription with the fragment's disposables
		FragmentAction action = new FragmentAction(fragment);
		SubscribeOnTask task = new ObservableTaskBuilder(action).subscribeOn(AppSchedulers.background);
		Scheduler mainScheduler = MainScheduler.mainThread();
		// The chain has to be built in this order: subscribeOn, then observeOn, then subscribe, so
		// only the callbacks run on the main thread.
		Task observeOnTask = new ObserveOnTask(task, mainScheduler);
		ConsumerAdapter callback = new ConsumerAdapter(fragment, 6);
		CallbackObserver observer = new CallbackObserver(new IndexedCallback(4), callback);
		observeOnTask.subscribe(observer);
		fragment.disposables.add(observer);
		// Returning false leaves the long press unconsumed, so the view's other long-press
		// handling still takes place.
		return false;
	}
}
