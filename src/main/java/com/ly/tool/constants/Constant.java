/*
 * Holds string keys and integer codes shared across the app, plus a page size of 10 and a suffix
 * text.
 */
package com.ly.tool.constants;

/**
 * 类描述：常量
 */
public class Constant {

    /**
     * Starts with a newline, so appending it to text puts the suffix on its own line.
     */
    public static final String AI_TIP = "\n（AI生成）";

    public static final int DATABASE_PAGE_SIZE = 10;

    public static final String EXTRA_URL = "EXTRA_URL";

    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    public static final String EXTRA_ID = "EXTRA_ID";

    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static final String EXTRA_DATA = "EXTRA_DATA";

    public static final String WXAPPID_KEY = "wxappId";

    public static final String disableAlipay_KEY = "disableAlipay";

    public static final String BAIDU_TOKEN = "BAIDU_TOKEN";

    /**
     * These three ints are separate fixed values with no shown relation to each other.
     */
    public static final int TOKEN_CODE = 900;

    public static final int RESULT_CODE = 1001;

    public static final int REQUEST_CODE = 1002;

    public static final String APP_DOWNLOAD_URL = "app_download_url";

    public static final String IS_PROTOCOL_AGREE = "IS_PROTOCOL_AGREE";

    public static final String IS_FIRST_USER = "IS_FIRST_USER";
}
