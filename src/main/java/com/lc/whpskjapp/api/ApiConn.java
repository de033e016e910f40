/*
 * Central table of server endpoints for the app's HTTP layer, held as string constants in one
 * interface. HTTP is the root, and SERVICE and IMAGE_URL are built from it, so changing the host
 * in one place moves every value derived from it. Most constants are relative paths: a request
 * class names one in its @HttpInlet annotation, while BaseAsyPost names SERVICE in @HttpServer.
 * The constants near the end are absolute, built as SERVICE plus a path. Some of them end in a
 * query key, and the caller appends the value.
 */
package com.lc.whpskjapp.api;

public interface ApiConn {
    /**
     * Root address; it ends with a slash, so appending a path needs no separator.
     */
    String HTTP = "https://api.example/";
    /**
     * Same string as HTTP, without the interfaces/ segment that SERVICE adds.
     */
    String IMAGE_URL = HTTP;
    String SERVICE = HTTP + "interfaces/";


    /**
     * The three login paths are used by AppWeChatLoginPost, AppSmsLoginPost and
     * AppUsernameLoginPost, and all three parse the reply into AppUsernameLoginBean.
     */
    String WECHAT_LOGIN = "login/wechat";//  微信登录
    String SMS_LOGIN = "auth/sms_login";//  验证码登录
    String USER_LOGIN = "login/index";//  用户名/手机号登录
    String REGISTER = "login/register";//  注册
    /**
     * CHANGE_PASSWORD is posted by ChangeLoginPswPost and CHANGE_PAY_PSW by ChangePayPswPost.
     */
    String CHANGE_PASSWORD = "Member/changepassword";//  修改登录密码(未登录)
    String CHANGE_PAY_PSW = "Member/changepaypassword";//  修改支付密码(未登录)


    String VERSION_NUMBER = "share/version_number";//  软件版本号检测
    String MEMBER_GET_CODE = "index/get_code";//  获取验证码


    String REGESTER = "my/authentication";//认证信息


    /**
     * ---------------------------个人中心---------------------------
     */
    String MY_INDEX = "Member/index";//  我的首页
    String CHANGE_AVATAR = "person/change";//  修改头像
    String CHANGE_NIKENAME = "person/nickname";//  修改昵称
    String PERSON_JOIN = "person/join";//  与我们合作
    String LOGOUT_POST = "person/loginzx";//  注销
    String UPDATE_PAY_PASSWORD = "setting/update_pay_password";//  修改支付密码
    /**
     * FORGET_PAY_PASSWORD and SET_PAY_PASSWORD hold the same path as CHANGE_PAY_PSW. They are
     * separate constants, so editing one string does not move the others.
     */
    String FORGET_PAY_PASSWORD = "Member/changepaypassword";//  找回支付密码
    String SET_PAY_PASSWORD = "Member/changepaypassword";//  设置支付密码
    String FORGET_LOGIN_PSW = "index/setpwd";//  忘记登录密码时
    String SERVICE_EVALUATE = "person/satisfied";//  服务评价
    String SERVICE_EVALUATE_RECORD = "person/satisfied_l";//  服务评价记录
    String SERVICE_EVALUATE_DETAIL = "person/satisfied_info";//  服务评价详情
    String DEL_EVALUATE_RECORD = "person/satisfied_del";//  删除服务评价记录
    String BOOK_SHOW = "person/book_show";//  代客下单页面
    String PERSON_DIAL = "person/dial";//  电话收益记录
    String DEL_PHONE_RECORD = "person/phone_d";//  删除电话收益记录
    String PERSON_BOOK = "person/book";//  提交代客下单
    String PERSON_BOOK_LIST = "person/book_list";//  代客下单记录
    String PERSON_INVITE = "person/invite";//  我的邀请
    String PERSON_PHONE = "person/phone";//  电话收益
    String PERSON_PIN_CAOZUO = "person/pin_caozuo";//  牌子
    String PERSON_PIN_DEL = "person/pin_del";//  牌子删除
    String PERSON_PIN_LIST = "person/pin_list";//  牌子信息
    String PERSON_MY_PIN_LIST = "person/my_pin_list";//  我的牌子信息
    String PERSON_PIN_SHOW = "person/pin_show";//  牌子信息上传
    String PERSON_ZHAO_SHOW = "person/zhao_show";
    String WANSHAN_SAVE = "person/wanshan_save";//  完善信息
    String WANSHAN_SHOW = "person/wanshan_show";//  完善信息详情


    /**
     * ---------------------------公共---------------------------
     */
    String COMMON_UPLOAD = "common/upload";

    /**
     * ---------------------------回收农户---------------------------
     */
    String ZHAO_CAOZUO = "person/zhao_caozuo";//猪种招操作
    String ZHAO_LIST = "person/zhao_list";//猪种招列表
    String RECRUIT_DRIVERS_DELETE = "person/zhao_del";//招募司机删除
    String MY_ZHAO_LIST = "person/my_zhao_list";//招募司机列表


    /**
     * ---------------------------生产农户---------------------------
     */
    String SHENGCHAN_INDEX = "shengchan/fen_top";// 评分卡筛选主页
    String SHENGCHAN_FEN_DOWN = "shengchan/fen_down";//评分保存
    String HUISHOU_ZHU_TOP = "huishou/zhu_top";// 育种评分查询
    String HUISHOU_ZHU_DOWN = "huishou/zhu_down";//  生长指数 建议 提交
    String HUISHOU_FEN_INDEX = "huishou/fen_index";//--生产评分卡信息
    String SHENGCHAN_ZHU_TOP = "shengchan/zhu_top";//  猪场规划主页


    /**
     * ---------------------------消费记录---------------------------
     */
    String BUY_RECORD = "person/history";//购买记录
    /**
     * Same path as REFUND_DETAILS; likewise, BUY_RECORD shares its path with ORDER_LIST_POST.
     */
    String BUY_RECORD_DETAIL = "person/history_i";//购买记录详情

    /**
     * ---------------------------牌子---------------------------
     */
    String CAR_ADD = "person/car_add";//添加牌子信息
    String CAR_DEL = "person/car_del";//删除牌子
    String CAR_LIST = "person/car_list";//牌子列表
    String CAR_SHOW = "person/car_show";//牌子详情
    String CAR_UPDATE = "person/car_update";//修改牌子

    /**
     * ---------------------------猪精灵---------------------------
     * 旺农户    公畜情况查询
     */
    String PIG_STATISTICS_DUIBI_INDEX = "statistics/pig_duibi_index";// 主页对比数据
    String PIG_STATISTICS_QUSHI_INDEX = "statistics/pig_qushi_index";// 主页走势数据

    /**
     * ---------------------------统计---------------------------
     * 旺农户   营业数据
     */
    String STATISTICS_DUIBI_INDEX = "statistics/duibi_index";// 主页对比数据
    String STATISTICS_QUSHI_INDEX = "statistics/qushi_index";// 主页走势数据


    /**
     * Not to be confused with HUISHOU_ZHU_DOWN: the two paths differ only in their first segment.
     */
    String DATA_STATISTICS_DETAIL = "shengchan/zhu_down";//数据统计详情
    /**
     * ---------------------------品牌---------------------------
     */
    String BUSINESS_TYPE = "index/class_list";//业务类型

    /**
     * ---------------------------筛选---------------------------
     */
    String HOT_LIST = "index/hot_list";//筛选牌子
    String TEACHER_BANNER = "teacher/banner";//  老师banner
    String TEACHER_BANNERINFO = "teacher/bannerinfo";//  讲师详情

    String TEACHER_STATISTIC = "teacher/statistic";//  统计

    String CREATE_YUEDU_RECORD = "person/create_yuedu_record";// 阅读数+1


    /**
     * ---------------------------地址管理---------------------------
     * 地址列表
     * 添加地址
     * 编辑地址页面
     * 修改地址
     * 设置默认地址
     * 删除地址
     */
    String ADDRESS_LIST = "index/addrlist";
    String ADDRESS_ADD = "index/addraddsave";
    String ADDRESS_INFO = "index/addredit";
    String UPDATE_ADDRESS = "index/addreditsave";
    String ADDRESS_DEFAULT = "index/make_moren";
    String DELETE_ADDRESS = "index/add_del";

    /**
     * ---------------------------公共---------------------------
     */
    String HOME_INDEX = "index/home";//主页面
    String GOOD_LIST_SEARCH = "index/product";//品牌
    String STORE_LIST_SEARCH = "index/store";//经销商
    String STORE_DETAIL = "index/store_i";//经销商详情
    String GOODS_DETAIL = "index/productinfo";//商品详情
    String STORE_TYPE = "index/store_c";// 经销商类型
    String CAR_SHOP = "index/car_shop";// 商铺
    /**
     * Posted by CityChooseGet, whose parser expects data as groups, each with initials and a list
     * of entries with area_name and id.
     */
    String CITY_LIST = "index/country";//城市列表
    String HOT_SEARCH = "";
    String MESSAGE_LIST = "index/notice";//消息列表
    String DELETE_ORDER = "";
    String CUSTOMER_SERVICE_HOTLINE = "Info/customer";//客服热线
    String EXPRESS_DETAILS = "";
    String CONFIRM_TAKE = "order/shouhuo";//确认收货
    String NOPAY_CANCEL_ORDER = "order/quxiao";//待支付取消订单
    String REFUND_DETAILS = "person/history_i";
    String INDEX_CONFIG = "index/config";
    String INDEX_BANBEN = "index/banben";//版本信息
    String INDEX_PROJECT = "index/project";
    String INFO_REASONS = "info/reasons";//退款原因
    String TUIKUAN_PAGE = "order/tuikuan_page";//退款信息
    String TUIKUAN_SAVE = "order/tuikuan_save";//退款申请
    String INVITE_LIST = "Member/invitation";//邀请好友信息
    String BALANCELOG = "Member/balancelog";// 余额明细
    /**
     * Same path as SHOP_RECHARGE further down.
     */
    String RECHARGE_CONFIRM = "Shop/recharge";// 充值
    String PAY_DETAIL = "Stored/storedlog";// 充值明细列表
    String SHOP_TYPE = "Stored/shoptype"; // 充值分类
    String MESSAGELIST = "Member/messagelist"; // 消息
    String FRAM_MAN_HOME_INDEX_DOWN = "index/down_index";    //销售人员 数据
    String SALES_MAN_HOME_INDEX = "index/top_index";    //个人中心头像和名字
    String SALES_MAN_PLANTER_MY = "person/index";    //查看用户信息
    String APPLET_MY_INFO = "Auth/binding";// 小程序绑定账号
    String GET_ORGANIZATION = "index/get_organization";   //选择业务员
    String COLLECT = "person/collect"; //收藏
    String UNCOLLECT = "person/collect_del"; // 取消收藏
    String COLLECT_GOOD_LIST = "person/mycproduct"; // 收藏的商品
    String COLLECT_STORE_LIST = "person/mycshop"; // 收藏的经销商
    String PULLING_GOODS = "person/shun_list"; // 牵引类型列表
    String PULLING_GOODS_CAOZUO = "person/shun_caozuo"; // 牵引新增编辑
    String PULLING_GOODS_DELETE = "person/shuncar_del"; // 牵引删除
    String PULLING_GOODS_LIST = "person/my_shun_list"; // 牵引列表
    String PULLING_GOODS_SHOW = "person/shun_show"; // 牵引详情
    String OLD_CAR_ADD = "person/old_caozuo";//二手车添加
    String OLD_CAR_RELEASE_LIST = "person/my_oldcar_list";//二手车发布列表
    String OLD_CAR_LIST = "person/oldcar_list";//二手车列表
    String OLD_CAR_DELETE = "person/oldcar_del";//二手车删除
    String OLD_CAR_SHOW = "person/oldcar_show";//二手车详情
    String BUY_NEW_CAR_ADD = "person/new_caozuo";//新车招购添加
    String BUY_NEW_CAR_LIST = "person/my_newcar_list";//新车招购车列表
    String BUY_NEW_CAR = "person/newcar_list";//新车招购
    String BUY_NEW_CAR_DELETE = "person/newcar_del";//新车招购删除
    String BUY_NEW_CAR_SHOW = "person/newcar_show";//新车招购详情
    String SURVEILLANCE_VIDEO = "monitoring/index";//监控首页


    //-------------------------------微信小程序---------------------------
    String WECHAT_LOGIN_POST = "applet_my/app_login";//微信小程序登录绑定
    String LOGIN_POST = "Auth/shop_login"; //经销商登录
    String ORDER_LIST_POST = "person/history"; //经销商待支付等列表
    String SHOPINDEX = "Shop/index";
    /**
     * Requested by BalanceMyCodePost, which parses the reply into BalanceMyCodeResult.
     */
    String BALANCE_MYCODE = "balance/mycode"; //经销商钱包二维码
    /**
     * Same path as MY_INDEX; BalanceWithdrawalPost requests it and parses the reply as
     * BalanceWithdrawalResult.
     */
    String BALANCE_WITHDRAWAL = "Member/index"; //提现页面信息


    /**
     * Posted by BalanceWithdrawalConfirmPost with its user_id, openid and total fields.
     */
    String BALANCE_WITHDRAWAL_CONFIRM = "Member/withdrawal_add"; //微信提现
    /**
     * Posted by BalancePayPost, which goes through BaseAsyPostForm rather than BaseAsyPost.
     */
    String BALANCE_PAYMENT = "Shop/processingpay"; //支付确认
    String CONSUMPTION_CONFIRM = "Shop/xiaofei"; //消费确认
    String SHOP_RECHARGE = "Shop/recharge"; //充值确认
    String UPLOAD_PIC = "Member/upload"; //图片上传

    String ORDER_CREATE = "order/create"; //创建订单接口(支付用)
    String WXPAY_NEWPAY = "order/pay"; //微信支付
    String RECHARGE_TYPE = "pay/recharge"; //余额充值
    String INTEGRAL_MY_CONVERSION = "order/confirm"; //积分抵扣

    //余额充值支付结果回调通知
    String WECHAT_PAY_NOTIFYURL = SERVICE + "wx/paidNotify"; //微信充值通知
    String ALIPAY_NOTIFYURL = SERVICE + "ali/notifyurl"; //支付宝充值通知


    /**
     * These page URLs already include SERVICE, so prefixing them with SERVICE again would put it
     * in twice.
     */
    String USER_WEBURL = SERVICE + "index/agreement"; //用户协议
    String USER_PRIVACY_WEBURL = SERVICE + "index/privacy"; //隐私政策
    String NEGOTIATION_URL = SERVICE + "index/negotiation";
    /**
     * This constant and the next three end in a query key with no value, and the caller appends
     * the id; for example, id 12 gives SERVICE + html/article_view?article_id=12.
     */
    String ARTICLE_VIEW_WEB = SERVICE + "html/article_view?article_id="; //帮助中心
    String NOTICE_DETAIL = SERVICE + "index/notice_i?id="; //消息详情
    String GOODS_DETAIL_URL = SERVICE + "index/content_p?id="; //商品详情
    String INFO_VIEW = SERVICE + "web/web?id="; //资讯详情


    String SETTING_FEEDBACK = "person/feedback";//意见反馈

}
