/*
 * Carries an action string plus an optional object, int argument or class between sender and
 * receiver; each constructor fills only its own fields and leaves the rest at their defaults.
 */
package com.zaldevel.agmnexus.ui.eventbus;

public class EventMessage {
    private String action;
    private Object obj;
    /**
     * Stays -1 unless an int-taking constructor or setArg sets it; action, obj and cls stay null
     * when not passed.
     */
    private int arg = -1;
    /**
     * Has no setter; only the constructor taking a Class sets it.
     */
    private Class cls;

    public EventMessage(String action, Object obj, int arg) {
        this.action = action;
        this.obj = obj;
        this.arg = arg;
    }

    public EventMessage(String action, int arg) {
        this.action = action;
        this.arg = arg;
    }

    public EventMessage(String action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    public EventMessage(String action, Class cls) {
        this.action = action;
        this.cls = cls;
    }

    public EventMessage(String action) {
        this.action = action;
    }

    public EventMessage() {
    }

    public String getAction() {
        return action;
    }

    public int getArg() {
        return arg;
    }

    public Class getCls() {
        return cls;
    }

    public Object getObj() {
        return obj;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setArg(int arg) {
        this.arg = arg;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
