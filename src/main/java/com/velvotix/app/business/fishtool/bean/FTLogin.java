/*
 * Holds a login result in two parts: an identity, which carries lists of sites and shops, and the
 * user. Both start null and change only through their setters, with no checks.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

import java.util.List;

public class FTLogin extends Entity{

    private IdentityBean identity;
    private FTUser user;

    public IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }

    public FTUser getUser() {
        return user;
    }

    public void setUser(FTUser user) {
        this.user = user;
    }

    /**
     * Nested holder for the site and shop lists. The getters hand back the stored list itself, not
     * a copy, so a caller's changes to it show up here.
     */
    public static class IdentityBean extends Entity{
        private List<FTSite> site;
        private List<FTShop> shop;

        public List<FTSite> getSite() {
            return site;
        }

        public void setSite(List<FTSite> site) {
            this.site = site;
        }

        public List<FTShop> getShop() {
            return shop;
        }

        public void setShop(List<FTShop> shop) {
            this.shop = shop;
        }
    }
}
