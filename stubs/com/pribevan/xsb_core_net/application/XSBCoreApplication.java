/* Stand-in for the vendor core's application singleton: here only the sign-in state and the tag store the callers use. */
package com.pribevan.xsb_core_net.application;

import java.util.HashMap;
import java.util.Map;

public class XSBCoreApplication {
    private static final XSBCoreApplication INSTANCE = new XSBCoreApplication();
    private final Map<Integer, Object> tags = new HashMap<>();
    private boolean login;

    public static XSBCoreApplication getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public Object getTag(int key, boolean remove) {
        return remove ? tags.remove(key) : tags.get(key);
    }

    public void setTag(int key, Object value) {
        tags.put(key, value);
    }
}
