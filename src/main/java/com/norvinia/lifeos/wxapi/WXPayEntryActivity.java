/*
 * Inherits all payment callback handling from AbsWXPayCallbackActivity, adding no members.
 */
package com.norvinia.lifeos.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
