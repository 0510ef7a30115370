// Stand-in for ShanYan one-key login's OperatorInfoBean (com.chuanglan.shanyan_sdk.tool): one
// operator's protocol (name, page, and who provides the service).
package com.chuanglan.shanyan_sdk.tool;

public class OperatorInfoBean {
    private final String operatorName;
    private final String operatorUrl;
    private final String operatorDesc;

    public OperatorInfoBean(String operatorName, String operatorUrl, String operatorDesc) {
        this.operatorName = operatorName;
        this.operatorUrl = operatorUrl;
        this.operatorDesc = operatorDesc;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorUrl() {
        return operatorUrl;
    }
}
