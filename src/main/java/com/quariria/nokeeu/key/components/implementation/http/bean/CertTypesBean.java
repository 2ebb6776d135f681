package com.quariria.nokeeu.key.components.implementation.http.bean;

import java.util.ArrayList;

/**
 * query param of certificate type.
 */
public class CertTypesBean {
    public ArrayList<Integer> certTypes = new ArrayList<>();

    public ArrayList<Integer> getCertTypes() {
        return certTypes;
    }

    /**
     * set certificate types.
     *
     * @param types certificate types
     * @return this bean
     */
    public CertTypesBean setCertTypes(ArrayList<Integer> types) {
        // Stores the given list itself, not a copy. Passing null replaces the empty default list
        // with null.
        this.certTypes = types;
        return this;
    }
}
