/*
 * Adapts the Unity base class to the MetaApi SDK for init, login and payment, and hands config,
 * lifecycle, exit and more-games calls to an SGPay instance. The constructor copies AppKey and
 * appSecret from BuildConfig into FakeServer's static fields, and init passes the key to
 * MetaApi.initMetaSdk. A successful init starts login, and SGUnityLoginListener writes uid and sid
 * onto this object. pay later passes uid and sid to FakeServer.getPayParams to fill the SDK's pay
 * parameters. A failed init or a failed login calls FcmUtils.runAge.
 */
package com.sg.brironor.unity;

import android.app.Activity;

import com.meta.android.mpg.common.EventResult;
import com.meta.android.mpg.common.MetaApi;
import com.meta.android.mpg.common.api.InitCallback;
import com.meta.android.mpg.common.api.PayCallback;
import com.meta.android.mpg.common.api.PayParams;
import com.sg.brironor.pay.ExitCallback;
import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.unity.fakeServer.FakeServer;

import java.util.UUID;

public class SGUnity extends Unity {
	private SGPay sgPay;

	public SGUnity(final Activity activity, final UnityInitCallback callback) {
		super(activity, callback);

		// SGPay gets this adapter and the init callback; most overrides below just forward to it.
		sgPay = new SGPay(this, callback);

		try {
			// The class is loaded by name through reflection, so any lookup or cast failure is
			// only printed, and FakeServer keeps whatever key values it already held.
			Class<?> buildConfig = Class.forName("com.sg.brironor.unity.BuildConfig");
			FakeServer.APP_KEY = (String) buildConfig.getField("AppKey").get(null);
			FakeServer.APP_SECRET = (String) buildConfig.getField("appSecret").get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		showLog("233 param:" + FakeServer.APP_KEY);
	}

	@Override
	public String getName() {
		// A null pay type is reported as "nosdk", which CrossInterfaceImpl.isNosdk tests for.
		String name = sgPay.getPayType();
		if (name == null) {
			name = "nosdk";
		}
		return name;
	}

	@Override
	public String getConfig(String key) {
		return sgPay.getConfig(key);
	}

	@Override
	public void init() {
		// SGPay and FcmUtils are set up before the SDK init starts, so both are ready when the
		// init callback runs.
		sgPay.init();
		FcmUtils.init(activity);

		showLog(FakeServer.APP_KEY);
		MetaApi.initMetaSdk(activity.getApplication(), FakeServer.APP_KEY, new InitCallback() {
			@Override
			public void onInitialized(EventResult eventResult) {
				// Only SUCCESS starts a login, whose finish callback is empty; any other result is
				// logged and handed to FcmUtils.runAge.
				if (eventResult == EventResult.SUCCESS) {
					login(new UnityLoginCallback() {
						@Override
						public void loginFinish() {

						}
					});
				} else {
					showLog("init failed");
					showLog(eventResult.getMessage());
					FcmUtils.runAge();
				}
			}
		});
	}

	public void showLog(String str) {
		System.err.println("233:" + str);
	}

	@Override
	public void login(final UnityLoginCallback callback) {
		MetaApi.login(activity, new SGUnityLoginListener(this, callback));
	}

	/**
	 * Package-private so SGUnityLoginListener can write them; they stay empty until a login
	 * succeeds.
	 */
	String uid = "";
	String sid = "";

	@Override
	public void pay(int uiMode, int index, final UnityPayCallback callback) {
		// uiMode is ignored here.
		pay(index, callback);
	}

	String order;

	private void pay(final int id, final UnityPayCallback callback) {
		PayInfo payInfo = payInfos.get(id);
		// A price of 1 is checked against the limit as 10, while any other price is checked as is
		// (1 becomes 10, 600 stays 600); the SDK is still charged payInfo.price.
		int price = payInfo.price == 1 ? 10 : payInfo.price;
		if (!FcmUtils.isLimitMoney(activity, price)) {
			// When the limit check fails, the SDK is never called and the game gets an empty
			// failure message.
			callback.payFail(id, "");
			return;
		}

		 // Reloads the same PayInfo and stores a fresh order id in the order field.
		 payInfo = createTestPayInfo(id);
		// com.meta.android.mpg.common.api.PayCallback
		MetaApi.pay(activity, payInfo.name, "" + payInfo.index, 1, payInfo.price, new PayCallback() {
			@Override
			public void onPay(String pName, String pCode, int pCount, int price, int pType, String voucherId, PayParams payParams) {
				// The SDK's pay parameters are built from the uid and sid stored at login.
				payParams.fill(FakeServer.getPayParams(uid, sid, pName, pCode, pCount, price, pType, voucherId));
			}

			@Override
			public void payResult(EventResult eventResult) {
				// SUCCESS maps to paySuccess and ERROR_PAY_CANCEL to payCancel; every other result
				// goes to payFail with the result code as text.
				if (eventResult == EventResult.SUCCESS) {
					callback.paySuccess(id);
				} else if (eventResult == EventResult.ERROR_PAY_CANCEL) {
					callback.payCancel(id);
				} else {
					callback.payFail(id, "" + eventResult.getCode());
				}
			}
		});
	}

	private PayInfo createTestPayInfo(int id) {
		PayInfo payInfo = payInfos.get(id);
		order = initOrderId();
		return payInfo;
	}

	private String initOrderId() {
		// Takes a random UUID, drops its dashes to get 32 hex characters, and keeps the first 16.
		return UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
	}

	@Override
	public void moreGame() {
		sgPay.moreGame();
	}

	@Override
	public void exitGame(final UnityExitCallback callback) {
		String payType = sgPay.getPayType();
		// Carriers "cmcc" and "ctcc" show SGPay's own exit flow; every other channel uses the base
		// defaultExit.
		if ("cmcc".equals(payType) || "ctcc".equals(payType)) {
			sgPay.exit(new ExitCallback() {
				@Override
				public void exit() {
					callback.exit();
				}

				@Override
				public void cancel() {
					callback.cancel();
				}
			});
		} else {
			defaultExit(sgPay, callback);
		}
	}

	@Override
	public boolean exitGameShow() {
		String payType = sgPay.getPayType();
		// Returns false exactly for the pay types that exitGame routes to SGPay's exit flow.
		if ("cmcc".equals(payType) || "ctcc".equals(payType)) {
			return false;
		}
		return true;
	}


    @Override
    public boolean moreGameShow() {
		String payType = sgPay.getPayType();
		// The more-games entry is shown only for "ctcc".
		if ("ctcc".equals(payType)) {
            return true;
        }

		return false;
    }

	@Override
	public int getSimID() {
		return sgPay.getSimId();
	}

	@Override
	public void onPause() {
		sgPay.onPause();
	}

	@Override
	public void onResume() {
		sgPay.onResume();
	}

	@Override
	public void resetPay() {
		sgPay.resetPay();
	}

	@Override
	public void prePay(int index, int[] payIndexs) {
		sgPay.prePay(index, payIndexs);
	}
}
