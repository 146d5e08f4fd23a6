/*
 * Builds one order as a sorted map: a fresh order id, the product, count, price, pay type and user
 * fields, an optional voucher, and last a sign over all of them. The TreeMap's key order fixes the
 * order in which the sign text is built, and the sign is put in last, so it never signs itself.
 */
package com.sg.brironor.unity.fakeServer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The game's order side, kept in the app: numbers each order and signs its params with the app secret.
 */
public class FakeServer {
    public static String APP_KEY;
    /**
     * Must be set before getPayParams, since it ends the signed text.
     */
    public static String APP_SECRET;

    /**
     * The order's params, with "sign": the MD5 of "key=value&amp;" over the params in key order, then
     * APP_SECRET.
     */
    public static Map<String, String> getPayParams(String uid, String sid, String pName, String pCode, int pCount,
                                                   int price, int pType, String voucherId) {
        Map<String, String> params = new TreeMap<String, String>();
        // The 32 hex digits of a random UUID without dashes, new on every call.
        params.put("orderId", UUID.randomUUID().toString().replace("-", ""));
        params.put("productName", pName);
        params.put("productCode", pCode);
        params.put("count", "" + pCount);
        params.put("price", "" + price);
        params.put("payType", "" + pType);
        params.put("userId", uid);
        params.put("nickName", sid);
        // A null voucher is left out of both the params and the sign text.
        if (voucherId != null) {
            params.put("voucherId", voucherId);
        }
        // The text reads
        // count=1&nickName=…&orderId=…&payType=…&price=600&productCode=…&productName=…&userId=…&
        // followed by the secret.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        params.put("sign", md5(text.append(APP_SECRET).toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Sign 1 keeps the number non-negative, and %032x restores the leading zeros that
            // BigInteger drops, so the result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
