/*
 * Static bridge between a LayaAir JS game and the channel Unity object held by the AppActivity in
 * me. The constructor must run first, because almost every method dereferences me.unity. Calls
 * from the game start ads, payments, exit or more-games on the UI thread. Results go back to JS
 * through callBackGame, which posts ExportJavaFunction.CallBackToJS onto the main-looper handler.
 * While isTest is true, pay and showVideo skip the SDK and answer at once. Config values from
 * unity.getConfig are parsed as integers, so a non-numeric value throws NumberFormatException.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sggame.utils.PayUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import layaair.game.browser.ExportJavaFunction;

public class CrossInterfaceImpl {
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
	 * posts it.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	public static Activity mMainActivity = null;

	public static long pauseTime;
	public static int tempPauseTime = 0;
	// 测试状态
	public static boolean isTest = true;

	public static boolean isResume = false;

	public static AppActivity me = null;
	static boolean isHuaWei = false;
	public CrossInterfaceImpl(AppActivity myActivity) {
		me = myActivity;

	}

	/**
	 * Clears isResume and converts pauseTime to seconds; the cast applies before the division, so
	 * 5500 gives 5.
	 */
	public static int getPauseTime() {
		isResume = false;
		tempPauseTime = (int) pauseTime / 1000;
		return tempPauseTime;
	}

	public static boolean getResume() {
		return isResume;
	}

	public static boolean isOppo() {
		return "oppo".equals(me.unity.getName());
	}

	public static boolean isVivo() {
		return "vivo".equals(me.unity.getName());
	}

	/**
	 * Once isHuaWei is set to true it is never cleared; after that, every call logs and deletes
	 * all "lost_order" entries.
	 */
	public static void huaweiOrder() {

		if ("huawei".equals(me.unity.getName()) || "vivo".equals(me.unity.getName())) {

			isHuaWei = true;
		}

		if (isHuaWei) {
			Map<String, String> map = getSharedPreferences();

			for (String key : map.keySet()) {

				System.out.println("key=====" + key);


				delete(key);
			}

		}

	}

	public static Map<String, String> getSharedPreferences() {

		SharedPreferences sharedPreferences = me.getSharedPreferences("lost_order", Context.MODE_PRIVATE);

		// Unchecked cast: any non-String value in the preferences fails only when it is read as a
		// String.
		return (Map<String, String>) sharedPreferences.getAll();
	}

	public static void delete(String key) {

		me.getSharedPreferences("lost_order", Context.MODE_PRIVATE).edit().remove(key).commit();
	}

	public static int initSGManager() {
		String ab = me.unity.getConfig("ab");
		// A missing "ab" value means 0, and the "cmcc" and "switch" channels are always forced to
		// 0.
		int number = ab == null ? 0 : Integer.valueOf(ab);

		if(me.unity.getName().equals("cmcc") || me.unity.getName().equals("switch")){
			number = 0;
		}
		showLog("number:" +number);
		return number;
	}


	private static void next() {
		Intent intent = new Intent();
		intent.setClassName(me, "org.cocos2dx.javascript.Test");
		me.startActivity(intent);
	}


	/**
	 * Pays for the payIndex saved by the last pay(int) call; every outcome is reported to PayUtils
	 * and then finishes ac.
	 */
	public static void pay2(final Activity ac) {
		final int id = payIndex;

		showLog("pay4444:" + id);
		showLog("pay4444:" + id);

		if (isFirst) {
			isFirst = false;
		}

		ac.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showLog("huawei:pay2:" + id);
				me.unity.pay(99, id, new UnityPayCallback() {
					@Override
					public void paySuccess(int index) {
						showLog("paySuccess:" + id);
						PayUtils.successCallback(id);
						// isFirst is cleared when pay2 starts and set back to true on every
						// outcome.
						isFirst = true;
						ac.finish();
					}

					@Override
					public void payFail(int index, String msg) {
						showLog("payFail:" + id);
						PayUtils.failCallback(id);
						isFirst = true;
						ac.finish();
					}

					@Override
					public void payCancel(int index) {
						showLog("payCancel:" + id);
						PayUtils.failCallback(id);
						isFirst = true;
						ac.finish();
					}
				});
			}
		});

	}

	public static void pay(String params) {
		pay(Integer.parseInt(params));
	}

	static int payIndex = 0;

	public static void pay(final int id) {

		// Saved so that pay2 can repeat this purchase.
		payIndex = id;

		if (isTest) {
			// In test mode the game gets "pay" with an empty parameter and no purchase is made.
			callBackGame("pay");
		} else {

			showLog("pay111:" + id);
			me.runOnUiThread(new Runnable() {
				public void run() {
					// The game gets the id on success, "fail" on failure and "-1" on cancel.
					me.unity.pay(99, id, new UnityPayCallback() {
						@Override
						public void paySuccess(int index) {
							showLog("paySuccess:" + id);
							callBackGame("pay", "" + id);
						}

						@Override
						public void payFail(int index, String msg) {
							showLog("payFail:" + id);
							callBackGame("pay", "fail");
						}

						@Override
						public void payCancel(int index) {
							showLog("payCancel:" + id);
							callBackGame("pay", "-1");
						}
					});
				}
			});

		}

	}

	/**
	 * Returns 0 when "kbz1" is missing.
	 */
	public static int getkbz1() {
		int kbz1 = 0;
		if(me.unity.getConfig("kbz1") != null) {
			kbz1 = Integer.valueOf(me.unity.getConfig("kbz1"));
		}
		return kbz1;
	}

	static UnityAdCallback adCallBack;
	public static void showInterstital() {
		showInterstital(0);
	}

	public static void showInterstital(final int type) {
		// Shows ad type 1 with a callback that does nothing; type is only logged.
		me.runOnUiThread(new Runnable() {
			public void run() {
				showLog("showInterstital:" + type);
				HashMap<String, Object> options = new HashMap<String, Object>();
				options.put("activity", me);
				options.put("container", me); // 容器
				options.put("rect", new float[]{0.0f, 0.0f, 0.0f, 0.0f});


				options.put("gdt", 0);
				options.put("video", ("fuhuo"));
				System.out.println("FeePay.sendGuangGao() TYPE_INTERSTITIAL");

				adCallBack = new UnityAdCallback() {
					@Override
					public void failed(String msg) {

					}

					@Override
					public void close() {

					}

					@Override
					public void click() {

					}

					@Override
					public void completed() {

					}
				};
				// interstitial
				me.unity.showAd(1, options, adCallBack);
			}

		});
	}


	public static void showVideo(String params) {
		showVideo(Integer.parseInt(params));
	}

	public static void showVideo(final int gdt) {
		// Logs tracking event 9 before the test-mode check, so the event is logged in both modes.
		setTrackingIO(9);
		if (isTest) {
			// In test mode the game gets "0" at once, the same value a click sends.
			callBackGame("showVideo", "0");
		} else {
			me.runOnUiThread(new Runnable() {
				public void run() {
					showLog("showVideo11:" + gdt);
					HashMap<String, Object> options = new HashMap<String, Object>();
					options.put("activity", me);
					options.put("container", me); // 容器
					options.put("rect", new float[]{0.0f, 0.0f, 0.0f, 0.0f});

					options.put("gdt", gdt);
					options.put("video", ("fuhuo"));
					// failed sends "2", close sends "1" and click sends "0"; completed sends
					// nothing.
					adCallBack = new UnityAdCallback() {
						@Override
						public void failed(String msg) {
							callBackGame("showVideo", "2");
						}

						@Override
						public void close() {
							callBackGame("showVideo", "1");
						}

						@Override
						public void click() {
							callBackGame("showVideo", "0");
						}

						@Override
						public void completed() {

						}
					};
					// reward video
					me.unity.showAd(2, options, adCallBack);
				}
			});

		}

	}

	public static void clickNative() {
		me.runOnUiThread(new Runnable() {
			public void run() {
				// Requests ad type 3 with no options and no callback.
				me.unity.showAd(3,null, null);

			}
		});
	}


	public static void showNative(String params) {
		showNative(Integer.parseInt(params));
	}

	public static void showNative() {
		showNative(0);
	}

	public static void showNative(int type) {
		me.runOnUiThread(new Runnable() {
			public void run() {
						UnityAdCallback o = new UnityAdCallback() {
							@Override
							public void completed() {

							}

							@Override
							public void failed(String msg) {
								// A failure message that starts with "load" has its first "load"
								// removed and is sent to the game ("load3" sends "3"); any other
								// failure falls back to an interstitial only when type is nonzero.
								if (msg.indexOf("load") == 0) {
									callBackGame("showNative", msg.replaceFirst("load", ""));
								} else if (type != 0) {
									showInterstital(0);
								}
							}

							@Override
							public void close() {

							}

							@Override
							public void click() {

							}
						};
				// native express
				me.unity.showAd(3,null, o);

			}

		});

	}

	public static void showBanner(double type) {
		// The double is truncated, so 1.9 becomes banner type 1.
		showBanner((int)type);
	}

	public static void showBanner(final int type) {
		me.runOnUiThread(new Runnable() {
			public void run() {
				showLog("showBanner:" + type);
				UnityAdCallback o = new UnityAdCallback() {
					@Override
					public void failed(String msg) {

					}

					@Override
					public void close() {

					}

					@Override
					public void click() {

					}

					@Override
					public void completed() {

					}
				};
				HashMap<String, Object> options = new HashMap<String, Object>();
				options.put("activity", me);
				// Unlike the other ads, a banner is placed in me.blank rather than in the
				// activity.
				options.put("container", me.blank);
				options.put("gdt", type);

				// banner
				me.unity.showAd(0, options, o);

			}

		});
	}

	public static void clearBanner() {
		showLog("clearBanner-----------");
		// Type 0 matches the banner type used by showBanner.
		me.unity.dismissAd(0);
	}

	public static boolean isNosdk() {
		return me.unity.getName().equals("nosdk");

	}

	public static boolean isAD() {
		int ad = 0;
		if (me.unity.getConfig("ad360") != null) {
			ad = Integer.parseInt(me.unity.getConfig("ad360"));
		}
		showLog("isAd:" + ad);
		// Only an "ad360" value of exactly 1 turns ads on; a missing value means 0.
		return ad == 1;
	}

	public static boolean getDial() {
		if (me.unity.getConfig("dial") != null) {
			// The logged isSuccess result is its own random roll, separate from the roll that
			// decides the return value.
			showLog("getDial:" + me.unity.getConfig("dial") + "   Rate:" + getVideoRate() + "    " + isSuccess(getVideoRate()));

			// The dial is on only when "dial" is "1" and a roll at videoRate percent succeeds.
			if ("1".equals(me.unity.getConfig("dial")) && isSuccess(getVideoRate())) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	static Random rnd = new Random();

	public static final boolean isSuccess(int paramInt) {
		// Rates are clamped to 1..99, so a rate of 0 still succeeds about 1% of the time and 150
		// about 99%.
		if (paramInt > 99) {
			paramInt = 99;
		}
		if (paramInt < 1) {
			paramInt = 1;
		}

		// The unsigned shift makes the number non-negative, so the remainder falls in 0..99 and is
		// below p with a chance of about p/100.
		return (rnd.nextInt() >>> 1) % 100 < paramInt;
	}

	public static int getVideoRate() {
		String videoRate = me.unity.getConfig("videoRate");
		// Returns 0 when "videoRate" is missing.
		return videoRate == null ? 0 : Integer.valueOf(videoRate);
	}


	public static String getName() {
		return me.unity.getName();
	}

	public static boolean exitGameShow() {
		return me.unity.exitGameShow();
	}

	public static void exitGame() {
		showLog("exitGame:");

		me.unity.exitGame(new UnityExitCallback() {
			@Override
			public void exit() {
				// Confirming exit finishes the activity and then ends the process; cancel does
				// nothing.
				me.finish();
				System.exit(0);
			}

			@Override
			public void cancel() {
			}
		});
	}

	public static void moreGame() {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				me.unity.moreGame();
			}
		});

	}

	public static String buDan() {
		String name = getName();
		// Only "huawei" and "vivo" channels are checked; any other channel, or an empty store,
		// returns "-1".
		if (name.equals("huawei") || name.equals("vivo")) {

			String key = null;
			Map map = me.getSharedPreferences("lost_order", Context.MODE_PRIVATE).getAll();


			String order = "";
			if (map.size() > 0) {
				for (Object keyobj : map.keySet()) {
					key = (String) keyobj;
					System.out.println("key=====" + key);
					// Each stored value is parsed as an int and followed by "|", so values "3" and
					// "5" give "3|5|" in the map's iteration order. Each entry is removed once it
					// is read.
					order += Integer.valueOf((String) map.get(key)) + "|";
					me.getSharedPreferences("lost_order", Context.MODE_PRIVATE).edit().remove(key).commit();

				}
				showLog("order:" + order);
				return order;
			}
		}
		return "-1";

	}

	static boolean isFirst = true;

	/**
	 * Only logs; for events of 100 or more it also logs event/100, so 305 logs map_3.
	 */
	public static void setTrackingIO(int map) {
		ShowLog("Tracking setTrackingIO::event_" + map);
		if(map >= 100){
			ShowLog("Tracking setTrackingIO::map_" + map / 100);
		}

	}

	public static void openYinsi() {

		ShowLog("openYinsi");
		me.runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent();
				intent.putExtra("isView", true);
				// Starts the activity by class name with isView set to true, so that class must be
				// in the app.
				intent.setClassName(me, "com.leyou.channel.sdk.YhxyActivity");
				me.startActivity(intent);
			}
		});
	}

	public static void showLog(String msg) {
		// Logging for the JS bridge; ShowLog below uses the shorter "bus:" prefix.
		System.err.println("bus vivo::JS android interface:" + msg);
	}

	public static void myMakeText(final String str)
	{
		m_Handler.post(new Runnable() {
			public void run() {
				// Posted to the main handler so the toast is shown on the UI thread.
				Toast.makeText(me, str, Toast.LENGTH_LONG).show();
			}
		});
	}

	public static void toText()
	{
		m_Handler.post(new Runnable() {
			public void run() {
			}
		});
	}

	public static void ShowLog(String str) {
		System.err.println("bus:" + str);
	}

	public static void callBackGame( final String fun,final String params) {
		// Posting here makes CallBackToJS run on the main thread whichever thread the SDK callback
		// came from.
		m_Handler.post(() -> ExportJavaFunction.CallBackToJS(CrossInterfaceImpl.class, fun, params));
	}
	public static void callBackGame(final String fun) {

		callBackGame(fun, "");
	}

}
