package com.drarofen.lywl.youyi.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/**
 * @description: 请将微信相关的 Entry 类放到包名.wxapi 下
 */


public class WXEntryActivity extends QGWXEntryActivity {

}
