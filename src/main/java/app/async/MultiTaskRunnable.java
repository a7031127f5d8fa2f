/*
 * Packs an owner, a payload and an index into one Runnable; run() casts both objects to the types
 * that index expects and performs one small UI or I/O action. A caller that pairs objects with the
 * wrong index gets a ClassCastException when the task runs, not when it is built. SerialExecutor
 * uses index 0 to wrap each queued task, and index 12 has its own constructor. Indexes with no
 * case of their own, such as 3, reach the default branch, which slides an image view down out of
 * sight.
 */
package app.async;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.A0_2;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;

import animators.AnimatorCallbacks;
import app.download.worker.DownloadHandler;
import app.fragmentview.CacheReference;
import app.fragmentview.ImageSlideFragment;
import app.fragmentview.RefreshFragment;
import app.fragmentview.RefreshListener;
import app.net.glide.DownloadCache;
import app.net.glide.Downloader;
import fonts.FileUtils;
import home.HomePanel;
import home.HomeViewModel;
import state.ValueHolder;
import kotlin.io.FilesKt;
import strictmode.FragmentViolation;
import tabs.RankTabListener;
import viewer.PageController;
import viewer.ViewerLaunchBlock;
import viewer.ViewerPanel;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import top.fumiama.talvitix.ui.cardflow.rank.RankFragment;
import top.fumiama.talvitix.ui.comicdl.ComicDlFragment;
import top.fumiama.talvitix.ui.home.HomeFragment;
import top.fumiama.talvitix.ui.vm.ViewMangaActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MultiTaskRunnable implements Runnable {

   
	public final int idx;
	public final Object owner;
	public final Object payload;
	
	// Runs one of several small tasks, chosen by idx.
	@Override
   public final void run() {
		switch (idx){
			// The finally block calls scheduleNext even when the wrapped task throws, so the
			// serial queue never stays stuck with a non-null active task.
			case 0: {
				SerialExecutor executor = (SerialExecutor) owner;
				Runnable runnable = (Runnable) payload;
				try {
					runnable.run();
				} finally {
					executor.scheduleNext();
				}
				return;
			}
				case 1:
				((FileUtils)owner).applyTypeface((Typeface)payload);
				return;
				case 2: {
					androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.j_2) owner;
					A0_2 operation = (A0_2) payload;
					transitionInfo.a();
			if (Log.isLoggable("FragmentManager", 2)) {
				operation.toString();
			}
			return;
				}
				// Throws the carried violation out of run(), so it propagates on whichever thread
				// runs this task.
				case 4: {
					FragmentViolation violation = (FragmentViolation) payload;
			throw violation;
				}
				// An empty or null holder value falls back to a fixed string resource; for
				// example, "" shows the resource text instead of a blank view.
				case 5: {
					ValueHolder holder = (ValueHolder) owner;
					TextView view = (TextView) payload;
					CharSequence text = (CharSequence) holder.value;
					if (text != null && text.length() != 0) {
						view.setText((CharSequence) holder.value);
					} else {
						view.setText(2132017402);
					}
			return;
				}
				// Fetches the whole body for url and overwrites file with it; a null result leaves
				// the file as it was.
				case 6: {
				final String url = (String) owner; final File file = (File) payload;

                 final byte[] data = Downloader.instance.fetch(url, -1, null);
				if (data != null) {
					FilesKt.writeBytes(file, data);
				}
			return;
				}
				// A new RankTabListener is built on each run, so the contains check prevents
				// duplicates only if RankTabListener's equals treats listeners for the same
				// fragment as equal.
				case 7: {
				TabLayout layout = (TabLayout) owner;
				RankFragment rankFragment = (RankFragment) payload;
				RankTabListener listener = new RankTabListener(rankFragment);
				ArrayList list = layout.selectedListeners;
				if (!list.contains(listener)) {
					list.add(listener);
				}
			return;
				}
				// Resets only when no cache transfer has started and every item is finished, for
				// example totalCount 5 with 5 finished; a null cache counts as not started. The
				// reset zeroes the counters, sets the label to "0/0", recolors the card and
				// empties the selection.
				case 8: {
				final DownloadHandler handler = (DownloadHandler)owner;
				final ComicDlFragment fragment = (ComicDlFragment)payload;

				DownloadCache cache = handler.cacheHolder.cache;
				boolean started = cache == null ? false : cache.started;
				if (!started && handler.countFinished() == handler.totalCount) {
					handler.totalCount = 0;
					handler.setProgress(0);

					((TextView)fragment.findCachedView(2131362527)).setText("0/0");

					((CardView)fragment.findCachedView(2131361952)).setCardBackgroundColor(fragment.getResources().getColor(2131099697));
					handler.selections = new Boolean[]{};
					handler.allSelected = false;
				}
				
			return;
				}
				case 9: {
				HomePanel panel = (HomePanel) owner;
				ViewGroup group = (LinearLayout) payload;
				panel.contentView = null;
				group.addView(panel.getContentView());
			return;
				}
				// Sends the payload string to the home view model's query; reading viewModelLazy
				// creates the view model if it does not exist yet.
				case 10:
				((HomeViewModel)((HomeFragment)owner).viewModelLazy.getValue()).query.update((String)payload);
			return;
				// The bottom padding is the platform navigation_bar_height dimension when that
				// resource exists (id above 0), otherwise 64 pixels. The other three sides are set
				// to 0, which replaces any earlier padding.
				case 11: {
				
			
				View view = (View) owner;
				Context context = (Context) payload;
	
				Resources resources = context.getResources();
				int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
				int padding = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 64;
	
				view.setPadding(0, 0, 0, padding);

				return;
				}
				// Runs the optional runnable first. Then, if the activity behind the weak
				// reference is still alive, it launches ViewerLaunchBlock in that activity's
				// lifecycle scope, so the coroutine ends with the activity.
				case 12: {
				Runnable runnable = (Runnable) payload;
				PageController controller = (PageController) owner;
				if (runnable != null) {
					runnable.run();
				}
				final ViewMangaActivity activity = (ViewMangaActivity) controller.activityRef.get();
				if (activity != null) {
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewerLaunchBlock(activity, null));
				}
			return;
				}
				// Replaces any click listener already on the button with one bound to the panel.
				case 13: {
				View button = (Button) owner;
				ViewerPanel panel = (ViewerPanel) payload;
				button.setOnClickListener(new com.google.android.material.datepicker.n_2(6, panel));
			return;
				}
			// Hands the ImageView found by id inside the payload view to the request builder's E
			// method.
			case 14:
				final com.bumptech.glide.RequestBuilder glideRequest = (com.bumptech.glide.RequestBuilder) owner;
				glideRequest.E((ImageView) ((View)payload).findViewById(2131362130));
				return;
				case 15:
			((ImageView)owner).setImageURI(Uri.fromFile((File)payload));
			return;
			// Scrolls up by the cached height plus 16 pixels; for example, height 200 at scrollY
			// 1000 gives 784.
			case 16:
			((NestedScrollView)owner).setScrollY(((NestedScrollView)owner).getScrollY() - (((CacheReference)payload).height + 16));
			return;
			// Replaces the spring view's listener with a RefreshListener bound to the fragment.
			case 17: {
				SpringView springView = (SpringView) owner;
				RefreshFragment refreshFragment = (RefreshFragment) payload;
				springView.setListener(new RefreshListener(refreshFragment));
			    return;
			}
			// Acts only when not already hiding and the image is VISIBLE (0). Setting hiding to
			// true before the animation starts turns repeat calls during the slide into no-ops.
			// translationY animates from 0 to the decor view's height over 300 ms, or stays at 0
			// when there is no window or decor view.
			default: {
				final ImageSlideFragment slideFragment = (ImageSlideFragment) owner;
				final Activity activity = (FragmentActivity) payload;
				AtomicBoolean hiding = slideFragment.hiding;
				if (!hiding.get()) {
					View image = (ImageView) activity.findViewById(2131361971);
					if (image != null && image.getVisibility() == 0) {
						hiding.set(true);
						Window window = activity.getWindow();
						if (window != null) {
							View decorView = window.getDecorView();
							if (decorView != null) {
								decorView.getHeight();
							}
						}
						ImageView target = (ImageView) activity.findViewById(2131361971);
						float[] values = new float[2];
						float height = 0.0F;
						values[0] = 0.0F;
						Window targetWindow = activity.getWindow();
						if (targetWindow != null) {
							View decorView = targetWindow.getDecorView();
							if (decorView != null) {
								height = decorView.getHeight();
							}
						}
						values[1] = height;
						ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationY", values).setDuration(300L);
						objectAnimator.addListener(new AnimatorCallbacks(activity, slideFragment, 2));
						objectAnimator.start();
					}
				}
				return;
			}
		}
    }

	public MultiTaskRunnable(final Object owner, final int idx, final Object payload) {
		this.idx = idx;
		this.owner = owner;
		this.payload = payload;
	}

	/**
	 * Shortcut for index 12: payload is the runnable to run first and owner is the PageController.
	 */
	public MultiTaskRunnable(Runnable runnable, PageController controller) {
		this.idx = 12;
		this.payload = runnable;
		this.owner = controller;
	}

}
