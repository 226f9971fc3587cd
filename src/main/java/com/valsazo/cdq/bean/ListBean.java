package com.valsazo.cdq.bean;

/**
 * One row of the plain list replies (system messages, addresses): only the name is shown.
 */
public class ListBean extends BaseEntity {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
