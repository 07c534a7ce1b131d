/*
 * Central table of web-service addresses for the app. Every member is a String constant that is
 * implicitly public, static and final, so any class reads it as HttpConfig.NAME without an
 * instance. Most addresses are built by joining BACK_SERVER_URL with a path. The push, version,
 * read-message and merchant-image addresses, and H5Url, spell out their hosts in full instead.
 * Addresses ending in "?" expect the caller to append a query string directly; the others are bare
 * paths, so the caller adds its own separator or sends a body.
 */
package com.elberel.sjdl.config;

/**
 * Each constant here is a constant expression, so javac copies its value into every class that
 * reads it. After editing a value, the reading classes must be recompiled too, or they keep the
 * old string.
 */
public interface HttpConfig {

    // 推送开仓
    String SWITCH_POWER = "https://agent.backend.example/mapi/push/switchPower";
    // 推送列表
    String PUSH_LIST = "https://agent.backend.example/mapi/push/list";
    // 版本更新
    String GETVERSION = "https://agent.backend.example/mapi/version/getVersion?";
    /**
     * 上传文件
     */
    String MEDIA_UPLOAD = "mediaUpload";

    // 获取未读消息数量
    String NOT_READ_COUNT = "https://agent.backend.example/mapi/push/notReadCount";

    // 消息已读
    String READ_MESSAGE = "https://agent.backend.example/mapi/push/readMessage";

    //接口地址
    String BACK_SERVER_URL = "https://agent.backend.example";

    /**
     * This host is separate from BACK_SERVER_URL and not derived from it, so switching the backend
     * host leaves this value unchanged.
     */
    String H5Url = "https://appshop.backend.example";

    // 商户图片上传
    String MERCHANT_UPLOAD = "https://images.backend.example/resource/upload";

    String IDAUTH = BACK_SERVER_URL + "/mapi/agent/aesIdAuth?";

    // 刷新登录用户
    String REFRESH_APPUSER = BACK_SERVER_URL + "/mapi/agent/refreshAesAppUser";

    /**
     * Ends in "?", like LOGINBYPWD and LOGINBYSMS, so the query goes straight after it with no
     * extra separator.
     */
    String FORGETLOGINPWD = BACK_SERVER_URL + "/mapi/agent/forgetLoginAesPwd?";//忘记密码

    /**
     * Points at stat/merchantCharts, while MECHANTCHARTS below points at
     * stat/manageMerchantCharts. The two are separate server paths, not aliases of each other.
     */
    String MECHANTCHARTS_OLD = BACK_SERVER_URL + "/mapi/stat/merchantCharts";//商户统计

    String MECHANTCHARTS = BACK_SERVER_URL + "/mapi/stat/manageMerchantCharts";//代理商商户统计

    /**
     * TYPECHARTS and TURNOVECHARTS share the /mapi/stat/manage prefix with MECHANTCHARTS and carry
     * no "?", so any query needs its own separator.
     */
    String TYPECHARTS = BACK_SERVER_URL + "/mapi/stat/manageTypeCharts";//代理商对商户分润类型

    String TURNOVECHARTS = BACK_SERVER_URL + "/mapi/stat/manageTurnoverCharts";//代理商对商户流水统计和分润

    String LOGINBYPWD = BACK_SERVER_URL + "/mapi/agent/aesLoginByPwd?";//密码登录

    String LOGINBYSMS = BACK_SERVER_URL + "/mapi/agent/aesLoginBySms?";//短信登录

    String SMS_SEND = BACK_SERVER_URL + "/mapi/sms/send?";//发送短信

    String LOGOUT = BACK_SERVER_URL + "/mapi/agent/logout?";//登出

    String EQUIPMENTLIST = BACK_SERVER_URL + "/mapi/equipment/equipmentList?";//设备列表查询；在节点目录、根据sim/sn查询、根据商户号查询时传参

    /**
     * 扫码
     */
    String IS_SCAN_MINE = BACK_SERVER_URL + "/mapi/agent/scan";

    /**
     * EQUIPMENTOFFLINE and EQUIPMENTMISSINGPOWER sit beside EQUIPMENTLIST under /mapi/equipment/
     * and take their query after the trailing "?".
     */
    String EQUIPMENTOFFLINE = BACK_SERVER_URL + "/mapi/equipment/equipmentOffline?";

    String EQUIPMENTMISSINGPOWER = BACK_SERVER_URL + "/mapi/equipment/equipmentMissingPower?";

    // 设备锁定/解锁
    String LOCK_OR_UNLOCK = BACK_SERVER_URL + "/mapi/equipment/lock?";

    /**
     * 查询代理商汇总统计信息
     */
    String MYSUM = BACK_SERVER_URL + "/mapi/stat/mySum?";

    /**
     * Uses /mapi/stat/ like MYSUM, whereas the partner and agent sums below use /mapi/aesStat/.
     * The two prefixes are distinct paths on the server.
     */
    String INDEXINCOMESTAT = BACK_SERVER_URL + "/mapi/stat/indexIncomeStat?";
    /**
     * 查询合伙人汇总
     */
    String PARTNE_RSUM = BACK_SERVER_URL + "/mapi/aesStat/partnerSum?";

    /**
     * 查询代理商旗下所有代理汇总
     */
    String AGENT_SUM = BACK_SERVER_URL + "/mapi/aesStat/agentSum?";
    //    设备挪动
    String MODIFYPOSITION = BACK_SERVER_URL + "/mapi/equipment/modifyPosition?";
    //查询代理商旗下代理和合伙人设备数
    String AGENT_EQUIPMENT = BACK_SERVER_URL + "/mapi/aesStat/agentEquipment?";
    //查询代理商旗下代理和合伙人商户数
    String AGENT_MERCHANT = BACK_SERVER_URL + "/mapi/aesStat/agentMerchant?";
    //查询我和合伙人旗下所有商户
    String MY_OR_PARTNER_MERCHANT = BACK_SERVER_URL + "/mapi/aesStat/myOrPartnerMerchant?";
    //查询我和合伙人下所有商户信息
    String MERCHANT_OPERATION = BACK_SERVER_URL + "/mapi/stat/statMerchantData?";
    //查询我和旗下商户设备总数
    String MY_OR_PARTNER_EQUIPMENT = BACK_SERVER_URL + "/mapi/stat/myOrPartnerEquipment?";
    //查询我和代理商旗下所有设备信息
    String EQUIPMENT_OPERATION = BACK_SERVER_URL + "/mapi/stat/statEquipmentData?";
    //查询我的旗下所有用户管理费分润
    String MY_OPERATION = BACK_SERVER_URL + "/mapi/stat/statMyData?";

    // 查询我的流水
    String MYORDER = BACK_SERVER_URL + "/mapi/order/myOrder";

    //    查询全部流水
    String MYALLORDER = BACK_SERVER_URL + "/mapi/order/myAllOrder";

    // 合伙人流水
    String PARTNER_ORDER = BACK_SERVER_URL + "/mapi/order/myPartnerOrder";

    // 根据订单ID查询订单详情
    String ORDER_DETAIL_BY_ID = BACK_SERVER_URL + "/mapi/order/orderDetail";

    // 根据订单号查询订单详情
    String ORDER_DETAIL_BY_NUM = BACK_SERVER_URL + "/mapi/order/orderDetailTwo";

    // 超时订单列表
    String TIMEOUT_ORDER = BACK_SERVER_URL + "/mapi/order/timeoutOrder";

    // 超时订单条数、分润总数
    String TIMEOUT_ORDER_COUNT = BACK_SERVER_URL + "/mapi/order/timeoutOrderCount";

    // 结束处理超时订单
    String TIMEOUT_END_ORDER = BACK_SERVER_URL + "/mapi/order/endOrder";

    // 查询上报断电未带电
    String LOST_ORDER = BACK_SERVER_URL + "/mapi/order/lostOrder";

    // 代理商品牌方旗下全部代理商、商户、设备
    String AGENT_PARTNER_OPERATION = BACK_SERVER_URL + "/mapi/stat/statAgentData?";
    // 查询个数
    String AGENTCOUNT = BACK_SERVER_URL + "/mapi/myAgent/agentCount?";

    /**
     * The list, find and set addresses here sit under /mapi/myAesAgent/, while AGENTCOUNT above
     * uses /mapi/myAgent/. Of the four, only AGENTORPARTNERSET has no trailing "?".
     */
    String AGENTLIST = BACK_SERVER_URL + "/mapi/myAesAgent/agentList?";//查询我的代理商

    String PARTNERLIST = BACK_SERVER_URL + "/mapi/myAesAgent/partnerList?";//查询我的合伙人

    String AGENTORPARTNERFIND = BACK_SERVER_URL + "/mapi/myAesAgent/agentOrPartnerFind?";//查询代理商或合伙人

    String AGENTORPARTNERSET = BACK_SERVER_URL + "/mapi/myAesAgent/agentOrPartnerSet";//设置代理商或合伙人

    /**
     * Ends in list2 with no "?", unlike MERCHANT_COUNT, so a query appended to it needs its own
     * "?".
     */
    String MERCHANT_LIST = BACK_SERVER_URL + "/mapi/aesmerchant/list2";//商户列表查询

    String MERCHANT_COUNT = BACK_SERVER_URL + "/mapi/aesmerchant/count?";//商户列表个数

    /**
     * Deletion, member listing and member removal use /mapi/merchant/, not the /mapi/aesmerchant/
     * used by add, update, find and addMember. A change to either prefix must be made on each
     * group separately.
     */
    String MERCHANT_DEL = BACK_SERVER_URL + "/mapi/merchant/del?";//删除商户

    String MERCHANT_CHECK = BACK_SERVER_URL + "/mapi/aesmerchant/merchantCheck?";

    String ADD = BACK_SERVER_URL + "/mapi/aesmerchant/add?";

    String UPDATE = BACK_SERVER_URL + "/mapi/aesmerchant/update?";

    String FIND = BACK_SERVER_URL + "/mapi/aesmerchant/find?";

    String FINDMERCHANTTYPE = BACK_SERVER_URL + "/mapi/aesmerchant/findMerchantType?";

    String ADDMEMBER = BACK_SERVER_URL + "/mapi/aesmerchant/addMember?";

    String MEMBERLIST = BACK_SERVER_URL + "/mapi/merchant/memberList?";

    String DELMEMBER = BACK_SERVER_URL + "/mapi/merchant/delMember?";

    /**
     * Both migration addresses are bare paths under /mapi/merchant/ with no query marker.
     */
    String MIGRATION_MERCHANT = BACK_SERVER_URL + "/mapi/merchant/merchantMigration";

    String MIGRATION_MERCHANT_RECORD = BACK_SERVER_URL + "/mapi/merchant/migrationRecordLog";

    String SIM_BILL = BACK_SERVER_URL + "/mapi/simbill/bill";//话费查询

    String SIM_BILL_HISTORY = BACK_SERVER_URL + "/mapi/simbill/billHistory";//查询话费历史

    String SIM_BILL_PAY = BACK_SERVER_URL + "/mapi/simbill/pay";//话费充值

    //设备4个pop信息
    String POPLIST= BACK_SERVER_URL + "/mapi/equipment/popList?";

    /**
     * Pairs with POPLIST above; both end in "?".
     */
    String POPOK= BACK_SERVER_URL + "/mapi/equipment/popOk?";

    String EQUIPMENTMOVERECORD  = BACK_SERVER_URL + "/mapi/equipment/equipmentMoveRecord?";

    String EQUIPMENTMOVERECORDDETAIL  = BACK_SERVER_URL + "/mapi/equipment/equipmentMoveRecordDetail?";

    String UNBIND = BACK_SERVER_URL + "/mapi/equipment/unBind?";//解绑/绑定APP用户账号


    /**
     * EQUIPMENT_MULTIPLEADD, INIT_ADDEQUIPMENTLIST and EQUIPMENT_MULTIPLEFIND have no "?". The
     * recycle versions further down follow the same shape, with recycle in the path.
     */
    String EQUIPMENT_MULTIPLEADD = BACK_SERVER_URL + "/mapi/equipment/equipmentMultipleAdd";//添加设备

    String INIT_ADDEQUIPMENTLIST = BACK_SERVER_URL + "/mapi/equipment/initAddEquipmentList";//获取添加设备中转表信息


    String EQUIPMENT_MULTIPLEFIND = BACK_SERVER_URL + "/mapi/equipment/equipmentMultipleFind";//添加设备获取通道信息


    String UPDATENICKNAME = BACK_SERVER_URL + "/mapi/agent/updateNickname?";//修改昵称

    /**
     * Two separate pairs of phone-change addresses exist: the certUpdatePhoneAesStep pair here and
     * the updatePhoneStep pair below. They are distinct server paths, and each pair is numbered 1
     * and 2.
     */
    String CERTUPDATEPHONESTEP1 = BACK_SERVER_URL + "/mapi/agent/certUpdatePhoneAesStep1?";

    String CERTUPDATEPHONESTEP2 = BACK_SERVER_URL + "/mapi/agent/certUpdatePhoneAesStep2?";

    String UPDATELOGINPWD = BACK_SERVER_URL + "/mapi/agent/updateLoginAesPwd?";

    /**
     * The three pay-password addresses differ only by the final digit 1, 2 or 3 in the path, and
     * all end in "?".
     */
    String UPDATEPAYPWD1 = BACK_SERVER_URL + "/mapi/agent/updateAesPayPwd1?";

    String UPDATEPAYPWD2 = BACK_SERVER_URL + "/mapi/agent/updateAesPayPwd2?";

    String UPDATEPAYPWD3 = BACK_SERVER_URL + "/mapi/agent/updateAesPayPwd3?";

    String UPDATEPHONESTEP1 = BACK_SERVER_URL + "/mapi/agent/updatePhoneStep1?";

    String UPDATEPHONESTEP2 = BACK_SERVER_URL + "/mapi/agent/updatePhoneStep2?";

    /**
     * The power-address and power-order addresses from here through SUBMITPOWERORDER carry no "?".
     */
    String ADDPOWERADDRESS = BACK_SERVER_URL + "/mapi/equipment/addPowerAddress";

    String SELECTPOWERADDRESS = BACK_SERVER_URL + "/mapi/equipment/selectPowerAddress";

    String DELPOWERADDRESS = BACK_SERVER_URL + "/mapi/equipment/delPowerAddress";

    String UPDATEPOWERADDRESS = BACK_SERVER_URL + "/mapi/equipment/updatePowerAddress";

    String ADDPOWERINIT = BACK_SERVER_URL + "/mapi/equipment/addPowerInit";

    String POWERORDERLIST = BACK_SERVER_URL + "/mapi/equipment/powerOrderList";

    String POWERADDRESSLIST = BACK_SERVER_URL + "/mapi/equipment/powerAddressList";

    String SUBMITPOWERORDER = BACK_SERVER_URL + "/mapi/equipment/submitPowerOrder";

    String DELPARTNERORAGENT = BACK_SERVER_URL + "/mapi/myAesAgent/delPartnerOrAgent";

    String RECYCLEEQUIPMENTMULTIPLEADD = BACK_SERVER_URL + "/mapi/equipment/recycleEquipmentMultipleAdd";//添加回收设备

    String RECYCLEEQUIPMENTMULTIPLEFIND = BACK_SERVER_URL + "/mapi/equipment/recycleEquipmentMultipleFind";//添加回收设备获取通道信息

    String INIT_RECYCLE_EQUIPLIST = BACK_SERVER_URL + "/mapi/equipment/recycleInitAddEquipmentList";//添加回收设备获取中转表信息

    /**
     * Sits under /mapi/wallet/ rather than /mapi/equipment/ like the device-adding addresses
     * around it.
     */
    String ADD_POWER_COUNT = BACK_SERVER_URL + "/mapi/wallet/addPowerCount";//添加设备获取可用有效次数

    /**
     * The add, recycle, send and delete addresses from here to EQUIPMENTDELRECYCLESN all end in
     * "?", while QUERYAREA after them does not.
     */
    String EQUIPMENTRECYCLEADD = BACK_SERVER_URL + "/mapi/equipment/equipmentRecycleAdd?";

    String EQUIPMENTRECYCLESUBMIT = BACK_SERVER_URL + "/mapi/equipment/equipmentRecycleSubmit?";

    String EQUIPMENTSENDSUBMIT = BACK_SERVER_URL + "/mapi/equipment/equipmentSendSubmit?";

    String EQUIPMENTADD = BACK_SERVER_URL + "/mapi/equipment/equipmentAdd?";

    String EQUIPMENTDELSN = BACK_SERVER_URL + "/mapi/equipment/equipmentDelSn?";

    String EQUIPMENTDELRECYCLESN = BACK_SERVER_URL + "/mapi/equipment/equipmentDelRecycleSn?";

    String QUERYAREA = BACK_SERVER_URL + "/mapi/equipment/queryArea";

    String SENDROLE=BACK_SERVER_URL + "/mapi/equipment/sendRole?";

    /**
     * Lies under /mapi/aesmerchant/ with no "?", unlike most aesmerchant addresses above.
     */
    String UPDATE_MERCHANTPHONE = BACK_SERVER_URL + "/mapi/aesmerchant/updateMerchantPhone";


    /**
     * 商户权限列表
     */
    String PERMISSION_SHOW = BACK_SERVER_URL + "/mapi/merchant/permissionShow";

    /**
     * 推荐代理商或合伙人
     */
    String INVITE_AGENCY_PARTNER = BACK_SERVER_URL + "/mapi/agent/recommendedCode";

    // 回收扫码
    String RECYCLESCAN = BACK_SERVER_URL + "/mapi/agent/recycleScan";

    String PARTNER_EQUIPMENT_RECYCLE = BACK_SERVER_URL + "/mapi/equipment/equipmentRecycling";

    String EDIT_COMMENT = BACK_SERVER_URL + "/mapi/myAesAgent/modifyAlias";

    /**
     * The wallet addresses from WALLET_INDEX to WITHDRAW_SUBMIT are bare paths under /mapi/wallet/
     * with no query marker.
     */
    String WALLET_INDEX = BACK_SERVER_URL + "/mapi/wallet/index";

    String ADD_ALIPAY_ACCOUNT = BACK_SERVER_URL + "/mapi/wallet/addAlipayAccount";

    String ADD_WECHAT_ACCOUNT = BACK_SERVER_URL + "/mapi/wallet/addWechatAccount";

    String UPDATE_WECHAT_ACCOUNT = BACK_SERVER_URL + "/mapi/wallet/updateWechatAccount";

    String DEFAULT_ACCOUNT = BACK_SERVER_URL + "/mapi/wallet/defaultAccount";

    String DEL_WITHDRAW_ACCOUNT = BACK_SERVER_URL + "/mapi/wallet/delWithdrawAccount";

    String WITHDRAW_ACCOUNTLIST = BACK_SERVER_URL + "/mapi/wallet/withdrawAccountList";

    String WALLET_FLOWRECORD = BACK_SERVER_URL + "/mapi/wallet/walletFlowRecord";

    String TOTAL_FLOWRECORD = BACK_SERVER_URL + "/mapi/wallet/totalFlowRecord";

    String REFUND_FLOWRECORD = BACK_SERVER_URL + "/mapi/wallet/refundFlowRecord";

    String WITHDRAW_FLOWRECORD = BACK_SERVER_URL + "/mapi/wallet/withdrawFlowRecord";

    String OTHER_FLOWRECORD = BACK_SERVER_URL + "/mapi/wallet/otherFlowRecord";

    String WITHDRAW_INDEX = BACK_SERVER_URL + "/mapi/wallet/withdrawIndex";

    String WITHDRAW_SUBMIT = BACK_SERVER_URL + "/mapi/wallet/withdrawSubmit";

    String GIVEFREETIMES = BACK_SERVER_URL + "/mapi/wallet/giveFreeTimes";//赠送次数状态修改


    String GIVEFREETIMESLIST = BACK_SERVER_URL + "/mapi/wallet/giveFreeTimesList";//赠送次数状态列表


    /**
     * The saleman addresses share /mapi/agent/saleman/ and carry no "?". SALE_GET_MER, at the end
     * of the group, lives under /mapi/aesmerchant/ instead.
     */
    String SALE_LIST = BACK_SERVER_URL + "/mapi/agent/saleman/list";//查询销售人

    String SALE_NEW = BACK_SERVER_URL + "/mapi/agent/saleman/save";//新增销售人

    String SALE_GET = BACK_SERVER_URL + "/mapi/agent/saleman/get";// 查询销售人详情

    String SALE_GET_NAME = BACK_SERVER_URL + "/mapi/agent/saleman/getname";// 查询销售人详情——名称

    String SALE_SAVE = BACK_SERVER_URL + "/mapi/agent/saleman/editsave";// 编辑销售人详情

    String SALE_REMOVE = BACK_SERVER_URL + "/mapi/agent/saleman/remove";// 删除销售人详情

    String SALE_CHART = BACK_SERVER_URL + "/mapi/agent/saleman/salemanDataChart";// 销售人详情 汇总

    String SALE_RECORD = BACK_SERVER_URL + "/mapi/agent/saleman/salemanDataList";// 销售人详情 收益记录

    String SALE_TRAN = BACK_SERVER_URL + "/mapi/agent/saleman/transfersave";// 转让

    String SALE_GET_TRANS = BACK_SERVER_URL + "/mapi/agent/saleman/gettransfer";// 查询转让

    String SALE_COM_GET = BACK_SERVER_URL + "/mapi/agent/saleman/salemanMerchantList";// 查询公司商户

    String SALE_COM_INCOME = BACK_SERVER_URL + "/mapi/agent/saleman/salemanMerchantDataList";// 查询公司商户收入

    String SALE_GET_MER = BACK_SERVER_URL + "/mapi/aesmerchant/salemanList";// 公司名称模糊查询


    String AD_MAT_SAVE = BACK_SERVER_URL + "/mapi/program/program/matter/save";
    String AD_MAT_LIST = BACK_SERVER_URL + "/mapi/program/program/matter/list";
    String AD_MAT_NUM = BACK_SERVER_URL + "/mapi/program/program/matter/number";//素材个数
    String AD_MAT_DEL = BACK_SERVER_URL + "/mapi/program/program/matter/delete";//删除素材

    String AD_PRO_SAVE = BACK_SERVER_URL + "/mapi/program/program/save";//开机广告中添加广告节目
    String AD_PRO_LIST = BACK_SERVER_URL + "/mapi/program/program/list";//根据开机广告主键ID查询开机广告明细
    String AD_PRO_DEL = BACK_SERVER_URL + "/mapi/program/program/delete";//删除开机广告中添加广告节目
    String AD_PRO_EDIT = BACK_SERVER_URL + "/mapi/program/program/edit";//编辑节目

    String AD_REL_SAVE = BACK_SERVER_URL + "/mapi/program/program/release/save";
    String AD_REL_PRO_LIST = BACK_SERVER_URL + "/mapi/program/program/release/program/list";//已投放节目
    String AD_REL_EQ_LIST = BACK_SERVER_URL + "/mapi/program/program/release/eq/list";//已投放设备

    /**
     * The device-side addresses sit one level higher, under /mapi/program/eq/. They do not share
     * the prefix of AD_REL_EQ_LIST, which is .../program/program/release/eq/list.
     */
    String AD_EQ_LIST = BACK_SERVER_URL + "/mapi/program/eq/list";//根据代理商查询设备
    String AD_EQ_DEL = BACK_SERVER_URL + "/mapi/program/eq/delete";
    String AD_EQ_LOOK = BACK_SERVER_URL + "/mapi/program/eq/look";//查看设备已有节目

    // 领地图表
    String ZLLD = BACK_SERVER_URL + "/mapi/agent/territory/chart";

}
