package com.valsazo.citylibrary;

import java.util.List;

/**
 * One node of the bundled region tree (assets/area.json): [{id, text, children}].
 */
public class AreaData {
    public String id;
    public String text;
    public List<AreaData> children;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<AreaData> getChildren() {
        return children;
    }
}
