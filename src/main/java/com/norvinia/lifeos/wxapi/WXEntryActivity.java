/*
 * Inherits all callback handling from AbsWXCallbackActivity, adding no members.
 */
package com.norvinia.lifeos.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
