/*
 * Read-only reply that lists secondary modules, with its own status, error text and body instead
 * of the HttpResult envelope.
 */
package com.velvotix.app.business.bean;

import java.util.List;

/**
 * Raw answer of emps/secondaryModules (old form, status as a String).
 */
public class ManagerMenu extends Entity {

    /**
     * A String here, so it is compared as text, not as HttpResult's int.
     */
    private String status;
    private String errMsg;
    private List<BodyBean> body;

    public String getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One module of the list; nothing reads its fields.
     */
    public static class BodyBean extends Entity {
    }
}
