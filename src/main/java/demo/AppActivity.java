/*
 * Builds the channel and its ads, gives the game's bridge this activity, shows an empty container
 * and starts the channel. Pause and resume are passed on to the channel, and on resume the bridge
 * learns how long the app was away.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.sg.brironor.pay.Unity;
import com.sg.brironor.statistics.UnityAd;
import com.sg.brironor.unity.SGUnity;

/**
 * The game's main screen, opened by StartActivity. blank is the container the game's banner goes in.
 */
public class AppActivity extends Activity {
	public Unity unity;
	public FrameLayout blank;
	private long pausedAt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		unity = new SGUnity(this, null);
		unity.setAdAdapter(new UnityAd());
		new CrossInterfaceImpl(this);
		blank = new FrameLayout(this);
		setContentView(blank);
		unity.init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pausedAt = SystemClock.elapsedRealtime();
		unity.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// pausedAt stays 0 until the first pause, so the onResume right after onCreate reports
		// nothing. Paused at 10000 ms and resumed at 13000, pauseTime is 3000.
		if (pausedAt > 0) {
			CrossInterfaceImpl.pauseTime = SystemClock.elapsedRealtime() - pausedAt;
			CrossInterfaceImpl.isResume = true;
		}
		unity.onResume();
	}
}
